/*
 * Loads, shows and toggles the shop's scan-to-order settings for a settings screen. getDatas
 * builds the ten setting rows and fills their values from the cached shop detail;
 * findAppScanConfig fetches the same ten properties from the server, merges them into that cached
 * object and passes the values to the view; updateShopConfig flips one setting on the server and,
 * on success, updates the row, the view and the local copies. The ten codes appear in one fixed
 * order in getDatas, getStatus and findAppScanConfig, and the index-based copy in getDatas relies
 * on that order matching.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode;

import com.norlarix.blibaomerchant.adapter.ScanCodeSettingAdapter;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.HostServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.ShopConfig;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.ui.fragment.homepage.MainModel;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanSettingPresenter extends BasePresenter<ScanSettingContract.IView, MainModel> implements ScanSettingContract.IPresenter {


    public ScanSettingPresenter(ScanSettingContract.IView view) {
        attachView(view);
    }

    @Override
    protected MainModel createModel() {
        // The model gets null; the requests in this class go through HostServiceApi directly
        // instead of the model.
        return new MainModel(null);
    }

    /**
     * Returns the ten values in the same order as the rows in getDatas, e.g. index 2 is
     * CTR_CLOUD_PRINT and index 9 is IS_REPEAT_GOODS. A new setting has to take the same position
     * here, in getDatas and in findAppScanConfig.
     */
    private int[] getStatus(ShopDetail shopDetail) {
        return new int[]{
                shopDetail.getCTR_SWEEP_FIRST_PAYMENT(), shopDetail.getCTR_APP_RECEIVE_SWEEPORDER(),
                shopDetail.getCTR_CLOUD_PRINT(), shopDetail.getCTR_SWEEP_AUTO_ACCEPT_ORDER(),
                shopDetail.getCTR_ONLINE_NEED_HEXIAO(), shopDetail.getCTR_SWEEP_VUE_MODE(),
                shopDetail.getCTR_ONLINE_ORDER(),
                shopDetail.getIS_OPEN_DESKMATE_SINGLEPIONT(),
                shopDetail.getCTR_ONLINE_PRE_ORDER(),
                shopDetail.getIS_REPEAT_GOODS()
        };
    }

    public List<ScanCodeSettingAdapter.CodingSettingBean> getDatas() {
        ShopDetail shopDetail = (ShopDetail) ACacheUtils.getInstance().getObject("SHOP_DETAIL");
        // 5 is only the initial capacity; the list grows to hold the ten rows added below.
        List<ScanCodeSettingAdapter.CodingSettingBean> beans = new ArrayList<>(5);
        beans.add(new ScanCodeSettingAdapter.CodingSettingBean("扫码下单先付款", "启用后，客户付款后才下单到后厨，防止逃单", "CTR_SWEEP_FIRST_PAYMENT"));
        beans.add(new ScanCodeSettingAdapter.CodingSettingBean("商家APP承接扫码下单", "启用后，APP接单里可以看到扫码点餐对应的订单", "CTR_APP_RECEIVE_SWEEPORDER"));
        beans.add(new ScanCodeSettingAdapter.CodingSettingBean("云打印(云端自动接单)", "启用后，配置对应的云打印机可自动接单打印小票", "CTR_CLOUD_PRINT"));
        beans.add(new ScanCodeSettingAdapter.CodingSettingBean("在线(扫码)订单自动接单", "启用后，APP自动接单并打印小票", "CTR_SWEEP_AUTO_ACCEPT_ORDER"));
        beans.add(new ScanCodeSettingAdapter.CodingSettingBean("网络订单需要核销", "启用后，网络订单手动核销", "CTR_ONLINE_NEED_HEXIAO"));
        beans.add(new ScanCodeSettingAdapter.CodingSettingBean("启用VUE版本", "建议开启新版本", "CTR_SWEEP_VUE_MODE"));
        beans.add(new ScanCodeSettingAdapter.CodingSettingBean("支持在线订单", "开启后，扫门店码可将商品加入购物车或下单", "CTR_ONLINE_ORDER"));
        beans.add(new ScanCodeSettingAdapter.CodingSettingBean("开启扫码点餐先付后吃同桌单点", "开启后，同一桌台，顾客各自点各自的菜品", "IS_OPEN_DESKMATE_SINGLEPIONT"));
        beans.add(new ScanCodeSettingAdapter.CodingSettingBean("开启预点单自提", "开启后，顾客预点单后需要自己到店里取餐", "CTR_ONLINE_PRE_ORDER"));
        beans.add(new ScanCodeSettingAdapter.CodingSettingBean("开启重复点餐提醒（同一订单)", "开启后，顾客同一个菜品重复点时，会提示购物车已有这个菜", "IS_REPEAT_GOODS"));

        // Without a cached detail the rows keep the status their constructor gives them. With one,
        // row i gets status[i]; the loop runs over status.length, so the status array must never
        // be longer than the row list.
        if (shopDetail != null) {
            int[] status = getStatus(shopDetail);
            int len = status.length;
            for (int i = 0; i < len; i++) {
                beans.get(i).status = status[i];
            }
        }
        return beans;
    }

    /**
     * 修改扫码点餐配置
     *
     * @param bean
     */
    public void updateShopConfig(ScanCodeSettingAdapter.CodingSettingBean bean) {
        // code is both the server property name and the key pudateCache matches on, so it must be
        // one of the ten names used above.
        String code = bean.code;
        // Target value: 1 becomes 0 and any other value, including 0, becomes 1. The row itself is
        // changed only after the server accepts the request.
        int status = 1 == bean.status ? 0 : 1;
        view.showLoading();
        // The body sent is {"prop_infos":[{"prop_name":code,"prop_value":status}]}, one property
        // per request, converted by TokenUtils.parseMap2Body.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> dataMap = new HashMap<>(4);
        dataMap.put("prop_name", code);
        dataMap.put("prop_value", status);
        List<Map<String, Object>> list = new ArrayList<>(1);
        list.add(dataMap);
        params.put("prop_infos", list);
        HostServiceApi serviceApi = ServiceFactory.findApiService(HostServiceApi.class);
        serviceApi.updateShopConfig(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Runs on the main thread because of observeOn; when the view is null,
                        // every update here is skipped, including the local cache write.
                        if (view != null) {
                            view.hideLoading();
                            bean.status = status;
                            view.updateStatus(bean);
                            pudateCache(code, status);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.hideLoading();
                            view.onFailure(msg);
                        }
                    }
                });
    }

    /**
     * With no cached SHOP_DETAIL, only the SpUtil mirror is written. Only CTR_CLOUD_PRINT and CTR_SWEEP_AUTO_ACCEPT_ORDER are also
     * mirrored to SpUtil, as booleans where status == 1 means true. An unknown code changes
     * nothing.
     */
    private void pudateCache(String code, int status) {
        ShopDetail shopDetail = (ShopDetail) ACacheUtils.getInstance().getObject("SHOP_DETAIL");
        if (shopDetail == null) {
            shopDetail = new ShopDetail();
        }
        if ("CTR_CLOUD_PRINT".equals(code)) {//云打印
            SpUtil.putBoolean("CTR_CLOUD_PRINT", status == 1);
            shopDetail.setCTR_CLOUD_PRINT(status);
        } else if ("CTR_SWEEP_AUTO_ACCEPT_ORDER".equals(code)) {//在线(扫码)订单自动接单
            SpUtil.putBoolean("CTR_SWEEP_AUTO_ACCEPT_ORDER", status == 1);
            shopDetail.setCTR_SWEEP_AUTO_ACCEPT_ORDER(status);
        } else if ("CTR_SWEEP_FIRST_PAYMENT".equals(code)) {//扫码下单先付款
            shopDetail.setCTR_SWEEP_FIRST_PAYMENT(status);
        } else if ("CTR_APP_RECEIVE_SWEEPORDER".equals(code)) {//商家APP承接扫码下单
            shopDetail.setCTR_APP_RECEIVE_SWEEPORDER(status);
        } else if ("CTR_ONLINE_NEED_HEXIAO".equals(code)) {//网络订单需要核销
            shopDetail.setCTR_ONLINE_NEED_HEXIAO(status);
        } else if ("CTR_SWEEP_VUE_MODE".equals(code)) {//启用VUE 版本
            shopDetail.setCTR_SWEEP_VUE_MODE(status);
        } else if ("CTR_ONLINE_ORDER".equals(code)) {//支持在线订单
            shopDetail.setCTR_ONLINE_ORDER(status);
        } else if ("IS_OPEN_DESKMATE_SINGLEPIONT".equals(code)) {//开启扫码点餐先付后吃同桌单点
            shopDetail.setIS_OPEN_DESKMATE_SINGLEPIONT(status);
        } else if ("CTR_ONLINE_PRE_ORDER".equals(code)) {//开启预点单自提
            shopDetail.setCTR_ONLINE_PRE_ORDER(status);
        } else if ("IS_REPEAT_GOODS".equals(code)) {//开启重复点餐提醒（同一订单)
            shopDetail.setIS_REPEAT_GOODS(status);
        }
    }

    /**
     * Refreshes all ten settings from the server; unlike updateShopConfig it shows no loading
     * indicator.
     */
    public void findAppScanConfig() {
        Map<String, Object> map = new HashMap<>();
        int shopperId = SpUtil.getInt("shopperPId");
        long machineId = SpUtil.getLong("machineId");
        map.put("shopperId", shopperId);
        map.put("machineId", machineId);
        // The request asks for exactly the ten properties that getStatus reads, listed in the same
        // order.
        List<String> propName = new ArrayList<>();
        propName.add("CTR_SWEEP_FIRST_PAYMENT");
        propName.add("CTR_APP_RECEIVE_SWEEPORDER");
        propName.add("CTR_CLOUD_PRINT");
        propName.add("CTR_SWEEP_AUTO_ACCEPT_ORDER");
        propName.add("CTR_ONLINE_NEED_HEXIAO");
        propName.add("CTR_SWEEP_VUE_MODE");
        propName.add("CTR_ONLINE_ORDER");
        propName.add("IS_OPEN_DESKMATE_SINGLEPIONT");
        propName.add("CTR_ONLINE_PRE_ORDER");
        propName.add("IS_REPEAT_GOODS");
        map.put("prop_name", propName);
        HostServiceApi serviceApi = ServiceFactory.findApiService(HostServiceApi.class);
        serviceApi.findAppScanConfig(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<ShopConfig>>() {
                    @Override
                    public void onSuccess(List<ShopConfig> shopConfigs) {
                        // When no detail is cached, a new one is saved under "SHOP_DETAIL" before
                        // the server values are parsed into it; the view then receives the ten
                        // values in getStatus order.
                        ShopDetail shopDetail = (ShopDetail) ACacheUtils.getInstance().getObject("SHOP_DETAIL");
                        if (shopDetail == null) {
                            shopDetail = new ShopDetail();
                            ACacheUtils.getInstance().saveObject("SHOP_DETAIL", shopDetail);
                        }
                        shopDetail.parseData(shopConfigs);
                        int[] status = getStatus(shopDetail);
                        view.callbackOfStatus(status);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // A failure only reports the message; the cached detail is left as it was.
                        if (view != null) {
                            view.onFailure(msg);
                        }
                    }
                });
    }
}
