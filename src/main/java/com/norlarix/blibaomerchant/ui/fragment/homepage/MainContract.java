/*
 * Groups the home page's MVP contract into four interfaces. InitView is what the screen can show,
 * InitPresenter is what the screen can ask for, InitModel starts the network loads, and
 * InitListener receives the outcomes of those loads. Several InitListener methods pair with an
 * InitView method, such as loadNewOrder with upNewOrderData and loadCouponData with upCouponData.
 * The paired methods split each load into a data case and an empty or failure case.
 */
package com.norlarix.blibaomerchant.ui.fragment.homepage;

import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import com.norlarix.blibaomerchant.entity.HomePagerLeftInfo;
import com.norlarix.blibaomerchant.entity.KoubeiOrderResult;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.entity.main.BusinessData;
import com.norlarix.blibaomerchant.entity.main.HomeData;
import com.norlarix.blibaomerchant.entity.main.MainNewOrder;

import java.util.ArrayList;

public interface MainContract {

    interface InitView {

        void initListView(ArrayList<HomeData> datas);

        void showLoading();

        void hideLoading();

        void findSystemGroupIsExist(boolean isExist);

        /**
         * 显示特殊入口
         *
         */
        void showSpecEntrance(int type);

        void updateView();

        void onCompleted();

        void upNewOrderData(MainNewOrder data);

        void noNewOrder();

        void upCouponData(CouponsReportInfo couponLeftInfo);

        void noCoupon();

        void yesterdayData(HomePagerLeftInfo homePagerLeftInfo);

        void upTodayData(HomePagerLeftInfo homePagerLeftInfo);

        void noSalesVolume();

        void upBusinessData(BusinessData.DataBean data);

        void upKoubeiOrderResult(KoubeiOrderResult orderResult);

        /**
         * An overload of findSystemGroupIsExist that adds a jsyFlag beside the status.
         */
        void findSystemGroupIsExist(boolean status, int jsyFlag);
    }

    /**
     * Requests the screen can make; getShopDetail takes its own callback instead of going through
     * the listener.
     */
    interface InitPresenter {

        void reload();
        void findIsOpenJisuyunlLoan();
        void updateData();

        void getShopDetail(ICallback<ShopDetail> callback);
    }

    /**
     * Each load reports its result asynchronously through InitListener; the exception is
     * getShopDetail, which answers only through the given callback.
     */
    interface InitModel {

        void getShopDetail(ICallback<ShopDetail> callback);

        /**
         * 获取主页icon
         *
         */
        void getMainicon(String shopperPId, String machineId);

        /**
         * 获取今日单量
         *
         */
        void getOrderData(int shopperId, long machineId);

        /**
         * 获取昨日今日营业额
         *
         */
        void getSalesVolume(int shopperId, String startTime, String endTime, String userCode, int type);

        /**
         * 获取优惠券统计
         *
         */
        void getCoupon(int shopperId, String startTime, String endTime, String userCode, String machineId);
    }

    /**
     * In MainModel, a request that fails or returns success=false ends in the matching no* method
     * or in onFailure, never in a load* method.
     */
    interface InitListener {

        void loadNewOrder(MainNewOrder data);

        void noNewOrder();

        void loadCouponData(CouponsReportInfo data);

        void noCoupon();

        void loadTodayData(HomePagerLeftInfo homePagerLeftInfo);

        /**
         * Carries the server's msg or a local parse-error text, depending on how the sales request
         * failed.
         */
        void noSalesVolume(String msg);

        void loadYesterDayData(HomePagerLeftInfo homePagerLeftInfo);

        void koubeiOrderResult(KoubeiOrderResult orderResult);

        /**
         * Used only by the Koubei order query, for both network errors and unsuccessful replies.
         */
        void onFailure(String msg);
    }
}
