/*
 * Connects PersonalMessageActivity's annotated fields to views in its layout and routes row clicks
 * to its click method. The constructor looks up each id under the given root. Required lookups
 * throw if a view is missing or has the wrong type, and the error message names the field. Each of
 * the four clickable rows gets a debouncing listener and is also remembered so that unbind can
 * detach it. unbind reverses all of this and may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.personInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norlarix.blibaomerchant.R;

public class PersonalMessageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind call be detected.
     */
    private PersonalMessageActivity target;
    /**
     * Kept only so that unbind can clear the listener on the exact view it was set on.
     */
    private View accountHeadLayoutListenerView;
    private View llStaffNameListenerView;
    private View llStaffSexListenerView;
    private View llCardNumListenerView;

    public PersonalMessageActivity_ViewBinding(PersonalMessageActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalMessageActivity_ViewBinding(final PersonalMessageActivity target, View source) {
        this.target = target;

        // The text fields and the avatar image are bound without click listeners.
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'tvShopName'", TextView.class);
        target.tvNumeStaff = Utils.findRequiredViewAsType(source, R.id.nume_staff, "field 'tvNumeStaff'", TextView.class);
        target.tvStationShop = Utils.findRequiredViewAsType(source, R.id.station_shop, "field 'tvStationShop'", TextView.class);
        target.tvSexStaff = Utils.findRequiredViewAsType(source, R.id.sex_staff, "field 'tvSexStaff'", TextView.class);
        target.tvPeopelNum = Utils.findRequiredViewAsType(source, R.id.people_num_staff, "field 'tvPeopelNum'", TextView.class);
        target.account_head = Utils.findRequiredViewAsType(source, R.id.account_head, "field 'account_head'", RoundedImageView.class);

        View view;
        // Each click row is first found as a plain View, so the same reference can be cast into
        // the field and also given the listener.
        view = Utils.findRequiredView(source, R.id.account_head_layout, "field 'account_head_layout' and method 'click'");
        target.account_head_layout = Utils.castView(view, R.id.account_head_layout, "field 'account_head_layout'", LinearLayout.class);
        accountHeadLayoutListenerView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_staff_name, "field 'll_staff_name' and method 'click'");
        target.ll_staff_name = Utils.castView(view, R.id.ll_staff_name, "field 'll_staff_name'", LinearLayout.class);
        llStaffNameListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_staff_sex, "field 'll_staff_sex' and method 'click'");
        target.ll_staff_sex = Utils.castView(view, R.id.ll_staff_sex, "field 'll_staff_sex'", LinearLayout.class);
        llStaffSexListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_card_num, "field 'll_card_num' and method 'click'");
        target.ll_card_num = Utils.castView(view, R.id.ll_card_num, "field 'll_card_num'", LinearLayout.class);
        llCardNumListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalMessageActivity target = this.target;
        // A second call fails here instead of running on with fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShopName = null;
        target.tvNumeStaff = null;
        target.tvStationShop = null;
        target.tvSexStaff = null;
        target.tvPeopelNum = null;
        target.account_head = null;
        target.account_head_layout = null;
        target.ll_staff_name = null;
        target.ll_staff_sex = null;
        target.ll_card_num = null;

        // Listeners are removed through the saved views rather than the target's fields, which
        // have already been set to null above.
        accountHeadLayoutListenerView.setOnClickListener(null);
        accountHeadLayoutListenerView = null;
        llStaffNameListenerView.setOnClickListener(null);
        llStaffNameListenerView = null;
        llStaffSexListenerView.setOnClickListener(null);
        llStaffSexListenerView = null;
        llCardNumListenerView.setOnClickListener(null);
        llCardNumListenerView = null;
    }
}
