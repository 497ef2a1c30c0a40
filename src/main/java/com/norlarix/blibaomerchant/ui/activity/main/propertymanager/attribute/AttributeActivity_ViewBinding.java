/*
 * Binds AttributeActivity's list, title bar, search stub, add button and empty-state view from the
 * layout. It sends clicks on five views to the activity's click method through ButterKnife's
 * debouncing listeners. Views that are only clicked are kept in this binding, not in the activity,
 * so unbind can detach their listeners after clearing the activity's fields.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AttributeActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: unbind nulls it and refuses to run when it is already null.
     */
    private AttributeActivity target;

    private View backImgView;

    private View titleCheckTvView;

    private View searchImgView;

    private View addAttributeImgView;

    private View allCheckImgView;

    public AttributeActivity_ViewBinding(AttributeActivity target) {
        // The decor view is a complete lookup root only once the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public AttributeActivity_ViewBinding(final AttributeActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.attribute_rv, "field 'recyclerView'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // A missing or mistyped required view throws IllegalStateException quoting this
        // description, so binding fails at once instead of leaving a null for later.
        view = Utils.findRequiredView(source, R.id.title_check_tv, "field 'titleCheckTv' and method 'click'");
        target.titleCheckTv = Utils.castView(view, R.id.title_check_tv, "field 'titleCheckTv'", TextView.class);
        titleCheckTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same click method with the clicked view, which must
                // distinguish the sources itself.
                target.click(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // Bound as the ViewStub itself, not as whatever layout it inflates into, so the field
        // still points at the stub after inflation.
        target.vs_search = Utils.findRequiredViewAsType(source, R.id.vs_search, "field 'vs_search'", ViewStub.class);
        view = Utils.findRequiredView(source, R.id.add_attribute_img, "field 'addAttributeImg' and method 'click'");
        target.addAttributeImg = Utils.castView(view, R.id.add_attribute_img, "field 'addAttributeImg'", ImageView.class);
        addAttributeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Kept as a plain View with no cast, so any view type at ll_no_data is accepted.
        target.emptyView = Utils.findRequiredView(source, R.id.ll_no_data, "field 'emptyView'");
        // The back, search and all-check views are stored only in this binding, to clear their
        // listeners later; the activity gets no field for them.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'click'");
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_img, "method 'click'");
        searchImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_check_img, "method 'click'");
        allCheckImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        AttributeActivity target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.titleTv = null;
        target.titleCheckTv = null;
        target.rlTitle = null;
        target.vs_search = null;
        target.addAttributeImg = null;
        target.emptyView = null;

        // Clearing the listeners breaks the path from these views back to the activity that each
        // listener captured.
        titleCheckTvView.setOnClickListener(null);
        titleCheckTvView = null;
        addAttributeImgView.setOnClickListener(null);
        addAttributeImgView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
        searchImgView.setOnClickListener(null);
        searchImgView = null;
        allCheckImgView.setOnClickListener(null);
        allCheckImgView = null;
    }
}
