/*
 * Shows a filter panel of three menu-type options. Each option's selected state lives in its
 * TextView's selected flag, and the matching ImageView is made visible or gone to mirror it.
 * setSelect loads an existing list of type codes into the panel. Clicks on the option rows toggle
 * the state and keep the all option exclusive of the other two. The confirm and reset buttons pass
 * the result to the OnMenuTypeViewListener.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.MutiSelectedAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenuTypeView extends LinearLayout {
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.iv_all)
    ImageView mIvAll;
    @BindView(R.id.ll_all)
    LinearLayout mLlAll;
    @BindView(R.id.tv_tang)
    TextView mTvTang;
    @BindView(R.id.iv_tang)
    ImageView mIvTang;
    @BindView(R.id.ll_tang)
    LinearLayout mLlTang;
    @BindView(R.id.tv_sao)
    TextView mTvSao;
    @BindView(R.id.iv_sao)
    ImageView mIvSao;
    @BindView(R.id.ll_sao)
    LinearLayout mLlSao;
    @BindView(R.id.btn_reset)
    TextView mBtnReset;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.select_bottom_layout)
    LinearLayout mSelectBottomLayout;

    /**
     * Set only by the constructor that takes a listener; the reset and confirm branches of onClick
     * call it.
     */
    private OnMenuTypeViewListener mListener;
    public MutiSelectedAdapter adapter;

    public MenuTypeView(Context context, OnMenuTypeViewListener listener) {
        super(context);
        this.mListener = listener;
        setConvertView();
    }


    public MenuTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setConvertView();
    }

    public MenuTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setConvertView();
    }


    /**
     * Inflates the layout with this view as parent before binding, because the lookups search the
     * children just added.
     */
    private void setConvertView() {
        inflate(getContext(), R.layout.view_menu_type, this);
        ButterKnife.bind(this);
    }

    // Type codes: 0 = all, 1 = dine-in, 3 = scan-to-order
    public void setSelect(List<Integer> typeList) {
        // A null or empty list clears all three options, so setSelect(null) returns the panel to
        // its unselected state.
        if (typeList==null||typeList.size() == 0) {
            mTvAll.setSelected(false);
            mTvTang.setSelected(false);
            mTvSao.setSelected(false);
            mIvAll.setVisibility(View.GONE);
            mIvTang.setVisibility(View.GONE);
            mIvSao.setVisibility(View.GONE);
            return;
        } else {
            for (Integer integer : typeList) {
                // A 0 anywhere wins: it selects all, clears the other two and stops the loop, so
                // [1, 0] ends with only all selected even though 1 came first.
                if (integer == 0) {
                    mTvAll.setSelected(true);
                    mIvAll.setVisibility(View.VISIBLE);
                    mTvTang.setSelected(false);
                    mTvSao.setSelected(false);
                    mIvTang.setVisibility(View.GONE);
                    mIvSao.setVisibility(View.GONE);
                    break;
                } else {
                    // Any code other than 0 clears the all option, and 1 and 3 add their option
                    // without unsetting earlier ones, so [1, 3] selects both.
                    mTvAll.setSelected(false);
                    mIvAll.setVisibility(View.GONE);
                    if (integer == 1) {
                        mTvTang.setSelected(true);
                        mIvTang.setVisibility(View.VISIBLE);
                    }
                    if (integer == 3) {
                        mTvSao.setSelected(true);
                        mIvSao.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @OnClick({R.id.ll_all, R.id.ll_tang, R.id.ll_sao, R.id.btn_reset, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Turning all on clears the other two options; turning it off leaves them as they are.
            case R.id.ll_all: {
                boolean isSelect = mTvAll.isSelected();
                mTvAll.setSelected(!isSelect);
                mIvAll.setVisibility(isSelect ? View.GONE : View.VISIBLE);
                if (!isSelect) {
                    mTvTang.setSelected(false);
                    mTvSao.setSelected(false);
                    mIvTang.setVisibility(View.GONE);
                    mIvSao.setVisibility(View.GONE);
                }
            }
            break;
            // Turning this option on deselects all, which keeps all exclusive; the scan case below
            // does the same.
            case R.id.ll_tang: {
                boolean isSelect = mTvTang.isSelected();
                mTvTang.setSelected(!isSelect);
                mIvTang.setVisibility(isSelect ? View.GONE : View.VISIBLE);
                if (!isSelect) {
                    mTvAll.setSelected(false);
                    mIvAll.setVisibility(View.GONE);
                }
            }
            break;
            case R.id.ll_sao: {
                boolean isSelect = mTvSao.isSelected();
                mTvSao.setSelected(!isSelect);
                mIvSao.setVisibility(isSelect ? View.GONE : View.VISIBLE);
                if (!isSelect) {
                    mTvAll.setSelected(false);
                    mIvAll.setVisibility(View.GONE);
                }
            }
            break;
            // Sends a null list and an empty name but leaves the panel's own state unchanged;
            // setSelect(null) is what clears the checks.
            case R.id.btn_reset:
                mListener.select(null,"");
                break;
            case R.id.btn_confirm:
                List<Integer> types = new ArrayList<>();
                String typeName = "";

                // Codes are added in fixed order, either 0 alone or 1 then 3. With nothing
                // selected the listener gets an empty list and an empty name, unlike the null list
                // that reset sends.
                if (mTvAll.isSelected()) {
                    types.add(0);
                    typeName = "全部";
                } else {
                    if (mTvTang.isSelected()) {
                        types.add(1);
                        typeName = typeName + "堂食";
                    }
                    if (mTvSao.isSelected()) {
                        types.add(3);
                        // The slash goes in only when a first label is already present, so a lone
                        // second option has no leading separator.
                        if (!TextUtils.isEmpty(typeName))
                            typeName = typeName + "/扫码点餐";
                        else
                            typeName = typeName + "扫码点餐";
                    }
                }

                mListener.select(types,typeName);
                break;
        }
    }

    interface OnMenuTypeViewListener {
        void select(List<Integer> menuType,String orderTypeName);
    }
}
