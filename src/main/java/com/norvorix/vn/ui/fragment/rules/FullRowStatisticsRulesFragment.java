/*
 * Shows a fixed rules page for full row statistics, with title, description, steps and conclusion
 * texts and a diagram, all taken from resources. The fragment is built by newInstance, and its
 * five views are injected by the matching _ViewBinding class. initChildView then writes the
 * content through initText. The page has no presenters and uses none of its arguments.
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

public class FullRowStatisticsRulesFragment extends BaseStatisticsTopFragment{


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


    public static FullRowStatisticsRulesFragment newInstance(){
        Bundle bundle = new Bundle();
        // An empty Bundle is set only so getArguments() does not return null.
        FullRowStatisticsRulesFragment fragment = new FullRowStatisticsRulesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getBundle(){
        if(getArguments()==null){

        }
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // An empty presenter array, so there is no presenter for this page.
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
        // The view fields are used directly here, so they must be bound first or a
        // NullPointerException follows.
        tvRulesTitle.setText(getString(R.string.rules_full_row_title));
        tvRulesDesc1.setText(getString(R.string.rules_full_row_desc_1));
        tvRulesSteps.setText(getString(R.string.rules_full_row_steps));
        tvRulesConclusion.setText(getString(R.string.rules_full_row_conclusion));
        ivRulesDiagram.setImageResource(R.drawable.full_row_statistic_rules_img);
    }

    @Override
    protected int getChildLayoutId() {
        // This layout is also used by the max entire row cycle rules page, and it has to contain
        // all five bound ids.
        return R.layout.fragment_full_row_statistic_rules;
    }

    @Override
    protected void onRetryRequest(Params retryRequest) {

    }



}
