/*
 * Connects a BatchManagerMenuActivity to its layout: each required view is found under a source
 * view, cast to its field type and stored in the activity. Four of them, the select-all, close,
 * stop and delete controls, forward clicks to the activity's onClick, which switches on view id.
 * Those four views are also kept here so unbind can remove their listeners. unbind clears the
 * activity's fields and listeners once, and a second call throws IllegalStateException.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.batch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.DrawableCenterTextView;
import com.norlarix.blibaomerchant.ui.view.EmptyHintView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class BatchManagerMenuActivity_ViewBinding implements Unbinder {
	private BatchManagerMenuActivity target;

	private View view2131298902;
	private View view2131298494;
	private View view2131298952;
	private View view2131298530;

	/**
	 * Uses the window's decor view as the source, so the content view must already be set or the
	 * required lookups throw.
	 */
	public BatchManagerMenuActivity_ViewBinding(BatchManagerMenuActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * A missing id or wrong view type throws at that lookup, leaving the remaining fields
	 * unassigned.
	 */
	public BatchManagerMenuActivity_ViewBinding(final BatchManagerMenuActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'onClick'");
		target.mTvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
		view2131298902 = view;
		// The debouncing listener ignores a repeat tap before the first one is handled, which
		// keeps a double tap from opening two confirm dialogs.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		// The title, title bar, list, empty hint, bottom bar and loading views are only bound and
		// get no click handling.
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onClick'");
		target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
		view2131298494 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyHintView.class);
		view = Utils.findRequiredView(source, R.id.tv_stop_use, "field 'mTvStopUse' and method 'onClick'");
		target.mTvStopUse = Utils.castView(view, R.id.tv_stop_use, "field 'mTvStopUse'", DrawableCenterTextView.class);
		view2131298952 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
		target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", DrawableCenterTextView.class);
		view2131298530 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
		target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
	}

	@Override
	public void unbind() {
		BatchManagerMenuActivity target = this.target;
		// Nulling target first makes any later unbind call fail right away.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvSelectAll = null;
		target.mTvTitle = null;
		target.mTvClose = null;
		target.mRlTitle = null;
		target.mRecyclerView = null;
		target.mEmptyView = null;
		target.mTvStopUse = null;
		target.mTvDelete = null;
		target.mLlBottom = null;
		target.mLoadingView = null;

		// Removing the listeners drops their hold on the activity after unbind.
		view2131298902.setOnClickListener(null);
		view2131298902 = null;
		view2131298494.setOnClickListener(null);
		view2131298494 = null;
		view2131298952.setOnClickListener(null);
		view2131298952 = null;
		view2131298530.setOnClickListener(null);
		view2131298530 = null;
	}
}
