/*
 * Declares the three roles of the class screen: View is what the activity shows, IListener is how
 * the model reports results to the presenter, and Model is the pair of network calls.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.newclass;

import com.norlarix.blibaomerchant.entity.GoodsPropClass;

import okhttp3.RequestBody;

public class NewClassContrct {
    //View层
    interface View {
        //显示加载框
        void showDialog();

        //隐藏加载框
        void hideDialog();

        void newClassInfoCallBack(GoodsPropClass goodsPropClass);

        void showMessage(String message);

        void initListData();

        void addClassSuccess();
    }

    //Presenter层
    interface IListener {

        void newClassInfoCallBackResultSuccess(GoodsPropClass goodsPropClass);

        void upLoadPropertyTypeSuccess();
        //错误回调
        void onFailure(String message);

    }

    //Model层
    interface Model {
        void gainClass();
        void upLoadPropertyType(RequestBody body);
    }
}
