/*
 * Shows and edits the receipt-printing options of a pre-order setting through three switches and a
 * copy-count field. Each onResume builds a fresh PreOrderSetting that holds only the shopperId
 * read from SpUtil, then asks the presenter for the stored setting. That setting comes back
 * through setPreSetting, which replaces the object and syncs the widgets to it. Every switch tap
 * and every accepted count edit changes the shared preOrderSetting and passes the whole object to
 * saveOrUpdateSetting.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.preorder.PreOrderSetting;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

/**
 * 打印设置界面
 */
public class PrintSetActivity extends MVPActivity<AliPreOrderSetPresenter> implements AliPreOrderSetContract.IView {

    @BindView(R.id.title_right_ll)
    LinearLayout llRight;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.view_divide)
    View divide;
    @BindView(R.id.sc_open_front)
    SwitchCompat scOpenFront;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.ll_num)
    RelativeLayout llNum;
    @BindView(R.id.sc_open_verify)
    SwitchCompat scOpenVerify;
    @BindView(R.id.sc_open_refund)
    SwitchCompat scOpenRefund;

    /**
     * Shared by the load, click and text-watch paths: created in initData, replaced in
     * setPreSetting when a non-null setting arrives, and changed in place before every save.
     */
    private PreOrderSetting preOrderSetting;
    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_print_set);
    }

    @Override
    protected void initView() {
        tvTitle.setText("小票设置");
        llRight.setVisibility(View.INVISIBLE);
        // The watcher also fires for the etNumber.setText calls in setPreSetting and onClick, so
        // loading a setting or switching front printing on runs this path too.
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Edits that arrive before initData has created the setting are ignored.
                if (preOrderSetting == null || presenter == null) {
                    return;
                }
                // Empty text, such as after setText("") in the front-switch branch, makes parseInt
                // throw; the exception is caught here and nothing is saved.
                try {
                    int num = Integer.parseInt(editable.toString());
                    // Only counts below 3 are saved: typing 2 stores printNum 2, while typing 5
                    // shows a toast and leaves the previous count in preOrderSetting.
                    if (num < 3) {
                        // Copies the switch state into the setting so that this save carries it
                        // together with the count.
                        preOrderSetting.setPrintFront(scOpenFront.isChecked());
                        preOrderSetting.setPrintNum(num);
                        presenter.saveOrUpdateSetting(preOrderSetting);
                    } else {
                        ToastUtil.showShort("不能选择过多小票份数");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The setting is reloaded on every resume, so the screen matches the stored values again
        // after returning to it.
        initData();
    }

    private void initData() {
        // If the presenter later passes null to setPreSetting, this object with only shopperId set
        // is kept, and the next click saves it.
        preOrderSetting = new PreOrderSetting();
        preOrderSetting.setShopperId(SpUtil.getInt("shopperId"));
        // The loaded setting reaches this screen through setPreSetting, the IView method below.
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
        // A non-null setting is adopted and mirrored in the switches. With null, all three
        // switches are shown on and the count row is shown, while preOrderSetting stays the one
        // built in initData.
        if (setting != null) {
            preOrderSetting = setting;
            scOpenVerify.setChecked(preOrderSetting.isPrintVerify());
            scOpenFront.setChecked(preOrderSetting.isPrintFront());
            scOpenRefund.setChecked(preOrderSetting.isOpenRefund());
            // When front printing is off, this method leaves the count row at whatever visibility
            // it already has; only onClick hides it.
            if (preOrderSetting.isPrintFront()) {
                llNum.setVisibility(View.VISIBLE);
                divide.setVisibility(View.VISIBLE);
            }
            // This setText triggers the TextWatcher, which saves the same count again if it is
            // below 3.
            etNumber.setText("" + preOrderSetting.getPrintNum());
        } else {
            llNum.setVisibility(View.VISIBLE);
            divide.setVisibility(View.VISIBLE);
            scOpenVerify.setChecked(true);
            scOpenFront.setChecked(true);
            scOpenRefund.setChecked(true);
        }
    }

    /**
     * Each switch row decides the new state from its switch's current checked state, writes the
     * matching flag into preOrderSetting and saves the whole setting.
     */
    @OnClick({R.id.line_back, R.id.view_open_front, R.id.view_open_verify, R.id.view_open_refund})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.view_open_front:
                // Turning front printing off also hides the count row and its divider.
                if (scOpenFront.isChecked()) {
                    llNum.setVisibility(View.GONE);
                    divide.setVisibility(View.GONE);
                    scOpenFront.setChecked(false);
                    preOrderSetting.setPrintFront(false);
                } else {
                    divide.setVisibility(View.VISIBLE);
                    llNum.setVisibility(View.VISIBLE);
                    // Turning it on clears the field, which the watcher cannot parse, so the count
                    // saved below is the 1 set here.
                    etNumber.setText("");
                    scOpenFront.setChecked(true);
                    preOrderSetting.setPrintFront(true);
                    preOrderSetting.setPrintNum(1);
                }
                presenter.saveOrUpdateSetting(preOrderSetting);
                break;
            case R.id.view_open_verify:
                if (scOpenVerify.isChecked()) {
                    scOpenVerify.setChecked(false);
                    preOrderSetting.setPrintVerify(false);
                } else {
                    scOpenVerify.setChecked(true);
                    preOrderSetting.setPrintVerify(true);
                }
                presenter.saveOrUpdateSetting(preOrderSetting);
                break;
            case R.id.view_open_refund:
                if (scOpenRefund.isChecked()) {
                    scOpenRefund.setChecked(false);
                    preOrderSetting.setOpenRefund(false);
                } else {
                    scOpenRefund.setChecked(true);
                    preOrderSetting.setOpenRefund(true);
                }
                presenter.saveOrUpdateSetting(preOrderSetting);
                break;
        }
    }
}
