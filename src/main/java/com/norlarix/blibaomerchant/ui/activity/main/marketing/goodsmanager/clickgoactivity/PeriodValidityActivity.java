/*
 * Edits a goods validity period in days, prefilled from the "day" extra. Saving accepts 7 to 360
 * days with no leading zero and posts the entered string through EventBus with code 5 under the
 * tag "goodsItem". Other input shows a toast and keeps the screen open.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.event.DataEvent;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * 商品有效期
 */
public class PeriodValidityActivity extends MVPActivity {
    @BindView(R.id.et_days)
    EditText et_days;

    private String day;

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, because this screen does not use one.
        return null;
    }

    @Override
    protected void initView() {
        // The field is filled only when the "day" extra is present and non-empty.
        day = getIntent().getStringExtra("day");
        if (!TextUtils.isEmpty(day)) {
            et_days.setText(day);
        }
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_period_validity);
    }

    @OnClick({R.id.line_back, R.id.title_right_ll})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.title_right_ll:
                String days = et_days.getText().toString();
                int i;
                try {
                    // Text that is empty, not a number, or beyond the int range becomes 0, which
                    // the range check below rejects.
                    i = Integer.parseInt(days);
                } catch (NumberFormatException e) {
                    // 空输入或非数字按超出范围处理
                    i = 0;
                }
                // The range is inclusive at both ends: 6 and 361 are rejected, while 7 and 360
                // pass.
                if (!(i < 361 && i > 6)) {
                    ToastUtil.showShort("有效期必须在 7-360 天范围内！");
                } else {
                    // Passing the range check means the text is non-empty, so substring is safe
                    // here. "030" parses to 30 but is still rejected for its leading zero.
                    if (days.substring(0, 1).equals("0")) {
                        ToastUtil.showShort("第一位数字不能为0！");
                    } else {
                        //EventBus通知有效期
                        EventBus.getDefault().post(new DataEvent(5, days), "goodsItem");
                        closeActivity();
                    }
                }
                break;
        }
    }
}
