/*
 * Shows a selector with two options, name or code, and marks the clicked one as selected. The
 * views are bound after inflation in setConvertView, and the name option starts out selected. A
 * click moves the selection to the clicked option and passes that option's displayed text to the
 * ClickListener.
 */
package com.norlarix.blibaomerchant.ui.goods.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;

public class SearchSelectorView extends LinearLayout {

    @BindView(R.id.goods_name_tv)
    TextView nameTv;
    @BindView(R.id.goods_code_tv)
    TextView codeTv;
    private ClickListener listener;

    /**
     * Only this constructor sets the listener; clicks skip it when it is null.
     */
    public SearchSelectorView(Context context, ClickListener listener) {
        super(context);
        this.listener = listener;
        setConvertView();
    }

    public SearchSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setConvertView();
    }

    public SearchSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setConvertView();
    }

    private void setConvertView() {
        View.inflate(getContext(), R.layout.view_search_selector, this);
        ButterKnife.bind(this);
        // Name is the default choice until code is tapped.
        nameTv.setSelected(true);
    }


    @OnClick({R.id.goods_name_tv, R.id.goods_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_name_tv:
                nameTv.setSelected(true);
                codeTv.setSelected(false);
                if (listener != null) listener.onClick(nameTv.getText().toString());
                break;
            case R.id.goods_code_tv:
                nameTv.setSelected(false);
                codeTv.setSelected(true);
                if (listener != null) listener.onClick(codeTv.getText().toString());
                break;
        }
    }

    public interface ClickListener {
        void onClick(String title);
    }
}
