/*
 * Builds a title bar by inflating a fixed layout into itself and setting up its back, title, more,
 * print and right-text views from XML attributes during construction. Attributes are read only
 * once, so later changes go through the public fields or setters. A tap on the back text or arrow
 * finishes the hosting Activity when enable is true. Otherwise it posts a FINISH_TAG event on the
 * default EventBus for a subscriber to handle.
 */
package com.norlarix.blibaomerchant.ui.view.widgetcalendar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

import org.simple.eventbus.EventBus;

/**
 * 带标题ACTIVITY的顶部布局
 */

public class TitleBarLayout extends LinearLayout implements View.OnClickListener {
    public RelativeLayout layout;   //布局
    public TextView tvBack; //返回
    public ImageView ivBack;
    public TextView tvTitle; //标题
    public ImageView ivMore;    //更多
    public ImageView ivPrint;   //派生
    public TextView tvRight;    //右边文字
    /**
     * Checked on each back tap: true finishes the Activity, false only posts the event.
     */
    public boolean enable = true;
    private Context mContext;
    public LinearLayout llPrint;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        // Passes R.attr.layout as the default style attribute, so a theme value for it supplies
        // defaults for attributes missing from the XML.
        this(context, attrs, R.attr.layout);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // attachToRoot is true, so the inflated views become children of this LinearLayout and the
        // returned view is this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TitleBarLayout, defStyleAttr, 0);

        try {
            initStatusFormAttr(view, typedArray);
        } finally {
            // Recycled in finally, so the TypedArray is released even if setup throws.
            typedArray.recycle();
        }
        // Must come after initStatusFormAttr, which looks up tvBack and ivBack.
        setListener();
    }

    /**
     * 初始化属性值
     *
     * @param view
     * @param typedArray
     */
    private void initStatusFormAttr(View view, TypedArray typedArray) {

        layout = (RelativeLayout) view.findViewById(R.id.title_bar_layout);
        ivMore = (ImageView) view.findViewById(R.id.img_title_bar_more);
        ivBack = (ImageView) view.findViewById(R.id.img_title_bar_back);
        tvBack = (TextView) view.findViewById(R.id.tv_title_bar_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title_bar_title);
        tvRight = (TextView) view.findViewById(R.id.tv_title_bar_right);
        ivPrint = (ImageView) view.findViewById(R.id.img_title_bar_print);
        llPrint = (LinearLayout) view.findViewById(R.id.ll_print);

        //标题是否显示，默认true显示
        boolean isShowTitle = typedArray.getBoolean(11, true);
        setVisibility(tvTitle, isShowTitle);
        if (isShowTitle) {
            // Text and bold style apply only when the title is shown; a missing or empty title
            // leaves the text empty.
            String title = typedArray.getString(14);
            tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
            if (typedArray.getBoolean(12, false)) {
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
        //显示更多，默认false，不显示
        boolean isMore = typedArray.getBoolean(8, false);
        setVisibility(ivMore, isMore);
        if (isMore) {
            // A missing icon reference falls back to the default more icon; the print button below
            // does the same with its own default.
            Integer resourceId = typedArray.getResourceId(4, R.mipmap.icon_more);//默认是更多
            ivMore.setImageResource(resourceId);
        }

        //显示打印、派生按钮，默认false，不显示
        boolean isPrint = typedArray.getBoolean(9, false);
        setVisibility(ivPrint, isPrint);
        if (isPrint) {
            Integer resourceId = typedArray.getResourceId(2, R.mipmap.icon_derive);//默认是派生
            ivPrint.setImageResource(resourceId);
        }

        //右边文字
        boolean isRightText = typedArray.getBoolean(10, false);
        // When disabled, the right text keeps whatever visibility the layout gives it; when
        // enabled with no text, it shows a placeholder string.
        if (isRightText) {
            tvRight.setVisibility(VISIBLE);
            String rightText = typedArray.getString(5);
            tvRight.setText(TextUtils.isEmpty(rightText) ? "please set right text" : rightText);
        }

        //返回按钮 默认返回箭头+文字
        boolean isBack = typedArray.getBoolean(6, true);
        if (isBack) {
            boolean isShowTvBack = typedArray.getBoolean(7, false);
            // With back text on, the text replaces the arrow and falls back to R.string.base_back;
            // the arrow image is still set below, so showOnlyArrow can switch back to it.
            if (isShowTvBack) {
                String backText = typedArray.getString(3);
                tvBack.setText(TextUtils.isEmpty(backText) ? getResources().getString(R.string.base_back) : backText);
                tvBack.setVisibility(VISIBLE);
                ivBack.setVisibility(GONE);
            }
            Integer resourceId = typedArray.getResourceId(0, R.mipmap.back_icon);
            ivBack.setImageResource(resourceId);
        } else {
            ivBack.setVisibility(GONE);
        }

        //背景
        int background = typedArray.getColor(1, -1);
        if (background != -1) {
            layout.setBackgroundColor(background);
        }
        //文字颜色
        int titleTextColor = typedArray.getColor(13, -1);
        if (titleTextColor != -1) {
            tvTitle.setTextColor(titleTextColor);
        }

        // The title color also tints the right text, but only when right text is enabled.
        if (isRightText && titleTextColor != -1) {
            tvRight.setTextColor(titleTextColor);
        }


    }

    /**
     * 设置左边向上箭头，文本消失
     */
    public void showOnlyArrow() {
        tvBack.setVisibility(GONE);
        ivBack.setVisibility(VISIBLE);
    }

    /**
     * 设置监听
     */
    private void setListener() {
        tvBack.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    /**
     * 设置view是否显示
     *
     * @param view
     * @param isVisibly
     */
    private void setVisibility(View view, boolean isVisibly) {
        if (view == null) return;
        view.setVisibility(isVisibly ? VISIBLE : GONE);
    }

    public void setTvTitle(String text) {
        tvTitle.setText(text);
    }

    /**
     * 开启返回功能
     *
     * @param enable
     */
    public void enableBack(boolean enable) {
        this.enable = enable;
    }

    /**
     * 设置左边图片背景
     *
     * @param id
     */
    public void setLeftBackImg(int id) {
        // Puts the drawable at the start side of the back text, not in the arrow ImageView; the
        // zeros clear the other three slots.
        tvBack.setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_bar_back:
            case R.id.img_title_bar_back:
                // Does nothing when the context is not an Activity.
                if (mContext != null && mContext instanceof Activity) {
                    if (enable) {
                        ((Activity) mContext).finish();
                    } else {
                        // Posts an empty string tagged FINISH_TAG; a subscriber for that tag
                        // decides how the screen closes.
                        EventBus.getDefault().post("", "FINISH_TAG");
                    }
                }
                break;
        }
    }
}
