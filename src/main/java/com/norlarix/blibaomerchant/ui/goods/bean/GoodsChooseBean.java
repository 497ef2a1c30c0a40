/*
 * Holds one page of selectable goods: a total count and a list of ListBean rows, each row being a
 * goods item in one size plus local selection state. ListBean also acts as a PropertiesBean, so a
 * properties widget can show its name and read or write its chosen quantity as text. Selection
 * lives in two fields, a boolean checked flag and a chooseNum count, and addNum folds both into a
 * running total. equals and hashCode identify a row by the pair id and size_id, so one goods item
 * in two sizes gives two distinct rows, while repeats of the same pair collapse in hash-based
 * collections.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

import com.norlarix.blibaomerchant.ui.goods.widget.properties.PropertiesBean;

import java.util.List;

public class GoodsChooseBean {

    /**
     * Count as assigned; it is independent of the size of list.
     */
    private int total;

    /**
     * May be null when not set; the getter returns it as is.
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
     * Because equality and hash depend on id and size_id, changing either field on a row already
     * held in a HashSet or HashMap makes later lookups miss it.
     */
    public static class ListBean implements PropertiesBean {

        /**
         * A checked row with a zero chooseNum still counts as one unit in addNum.
         */
        private boolean checked;

        public int getCategory_parent_id() {
            return category_parent_id;
        }

        public void setCategory_parent_id(int category_parent_id) {
            this.category_parent_id = category_parent_id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Quantity chosen for this row; it is also exposed as the properties value string.
         */
        private int chooseNum;

        public int getChooseNum() {
            return chooseNum;
        }

        /**
         * Adds this row's contribution to the running total passed in, which shadows the field: a
         * positive chooseNum is added in full, otherwise a checked row adds 1, otherwise the total
         * comes back unchanged. For example, with a running total of 3, chooseNum 2 gives 5, while
         * chooseNum 0 with checked gives 4. It never changes the row itself.
         */
        public int addNum(int chooseNum) {
            if (this.chooseNum > 0){
                return chooseNum + this.chooseNum;
            }else if(checked){
                return chooseNum + 1;
            }
            return chooseNum;
        }

        public void setChooseNum(int chooseNum) {
            this.chooseNum = chooseNum;
        }

        /**
         * Row-level total, separate from the outer page total; only stored here.
         */
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        private int id;//商品ID
        private String description;//备注

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Both fields are only stored and returned here.
         */
        private int status;
        private int start;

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

        private String min_image_name;
        private String min_image_path;
        private String name;// 商品名称
        private int shopper_id;
        private String bar_code;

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

        public String getBar_code() {
            return bar_code;
        }

        public void setBar_code(String bar_code) {
            this.bar_code = bar_code;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getSort_code() {
            return sort_code;
        }

        public void setSort_code(int sort_code) {
            this.sort_code = sort_code;
        }

        public int getIs_attach() {
            return is_attach;
        }

        public void setIs_attach(int is_attach) {
            this.is_attach = is_attach;
        }

        public int getIs_blank() {
            return is_blank;
        }

        public void setIs_blank(int is_blank) {
            this.is_blank = is_blank;
        }

        public String getIn_code() {
            return in_code;
        }

        public void setIn_code(String in_code) {
            this.in_code = in_code;
        }

        public String getJane_search() {
            return jane_search;
        }

        public void setJane_search(String jane_search) {
            this.jane_search = jane_search;
        }

        public Object getShopper_child_id() {
            return shopper_child_id;
        }

        public void setShopper_child_id(Object shopper_child_id) {
            this.shopper_child_id = shopper_child_id;
        }

        public Object getOuter_support_id() {
            return outer_support_id;
        }

        public void setOuter_support_id(Object outer_support_id) {
            this.outer_support_id = outer_support_id;
        }

        public Object getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(Object is_recommend) {
            this.is_recommend = is_recommend;
        }

        public int getIs_package() {
            return is_package;
        }

        public void setIs_package(int is_package) {
            this.is_package = is_package;
        }

        public int getIs_weight() {
            return is_weight;
        }

        public void setIs_weight(int is_weight) {
            this.is_weight = is_weight;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getParent_category_name() {
            return parent_category_name;
        }

        public void setParent_category_name(String parent_category_name) {
            this.parent_category_name = parent_category_name;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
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

        public int getSize_id() {
            return size_id;
        }

        public void setSize_id(int size_id) {
            this.size_id = size_id;
        }

        public int getDefault_size() {
            return default_size;
        }

        public void setDefault_size(int default_size) {
            this.default_size = default_size;
        }

        public double getSize_price() {
            return size_price;
        }

        public void setSize_price(double size_price) {
            this.size_price = size_price;
        }

        public String getSize_type() {
            return size_type;
        }

        public void setSize_type(String size_type) {
            this.size_type = size_type;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getSize_sort_code() {
            return size_sort_code;
        }

        public void setSize_sort_code(int size_sort_code) {
            this.size_sort_code = size_sort_code;
        }

        public Object getThird_goods_id() {
            return third_goods_id;
        }

        public void setThird_goods_id(Object third_goods_id) {
            this.third_goods_id = third_goods_id;
        }

        public String getSize_description() {
            return size_description;
        }

        public void setSize_description(String size_description) {
            this.size_description = size_description;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public Object getSize_guid() {
            return size_guid;
        }

        public void setSize_guid(Object size_guid) {
            this.size_guid = size_guid;
        }

        public Object getIs_matched() {
            return is_matched;
        }

        public void setIs_matched(Object is_matched) {
            this.is_matched = is_matched;
        }

        public Object getBag_price() {
            return bag_price;
        }

        public void setBag_price(Object bag_price) {
            this.bag_price = bag_price;
        }

        public Object getParent_cate_sort() {
            return parent_cate_sort;
        }

        public void setParent_cate_sort(Object parent_cate_sort) {
            this.parent_cate_sort = parent_cate_sort;
        }

        public int getSub_cate_sort() {
            return sub_cate_sort;
        }

        public void setSub_cate_sort(int sub_cate_sort) {
            this.sub_cate_sort = sub_cate_sort;
        }

        public List<?> getList() {
            return list;
        }

        public void setList(List<?> list) {
            this.list = list;
        }

        public List<?> getGoods_props() {
            return goods_props;
        }

        public void setGoods_props(List<?> goods_props) {
            this.goods_props = goods_props;
        }

        /**
         * Kept as an Object, so its runtime type depends on what was assigned.
         */
        private Object third_goods_id;

        private int sort_code;      //排序
        private int is_attach;      //商品是否添加附件
        private int is_blank;
        private String in_code;     //内部码
        private String jane_search;
        private Object shopper_child_id;
        private Object outer_support_id;
        private Object is_recommend;
        private int is_package;
        private int is_weight;
        private int category_id;
        private String category_name;// 商品分类
        private String parent_category_name;// 所属分组名称
        private int category_parent_id;// 所属分组id
        private String unit_name;// 单位名称
        private Object min_sell;    //最小销售量
        private Object min_add_unit;

        /**
         * Size fields describe one spec of the goods item; size_id together with id forms the row
         * identity used by equals and hashCode.
         */
        private int size_id;
        private int default_size;
        private double size_price;
        private String size_type;
        private int goods_id;
        private int size_sort_code;
        private String size_description;
        /**
         * Separate from chooseNum; addNum and the properties value never read it.
         */
        private int num;
        private Object size_guid;
        private Object is_matched;
        private Object bag_price;
        private Object parent_cate_sort;
        private int sub_cate_sort;
        /**
         * Wildcard lists: elements can be read only as Object, and nothing but null can be added
         * through these types.
         */
        private List<?> list;
        private List<?> goods_props;

        /**
         * Returns the raw goods name, which may be null.
         */
        @Override
        public String getPropertiesName() {
            return name;
        }

        /**
         * Gives the quantity as a decimal string, for example 0 becomes "0".
         */
        @Override
        public String getPropertiesValue() {
            return chooseNum + "";
        }

        /**
         * Parses the text back into chooseNum, for example "3" becomes 3. Null or non-integer text
         * makes Integer.parseInt throw NumberFormatException before the assignment, so chooseNum
         * keeps its old value.
         */
        @Override
        public void setPropertiesValue(String value) {
            this.chooseNum = Integer.parseInt(value);
        }

        /**
         * Null is never equal. Two rows with the same id and size_id are equal, while id 10 with
         * size 3 and id 10 with size 4 are equal only if they are the same instance, through
         * Object.equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) return false;
            ListBean model = (ListBean) obj;
            if (this.id == model.id && this.size_id == model.size_id) {
                return true;
            }
            return super.equals(obj);
        }

        /**
         * Built from the same two fields that equals compares, so equal rows always share a hash;
         * for example, id 10 and size_id 3 give 31 * 10 + 3 = 313. Large ids wrap on int overflow,
         * but the result stays consistent.
         */
        @Override
        public int hashCode() {
            return 31 * id + size_id;
        }
    }
}
