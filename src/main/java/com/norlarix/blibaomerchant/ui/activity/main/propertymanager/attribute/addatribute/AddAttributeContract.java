/*
 * Contract between the add-attribute screen and its presenter. The view's callbacks are default
 * no-ops, so an implementer overrides only the results it uses. The presenter offers the type
 * query, the property update, the detail query and a batch delete.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.addatribute;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.FindPropTypeBean;
import com.norlarix.blibaomerchant.entity.FindPropTypeInfo;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.entity.PropertyDetailByIdInfo;

import java.util.List;
import java.util.Map;

public interface AddAttributeContract {
    /**
     * Each callback carries one presenter result: the business type list, a finished update, the
     * property detail, or a finished delete.
     */
    interface IView extends BaseView {
        //查询业务类型
        default void findPropType(List<FindPropTypeInfo> listBean) {
        }

        //新建更新属性
        default void updatePropertyCallBack() {
        }

        //根据id查询属性详情
        default void findPropertyDetailByIdCallBack(PropertyDetailByIdInfo listBean) {
        }

        //删除
        default void onDeleteSucess() {
        }
    }

    interface Presenter {
        void findPropType();

        /**
         * Overload taking list-bean objects and an image list; the activity calls only the map
         * overload below.
         */
        void updateProperty(ProperManagerHostInfo.ListBean listBean, List<FindPropTypeBean.GoodsPropListBean> goodsPropListBeans, List<String> imgList);

        void updateProperty(Map<String, Object> parames);

        void findPropertyDetailById(Map<String, Object> parames);

        /**
         * Takes separate category and property id lists; the activity passes null category ids and
         * a single property id.
         */
        void deletePropForBatch(List<String> classIds, List<String> propIds);
    }
}
