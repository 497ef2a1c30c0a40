/*
 * Connects ConfirmEtDialog's view fields to views found in a source layout, and sends clicks on
 * the cancel view to the dialog's onClick. unbind reverses all of it. Every lookup is required, so
 * a missing id or a view of the wrong type makes the constructor throw, with the field name in the
 * message.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ConfirmEtDialog_ViewBinding implements Unbinder {
	private ConfirmEtDialog target;

	private View viewCancelTv;

	public ConfirmEtDialog_ViewBinding(ConfirmEtDialog target, View source) {
		this.target = target;

		View view;
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.confirm_title, "field 'titleTv'", TextView.class);
		target.contentTv = Utils.findRequiredViewAsType(source, R.id.confirm_content, "field 'contentTv'", TextView.class);
		target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
		// The cancel view serves as both a field and a click target. It is fetched once untyped,
		// then cast for the field and kept in viewCancelTv so unbind can detach its listener.
		view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
		target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
		viewCancelTv = view;
		// The debouncing wrapper lets only one of a burst of rapid clicks reach onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
		target.etInput = Utils.findRequiredViewAsType(source, R.id.et, "field 'etInput'", EditText.class);
		target.ivExt = Utils.findRequiredViewAsType(source, R.id.iv_ext, "field 'ivExt'", ImageView.class);
	}

	@Override
	public void unbind() {
		ConfirmEtDialog target = this.target;
		// target is nulled on the first call, so a second unbind throws instead of passing
		// silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleTv = null;
		target.contentTv = null;
		target.confirmTv = null;
		target.cancelTv = null;
		target.view = null;
		target.etInput = null;
		target.ivExt = null;

		viewCancelTv.setOnClickListener(null);
		viewCancelTv = null;
	}
}
