/*
 * Edits how many units of a goods item are offered, prefilled from the "inventory" extra. Saving
 * accepts a positive whole number with no leading zero and posts the entered string through
 * EventBus with code 7 under the tag "goodsItem". Other input shows a toast and keeps the screen
 * open.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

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
 * 编辑提供数量
 */

public class ProvideCountActivity extends MVPActivity {
    @BindView(R.id.et_goods_count)
    EditText et_goods_count;

    private String counts;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_provide_count);
    }

    @Override
    protected void initView() {
        counts = getIntent().getStringExtra("inventory");
        // Shows the "inventory" extra as passed, without checking it here.
        et_goods_count.setText(counts);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.line_back, R.id.title_right_ll})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.title_right_ll:
                String count = et_goods_count.getText().toString();
                int i;
                try {
                    // Text that is empty, not a number, or beyond the int range becomes 0, so it
                    // takes the "greater than 0" branch. Negative numbers end there too.
                    i = Integer.parseInt(count);
                } catch (NumberFormatException e) {
                    // 空输入或非数字视为无效数量
                    i = 0;
                }
                if (i > 0) {
                    // A value above 0 means the text is non-empty, so substring is safe. "05"
                    // parses to 5 but is rejected for its leading zero.
                    if (count.substring(0, 1).equals("0")) {
                        ToastUtil.showShort("第一位数字不能为0！");
                    } else {
                        //EventBus通知提供数量
                        EventBus.getDefault().post(new DataEvent(7, count), "goodsItem");
                        closeActivity();
                    }
                } else {
                    ToastUtil.showShort("请输入大于0的数字！");
                }

                break;
        }
    }


}
