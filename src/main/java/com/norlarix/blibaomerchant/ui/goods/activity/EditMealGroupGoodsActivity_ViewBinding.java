/*
 * Binds EditMealGroupGoodsActivity's views and clicks in the Butter Knife style. The constructor
 * finds each id in the source view, assigns it to the activity's package-private fields, and
 * attaches a debouncing listener that forwards to target.onClick on five clickable ids. unbind
 * undoes this by nulling the activity's fields and detaching the listeners, and it may run only
 * once.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class EditMealGroupGoodsActivity_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private EditMealGroupGoodsActivity target;

    /**
     * The clicked views are kept here so unbind can remove their listeners later.
     */
    private View viewSelectResult;
    private View viewMSelectResult;
    private View viewChooseSubImg;
    private View viewChooseAddImg;
    private View viewSave;

    public EditMealGroupGoodsActivity_ViewBinding(EditMealGroupGoodsActivity target)
    {
        // Uses the window's decor view as the root, so any id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public EditMealGroupGoodsActivity_ViewBinding(final EditMealGroupGoodsActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has another type; the quoted
        // description names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'goodsName'", TextView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.increase_price_et, "field 'etPrice'", FilterEditText.class);
        target.increatePrice = Utils.findRequiredViewAsType(source, R.id.tv_increase_price_str, "field 'increatePrice'", TextView.class);
        target.tvSellNum = Utils.findRequiredViewAsType(source, R.id.sell_num, "field 'tvSellNum'", TextView.class);
        // select_result is both a field and a click target, so it is found once, cast into the
        // field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.select_result, "field 'tvSelectResult' and method 'onClick'");
        target.tvSelectResult = Utils.castView(view, R.id.select_result, "field 'tvSelectResult'", TextView.class);
        viewSelectResult = view;
        // Suppresses rapid repeat clicks before calling onClick; all five listeners in this class
        // forward the clicked view the same way.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_select_result, "field 'tvMSelectResult' and method 'onClick'");
        target.tvMSelectResult = Utils.castView(view, R.id.m_select_result, "field 'tvMSelectResult'", TextView.class);
        viewMSelectResult = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        target.etGoodSort = Utils.findRequiredViewAsType(source, R.id.goods_sort_et, "field 'etGoodSort'", FilterEditText.class);
        target.rlStateChoose = Utils.findRequiredViewAsType(source, R.id.rl_state_choose, "field 'rlStateChoose'", RelativeLayout.class);
        // choose_sub_img, choose_add_img and ll_save only take clicks, so no field is assigned for
        // them.
        view = Utils.findRequiredView(source, R.id.choose_sub_img, "method 'onClick'");
        viewChooseSubImg = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_add_img, "method 'onClick'");
        viewChooseAddImg = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind()
    {
        EditMealGroupGoodsActivity target = this.target;
        // A second unbind fails here instead of hitting null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.goodsName = null;
        target.etPrice = null;
        target.increatePrice = null;
        target.tvSellNum = null;
        target.tvSelectResult = null;
        target.tvMSelectResult = null;
        target.etGoodSort = null;
        target.rlStateChoose = null;

        // Each listener is cleared before its reference is dropped, so the views no longer call
        // into the activity.
        viewSelectResult.setOnClickListener(null);
        viewSelectResult = null;
        viewMSelectResult.setOnClickListener(null);
        viewMSelectResult = null;
        viewChooseSubImg.setOnClickListener(null);
        viewChooseSubImg = null;
        viewChooseAddImg.setOnClickListener(null);
        viewChooseAddImg = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
