/*
 * Bottom-sheet version of the type picker, using the same layout and the same selection rules as
 * MenuTypeActivity but driven by method calls instead of Intents. The owner passes the current
 * codes with setType and registers an OnMenuTypeViewConfirmListener. init resets every row and
 * re-applies the codes, and the row handlers keep the 0 row exclusive of rows 1 and 3. Confirm
 * hands the chosen codes and joined label to the listener before dismissing. Selection state lives
 * in the TextViews' selected flags, with the check images kept in step.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.utils.BottomDialog;

import java.util.ArrayList;
import java.util.List;

public class MenuTypeDialog extends BottomDialog {
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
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

    /**
     * Must be set before the user taps confirm, because onClick calls it without a null check.
     */
    private OnMenuTypeViewConfirmListener mListener;
    /**
     * Last codes given to setType; init reads it on every run.
     */
    private List<Integer> mTypes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_menu_type;
    }

    @Override
    public void init() {
        // Clearing first matters when the dialog is reused: without it, rows chosen in an earlier
        // showing or by an earlier setType would stay selected alongside the new codes.
        cancelSelect();
        // As in the activity, [0, 1] marks both rows; confirm still returns only [0].
        if (mTypes != null && mTypes.size() > 0) {
            for (int i = 0; i < mTypes.size(); i++) {
                if (mTypes.get(i) == 0) {
                    mTvAll.setSelected(true);
                    mIvAll.setVisibility(View.VISIBLE);
                } else if (mTypes.get(i) == 1) {
                    mTvTang.setSelected(true);
                    mIvTang.setVisibility(View.VISIBLE);
                } else if (mTypes.get(i) == 3) {
                    mTvSao.setSelected(true);
                    mIvSao.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void cancelSelect() {
        mTvAll.setSelected(false);
        mIvAll.setVisibility(View.GONE);
        mTvTang.setSelected(false);
        mIvTang.setVisibility(View.GONE);
        mTvSao.setSelected(false);
        mIvSao.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.ll_all, R.id.ll_tang, R.id.ll_sao})
    public void onClick(View view) {
        boolean flag;
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Dismisses without calling the listener, so no selection is delivered.
                dismiss();
                break;
            case R.id.tv_confirm:
                List<Integer> types = new ArrayList<>();
                String typeName = "";
                if (mTvAll.isSelected()) {
                    types.add(0);
                    typeName = "全部";
                } else {
                    if (mTvTang.isSelected()) {
                        types.add(1);
                        typeName = "堂食";
                    }
                    if (mTvSao.isSelected()) {
                        types.add(3);
                        if (!TextUtils.isEmpty(typeName)) {
                            typeName += "/扫码点餐";
                        } else {
                            typeName += "扫码点餐";
                        }
                    }

                }
                // Example: rows 1 and 3 selected yields onConfirm([1, 3], "堂食/扫码点餐"); nothing
                // selected yields an empty list and an empty label.
                mListener.onConfirm(types, typeName);
                dismiss();
                break;
            case R.id.ll_all:
                flag = mTvAll.isSelected();
                mTvAll.setSelected(!flag);
                mIvAll.setVisibility(flag ? View.GONE : View.VISIBLE);
                if (!flag) {
                    mTvTang.setSelected(false);
                    mTvSao.setSelected(false);
                    mIvTang.setVisibility(View.GONE);
                    mIvSao.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_tang:
                flag = mTvTang.isSelected();
                mTvTang.setSelected(!flag);
                mIvTang.setVisibility(flag ? View.GONE : View.VISIBLE);
                // Picking a specific row turns the 0 row off, which keeps confirm's output from
                // pairing 0 with 1 or 3.
                if (!flag) {
                    mTvAll.setSelected(false);
                    mIvAll.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_sao:
                flag = mTvSao.isSelected();
                mTvSao.setSelected(!flag);
                mIvSao.setVisibility(flag ? View.GONE : View.VISIBLE);
                if (!flag) {
                    mTvAll.setSelected(false);
                    mIvAll.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void setOnDismissListener(OnDialogDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * mTvAll serves as the sign that views are bound. When it is set, the rows refresh at once;
     * otherwise the list is only stored and takes effect when init runs.
     */
    public void setType(List<Integer> types) {
        this.mTypes = types;
        if (mTvAll != null){
            init();
        }
    }

    public void setOnMenuTypeViewConfirmListener(OnMenuTypeViewConfirmListener onMenuTypeViewConfirmListener){
        this.mListener = onMenuTypeViewConfirmListener;
    }

    /**
     * Receives either [0] or 1 and then 3 in that order, plus a label built from the same rows;
     * both may be empty.
     */
    public interface OnMenuTypeViewConfirmListener {
        void onConfirm(List<Integer> types, String typeName);
    }

}
