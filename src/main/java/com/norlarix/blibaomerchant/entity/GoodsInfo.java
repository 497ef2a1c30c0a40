/*
 * Holds one goods item as plain fields with getters and setters, and flattens a list of such items
 * into one entry per size. It extends GroupGoods and is serializable. parseSize walks the input in
 * order. Each item with two or more entries in sizes is replaced by one new GoodsInfo per size,
 * all carrying the same sizes list but each with its own index. Every other item is passed through
 * as the very same object. A flattened row's index therefore tells which Sizes entry it stands
 * for.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class GoodsInfo extends GroupGoods implements Serializable {

    private int id;
    private String inCode;
    private int status;
    private String sortCode;//自定义编码
    private int start;
    private int isLock;
    private String isPackage;
    private int isShelf;
    private String janeSearch;
    private String minImagePath;
    private String name;
    private String barCode;
    private boolean isAttach;
    private boolean isBlank;
    private String description;
    private int categoryId;
    /**
     * Every new instance starts with 标准 as its size, including the copies made by parseSize, which
     * never set it.
     */
    private String size = "标准";
    private String isRecommend;
    /**
     * Size options of the item; parseSize splits an item only when this holds more than one entry.
     */
    private List<Sizes> sizes;

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }
    public String getBarCode() {
        return barCode;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getDescription() {
        return description;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }
    public void setInCode(String inCode) {
        this.inCode = inCode;
    }
    public String getInCode() {
        return inCode;
    }
    public void setIsAttach(boolean isAttach) {
        this.isAttach = isAttach;
    }
    public boolean getIsAttach() {
        return isAttach;
    }
    public void setIsBlank(boolean isBlank) {
        this.isBlank = isBlank;
    }
    public boolean getIsBlank() {
        return isBlank;
    }
    public void setIsPackage(String isPackage) {
        this.isPackage = isPackage;
    }
    public String getIsPackage() {
        return isPackage;
    }
    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }
    public String getIsRecommend() {
        return isRecommend;
    }
    public void setIsShelf(int isShelf) {
        this.isShelf = isShelf;
    }
    public int getIsShelf() {
        return isShelf;
    }
    public void setJaneSearch(String janeSearch) {
        this.janeSearch = janeSearch;
    }
    public String getJaneSearch() {
        return janeSearch;
    }
    public void setMinImagePath(String minImagePath) {
        this.minImagePath = minImagePath;
    }
    public String getMinImagePath() {
        return minImagePath;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSizes(List<Sizes> sizes) {
        this.sizes = sizes;
    }
    public List<Sizes> getSizes() {
        return sizes;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public void setStart(int start) {
        this.start = start;
    }
    public int getStart() {
        return start;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public int getStatus() {
        return status;
    }

    /**
     * Position of this row's size within sizes; parseSize gives the copies 0, 1, 2 and so on,
     * while items passed through unchanged keep whatever value they had, 0 by default.
     */
    private int index;
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private String goodsName;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * 商品列表 拆分成单个商品
     *
     * @param mList 有多规格的商品
     * @return 把多规格的商品拆分
     * @throws JSONException parse exception
     */
    public static List<GoodsInfo> parseSize(List<GoodsInfo> mList) throws JSONException {
        // A new list is returned and mList is never modified; for example two items, the first
        // with three sizes and the second with one, give four entries: three copies with index 0,
        // 1 and 2, then the second item itself.
        List<GoodsInfo> sList = new ArrayList<>();
        // mList must not be null and must not hold null items, since size() and getSizes() are
        // called on them without a check.
        for (int m = 0; m < mList.size(); m++) {
            GoodsInfo info = mList.get(m);
            List<Sizes> sizes = info.getSizes();
            // A null sizes, an empty one or a single size all fall to the else branch, so no copy
            // is made for them.
            if (sizes != null && sizes.size() > 1) {
                for (int j = 0; j < sizes.size(); j++) {
                    // Each copy gets only the fields set below; categoryId, goodsName, price and
                    // size stay as a freshly constructed GoodsInfo has them.
                    GoodsInfo goods = new GoodsInfo();
                    goods.setStatus(info.getStatus());//商品是否被禁用
                    goods.setIsShelf(info.getIsShelf());//商品是否上架
                    goods.setIsLock(info.getIsLock());
                    goods.setIsPackage(info.getIsPackage());
                    goods.setSortCode(info.getSortCode());
                    goods.setInCode(info.getInCode());
                    goods.setJaneSearch(info.getJaneSearch());
                    goods.setMinImagePath(info.getMinImagePath());
                    goods.setId(info.getId());
                    goods.setStart(info.getStart());
                    goods.setDescription(info.getDescription());
                    goods.setName(info.getName());
                    goods.setBarCode(info.getBarCode());

                    goods.setIsAttach(info.getIsAttach());
                    goods.setIsBlank(info.getIsBlank());
                    goods.setIsRecommend(info.getIsRecommend());
                    goods.setIndex(j);
                    // All copies of one item share this same list object, so a change to it
                    // through one row is seen by its siblings and by the original item.
                    goods.setSizes(sizes);


                    sList.add(goods);
                }
            } else {
                // The original object is added, so later changes to this entry also show up in the
                // caller's mList.
                sList.add(info);
            }
        }

        return sList;
    }
}
