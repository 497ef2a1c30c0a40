/*
 * Shows the marketing-centre menu. click dispatches by view id: the back button closes the screen,
 * and each of three entries opens its own activity through BaseActivity.openActivity.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.AboutGoodsManageActivity;
import com.norlarix.blibaomerchant.ui.activity.main.member.MemberActivity;

public class MarketingWayActivity extends BaseActivity {
    @BindView(R.id.title_tv) TextView title_tv;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.marketing_way_activity);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // The header text is set once during setup; nothing else is prepared here.
        title_tv.setText("营销中心");
    }

    @OnClick({R.id.line_back, R.id.marketing_way0, R.id.marketing_way1, R.id.marketing_way2})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.marketing_way0:
                // 鑫宇宙
                openActivity(MarketingActivity.class);
                break;
            case R.id.marketing_way1:
                // 会员CRM: the member management screen
                openActivity(MemberActivity.class);
                break;
            case R.id.marketing_way2:
                // 商品管理
                openActivity(AboutGoodsManageActivity.class);
                break;
        }
    }

    /**
     * Left empty because the click bindings cover every interaction on this screen.
     */
    @Override
    protected void initEvents() {
    }
}
