/*
 * Connects a MenuTypeDialog to its layout by finding each required view under the given source
 * view, casting it to the field's type and storing it in the dialog. Five of these views also get
 * a click listener that forwards to the dialog's single onClick method, so that method must tell
 * the views apart by id. The clickable views are kept in this object as well, so that unbind can
 * detach their listeners later. unbind works once: it clears the dialog's view fields and the
 * listeners, and any later call throws IllegalStateException.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class MenuTypeDialog_ViewBinding implements Unbinder {
	private MenuTypeDialog target;

	/**
	 * These five clickable views are held here only so unbind can remove their listeners; each is
	 * set once in the constructor.
	 */
	private View view2131298475;
	private View view2131298499;
	private View view2131297258;
	private View view2131297448;
	private View view2131297410;

	/**
	 * Every lookup is a required one, so the source view must contain every id used below; the
	 * first missing id or wrongly typed view throws, and fields after it stay unassigned.
	 */
	public MenuTypeDialog_ViewBinding(final MenuTypeDialog target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
		target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
		view2131298475 = view;
		// The debouncing listener drops a repeat tap that arrives before the first tap has been
		// handled, so a quick double tap calls onClick only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		// The title views are bound as fields only and get no click handling.
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
		target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
		view2131298499 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
		target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
		target.mIvAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'mIvAll'", ImageView.class);
		// The whole row is the click target rather than its text or icon, so a tap anywhere on the
		// row reaches onClick.
		view = Utils.findRequiredView(source, R.id.ll_all, "field 'mLlAll' and method 'onClick'");
		target.mLlAll = Utils.castView(view, R.id.ll_all, "field 'mLlAll'", LinearLayout.class);
		view2131297258 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.mTvTang = Utils.findRequiredViewAsType(source, R.id.tv_tang, "field 'mTvTang'", TextView.class);
		target.mIvTang = Utils.findRequiredViewAsType(source, R.id.iv_tang, "field 'mIvTang'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.ll_tang, "field 'mLlTang' and method 'onClick'");
		target.mLlTang = Utils.castView(view, R.id.ll_tang, "field 'mLlTang'", LinearLayout.class);
		view2131297448 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.mTvSao = Utils.findRequiredViewAsType(source, R.id.tv_sao, "field 'mTvSao'", TextView.class);
		target.mIvSao = Utils.findRequiredViewAsType(source, R.id.iv_sao, "field 'mIvSao'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.ll_sao, "field 'mLlSao' and method 'onClick'");
		target.mLlSao = Utils.castView(view, R.id.ll_sao, "field 'mLlSao'", LinearLayout.class);
		view2131297410 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		// Reading the target into a local and then nulling the field makes a second unbind fail at
		// once instead of clearing an already cleared dialog.
		MenuTypeDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvCancel = null;
		target.mTvTitle = null;
		target.mTvConfirm = null;
		target.mRlTitle = null;
		target.mTvAll = null;
		target.mIvAll = null;
		target.mLlAll = null;
		target.mTvTang = null;
		target.mIvTang = null;
		target.mLlTang = null;
		target.mTvSao = null;
		target.mIvSao = null;
		target.mLlSao = null;

		// Clearing each listener drops the anonymous classes that hold the dialog, so the views no
		// longer keep the dialog reachable after unbind.
		view2131298475.setOnClickListener(null);
		view2131298475 = null;
		view2131298499.setOnClickListener(null);
		view2131298499 = null;
		view2131297258.setOnClickListener(null);
		view2131297258 = null;
		view2131297448.setOnClickListener(null);
		view2131297448 = null;
		view2131297410.setOnClickListener(null);
		view2131297410 = null;
	}
}
