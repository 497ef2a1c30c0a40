/*
 * A full-screen popup with a title row, two option rows and a cancel row. Their texts come from
 * one of four fixed label sets, and all four rows share one click listener. Callers create it with
 * getInstance, choose labels with addMsgText(int), attach a listener, then call showPopupWindow,
 * which toggles it. A finger lift above the panel closes it.
 */
package com.norlarix.blibaomerchant.ui.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

public class ClassifySelectPopup extends PopupWindow {
	private TextView []message_tv;
	/**
	 * Each label set has three entries: the title and the two option rows. The cancel row at index
	 * 3 keeps its layout text because addMsgText writes only indexes below the array length.
	 */
	private final String []staffimg = {"员工头像","更换员工头像","查看大头像"};
	private final String []staffcard0 = {"员工证件","更换证件正面","查看员工证件"};
	private final String []staffcard1 = {"员工证件","更换证件反面","查看员工证件"};
	private final String []shoppimg = {"商品图片","更换商品图片","查看商品大图"};
	public ClassifySelectPopup(Context context){
		super(context);
		init(context);
	}
	private void init(Context context){
		View view =  LayoutInflater.from(context).inflate(R.layout.message_select_dialog,null);
		message_tv = new TextView[]{
				(TextView)view.findViewById(R.id.message_select_dialog_title),
				(TextView)view.findViewById(R.id.message_select_dialog_tv0),
				(TextView)view.findViewById(R.id.message_select_dialog_tv1),
				(TextView)view.findViewById(R.id.message_select_dialog_cancel)
				};
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(false);
		setBackgroundDrawable(new BitmapDrawable());
		setContentView(view);
		setAnimationStyle(R.style.popupAnimation);

		// Dismisses only when the finger lifts above the top of dialog_photo_layout: with a top of
		// 900, a lift at y 400 closes it and a lift at 950 does not. Returning true consumes every
		// touch that reaches the root.
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int top = view.findViewById(R.id.dialog_photo_layout)
						.getTop();

				int x = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (x < top) {
						dismiss();
					}
				}
				return true;
			}
		});
	}
	public static ClassifySelectPopup getInstance(Context context){
		return new ClassifySelectPopup(context);
	}
	/**
	 * Copies entries in order into message_tv. A null array leaves all texts unchanged.
	 */
	private void addMsgText(String []Strrays){
		if(Strrays!=null){
			for (int i = 0; i < Strrays.length; i++) {
				message_tv[i].setText(Strrays[i]);
			}
		}
	}
	/**
	 * 0 selects the product-image labels, 1 the staff-photo labels, 2 the ID-front labels and 3
	 * the ID-back labels. Any other value changes nothing.
	 */
	public void addMsgText(int num){
		switch (num) {
		case 0:
			addMsgText(shoppimg);
			break;
		case 1:
			addMsgText(staffimg);
			break;
		case 2:
			addMsgText(staffcard0);
			break;
		case 3:
			addMsgText(staffcard1);
		}
	}
	/**
	 * The title and cancel rows get this listener too, so it must tell rows apart by view id.
	 */
	public void setRegisteredListener(View.OnClickListener listener){
		for (TextView textView : message_tv) {
			textView.setOnClickListener(listener);
		}
	}
	/**
	 * Shows the popup at the bottom centre of the parent's window if it is hidden, and dismisses
	 * it otherwise.
	 */
	public void showPopupWindow(View parent){
		if(!isShowing()){
			showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}else{
			dismiss();
		}
	}
}
