/*
 * Carries one goods category, its direct child categories and local selection state, and feeds
 * them to an expandable multi-item list and to a picker. The parent row reports level 0 and item
 * type 0, and each child row reports item type 1, so the adapter can tell the two kinds apart.
 * isContainId and getSubCategory both read the child list. getSub_category_list never returns
 * null, so callers can loop over it without a check. The selection fields isCheck and chooseCount
 * sit beside the category fields and are only stored and returned here.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The expandable base class is typed on SubCategoryListBean, so expand and collapse children are
 * child category rows. Because the class is Serializable, serializing a category also writes its
 * child list and any parent reference those children hold.
 */
public class GoodsCategoryBean extends AbstractExpandableItem<GoodsCategoryBean.SubCategoryListBean> implements MultiItemEntity, IPickerViewData, Serializable {

    /**
     * Returns true when the given id is this category's own id or the id of a direct child;
     * grandchildren are not searched. For example, with id 5 and children 7 and 9, isContainId(9)
     * is true and isContainId(11) is false. It reads the field rather than the getter, so a null
     * child list simply skips the loop.
     */
    public boolean isContainId(int topCateId) {
        if (id == topCateId) {
            return true;
        }
        if (sub_category_list != null) {
            for (SubCategoryListBean subCategoryListBean : sub_category_list) {
                if (topCateId == subCategoryListBean.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only stored and returned here; nothing in this class recomputes it from the children's check
     * flags.
     */
    private int chooseCount;

    public int getChooseCount() {
        return chooseCount;
    }

    public void setChooseCount(int chooseCount) {
        this.chooseCount = chooseCount;
    }

    private String third_category_id;

    public String getThird_category_id() {
        return third_category_id;
    }

    public void setThird_category_id(String third_category_id) {
        this.third_category_id = third_category_id;
    }

    private String type;
    /**
     * Parent-level flag, kept apart from each child's own isCheck, so checking a parent does not
     * change its children.
     */
    private boolean isCheck;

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
        isCheck = check;
    }

    private int id;
    private String name;
    private int parent_id;
    private int deep;
    private int shopper_id;
    private int sort_index;
    private int bind_shop_num;
    private int bind_goods_num;
    /**
     * Object-typed fields are kept as whatever value was assigned, so callers must check the
     * runtime type before using them.
     */
    private Object shelves_status;
    private Object group_goods_num;
    private int is_bind_goods;
    private int is_create_sub;
    private Object image_path;
    private List<SubCategoryListBean> sub_category_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Maps a null name to "" so display code can use it without a null check; getPickerViewText
     * does not apply this mapping.
     */
    public String getName() {
        return name == null ? "" : name;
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
     * When the list is null or empty this returns a new ArrayList that is not stored, so items
     * added to it are lost. When the list has items, it returns the stored list itself, so changes
     * to it write through.
     */
    public List<SubCategoryListBean> getSub_category_list() {
        if ((sub_category_list != null) && (sub_category_list.size() > 0)) {
            return this.sub_category_list;
        } else
            return new ArrayList<>();
    }

    public void setSub_category_list(List<SubCategoryListBean> sub_category_list) {
        this.sub_category_list = sub_category_list;
    }

    /**
     * Builds the child names in list order, with null names turned into "" by the child getter. It
     * returns an empty list when there are no children.
     */
    public ArrayList<String> getSubCategory() {
        ArrayList<String> strings = new ArrayList<>();
        for (SubCategoryListBean subCategoryListBean : getSub_category_list()) {
            strings.add(subCategoryListBean.getName());
        }
        return strings;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Child category row, shown under a GoodsCategoryBean in the expandable list.
     */
    public static class SubCategoryListBean implements MultiItemEntity, Serializable {

        private boolean isCheck;
        private int id;
        private String name;
        private int parent_id;
        private int deep;
        private int shopper_id;
        private int sort_index;
        private int bind_shop_num;
        private int bind_goods_num;
        private Object shelves_status;
        private Object group_goods_num;
        private int is_bind_goods;
        private int is_create_sub;
        private Object image_path;

        //自己定义的参数
        private GoodsCategoryBean rootCategory;

        public GoodsCategoryBean getRootCategory() {
            return rootCategory;
        }

        public void setRootCategory(GoodsCategoryBean rootCategory) {
            this.rootCategory = rootCategory;
        }

        private String third_category_id;

        public String getThird_category_id() {
            return third_category_id;
        }

        public void setThird_category_id(String third_category_id) {
            this.third_category_id = third_category_id;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Same null-to-"" rule as the parent's getName.
         */
        public String getName() {
            return name == null ? "" : name;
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
         * Item type 1 marks child rows, set against 0 for parent rows.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }

    /**
     * Level 0 marks this as a top-level row for the expandable adapter.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
