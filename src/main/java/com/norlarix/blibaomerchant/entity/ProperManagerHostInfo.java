/*
 * Models a two-level attribute tree for an expandable multi-type list. ProperManagerHostInfo holds
 * the top-level ListBean groups, and each group's goods_prop_list holds GoodsPropListBean entries.
 * Both levels implement MultiItemEntity and AttrBean, and getItemType returns 0 for a group and 1
 * for an entry, so one adapter can tell the levels apart. An entry reports its group's name
 * through rootAttr, which only setRootAttr fills. Entries are also Parcelable and pass through a
 * Parcel by Java serialization.
 */
package com.norlarix.blibaomerchant.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norlarix.blibaomerchant.ui.goods.bean.AttrBean;
import java.io.Serializable;
import java.util.List;

public class ProperManagerHostInfo implements Serializable {
    /**
     * The top-level groups, stored by reference. null until setList is called.
     */
    private List<ProperManagerHostInfo.ListBean> list;

    public List<ProperManagerHostInfo.ListBean> getList() {
        return list;
    }

    public void setList(List<ProperManagerHostInfo.ListBean> list) {
        this.list = list;
    }

    /**
     * A group node of the tree, with its entries in goods_prop_list.
     */
    public static class ListBean extends AbstractExpandableItem<ProperManagerHostInfo.ListBean.GoodsPropListBean> implements MultiItemEntity, AttrBean {
        /**
         * The list reference is kept and returned without copying.
         */
        private List<ProperManagerHostInfo.ListBean.GoodsPropListBean> goods_prop_list;
        private int id;
        private String name;
        private String store_id;
        /**
         * prop_is_radio and is_must_option are int flags used as given, with no range check, and
         * read 0 when unset.
         */
        private int prop_is_radio;
        private int is_must_option;
        /**
         * Selection state, false until setCheck(true) and not tied to any entry's own check flag.
         */
        private boolean check;
        private int sort_code;
        private String is_valid;
        private String shopper_id;
        private String type;

        @Override
        public int getItemType() {
            // Type 0 marks a group row. Entries return 1, and the two values must stay distinct
            // for a multi-type adapter to bind them differently.
            return 0;
        }

        @Override
        public String getPropertiesName() {
            // A group reports its own name, while an entry reports its group's name.
            return name;
        }

        @Override
        public void setPropertiesValue(String value) {
        }

        public List<ProperManagerHostInfo.ListBean.GoodsPropListBean> getGoods_prop_list() {
            return goods_prop_list;
        }

        public void setGoods_prop_list(List<ProperManagerHostInfo.ListBean.GoodsPropListBean> goods_prop_list) {
            this.goods_prop_list = goods_prop_list;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public int getProp_is_radio() {
            return prop_is_radio;
        }

        public void setProp_is_radio(int prop_is_radio) {
            this.prop_is_radio = prop_is_radio;
        }

        public int getIs_must_option() {
            return is_must_option;
        }

        public void setIs_must_option(int is_must_option) {
            this.is_must_option = is_must_option;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getSort_code() {
            return sort_code;
        }

        public void setSort_code(int sort_code) {
            this.sort_code = sort_code;
        }

        public String getIs_valid() {
            return is_valid;
        }

        public void setIs_valid(String is_valid) {
            this.is_valid = is_valid;
        }

        public String getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(String shopper_id) {
            this.shopper_id = shopper_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * An entry node. Its int class_id differs from the String class_id in
         * PromotionDetailEntity's entries.
         */
        public static class GoodsPropListBean implements MultiItemEntity, AttrBean, Parcelable, Serializable {
            private int id;
            private boolean check;
            private String sourceType;
            private String name;
            private String type_name;
            private String type_value;
            private String bind_shop_num;
            /**
             * The link back to a group, set only through setRootAttr. Nothing here fills it when
             * an entry is added to a group's goods_prop_list.
             */
            private ProperManagerHostInfo.ListBean rootAttr;
            private int class_id;
            /**
             * defAttr and showRoot are primitive booleans, so they read false when never set.
             */
            private boolean defAttr;
            private boolean showRoot;

            @Override
            public int getItemType() {
                // Type 1 marks an entry row, distinct from the group's 0.
                return 1;
            }

            /**
             * The root attribute's name; the value is this entry's name (joined names after grouping).
             */
            @Override
            public String getPropertiesName() {
                // Falls back to an empty string rather than null when rootAttr was never set, so
                // callers can concatenate the result without a null check.
                return rootAttr != null ? rootAttr.getName() : "";
            }

            @Override
            public String getPropertiesValue() {
                return name;
            }

            @Override
            public void setPropertiesValue(String value) {
            }

            @Override
            public int describeContents() {
                // Returning 0 declares that the parcel holds no file descriptors.
                return 0;
            }

            /**
             * Carried whole through its Serializable form.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the whole object graph with Java serialization, so every object reached
                // from it must be serializable at that moment. The flags argument is not used, and
                // createFromParcel must read the entry back with readSerializable.
                dest.writeSerializable(this);
            }

            public static final Creator<GoodsPropListBean> CREATOR = new Creator<GoodsPropListBean>() {
                @Override
                public GoodsPropListBean createFromParcel(Parcel in) {
                    // Returns a new deserialized instance, not the one that was written, so
                    // identity comparisons against the original fail.
                    return (GoodsPropListBean) in.readSerializable();
                }

                @Override
                public GoodsPropListBean[] newArray(int size) {
                    // Required by Parcelable.Creator. It returns an array of nulls for the
                    // framework to fill.
                    return new GoodsPropListBean[size];
                }
            };

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public boolean isCheck() {
                return check;
            }

            /**
             * Changes only this entry, and the group's check flag is not updated.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getSourceType() {
                return sourceType;
            }

            public void setSourceType(String sourceType) {
                this.sourceType = sourceType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getType_value() {
                return type_value;
            }

            public void setType_value(String type_value) {
                this.type_value = type_value;
            }

            public String getBind_shop_num() {
                return bind_shop_num;
            }

            public void setBind_shop_num(String bind_shop_num) {
                this.bind_shop_num = bind_shop_num;
            }

            public ProperManagerHostInfo.ListBean getRootAttr() {
                return rootAttr;
            }

            /**
             * Stores the reference only. The group's goods_prop_list is not updated to include
             * this entry.
             */
            public void setRootAttr(ProperManagerHostInfo.ListBean rootAttr) {
                this.rootAttr = rootAttr;
            }

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public boolean isDefAttr() {
                return defAttr;
            }

            public void setDefAttr(boolean defAttr) {
                this.defAttr = defAttr;
            }

            public boolean isShowRoot() {
                return showRoot;
            }

            public void setShowRoot(boolean showRoot) {
                this.showRoot = showRoot;
            }
        }
    }
}
