/*
 * Butter Knife binding for OrderPayActivity. The constructor looks up each annotated view in the
 * given root, assigns it to the activity's public fields and wires the back control to click;
 * unbind undoes both. It must run after the layout is set, since every lookup is required and
 * fails on a missing view.
 */
package com.norlarix.blibaomerchant.ui.activity.desksidecash.orderpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

public class OrderPayActivity_ViewBinding implements Unbinder {
    private OrderPayActivity target;

    private View lineBackView;

    public OrderPayActivity_ViewBinding(OrderPayActivity target) {
        // Uses the window's decor view as the root, so all bound ids must be present in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
        this.target = target;

        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
        target.personIcon = Utils.findRequiredViewAsType(source, R.id.head_portrait, "field 'personIcon'", RoundedImageView.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.scancode_my_payment = Utils.findRequiredViewAsType(source, R.id.scancode_my_payment, "field 'scancode_my_payment'", ImageView.class);
        target.paymoney = Utils.findRequiredViewAsType(source, R.id.paymoney, "field 'paymoney'", TextView.class);
        target.loadingdialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'loadingdialog'", LoadingDialog.class);


        lineBackView = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
        // The debouncing listener drops rapid repeat taps before forwarding them to click.
        lineBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });

    }

    @Override
    public void unbind() {
        OrderPayActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.shop_name = null;
        target.personIcon = null;
        target.view1 = null;
        target.view2 = null;
        target.scancode_my_payment = null;
        target.paymoney = null;
        target.loadingdialog = null;


        // Removing the listener and dropping the view reference stops the binding from holding the
        // activity through the anonymous listener.
        lineBackView.setOnClickListener(null);
        lineBackView = null;

    }
}
