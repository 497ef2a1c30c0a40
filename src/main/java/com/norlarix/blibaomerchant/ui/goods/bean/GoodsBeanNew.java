/*
 * Models a paged goods listing: overall, on-shelf and off-shelf counts plus a page whose ListBean
 * rows each describe one goods item with its size entries and unit. Rows are filled from a
 * GoodsMenuBean by parse, and their prices are refreshed later by handlerPrice (from a menu bean)
 * or parsePrice (from another row). clone gives a row its own size list and unit, so price edits
 * on the copy leave the source untouched. getGoodsPrice formats one price or a min-max range,
 * choosing list price or store price by the "parent_shop" preference flag. parseList flattens rows
 * into key/value maps. Rows are equal by goods_id but ordered by category_id.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

import com.norlarix.blibaomerchant.entity.GoodsMenuBean;
import com.norlarix.blibaomerchant.ui.goods.widget.properties.PropertiesBean;
import com.norlarix.blibaomerchant.utils.DecimalUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Top-level holder; the three counts are stored as given and are never derived from the page's
 * list.
 */
public class GoodsBeanNew implements Serializable {

    private int count;
    private int on_shelves_count;
    private int off_shelves_count;
    /**
     * Stays null until set, so callers must check it before reading the page.
     */
    private PageStoreGoodsBean page_store_goods;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getOn_shelves_count() {
        return on_shelves_count;
    }

    public void setOn_shelves_count(int on_shelves_count) {
        this.on_shelves_count = on_shelves_count;
    }

    public int getOff_shelves_count() {
        return off_shelves_count;
    }

    public void setOff_shelves_count(int off_shelves_count) {
        this.off_shelves_count = off_shelves_count;
    }

    public PageStoreGoodsBean getPage_store_goods() {
        return page_store_goods;
    }

    public void setPage_store_goods(PageStoreGoodsBean page_store_goods) {
        this.page_store_goods = page_store_goods;
    }

    /**
     * One page of goods; total is kept as given and is not checked against list.size().
     */
    public static class PageStoreGoodsBean implements Serializable {

        private int total;
        /**
         * May be null; parseList treats a null list as empty.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One goods row. It sorts by category, exposes its name as a property name with no value,
         * and supports a deep copy of its size list and unit.
         */
        public static class ListBean implements Serializable, Comparable<ListBean>, PropertiesBean, Cloneable {
            /**
             * sourceType, isClsCheck and check are never touched by parse, handlerPrice or
             * parsePrice; clone copies them as they are.
             */
            private String sourceType;
            private boolean isClsCheck;
            private boolean check;

            /**
             * Separate from goods_id; equals, hashCode and parse all go by goods_id, never by this
             * id.
             */
            private int id;
            private int goods_id;
            private String name;
            private String min_image_path;
            private String category_name;
            private int category_id;
            private int bind_prop_num;
            private int bind_shop_num;
            private int shelevs_shop_num;
            /**
             * parse fills both store_price and the string price from the same menu price value.
             */
            private double store_price;
            private String price;
            private double bag_price;
            private String prices;
            private int is_weight;
            private GoodsUnitBean goods_unit;
            private int is_package;
            private int status;
            private int category_parent_id;
            private String size_ids;
            private int is_bar_goods;
            private int store_id;
            private int is_sellout;
            private int is_empty;
            private int sort_code;
            private String min_image_name;
            private String goods_account_unit;
            private String category_parent_name;
            private String is_use_package_goods_prop;
            private String goods_code;
            private String shopper_id;
            private String size_id;
            private String size_extend_id;
            private String description;
            private String is_attach;
            private String num;
            private String goods_size_list;


            private String default_size_id;
            private String default_size_type;

            private String goods_prop_list;
            private String count_machine;
            /**
             * May be null. clone, getGoodsPrice, parseList and both price-refresh methods each
             * check for null before use.
             */
            private List<SizeListBean> size_list;
            /**
             * Row-level member price. parseList, handlerPrice and parsePrice read and write only
             * the per-size member_price, never this one.
             */
            private String member_price;

            /**
             * parseList sends this value, but parse never sets it, so a row built only through
             * parse carries 0.
             */
            private int is_shelves;
            private int is_store_create;

            private String types;

            /**
             * super.clone copies every field by reference. The two mutable parts, size_list and
             * goods_unit, are then replaced with copies, so a later handlerPrice or parsePrice on
             * the clone changes only the clone's sizes. Strings stay shared, which is harmless
             * because they cannot change. A null size_list or goods_unit stays null in the clone.
             */
            @Override
            public ListBean clone() throws CloneNotSupportedException {
                ListBean clone = (ListBean) super.clone();
                if (size_list != null) {
                    // A new list alone is not enough, because the price methods mutate the
                    // SizeListBean objects themselves. Each element is cloned too, though that
                    // element clone is shallow.
                    clone.size_list = new ArrayList<>(size_list.size());
                    for (SizeListBean sizeListBean : size_list) {
                        clone.size_list.add(sizeListBean.clone());
                    }
                }
                if (goods_unit!=null){
                    clone.goods_unit = goods_unit.clone();
                }
                return clone;
            }

            /**
             * Overwrites the listed fields from the menu bean; every other field keeps its current
             * value. goods_id comes from the menu bean's getId().
             */
            public void parse(GoodsMenuBean menuBean) {
                this.goods_id = menuBean.getId();
                this.category_id = menuBean.getCategory_id();
                this.category_name = menuBean.getCategory_name();
                this.name = menuBean.getName();
                this.min_image_path = menuBean.getMin_image_path();
                this.is_package = menuBean.getIs_package();
                this.is_weight = menuBean.getIs_weight();
                this.sort_code = menuBean.getSort_code();
                this.store_id = menuBean.getStore_id();
                this.types = menuBean.getTypes();
                this.store_price = menuBean.getPrice();
                // The price string comes from string concatenation; for a double this gives Java's
                // default text, e.g. 12.0 becomes "12.0" and 12.5 becomes "12.5", with no fixed
                // decimal places.
                this.price = menuBean.getPrice() + "";
                List<GoodsMenuBean.SizeListBean> sizeList = menuBean.getSize_list();
                // If the menu has no size list, the row's existing size_list is kept rather than
                // cleared.
                if (sizeList != null) {
                    List<SizeListBean> list1 = new ArrayList<>(sizeList.size());
                    for (GoodsMenuBean.SizeListBean sizeBeans : sizeList) {
                        // Only type, store_price, price, size_id and goods_id are copied. id and
                        // member_price keep their defaults, so id is 0 on every size built here.
                        SizeListBean sizeListBean1 = new SizeListBean();
                        sizeListBean1.type = sizeBeans.getType();
                        sizeListBean1.store_price = sizeBeans.getStore_price();
                        // The menu size's price goes through DecimalUtils.parseString before being
                        // stored in the double price field.
                        sizeListBean1.price = DecimalUtils.parseString(sizeBeans.getPrice());
                        sizeListBean1.size_id = sizeBeans.getSize_id();
                        sizeListBean1.goods_id = sizeBeans.getGoods_id();
                        list1.add(sizeListBean1);
                    }
                    this.size_list = list1;
                }
            }

            /**
             * Two rows are equal when they are the same class and share goods_id; name, prices and
             * sizes are ignored. Sets and map keys therefore hold one entry per goods item. A
             * subclass instance never equals a plain ListBean, because of the getClass check.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (obj == null || getClass() != obj.getClass()) return false;
                ListBean listBean = (ListBean) obj;
                return goods_id == listBean.goods_id;
            }

            @Override
            public int hashCode() {
                // Hashes goods_id alone, which matches equals.
                return Objects.hash(goods_id);
            }

            /**
             * Turns rows into a list of maps with fixed keys. A null input returns an empty list.
             * A row with a null size_list still gets an empty list under the size keys. Example: a
             * row with goods_id 7 and two sizes yields one map whose "size_list" holds two maps,
             * each with price and size_id, plus member_price when that is set.
             */
            public static List<Map<String, Object>> parseList(List<ListBean> list) {
                List<Map<String, Object>> goodsMapList = new ArrayList<>();
                if (list != null) {
                    for (ListBean bean : list) {
                        Map<String, Object> goodsMap = new HashMap<>();
                        goodsMap.put("goods_id", bean.getGoods_id());
                        goodsMap.put("goods_name", bean.getName());
                        goodsMap.put("is_package", bean.getIs_package());
                        goodsMap.put("is_shelves", bean.getIs_shelves());
                        goodsMap.put("sort_code", bean.getSort_code());
                        goodsMap.put("store_id", bean.getStore_id());
                        List<SizeListBean> sizeList = bean.getSize_list();
                        List<Map<String, Object>> mapList = new ArrayList<>();
                        if (sizeList != null) {
                            for (SizeListBean sizeListBean : sizeList) {
                                // Sized for the at most three entries each size map receives.
                                Map<String, Object> map1 = new HashMap<>(4);
                                map1.put("price", sizeListBean.getPrice());
                                // The member_price key is left out entirely when the size has
                                // none, rather than being sent as null.
                                if (sizeListBean.getMember_price() != null) {
                                    map1.put("member_price", sizeListBean.getMember_price());
                                }
                                map1.put("size_id", sizeListBean.getSize_id());
                                mapList.add(map1);
                            }
                        }
                        goodsMap.put("size_list", mapList);
                        // The same list object sits under both keys, so changing it through one
                        // key also changes the other.
                        goodsMap.put("size_price_list", mapList);
                        goodsMapList.add(goodsMap);
                    }
                }
                return goodsMapList;
            }

            public boolean isClsCheck() {
                return isClsCheck;
            }

            public void setClsCheck(boolean clsCheck) {
                isClsCheck = clsCheck;
            }

            public String getSourceType() {
                return sourceType;
            }

            public void setSourceType(String sourceType) {
                this.sourceType = sourceType;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMin_image_path() {
                return min_image_path;
            }

            public void setMin_image_path(String min_image_path) {
                this.min_image_path = min_image_path;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public int getBind_prop_num() {
                return bind_prop_num;
            }

            public void setBind_prop_num(int bind_prop_num) {
                this.bind_prop_num = bind_prop_num;
            }

            public int getBind_shop_num() {
                return bind_shop_num;
            }

            public void setBind_shop_num(int bind_shop_num) {
                this.bind_shop_num = bind_shop_num;
            }

            public String getTypes() {
                return types;
            }

            public void setTypes(String types) {
                this.types = types;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public double getBag_price() {
                return bag_price;
            }

            public void setBag_price(double bag_price) {
                this.bag_price = bag_price;
            }

            public double getStore_price() {
                return store_price;
            }

            public void setStore_price(double store_price) {
                this.store_price = store_price;
            }

            public String getPrices() {
                return prices;
            }

            public void setPrices(String prices) {
                this.prices = prices;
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

            public int getIs_package() {
                return is_package;
            }

            public void setIs_package(int is_package) {
                this.is_package = is_package;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCategory_parent_id() {
                return category_parent_id;
            }

            public void setCategory_parent_id(int category_parent_id) {
                this.category_parent_id = category_parent_id;
            }

            public String getSize_ids() {
                return size_ids;
            }

            public void setSize_ids(String size_ids) {
                this.size_ids = size_ids;
            }

            public int getIs_bar_goods() {
                return is_bar_goods;
            }

            public void setIs_bar_goods(int is_bar_goods) {
                this.is_bar_goods = is_bar_goods;
            }

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public int getIs_sellout() {
                return is_sellout;
            }

            public void setIs_sellout(int is_sellout) {
                this.is_sellout = is_sellout;
            }

            public int getIs_empty() {
                return is_empty;
            }

            public void setIs_empty(int is_empty) {
                this.is_empty = is_empty;
            }

            public int getSort_code() {
                return sort_code;
            }

            public void setSort_code(int sort_code) {
                this.sort_code = sort_code;
            }

            public String getMin_image_name() {
                return min_image_name;
            }

            public void setMin_image_name(String min_image_name) {
                this.min_image_name = min_image_name;
            }

            public String getGoods_account_unit() {
                return goods_account_unit;
            }

            public void setGoods_account_unit(String goods_account_unit) {
                this.goods_account_unit = goods_account_unit;
            }

            public String getCategory_parent_name() {
                return category_parent_name;
            }

            public void setCategory_parent_name(String category_parent_name) {
                this.category_parent_name = category_parent_name;
            }

            public String getIs_use_package_goods_prop() {
                return is_use_package_goods_prop;
            }

            public void setIs_use_package_goods_prop(String is_use_package_goods_prop) {
                this.is_use_package_goods_prop = is_use_package_goods_prop;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public void setGoods_code(String goods_code) {
                this.goods_code = goods_code;
            }

            public String getShopper_id() {
                return shopper_id;
            }

            public void setShopper_id(String shopper_id) {
                this.shopper_id = shopper_id;
            }

            public String getSize_id() {
                return size_id;
            }

            public void setSize_id(String size_id) {
                this.size_id = size_id;
            }

            public String getSize_extend_id() {
                return size_extend_id;
            }

            public void setSize_extend_id(String size_extend_id) {
                this.size_extend_id = size_extend_id;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getIs_attach() {
                return is_attach;
            }

            public void setIs_attach(String is_attach) {
                this.is_attach = is_attach;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getGoods_size_list() {
                return goods_size_list;
            }

            public void setGoods_size_list(String goods_size_list) {
                this.goods_size_list = goods_size_list;
            }

            public String getDefault_size_id() {
                return default_size_id;
            }

            public void setDefault_size_id(String default_size_id) {
                this.default_size_id = default_size_id;
            }

            public String getDefault_size_type() {
                return default_size_type;
            }

            public void setDefault_size_type(String default_size_type) {
                this.default_size_type = default_size_type;
            }

            public String getGoods_prop_list() {
                return goods_prop_list;
            }

            public void setGoods_prop_list(String goods_prop_list) {
                this.goods_prop_list = goods_prop_list;
            }

            public String getCount_machine() {
                return count_machine;
            }

            public void setCount_machine(String count_machine) {
                this.count_machine = count_machine;
            }

            public void setMember_price(String member_price) {
                this.member_price = member_price;
            }

            public int getIs_shelves() {
                return is_shelves;
            }

            public void setIs_shelves(int is_shelves) {
                this.is_shelves = is_shelves;
            }

            public String getMember_price() {
                return member_price;
            }

            public int getShelevs_shop_num() {
                return shelevs_shop_num;
            }

            public void setShelevs_shop_num(int shelevs_shop_num) {
                this.shelevs_shop_num = shelevs_shop_num;
            }

            public int getIs_store_create() {
                return is_store_create;
            }

            public void setIs_store_create(int is_store_create) {
                this.is_store_create = is_store_create;
            }

            public List<SizeListBean> getSize_list() {
                return size_list;
            }

            public void setSize_list(List<SizeListBean> size_list) {
                this.size_list = size_list;
            }

            /**
             * The row's name serves as the property name for the properties widget.
             */
            @Override
            public String getPropertiesName() {
                return name;
            }

            /**
             * Property values are not stored on goods rows, so writes are ignored.
             */
            @Override
            public void setPropertiesValue(String propertiesValue) {
                //do nothing
            }

            @Override
            public String getPropertiesValue() {
                // Returns null, unlike AttrBean's default, which returns "".
                return null;
            }

            /**
             * Unit of the goods item. Its fields are an int and a String, so the shallow clone is
             * a full, independent copy.
             */
            public static class GoodsUnitBean implements Serializable, Cloneable {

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

                /**
                 * Protected, but ListBean.clone can still call it because both are nested in the
                 * same top-level class.
                 */
                @Override
                protected GoodsUnitBean clone() throws CloneNotSupportedException {
                    return (GoodsUnitBean) super.clone();
                }
            }

            /**
             * One size entry of a goods row. price and store_price are doubles, while most other
             * fields are typed Object, so they take whatever value is set.
             */
            public static class SizeListBean implements Serializable, Cloneable {

                private int id;
                private Object size_type;
                private Object size_id;
                private double price;
                private Object size_extend_id;
                private Object is_attach;
                private Object member_price;
                private Object bag_price;
                private int goods_id;
                private Object default_size;
                private int sort_code;
                private Object description;
                private Object num;
                private Object guid;
                private Object shop_id;
                private String type;
                private Object size_code;
                private double store_price;

                /**
                 * Shallow copy: the Object-typed fields stay shared with the source. price,
                 * store_price and the int fields are copied by value.
                 */
                @Override
                protected SizeListBean clone() throws CloneNotSupportedException {
                    return (SizeListBean) super.clone();
                }

                public Object getSize_type() {
                    return size_type;
                }

                public void setSize_type(Object size_type) {
                    this.size_type = size_type;
                }

                public Object getSize_id() {
                    return size_id;
                }

                public void setSize_id(Object size_id) {
                    this.size_id = size_id;
                }

                public Object getSize_extend_id() {
                    return size_extend_id;
                }

                public void setSize_extend_id(Object size_extend_id) {
                    this.size_extend_id = size_extend_id;
                }

                public Object getIs_attach() {
                    return is_attach;
                }

                public void setIs_attach(Object is_attach) {
                    this.is_attach = is_attach;
                }

                public Object getMember_price() {
                    return member_price;
                }

                public void setMember_price(Object member_price) {
                    this.member_price = member_price;
                }

                public Object getBag_price() {
                    return bag_price;
                }

                public void setBag_price(Object bag_price) {
                    this.bag_price = bag_price;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public Object getDefault_size() {
                    return default_size;
                }

                public void setDefault_size(Object default_size) {
                    this.default_size = default_size;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public int getSort_code() {
                    return sort_code;
                }

                public void setSort_code(int sort_code) {
                    this.sort_code = sort_code;
                }

                public Object getDescription() {
                    return description;
                }

                public void setDescription(Object description) {
                    this.description = description;
                }

                public Object getNum() {
                    return num;
                }

                public void setNum(Object num) {
                    this.num = num;
                }

                public Object getGuid() {
                    return guid;
                }

                public void setGuid(Object guid) {
                    this.guid = guid;
                }

                public Object getShop_id() {
                    return shop_id;
                }

                public void setShop_id(Object shop_id) {
                    this.shop_id = shop_id;
                }

                public Object getSize_code() {
                    return size_code;
                }

                public void setSize_code(Object size_code) {
                    this.size_code = size_code;
                }

                public double getStore_price() {
                    return store_price;
                }

                public void setStore_price(double store_price) {
                    this.store_price = store_price;
                }
            }

            /**
             * Builds display text from size_list only; the row's own price and store_price fields
             * are not used. A null or empty list gives "". For each size, the "parent_shop" flag
             * picks price when true and store_price when false. The text uses two decimals and the
             * default locale, so the decimal separator may be a comma in some locales.
             */
            public String getGoodsPrice() {
                if (null != size_list && size_list.size() > 0) {
                    if (size_list.size() == 1) {
                        // Single size: that one value is printed, e.g. 9.5 becomes "9.50".
                        if (SpUtil.getBoolean("parent_shop")) {
                            return String.format(Locale.getDefault(), "%.2f", size_list.get(0).getPrice());
                        } else {
                            return String.format(Locale.getDefault(), "%.2f", size_list.get(0).getStore_price());
                        }
                    } else {
                        // Several sizes: collect the chosen value of each, sort ascending, then
                        // print the first and last. Values 12.5, 8 and 10 give "8.00-12.50". If
                        // all values are equal, the text is still a range, e.g. "5.00-5.00".
                        List<Number> numbers = new LinkedList<>();
                        for (SizeListBean sizeListBean : size_list) {
                            if (SpUtil.getBoolean("parent_shop")) {
                                numbers.add(sizeListBean.getPrice());
                            } else {
                                numbers.add(sizeListBean.getStore_price());
                            }
                        }
                        Collections.sort(numbers, new Comparator<Number>() {
                            @Override
                            public int compare(Number o1, Number o2) {
                                // Compares as float, so doubles that differ only beyond float
                                // precision count as equal.
                                return Float.compare(o1.floatValue(), o2.floatValue());
                            }
                        });
                        // The ends are formatted from floatValue(), so the printed text carries
                        // float precision, not double precision.
                        return String.format(Locale.getDefault(), "%.2f-%.2f", numbers.get(0).floatValue(), numbers.get(numbers.size() - 1).floatValue());
                    }
                } else {
                    return "";
                }
            }

            /**
             * Orders rows by ascending category_id through subtraction. Two different goods in one
             * category compare as 0, so this order does not match equals, which goes by goods_id.
             */
            @Override
            public int compareTo(ListBean o) {
                return this.getCategory_id() - o.getCategory_id();
            }

            /**
             * The row's price string is always refreshed from the menu bean, even when the size
             * update below is skipped. Each menu size i first targets local size i. If any local
             * size has the same id, that one is used instead. So with local ids [3, 5] and menu
             * ids [5, 3], menu size 0 updates local index 1, and an id with no match falls back to
             * position i.
             */
            public void handlerPrice(GoodsMenuBean menuBean) {
                this.price = menuBean.getPrice() + "";
                List<GoodsMenuBean.SizeListBean> sizeList = menuBean.getSize_list();
                List<SizeListBean> sizeListBeans = this.size_list;
                //保证商品规格的个数一样
                if (sizeListBeans == null || sizeList == null || sizeListBeans.size() != sizeList.size()) return;
                int size = sizeList.size();
                for (int i = 0; i < size; i++) {
                    SizeListBean sizeListBean = this.size_list.get(i);
                    for (SizeListBean sizeListBean1 : this.size_list) {
                        if (sizeListBean1.getId() == sizeList.get(i).getId()) {
                            sizeListBean = sizeListBean1;
                            break;
                        }
                    }
                    // The price is converted through DecimalUtils.parseString, the same way parse
                    // converts it.
                    sizeListBean.setPrice(DecimalUtils.parseString(sizeList.get(i).getPrice()));
                    // A menu member price of 0 leaves the current member_price in place instead of
                    // overwriting it.
                    if (0 != sizeList.get(i).getMember_price()) {
                        sizeListBean.setMember_price(sizeList.get(i).getMember_price());
                    }
                }
            }


            /**
             * Copies prices from another row. The price string is always copied. Sizes are copied
             * only when both lists exist and have the same length.
             */
            public void parsePrice(ListBean listBean) {
                this.price = listBean.getPrice();
                List<SizeListBean> size_list = listBean.getSize_list();
                //保证商品规格的个数一样
                if (this.size_list == null || size_list == null || size_list.size() != this.size_list.size()) return;
                int size = this.size_list.size();
                for (int i = 0; i < size; i++) {
                    // Sizes are matched only by position, with no id lookup as in handlerPrice, so
                    // both lists must be in the same order.
                    this.size_list.get(i).setPrice(size_list.get(i).getPrice());
                    // Copied unconditionally, so a null member price on the source clears this
                    // row's value. handlerPrice, by contrast, skips a zero member price.
                    this.size_list.get(i).setMember_price(size_list.get(i).getMember_price());
                }
            }
        }
    }

}
