/*
 * Turns view requests into machine-service calls and routes the outcomes back to the attached
 * view. Each request converts a parameter map into a request body with TokenUtils, runs the call
 * on the IO scheduler and delivers the result on the Android main thread, so the view callbacks
 * run on the UI thread. A success goes to the request's own view callback, and a failure reaches
 * view.onFailure with its message.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.machine;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.MachineBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MachinePresenterImpl extends BasePresenter<MachineContract.View, MachineModelImpl> implements MachineContract.Presenter {

    public MachinePresenterImpl(MachineContract.View view) {
        attachView(view);
    }

    @Override
    protected MachineModelImpl createModel() {
        return new MachineModelImpl();
    }

    //查询收银机
    @Override
    public void findMachineList(String machineName) {
        // Fixed query: the first page with room for 1000 machines, is_filter set to 1, and
        // machine_name_like carrying the search text; the screen passes an empty string when no
        // search term is set.
        Map<String, Object> map = new HashMap<>(4);
        map.put("page_size", 1000);
        map.put("page_number", 1);
        map.put("is_filter", 1);
        map.put("machine_name_like", machineName);
        model.findMachineList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MachineBean>() {
                    @Override
                    public void onSuccess(MachineBean bean) {
                        view.findMachineListCallBack(bean);
                    }

                    @Override
                    public void onFailed(String result) {
                        view.onFailure(result);
                    }
                });
    }

    //保存商品可使用的设备
    @Override
    public void saveMachineGoods(Map<String, Object> map) {
        // The map is sent exactly as the caller built it, so the caller decides its keys.
        model.saveMachineGoods(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        view.saveGoodsMachineCallBack(result);
                    }

                    @Override
                    public void onFailed(String result) {
                        view.onFailure(result);
                    }
                });
    }

}
