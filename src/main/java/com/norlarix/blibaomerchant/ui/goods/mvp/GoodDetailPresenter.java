/*
 * Implements the goods detail contract by turning a list item's goods id into a request body,
 * sending it through ManagerModel, and passing the reply to the view. Both requests subscribe on
 * the io scheduler, deliver on the Android main thread, and are bound with bindLifecycle() from
 * the base presenter. Success goes to the matching view callback, and failure goes to
 * view.onFailure.
 */
package com.norlarix.blibaomerchant.ui.goods.mvp;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsDetailBean;
import com.norlarix.blibaomerchant.ui.goods.mvp.model.ManagerModel;
import com.norlarix.blibaomerchant.utils.ParamsMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodDetailPresenter extends BasePresenter<GoodDetailContract.View, ManagerModel>
        implements GoodDetailContract.Presenter {

    public GoodDetailPresenter(GoodDetailContract.View view){
        this.attachView(view);
    }

    /**
     * Factory hook from BasePresenter; it returns a new ManagerModel on each call.
     */
    @Override
    protected ManagerModel createModel() {
        return new ManagerModel();
    }

    @Override
    public void findGoodsByGoodsIdForDetails(GoodsBeanNew.PageStoreGoodsBean.ListBean goodsBean) {
        // The id is sent as a string, so a goods_id of 42 becomes "42". The caller must pass a
        // non-null bean, because it is read here without a check.
        Map map = new ParamsMap();
        map.put("id",goodsBean.getGoods_id()+"");
        model.findGoodsByGoodsIdForDetails(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean goodsDetailBean) {
                        // The null check drops a reply that arrives when no view is set, so the
                        // main thread does not throw.
                        if (view!= null){
                            view.findGoodsDetailCallbck(goodsDetailBean);
                        }

                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view!= null){
                            view.onFailure(msg);
                        }

                    }
                });
    }

    @Override
    public void deleteGoodsByIds(GoodsBeanNew.PageStoreGoodsBean.ListBean goodsBean) {
        // A null item ends the call quietly: no request is sent and no view callback fires.
        if (null == goodsBean){
            return;
        }
        Map<String, Object> params = new ParamsMap<>();
        // The server takes a list of ids, so the single id goes into a one-element list: goods_id
        // 42 is sent as goods_ids [42], as an integer rather than the string used for details.
        List<Integer> ids = new ArrayList<>(1);
        ids.add(goodsBean.getGoods_id());
        params.put("goods_ids", ids);
        model.deleteGoodsByIds(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (view!= null){
                            view.onSuccessDelete();
                        }

                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view!= null){
                            view.onFailure(msg);
                        }

                    }
                });
    }
}
