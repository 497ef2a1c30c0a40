/*
 * Sends the add-staff screen's create, update, lookup and validity-update requests and routes each
 * outcome back to the attached view. Every public method follows the same steps. It wraps the
 * caller's map as a JSON request body and passes it to the model. The model's Observable then runs
 * the network work on the IO scheduler, shows loading on subscribe, delivers results on the main
 * thread and hides loading when the stream completes or errors. A response code of "10000" fires
 * the matching view callback; any other code shows the response's sub-message. Transport failures
 * show their message, and each callback skips the view when the field is null.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.addstaff;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.ByUserIdInfo;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * The view is attached in the constructor, and the model field is supplied through createModel.
 */
public class AddStaffPresenter extends BasePresenter<AddStaffContract.IView,AddStaffModel>{
    public AddStaffPresenter(AddStaffContract.IView view) {
        attachView(view);
    }
    @Override
    protected AddStaffModel createModel() {
        return new AddStaffModel();
    }

    @Override
    protected void initData() {
        // Nothing is loaded up front; the screen's requests start only when one of the public
        // methods below is called.
        super.initData();
    }

    /**
     * Creates an employee from the given fields; on success saveEmployeeCallBack fires with no
     * data.
     */
    public void saveEmployee(Map<String,Object>  map){

        JSONObject json=new JSONObject(map);
        // org.json serialises the map's entries, so a map {"name":"A"} becomes the body text
        // {"name":"A"} sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json.toString());
        // subscribeOn moves the request to an IO thread. doOnSubscribe sits downstream of it, so
        // showLoading runs on the thread that calls subscribe, here the caller's thread.
        model.saveEmployee(body).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view!=null)
                            view.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    // This sits after observeOn, so hideLoading runs on the main thread once the
                    // stream completes or errors.
                    @Override
                    public void call() {
                        if (view!=null)
                            view.hideLoading();
                    }
                })
                .subscribe(new SubscriberCallBack<CommonResult>() {
                    @Override
                    protected void onSuccess(CommonResult commonResult) {

                        if (view!=null){

                            // Only the exact string "10000" counts as success; any other code goes
                            // to the sub-message branch.
                            if ( commonResult.getCode().equals("10000")){
                                view.saveEmployeeCallBack();
                            }else{
                                view.showMessage(commonResult.getSubMsg());
                            }


                        }
                    }

                    // Failures reported through the callback arrive as a ready message and are
                    // shown as they are.
                    @Override
                    protected void onFailure(String message) {

                        if (view!=null)
                            view.showMessage(message);
                    }

                    // Nothing to do here, because hiding the loader is already handled in
                    // doOnTerminate.
                    @Override
                    protected void onFinish() {

                    }
                });

    }


    /**
     * Same request flow as saveEmployee, but sent through the model's update call; on code "10000"
     * it fires updateEmployeeCallBack instead.
     */
    public void updateEmployee(Map<String,Object>  map){

        JSONObject json=new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json.toString());
        model.updateEmployee(body).subscribeOn(Schedulers.io())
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
                .subscribe(new SubscriberCallBack<CommonResult>() {
                    @Override
                    protected void onSuccess(CommonResult commonResult) {

                        if (view!=null){

                            if ( commonResult.getCode().equals("10000")){
                                view.updateEmployeeCallBack();
                            }else{
                                view.showMessage(commonResult.getSubMsg());
                            }


                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                        if (view!=null)
                            view.showMessage(message);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }


    /**
     * Looks up one employee with their organisation details. Unlike the save and update calls, the
     * success path hands data back to the view.
     */
    public void findEmployeeAndOrgInfoByUserId(Map<String,Object> map){

        JSONObject json=new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json.toString());
        model.findEmployeeAndOrgInfoByUserId(body).subscribeOn(Schedulers.io())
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
                .subscribe(new SubscriberCallBack<CommonResult<ByUserIdInfo>>() {
                    @Override
                    protected void onSuccess(CommonResult<ByUserIdInfo> commonResult) {

                        if (view!=null){


                            if ( commonResult.getCode().equals("10000")){



                                // the data may still be a raw fastjson object and needs converting
                                Object obdata = commonResult.getData();
                                ByUserIdInfo mDatas;
                                // Generic types are erased at runtime, so getData can hold a
                                // fastjson JSONObject instead of a ByUserIdInfo. Re-serialising it
                                // and parsing it into ByUserIdInfo yields the typed object.
                                if (obdata instanceof com.alibaba.fastjson.JSONObject) {
                                    String json = ((com.alibaba.fastjson.JSONObject) obdata).toJSONString();
                                        mDatas = JSON.parseObject(json, ByUserIdInfo.class);
                                        view.findEmployeeAndOrgInfoByUserIdCallBack(mDatas);
                                    }else if (obdata instanceof ByUserIdInfo){
                                        mDatas=(ByUserIdInfo)obdata;
                                        view.findEmployeeAndOrgInfoByUserIdCallBack(mDatas);
                                    }else{
                                        // Any other value, including a null data field, is passed
                                        // on unchanged because null fails both instanceof tests.
                                        view.findEmployeeAndOrgInfoByUserIdCallBack(commonResult.getData());
                                    }


                            }else{
                                view.showMessage(commonResult.getSubMsg());
                            }


                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                        if (view!=null)
                            view.showMessage(message);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }



    /**
     * The which argument is not sent to the server; it is only echoed back to
     * updateEmployeeValidCallBack so the view can tell calls apart.
     */
    public void updateEmployeeValid(Map<String,Object>  map,String which){

        JSONObject json=new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json.toString());
        model.updateEmployeeValid(body).subscribeOn(Schedulers.io())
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
                .subscribe(new SubscriberCallBack<CommonResult>() {
                    @Override
                    protected void onSuccess(CommonResult commonResult) {

                        if (view!=null){

                            if ( commonResult.getCode().equals("10000")){
                                view.updateEmployeeValidCallBack(which);
                            }else{
                                view.showMessage(commonResult.getSubMsg());
                            }


                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                        if (view!=null)
                            view.showMessage(message);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }





}
