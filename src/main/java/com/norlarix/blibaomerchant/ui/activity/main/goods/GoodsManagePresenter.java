/*
 * Drives the goods management screen. Each public method asks the model for one Observable, runs
 * the request on the io scheduler and delivers results on the main thread. Results go to the
 * attached view as data, messages or loading changes. initData loads categories and the sub-shop
 * list; the other methods run on demand for the goods of a category, the permission check, saving
 * and image upload. Every callback re-checks view for null, since it may be null when a response
 * arrives.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods;

import android.content.Intent;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.Constant;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.GoodsSearch;
import com.norlarix.blibaomerchant.entity.GoodsTypeInfo;
import com.norlarix.blibaomerchant.entity.HttpResult;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.entity.ShopListInfo;
import com.norlarix.blibaomerchant.ui.activity.main.anaylzegoods.GoodsSaveActivity;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GoodsManagePresenter extends BasePresenter<GoodsManageContract.View, GoodsManageModel> {

    /**
     * Attaches the view at construction; the model comes from createModel below, which returns a
     * new GoodsManageModel on each call.
     */
    public GoodsManagePresenter(GoodsManageContract.View view) {
        attachView(view);
    }

    @Override
    protected GoodsManageModel createModel() {
        return new GoodsManageModel();
    }

    /**
     * Both requests start without waiting for each other, so their showLoading and hideLoading
     * calls can interleave.
     */
    @Override
    protected void initData() {
        //获取菜品大类
        getAllCategorys();
        //获取子商家列表
        findSubShopperList();
    }

    /**
     * 获取菜品分类
     */
    public void getAllCategorys() {
        // The sign is the MD5 of the shop id placed between a fixed prefix and suffix;
        // getGoodsByCategory builds the same string, so the two must change together.
        String md5key = "SIGN_PREFIX_PLACEHOLDER" + SpUtil.getInt("shopperId") + "SIGN_SUFFIX_PLACEHOLDER";
        final String sign = MD5.md5crypt(md5key);
        // doOnSubscribe sits after subscribeOn, so showLoading runs on the calling thread when the
        // subscription starts; observeOn moves completion and the subscriber callbacks to the main
        // thread, where the view is touched.
        model.getAllCategorys(sign).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null)
                            view.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        if (view != null)
                            view.hideLoading();
                    }
                })
                .subscribe(new SubscriberCallBack<HttpResult<List<GoodsTypeInfo>>>() {
                    @Override
                    protected void onSuccess(HttpResult<List<GoodsTypeInfo>> t) {
                        if (view != null) {
                            // Data is shown when either the success flag is set or the code is
                            // 10000; any other result shows the server's message instead.
                            if (t.isSuccess() || "10000".equals(t.getCode())) {
                                view.setResultData(t.getData());
                            } else {
                                view.showMessage(t.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (view != null)
                            view.showMessage(msg);
                    }

                    @Override
                    protected void onFinish() {
                        if (view != null)
                            view.hideLoading();
                    }
                });
    }

    /**
     * 获取菜品
     */
    public void getGoodsByCategory(int menuId) {
        // Builds the same sign as getAllCategorys; menuId is sent with it to pick the category.
        String md5key = "SIGN_PREFIX_PLACEHOLDER" + SpUtil.getInt("shopperId") + "SIGN_SUFFIX_PLACEHOLDER";
        final String sign = MD5.md5crypt(md5key);
        model.getGoodsByCategory(menuId, sign).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null)
                            view.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        if (view != null)
                            view.hideLoading();
                    }
                })
                .subscribe(new SubscriberCallBack<HttpResult<List<GoodsSearch.GoodListBean>>>() {
                    @Override
                    protected void onSuccess(HttpResult<List<GoodsSearch.GoodListBean>> t) {
                        if (view != null) {
                            if (t.isSuccess() || "10000".equals(t.getCode())) {
                                view.setGoodsByCategory(t.getData());
                            } else {
                                view.showMessage(t.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (view != null)
                            view.showMessage(msg);
                    }

                    @Override
                    protected void onFinish() {
                        if (view != null)
                            view.hideLoading();
                    }
                });
    }

    /**
     * 获取子商家
     */
    public void findSubShopperList() {
        // Builds a JSON body from the stored shopperPId. For example, 42 becomes
        // {"shopper_id":42}, sent as UTF-8 application/json.
        Map<String, Object> shopperParams = new HashMap<>();
        shopperParams.put("shopper_id", SpUtil.getInt("shopperPId"));
        final JSONObject jsonObject = new JSONObject(shopperParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());

        model.findSubShopperList(body).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null)
                            view.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        if (view != null)
                            view.hideLoading();
                    }
                })
                .subscribe(new SubscriberCallBack<HttpResult<List<ShopListInfo>>>() {
                    @Override
                    protected void onSuccess(HttpResult<List<ShopListInfo>> httpResult) {
                        if (view != null) {
                            // Unlike the category calls, a result that is neither successful nor
                            // code 10000 is ignored without a message; only failures passed to
                            // onFailure reach showMessage.
                            if (httpResult.isSuccess() || "10000".equals(httpResult.getCode())) {
                                view.findSubShopperListCallBack(httpResult.getData());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (view != null)
                            view.showMessage(msg);
                    }

                    // Loading is hidden here as well as through doOnCompleted.
                    @Override
                    protected void onFinish() {
                        if (view != null)
                            view.hideLoading();
                    }
                });
    }

    /**
     * 检查商家查看商品的权限
     */
    public void checkPermissionGoods(final int tag) {
        // tag selects how the shop detail is used: 1 decides the popup, and any other value sets
        // the edit permission.
        model.getShopperDetailStr().subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null)
                            view.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        if (view != null)
                            view.hideLoading();
                    }
                })
                .subscribe(new SubscriberCallBack<ShopDetail>() {
                    @Override
                    protected void onSuccess(ShopDetail s) {
                        if (view != null)
                            if (tag == 1) {
                                // With tag 1, a detail whose not-super-control flag is 1 gives
                                // showPopupWindow(false); a null detail or any other flag value
                                // gives true.
                                if (s != null && s.getCTR_NOT_SUPER_CONTROL() == 1) {
                                    view.showPopupWindow(false);
                                } else {
                                    view.showPopupWindow(true);
                                }
                            } else {
                                // Edit permission is granted only when a detail arrived and its
                                // update-goods-edit flag is true; a null detail denies it.
                                if (s != null && s.getCTR_APP_IS_UPDATE_GOODS_EDIT()) {//查询有编辑的权限
                                    view.setJurisdiction(true);
                                } else {
                                    view.setJurisdiction(false);
                                }
                            }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (view != null)
                            view.showMessage(msg);
                    }

                    @Override
                    protected void onFinish() {
                        if (view != null)
                            view.hideLoading();
                    }
                });
    }

    /**
     * 保存商品信息
     */
    public void saveGoods(String goods, String type) {
        // goods and type go to the server unchanged, together with the stored shopperId and
        // machineId added by the model.
        model.uploadThirdGoods(goods, type).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null)
                            view.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        if (view != null)
                            view.hideLoading();
                    }
                })
                .subscribe(new SubscriberCallBack<HttpResult<String>>() {
                    @Override
                    protected void onSuccess(HttpResult<String> s) {
                        if (view != null)
                            if ("10000".equals(s.getCode())) {
                                view.updateView(s.getCount());
                            } else {
                                view.showMessage(s.getMsg());
                            }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (view != null)
                            view.showMessage(msg);
                    }

                    @Override
                    protected void onFinish() {
                        if (view != null)
                            view.hideLoading();
                    }
                });
    }


    /**
     * 开始上传图片
     */
    public void startUploading(File file_icon) {
        // The two ids travel as text parts: shopId from shopperPId and storeId from shopperId,
        // each turned into its decimal string by getParamsRequestBody.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("shopId", getParamsRequestBody(SpUtil.getInt("shopperPId")));
        params.put("storeId", getParamsRequestBody(SpUtil.getInt("shopperId")));
        final Map<String, MultipartBody> files = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The image goes in one multipart body under part name cookImg with the fixed file name
        // cookImg.jpg, whatever the real file is called. OkHttp reads the file when the request is
        // written, so it must still exist then.
        builder.addFormDataPart("cookImg", "cookImg" + ".jpg", RequestBody.create(MediaType.parse("application/octet-stream"), file_icon));
        files.put("cookImg", builder.build());
        // The first argument is the relative path of the upload endpoint; the response arrives as
        // a raw string and is parsed below.
        model.getUploading("ajax/uploadCookImg.htm", params, files).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null)
                            view.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        if (view != null)
                            view.hideLoading();
                    }
                })
                .subscribe(new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // A null body produces neither a message nor navigation.
                if (view != null)
                    if (s != null) {
                        try {
                            // The body must hold a boolean "success". If it is missing or the body
                            // is not JSON, the JSONException is printed and a failure is shown.
                            JSONObject object = new JSONObject(s);
                            boolean success = object.getBoolean("success");
                            if (!success) {
                                view.showMessage(object.getString("msg"));
                            } else {
                                // requestId is stored in the static Constant.REQUESTID_IMG before
                                // GoodsSaveActivity is launched, so the value is in place when
                                // that screen starts; each later successful upload overwrites it.
                                Constant.REQUESTID_IMG = object.getString("requestId");
                                Intent intent = new Intent(view.getContext(), GoodsSaveActivity.class);
                                view.launchActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.showMessage("上传失败,请稍后重试");
                        }

                    }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null)
                    view.showMessage(msg);
            }

            @Override
            protected void onFinish() {
                if (view != null)
                    view.hideLoading();
            }
        });
    }

    /**
     * Wraps any value as a text request body through String.valueOf; for example, the int 1024
     * becomes "1024".
     */
    private RequestBody getParamsRequestBody(Object params) {
        return RequestBody.create(MediaType.parse("form-data"), String.valueOf(params));
    }

}
