package com.norlarix.blibaomerchant.ui.launch.register_v3;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;
import com.norlarix.blibaomerchant.ui.launch.register_v3.presenter.RegisterCompletePresenter;
import com.norlarix.blibaomerchant.ui.launch.register_v3.view.RegisterCompleteContract;

public class RegisterCompleteActivity extends MVPActivity<RegisterCompletePresenter> implements RegisterCompleteContract.View {
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_account_pwd)
    TextView tvAccountPwd;
    @BindView(R.id.tv_store_code)
    TextView tvStoreCode;
    private FindShopperBaseInfoById storeInfo;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_register_complete);
    }

    @Override
    protected void initView() {
        // Requires a serializable "data" extra. Without it storeInfo is null and
        // onLoadShopperDetailResult throws on data.getContact(). The screen is filled from the
        // intent directly (the password from its "password" extra), with no request made here.
        storeInfo = (FindShopperBaseInfoById) getIntent().getSerializableExtra("data");
        onLoadShopperDetailResult(storeInfo);
    }

    @Override
    protected RegisterCompletePresenter createPresenter() {
        return new RegisterCompletePresenter(this);
    }

    @OnClick({R.id.tv_go_login, R.id.iv_back, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back, go-to-login and complete all return the same store info with RESULT_OK, so the
            // caller cannot tell which one was tapped.
            case R.id.iv_back:
            case R.id.tv_go_login:
            case R.id.tv_complete:
                Intent intent = new Intent();
                intent.putExtra("data", storeInfo);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadShopperDetailResult(FindShopperBaseInfoById data) {
        tvAccount.setText(data.getContact());
        tvAccountPwd.setText(getIntent().getStringExtra("password"));
        tvStoreCode.setText(data.getShop_code());
    }
}
