/*
 * Shows a report dashboard for either the whole group of shops or one chosen child shop.
 * initBeforeData registers for EventBus events, takes the child-shop list from the
 * KaBusinessActivity host and reads the stored shopper id, and initEvents then loads the group
 * data. getHomeDataDetails sends four independent requests, and each fills only its own TextViews
 * when it answers, so replies may arrive in any order. Shop choices come back as "selectShop" and
 * "allSelectShop" events that change shopperId and shopperName and reload. The same state is
 * handed to every detail and shop-picker screen this fragment opens.
 */
package com.norlarix.blibaomerchant.ui.fragment.KaBusiness;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseFragment;
import com.norlarix.blibaomerchant.entity.CollectMoneyReportInfo;
import com.norlarix.blibaomerchant.entity.HomePagerLeftInfo;
import com.norlarix.blibaomerchant.entity.LoginConsortium;
import com.norlarix.blibaomerchant.entity.SellReportInfo;
import com.norlarix.blibaomerchant.ui.activity.KaBusiness.KaBusinessActivity;
import com.norlarix.blibaomerchant.ui.activity.KaBusiness.KaGoodsReportActivity;
import com.norlarix.blibaomerchant.ui.activity.KaBusiness.KaSalesReportActivity;
import com.norlarix.blibaomerchant.ui.activity.KaBusiness.SelectShopActivity;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class KaReportFragment extends BaseFragment {
    /**
     * Host activity, cast without a check, so the fragment must be attached to a
     * KaBusinessActivity.
     */
    private KaBusinessActivity activity;
    /**
     * Child shops from the host, forwarded as a parcelable list to every screen opened here.
     */
    private ArrayList<LoginConsortium.DataBean.ListChildShopBean> childShop;
    /**
     * Shop the requests and signature are built for. It starts as the stored "id" and is replaced
     * by each shop-selection event.
     */
    private int shopperId;
    /**
     * Null in all-shop mode; only a "selectShop" event leaves a name here.
     */
    private String shopperName;

    @BindView(R.id.tv_today_earning)
    TextView tv_today_earning;
    @BindView(R.id.tv_month_earning)
    TextView tv_month_earning;
    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;
    @BindView(R.id.tv_new_member)
    TextView tv_new_member;
    @BindView(R.id.tv_date_sales_report)
    TextView tv_date_sales_report;
    @BindView(R.id.tv_date_goods_statistics)
    TextView tv_date_goods_statistics;
    @BindView(R.id.tv_sales_total_price)
    TextView tv_sales_total_price;
    @BindView(R.id.tv_sales_total_number)
    TextView tv_sales_total_number;
    @BindView(R.id.tv_goods_total_price)
    TextView tv_goods_total_price;
    @BindView(R.id.tv_goods_total_number)
    TextView tv_goods_total_number;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.ll_select_shop)
    LinearLayout ll_select_shop;
    /**
     * Signature from the latest reload, recomputed each time because it depends on shopperId.
     */
    private String sign;

    @Override
    protected View setMainLayout(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.fragment_ka_report, null);
    }

    @Override
    protected void initBeforeData() {
        // Registration here is paired with unregistering in onDestroy.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getActivity().getWindow().getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            ll_select_shop.setPadding(0, ScreenUtils.getStatusHeight(getActivity()), 0, 0);
        }
        activity = (KaBusinessActivity)getActivity();
        childShop = activity.getChildShop();
        shopperId = SpUtil.getInt("id");
        // All-shop mode is the starting state: fixed label, and both date labels taken from
        // DateUtil.getDays().
        tv_shop_name.setText("全部门店");
        tv_date_sales_report.setText(DateUtil.getDays());
        tv_date_goods_statistics.setText(DateUtil.getDays());
    }

    @Override
    protected void initEvents() {
        // First load uses the "coalition" scope, the same one shopAllSelect uses.
        getHomeDataDetails("coalition");
    }

    @OnClick({R.id.ll_salse_report,R.id.ll_goods_statistics,R.id.tv_shop_name})
    public void click(View view){
        switch (view.getId()){
            case R.id.ll_salse_report:
                openActivitys(KaSalesReportActivity.class);
                break;
            case R.id.ll_goods_statistics:
                openActivitys(KaGoodsReportActivity.class);
                break;
            case R.id.tv_shop_name:
                openActivitys(SelectShopActivity.class);
                break;

        }
    }

    /**
     * Every target screen gets the same three extras: shopperName (null in all-shop mode),
     * shopperId and the childShop list.
     */
    private void openActivitys(Class activity){
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra("shopperName", shopperName);
        intent.putExtra("shopperId", shopperId);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("childShop", childShop);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void getHomeDataDetails(String shopType) {
        // The signature is an MD5.md5crypt digest over the key string, the current shopperId and
        // the secret string, shared by all four requests below.
        sign = MD5.md5crypt("APP_KEY_PLACEHOLDER" + shopperId + "APP_SECRET_PLACEHOLDER");
        // time 0 and time 2 pick date ranges through DateUtil.dateResult (index 0 start, index 1
        // end). The same number is sent as "type" and later decides which labels the reply fills.
        getSalesVolume(shopperId, sign, DateUtil.dateResult(0).get(0), DateUtil.dateResult(0).get(1),
                0, shopType);
        getSalesVolume(shopperId, sign, DateUtil.dateResult(2).get(0), DateUtil.dateResult(2).get(1),
                2, shopType);
        // Collect-money totals use type "D" over the same range as the time-0 statistics.
        staffCollectMoney(shopperId, sign, DateUtil.dateResult(0).get(0), DateUtil.dateResult(0).get(1), "D", shopType);
        // Goods totals ask for sortType 1 and productType 1, first page with 10 rows, over the
        // time-0 range. Only the summary totals are shown.
        getSalesReport(shopperId, sign, DateUtil.dateResult(0).get(0), DateUtil.dateResult(0).get(1),
                1, 1, 1, 10, shopType);
    }

    private void getSalesReport(int shopperId, String sign, String startdate, String enddate,
                                int sortType, int productType, int pageNo, int pageSize, String shopType) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", shopperId);
        params.put("sign", sign);
        params.put("startDate", startdate);
        params.put("endDate", enddate);
        params.put("sortType", sortType);
        params.put("productType", productType);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("shopType", shopType);
        addSubscription(ApiManager.getMemberServiceInstance().getSalesReport(params), new SubscriberCallBack<SellReportInfo>() {
            @Override
            protected void onSuccess(SellReportInfo jsonObject) {
                // Only a successful flag updates the goods labels. An unsuccessful reply or a
                // failure leaves them as they were and shows no message.
                if (jsonObject.isSuccess()) {
                    SellReportInfo.ResultBean.SalesBean sales = jsonObject.getResult().getSales();
                    tv_goods_total_price.setText(sales.getProductMoney());
                    tv_goods_total_number.setText(sales.getProductCounts());
                }
            }

            @Override
            protected void onFailure(String message) {
            }

            @Override
            protected void onFinish() {
            }
        });
    }
    private void staffCollectMoney(int shopperId, String sign,
                                   String startdate, String enddate, String shopping, String shopType) {
        Map<String, Object> param = new HashMap<>();
        param.put("shopperId", shopperId);
        param.put("sign", sign);
        param.put("startDate", startdate);
        param.put("endDate", enddate);
        param.put("type", shopping);
        param.put("shopType", shopType);
        addSubscription(ApiManager.getMemberServiceInstance().getMemberReportStatic(param), new SubscriberCallBack<CollectMoneyReportInfo>() {

            @Override
            protected void onSuccess(CollectMoneyReportInfo collectMoneyReportInfo) {
                if (collectMoneyReportInfo.isSuccess()) {
                    tv_sales_total_price.setText(String.valueOf(collectMoneyReportInfo.getResult().getSaleStatic().getOrderMoney()));
                    tv_sales_total_number.setText(String.valueOf(collectMoneyReportInfo.getResult().getSaleStatic().getOrderCounts()));
                } else {
                    // An unsuccessful reply is routed through onFailure so the server's msg is
                    // shown as a toast.
                    onFailure(collectMoneyReportInfo.getMsg());
                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    private void getSalesVolume(int shopperId, String sign, String startdate, String enddate,
                                final int time, String shopType) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", shopperId);
        params.put("sign", sign);
        params.put("startDate", startdate);
        params.put("endDate", enddate);
        params.put("type", time);
        params.put("shopType", shopType);
        addSubscription(ApiManager.getMemberServiceInstance().getStatistics(params), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String jsonObject) {
                try {
                    JSONObject json = new JSONObject(jsonObject);
                    if (json.optBoolean("success")) {
                        HomePagerLeftInfo homeInfo = JSON.parseObject(json.getString("result"), HomePagerLeftInfo.class);
                        // time 0 fills only today's earnings; time 2 fills the month's earnings,
                        // order count and new-member count. Any other value updates nothing.
                        if (time == 0) {
                            tv_today_earning.setText(String.valueOf(homeInfo.getOrderMoney()));
                        }else if (time == 2){
                            tv_month_earning.setText(String.valueOf(homeInfo.getOrderMoney()));
                            tv_order_amount.setText(String.valueOf(homeInfo.getOrderCounts()));
                            tv_new_member.setText(String.valueOf(homeInfo.getIncreaseMember()));
                        }
                    } else {
                        // If "msg" is absent, getString throws JSONException, so the catch below
                        // shows the parse-error text instead.
                        onFailure(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    onFailure("数据解析异常!");
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
            }

            @Override
            protected void onFinish() {

            }
        });

    }

    /**
     * Switches to single-shop scope: takes the chosen shop's id and name, shows the name and
     * reloads with "shop". A null event is ignored.
     */
    @Subscriber(tag = "selectShop")
    public void shopSelect(LoginConsortium.DataBean.ListChildShopBean shop){
        if (shop != null){
            shopperName = shop.getShopperName();
            shopperId = shop.getShopperId();
            tv_shop_name.setText(shopperName);
            getHomeDataDetails("shop");
        }
    }
    /**
     * Returns to group scope: the id comes from the event's shop, the fixed label is shown, and
     * shopperName is cleared so opened screens receive null. Then everything reloads with
     * "coalition".
     */
    @Subscriber(tag = "allSelectShop")
    public void shopAllSelect(LoginConsortium.DataBean.ListChildShopBean shop){
        if (shop != null){
            shopperId = shop.getShopperId();
            shopperName = shop.getShopperName();
            tv_shop_name.setText("全部门店");
            shopperName=null;
            getHomeDataDetails("coalition");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
