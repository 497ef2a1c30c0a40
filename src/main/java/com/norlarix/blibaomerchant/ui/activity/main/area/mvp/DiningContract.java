/*
 * Declares the contract between the dining-area screens and their presenter. Presenter lists the
 * queries, saves and deletes for areas and tables, and View offers a callback for each result. All
 * View methods have empty defaults, so an implementation overrides only what it needs.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area.mvp;

import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.entity.AreaDetail;
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.TableInfo;

import java.util.List;
import java.util.Map;

public interface DiningContract {

    interface View extends IView {
        default void onBack() {

        }

        /**
         * Takes an AreaDetail, unlike onDeleteSuccess further down, which takes an AreaInfo. The
         * two are separate callbacks despite their similar names.
         */
        default void onDeleteSucess(AreaDetail info) {

        }
        /**
         * 树获取成功回调
         *
         * @param infoListWrapBean
         */
        default void onTreeCallback(ListWrapBean<AreaDetail> infoListWrapBean) {

        }

        /**
         * 详情获取成功回调
         *
         * @param detailed
         */
        default void showAreaDetail(AreaDetail detailed) {

        }

        /**
         * 桌台详情获取成功回调
         *
         * @param tableInfo
         */
        default void showTableInfo(TableInfo tableInfo) {

        }

        /**
         * 删除区域回调
         *
         * @param info
         */
        default void onDeleteSuccess(AreaInfo info) {

        }

        /**
         * 批量保存成功回调
         */
        default void batchSaveSuccess() {}
        /**
         *  根据id查询返回数据
         * @param info
         */
        default void onInfoCallback (AreaInfo info) {};
        /**
         * The table counterpart of onInfoCallback, delivering a TableInfo instead of an AreaInfo.
         */
        default void onTableInfoCallback(TableInfo tableInfo) {};
    }

    /**
     * Unlike View, these methods have no defaults, so an implementing presenter must provide all
     * twelve.
     */
    interface Presenter {
        /**
         * 查询树
         *
         * @param contains
         * @param areaId
         * @param choosed
         */
        void findDiningAreaAndTableForTree(String contains, String areaId, String choosed, boolean using);

        /**
         * 查询区域详情
         *
         * @param area
         */
        void findDiningAreaDetail(AreaInfo area);

        /**
         * 桌台详情
         *
         * @param value
         */
        void findTableDetailById(AreaInfo value);

        /**
         * 保存区域
         *
         * @param area
         */
        void saveOrUpdateDiningArea(AreaDetail area);

        /**
         * 保存区域
         *
         * @param area
         * @param choosed
         */
        void saveOrUpdateDiningArea(AreaDetail area, boolean choosed);

        /**
         * 保存桌台
         *
         * @param table
         */
        void saveOrUpdateTable(TableInfo table);
        /**
         * Overload that carries a choosed flag, matching the second saveOrUpdateDiningArea
         * overload.
         */
        void saveOrUpdateTable(TableInfo table, boolean choosed);

        /**
         * 保存区域和桌台
         *
         * @param area
         */
        void saveOrUpdateDiningAreaForBatch(List<AreaDetail> area);

        /**
         * 删除
         *
         * @param area
         */
        void onDeleteDetail(AreaDetail area);

        /**
         * 删除
         *
         * @param value
         */
        void onDeleteInfo(AreaInfo value);

        /**
         * 删除uids
         *
         * @param uids
         */
        void onDeleteUIds(List<String> uids);

        /**
         * Takes its query as a free-form map of parameters rather than typed arguments.
         */
        void findDiningArea(Map<String, Object> params);
    }
}
