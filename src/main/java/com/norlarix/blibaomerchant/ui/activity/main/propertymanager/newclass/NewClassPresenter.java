/*
 * Sits between the activity and NewClassModel: it turns view requests into model calls and
 * forwards model results back to the attached view. Results that arrive when no view is attached
 * are dropped.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.newclass;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.GoodsPropClass;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class NewClassPresenter extends BasePresenter<NewClassContrct.View,NewClassModel> implements NewClassContrct.IListener{

    public NewClassPresenter(NewClassContrct.View view) {
        attachView(view);
    }

    @Override
    protected NewClassModel createModel() {
        return new NewClassModel(this);
    }

    @Override
    protected void initData() {
        initListData();
    }

    public void initListData() {
        model.gainClass();
    }

    /**
     * Builds the JSON body for both add and edit: the name and the stored shopper id always, and
     * the id only when it is non-empty. For the name Drinks, shopper id 12 and an empty id, the
     * body holds only name and shopper_id; with id 5 it also holds id.
     */
    public void upLoadPropertyType(String name,String id){
        Map<String, Object> paramsInfo = new ParamsMap<>();
        paramsInfo.put("name", name);
        paramsInfo.put("shopper_id", SpUtil.getInt("shopperPId"));
        if (!TextUtils.isEmpty(id)){
            paramsInfo.put("id",id);
        }
        JSONObject jsonObject = new JSONObject(paramsInfo);
        // Sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
        model.upLoadPropertyType(body);
    }

    @Override
    public void newClassInfoCallBackResultSuccess(GoodsPropClass goodsPropClass) {
        if (view != null) {
            view.newClassInfoCallBack(goodsPropClass);
        }
    }

    @Override
    public void upLoadPropertyTypeSuccess() {
        if (view != null){
            view.addClassSuccess();
        }
    }

    @Override
    public void onFailure(String message) {
        if (view != null) {
            view.showMessage(message);
        }
    }
}
