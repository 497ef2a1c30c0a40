/*
 * Builds wrap-content, focusable menu popups from one of three layouts. The first is a fixed
 * layout with two rows and a comment item. The second is a caller-supplied layout with batch
 * shelve, unshelve and allocation items. The third is a caller-supplied layout with add-area,
 * export and sync items. Each constructor wires every item it finds to the caller's single
 * listener, and a finger lift reaching the root dismisses the popup. Showing it is left to the
 * caller through PopupWindow's own show methods.
 */
package com.norlarix.blibaomerchant.ui.view.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

public class StaffPopupWindow_v2  extends PopupWindow {

	private View mMenuView;

	/**
	 * Inflates staff_and_pup_v2. The listener receives clicks from the two rows and from
	 * staff_comment, so it must branch on view id.
	 */
	public StaffPopupWindow_v2(Context context, View.OnClickListener itemsOnClick) {
		// The no-argument super constructor is used, so the context serves only for inflation.
		super();
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.staff_and_pup_v2, null);
		LinearLayout add_collect = (LinearLayout) mMenuView.findViewById(R.id.linear_add_collect);
		LinearLayout comment = (LinearLayout) mMenuView.findViewById(R.id.linear_comment);
		
		add_collect.setOnClickListener(itemsOnClick);
		comment.setOnClickListener(itemsOnClick);
		
		mMenuView.findViewById(R.id.staff_comment).setOnClickListener(itemsOnClick);
		
		this.setContentView(this.mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可获取焦点
		this.setFocusable(true);
		// 触摸抬起时关闭弹出框
		
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				// Unlike the other popups, this one tests no position: any lift reaching the root
				// dismisses it, and returning true consumes the touch.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					dismiss();
				}
				return true;
			}
		});
		
	}
	
	/**
	 * 批量上下架
	 * @param context
	 * @param res
	 * @param itemsOnClick
	 */
	public StaffPopupWindow_v2(Context context,int res,  View.OnClickListener itemsOnClick) {
		// The res layout must contain all four ids. If one is missing, findViewById returns null
		// and the setOnClickListener call throws.
		super();
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(res, null);
		TextView putition = (TextView) mMenuView.findViewById(R.id.batch_putaway_tv);
		TextView out = (TextView) mMenuView.findViewById(R.id.batch_sold_out_tv);
		TextView allocation = (TextView) mMenuView.findViewById(R.id.allocation_tv);
		TextView cancel_allocation = (TextView) mMenuView.findViewById(R.id.cancel_allocation_tv);
		
		putition.setOnClickListener(itemsOnClick);
		out.setOnClickListener(itemsOnClick);
		allocation.setOnClickListener(itemsOnClick);
		cancel_allocation.setOnClickListener(itemsOnClick);
		
		this.setContentView(this.mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可获取焦点
		this.setFocusable(true);
		// 触摸抬起时关闭弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any finger lift reaching the root closes the menu, and the touch is consumed.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					dismiss();
				}
				return true;
			}
		});
	}

	/**
	 * 区域添加、导出与同步
	 * @param layoutId
	 * @param context
	 * @param itemsOnClick
	 */
	public StaffPopupWindow_v2(int layoutId,Context context,View.OnClickListener itemsOnClick) {
		// layoutId must contain add_area, title_derive and sync_title, or the listener calls below
		// hit a null view.
		super();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(layoutId, null);
		TextView add_area_tv = (TextView) mMenuView.findViewById(R.id.add_area);
		TextView derive_tv = (TextView) mMenuView.findViewById(R.id.title_derive);
		TextView sync_tv = (TextView) mMenuView.findViewById(R.id.sync_title);
		
		add_area_tv.setOnClickListener(itemsOnClick);
		derive_tv.setOnClickListener(itemsOnClick);
		sync_tv.setOnClickListener(itemsOnClick);
		
		// The content view is set before sizing and focus, in the same order as the other
		// constructors.
		this.setContentView(this.mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可获取焦点
		this.setFocusable(true);
		// 触摸抬起时关闭弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Every lift reaching the root dismisses this menu, and returning true consumes
				// the touch.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					dismiss();
				}
				return true;
			}
		});
	}

}
