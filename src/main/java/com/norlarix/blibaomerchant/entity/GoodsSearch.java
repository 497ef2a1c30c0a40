/*
 * Models a goods category returned by a search: its id, name, parent id, sort index and discount
 * flag, plus goodList, the goods it contains. GoodsSearch and its GoodListBean both extend
 * GroupGoods, so either can be used where a GroupGoods is expected and carries that class's type
 * field and three references. Fields are public and read or written directly; only PropsBean goes
 * through getters and setters.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsSearch extends GroupGoods implements Serializable {
    /**
     * goodList is null until a caller or deserializer assigns it. Its entries are GoodListBean
     * objects, which are themselves GroupGoods.
     */
    public List<GoodListBean> goodList;
    public int id;
    public String isDiscount;
    public String name;
    /**
     * parentId is a String while id is an int, so matching one category's parentId against
     * another's id needs a conversion.
     */
    public String parentId;
    public int sortIndex;


    /**
     * One goods item inside a category. As a GroupGoods, it also inherits type, goodsInfo,
     * goodsSearch and goodListBean from the base class.
     */
    public static class GoodListBean extends GroupGoods implements Serializable {
        public int index;
        public String barCode;
        public String description;
        public int id;
        public String inCode;
        public boolean isAttach;
        public int isLock;
        public boolean isPackage;
        public int isRemcommend;
        public int isShelf;
        public int isWeight;
        public String janeSearch;
        public String minImagePath;
        public String name;
        public String num;
        public int categoryId;
        public int shopper_id;
        public int sortCode;
        public int status;
        public int start;
        public boolean isBlank;
        /**
         * props and sizes are null until set; props holds PropsBean entries whose fields are
         * private.
         */
        public List<PropsBean> props;
        public List<Sizes> sizes;


        /**
         * A size option with public fields. price is an int, so it holds no fractional part.
         */
        public static class SizesBean implements Serializable {
            public int id;
            public boolean isDefault;
            public int price;
            public String type;

        }

        /**
         * One property of a goods item, grouped by class and type. prop_sort_code is a String
         * while class_sort_code is an int, so the first sorts as text and the second as a number.
         */
        public static class PropsBean implements Serializable {

            private int class_id;
            private String class_name;
            private int class_sort_code;
            private int goods_id;
            private int prop_id;
            private String prop_name;
            private String prop_sort_code;
            private int type_id;
            private String type_name;
            private int type_value;

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public int getClass_sort_code() {
                return class_sort_code;
            }

            public void setClass_sort_code(int class_sort_code) {
                this.class_sort_code = class_sort_code;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public int getProp_id() {
                return prop_id;
            }

            public void setProp_id(int prop_id) {
                this.prop_id = prop_id;
            }

            public String getProp_name() {
                return prop_name;
            }

            public void setProp_name(String prop_name) {
                this.prop_name = prop_name;
            }

            public String getProp_sort_code() {
                return prop_sort_code;
            }

            public void setProp_sort_code(String prop_sort_code) {
                this.prop_sort_code = prop_sort_code;
            }

            public int getType_id() {
                return type_id;
            }

            public void setType_id(int type_id) {
                this.type_id = type_id;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public int getType_value() {
                return type_value;
            }

            public void setType_value(int type_value) {
                this.type_value = type_value;
            }
        }
    }


}
