/*
 * Loads the machine list for the sub-store machine screen and hands it to the attached view.
 * findMachineList shows loading, then sends a name-filtered first-page query through the model on
 * the io scheduler. Its callbacks run on the main thread and, when a view is present, hide loading
 * and pass on either the MachineBean or the error text.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.presenter;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.MachineBean;
import com.norlarix.blibaomerchant.ui.mine.mvp.contract.SubStoreMachineContract;
import com.norlarix.blibaomerchant.ui.mine.mvp.model.SubStoreMachineModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SubStoreMachinePresenter extends BasePresenter<SubStoreMachineContract.View, SubStoreMachineModel> implements SubStoreMachineContract.Presenter {

    /**
     * Creates the model immediately so that findMachineList can use it.
     */
    public SubStoreMachinePresenter() {
        this.model = createModel();
    }

    /**
     * Attaches the view at construction without calling createModel here.
     */
    public SubStoreMachinePresenter(SubStoreMachineContract.View view) {
        attachView(view);
    }

    @Override
    protected SubStoreMachineModel createModel() {
        return new SubStoreMachineModel();
    }

    @Override
    public void findMachineList(String storeName) {
        if(view != null){
            view.showLoading();
        }
        Map<String, Object> params = new HashMap<>(4);
        params.put("page_size",1000);
        params.put("page_number", 1);
        params.put("is_filter", 1);
        params.put("machine_name_like", storeName);

        model.findMachineList(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MachineBean>() {
                    @Override
                    public void onSuccess(MachineBean machineBean) {
                        if(view != null){
                            view.hideLoading();
                            view.findMachineListCallBack(machineBean);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if(view != null){
                            view.hideLoading();
                            view.onFailure(error);
                        }
                    }
                });
    }
}
