/*
 * Loads the roles offered for selection and hands them to the view. initData triggers
 * findOperateRoles, which builds a fixed filter plus the store and shopper ids saved in
 * preferences. The filter is sent as a JSON body, with the request on the IO scheduler and loading
 * shown until the stream ends. The success path passes getData straight to the view, and failures
 * show their message.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.checkpost;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.CheckPostBeanInfo;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CheckPostPresenter extends BasePresenter< CheckPostContract.IView,CheckPostMode>{
    public CheckPostPresenter( CheckPostContract.IView view) {
        attachView(view);
    }
    @Override
    protected CheckPostMode createModel() {
        return new CheckPostMode();
    }

    @Override
    protected void initData() {
        // Also called from CheckPostActivity.checkRefresh to reload after a "newstaff" event.
        findOperateRoles();
    }

    public void findOperateRoles(){
        Map<String,Object> map=new ParamsMap<>();
        map.put("is_org_type","0");
        map.put("type","2");
        map.put("find_child_role","0");
        // store_id comes from the saved shopperId value, and shopper_id comes from shopperPId.
        map.put("store_id", SpUtil.getInt("shopperId"));
        map.put("shopper_id", SpUtil.getInt("shopperPId"));
        JSONObject json=new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json.toString());
        // The subscription runs on the IO scheduler, and results and doOnTerminate run on the main
        // thread, so the view's list can be touched safely from the callbacks.
        model.findOperateRoles(body).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view!=null)
                            view.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {

                        if (view!=null)
                            view.hideLoading();

                    }
                })
                .subscribe(new SubscriberCallBack<CommonResult<List<CheckPostBeanInfo>>>() {
                    @Override
                    protected void onSuccess(CommonResult<List<CheckPostBeanInfo>> listCommonResult) {
                        if (view!=null){
                            // getData can be null here; the activity's callback then shows an
                            // empty list.
                            view.findOperateRolesCallBack(listCommonResult.getData());

                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // The message is shown while the list keeps whatever it last held.
                        if (view!=null)
                            view.showMessage(message);

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }
}
