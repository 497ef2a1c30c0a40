/*
 * A confirmation dialog with a text input and an optional extra image button, set up through
 * chained setters before it is shown. Each setter stores its value and, once the views are bound,
 * also updates the view. onCreateDialog builds the Dialog only once, binds the layout, applies the
 * stored values and then asks for the soft keyboard on the input. Cancel hides the keyboard, posts
 * dismiss to the main looper and then calls the optional cancel listener. getEtText returns the
 * current input text while the views are bound.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.utils.KeyboardTool;

public class ConfirmEtDialog extends BaseDialogFragment {

    @BindView(R.id.confirm_title)
    TextView titleTv;
    @BindView(R.id.confirm_content)
    TextView contentTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.et)
    EditText etInput;
    @BindView(R.id.iv_ext)
    ImageView ivExt;


    String title;
    String content;
    String confirm;
    String cancel;
    String etHint;
    String etText;
    int confirmColor;

    /**
     * -1 means not set, for both the input type and the image resource; onCreateDialog skips a
     * value that is still -1.
     */
    private int inputType = -1;
    private int ivRes = -1;
    /**
     * Starts as INVISIBLE, and onCreateDialog applies only VISIBLE, so a stored GONE or INVISIBLE
     * leaves the layout's own visibility in place when the dialog is built.
     */
    int ivVisible = View.INVISIBLE;


    public Dialog mDialog;
    View.OnClickListener listener;// 确认点击
    View.OnClickListener cancelListener;// 取消点击
    View.OnClickListener extListener;// ivExt 点击

    private boolean hideCancel = false;


    public ConfirmEtDialog() {
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.selector_dialog);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm_et, null);
            mDialog.setContentView(contentView);
            ButterKnife.bind(this, contentView);
            if (!TextUtils.isEmpty(title)) {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(title);
            }
            if (!TextUtils.isEmpty(etText)) {
                etInput.setText(etText);
            }
            // setInputType replaces the whole type, so a stored value such as TYPE_CLASS_NUMBER
            // also replaces any input flags the layout set.
            if (-1 != inputType) {
                etInput.setInputType(inputType);
            }
            if (!TextUtils.isEmpty(etHint)) {
                etInput.setHint(etHint);
            }
            if (!TextUtils.isEmpty(content)) {
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(content);
            }
            if (!TextUtils.isEmpty(confirm)) {
                confirmTv.setText(confirm);
            }
            if (confirmColor != 0) {
                confirmTv.setTextColor(confirmColor);
            }
            if (!TextUtils.isEmpty(cancel)) {
                cancelTv.setText(cancel);
            }

            // The confirm listener is attached only here and takes over the view's click handling;
            // nothing in this class hides the keyboard or dismisses the dialog on confirm.
            if (null != listener) {
                confirmTv.setOnClickListener(listener);
            }
            if (hideCancel) {
                view.setVisibility(View.GONE);
                cancelTv.setVisibility(View.GONE);
            }
            // A resource stored before creation is applied here but doesn't make the icon visible,
            // unlike setIvRes on a bound view; showing it takes setIvExtVisible(View.VISIBLE).
            if (-1 != ivRes) {
                ivExt.setImageResource(ivRes);
            }
            if (View.VISIBLE == ivVisible) {
                ivExt.setVisibility(ivVisible);
            }
            if (null != extListener) {
                ivExt.setOnClickListener(extListener);
            }
            // This keyboard request is made while the dialog is still being built; show makes the
            // same request again once etInput is bound.
            if (null != etInput) {
                KeyboardTool.showSoftInput(getActivity(), etInput);
            }
        }
        return mDialog;
    }


    @OnClick(R.id.cancel_tv)
    public void onClick(View view) {
        if (view.getId() == R.id.cancel_tv) {
            // The keyboard is hidden while the input still has a window token. dismiss is posted,
            // so it runs after this handler returns, and the cancel listener below runs first,
            // while the dialog is still showing.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            if (null != cancelListener) {
                cancelListener.onClick(view);
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // super.show commits a fragment transaction that runs later, so on a first show etInput is
        // normally still unbound and only the request in onCreateDialog takes effect.
        super.show(manager, tag);
        if (null != etInput) {
            KeyboardTool.showSoftInput(etInput.getContext(), etInput);
        }
    }


    public ConfirmEtDialog setExtListener(View.OnClickListener extListener) {
        this.extListener = extListener;
        if (null != ivExt) {
            ivExt.setOnClickListener(extListener);
        }
        return this;
    }

    /* 设置 ivExt 可见性 */
    public ConfirmEtDialog setIvExtVisible(int visibility) {
        // The visibility is stored even when ivExt isn't bound yet, but onCreateDialog applies it
        // only if it is VISIBLE.
        this.ivVisible = visibility;
        if (null != ivExt) {
            ivExt.setVisibility(ivVisible);
        }
        return this;
    }

    /** ext 按钮的图片资源id */
    public ConfirmEtDialog setIvRes(@DrawableRes int res) {
        this.ivRes = res;
        if (null != ivExt) {
            // On a bound view, setting a resource also forces the icon visible, whatever
            // setIvExtVisible stored.
            ivExt.setVisibility(View.VISIBLE);
            ivExt.setImageResource(res);
        }
        return this;
    }


    public static ConfirmEtDialog newInstance() {
        return new ConfirmEtDialog();
    }

    /**
     * The listener is only attached in onCreateDialog, so setting it after the dialog exists
     * doesn't reach confirmTv.
     */
    public ConfirmEtDialog setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ConfirmEtDialog setCanCelOnClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public ConfirmEtDialog setTitle(String title) {
        this.title = title;
        if (null != titleTv) {
            titleTv.setText(title);
        }
        return this;
    }

    public ConfirmEtDialog setEtText(String etText) {
        this.etText = etText;
        if (null != etInput) {
            etInput.setText(etText);
        }
        return this;
    }

    public ConfirmEtDialog setHint(String etHint) {
        this.etHint = etHint;
        if (null != etInput) {
            etInput.setHint(etHint);
        }
        return this;
    }

    public ConfirmEtDialog setContent(String content) {
        this.content = content;
        if (null != contentTv) {
            contentTv.setText(content);
        }
        return this;
    }

    public ConfirmEtDialog setConfirm(String confirm) {
        this.confirm = confirm;
        if (null != confirmTv) {
            confirmTv.setText(confirm);
        }
        return this;
    }

    public ConfirmEtDialog setConfirmColor(int confirmColor) {
        this.confirmColor = confirmColor;
        if (null != confirmTv) {
            confirmTv.setTextColor(confirmColor);
        }
        return this;
    }

    public ConfirmEtDialog setCancel(String cancel) {
        this.cancel = cancel;
        if (null != cancelTv) {
            cancelTv.setText(cancel);
        }
        return this;
    }

    /**
     * Read only in onCreateDialog, so it takes effect only before the dialog is first created.
     */
    public ConfirmEtDialog hideCancel() {
        this.hideCancel = true;
        return this;
    }

    /**
     * InputType
     */
    public ConfirmEtDialog setInputType(int inputType) {
        // Stored for onCreateDialog, where it is applied unless it is -1; a bound input gets the
        // new type at once.
        this.inputType = inputType;
        if (null != etInput) {
            etInput.setInputType(inputType);
        }
        return this;
    }

    /**
     * Needs bound views: etInput is null until onCreateDialog has run.
     */
    public String getEtText() {
        return etInput.getText().toString();
    }

}
