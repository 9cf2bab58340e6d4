/*
 * Links the five view fields of MaxEntireRowCycleStatisticsRulesFragment to views in the inflated
 * layout, and clears them again. The constructor finds each id in source and assigns the view,
 * cast to the field's type, to the fragment. unbind nulls the same five fields and the stored
 * target, so the fragment does not keep views that are gone.
 */
package com.norvorix.vn.ui.fragment.rules;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class MaxEntireRowCycleStatisticsRulesFragment_ViewBinding implements Unbinder {
    private MaxEntireRowCycleStatisticsRulesFragment target;

    public MaxEntireRowCycleStatisticsRulesFragment_ViewBinding(MaxEntireRowCycleStatisticsRulesFragment target, View source) {
        this.target = target;

        // If source has no view with this id, or that view is not a TextView, the lookup fails,
        // and the quoted field name goes into the error message.
        target.tvRulesTitle = Utils.findRequiredViewAsType(source, R.id.tv_rules_title, "field 'tvRulesTitle'", TextView.class);
        target.tvRulesDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_rules_desc1, "field 'tvRulesDesc1'", TextView.class);
        target.tvRulesSteps = Utils.findRequiredViewAsType(source, R.id.tv_rules_steps, "field 'tvRulesSteps'", TextView.class);
        target.tvRulesConclusion = Utils.findRequiredViewAsType(source, R.id.tv_rules_conclusion, "field 'tvRulesConclusion'", TextView.class);
        target.ivRulesDiagram = Utils.findRequiredViewAsType(source, R.id.rules_diagram_img, "field 'ivRulesDiagram'", ImageView.class);
    }

    @Override
    public void unbind() {
        MaxEntireRowCycleStatisticsRulesFragment target = this.target;
        // After the first unbind, target is null, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRulesTitle = null;
        target.tvRulesDesc1 = null;
        target.tvRulesSteps = null;
        target.tvRulesConclusion = null;
        target.ivRulesDiagram = null;
    }
}
