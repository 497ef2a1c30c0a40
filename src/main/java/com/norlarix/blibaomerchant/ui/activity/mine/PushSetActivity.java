/*
 * Chooses when orders are pushed to the kitchen. There are four rows, each pairing a
 * RelativeLayout background with a RadioButton, plus a delay label. On each onResume a fresh
 * PreOrderSetting holding the shopperId is built and the presenter is asked for the stored
 * setting. setPreSetting then maps its pushType, 0 to 3, onto one highlighted row. Clicking a row
 * that is not already selected highlights it, clears the other three, stores the matching pushType
 * and saves the whole setting. Type 1 also carries preTime in milliseconds, which tvTime shows in
 * minutes and which tapping tvTime lets the user change through SelectTimeDialog.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.preorder.PreOrderSetting;
import com.norlarix.blibaomerchant.ui.view.dialog.SelectTimeDialog;
import com.norlarix.blibaomerchant.utils.SpUtil;

/**
 * 推后厨设置界面
 */
public class PushSetActivity extends MVPActivity<AliPreOrderSetPresenter> implements AliPreOrderSetContract.IView {

    @BindView(R.id.title_right_ll)
    LinearLayout llRight;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.rb_verify)
    RadioButton rbVerify;
    @BindView(R.id.rl_verify)
    RelativeLayout rlVerify;
    @BindView(R.id.rb_receive)
    RadioButton rbReceive;
    @BindView(R.id.rl_receive)
    RelativeLayout rlReceive;
    @BindView(R.id.rb_pre)
    RadioButton rbPre;
    @BindView(R.id.rl_pre)
    RelativeLayout rlPre;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rl_no)
    RelativeLayout rlNo;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Shared by the load and click paths: created in initData, replaced in setPreSetting for a
     * non-null result, and changed before every save.
     */
    private PreOrderSetting preOrderSetting;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_push_set);
    }

    @Override
    protected void initView() {
        tvTitle.setText("推后厨设置");
        llRight.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        preOrderSetting = new PreOrderSetting();
        preOrderSetting.setShopperId(SpUtil.getInt("shopperId"));
        // The stored setting reaches this screen through setPreSetting.
        presenter.getPreSet();
    }

    @Override
    protected AliPreOrderSetPresenter createPresenter() {
        return new AliPreOrderSetPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void requestFailed(String errMsg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setPreSetting(PreOrderSetting setting) {
        if (setting != null) {
            preOrderSetting = setting;
            int type = preOrderSetting.getPushType();
            // All four rows are reset and the delay label is hidden before one row is selected, so
            // at most one row ends up highlighted.
            setRLUnChecked(rlReceive, rlPre, rlVerify, rlNo);
            setRBUnChecked(rbReceive, rbPre, rbVerify, rbNo);
            tvTime.setVisibility(View.GONE);
            // Mapping: 0 is rlReceive, 1 is rlPre with the delay label, 2 is rlVerify and 3 is
            // rlNo; any other value leaves every row unselected.
            switch (type) {
                case 3:
                    setChecked(rlNo, rbNo);
                    break;
                case 2:
                    setChecked(rlVerify, rbVerify);
                    break;
                case 1:
                    setChecked(rlPre, rbPre);
                    tvTime.setVisibility(View.VISIBLE);
                    // Milliseconds are turned into minutes, for example 1,800,000 / 60 / 1000 =
                    // 30, shown as "30分钟".
                    tvTime.setText((preOrderSetting.getPreTime() / 60 / 1000) + "分钟");
                    break;
                case 0:
                    setChecked(rlReceive, rbReceive);
                    break;
                default:
                    setRLUnChecked(rlReceive, rlPre, rlVerify, rlNo);
                    setRBUnChecked(rbReceive, rbPre, rbVerify, rbNo);
                    break;
            }
        } else {
            // With a null setting no row is selected, and preOrderSetting stays the object built
            // in initData, holding only the shopperId.
            setRLUnChecked(rlReceive, rlPre, rlVerify, rlNo);
            setRBUnChecked(rbReceive, rbPre, rbVerify, rbNo);
        }
    }

    /**
     * 布局和单选框一起改变外观
     */
    private void setChecked(RelativeLayout rl, RadioButton rb) {
        rl.setBackgroundColor(Color.parseColor("#EEF0F5"));
        rb.setChecked(true);
    }

    /**
     * 布局恢复默认样式
     */
    private void setRLUnChecked(RelativeLayout... rl) {
        for (RelativeLayout layout : rl) {
            layout.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * 单选框取消选中状态
     */
    private void setRBUnChecked(RadioButton... rb) {
        for (RadioButton button : rb) {
            button.setChecked(false);
        }
    }

    /**
     * Row clicks do nothing when that row's radio button is already checked, so reselecting a row
     * sends no save.
     */
    @OnClick({R.id.line_back, R.id.rl_no, R.id.rl_pre, R.id.rl_receive, R.id.rl_verify, R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.rl_no:
                if (!rbNo.isChecked()) {
                    setChecked(rlNo, rbNo);
                    tvTime.setVisibility(View.GONE);
                    setRLUnChecked(rlReceive, rlPre, rlVerify);
                    setRBUnChecked(rbReceive, rbPre, rbVerify);
                    preOrderSetting.setPushType(3);
                    presenter.saveOrUpdateSetting(preOrderSetting);
                }
                break;
            case R.id.rl_pre:
                if (!rbPre.isChecked()) {
                    setChecked(rlPre, rbPre);
                    setRLUnChecked(rlReceive, rlNo, rlVerify);
                    setRBUnChecked(rbReceive, rbNo, rbVerify);
                    preOrderSetting.setPushType(1);
                    // Choosing the delayed-push row resets the delay to 30 minutes, that is 30 ×
                    // 60 × 1000 = 1,800,000 ms, replacing any delay picked earlier.
                    preOrderSetting.setPreTime(30 * 60 * 1000);
                    tvTime.setText("30分钟");
                    tvTime.setVisibility(View.VISIBLE);
                    presenter.saveOrUpdateSetting(preOrderSetting);
                }
                break;
            case R.id.rl_receive:
                if (!rbReceive.isChecked()) {
                    setChecked(rlReceive, rbReceive);
                    setRLUnChecked(rlPre, rlNo, rlVerify);
                    setRBUnChecked(rbPre, rbNo, rbVerify);
                    preOrderSetting.setPushType(0);
                    tvTime.setVisibility(View.GONE);
                    presenter.saveOrUpdateSetting(preOrderSetting);
                }
                break;
            case R.id.rl_verify:
                if (!rbVerify.isChecked()) {
                    setChecked(rlVerify, rbVerify);
                    setRLUnChecked(rlPre, rlNo, rlReceive);
                    setRBUnChecked(rbPre, rbNo, rbReceive);
                    tvTime.setVisibility(View.GONE);
                    preOrderSetting.setPushType(2);
                    // An exception from this save is printed and swallowed, and the row change
                    // made above stays on screen.
                    try {
                        presenter.saveOrUpdateSetting(preOrderSetting);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_time:
                // tvTime is visible only while the delayed-push row is selected (GONE otherwise),
                // so the dialog can only be opened in that state.
                showSelectDialog();
                break;
        }
    }

    private void showSelectDialog() {
        // A new dialog is built on every tap; its listener captures it so it can dismiss itself.
        final SelectTimeDialog dialog = SelectTimeDialog.newInstance();
        SelectTimeDialog.OnButtonClickListener listener = new SelectTimeDialog.OnButtonClickListener() {
            @Override
            public void onViewClick(int time) {
                // Sets type 1 again and converts the picked minutes to milliseconds, for example
                // 45 becomes 2,700,000; it saves and updates the label before dismissing.
                preOrderSetting.setPushType(1);
                preOrderSetting.setPreTime(time * 60 * 1000);
                presenter.saveOrUpdateSetting(preOrderSetting);
                tvTime.setText("" + time + "分钟");
                dialog.dismiss();
            }
        };
        dialog.setClickListener(listener);
        if (null != dialog && !dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "time");
        }
    }
}
