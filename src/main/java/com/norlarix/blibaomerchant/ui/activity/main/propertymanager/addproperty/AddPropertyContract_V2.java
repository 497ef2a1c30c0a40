/*
 * Declares the roles for the add-property screen. The activity implements IView, the network layer
 * implements IModel, and the presenter implements IListener so the model can report results. Calls
 * go from activity to presenter to model and return through IListener to IView.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.addproperty;

import com.norlarix.blibaomerchant.entity.GoodsPropType;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface AddPropertyContract_V2 {
    interface IView {
        void showDialog();

        void hideDialog();

        /**
         * 获取属性类型列表失败后回调
         */
        void reGetPropType();

        /**
         * 设置后台返回的商品属性类型
         */
        void setGoodsPropTypeList(List<GoodsPropType.PromotionTypeListBean> list);

        /**
         * 新增和编辑属性名称
         */
        void addPropertyName();



    }

    /**
     * The two upload methods take different inputs: a JSON RequestBody that is already built, or a
     * parameter map.
     */
    interface IModel{

        /**
         * 获取后台属性类型列表
         *
         * @param params 请求参数
         */
        void getGoodsPropType(Map<String, Object> params);

        /**
         * 新增商品属性列表
         * @param params 请求参数
         */
        void upLoadPropertyType(RequestBody params);

        void upLoadGoodsPropType(Map<String, Object> params);
    }

    /**
     * Each method is called from the model's response handling. The presenter turns each one into
     * a view call or a toast.
     */
    interface IListener{
        //新增和编辑成功，关闭界面
        void upLoadPropertyType();

        //新增属性成功
        void upLoadPropertyTypeSuccess();

        //新增属性失败
        void upLoadPropertyTypeFailure(String msg);

        //新增属性成功或失败后，隐藏dialog
        void finishUpLoadPropertyType();

        //后台返回商品属性列表成功
        void getGoodsPropTypeResultSuccess(GoodsPropType getGoodsPropType);

        //后台返回商品属性列表失败
        void getGoodsPropTypeResultFailure(String msg);
    }
}
