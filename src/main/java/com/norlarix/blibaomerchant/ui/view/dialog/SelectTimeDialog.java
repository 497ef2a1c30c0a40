/*
 * Shows a centered dialog where the user picks a wait time of 15, 30 or 45 minutes or types a
 * custom number, and passes the chosen minutes to a registered listener. onCreateDialog builds the
 * dialog around the view from initView, which wires every option and the confirm button to
 * onClick. onClick keeps the selection consistent by setting all three radio buttons and the
 * custom-time background on each tap. On confirm it turns the current state into a minute count.
 * setClickListener must be called before confirm is pressed, or the result is dropped.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.norlarix.blibaomerchant.R;

public class SelectTimeDialog extends DialogFragment implements View.OnClickListener {
    private EditText etTime;
    private LinearLayout llSelfTime;
    private RadioButton rbMinutes15, rbMinutes30, rbMinutes45;
    private Button btSure;


    /**
     * Receives the confirmed minute count, which is 0 when no preset is checked and the custom
     * field is empty.
     */
    public interface OnButtonClickListener {
        void onViewClick(int minutes);

    }

    private SelectTimeDialog.OnButtonClickListener mListener;

    public void setClickListener(SelectTimeDialog.OnButtonClickListener listener) {
        mListener = listener;
    }

    public static SelectTimeDialog newInstance() {
        SelectTimeDialog fragment = new SelectTimeDialog();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the host activity's window to keep the soft keyboard hidden when the dialog
        // appears.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the wrap-content size and centering are applied once the dialog
        // window exists; getWindow can return null, hence the check.
        Window window = getDialog().getWindow();
        if (window != null) {
            // 调整悬浮窗显示的位置
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Tapping outside or pressing back closes the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(initView());
        return dialog;
    }

    private View initView() {
        View view = View.inflate(getActivity(), R.layout.layout_select_time, null);
        rbMinutes15 = view.findViewById(R.id.rb_minutes15);
        rbMinutes30 = view.findViewById(R.id.rb_minutes30);
        rbMinutes45 = view.findViewById(R.id.rb_minutes45);
        llSelfTime = view.findViewById(R.id.ll_self_time);
        etTime = view.findViewById(R.id.et_time);
        btSure = view.findViewById(R.id.bt_sure);
        // Starts with the 15-minute preset checked and the custom area in its normal background,
        // the same state the rb_minutes15 case in onClick sets.
        rbMinutes15.setChecked(true);
        rbMinutes30.setChecked(false);
        rbMinutes45.setChecked(false);
        llSelfTime.setBackgroundResource(R.drawable.bg_time_normal_center);
        rbMinutes45.setOnClickListener(this);
        rbMinutes30.setOnClickListener(this);
        rbMinutes15.setOnClickListener(this);
        llSelfTime.setOnClickListener(this);
        // Both the text field and its container select the custom option, so tapping either one
        // clears the presets.
        etTime.setOnClickListener(this);
        btSure.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View v) {
        // Each preset case writes all three check states explicitly, so exactly one preset stays
        // checked whatever was checked before.
        switch (v.getId()) {
            case R.id.rb_minutes15:
                rbMinutes15.setChecked(true);
                rbMinutes30.setChecked(false);
                rbMinutes45.setChecked(false);
                llSelfTime.setBackgroundResource(R.drawable.bg_time_normal_center);

                break;
            case R.id.rb_minutes30:
                rbMinutes15.setChecked(false);
                rbMinutes30.setChecked(true);
                rbMinutes45.setChecked(false);
                llSelfTime.setBackgroundResource(R.drawable.bg_time_normal_center);
                break;
            case R.id.rb_minutes45:
                rbMinutes15.setChecked(false);
                rbMinutes30.setChecked(false);
                rbMinutes45.setChecked(true);
                llSelfTime.setBackgroundResource(R.drawable.bg_time_normal_center);
                break;
            // Selecting custom time unchecks every preset and switches the container to the
            // checked background, so confirm falls through to the text field.
            case R.id.et_time:
            case R.id.ll_self_time:
                rbMinutes15.setChecked(false);
                rbMinutes30.setChecked(false);
                rbMinutes45.setChecked(false);
                llSelfTime.setBackgroundResource(R.drawable.bg_time_checked_center);
                break;
            case R.id.bt_sure:
                // Presets win over typed text: with 30 checked and "20" typed, the result is 30.
                // The field is read only when no preset is checked, and an empty or blank field
                // leaves 0. The dialog is not dismissed here.
                int minutes=0;
                if (rbMinutes15.isChecked()) {
                    minutes=15;

                } else if (rbMinutes30.isChecked()) {
                    minutes=30;
                } else if (rbMinutes45.isChecked()) {
                    minutes=45;
                } else if (!TextUtils.isEmpty(etTime.getText().toString().trim())) {
                    minutes= Integer.parseInt(etTime.getText().toString());
                }
                if (mListener!=null) {
                    mListener.onViewClick(minutes);
                }
                break;
        }
    }
}
