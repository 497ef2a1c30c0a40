/*
 * A full-screen popup of option buttons. Its first two buttons are kept as fields so isLogin can
 * relabel them as login choices. Callers create it with getInstance, attach one listener with
 * setBtnListener, then call showPopupWindow, which toggles it. A finger lift above
 * dialog_photo_layout closes it, and all touches on the root are consumed.
 */
package com.norlarix.blibaomerchant.ui.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.norlarix.blibaomerchant.R;

public class ImageSelectPopup extends PopupWindow {
	private View view = null;
	private Button btn1 = null;
	private Button btn2 = null;

	public ImageSelectPopup(Context context) {
		super(context);
		init(context);
	}

	@SuppressWarnings("deprecation")
	private void init(Context context) {
		view = LayoutInflater.from(context).inflate(
				R.layout.dialog_photo__layout, null);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(false);

		setContentView(view);
		setAnimationStyle(R.style.popupAnimation);
		// Kept as fields because isLogin rewrites their text. The third button is looked up only
		// when a listener is attached.
		btn1 = (Button) view.findViewById(R.id.dialog_photo_btn0);
		btn2 = (Button) view.findViewById(R.id.dialog_photo_btn1);

		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int top = view.findViewById(R.id.dialog_photo_layout)
						.getTop();

				// The y of the lift is compared with the panel's top: any lift above the panel
				// dismisses the popup.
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

	public static ImageSelectPopup getInstance(Context context) {
		return new ImageSelectPopup(context);
	}

	/**
	 * One listener serves all three buttons, so it must branch on view id.
	 */
	public void setBtnListener(View.OnClickListener listener) {

		btn1.setOnClickListener(listener);
		btn2.setOnClickListener(listener);
		view.findViewById(R.id.dialog_photo_btn2).setOnClickListener(listener);
	}
	/**
	 * Changes only the labels. The view ids and the listener stay the same, so callers give the
	 * clicks their login meaning.
	 */
	public void isLogin(){
		btn1.setText("账号登录");
		btn2.setText("手机号登录");
	}
	/**
	 * Toggles between showing the popup at the bottom centre of the parent's window and dismissing
	 * it.
	 */
	public void showPopupWindow(View parent) {
		if (!isShowing()) {
			showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else {
			dismiss();
		}
	}
}
