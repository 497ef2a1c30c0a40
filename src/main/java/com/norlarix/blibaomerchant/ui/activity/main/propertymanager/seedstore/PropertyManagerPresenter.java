/*
 * Presenter for the property-manager screen: it loads the shop's property classes, then their
 * promotion details, and uploads new property types through PropertyManagerModel, which reports
 * back through the IListener callbacks. The request parameters are built in getGoodsPropClass and
 * reused by later detail and type requests, so that method must run first (initData does this).
 * Detail beans are kept in a list that also grows from "dataBean" events. The presenter registers
 * on EventBus in initData and unregisters in detachView.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.seedstore;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.GoodsPropClass;
import com.norlarix.blibaomerchant.entity.GoodsPropType;
import com.norlarix.blibaomerchant.entity.PromotionDetailEntity;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PropertyManagerPresenter extends BasePresenter<PropertyManagerContract.IView, PropertyManagerModel>
        implements PropertyManagerContract.IListener{
    /**
     * Classes added locally after a successful upload; each holds only the uploaded name.
     */
    private List<GoodsPropClass.PromotionClassListBean> list = new ArrayList<>();
    /**
     * Filled only in getGoodsPropClass and then shared by the class, detail and type requests.
     */
    private Map<String, Object> shopperParams = new ParamsMap<>();
    private Map<String, Object> upLoadshopperParams = new ParamsMap<>();
    private Map<String, Object> map = new HashMap<>();
    /**
     * Name from the latest upload request, read back in upLoadPropertyTypeSuccess to build the new
     * entry.
     */
    private String typeName = "";
    private String guid;
    /**
     * Current detail list: replaced on each detail load and appended to by "dataBean" events.
     */
    private List<PromotionDetailEntity.PromotionListBean> beans = new ArrayList<>();

    public PropertyManagerPresenter(PropertyManagerContract.IView view) {
        super.attachView(view);
    }

    @Override
    protected PropertyManagerModel createModel() {
        return new PropertyManagerModel(this);
    }

    @Override
    protected void initData() {
        // Registration must come before any "dataBean" event is posted, or that event is not
        // delivered here.
        EventBus.getDefault().register(this);
        getGoodsPropClass();
    }

    /**
     * 重新加载
     */
    public void reLoad(){
        getGoodsPropClass();
    }

    /**
     * 获取商品属性表的属性类别
     */
    public void getGoodsPropClass(){
        shopperParams.put("machineId", SpUtil.getLong("machineId"));
        shopperParams.put("shopperId", SpUtil.getInt("shopperPId"));
        shopperParams.put("username",SpUtil.getString("userName"));
        shopperParams.put("version","20180203");
        model.getGoodsPropClass(shopperParams);
    }

    @Override
    public void getGoodsPropClassResultSuccess(GoodsPropClass gpc) {
        if (view != null) {
            // Details are requested only when classes exist, so an empty class list leaves the
            // detail area untouched and shows state 2.
            if (gpc.getPromotion_class_list().size()>0){
                view.getParentGoodsProp(gpc.getPromotion_class_list(),0);
                view.upDateView(1);
                // Chained request that reuses the same parameters; its result arrives in
                // getPromotionDetailEntityResultSuccess.
                model.getPromotionDetailEntity(shopperParams);
            }else {
                view.upDateView(2);
            }
        }
    }

    @Override
    public void getGoodsPropClassResultFailure(String errorMsg) {
        if (view != null) {
            ToastUtil.showShort(errorMsg);
            view.upDateView(3);
        }
    }


    @Override
    public void getPromotionDetailEntityResultSuccess(PromotionDetailEntity promotionDetailEntity) {
        if (view != null) {
            // Cleared first so that reloading replaces the list rather than doubling it.
            beans.clear();
            beans.addAll(promotionDetailEntity.getPromotion_list());
            view.setPromotionDetail(promotionDetailEntity.getPromotion_list());

        }
    }

    @Override
    public void getPromotionDetailEntityResultFailure(String errorMsg) {
        ToastUtil.showShort("获取属性表失败,请重新进入此页面！");
    }

    @Override
    public void getGoodsPropTypeResultSuccess(GoodsPropType entity) {
        if (view != null) {
            view.setGoodsPropTypeList(entity.getPromotion_type_list());
        }
    }

    @Override
    public void getGoodsPropTypeResultFailure(String errorMsg) {
        if (view != null){
            ToastUtil.showShort(errorMsg);
            // Leaves the retry decision to the view.
            view.reGetPropType();
        }
    }

    public void getPropType() {
        // Relies on shopperParams having been filled by getGoodsPropClass; before that the map
        // holds no shop keys.
        model.getGoodsPropType(shopperParams);

    }

    /**
     * 按照 sortCode 从小到大排序
     */

    public void sort(List<GoodsPropClass.PromotionClassListBean> classList) {
        synchronized (this) {
            Collections.sort(classList, new Comparator<GoodsPropClass.PromotionClassListBean>() {
                @Override
                public int compare(GoodsPropClass.PromotionClassListBean  first, GoodsPropClass.PromotionClassListBean second) {
                        // Returns 1 when first has the larger code, so the sort is ascending:
                        // codes 3, 1, 2 come out as 1, 2, 3; equal codes compare as 0 and keep
                        // their order.
                        return second.getSort_code() == first.getSort_code() ? 0 : second.getSort_code() < first.getSort_code() ? 1 : -1;
                }
            });
        }
    }

    public void sorts(List<PromotionDetailEntity.PromotionListBean> promotionList) {
        synchronized (this) {
            Collections.sort(promotionList, new Comparator<PromotionDetailEntity.PromotionListBean>() {
                @Override
                public int compare(PromotionDetailEntity.PromotionListBean  first, PromotionDetailEntity.PromotionListBean second) {
                    // Same ascending rule as in sort, applied to the detail beans.
                    return second.getSort_code() == first.getSort_code() ? 0 : second.getSort_code() < first.getSort_code() ? 1 : -1;
                }
            });
        }
    }

    public void upLoadPropertyType(String name, int lastCode,int lastID,int parentId) {
        typeName = name;
        Map<String, Object> map = new HashMap<>();
        map.clear();
        // Random UUID, lower-cased, with its dashes removed: 32 hex characters, also kept in the
        // guid field.
        map.put("guid", UUID.randomUUID().toString().toLowerCase().replaceAll("-", ""));
        guid = (String) map.get("guid");
        // The new record's id, sort_code and pcid are each the passed value plus one; for example
        // lastCode 4 gives sort_code 5.
        map.put("id",lastID +1);
        map.put("shopper_id",SpUtil.getInt("shopperId"));
        map.put("name", name);
        map.put("sort_code", lastCode + 1);
        map.put("is_valid", 1);
        map.put("pcid", parentId + 1);

        upLoadshopperParams.clear();
        upLoadshopperParams.put("state",0);
        upLoadshopperParams.put("machineId", SpUtil.getLong("machineId"));
        upLoadshopperParams.put("type", "10");
        upLoadshopperParams.put("shopperId", SpUtil.getInt("shopperPId"));
        // The record is sent as a single JSON string under "json", next to the fixed state and
        // type values.
        upLoadshopperParams.put("json", JSON.toJSONString(map));
        model.upLoadPropertyType(upLoadshopperParams);
    }

    @Override
    public void upLoadPropertyTypeSuccess() {
        if (view != null) {

            // Only the name is set on this local entry; sort code and id stay at their defaults.
            GoodsPropClass.PromotionClassListBean promotionType = new GoodsPropClass.PromotionClassListBean();
            promotionType.setName(typeName);

            list.add(promotionType);
            // The whole accumulated list is passed with flag 1, unlike the server load, which
            // passes flag 0.
            view.getParentGoodsProp(list,1);
            view.upDateView(4);
            view.closePop();
        }
    }

    @Override
    public void upLoadPropertyTypeFailure(String errorMsg) {

        ToastUtil.showShort(errorMsg);
    }

    @Override
    public void finishUpLoadPropertyType() {
        if (view != null) {
            // Called after an upload ends, whether it succeeded or failed.
            view.hideDialog();
        }
    }

    @Subscriber(tag = "dataBean")
    public void getPropertyTypeName(PromotionDetailEntity.PromotionListBean bean){
        if (view != null){
            // Appends without checking for duplicates, so an event posted twice adds the bean
            // twice.
            beans.add(bean);
            view.setPromotionDetail(beans);
        }
    }


    @Override
    public void detachView() {
        super.detachView();
        // Unregistering stops events from reaching a presenter whose view has been detached.
        EventBus.getDefault().unregister(this);
    }
}
