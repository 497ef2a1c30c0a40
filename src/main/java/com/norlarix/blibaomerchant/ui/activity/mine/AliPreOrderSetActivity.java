/*
 * Shows and edits the merchant's pre-order settings. On each resume the presenter loads the stored
 * setting for the saved shopperId, and setPreSetting fills in the print-time description and the
 * auto-receive switch. Tapping the switch row flips the switch and writes the new flag into the
 * held setting. It then posts the flag over EventBus, saves the setting through the presenter and
 * reports the new state to the server. During that report the presenter calls showLoading and
 * hideLoading on this screen.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.preorder.PreOrderSetting;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;

import org.simple.eventbus.EventBus;

public class AliPreOrderSetActivity extends MVPActivity<AliPreOrderSetPresenter> implements AliPreOrderSetContract.IView {
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.tv_push_desc)
    TextView tvDesc;
    @BindView(R.id.ll_auto)
    LinearLayout llAuto;
    @BindView(R.id.open_automatic_order)
    SwitchCompat openAutoReceive;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    /**
     * Holds the setting that clicks edit and save. It starts as a new object carrying only
     * shopperId, and setPreSetting replaces it when it gets a non-null setting, so a toggle before
     * any load saves this bare object.
     */
    private PreOrderSetting preOrderSetting;
    private Dialog dialog;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_ali_pre_order_set);
    }

    @Override
    protected void initView() {
        tvTitle.setText("口碑预点单设置");
        title_right_ll.setVisibility(View.INVISIBLE);
        // Only a stored device value of exactly 1 shows the auto-receive row here; otherwise its
        // visibility is whatever the layout gives it.
        if (SpUtil.getInt("device") == 1) {
            llAuto.setVisibility(View.VISIBLE);
        }
        preOrderSetting = new PreOrderSetting();
        preOrderSetting.setShopperId(SpUtil.getInt("shopperId"));
        dialog = DialogLoadingUtils.createDialogWithText(this, "加载中...");
    }

    @Override
    protected AliPreOrderSetPresenter createPresenter() {
        return new AliPreOrderSetPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the description and switch show the stored setting each time
        // this screen comes back to the front.
        presenter.getPreSet();
    }

    @OnClick({R.id.line_back, R.id.ll_push, R.id.ll_set, R.id.open_automatic_order_view})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.ll_push:
                openActivity(PushSetActivity.class);
                break;
            case R.id.ll_set:
                openActivity(PrintSetActivity.class);
                break;
            case R.id.open_automatic_order_view:
                // The click lands on a wrapper view, not the switch, so the branch flips the
                // switch by hand and keeps the checked state, the setting object and the posted
                // event in step.
                if (openAutoReceive.isChecked()) {
                    openAutoReceive.setChecked(false);
                    preOrderSetting.setAutoReceive(false);
                    EventBus.getDefault().post(new BooleanEvent(false), "koubei_timetask");
                } else {
                    openAutoReceive.setChecked(true);
                    preOrderSetting.setAutoReceive(true);
                    EventBus.getDefault().post(new BooleanEvent(true), "koubei_timetask");
                }
                // Both calls come after setChecked, so the logging call reads the new state: a
                // switch that was on sends status 0.
                presenter.saveOrUpdateSetting(preOrderSetting);
                presenter.automaticAcceptOrderLogging(openAutoReceive.isChecked());
                break;
            default:
                break;
        }
    }

    @Override
    public void setPreSetting(PreOrderSetting setting) {
        if (setting != null) {
            preOrderSetting = setting;
            // pushType picks the description; any value outside 0 to 3 falls back to the same text
            // as 2.
            switch (preOrderSetting.getPushType()) {
                case 0:
                    tvDesc.setText("接单时");
                    break;
                case 1:
                    // preTime is treated as milliseconds: 1800000 / 60 / 1000 gives 30 minutes.
                    tvDesc.setText("预约时间前" + preOrderSetting.getPreTime() / 60 / 1000 + "分钟");
                    break;
                case 2:
                    tvDesc.setText("核销后");
                    break;
                case 3:
                    tvDesc.setText("不打印");
                    break;
                default:
                    tvDesc.setText("核销后");
                    break;
            }
            openAutoReceive.setChecked(setting.isAutoReceive());
        } else {
            tvDesc.setText("");
            openAutoReceive.setChecked(false);
        }
    }

    @Override
    public void requestFailed(String msg) {

    }

    @Override
    public void showLoading() {
        // Both guards make show and hide safe to repeat; a second show while visible, or a hide
        // while hidden, does nothing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
