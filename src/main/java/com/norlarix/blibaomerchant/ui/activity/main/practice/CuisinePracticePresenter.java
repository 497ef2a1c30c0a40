/*
 * Turns list and delete requests from the cooking-method screen into network calls and reports
 * results back to the view. Each method builds request parameters, shows loading, serializes them
 * with TokenUtils.parseMap2Body and subscribes on the io scheduler. Results come back on the main
 * thread. On success, the matching view callback runs before loading is hidden. On failure, the
 * message goes to view.onFailure, which hides loading in the activity. Both response handlers skip
 * the view when it is null.
 */
package com.norlarix.blibaomerchant.ui.activity.main.practice;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.GoodsCookingInfo;
import com.norlarix.blibaomerchant.utils.ParamsMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CuisinePracticePresenter extends BasePresenter<CuisinePracticeContract.View, CuisinePracticeModel> implements CuisinePracticeContract.Presenter {

    public CuisinePracticePresenter(CuisinePracticeContract.View view) {
        // The view is attached at construction, so view is usable in the first request.
        attachView(view);
    }

    @Override
    protected CuisinePracticeModel createModel() {
        return new CuisinePracticeModel();
    }

    @Override
    public void findGoodsCooking(String keyWord) {
        Map<String, Object> map = new ParamsMap<>();
        // Page 1 with size 1000 fetches the whole list in one request.
        map.put("page_num", "1");
        map.put("page_size", "1000");
        // The name filter is added only for a non-empty keyword, and goods_name_like is then sent
        // as an empty string alongside it.
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("name_like", keyWord);  //名称
            map.put("goods_name_like", "");  //商品名称
        }
        // Loading is shown before subscribing and hidden in onSuccess after
        // findGoodsCookingCallBack.
        view.showLoading();
        model.findGoodsCooking(TokenUtils.parseMap2Body(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GoodsCookingInfo>() {
            @Override
            public void onSuccess(GoodsCookingInfo s) {
                if (view != null) {
                    view.findGoodsCookingCallBack(s);
                    view.hideLoading();
                }
            }

            @Override
            public void onFailed(String t) {
                // Only the failure message reaches the view.
                if (view != null) {
                    view.onFailure(t);
                }
            }
        });
    }



    @Override
    public void deleteGoodsCooking(Map<String, Object> map) {
        // Same show-loading and callback pattern as the list request, with the caller's map sent
        // unchanged as the body.
        view.showLoading();
        model.deleteGoodsCooking(TokenUtils.parseMap2Body(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if (view != null) {
                    view.deleteGoodsCookingCallBack();
                    view.hideLoading();
                }
            }

            @Override
            public void onFailed(String t) {
                if (view != null) {
                    view.onFailure(t);
                }
            }
        });
    }

}
