/*
 * Shows the item name, original price and current price of one voucher. The integer extra "type"
 * picks the source: type 1 reads a HeXiaoTickitInfo from "info", and any other value reads a
 * HeXiaoTickicResultInfo from "data". No presenter is created for this screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.hexiao;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.HeXiaoTickicResultInfo;
import com.norlarix.blibaomerchant.entity.HeXiaoTickitInfo;

public class OrderHeXiaoFailDetailsActivity extends MVPActivity {
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_real_price)
    TextView tv_real_price;
    @BindView(R.id.tv_now_price)
    TextView tv_now_price;
    private int type;
    private HeXiaoTickitInfo info;
    private HeXiaoTickicResultInfo resultInfo;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_order_he_xiao_fail_details);
    }

    @Override
    protected void initView() {
        // A missing extra gives -1. Callers such as CheckHeXiaoTicketActivity send no type, so
        // they land in the "data" branch.
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            // The extra that matches the branch must be present, because the getters are called on
            // it without a null check.
            info = (HeXiaoTickitInfo) getIntent().getSerializableExtra("info");
            tv_goods_name.setText(info.getItemName());
            tv_real_price.setText(info.getOriginalPrice());
            tv_now_price.setText(info.getCurrentPrice());
        } else {
            resultInfo = (HeXiaoTickicResultInfo) getIntent().getSerializableExtra("data");
            tv_goods_name.setText(resultInfo.getItemName());
            tv_real_price.setText(resultInfo.getOriginalPrice());
            tv_now_price.setText(resultInfo.getCurrentPrice());
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }

    @OnClick({R.id.line_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
        }
    }
}
