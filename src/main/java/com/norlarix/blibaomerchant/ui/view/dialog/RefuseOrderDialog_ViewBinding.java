/*
 * Looks up RefuseOrderDialog's view fields in a source view and sends clicks on the cancel view to
 * onClick. unbind clears every field and detaches that listener. Every lookup is required, so a
 * missing id or a view of the wrong type throws while binding.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class RefuseOrderDialog_ViewBinding implements Unbinder {
	private RefuseOrderDialog target;

	private View viewCancelTv;

	public RefuseOrderDialog_ViewBinding(RefuseOrderDialog target, View source) {
		this.target = target;

		View view;
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.confirm_title, "field 'titleTv'", TextView.class);
		target.contentTv = Utils.findRequiredViewAsType(source, R.id.confirm_content, "field 'contentTv'", TextView.class);
		target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
		// The cancel view is both a field and a click target. It is found once, then cast, and
		// kept in viewCancelTv so unbind can remove its listener.
		view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
		target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
		viewCancelTv = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
		target.msgList = Utils.findRequiredViewAsType(source, R.id.rl_msg_list, "field 'msgList'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		RefuseOrderDialog target = this.target;
		// Unbinding twice throws, because target is nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleTv = null;
		target.contentTv = null;
		target.confirmTv = null;
		target.cancelTv = null;
		target.view = null;
		target.msgList = null;

		viewCancelTv.setOnClickListener(null);
		viewCancelTv = null;
	}
}
