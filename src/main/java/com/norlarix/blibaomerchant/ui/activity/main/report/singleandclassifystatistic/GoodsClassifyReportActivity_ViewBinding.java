/*
 * Assigns each view field of GoodsClassifyReportActivity from the view with the matching id under
 * the given root, and sets all of them back to null in unbind. A binding serves one activity and
 * can be unbound only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.singleandclassifystatistic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.AndroidNewPickerView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class GoodsClassifyReportActivity_ViewBinding implements Unbinder {
    private GoodsClassifyReportActivity target;

    /**
     * Uses the window's decor view as the root, so views are searched for across the whole window.
     */
    public GoodsClassifyReportActivity_ViewBinding(GoodsClassifyReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsClassifyReportActivity_ViewBinding(GoodsClassifyReportActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is not found or the view is of
        // another type, and its message names the field.
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'barLayout'", TitleBarLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.pickerView = Utils.findRequiredViewAsType(source, R.id.pView, "field 'pickerView'", AndroidNewPickerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
        target.rgGoodsClassify = Utils.findRequiredViewAsType(source, R.id.rg_goods_classify, "field 'rgGoodsClassify'", RadioGroup.class);
        target.rbtnGoods = Utils.findRequiredViewAsType(source, R.id.rbtn_goods, "field 'rbtnGoods'", RadioButton.class);
        target.rbtnClassify = Utils.findRequiredViewAsType(source, R.id.rbtn_classify, "field 'rbtnClassify'", RadioButton.class);
        target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvYes'", TextView.class);
        target.tvChangeMoney = Utils.findRequiredViewAsType(source, R.id.tv_change_money, "field 'tvChangeMoney'", TextView.class);
        target.tvYes2 = Utils.findRequiredViewAsType(source, R.id.tv_b2, "field 'tvYes2'", TextView.class);
        target.tvChangeOrder = Utils.findRequiredViewAsType(source, R.id.tv_change_order, "field 'tvChangeOrder'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsClassifyReportActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so the binding no longer refers to the
        // activity even while the fields are being reset.
        this.target = null;

        target.barLayout = null;
        target.tvMoney = null;
        target.tvOrder = null;
        target.pickerView = null;
        target.recyclerView = null;
        target.rgSelect = null;
        target.rgGoodsClassify = null;
        target.rbtnGoods = null;
        target.rbtnClassify = null;
        target.tvYes = null;
        target.tvChangeMoney = null;
        target.tvYes2 = null;
        target.tvChangeOrder = null;
    }
}
