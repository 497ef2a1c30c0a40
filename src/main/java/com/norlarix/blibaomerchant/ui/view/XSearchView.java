/*
 * A search bar built by inflating a layout into this RelativeLayout, with its parts exposed as
 * public fields. Typing shows or hides the clear icon. The keyboard's search action hides the
 * keyboard and passes a non-empty keyword to the registered ISearchListener. The cancel label
 * hides the keyboard and calls cancel, and focus changes on the input are forwarded as onFocus.
 * Every callback path checks the listener for null, so without one, search and cancel requests
 * reach nobody.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.utils.DipPxUtils;

/**
 * 搜索的组合控件
 *
 */
public class XSearchView extends RelativeLayout implements View.OnClickListener {

    public EditText etSearch;
    public ImageView ivClose;
    public TextView vCancel;
    public View vRoot, llSearch;

    private ISearchListener listener;

    public void getFocus() {
        // Focus is requested first; showKeyboard posts its work to the main looper, so the
        // keyboard request runs after this call returns, when the field already holds focus.
        etSearch.requestFocus();
        showKeyboard();
    }

    /**
     * search receives the typed keyword, cancel fires from the cancel label, and onFocus mirrors
     * every focus change of the input field.
     */
    public interface ISearchListener {
        void search(String key);

        void cancel();

        void onFocus(boolean hasFocus);
    }

    public XSearchView(Context context) {
        super(context);
        init(context);
    }

    public XSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public XSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * 设置搜索框左右外边距
     *
     * @param dp 外边距（dp）
     */
    public void setSearchPadingRight(int dp) {
        // The cast expects llSearch to sit in a RelativeLayout parent. The same pixel value,
        // converted from dp by DipPxUtils, becomes both the left and the right margin, while top
        // and bottom are set to 0.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) llSearch.getLayoutParams();
        int margin = DipPxUtils.dip2px(getContext(), dp);
        layoutParams.setMargins(margin, 0, margin, 0);
        llSearch.setLayoutParams(layoutParams);
    }

    private void init(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the inflated layout becomes a child of this view and inflate
        // returns this view, so the lookups search the new children.
        View v = inflater.inflate(R.layout.layout_search, this, true);
        etSearch = v.findViewById(R.id.et_search);
        ivClose = v.findViewById(R.id.iv_close);
        vCancel = v.findViewById(R.id.tv_cancel);
        vRoot = v.findViewById(R.id.rl_root);
        llSearch = v.findViewById(R.id.ll_search);
        vCancel.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while there is text; clearing through ivClose
                // fires this callback again and hides it.
                if (s.length() > 0) {
                    ivClose.setVisibility(VISIBLE);
                } else {
                    ivClose.setVisibility(GONE);
                }
            }
        });

        // Sets the label and the action id of the keyboard's action key; the editor action
        // listener below matches the same IME_ACTION_SEARCH id.
        etSearch.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty keyword is still consumed (true) but neither searches nor hides the
                // keyboard; other action ids return false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        hideKeyboard();
                        search(keyword);
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnFocusChangeListener((view, hasFocus) -> {
            if (null != listener) {
                listener.onFocus(hasFocus);
            }
        });
    }

    private void search(String keyword) {
        if (null != this.listener) {
            this.listener.search(keyword);
        }
    }

    public void hideKeyboard() {
        if (etSearch != null) {
            // Posting to the main looper lets callers on any thread use this; the window token is
            // read only when the posted task runs.
            new Handler(Looper.getMainLooper()).post(() -> {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // No flags are passed, so the keyboard closes however it was opened.
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            });
        }
    }

    public void showKeyboard() {
        if (etSearch != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT marks this as a request the user didn't make directly, so the
                // system may decline to show the keyboard.
                imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Both clickable children share this handler and are told apart by id; setting empty text
        // also fires afterTextChanged, which hides ivClose.
        final int i = view.getId();
        if (i == R.id.iv_close) {
            etSearch.setText("");
        } else if (i == R.id.tv_cancel) {
            // Without a listener a cancel tap does nothing at all, not even hiding the keyboard.
            if (null != this.listener) {
                hideKeyboard();
                this.listener.cancel();
            }
        }
    }

    public void setListener(ISearchListener listener) {
        this.listener = listener;
    }

    public void setSerchHint(String hint){
        if (null != etSearch){
            etSearch.setHint(hint);
        }
    }
}
