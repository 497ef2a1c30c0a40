/*
 * Wraps a list of cooking options, each a ListBean that presents itself through the PropertiesBean
 * interface as a name and a price label. The label is built on every call from the attached
 * CookingTypeBean, so changing typeBean or its price changes what getPropertiesValue returns. The
 * check field is a selection state held only in the bean.
 */
package com.norlarix.blibaomerchant.entity;

import android.text.TextUtils;
import com.norlarix.blibaomerchant.ui.goods.widget.properties.PropertiesBean;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class GoodsCookingInfo implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements PropertiesBean, Serializable {
        private boolean check;
        private String name;
        private int id;
        private String uuid;
        private int store_id;
        /**
         * May be null; getPropertiesValue treats a null typeBean the same as an empty or zero
         * price.
         */
        private CookingTypeBean typeBean;

        @Override
        public String getPropertiesName() {
            return name;
        }

        /**
         * The cooking type's surcharge: "不加价" when none, else "+1.50元".
         */
        @Override
        public String getPropertiesValue() {
            // The null and empty checks come first, so the short-circuit never parses a missing
            // price; a non-numeric price still makes parseDouble throw NumberFormatException. A
            // price of "0.00" parses to 0 and also gets the no-surcharge label.
            if (typeBean == null || TextUtils.isEmpty(typeBean.getPrice()) || Double.parseDouble(typeBean.getPrice()) == 0) {
                return "不加价";
            }
            // Formats to two places in the default locale, for example "3" gives "+3.00元" and
            // "12.5" gives "+12.50元"; some locales write a comma as the decimal mark.
            return String.format(Locale.getDefault(), "+%.2f元", Double.parseDouble(typeBean.getPrice()));
        }

        @Override
        public void setPropertiesValue(String value) {
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public CookingTypeBean getTypeBean() {
            return typeBean;
        }

        public void setTypeBean(CookingTypeBean typeBean) {
            this.typeBean = typeBean;
        }
    }
}
