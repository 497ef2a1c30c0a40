/*
 * Declares the two sides of the property edit screen: Presenter holds the requests the activity
 * makes, and IView holds the callbacks through which results come back to the activity.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.stairattribute;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.FindPropTypeBean;
import com.norlarix.blibaomerchant.entity.FindPropTypeInfo;

import java.util.List;
import java.util.Map;

public interface StairattributeContract {
    interface IView extends BaseView {
        //获取业务类型
        void findPropType(List<FindPropTypeInfo> type);


        //获取属性详情
        void findPropertyInfoCallBack(FindPropTypeBean info);

        //修改属性
        void updatePropertyCallBack();

        //删除属性的回调
        void onDeleteSucess(List<String> success_ids, List<String> ids);
    }

    /**
     * For deletePropForBatch, the activity passes the ids of the properties to delete and an empty
     * class-id list.
     */
    interface Presenter {
        //查找属性分类
        void findPropType();

        //商品属性详情
        void findPropertyInfo(Map<String, Object> map);

        //修改商品属性
        void updateProperty(Map<String, Object> map);

        //批量删除商品属性
        void deletePropForBatch(List<String> ids, List<String> ids_class);
    }
}
