/*
 * Fetches the branch store's details and the industry categories, and saves store or employee
 * edits, each through an Observable from the model. Every request passes through withLoading,
 * which runs the network call on an IO thread, shows and hides the loading view on the main
 * thread, and delivers results there. bindLifecycle ties each subscription to the presenter's
 * lifecycle. Failures go to fail, which shows the server's message. Both save paths share save, so
 * a successful save of either kind shows the same toast, calls the view back and posts the same
 * refresh event.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.substoreInfo;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;
import com.norlarix.blibaomerchant.entity.TypeDefined;
import com.norlarix.blibaomerchant.event.BooleanEvent;

import org.simple.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads and saves the branch store's info (and an employee's own info from EditInfoMsgActivity).
 * Every call shows the loading dialog until it ends; a failure shows its message.
 */
public class SubStoreInfoPresenter extends BasePresenter<SubStoreInfoContract.View, SubStoreInfoModel>
        implements SubStoreInfoContract.Presenter {

    public SubStoreInfoPresenter(SubStoreInfoContract.View view) {
        attachView(view);
    }

    @Override
    protected SubStoreInfoModel createModel() {
        return new SubStoreInfoModel();
    }

    /**
     * The order of the operators matters. The subscribeOn(mainThread) placed below doOnSubscribe
     * makes showLoading run on the main thread, while the earlier subscribeOn(io) still puts the
     * source on an IO thread. doFinally runs after success, error or disposal, so the loading view
     * is hidden in each case.
     */
    private <T> Observable<T> withLoading(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        if (view != null)
                            view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        if (view != null)
                            view.hideLoading();
                    }
                });
    }

    /**
     * When no view is attached, the message is dropped without any notice.
     */
    private void fail(String msg) {
        if (view != null)
            view.showMessage(msg);
    }

    @Override
    public void getSubStoreDetail(Map<String, Object> params) {
        // A null response is ignored without any message, so the screen stays as it was.
        withLoading(model.getShopperDetail(TokenUtils.parseMap2Body(params)))
                .as(this.<CommonResult<FindShopperBaseInfoById>>bindLifecycle())
                .subscribe(new BaseObserver<FindShopperBaseInfoById>() {
                    @Override
                    public void onSuccess(FindShopperBaseInfoById response) {
                        if (view != null && response != null)
                            view.setShopperDetailCallBack(response);
                    }

                    @Override
                    public void onFailed(String msg) {
                        fail(msg);
                    }
                });
    }

    /**
     * 修改员工信息
     */
    @Override
    public void updateStaffInfo(Map<String, Object> params) {
        // Goes through save, so a successful employee update also posts the updateStoreInfo event.
        save(model.updateEmployee(TokenUtils.parseMap2Body(params)));
    }

    /**
     * 修改门店信息; the store screens listening on "updateStoreInfo" reload.
     */
    @Override
    public void updateShopperDetail(Map<String, Object> map) {
        save(model.updateShopperBaseInfoById(TokenUtils.parseMap2Body(map)));
    }

    /**
     * The success steps run only while a view is attached. If the screen has already detached,
     * there is no toast, no callback and no updateStoreInfo event, even though the server accepted
     * the save.
     */
    private void save(Observable<CommonResult<Object>> call) {
        withLoading(call)
                .as(this.<CommonResult<Object>>bindLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        if (view != null) {
                            view.showMessage("保存成功");
                            view.updateSuccessCallBack();
                            EventBus.getDefault().post(new BooleanEvent(true), "updateStoreInfo");
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        fail(msg);
                    }
                });
    }

    /**
     * 行业分类 for the three-level picker.
     */
    @Override
    public void findTypeDefined() {
        // The request has no parameters of its own; an empty map is turned into the body.
        withLoading(model.getTypeDefined(TokenUtils.parseMap2Body(new HashMap<String, Object>())))
                .as(this.<CommonResult<List<TypeDefined>>>bindLifecycle())
                .subscribe(new BaseObserver<List<TypeDefined>>() {
                    @Override
                    public void onSuccess(List<TypeDefined> response) {
                        if (view != null && response != null)
                            view.setTypeDefinedList(response);
                    }

                    @Override
                    public void onFailed(String msg) {
                        fail(msg);
                    }
                });
    }
}
