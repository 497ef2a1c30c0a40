/*
 * Runs the two network calls for the class screen and reports the results to
 * NewHostClassContract.View. Each method builds a parameter map, turns it into a request body with
 * TokenUtils and does the work on the io scheduler. It delivers onSuccess or onFailed on the main
 * thread. Every callback checks view for null before use, and initData and detachView pair an
 * EventBus register with its unregister.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.newhostclass;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.NewClassInfo;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class NewHostClassPresenter extends BasePresenter<NewHostClassContract.View, NewHostClassModel> {

  public NewHostClassPresenter(NewHostClassContract.View view) {
    attachView(view);
  }

  @Override
  protected NewHostClassModel createModel() {
    return new NewHostClassModel();
  }

  @Override
  protected void initData() {
    EventBus.getDefault().register(this);
  }

  /**
   * Sends an empty ParamsMap; a null result is dropped without telling the view.
   */
  public void getGoodsPropClass() {
    Map<String, Object> params = new ParamsMap<>();
    model.findPropertyPage(TokenUtils.parseMap2Body(params))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(bindLifecycle())
        .subscribe(new BaseObserver<ProperManagerHostInfo>() {
          @Override
          public void onSuccess(ProperManagerHostInfo properManagerHostInfo) {
            if (view == null || properManagerHostInfo == null) {
              return;
            }
            view.findPropertyPageCallBack(properManagerHostInfo);
          }

          @Override
          public void onFailed(String message) {
            if (view != null) {
              view.showMessage(message);
            }
          }
        });
  }

  /**
   * shopper_id comes from the int stored under "shopperPId". id is sent only when non-empty, so
   * the activity's add path, which passes "", sends just name and shopper_id.
   */
  public void upLoadPropertyType(String name, String id) {
    Map<String, Object> params = new ParamsMap<>();
    params.put("name", name);
    params.put("shopper_id", SpUtil.getInt("shopperPId"));
    if (!TextUtils.isEmpty(id)) {
      params.put("id", id);
    }

    model.upLoadPropertyType(TokenUtils.parseMap2Body(params))
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            if (view != null) {
              view.showLoading();
            }
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(new Action() {
          @Override
          public void run() throws Exception {
            if (view != null) {
              view.hideLoading();
            }
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<NewClassInfo>() {
          @Override
          public void onSuccess(NewClassInfo newClassInfo) {
            if (view == null || newClassInfo == null) {
              return;
            }
            view.upLoadPropertyTypeCallBack(newClassInfo);
          }

          @Override
          public void onFailed(String message) {
            if (view != null) {
              view.showMessage(message);
            }
          }
        });
  }

  @Override
  public void detachView() {
    super.detachView();
    EventBus.getDefault().unregister(this);
  }
}
