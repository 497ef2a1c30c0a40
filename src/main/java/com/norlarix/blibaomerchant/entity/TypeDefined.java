/*
 * Models a three-level industry category tree and shapes it into parallel string lists for a
 * linked picker. The top node supplies its own name as the picker text, and getCitys lists the
 * second-level names. getCounty and getThird list, for each second-level entry in the same order,
 * the names of its third-level children, so their inner lists line up by index with getCitys. A
 * null list at either level throws NullPointerException in the loops.
 */
package com.norlarix.blibaomerchant.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业类别
 */
public class TypeDefined implements IPickerViewData {

    /**
     * Placeholder that getThird puts into an inner list when a second-level entry has no children,
     * so that list is never empty.
     */
    public static final String EMPTY = "————";

    public int id;
    public String type_name;
    public String type_id;
    public Object parent_type_id;
    public List<TypeDefinedListBeanX> type_defined_list;

    @Override
    public String getPickerViewText() {
        return type_name;
    }

    public ArrayList<String> getCitys() {
        ArrayList<String> citys = new ArrayList<>();
        for (TypeDefined.TypeDefinedListBeanX type : type_defined_list) {
            citys.add(type.type_name);
        }
        return citys;
    }

    public ArrayList<ArrayList<String>> getCounty() {
        ArrayList<ArrayList<String>> counties = new ArrayList<>();
        for (TypeDefined.TypeDefinedListBeanX type : type_defined_list) {
            ArrayList<String> sub = new ArrayList<>();
            // Follows the same walk as getThird but uses an empty string as the placeholder. With
            // entry A having children x and y and entry B having none, this returns [[x, y], [""]]
            // while getThird returns [[x, y], ["————"]].
            if (type.type_defined_list.size() == 0) {
                sub.add("");
            } else {
                for (TypeDefinedListBeanX.TypeDefinedListBean type1 : type.type_defined_list) {
                    sub.add(type1.type_name);
                }
            }
            counties.add(sub);
        }
        return counties;
    }

    public ArrayList<ArrayList<String>> getThird() {
        ArrayList<ArrayList<String>> thirds = new ArrayList<>();
        for (TypeDefined.TypeDefinedListBeanX pp : type_defined_list) {
            ArrayList<String> sub = new ArrayList<>();
            if (pp.type_defined_list.size() == 0) {
                sub.add(EMPTY);
            } else {
                for (TypeDefinedListBeanX.TypeDefinedListBean sp : pp.type_defined_list) {
                    sub.add(sp.type_name);
                }
            }
            thirds.add(sub);
        }
        return thirds;
    }

    public static class TypeDefinedListBeanX {

        public int id;
        public String type_name;
        public String type_id;
        public String parent_type_id;
        public List<TypeDefinedListBean> type_defined_list;

        public static class TypeDefinedListBean {

            public int id;
            public String type_name;
            public String type_id;
            public String parent_type_id;
            public List<?> type_defined_list;
        }
    }
}
