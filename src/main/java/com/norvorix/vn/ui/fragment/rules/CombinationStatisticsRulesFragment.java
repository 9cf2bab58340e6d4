/*
 * Shows a fixed rules page for combination statistics: a title, a description, a steps text, a
 * conclusion and a diagram, all read from app resources. newInstance creates the fragment, the
 * matching _ViewBinding class fills the five @BindView fields from the inflated layout, and
 * initChildView then fills those views through initText. The page declares no presenters and reads
 * no arguments.
 */
package com.norvorix.vn.ui.fragment.rules;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.zdw.common.root.IMvpPresenter;

public class CombinationStatisticsRulesFragment extends BaseStatisticsTopFragment{


    @BindView(R.id.tv_rules_title)
    TextView tvRulesTitle;
    @BindView(R.id.tv_rules_desc1)
    TextView tvRulesDesc1;
    @BindView(R.id.tv_rules_steps)
    TextView tvRulesSteps;
    @BindView(R.id.tv_rules_conclusion)
    TextView tvRulesConclusion;
    @BindView(R.id.rules_diagram_img)
    ImageView ivRulesDiagram;


    public static CombinationStatisticsRulesFragment newInstance(){
        Bundle bundle = new Bundle();
        // Attaches an empty Bundle, so getArguments() is non-null later even though no values are
        // put in it.
        CombinationStatisticsRulesFragment fragment = new CombinationStatisticsRulesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getBundle(){
        if(getArguments()==null){

        }
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // An empty array, because this page has no presenter to register.
        return new IMvpPresenter[0];
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    @Override
    protected void initChildView(View view) {
        getBundle();

        initText();
    }

    private void initText() {
        // The bound fields are dereferenced directly, so the views must already be bound here or a
        // NullPointerException is thrown.
        tvRulesTitle.setText(getString(R.string.rules_combination_title));
        tvRulesDesc1.setText(getString(R.string.rules_combination_desc_1));
        tvRulesSteps.setText(getString(R.string.rules_combination_steps));
        tvRulesConclusion.setText(getString(R.string.rules_combination_conclusion));

        ivRulesDiagram.setImageResource(R.drawable.combination_statistics_rules_img);
    }

    @Override
    protected int getChildLayoutId() {
        // This layout must hold all five ids used by @BindView above, or binding fails.
        return R.layout.fragment_combination_statistic_rules;
    }

    @Override
    protected void onRetryRequest(Params retryRequest) {

    }



}
