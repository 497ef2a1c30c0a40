/*
 * Holds one goods item's detail record as plain fields with getter and setter pairs, plus static
 * nested beans for its unit, category, bound stores, sizes and properties. There is no logic. Each
 * value set through a setter comes back unchanged from its getter, so any meaning drawn from a
 * value is decided by callers. The outer class and every nested bean implement Serializable, so
 * the whole graph can go through Java serialization as long as whatever is placed in the wildcard
 * lists is serializable too. Field names use snake_case and match the keys in the nested beans'
 * sample comments.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailsInfo implements Serializable {

    private String name;
    /**
     * Flags such as this one and the other is_ fields are plain ints, not booleans: any int is
     * stored as given and an unset flag reads 0, so callers decide which values count as on.
     */
    private int is_weight;
    /**
     * Null until setGoods_unit is called, so a chained read such as getGoods_unit().getName()
     * throws NullPointerException unless the caller checks first; the same holds for category and
     * every list field.
     */
    private GoodsUnitBean goods_unit;
    private CategoryBean category;
    /**
     * Each element pairs a store id with a store name; getRel_goods_shop_list returns this same
     * list object, so adding or removing through it changes this record.
     */
    private List<RelGoodsShopListBean> rel_goods_shop_list;
    private String min_image_name;
    private String min_image_path;
    private String screen_image_path;
    /**
     * Kept as a String here, while SizeListBean stores its own sort_code as an int, so sorting
     * across the two needs a conversion.
     */
    private String sort_code;
    private String description;
    /**
     * Object-typed fields like this one accept any value; a reader must check the runtime type
     * before casting, and a wrong cast fails with ClassCastException at the cast, not when the
     * value was stored.
     */
    private Object bar_code;
    private String in_code;
    private Object outer_support_id;
    private Object min_sell;
    private Object min_add_unit;
    private int is_attach;
    /**
     * A double, while SizeListBean keeps its price as a String such as 0.00; combining the two
     * means parsing the string first, and a double cannot hold every decimal amount exactly.
     */
    private double price;
    private int is_package;
    /**
     * Stored apart from category.parent_id; each setter changes only its own field, so nothing
     * here keeps the two in step.
     */
    private int category_parent_id;
    private String category_parent_name;
    private int status;
    private int is_use_package_goods_prop;
    private Object introduce;
    private Object third_goods_id;
    private Object statistics_uuid;
    private Object statistics_name;
    /**
     * Typed list, so elements come out as SizeListBean without casts, unlike the List<?> fields
     * below.
     */
    private List<SizeListBean> size_list;
    private List<GoodsPropListBean> goods_prop_list;
    /**
     * Through a List<?> reference only null can be added and elements read back as Object, so
     * whoever fills these must build the list elsewhere and hand it to the setter, and readers
     * must cast each element.
     */
    private List<?> goods_size_list;
    private List<?> replace_size_list;
    private List<?> goods_label_list;
    private List<?> rel_goods_cooking;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_weight() {
        return is_weight;
    }

    public void setIs_weight(int is_weight) {
        this.is_weight = is_weight;
    }

    public GoodsUnitBean getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(GoodsUnitBean goods_unit) {
        this.goods_unit = goods_unit;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public String getMin_image_name() {
        return min_image_name;
    }

    public void setMin_image_name(String min_image_name) {
        this.min_image_name = min_image_name;
    }

    public String getMin_image_path() {
        return min_image_path;
    }

    public void setMin_image_path(String min_image_path) {
        this.min_image_path = min_image_path;
    }

    public String getScreen_image_path() {
        return screen_image_path;
    }

    public void setScreen_image_path(String screen_image_path) {
        this.screen_image_path = screen_image_path;
    }

    public String getSort_code() {
        return sort_code;
    }

    public void setSort_code(String sort_code) {
        this.sort_code = sort_code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getBar_code() {
        return bar_code;
    }

    public void setBar_code(Object bar_code) {
        this.bar_code = bar_code;
    }

    public String getIn_code() {
        return in_code;
    }

    public void setIn_code(String in_code) {
        this.in_code = in_code;
    }

    public Object getOuter_support_id() {
        return outer_support_id;
    }

    public void setOuter_support_id(Object outer_support_id) {
        this.outer_support_id = outer_support_id;
    }

    public Object getMin_sell() {
        return min_sell;
    }

    public void setMin_sell(Object min_sell) {
        this.min_sell = min_sell;
    }

    public Object getMin_add_unit() {
        return min_add_unit;
    }

    public void setMin_add_unit(Object min_add_unit) {
        this.min_add_unit = min_add_unit;
    }

    public int getIs_attach() {
        return is_attach;
    }

    public void setIs_attach(int is_attach) {
        this.is_attach = is_attach;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getIs_package() {
        return is_package;
    }

    public void setIs_package(int is_package) {
        this.is_package = is_package;
    }

    public int getCategory_parent_id() {
        return category_parent_id;
    }

    public void setCategory_parent_id(int category_parent_id) {
        this.category_parent_id = category_parent_id;
    }

    public String getCategory_parent_name() {
        return category_parent_name;
    }

    public void setCategory_parent_name(String category_parent_name) {
        this.category_parent_name = category_parent_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_use_package_goods_prop() {
        return is_use_package_goods_prop;
    }

    public void setIs_use_package_goods_prop(int is_use_package_goods_prop) {
        this.is_use_package_goods_prop = is_use_package_goods_prop;
    }

    public Object getIntroduce() {
        return introduce;
    }

    public void setIntroduce(Object introduce) {
        this.introduce = introduce;
    }

    public Object getThird_goods_id() {
        return third_goods_id;
    }

    public void setThird_goods_id(Object third_goods_id) {
        this.third_goods_id = third_goods_id;
    }

    public Object getStatistics_uuid() {
        return statistics_uuid;
    }

    public void setStatistics_uuid(Object statistics_uuid) {
        this.statistics_uuid = statistics_uuid;
    }

    public Object getStatistics_name() {
        return statistics_name;
    }

    public void setStatistics_name(Object statistics_name) {
        this.statistics_name = statistics_name;
    }

    public List<SizeListBean> getSize_list() {
        return size_list;
    }

    public void setSize_list(List<SizeListBean> size_list) {
        this.size_list = size_list;
    }

    public List<RelGoodsShopListBean> getRel_goods_shop_list() {
        return rel_goods_shop_list;
    }

    public void setRel_goods_shop_list(List<RelGoodsShopListBean> rel_goods_shop_list) {
        this.rel_goods_shop_list = rel_goods_shop_list;
    }

    public List<GoodsPropListBean> getGoods_prop_list() {
        return goods_prop_list;
    }

    public void setGoods_prop_list(List<GoodsPropListBean> goods_prop_list) {
        this.goods_prop_list = goods_prop_list;
    }

    public List<?> getGoods_size_list() {
        return goods_size_list;
    }

    public void setGoods_size_list(List<?> goods_size_list) {
        this.goods_size_list = goods_size_list;
    }

    public List<?> getReplace_size_list() {
        return replace_size_list;
    }

    public void setReplace_size_list(List<?> replace_size_list) {
        this.replace_size_list = replace_size_list;
    }

    public List<?> getGoods_label_list() {
        return goods_label_list;
    }

    public void setGoods_label_list(List<?> goods_label_list) {
        this.goods_label_list = goods_label_list;
    }

    public List<?> getRel_goods_cooking() {
        return rel_goods_cooking;
    }

    public void setRel_goods_cooking(List<?> rel_goods_cooking) {
        this.rel_goods_cooking = rel_goods_cooking;
    }

    /**
     * Minimal store reference: an unset store_id reads 0 and an unset store_name reads null.
     */
    public static class RelGoodsShopListBean implements Serializable {

        //门店ID
        private int store_id;
        //门店名称
        private String store_name;

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }


    /**
     * One size option; the keys that are null in the sample below are the ones typed Object, while
     * price is kept as text.
     */
    public static class SizeListBean implements Serializable {
        /**
         * id : 7
         * size_code : null
         * goods_id : 3101814390040131
         * sort_code : 1
         * price : 0.00
         * num : null
         * type : 1
         * description : null
         * default_size : 10寸
         */

        private String default_size;
        private Object description;
        /**
         * Must be long: the sample value 3101814390040131 is far above the int limit of
         * 2147483647, so an int field could not hold it.
         */
        private long goods_id;
        private int id;
        private Object num;
        /**
         * Text keeps the written form, such as 0.00 with both decimals; arithmetic needs parsing,
         * and Double.parseDouble throws NumberFormatException for non-numeric text and
         * NullPointerException when the field is unset.
         */
        private String price;
        private Object size_code;
        /**
         * An int, unlike the outer class's String sort_code; the two fields are independent.
         */
        private int sort_code;
        /**
         * A String although the sample shows the number 1, so comparisons must use equals against
         * the text, not ==.
         */
        private String type;

        public String getDefault_size() {
            return default_size;
        }

        public void setDefault_size(String default_size) {
            this.default_size = default_size;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public long getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(long goods_id) {
            this.goods_id = goods_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getNum() {
            return num;
        }

        public void setNum(Object num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getSort_code() {
            return sort_code;
        }

        public void setSort_code(int sort_code) {
            this.sort_code = sort_code;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Object getSize_code() {
            return size_code;
        }

        public void setSize_code(Object size_code) {
            this.size_code = size_code;
        }
    }

    /**
     * Unit of sale as an id and a display name; the sample shows id 11 with a one-character name.
     */
    public static class GoodsUnitBean implements Serializable {
        /**
         * id : 11
         * name : 杯
         */

        private int id;
        private String name;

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
    }


    /**
     * One property of the goods; class_id, type_id and shopper_id are plain ints that default to
     * 0, and is_default follows the same int-flag rule as the outer is_ fields, with 1 in the
     * sample.
     */
    public static class GoodsPropListBean implements Serializable {
        /**
         * class_id : 1
         * id : 1
         * name : 编号
         * shopper_id : 510
         * type_id : 1
         * is_default : 1
         */

        private int class_id;
        private int id;
        private String name;
        /**
         * The sample value 510 fits easily in an int; CategoryBean's sample of 510161529 for the
         * same key is larger but still below the int limit of 2147483647.
         */
        private int shopper_id;
        private int type_id;
        private int is_default;

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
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

        public int getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(int shopper_id) {
            this.shopper_id = shopper_id;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }


    }

    /**
     * Category record embedded in the goods details; it carries the same keys as
     * GoodsHostManageInfo.SubCategoryListBean but types bind_goods_num and image_path differently,
     * so values cannot be copied field for field without conversion.
     */
    public static class CategoryBean implements Serializable {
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
        private int parent_id;
        /**
         * Depth in the category tree; the sample gives 6 for a category whose parent_id is 152,
         * and GoodsHostManageInfo's sample gives depth 5 for id 152, so there a child sits one
         * level below its parent.
         */
        private int deep;
        private int shopper_id;
        private int sort_index;
        private int bind_shop_num;
        /**
         * Object here though the sample shows 0, so a reader gets whatever runtime type was stored
         * and must check it before treating it as a count.
         */
        private Object bind_goods_num;
        private Object shelves_status;
        private Object group_goods_num;
        private int is_bind_goods;
        private int is_create_sub;
        private String image_path;
        /**
         * Children are untyped, so each element comes back as Object; the sample list is empty.
         */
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

        public Object getBind_goods_num() {
            return bind_goods_num;
        }

        public void setBind_goods_num(Object bind_goods_num) {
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

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        /**
         * Returns the stored reference, or null if the setter was never called, so callers must
         * not assume an empty list.
         */
        public List<?> getSub_category_list() {
            return sub_category_list;
        }

        public void setSub_category_list(List<?> sub_category_list) {
            this.sub_category_list = sub_category_list;
        }
    }
}
