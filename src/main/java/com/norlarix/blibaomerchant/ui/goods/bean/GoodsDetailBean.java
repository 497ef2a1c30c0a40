/*
 * Holds the full detail record of one goods item and turns its per-size data into display strings.
 * Most members are plain get/set pairs for the stored values. A few getters substitute 0 for a
 * missing number or drop a leading "/" from an image path. The price helpers read the
 * GoodsSizeBean entries in size_list. Each one returns a single price for one size, a sorted
 * "low-high" range for several sizes, or an empty marker when there is nothing to show. Numbers
 * are formatted with two decimals in the device's default locale.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Implements Serializable, so every referenced bean type must also be serializable for a whole
 * instance to serialize.
 */
public class GoodsDetailBean implements Serializable {

    /**
     * Goods-level bag price. getPackagePrice does not read this field and works only from the
     * per-size bag prices.
     */
    private Number bag_price;
    private String bar_code;
    private GoodsCategoryBean category;
    private Integer category_parent_id;
    private String  category_parent_name;
    private String  description;
    private UnitBean goods_account_unit;
    private String           goods_code;
    private UnitBean goods_unit;
    private String           in_code;
    private String           introduce;
    private Number           is_attach;
    private Integer           is_package;
    private Number is_use_package_goods_prop;
    /**
     * May hold null. getIs_weight reports a missing value as 0.
     */
    private Integer           is_weight;
    private String           label_uuid;
    private Number           min_add_unit;
    private String           min_image_name;
    /**
     * Raw path as stored. getMinImagePath returns the same value with one leading slash removed.
     */
    private String           min_image_path;
    private Number           min_sell;
    private String           name;
    private String           outer_support_id;
    private Number           price;
    private String           screen_image_path;
    private String           sort_code;
    private String           statistics_name;
    private String           statistics_uuid;
    private Number           status;
    private Integer           store_id;
    private String           store_name;
    private Number           store_price;
    private String           third_goods_id;
    // 标签
    private List<GoodsLabelBean> goods_label_list;

    /**
     * Related cooking entries, held and returned as-is.
     */
    private List<GoodsCookingBean>   rel_goods_cooking;
    private List<ShopBean> rel_goods_shop_list;
    // 规格
    private List<GoodsSizeBean>      size_list;
    // 分类
    private List<GoodsProNewBean> goods_prop_class_list;

    /**
     * Kept separately from size_list; none of the price helpers in this class read it.
     */
    private List<GoodsSizeListBean> goods_size_list;
    /**
     * Primitive int, so it reads 0 until it is set.
     */
    private int  is_store_create;
    /**
     * Stored member price string. getMemberPrice ignores it and computes its result from size_list
     * instead.
     */
    private String member_price;

    public List<GoodsProNewBean> getGoods_prop_class_list() {
        return goods_prop_class_list;
    }

    public void setGoods_prop_class_list(List<GoodsProNewBean> goods_prop_class_list) {
        this.goods_prop_class_list = goods_prop_class_list;
    }


    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public int getIs_store_create() {
        return is_store_create;
    }

    public void setIs_store_create(int is_store_create) {
        this.is_store_create = is_store_create;
    }




    public List<GoodsSizeListBean> getGoods_size_list() {
        return goods_size_list;
    }

    public void setGoods_size_list(List<GoodsSizeListBean> goods_size_list) {
        this.goods_size_list = goods_size_list;
    }


    public Number getBag_price() {
        return bag_price;
    }

    public void setBag_price(Number bag_price) {
        this.bag_price = bag_price;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public GoodsCategoryBean getCategory() {
        return category;
    }

    public void setCategory(GoodsCategoryBean category) {
        this.category = category;
    }

    public Integer getCategory_parent_id() {
        return category_parent_id;
    }

    public void setCategory_parent_id(Integer category_parent_id) {
        this.category_parent_id = category_parent_id;
    }

    public String getCategory_parent_name() {
        return category_parent_name;
    }

    public void setCategory_parent_name(String category_parent_name) {
        this.category_parent_name = category_parent_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UnitBean getGoods_account_unit() {
        return goods_account_unit;
    }

    public void setGoods_account_unit(UnitBean goods_account_unit) {
        this.goods_account_unit = goods_account_unit;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public UnitBean getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(UnitBean goods_unit) {
        this.goods_unit = goods_unit;
    }

    public String getIn_code() {
        return in_code;
    }

    public void setIn_code(String in_code) {
        this.in_code = in_code;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public Number getIs_attach() {
        return is_attach;
    }

    public void setIs_attach(Number is_attach) {
        this.is_attach = is_attach;
    }

    public Integer getIs_package() {
        return is_package;
    }

    public void setIs_package(Integer is_package) {
        this.is_package = is_package;
    }

    public Number getIs_use_package_goods_prop() {
        return is_use_package_goods_prop;
    }

    public void setIs_use_package_goods_prop(Number is_use_package_goods_prop) {
        this.is_use_package_goods_prop = is_use_package_goods_prop;
    }

    public Integer getIs_weight() {
        // Unboxes to 0 when nothing was set, so callers comparing the result with == or unboxing
        // it never meet null.
        return is_weight==null?0:is_weight;
    }

    public void setIs_weight(Integer is_weight) {
        this.is_weight = is_weight;
    }

    public String getLabel_uuid() {
        return label_uuid;
    }

    public void setLabel_uuid(String label_uuid) {
        this.label_uuid = label_uuid;
    }

    public Number getMin_add_unit() {
        return min_add_unit;
    }

    public void setMin_add_unit(Number min_add_unit) {
        this.min_add_unit = min_add_unit;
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

    /**
     * Strips exactly one leading slash, e.g. "/img/a.png" becomes "img/a.png" and "//a" becomes
     * "/a". A null path is returned as null.
     */
    public String getMinImagePath() {
        String imgPath = min_image_path;

        // Paths of length 0 or 1 are returned unchanged, so a lone "/" stays "/" instead of
        // becoming an empty string.
        if (imgPath != null && imgPath.length()>1){
            if (imgPath.indexOf("/")==0){
                imgPath = imgPath.substring(1);
            }
        }

        return imgPath;
    }

    public void setMin_image_path(String min_image_path) {
        this.min_image_path = min_image_path;
    }

    public Number getMin_sell() {
        return min_sell;
    }

    public void setMin_sell(Number min_sell) {
        this.min_sell = min_sell;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOuter_support_id() {
        return outer_support_id;
    }

    public void setOuter_support_id(String outer_support_id) {
        this.outer_support_id = outer_support_id;
    }

    public Number getPrice() {
        return price;
    }

    public void setPrice(Number price) {
        this.price = price;
    }

    public String getScreen_image_path() {
        return screen_image_path;
    }

    /**
     * Follows the same rule as getMinImagePath, applied to screen_image_path.
     */
    public String getScreenImagePath() {
        String imgPath = screen_image_path;

        if (imgPath != null && imgPath.length()>1){
            if (imgPath.indexOf("/")==0){
                imgPath = imgPath.substring(1);
            }
        }

        return imgPath;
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

    public String getStatistics_name() {
        return statistics_name;
    }

    public void setStatistics_name(String statistics_name) {
        this.statistics_name = statistics_name;
    }

    public String getStatistics_uuid() {
        return statistics_uuid;
    }

    public void setStatistics_uuid(String statistics_uuid) {
        this.statistics_uuid = statistics_uuid;
    }

    public Number getStatus() {
        return status;
    }

    public void setStatus(Number status) {
        this.status = status;
    }

    public Integer getStore_id() {
        return store_id;
    }

    public void setStore_id(Integer store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public Number getStore_price() {
        return store_price;
    }

    public void setStore_price(Number store_price) {
        this.store_price = store_price;
    }

    public String getThird_goods_id() {
        return third_goods_id;
    }

    public void setThird_goods_id(String third_goods_id) {
        this.third_goods_id = third_goods_id;
    }

    public List<GoodsLabelBean> getGoods_label_list() {
        return goods_label_list;
    }

    public void setGoods_label_list(List<GoodsLabelBean> goods_label_list) {
        this.goods_label_list = goods_label_list;
    }

    public List<GoodsCookingBean> getRel_goods_cooking() {
        return rel_goods_cooking;
    }

    public void setRel_goods_cooking(List<GoodsCookingBean> rel_goods_cooking) {
        this.rel_goods_cooking = rel_goods_cooking;
    }

    public List<ShopBean> getRel_goods_shop_list() {
        return rel_goods_shop_list;
    }

    public void setRel_goods_shop_list(List<ShopBean> rel_goods_shop_list) {
        this.rel_goods_shop_list = rel_goods_shop_list;
    }

    public List<GoodsSizeBean> getSize_list() {
        return size_list;
    }

    public void setSize_list(List<GoodsSizeBean> size_list) {
        this.size_list = size_list;
    }

    /**
     * Builds the member price text from the sizes. A null or empty size_list gives "".
     */
    public String getMemberPrice() {
        if (size_list != null){
            if (size_list.size() > 0){
                // With exactly one size, a missing member price gives "", and otherwise the value
                // rounded to two decimals, e.g. 8 gives "8.00".
                if (size_list.size() == 1) {
                    if (size_list.get(0).getMember_price()==null){
                        return "";
                    }else {
                        return String.format(Locale.getDefault(), "%.2f", size_list.get(0).getMember_price().floatValue());
                    }
                }else {
                    // With several sizes, only sizes that have a member price take part, so sizes
                    // without one neither widen the range nor count as zero.
                    List<Number> prices = new LinkedList<>();
                    for (GoodsSizeBean bean : size_list) {
                        if (bean.getMember_price() != null){
                            prices.add(bean.getMember_price());
                        }
                    }

                    // If no size has a member price the text is empty, and if exactly one does,
                    // that single value is shown without a range.
                    if (prices.size() == 0) {
                        return "";
                    } else if (prices.size() == 1) {
                        return String.format(Locale.getDefault(), "%.2f", prices.get(0).floatValue());
                    } else if (prices.size() > 1) {
                        // Sorts this local copy ascending by float value, so the first and last
                        // entries are the minimum and maximum. size_list itself keeps its order.
                        Collections.sort(prices, new Comparator<Number>() {
                            @Override
                            public int compare(Number o1, Number o2) {
                                return Float.compare(o1.floatValue(), o2.floatValue());
                            }
                        });

                        // Prices 12.5, 8 and 10 sort to 8, 10 and 12.5, giving "8.00-12.50". The
                        // separator between integer and decimal parts follows Locale.getDefault().
                        String memberPrice = String.format(Locale.getDefault(), "%.2f-%.2f", prices.get(0).floatValue(), prices.get(prices.size() - 1).floatValue());
                        return memberPrice;
                    }
                }
            }
        }

        // Reached only when size_list is null or empty.
        return "";
    }

    /**
     * 获取商品包装费
     * @return
     */
    public String getPackagePrice() {
        // Same branching as getMemberPrice but over bag_price, with "无" in place of "" whenever no
        // value exists.
        if (size_list != null){
            if (size_list.size() > 0){
                if (size_list.size() == 1) {
                    // A single size whose bag price is null is shown as "无", not as 0.
                    if (size_list.get(0).getBag_price()==null){
                        return "无";
                    }else {
                        return String.format(Locale.getDefault(), "%.2f", size_list.get(0).getBag_price().floatValue());
                    }
                }else {
                    // Only sizes carrying a bag price are collected, so "无" results only when
                    // every size lacks one.
                    List<Number> prices = new LinkedList<>();
                    for (GoodsSizeBean bean : size_list) {
                        if (bean.getBag_price() != null){
                            prices.add(bean.getBag_price());
                        }
                    }

                    if (prices.size() == 0) {
                        return "无";
                    } else if (prices.size() == 1) {
                        return String.format(Locale.getDefault(), "%.2f", prices.get(0).floatValue());
                    } else if (prices.size() > 1) {
                        Collections.sort(prices, new Comparator<Number>() {
                            @Override
                            public int compare(Number o1, Number o2) {
                                return Float.compare(o1.floatValue(), o2.floatValue());
                            }
                        });

                        // Two sizes with bag prices 1 and 0.5 give "0.50-1.00". Equal minimum and
                        // maximum still print as a range, e.g. "1.00-1.00".
                        String memberPrice = String.format(Locale.getDefault(), "%.2f-%.2f", prices.get(0).floatValue(), prices.get(prices.size() - 1).floatValue());
                        return memberPrice;
                    }
                }
            }
        }

        // A null or empty size_list also yields "无".
        return "无";
    }

    /**
     * 获取商品建议售价
     * @return
     */
    public String getAdvicePrice() {
        // Unlike the member and bag variants, this method filters out nothing.
        // GoodsSizeBean.getPrice turns a missing price into 0, so every size contributes a value.
        if (size_list != null){
            if (size_list.size() > 0){
                if (size_list.size() == 1) {
                    // One size whose price is unset shows "0.00".
                    return String.format(Locale.getDefault(), "%.2f", size_list.get(0).getPrice().floatValue());
                }else {
                    List<Number> prices = new LinkedList<>();
                    for (GoodsSizeBean bean : size_list) {
                        // A size with no price enters as 0 and becomes the minimum, e.g. prices 10
                        // and unset give "0.00-10.00".
                        prices.add(bean.getPrice());
                    }

                    // Ascending float order puts the lowest price first and the highest last for
                    // the range below.
                    Collections.sort(prices, new Comparator<Number>() {
                        @Override
                        public int compare(Number o1, Number o2) {
                            return Float.compare(o1.floatValue(), o2.floatValue());
                        }
                    });

                    // Prices 15, 9.9 and 12 produce "9.90-15.00".
                    String memberPrice = String.format(Locale.getDefault(), "%.2f-%.2f", prices.get(0).floatValue(), prices.get(prices.size() - 1).floatValue());
                    return memberPrice;
                }
            }
        }

        // Returned when size_list is null or empty.
        return "";
    }

    /**
     * 获取商品实际售价
     * @param advice
     * @return
     */
    public String getActurePrice(boolean advice) {
        // The flag picks the source for each size: true uses getPrice and false uses
        // getShop_price. Both report an unset value as 0, so the result mixes in 0.00 for sizes
        // missing that price.
        if (size_list != null){
            if (size_list.size() > 0){
                if (size_list.size() == 1) {
                    // The single-size case formats just that one value instead of a range.
                    if (advice) {
                        return String.format(Locale.getDefault(), "%.2f", size_list.get(0).getPrice().floatValue());
                    }else {
                        return String.format(Locale.getDefault(), "%.2f", size_list.get(0).getShop_price().floatValue());
                    }
                }else {
                    List<Number> prices = new LinkedList<>();
                    for (GoodsSizeBean bean : size_list) {
                        if (advice) {
                            prices.add(bean.getPrice());
                        }else {
                            // Every size is added, including ones whose shop price was unset and
                            // now reads 0.
                            prices.add(bean.getShop_price());
                        }
                    }

                    Collections.sort(prices, new Comparator<Number>() {
                        @Override
                        public int compare(Number o1, Number o2) {
                            return Float.compare(o1.floatValue(), o2.floatValue());
                        }
                    });

                    // With advice false and shop prices 20 and 18, the result is "18.00-20.00".
                    String memberPrice = String.format(Locale.getDefault(), "%.2f-%.2f", prices.get(0).floatValue(), prices.get(prices.size() - 1).floatValue());
                    return memberPrice;
                }
            }
        }

        return "";
    }

    /**
     * Maps offsets 0 to 3 to fixed display labels. It is static and reads no instance state.
     */
    public static String getOffsetName(int offset) {
        if (offset == 0) {
            return "商品简码";
        } else if (offset == 1) {
            return "起售数";
        } else if (offset == 2) {
            return "最小累加数";
        } else if (offset == 3) {
            return "第三方code";
        }

        // Any other offset, negative or above 3, falls through to "无".
        return "无";
    }

}
