/*
 * Represents one category of a two-level tree as fields with getters and setters. The top entry
 * holds its own identity, depth, ordering and binding counts, plus a typed list of
 * SubCategoryListBean children whose own children are left untyped. The sample comments show a
 * child whose parent_id 152 equals the parent's id and whose deep 6 is one more than the parent's
 * 5, but no code here enforces either link. Unlike the other entities shown, neither class
 * implements Serializable, so instances cannot go through Java serialization as they stand.
 */
package com.norlarix.blibaomerchant.entity;

import java.util.List;

public class GoodsHostManageInfo {

    /**
     * id : 152
     * name : 子分类
     * parent_id : 珍珠奶茶
     * deep : 5
     * shopper_id : 510161529
     * sort_index : 7
     * bind_shop_num : 2
     * bind_goods_num : 0
     * shelves_status : null
     * group_goods_num : null
     * is_bind_goods : 0
     * is_create_sub : 1
     * image_path : null
     * sub_category_list : [{"id":155,"name":"子分类3","parent_id":152,"deep":6,"shopper_id":510161529,"sort_index":8,"bind_shop_num":1,"bind_goods_num":0,"shelves_status":null,"group_goods_num":null,"is_bind_goods":0,"is_create_sub":0,"image_path":null,"sub_category_list":[]}]
     */

    private int id;
    private String name;
    /**
     * Object here, while SubCategoryListBean uses int: the top-level sample shows text for this
     * key and the child sample shows the number 152, so readers must check the runtime type before
     * treating the value as an id.
     */
    private Object parent_id;
    private int deep;
    private int shopper_id;
    private int sort_index;
    private int bind_shop_num;
    /**
     * A primitive int, so an absent key leaves 0, whereas CategoryBean in GoodsDetailsInfo keeps
     * the same key as Object.
     */
    private int bind_goods_num;
    private Object shelves_status;
    private Object group_goods_num;
    private int is_bind_goods;
    private int is_create_sub;
    private Object image_path;
    /**
     * Only this level is typed; each child's own sub_category_list is List<?>, so walking deeper
     * than one level needs casts.
     */
    private List<SubCategoryListBean> sub_category_list;
    /**
     * Selection flag with no sample key, read through getIsCheck and written through setIsCheck;
     * it starts false.
     */
    private boolean isCheck;

    /**
     * Free text with no sample key; nothing in this class reads it, so its meaning is set by
     * callers.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean check) {
        this.isCheck = check;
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

    public Object getParent_id() {
        return parent_id;
    }

    public void setParent_id(Object parent_id) {
        this.parent_id = parent_id;
    }

    public int getDeep() {
        return deep;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public int getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(int shopper_id) {
        this.shopper_id = shopper_id;
    }

    public int getSort_index() {
        return sort_index;
    }

    public void setSort_index(int sort_index) {
        this.sort_index = sort_index;
    }

    public int getBind_shop_num() {
        return bind_shop_num;
    }

    public void setBind_shop_num(int bind_shop_num) {
        this.bind_shop_num = bind_shop_num;
    }

    public int getBind_goods_num() {
        return bind_goods_num;
    }

    public void setBind_goods_num(int bind_goods_num) {
        this.bind_goods_num = bind_goods_num;
    }

    public Object getShelves_status() {
        return shelves_status;
    }

    public void setShelves_status(Object shelves_status) {
        this.shelves_status = shelves_status;
    }

    public Object getGroup_goods_num() {
        return group_goods_num;
    }

    public void setGroup_goods_num(Object group_goods_num) {
        this.group_goods_num = group_goods_num;
    }

    public int getIs_bind_goods() {
        return is_bind_goods;
    }

    public void setIs_bind_goods(int is_bind_goods) {
        this.is_bind_goods = is_bind_goods;
    }

    public int getIs_create_sub() {
        return is_create_sub;
    }

    public void setIs_create_sub(int is_create_sub) {
        this.is_create_sub = is_create_sub;
    }

    public Object getImage_path() {
        return image_path;
    }

    public void setImage_path(Object image_path) {
        this.image_path = image_path;
    }

    public List<SubCategoryListBean> getSub_category_list() {
        return sub_category_list;
    }

    public void setSub_category_list(List<SubCategoryListBean> sub_category_list) {
        this.sub_category_list = sub_category_list;
    }

    /**
     * Child category that repeats the parent's sample keys but types parent_id as int and has no
     * isCheck or type field, so any selection state for a child has to be kept outside it.
     */
    public static class SubCategoryListBean {
        /**
         * id : 155
         * name : 子分类3
         * parent_id : 152
         * deep : 6
         * shopper_id : 510161529
         * sort_index : 8
         * bind_shop_num : 1
         * bind_goods_num : 0
         * shelves_status : null
         * group_goods_num : null
         * is_bind_goods : 0
         * is_create_sub : 0
         * image_path : null
         * sub_category_list : []
         */

        private int id;
        private String name;
        /**
         * Expected to match the parent's id, as 152 does in the sample; setParent_id accepts any
         * int without checking.
         */
        private int parent_id;
        /**
         * The sample's 6 is one more than the parent's 5, but setDeep accepts any int.
         */
        private int deep;
        private int shopper_id;
        private int sort_index;
        private int bind_shop_num;
        /**
         * An int here too, so a missing key reads 0 rather than null.
         */
        private int bind_goods_num;
        private Object shelves_status;
        private Object group_goods_num;
        private int is_bind_goods;
        private int is_create_sub;
        /**
         * Typed Object, unlike the String image_path in GoodsDetailsInfo.CategoryBean, so a path
         * must be checked and converted before use.
         */
        private Object image_path;
        private List<?> sub_category_list;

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

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public int getDeep() {
            return deep;
        }

        public void setDeep(int deep) {
            this.deep = deep;
        }

        public int getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(int shopper_id) {
            this.shopper_id = shopper_id;
        }

        public int getSort_index() {
            return sort_index;
        }

        public void setSort_index(int sort_index) {
            this.sort_index = sort_index;
        }

        public int getBind_shop_num() {
            return bind_shop_num;
        }

        public void setBind_shop_num(int bind_shop_num) {
            this.bind_shop_num = bind_shop_num;
        }

        public int getBind_goods_num() {
            return bind_goods_num;
        }

        public void setBind_goods_num(int bind_goods_num) {
            this.bind_goods_num = bind_goods_num;
        }

        public Object getShelves_status() {
            return shelves_status;
        }

        public void setShelves_status(Object shelves_status) {
            this.shelves_status = shelves_status;
        }

        public Object getGroup_goods_num() {
            return group_goods_num;
        }

        public void setGroup_goods_num(Object group_goods_num) {
            this.group_goods_num = group_goods_num;
        }

        public int getIs_bind_goods() {
            return is_bind_goods;
        }

        public void setIs_bind_goods(int is_bind_goods) {
            this.is_bind_goods = is_bind_goods;
        }

        public int getIs_create_sub() {
            return is_create_sub;
        }

        public void setIs_create_sub(int is_create_sub) {
            this.is_create_sub = is_create_sub;
        }

        public Object getImage_path() {
            return image_path;
        }

        public void setImage_path(Object image_path) {
            this.image_path = image_path;
        }

        /**
         * Untyped and empty in the sample; returns the stored reference, or null if the setter was
         * never called.
         */
        public List<?> getSub_category_list() {
            return sub_category_list;
        }

        public void setSub_category_list(List<?> sub_category_list) {
            this.sub_category_list = sub_category_list;
        }
    }
}
