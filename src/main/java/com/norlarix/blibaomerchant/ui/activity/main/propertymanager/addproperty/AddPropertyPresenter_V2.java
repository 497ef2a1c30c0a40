/*
 * Sits between the activity and the model. initData requests the property type list using session
 * values from SpUtil. Upload maps from the activity are sent as JSON request bodies. Each
 * IListener callback becomes a view call or a toast, so the activity sees only IView methods.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.addproperty;

import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.GoodsPropType;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AddPropertyPresenter_V2 extends BasePresenter<AddPropertyContract_V2.IView, AddPropertyModel_V2> implements AddPropertyContract_V2.IListener {

    private Map<String,Object> upLoadParams = new ParamsMap<>();

    public AddPropertyPresenter_V2(AddPropertyContract_V2.IView view) {
        attachView(view);
    }

    @Override
    protected AddPropertyModel_V2 createModel() {
        return new AddPropertyModel_V2(this);
    }

    @Override
    protected void initData() {
        getPropType();
    }

    /**
     * The raw map is serialized with org.json's JSONObject and sent as a UTF-8 JSON body through
     * the model's upLoadPropertyType.
     */
    public void upLoadGoodsPropType(Map params){

        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
        model.upLoadPropertyType(body);
    }

    public void getPropType(){

        // Request fields come from stored preferences: machine id as a long, shopperPId as an int
        // and the user name. A fixed version string is added.
        Map<String,Object> params = new ParamsMap<>();

        params.put("machineId", SpUtil.getLong("machineId"));
        params.put("shopperId", SpUtil.getInt("shopperPId"));
        params.put("username", SpUtil.getString("userName"));
        params.put("version", "20180203");

        model.getGoodsPropType(params);

    }



    @Override
    public void upLoadPropertyType() {
        //这里的方法主要执行操作：达到新增和编辑执行成功后，回到上个界面重新刷新。
        view.addPropertyName();
    }

    @Override
    public void upLoadPropertyTypeSuccess() {
        view.addPropertyName();
    }

    @Override
    public void upLoadPropertyTypeFailure(String msg) {
        // Shows the server or transport message followed by a "please retry" suffix. The screen
        // stays open.
        ToastUtil.showShort(msg + "请重试！");
    }

    @Override
    public void finishUpLoadPropertyType() {
        // Runs after every upload, whether it succeeded or failed.
        view.hideDialog();
    }

    @Override
    public void getGoodsPropTypeResultSuccess(GoodsPropType getGoodsPropType) {
        ((AddPropertyContract_V2.IView) view).setGoodsPropTypeList(getGoodsPropType.getPromotion_type_list());
    }

    @Override
    public void getGoodsPropTypeResultFailure(String msg) {
        // The message is toasted before reGetPropType runs, and the view has no retry step of its
        // own.
        ToastUtil.showShort(msg);
        view.reGetPropType();
    }
}
