/*
 * Controls the goods screen's flow and paging. On init it hands the view its goods list, then
 * queries categories and authorization, and a successful authorization starts page 1 of all
 * statuses. pageIndex, pageNumber and operation together decide whether a result replaces the
 * list, is appended, or ends paging. Results change goodsList in place and then call updateView,
 * because the view's adapter holds that same list.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager;

import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.GoodsItemInfo;
import com.norlarix.blibaomerchant.entity.ShopCategoryInfo;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AboutGoodsManagePresenterImpl extends BasePresenter<AboutGoodsManageContract.AboutGoodsManageView, AboutGoodsManageModelImpl> implements AboutGoodsManageContract.AboutGoodsManageListener, AboutGoodsManageContract.AboutGoodsManagePresenter {
    private int pageIndex = 1;//分页下标
    /**
     * Set to -1 once a first page is shown. A result that arrives while it is -1 clears the list
     * and shows the empty state.
     */
    private int operation = 1;//分页操作（1正常查询，2加载更多）
    /**
     * Derived from the total count in getDataGoodsSuccess. Until the first result it is 0, so
     * onLoad reports no more data.
     */
    private int pageNumber;//共几页
    /**
     * Must be changed in place, because the view keeps this exact instance.
     */
    private List<GoodsItemInfo.DatasBean> goodsList = new ArrayList<>();//商品列表
    public AboutGoodsManagePresenterImpl(AboutGoodsManageContract.AboutGoodsManageView aboutGoodsManageView) {
        attachView(aboutGoodsManageView);
    }

    @Override
    protected AboutGoodsManageModelImpl createModel() {
        return new AboutGoodsManageModelImpl(this);
    }

    @Override
    protected void initData() {
        view.setDatas(goodsList);
        queryShopCategory();//此处查询商户可用的目录类目
        checkAccreditInfo();//查询授权数据

    }
     private void queryShopCategory() {
        HashMap<String, Object> map = new HashMap<>();
        model.queryShopCategory(map);
    }
    /**
     * 查询授权数据
     */
    private void checkAccreditInfo() {
        view.showLoading(1);
        model.getAccreditInfo();
    }

    @Override
    public void AccreditInfoSuccess(String koubeiId) {
        view.backId(koubeiId);
        view.showLoading(1);
        // Always starts with status 0 after authorization, whatever status the picker shows.
        getGoodsInfo(SpUtil.getInt("shopperId"),0);//0代表查询全部商品状态
    }

    @Override
    public void getGoodsInfo(int shopperId, int item_status) {
        // Paging resets before the request so that the result is treated as a replacement.
        pageIndex = 1;
        view.showLoading(1);
        operation = 1;
        model.getGoodsInfo(shopperId,item_status,pageIndex);
    }

    @Override
    public void AccreditInfoFailure(String msg) {
        ToastUtil.showShort(msg);
        // A failed authorization request hides the add button and shows state 3.
        view.hideLay();
    }

    @Override
    public void getDataGoodsSuccess(List<GoodsItemInfo.DatasBean> list, String pageCounts,int page) {
        view.hideDialog();
        // An empty or zero total clears the list and shows state 5.
        if (pageCounts.equals("") || Integer.parseInt(pageCounts) == 0) {
            goodsList.clear();
            view.updateView();
            ToastUtil.showShort("暂无数据~");
            view.showLoading(5);
        }else {
            // Rounds up. 23 items give 23 / 10 = 2 with remainder 3, so 3 pages, while 20 items
            // give exactly 2.
            pageNumber = Integer.parseInt(pageCounts) / 10;
            if (Integer.parseInt(pageCounts)%10 != 0){
                pageNumber = pageNumber+1;//加1为页数
            }
            // A page past the last is handled like the end of the list.
            if (page <= pageNumber) {//符合该页
                if (operation == 1){//普通加载
                    if (list != null && list.size()>0) {
                        goodsList.clear();
                        goodsList.addAll(list);
                        view.updateView();
                        view.showLoading(2);
                        operation = -1;
                    }else {
                        view.showLoading(5);
                    }
                }else if (operation == 2){//加载更多
                    if (list != null && list.size()>0){
                        goodsList.addAll(list);
                        view.updateView();
                    }else {
                        getMoreDataGoodsFailure();
                        ToastUtil.showShort("没有更多交易记录了~");
                    }
                } else {//操作不存，暂无数据
                    goodsList.clear();
                    view.updateView();
                    ToastUtil.showShort("暂无数据~");
                    view.showLoading(5);
                }
            }else {
                getMoreDataGoodsFailure();
                ToastUtil.showShort("没有更多交易记录了~");
            }
        }
    }
    //加载更多商品失败
    private void getMoreDataGoodsFailure() {
        view.hideDialog();

        if (operation == 1){//普通加载
            view.showLoading(3);
        }else if (operation == 2){//加载更多
            pageIndex--;
        }
    }

    @Override
    public void getDataGoodsFailure(String msg) {
        view.hideDialog();
        view.showLoading(3);
        ToastUtil.showShort(msg);
    }

    @Override
    public void onFailureAccredit(String msg, int i) {
        ToastUtil.showShort(msg);
        view.showLayout(i);
    }

    @Override
    public void sendShopCategory(List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean> categoryList) {
        view.sendShopCategory(categoryList);
    }

    @Override
    public void getShopCategoryFail(String msg) {

    }

    @Override
    public void onLoad(int shopperId, int position) {
        // Increments before checking. Example: with pageNumber 3 and pageIndex 3 during load-more,
        // it becomes 4, fails the check, and is rolled back to 3.
        pageIndex++;
        if (pageIndex <=pageNumber){
            operation = 2;//加载更多
            model.getGoodsInfo(shopperId,position,pageIndex);
        }else {
            getMoreDataGoodsFailure();
            ToastUtil.showShort("没有更多交易记录了~");
        }
    }

    @Override
    public void reLoad(int shopperId, int position) {
        // Repeats the authorization check. On success the goods are queried with status 0, not
        // with the position argument.
        operation = 1;
        pageIndex = 1;
        view.showLoading(1);
        model.getAccreditInfo();
    }
}
