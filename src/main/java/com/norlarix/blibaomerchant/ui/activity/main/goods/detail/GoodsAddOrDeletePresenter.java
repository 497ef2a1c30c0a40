/*
 * Drives the goods add and edit screen by turning maps from the view into HTTP request bodies and
 * sending each one through the model. The specification list fetch, edit, add and status calls
 * encode their maps as JSON or through TokenUtils. updateGoods builds a multipart form so files
 * can be sent with fields. uploadPictures forwards parts that the caller has already built. Each
 * request follows the same Rx chain: network work on the io scheduler, results delivered on the
 * main thread, and a server code check that either routes data to a view callback or shows the
 * server message. A successful add or edit also closes the screen through killMyself.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.detail;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.HttpResult;
import com.norlarix.blibaomerchant.entity.SpecificationInfo;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Presenter for the goods add/edit screen. Every request shows loading when subscribed and hides
 * it when the request ends. Every view call is guarded by a null check, so a response that arrives after
 * the view is gone is dropped.
 */
public class GoodsAddOrDeletePresenter extends BasePresenter<GoodsAddOrDeleteContract.View, GoodsAddOrDeleteModel> {

    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/*");

    /**
     * Attaches the view at construction; every callback below reads the inherited view field and
     * skips its work when that field is null.
     */
    public GoodsAddOrDeletePresenter(GoodsAddOrDeleteContract.View view) {
        attachView(view);
    }

    /**
     * Factory hook from BasePresenter; each call returns a new GoodsAddOrDeleteModel, and the
     * request methods reach the model through the inherited model field.
     */
    @Override
    protected GoodsAddOrDeleteModel createModel() {
        return new GoodsAddOrDeleteModel();
    }

    /**
     * Initialization hook from BasePresenter whose only step is fetching the specification list
     * for the current shop.
     */
    @Override
    protected void initData() {
        findSpecificationList();
    }

    /**
     * 规格列表
     */
    private void findSpecificationList() {
        // The shop id comes from the "shopperPId" preference, and this map goes through
        // TokenUtils.parseMap2Body rather than the direct JSON encoding that the other requests
        // use.
        final Map<String, Object> map = new ParamsMap<>();
        map.put("shopper_id", SpUtil.getInt("shopperPId"));
        model.findSpecificationList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) view.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) view.hideLoading();
                    }
                })
                .subscribe(new SubscriberCallBack<HttpResult<List<SpecificationInfo>>>() {
                    @Override
                    protected void onSuccess(HttpResult<List<SpecificationInfo>> result) {
                        if (view != null) {
                            // Only a code equal to "10000" passes the list to the view; any other
                            // code shows the server's message instead.
                            if (result.getCode().equals("10000")) {
                                view.findSpecificationListCallBack(result.getData());
                            } else {
                                view.showMessage(result.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (view != null) view.showMessage(msg);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Sends an edit as a JSON body built by org.json's JSONObject; for example, {"id": 7, "name":
     * "Tea"} becomes {"id":7,"name":"Tea"}, and key order is not guaranteed. On code "10000" the
     * view shows a toast, receives the result and is then closed with killMyself. The callback
     * therefore runs before the screen goes away.
     */
    public void isOneShopupdateGoods(boolean isOperate, Map<String, Object> map) {
        JSONObject object = new JSONObject(map);
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json;charset=UTF-8"), object.toString());
        model.isOneShopupdateGoods(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) view.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) view.hideLoading();
                    }
                })
                .subscribe(new SubscriberCallBack<HttpResult>() {
                    @Override
                    protected void onSuccess(HttpResult result) {
                        if (view != null) {
                            if (result.getCode().equals("10000")) {
                                view.showMessage("商品编辑成功~");
                                view.OnshopupdateGoodsCallBack(result);
                                view.killMyself();
                            } else {
                                view.showMessage(result.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (view != null) view.showMessage(msg);
                    }

                    @Override
                    protected void onFinish() {
                    }
                });

    }

    /**
     * 更新商品
     */
    public void updateGoods(boolean isOperate, Map<String, Object> fileParams) {
        // Builds a multipart form so images can travel with plain fields. Entries with null values
        // are dropped. File values become file parts named by File.getName(), and every other
        // value is sent as its toString(). For example, {"name": "Tea", "pic": File("a.jpg"),
        // "note": null} yields two parts: name=Tea, and pic with filename a.jpg.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : fileParams.entrySet()) {
            if (entry.getValue() != null) {
                if (entry.getValue() instanceof File) {
                    File f = (File) entry.getValue();
                    builder.addFormDataPart(entry.getKey(), f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
                } else {
                    builder.addFormDataPart(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        MultipartBody requestBody = builder.build();
        model.updateGoods(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) view.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) view.hideLoading();
                    }
                })
                .subscribe(new SubscriberCallBack<HttpResult>() {
                    @Override
                    protected void onSuccess(HttpResult result) {
                        if (view != null) {
                            // This path decides success with result.isSuccess() instead of
                            // comparing the code with "10000" as the other requests do.
                            if (result.isSuccess()) {
                                view.showMessage("商品编辑成功~");
                                view.updateGoodsCallBack(result);
                                view.killMyself();
                            } else {
                                view.showMessage(result.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (view != null) view.showMessage(msg);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

    /**
     * 新增商品
     */
    public void saveGoods(boolean isOperate, Map<String, Object> map) {
        // Uses the same JSON encoding as isOneShopupdateGoods but posts through model.saveGoods.
        // On success it shows a toast, passes the result to saveGoodsCallBack and closes the
        // screen.
        JSONObject object = new JSONObject(map);
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json;charset=UTF-8"), object.toString());
        model.saveGoods(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) view.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) view.hideLoading();
                    }
                })
                .subscribe(new SubscriberCallBack<HttpResult>() {
                    @Override
                    protected void onSuccess(HttpResult result) {
                        if (view != null) {
                            if (result.getCode().equals("10000")) {
                                view.showMessage("新增商品成功~");
                                view.saveGoodsCallBack(result);
                                view.killMyself();
                            } else {
                                view.showMessage(result.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (view != null) view.showMessage(msg);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * 提交商品状态
     */
    public void boxStatus(Map<String, Object> map, boolean flag) {
        // Posts the status map as JSON. Unlike the add and edit paths, success only calls
        // boxStatusCallBack, with no toast, and the screen stays open.
        JSONObject object = new JSONObject(map);
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json;charset=UTF-8"), object.toString());
        model.boxStatus(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) view.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) view.hideLoading();
                    }
                })
                .subscribe(new SubscriberCallBack<HttpResult>() {
                    @Override
                    protected void onSuccess(HttpResult result) {
                        if (view != null) {
                            if (result.getCode().equals("10000")) {
                                view.boxStatusCallBack(result);
                            } else {
                                view.showMessage(result.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (view != null) view.showMessage(msg);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Passes the token and both part maps to the model unchanged, so the caller must build every
     * RequestBody. On code "10000" only the parsed UploadPicturesInfo goes to
     * uploadPicturesCallBack, not the whole HttpResult.
     */
    public void uploadPictures(String access_token, Map<String, RequestBody> fileMap, Map<String, MultipartBody> params) {
        model.uploadPictures(access_token, fileMap, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                })
                .subscribe(new SubscriberCallBack<HttpResult<UploadPicturesInfo>>() {
                    @Override
                    protected void onSuccess(HttpResult<UploadPicturesInfo> result) {
                        if (view != null) {
                            if (result.getCode().equals("10000")) {
                                view.uploadPicturesCallBack(result.getData());
                            } else {
                                view.showMessage(result.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (view != null) {
                            view.showMessage(msg);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }
}
