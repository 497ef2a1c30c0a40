/*
 * Presenter that turns dining-area and table actions from a view into requests to the shop system
 * service, and sends the results back to that view. Each request method checks its input and, if a
 * check fails, shows a short toast and returns before sending anything. Otherwise it builds a
 * parameter map and wraps it with TokenUtils.parseMap2Body, and every method except findDiningArea
 * adds store_id from the "shopperId" int in SpUtil. Each request runs on the io scheduler, is
 * observed on the main thread and is bound to the lifecycle. The short overloads delegate to the
 * two-argument forms.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area.mvp;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.ShopSysServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.AreaDetail;
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.TableInfo;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no state of its own; every request reads the view inherited from BasePresenter and the
 * stored shopper id at the moment it is called.
 */
public class DiningPresenter extends BasePresenter<DiningContract.View, DiningModel> implements DiningContract.Presenter {

    /**
     * Attaches the given view at construction, before any request method can run.
     */
    public DiningPresenter(DiningContract.View view) {
        attachView(view);
    }

    @Override
    protected DiningModel createModel() {
        return new DiningModel();
    }

    @Override
    public void findDiningArea(Map<String, Object> params) {
        // The caller supplies the whole map, which is sent as given, so no store_id is added here
        // and no loading indicator is shown; only the failure callback reaches the view.
        ServiceFactory.findApiService(ShopSysServiceApi.class)
                .findDiningAreaForPage(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        // The response arrives later on the main thread, so the view is
                        // null-checked in each callback before it is used.
                        if (view != null) {
                            view.showMessage(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void findDiningAreaDetail(AreaInfo info) {
        // Only the area id and store id are sent; store_id comes from the int stored under
        // "shopperId".
        Map<String, Object> params = new HashMap<>(4);
        params.put("id", info.getId());
        params.put("store_id", SpUtil.getInt("shopperId"));

        // Loading is shown before the request and hidden in both callbacks, so the two stay paired
        // on success and on failure.
        view.showLoading();
        ServiceFactory.findApiService(ShopSysServiceApi.class)
                .findDiningAreaDetailById(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<AreaDetail>() {
                    @Override
                    public void onSuccess(AreaDetail bean) {
                        if (view != null) {
                            view.hideLoading();
                            view.showAreaDetail(bean);
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void saveOrUpdateDiningArea(final AreaDetail detail) {
        // Passes isNeedFinish as false, so the view is not sent back after a successful save.
        saveOrUpdateDiningArea(detail, false);
    }

    @Override
    public void saveOrUpdateTable(final TableInfo info) {
        // Passes isSingle as true, taking the single-table path that requires a name and ignores
        // the ext block.
        saveOrUpdateTable(info, true);
    }

    @Override
    public void saveOrUpdateDiningAreaForBatch(List<AreaDetail> areaForBatchList) {
        // A null or empty list shows a toast and sends no request.
        if (areaForBatchList == null || areaForBatchList.size() == 0) {
            ToastUtil.showShort("\u6ca1\u6709\u8981\u6dfb\u52a0\u7684\u9910\u533a");
            return;
        }

        List<Map<String, Object>> paramsList = new ArrayList<>(areaForBatchList.size());
        for (AreaDetail detail : areaForBatchList) {
            Map<String, Object> params = new HashMap<>(4);
            // An id of 0 is left out of that entry. For example, details with ids 5 and 0 give two
            // maps: the first holds id 5, the second has no id key.
            if (detail.getId() != 0) {
                params.put("id", detail.getId());
            }
            // A null or empty name or sort_code is sent as "", so both keys are present in every
            // entry.
            params.put("name", TextUtils.isEmpty(detail.getName()) ? "" : detail.getName());
            params.put("sort_code", TextUtils.isEmpty(detail.getSort_code()) ? "" : detail.getSort_code());
            // Each entry carries store_id, and the outer map at the next step repeats it alongside
            // dining_area_list.
            params.put("store_id", SpUtil.getInt("shopperId"));
            paramsList.add(params);
        }
        Map<String, Object> resultParams = new HashMap<>(4);
        resultParams.put("store_id", SpUtil.getInt("shopperId"));
        resultParams.put("dining_area_list", paramsList);

        view.showLoading();
        ServiceFactory.findApiService(ShopSysServiceApi.class)
                .saveOrUpdateDiningAreaForBatch(TokenUtils.parseMap2Body(resultParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if (view != null) {
                            view.hideLoading();
                            // batchSaveSuccess takes no data; the server reply is not passed on.
                            view.batchSaveSuccess();
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void onDeleteInfo(final AreaInfo info) {
        // Requires a non-null info, a non-zero id and a non-null uid. Only null is checked here,
        // so an empty uid string still passes.
        if (info == null || info.getId() == 0 || info.getUid() == null) {
            ToastUtil.showShort("\u53c2\u6570\u4e0d\u5168");
            return;
        }

        Map<String, Object>params = new HashMap<>(8);
        params.put("id", info.getId());
        // The "pid" key is filled from getPuid and is sent only when that value is non-empty.
        if (!TextUtils.isEmpty(info.getPuid())) {
            params.put("pid", info.getPuid());
        }
        params.put("uid", info.getUid());
        params.put("store_id", SpUtil.getInt("shopperId"));

        view.showLoading();
        ServiceFactory.findApiService(ShopSysServiceApi.class)
                .deleteDiningAreaOrTable(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if (view != null) {
                            view.hideLoading();
                            // The original info is handed back so the view learns which item was
                            // deleted.
                            view.onDeleteSuccess(info);
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void onDeleteUIds(List<String> uids) {
        // A null or empty uid list shows a toast and sends no request.
        if (uids == null || uids.size() == 0) {
            ToastUtil.showShort("\u8bf7\u9009\u62e9\u8981\u5220\u9664\u7684\u9910\u533a\u9910\u53f0");
            return;
        }
        Map<String, Object>params = new HashMap<>(4);
        params.put("store_id", SpUtil.getInt("shopperId"));
        // Sends the whole uid list under "uids" with no id, to the same delete endpoint used for
        // single items.
        params.put("uids", uids);

        view.showLoading();
        ServiceFactory.findApiService(ShopSysServiceApi.class)
                .deleteDiningAreaOrTable(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if (view != null) {
                            view.hideLoading();
                            // Reports a batch delete by passing null, so onDeleteSuccess has to
                            // accept a null item.
                            view.onDeleteSuccess(null);
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void onDeleteDetail(final AreaDetail detail) {
        // Requires a non-null detail, a non-zero id and a non-empty uid. Because of this guard,
        // the uid check below always passes and uid is always sent.
        if (detail == null || detail.getId() == 0 || TextUtils.isEmpty(detail.getUid())) {
            ToastUtil.showShort("\u53c2\u6570\u4e0d\u5168");
            return;
        }

        Map<String, Object>params = new HashMap<>(4);
        params.put("id", detail.getId());
        if (!TextUtils.isEmpty(detail.getUid())) {
            params.put("uid", detail.getUid());
        }
        params.put("store_id", SpUtil.getInt("shopperId"));

        view.showLoading();
        ServiceFactory.findApiService(ShopSysServiceApi.class)
                .deleteDiningAreaOrTable(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if (view != null) {
                            view.hideLoading();
                            // Reports through onDeleteSucess with the AreaDetail, a separate
                            // callback from the AreaInfo one used by onDeleteInfo.
                            view.onDeleteSucess(detail);
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void findTableDetailById(AreaInfo id) {
        Map<String, Object>params = new HashMap<>(4);
        params.put("id", id.getId());
        params.put("store_id", SpUtil.getInt("shopperId"));

        view.showLoading();
        ServiceFactory.findApiService(ShopSysServiceApi.class)
                .findTableDetailById(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<TableInfo>() {
                    @Override
                    public void onSuccess(TableInfo bean) {
                        if (view != null) {
                            view.hideLoading();
                            view.showTableInfo(bean);
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void findDiningAreaAndTableForTree(String nameLike, String pid, String uid, boolean isShowLoading){

        // Each filter is added only when it is non-empty, so an empty nameLike, pid or uid leaves
        // its key out and store_id is the only required entry.
        Map<String, Object> params = new HashMap<>(8);
        if (!TextUtils.isEmpty(nameLike)) {
            params.put("name_like", nameLike);
        }
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        params.put("store_id", SpUtil.getInt("shopperId"));
        // When isShowLoading is false the tree reloads without an indicator; both callbacks test
        // the same flag, so hideLoading runs only when showLoading did.
        if(isShowLoading){
            view.showLoading();
        }

        ServiceFactory.findApiService(ShopSysServiceApi.class)
                .findDiningAreaAndTableForTree(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ListWrapBean<AreaDetail>>() {
                    @Override
                    public void onSuccess(ListWrapBean<AreaDetail> bean) {
                        if (view != null) {
                            if(isShowLoading){
                                view.hideLoading();
                            }
                            view.onTreeCallback(bean);
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        if (view != null) {
                            if(isShowLoading){
                                view.hideLoading();
                            }
                            view.showMessage(errorMessage);
                            // After the message, the failure still calls onTreeCallback, with
                            // null, so the view gets a tree callback on either outcome and must
                            // accept null.
                            view.onTreeCallback(null);
                        }
                    }
                });
    }

    @Override
    public void saveOrUpdateTable(final TableInfo info, boolean isSingle) {
        // A pid is required in both modes and is checked before anything else.
        if (TextUtils.isEmpty(info.getPid())) {
            ToastUtil.showShort("\u8bf7\u9009\u62e9\u9910\u533a");
            return;
        }

        TableInfo.Ext ext = null;
        // Single mode requires a name. Batch mode requires a non-null ext with a total above 0, so
        // a total of 0 or -3 is rejected with a toast.
        if (isSingle) {
            if (TextUtils.isEmpty(info.getName())) {
                ToastUtil.showShort("\u8bf7\u8f93\u5165\u9910\u53f0\u540d\u79f0");
                return;
            }
        } else {
            ext = info.getExt();
            if (ext == null) {
                ToastUtil.showShort("\u53c2\u6570\u4e0d\u5168");
                return;
            }
            if (ext.getTotal() <= 0) {
                ToastUtil.showShort("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9910\u53f0\u6570\u91cf");
                return;
            }
        }
        // A person_num of 0 is rejected in both modes.
        if (info.getPerson_num() == 0) {
            ToastUtil.showShort("\u8bf7\u9009\u62e9\u9910\u53f0\u4eba\u6570");
            return;
        }

        // The map can take up to ten keys, depending on the mode, and is built with the default
        // capacity.
        Map<String, Object> params = new HashMap<>();
        if (info.getId() != 0) {
            params.put("id", info.getId());
        }
        // In batch mode this name is overwritten further down by the ext prefix.
        params.put("name", info.getName());
        params.put("person_num", info.getPerson_num());
        params.put("pid", info.getPid());
        // A table_type of 0 is sent as 2; any other value is passed through unchanged.
        params.put("table_type", info.getTable_type() == 0 ? 2 : info.getTable_type());
        params.put("store_id", SpUtil.getInt("shopperId"));

        if (isSingle) {
            params.put("is_single_create", 1);
            if (!TextUtils.isEmpty(info.getSort_code())) {
                params.put("sort_code", info.getSort_code());
            }
            // A null or empty third_table_id is sent as "", so the key is always present for
            // single creates.
            params.put("third_table_id", TextUtils.isEmpty(info.getThird_table_id()) ? "" : info.getThird_table_id());
        } else {
            // batch creation: name is the prefix, numbers to skip are sent comma separated
            params.put("is_single_create", 0);
            params.put("name", TextUtils.isEmpty(ext.getPre()) ? "" : ext.getPre());
            // In batch mode, third_table_id carries the ext start code and table_num carries the
            // total that passed the check above.
            params.put("third_table_id", ext.getStartCode());
            params.put("table_num", ext.getTotal());
            // Slashes in the filter become commas, so "3/4/13" is sent as "3,4,13"; a null or
            // empty filter is sent as "".
            params.put("not_numbers", TextUtils.isEmpty(ext.getFilter()) ? "" :
                    ext.getFilter().replace("/", ","));
        }

        view.showLoading();
        ServiceFactory.findApiService(ShopSysServiceApi.class)
                .saveOrUpdateTable(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if (view != null) {
                            view.hideLoading();
                            // Returns the submitted info to the view; the server's String reply is
                            // not used.
                            view.onTableInfoCallback(info);
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void saveOrUpdateDiningArea(final AreaDetail detail, final boolean isNeedFinish) {
        // A null detail or an empty name shows a toast and sends no request.
        if (detail == null || TextUtils.isEmpty(detail.getName())) {
            ToastUtil.showShort("\u8bf7\u8f93\u5165\u9910\u533a\u540d\u79f0");
            return;
        }

        Map<String, Object> params = new HashMap<>(4);
        if (detail.getId() != 0) {
            params.put("id", detail.getId());
        }
        params.put("name", detail.getName());
        // sort_code is sent only when it is non-empty, unlike the batch save, which always sends
        // it and uses "" when it is missing.
        if (!TextUtils.isEmpty(detail.getSort_code())) {
            params.put("sort_code", detail.getSort_code());
        }
        params.put("store_id", SpUtil.getInt("shopperId"));

        view.showLoading();
        ServiceFactory.findApiService(ShopSysServiceApi.class)
                .saveOrUpdateDiningArea(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<AreaInfo>() {
                    @Override
                    public void onSuccess(AreaInfo bean) {
                        if (view != null) {
                            view.hideLoading();
                            // The view receives the AreaInfo returned by the server, and is then
                            // sent back only when isNeedFinish is true.
                            view.onInfoCallback(bean);
                            if (isNeedFinish) {
                                view.onBack();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(errorMessage);
                        }
                    }
                });
    }
}
