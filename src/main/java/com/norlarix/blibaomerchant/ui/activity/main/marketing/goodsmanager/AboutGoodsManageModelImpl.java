/*
 * Runs the three requests the goods screen needs and turns each response into a listener call: the
 * authorization check, the paged goods query and the category query. Server codes are checked
 * here, so the presenter only sees success with data or failure with a message. Authorization and
 * goods failures, including unparsable JSON, are routed through onFailure to the listener. A
 * category query that fails or returns a non-true success reaches no listener method.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.GoodsItemInfo;
import com.norlarix.blibaomerchant.entity.ShopCategoryInfo;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutGoodsManageModelImpl extends BaseModel<AboutGoodsManageContract.AboutGoodsManageListener> implements AboutGoodsManageContract.AboutGoodsManageModel {

    public AboutGoodsManageModelImpl(AboutGoodsManageContract.AboutGoodsManageListener aboutGoodsManageListener) {
        attachModel(aboutGoodsManageListener);
    }

    @Override
    public void getAccreditInfo() {
        // shopperId is read from preferences here instead of being passed by the caller.
        addSubscription(ApiManager.getSyncInstanceStr().checkAccreditInfo(SpUtil.getInt("shopperId")), new SubscriberCallBack<String>(){

            @Override
            protected void onSuccess(String info) {
                // An empty body calls no listener method, so the screen stays in its current
                // state. Unparsable JSON is reported as a failed request.
                if (!TextUtils.isEmpty(info)){
                    String code;//状态码
                    String msg;//提示信息
                    try {
                        JSONObject obj = new JSONObject(info);
                        code = obj.optString("code");
                        msg = obj.optString("msg");
                        // "10000" carries the koubeiId on success, "40005" is reported as kind 1
                        // (store missing), and every other code as kind 2.
                        if ("10000".equals(code)){
                            String koubeiId = obj.optString("koubeiId");
                            listener.AccreditInfoSuccess(koubeiId);
                        }else if ("40005".equals(code)){
                            listener.onFailureAccredit(msg,1);
                        }else {
                            listener.onFailureAccredit(msg,2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse error becomes AccreditInfoFailure with the exception message.
                        onFailure(e.getMessage());
                    }

                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.AccreditInfoFailure(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void getGoodsInfo(int shopperId, int status, final int page) {

        // The page size of 10 must match the presenter's page count arithmetic, which also divides
        // by 10.
        addSubscription(ApiManager.getSyncInstance().getGoodsInfo(shopperId,status,page,10), new SubscriberCallBack<GoodsItemInfo>(){
            @Override
            protected void onSuccess(GoodsItemInfo info) {
                if (info != null && info.getCode().equals("10000")){
                    // The requested page is passed back so the presenter can tell whether it lies
                    // past the last page.
                    listener.getDataGoodsSuccess(info.getDatas(),info.getPageCounts(),page);
                }else {
                    // A null response is reported with a null message.
                    onFailure(info != null ? info.getMsg() : null);
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.getDataGoodsFailure(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void queryShopCategory(Map<String, Object> map) {
        addSubscription(ApiManager.getSyncInstance().queryShopCategory(), new SubscriberCallBack<ShopCategoryInfo>() {
            @Override
            protected void onSuccess(ShopCategoryInfo info) {
                if ("true".equals(info.getSuccess())) {//服务商旗下是否可用
                    // Walks the nested response down to the category list.
                    List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean> categoryList2 = info.getRetData().getKoubei_item_category_children_batchquery_response().getCategory_list();
                    listener.sendShopCategory(categoryList2);
                } else {
                    onFailure(info.getMsg());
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
}
