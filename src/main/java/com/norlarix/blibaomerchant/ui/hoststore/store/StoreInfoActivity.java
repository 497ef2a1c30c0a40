/*
 * Shows one store's details. initView reads the store id from the intent and requests the details
 * from StoreManagePresenter. setShopperDetail fills the text views and keeps the returned
 * HostStoreInfo in result, which the edit and reset-password buttons pass on. An updateStoreInfo
 * event on EventBus triggers the same request again, and registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.hoststore.store;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.HostStoreInfo;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.contract.StoreManageContract;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.presenter.StoreManagePresenter;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.DipPxUtils;
import com.norlarix.blibaomerchant.utils.HiddenAnimUtils;
import com.norlarix.blibaomerchant.utils.StatusBarUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StoreInfoActivity extends MVPActivity<StoreManagePresenter> implements StoreManageContract.View {

    @BindView(R.id.status_bar_fix)
    View statusView;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_site)
    TextView tvShopSite;
    @BindView(R.id.tv_shop_account)
    TextView tvShopAccount;
    @BindView(R.id.tv_shop_industry)
    TextView tvShopIndustry;//商家行业
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_phone_number)
    TextView tvShopPhoneNumber;
    @BindView(R.id.tv_shop_linkman)
    TextView tvShopLinkman;
    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.tv_shop_legal)
    TextView tvShopLegal;
    @BindView(R.id.tv_shop_legal_phone)
    TextView tvShopLegalPhone;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_shop_other)
    LinearLayout llShopOther;
    @BindView(R.id.ll_shop_unfold)
    LinearLayout llShopUnfold;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    private String id;
    /**
     * Null until setShopperDetail runs; kept so the click handlers can forward the loaded store.
     */
    private HostStoreInfo result;

    @OnClick({R.id.ll_shop_unfold, R.id.tv_compile_shop, R.id.tv_reset_passwords})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_shop_unfold://展开更多
                // Measuring with UNSPECIFIED specs gives llShopOther's content height without a
                // parent limit. That height is converted from px to dip and handed to
                // HiddenAnimUtils along with the arrow, label and header views it toggles.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                llShopOther.measure(w, h);
                int height = llShopOther.getMeasuredHeight();
                int dip = DipPxUtils.px2dip(this, height);
                HiddenAnimUtils.newInstance(this, llShopOther, ivDown, dip, tvMore, llShopUnfold).toggle();
                break;
            case R.id.tv_compile_shop://编辑门店
                Intent intent = new Intent(this, CompileStoreActivity.class);
                intent.putExtra("result", result);
                launchActivity(intent);
                break;
            case R.id.tv_reset_passwords://重置密码
                // Reset password needs result.id, so clicks before the details have loaded are
                // ignored.
                if (result == null) {
                    break;
                }
                Intent intent1 = new Intent(this, ReSetPasswordActivity.class);
                // ReSetPasswordActivity sends this value to the presenter as obj_id.
                intent1.putExtra("id", result.id);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_store_info);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setLayoutParams(statusView, this);
        dialog = DialogLoadingUtils.createDialogWithText(this, "加载中...");

        // The "id" extra comes from the tapped row in StoreManageActivity and is sent as store_id
        // by initData.
        id = getIntent().getStringExtra("id");
        initData();
    }


    /**
     * Also called by updateStoreInfo, so each event issues a fresh details request whose answer
     * goes to setShopperDetail.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("store_id", id);
        presenter.findShopperDetailById(map);
    }

    @Override
    public void showLoading() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * Opens the intent through the base class's openActivityByIntent. The edit button uses this,
     * while reset password calls startActivity directly.
     */
    @Override
    public void launchActivity(Intent intent) {
        openActivityByIntent(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected StoreManagePresenter createPresenter() {
        return new StoreManagePresenter(this);
    }

    @Override
    public void setShopperDetail(HostStoreInfo result) {
        this.result = result;
        tvShopName.setText(result.nick);
        StringBuilder sb = new StringBuilder();
        List<String> type_name_list = result.type_name_list;
        // The industry names are reversed in place and joined with "/", with no slash after the
        // last one. For example, [a, b, c] is shown as c/b/a, and an empty list gives an empty
        // string.
        Collections.reverse(type_name_list);
        for (int i = 0; i < type_name_list.size(); i++) {
            if (i == type_name_list.size() - 1) {
                sb.append(type_name_list.get(i));
            } else {
                sb.append(type_name_list.get(i) + "/");
            }
        }
        tvShopIndustry.setText(sb.toString());//商家行业
        // The area is shown only when province, city and area are all non-empty, and they are
        // joined without separators. If any one is empty, a prompt to fill in the address is shown
        // instead.
        if (TextUtils.isEmpty(result.province_name) || TextUtils.isEmpty(result.city_name) || TextUtils.isEmpty(result.area_name)) {
            tvShopAddress.setText("您还没有填写商家地址～");
        } else {
            tvShopAddress.setText(result.province_name + result.city_name + result.area_name);
        }
        tvShopSite.setText(result.address);
        tvShopAccount.setText(result.username);//登录账号
        tvShopPhoneNumber.setText(result.phone);//登录手机号
        tvShopLinkman.setText(result.contact);//联系人
        tvShopPhone.setText(result.contact_phone);//联系人电话
        tvShopLegal.setText(result.corporation);//法人
        tvShopLegalPhone.setText(result.corporation_phone);//法人电话
    }

    /**
     * Runs for EventBus posts tagged updateStoreInfo and reloads the details through initData.
     */
    @Subscriber(tag = "updateStoreInfo")
    public void updateStoreInfo(BooleanEvent event) {
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregisters after super.onDestroy, balancing the register call in initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
