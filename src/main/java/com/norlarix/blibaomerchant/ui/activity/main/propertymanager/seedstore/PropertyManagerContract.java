/*
 * Splits this screen into MVP roles: IModel starts fetches and the upload from a parameter map,
 * IListener receives each outcome, and IView receives results for display. Every model call has a
 * success callback and a failure callback. The upload also has finishUpLoadPropertyType, which the
 * model calls from its finish hook.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.seedstore;

import com.norlarix.blibaomerchant.entity.GoodsPropClass;
import com.norlarix.blibaomerchant.entity.GoodsPropType;
import com.norlarix.blibaomerchant.entity.PromotionDetailEntity;

import java.util.List;
import java.util.Map;

public interface PropertyManagerContract {
    interface IModel {
        void getPromotionDetailEntity(Map<String, Object> params);
        void getGoodsPropClass(Map<String, Object> params);
        void getGoodsPropType(Map<String, Object> params);
        void upLoadPropertyType(Map<String, Object> params);
    }

    interface IListener {
        /**
         * Each success callback receives the whole response entity, and each failure callback
         * receives only a message string.
         */
        void getPromotionDetailEntityResultSuccess(PromotionDetailEntity promotionDetailEntity);
        void getPromotionDetailEntityResultFailure(String error);

        void getGoodsPropClassResultSuccess(GoodsPropClass goodsPropClass);
        void getGoodsPropClassResultFailure(String error);

        void getGoodsPropTypeResultSuccess(GoodsPropType goodsProp);
        void getGoodsPropTypeResultFailure(String error);

        void upLoadPropertyTypeSuccess();
        void upLoadPropertyTypeFailure(String error);
        void finishUpLoadPropertyType();
    }


    interface IView {
        void setPromotionDetail(List<PromotionDetailEntity.PromotionListBean> promotionList);
        void getParentGoodsProp(List<GoodsPropClass.PromotionClassListBean> list, int type);
        void setGoodsPropTypeList(List<GoodsPropType.PromotionTypeListBean> list);
        void reGetPropType();
        void showDialog();

        void hideDialog();

        void closePop();

        /**
         * The int is a state flag; the activity handles the values 1 to 4 and does nothing for any
         * other value.
         */
        void upDateView(int i);

    }
}
