/*
 * Groups the view callbacks, the network model and the presenter operations for the refund review
 * list screen. Each model method fetches its API service from ServiceFactory and returns that
 * service's Observable unchanged. Building the RequestBody and subscribing are left to the caller.
 */
package com.norlarix.blibaomerchant.ui.activity.returnmoneycheck;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.ReturnMoneyApi;
import com.norlarix.blibaomerchant.api.service.SubShopServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;
import com.norlarix.blibaomerchant.entity.returnmoney.ReturnMoneyInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface ReturnMoneyCheckContract {

  /**
   * setDataResult receives one ReturnMoneyInfo for the whole result, while setStoreDataResult
   * receives the store list as a separate call.
   */
  interface ReturnMoneyCheckView {

    void showLoading();

    void hideLoading();

    void setDataResult(ReturnMoneyInfo returnMoneyInfos);

    void setStoreDataResult(List<SubShopperListInfo> subShopperListInfos);

    void finishRefresh();

    void showMessage(String message);

    void refreshOrderState();

    void onSuccess(boolean data);

    void onFailure(String message);
  }

  class ReturnMoneyCheckModel extends BaseModel {
    public Observable<CommonResult<ReturnMoneyInfo>> getReturnMoneyOrderList(RequestBody requestBody) {
      return ServiceFactory.findApiService(ReturnMoneyApi.class).getReturnMoneyOrderList(requestBody);
    }
  
    public Observable<CommonResult<Object>> checkReturnMoneyOrder(RequestBody requestBody) {
      return ServiceFactory.findApiService(ReturnMoneyApi.class).checkReturnMoneyOrder(requestBody);
    }
  
    /**
     * The only model method here that uses SubShopServiceApi rather than ReturnMoneyApi.
     */
    public Observable<CommonResult<List<SubShopperListInfo>>> findSubShopperList(RequestBody requestBody) {
      return ServiceFactory.findApiService(SubShopServiceApi.class).findSubShopperList(requestBody);
    }
  }

  interface ReturnMoneyCheckPresenter {
  
    void getReturnMoneyDataList(int requestType, Map<String, Object> param);
  
    void checkReturnMoneyOrder(Map<String, Object> param);
  
    void getFindSubShopperList();
  }
}
