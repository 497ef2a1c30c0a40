/*
 * Presenter of the home page. initData labels the three row objects and asks MainModel for the
 * newest order, the sales of two day ranges and the coupon curve. The model answers through the
 * InitListener methods, which fill tradeRow, businessRow and couponRow in place, call
 * view.updateView and then hand the raw reply to the view. The rows reach the view once, on the
 * first getShopDetail. That shop detail answer then starts the loan check and the business data
 * request. Other requests go straight through ServiceFactory or ApiManager, and their answers go
 * to view.
 */
package com.norlarix.blibaomerchant.ui.fragment.homepage;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.service.HostServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import com.norlarix.blibaomerchant.entity.HomePagerLeftInfo;
import com.norlarix.blibaomerchant.entity.KoubeiOrderResult;
import com.norlarix.blibaomerchant.entity.ShopConfig;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.entity.main.BusinessData;
import com.norlarix.blibaomerchant.entity.main.CouponBean;
import com.norlarix.blibaomerchant.entity.main.HomeData;
import com.norlarix.blibaomerchant.entity.main.MainNewOrder;
import com.norlarix.blibaomerchant.entity.main.OperateAnnBean;
import com.norlarix.blibaomerchant.entity.main.TradeOrderBean;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页: the trade, business and coupon rows below the grid. The rows are handed to the view once
 * (initListView) and then filled in place as MainModel answers (updateView).
 */
public class MainPresenterImpl extends BasePresenter<MainContract.InitView, MainModel> implements MainContract.InitPresenter, MainContract.InitListener {

    /**
     * Bit of the grid flag that shows 贷款 (MainFragment_v2 uses 1 << 1 for 微商城, 1 << 2 for 团购).
     */
    public static final int FLAG_LOAN = 1;

    /**
     * The three row objects are final and never replaced, so the list passed to initListView keeps
     * showing later updates.
     */
    private final TradeOrderBean tradeRow = new TradeOrderBean();
    private final OperateAnnBean businessRow = new OperateAnnBean();
    private final CouponBean couponRow = new CouponBean();
    /**
     * The latest replies for the two day ranges. Either one may still be null while the other is
     * already shown.
     */
    private HomePagerLeftInfo today;
    private HomePagerLeftInfo yesterday;
    /**
     * Guards showRows so that initListView runs at most once per presenter.
     */
    private boolean rowsShown;

    public MainPresenterImpl(MainContract.InitView view) {
        attachView(view);
    }

    @Override
    protected MainModel createModel() {
        return new MainModel(this);
    }

    @Override
    protected void initData() {
        tradeRow.setType(1);
        tradeRow.setTitle("最新交易");
        tradeRow.setHeadPortrait(R.mipmap.electronic_payment);
        businessRow.setType(1);
        businessRow.setTitle("营业数据");
        couponRow.setType(1);
        couponRow.setTitle("优惠券统计");
        // Answers that arrive before showRows still write into the row objects, which initListView
        // shows later.
        updateData();
    }

    /**
     * The rows go to the view once its views exist (the view asks for the shop detail from
     * onResume); later answers fill the same row objects.
     */
    private void showRows() {
        if (rowsShown) {
            return;
        }
        rowsShown = true;
        ArrayList<HomeData> rows = new ArrayList<>();
        rows.add(tradeRow);
        rows.add(businessRow);
        rows.add(couponRow);
        // The same row instances are handed over, so updateView can show later changes without a
        // new list.
        view.initListView(rows);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The model is detached only if it exists.
        if (model != null) {
            model.detachModel();
        }
    }

    private static String sign(int shopperId) {
        // The signature is the MD5 of the shop id placed between a fixed prefix and suffix, so it
        // changes only when shopperId changes.
        return MD5.md5crypt("SIGN_PREFIX_PLACEHOLDER" + shopperId + "SIGN_SUFFIX_PLACEHOLDER");
    }

    @Override
    public void reload() {
        // reload repeats the model requests and the business data request, then calls onCompleted
        // as soon as they are started.
        updateData();
        getBusinessData(SpUtil.getInt("shopperId"));
        view.onCompleted();
    }

    @Override
    public void updateData() {
        int shopperId = SpUtil.getInt("shopperId");
        String sign = sign(shopperId);
        // Offsets 0 and -1 each give a range, with item 0 as its start and item 1 as its end.
        List<String> todayRange = DateUtil.dateResult(0);
        List<String> yesterdayRange = DateUtil.dateResult(-1);
        model.getOrderData(shopperId, SpUtil.getLong("machineId"));
        // The last argument, 0 or 1, is what tells apart two requests that are otherwise
        // identical.
        model.getSalesVolume(shopperId, sign, todayRange.get(0), todayRange.get(1), 0);
        model.getSalesVolume(shopperId, sign, yesterdayRange.get(0), yesterdayRange.get(1), 1);
        // "D" is the same range type the coupon report sends for its initial range.
        model.getCoupon(shopperId, sign, todayRange.get(0), todayRange.get(1), "D");
    }

    /**
     * 营业数据: uploaded, not uploaded and exception order counts of today.
     */
    private void getBusinessData(int shopperId) {
        addSubscription(ApiManager.getSyncInstance().getQueryBusinessData(shopperId, DateUtil.getInTheDay()), new SubscriberCallBack<BusinessData>() {
            @Override
            protected void onSuccess(BusinessData data) {
                // The answer is dropped if the view is gone, the reply reports failure or it has
                // no data. Failures are ignored as well.
                if (view != null && data != null && data.isSuccess() && data.getData() != null) {
                    view.upBusinessData(data.getData());
                }
            }

            @Override
            protected void onFailure(String msg) {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void findIsOpenJisuyunlLoan() {
        ServiceFactory.findApiService(HostServiceApi.class).findIsOpenJisuyunlLoan(TokenUtils.parseMap2Body(new ParamsMap<String, Object>()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<ShopConfig>>() {
                    @Override
                    public void onSuccess(List<ShopConfig> configs) {
                        // The first config whose prop_value is "1" shows the loan entry and stops
                        // the loop. If none matches, nothing is shown or hidden.
                        if (configs == null || view == null) {
                            return;
                        }
                        for (ShopConfig config : configs) {
                            if ("1".equals(config.getProp_value())) {
                                view.showSpecEntrance(FLAG_LOAN);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                });
    }

    @Override
    public void getShopDetail(final ICallback<ShopDetail> callback) {
        showRows();
        // The loan entry and the business card's data are asked for once the view has applied the
        // shop's own entries to the list's headers (the card drops an answer that comes before it).
        model.getShopDetail(new ICallback<ShopDetail>() {
            @Override
            public void callback(ShopDetail detail) {
                callback.callback(detail);
                findIsOpenJisuyunlLoan();
                getBusinessData(SpUtil.getInt("shopperId"));
            }
        });
    }

    public void getKoubeiOrderResult(int pageNo, int statusCode, String kbItemId) {
        model.getKoubeiOrderResult(pageNo, statusCode, kbItemId);
    }

    /**
     * 查看该商户是否有系统分组 (answer stored per shop).
     */
    public void findSystemGroupState() {
        // shopperId is read when the request starts and passed back with the answer, so the stored
        // answer is tied to the shop that was current at that moment.
        final int shopperId = SpUtil.getInt("shopperId");
        findSystemGroup(new ICallback<Boolean>() {
            @Override
            public void callback(Boolean exist) {
                view.findSystemGroupIsExist(exist, shopperId);
            }
        });
    }

    /**
     * 菜单模板 tile: the view opens the templates or the unlock dialog.
     */
    public void findSystemGroupIsExist() {
        // The loading shown here is hidden either in the callback or in onFailed of
        // findSystemGroup.
        view.showLoading();
        findSystemGroup(new ICallback<Boolean>() {
            @Override
            public void callback(Boolean exist) {
                view.hideLoading();
                view.findSystemGroupIsExist(exist);
            }
        });
    }

    private void findSystemGroup(final ICallback<Boolean> callback) {
        ServiceFactory.findApiService(GoodsServiceApi.class).findSystemGroupIsExist(TokenUtils.parseMap2Body(new ParamsMap<String, Object>()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean exist) {
                        // A null answer counts as false, so the callback never receives null.
                        callback.callback(exist != null && exist);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // On failure no callback runs, so the loading is hidden here instead and
                        // the message is shown as a toast.
                        view.hideLoading();
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private void showBusinessRow() {
        // The business row's date and time are the moment the reply is handled, not a time from
        // the server.
        Date now = new Date();
        businessRow.setDay(new SimpleDateFormat("MM-dd", Locale.CHINA).format(now));
        businessRow.setHours(new SimpleDateFormat("HH:mm", Locale.CHINA).format(now));
        if (today != null) {
            // Only the lines whose reply has arrived are written, so the row may show today's line
            // before yesterday's, or the reverse.
            businessRow.setSpecific("今日营业额 " + today.getOrderMoney() + " 元，共 " + today.getOrderCounts() + " 笔");
        }
        if (yesterday != null) {
            businessRow.setRanking("昨日营业额 " + yesterday.getOrderMoney() + " 元");
        }
        view.updateView();
    }

    @Override
    public void loadNewOrder(MainNewOrder data) {
        MainNewOrder.DataBean order = data.getData();
        if (order != null) {
            // Date reads orderDate as epoch milliseconds, so a value of 0 formats as 01-01 and
            // 08:00 on a device set to UTC+8.
            Date date = new Date(order.getOrderDate());
            tradeRow.setDay(new SimpleDateFormat("MM-dd", Locale.CHINA).format(date));
            tradeRow.setHours(new SimpleDateFormat("HH:mm", Locale.CHINA).format(date));
            // The amount is shown as received, prefixed with ¥, with no rounding done here.
            tradeRow.setAmount("¥" + order.getReceiptAmount());
            tradeRow.setSuccessfulDeal(order.getPayModelDscript());
            view.updateView();
        }
        // The raw reply goes to the view even when its data is null. The trade row is updated
        // first, but only when there is an order.
        view.upNewOrderData(data);
    }

    @Override
    public void noNewOrder() {
        view.noNewOrder();
    }

    @Override
    public void loadCouponData(CouponsReportInfo data) {
        Date now = new Date();
        couponRow.setDay(new SimpleDateFormat("MM-dd", Locale.CHINA).format(now));
        couponRow.setHours(new SimpleDateFormat("HH:mm", Locale.CHINA).format(now));
        // Only the first result's curve is attached to the coupon row. With no results, the row
        // keeps its previous curve but still gets a new time.
        if (data.getData() != null && data.getData().getResult_data() != null && !data.getData().getResult_data().isEmpty()) {
            couponRow.setBean(data.getData().getResult_data().get(0).getCurveData());
        }
        view.updateView();
        view.upCouponData(data);
    }

    @Override
    public void noCoupon() {
        view.noCoupon();
    }

    @Override
    public void loadTodayData(HomePagerLeftInfo info) {
        today = info;
        showBusinessRow();
        view.upTodayData(info);
    }

    @Override
    public void noSalesVolume(String msg) {
        view.noSalesVolume();
    }

    @Override
    public void loadYesterDayData(HomePagerLeftInfo info) {
        yesterday = info;
        showBusinessRow();
        view.yesterdayData(info);
    }

    @Override
    public void koubeiOrderResult(KoubeiOrderResult orderResult) {
        view.upKoubeiOrderResult(orderResult);
    }

    @Override
    public void onFailure(String msg) {
        // A model failure only raises a toast; no row is changed.
        ToastUtil.showShort(msg);
    }
}
