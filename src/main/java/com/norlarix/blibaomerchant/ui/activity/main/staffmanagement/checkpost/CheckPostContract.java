/*
 * Declares what the post-selection screen's view and model must provide. The model returns an
 * Observable of role lists, and the view receives loading toggles, messages and the loaded roles.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.checkpost;

import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.CheckPostBeanInfo;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class CheckPostContract {
  interface IView{
      void showLoading();
      void hideLoading();
      void showMessage(String message);
       void findOperateRolesCallBack(List<CheckPostBeanInfo> beanInfos);
  }

  interface  IModel{
      Observable<CommonResult<List<CheckPostBeanInfo>>> findOperateRoles(RequestBody body);
  }
}
