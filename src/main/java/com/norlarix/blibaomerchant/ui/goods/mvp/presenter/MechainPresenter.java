/*
 * Loads a list of machines and saves machine goods for a view bound through MechainContract. Each
 * public method passes a parameter map through TokenUtils.parseMap2Body and hands it to the
 * ManagerModel built by createModel. The call runs on the io scheduler and its result is delivered
 * on the Android main thread. Success goes to a per-operation view callback and failure to
 * onFailure, and both are skipped if the view field is null when the reply arrives.
 */
package com.norlarix.blibaomerchant.ui.goods.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.MachineBean;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.MechainContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.model.ManagerModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MechainPresenter extends BasePresenter<MechainContract.View, ManagerModel> implements MechainContract.Presenter {

    public MechainPresenter(MechainContract.View view) {
        attachView(view);
    }

    @Override
    protected ManagerModel createModel() {
        return new ManagerModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void findMachineList(String machineName) {


        // Only page 1 is requested, with a page size of 1000, so one call returns at most the
        // first 1000 machines the server matches and no later page is ever fetched.
        Map<String, Object> params = new HashMap<>();
        params.put("page_size",1000);
        params.put("page_number",1);
        // A null or empty name adds no machine_name_like key, so the request carries no name
        // filter.
        if(!TextUtils.isEmpty(machineName)) {
            params.put("machine_name_like",machineName);
        }


        model.findMachineList(TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<MachineBean>() {
            @Override
            public void onSuccess(MachineBean o) {
                if (view != null) {
                    view.findMachineListCallBack(o);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    view.onFailure(msg);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void saveMachineGoods(Map<String, Object> params) {
        // The caller's map is sent unchanged, with no paging or filter keys added, and the String
        // reply goes straight to saveGoodsMachineCallBack.
        model.saveMachineGoods(TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>() {

            @Override
            public void onSuccess(String o) {
                if (view != null) {
                    view.saveGoodsMachineCallBack(o);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    view.onFailure(msg);
                }
            }
        });
    }

}
