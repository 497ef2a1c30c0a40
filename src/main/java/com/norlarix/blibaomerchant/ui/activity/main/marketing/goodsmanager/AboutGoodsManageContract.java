/*
 * Declares the four roles of the goods screen's model-view-presenter split. The presenter
 * implements both the presenter and listener roles: it receives user actions, calls the model, and
 * gets the model's results back through the listener methods. The model only runs requests, and
 * the view only reflects the state the presenter gives it. Status values are shared by all four
 * roles, and 0 means all statuses.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager;

import com.norlarix.blibaomerchant.entity.GoodsItemInfo;
import com.norlarix.blibaomerchant.entity.ShopCategoryInfo;

import java.util.List;
import java.util.Map;

public interface AboutGoodsManageContract {
    /**
     * Implemented by the activity. Every method here is called by the presenter.
     */
    interface AboutGoodsManageView{
        /**
         * 更新view
         */
        void updateView();

        /**
         * 初始化数据
         */
        void setDatas(List<GoodsItemInfo.DatasBean> list);

        /**
         * 显示加载状态view
         */
        void showLoading(int state);
        /**
         * 传入商户目录类目
         */
        void sendShopCategory(List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean> categoryLists);
        /**
         * 显示授权状态view
         */
        void showLayout(int i);

        /**
         * 授权成功，向页面传入获取到的口碑id。
         */
        void backId(String koubeiId);
        /**
         * 显示dialog
         */
        void showDialog();

        /**
         * 隐藏dialog
         */
        void hideDialog();

        /**
         * 隐藏页面。
         */
        void hideLay();
    }
    /**
     * In onLoad and reLoad, position is the status index chosen in the picker.
     */
    interface AboutGoodsManagePresenter{
        /**
         * 按商品状态查询商品
         */
        void getGoodsInfo(final int shopperId,final int item_status);
        /**
         * 上拉加载更多
         */
        void onLoad(int shopperId, int position);
        /**
         * 重新加载
         */
        void reLoad(int shopperId, int position);
    }
    /**
     * pageIndex starts at 1, and the presenter resets it to 1 for every fresh query.
     */
    interface AboutGoodsManageModel{
        /**
         * 获取商户授权状态及相关数据。
         */
        void getAccreditInfo();

        /**
         * 查询商户的商品信息
         * @param shopperId 商户id
         * @param status 商品状态
         * @param pageIndex 分页下标
         */
        void getGoodsInfo(int shopperId, int status, int pageIndex);
        /**
         * 打开页面时查找商户目录类目，和商品一起查询。
         */
        void queryShopCategory(Map<String,Object> map);
    }
    /**
     * getDataGoodsSuccess echoes the requested page so the presenter can compare it with the page
     * count derived from pageCounts.
     */
    interface AboutGoodsManageListener{
        /**
         * 授权查询信息失败。
         */
        void AccreditInfoFailure(String msg);

        /**
         * 在授权页面，向上接口传入获取到的口碑id。
         */
        void AccreditInfoSuccess(String koubeiId);

        /**
         * 查询商品成功。
         * @param list 商品list
         * @param pageCounts 总共多少条商品
         * @param page 加载更多用于判断
         */
        void getDataGoodsSuccess(List<GoodsItemInfo.DatasBean> list, String pageCounts,int page);

        /**
         * 查询商品失败。
         * @param msg 错误信息
         */
        void getDataGoodsFailure(String msg);
        /**
         * 商户目录类目数据成功。
         */
        void sendShopCategory(List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean> categoryLists);
        /**
         * 商户目录类目数据失败。
         */
        void getShopCategoryFail(String msg);
        /**
         * 授权失败回调
         * @param msg 提示信息
         * @param i 1为店铺不存在，2为其他失败
         */
        void onFailureAccredit(String msg, int i);
    }
}
