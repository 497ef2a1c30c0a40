/*
 * Loads and saves the current employee's profile for the personal-info screen. Each public method
 * builds a map, turns it into a request body with TokenUtils and calls PersonalModel. Both
 * subscribe through the same chain: loading is shown on subscribe and hidden when the call ends,
 * results arrive on the main thread, and bindLifecycle ties the subscription to the lifecycle.
 * Successful loads go to the view's staffMsgCallBack, successful saves show a message and call
 * killMyself, and failures show the error text.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.personInfo;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.utils.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PersonalPresenter extends BasePresenter<PersonalMsgContract.View, PersonalModel> implements PersonalMsgContract.Presenter {

    /**
     * The no-argument form calls createModel but attaches no view.
     */
    public PersonalPresenter() {
        createModel();
    }

    public PersonalPresenter(PersonalMsgContract.View vi) {
        attachView(vi);
    }
    @Override
    protected PersonalModel createModel() {
        return new PersonalModel();
    }

    public void findEmployeeAndOrgInfoByUserId() {

        // Uses the user_id stored in preferences, so the request asks for the logged-in user's own
        // record.
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("user_id", SpUtil.getInt("user_id"));
        maps.put("type","employee");//employee为员工类型

        // The first subscribeOn runs the request on the io scheduler. The later
        // subscribeOn(mainThread) makes the doOnSubscribe callback, and so showLoading, run on the
        // main thread.
        model.findEmployeeAndOrgInfoByUserId(TokenUtils.parseMap2Body(maps)).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The view may already be detached, so every callback checks it before
                        // use.
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<StaffMsgBean>() {

                    @Override
                    public void onSuccess(StaffMsgBean staffMsgBean) {

                        // A null bean is ignored, which leaves the screen's earlier values in
                        // place.
                        if (view != null && staffMsgBean != null) {

                            view.staffMsgCallBack(staffMsgBean);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.showMessage(msg);
                        }
                    }
                });
    }

    @Override
    public void updateStaffInfo(Map<String, Object> maps) {
        // Uses the same threading as the load, and sends the caller's map unchanged.
        model.updateEmployee(TokenUtils.parseMap2Body(maps)).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onSuccess(Object obj) {

                        // The save counts as done only when the result object is non-null; then
                        // the view shows 保存成功 and killMyself is called on it.
                        if (view != null && obj != null) {

                            view.showMessage("保存成功");
                            view.killMyself();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.showMessage(msg);
                        }
                    }
                });
    }
}
