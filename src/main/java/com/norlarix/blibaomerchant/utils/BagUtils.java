/*
 * Helpers over a commons-collections Bag of SingleGoods.DataBeanX.DataBean entries, where the
 * bag's count per entry is the chosen quantity. They refresh entries from a new list, render the
 * selection as one summary line, convert it to SingleGood rows with a computed buy price, and
 * remove an entry by id.
 */
package com.norlarix.blibaomerchant.utils;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.entity.SingleGood;
import com.norlarix.blibaomerchant.entity.SingleGoods;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.Bag;
import org.apache.commons.collections.bag.HashBag;

public class BagUtils {

    /**
     * Swaps each bagged entry for the first list entry with equal id, type and itemType, keeping
     * its count; entries with no match, or whose match has an empty type or itemType, are dropped.
     * Clearing and refilling the same bag lets callers holding it see the result.
     */
    public static void reviseBag(List<SingleGoods.DataBeanX.DataBean> dataBeanList, Bag bag) {
        Bag newBag = new HashBag();
        Set<SingleGoods.DataBeanX.DataBean> set = bag.uniqueSet();
        for (SingleGoods.DataBeanX.DataBean item : set) {
            for (SingleGoods.DataBeanX.DataBean item1 : dataBeanList) {
                if (item1.getId().equals(item.getId()) && !TextUtils.isEmpty(item1.getType()) && item1.getType().equals(item.getType()) && !TextUtils.isEmpty(item1.getItemType()) && item1.getItemType().equals(item.getItemType())) {
                    newBag.add(item1, bag.getCount(item));
                    break;
                }
            }
        }
        bag.clear();
        bag.addAll(newBag);
    }

    public static String toBagString(Bag bag) {

        StringBuffer sb = new StringBuffer();
        sb.append("已选：");
        Set<SingleGoods.DataBeanX.DataBean> set = bag.uniqueSet();
        for (SingleGoods.DataBeanX.DataBean item : set) {
            sb.append(item.getName());
            if (!TextUtils.isEmpty(item.getType())) sb.append(" (" + item.getType() + "份)");
            sb.append("x" + bag.getCount(item));
            sb.append("，");
        }
        // Length 3 is the prefix alone, so only a filled string loses its trailing separator: one
        // "Tea" with no type and count 2 gives "已选：Teax2", while an empty bag returns "已选："
        // unchanged.
        if (sb.toString().length() > 3) {
            return sb.toString().substring(0, sb.toString().length() - 1);
        } else
            return sb.toString();
    }

    public static List<SingleGood> getList(Bag bag) {
        List<SingleGood> singleGoods = new ArrayList<>();
        Set<SingleGoods.DataBeanX.DataBean> set = bag.uniqueSet();
        for (SingleGoods.DataBeanX.DataBean item : set) {
            SingleGood singleGood = new SingleGood();
            singleGood.setId(item.getId());
            // CASH takes price minus discountInfo (20 and 5 give "15.0"); DISCOUNT takes price
            // times discountInfo/10 (20 and 8 give "16.0"); REDUCETO and GROUPON use discountInfo
            // as is; other types leave the buy price unset. Parsing throws on a null or
            // non-numeric value.
            if ("CASH".equals(item.getItemType())) {
                singleGood.setType("代金券");
                String price = item.getPrice();
                String newPrice = item.getDiscountInfo();//抵扣金额
                double aDouble = Double.parseDouble(price) - Double.parseDouble(newPrice);
                singleGood.setBuyPrice("" + aDouble);
            } else if ("DISCOUNT".equals(item.getItemType())) {
                singleGood.setType("折扣券");
                String price = item.getPrice();
                String discountRate = item.getDiscountInfo();//折扣率
                double aDouble = Double.parseDouble(price) * (Double.parseDouble(discountRate) / 10.0);
                singleGood.setBuyPrice("" + aDouble);
            } else if ("REDUCETO".equals(item.getItemType())) {
                singleGood.setType("减至券");
                singleGood.setBuyPrice("" + item.getDiscountInfo());
            } else if ("GROUPON".equals(item.getItemType())) {
                singleGood.setType("团购券");
                singleGood.setBuyPrice("" + item.getDiscountInfo());
            } else {
                singleGood.setType("优惠券");
            }
            singleGood.setName(item.getName());
            singleGood.setNumber(bag.getCount(item));
            singleGood.setPrice(item.getPrice());
            singleGood.setItemType(item.getType());
            singleGoods.add(singleGood);
        }
        return singleGoods;
    }

    public static void removeOne(Bag bag, String id) {
        SingleGoods.DataBeanX.DataBean t = null;
        Set<SingleGoods.DataBeanX.DataBean> set = bag.uniqueSet();
        for (SingleGoods.DataBeanX.DataBean item : set) {
            // The last entry whose id matches wins, and Bag.remove(Object) takes out every copy of
            // it, not a single one.
            if (id == item.getId() || (id != null && id.equals(item.getId()))) t = item;
        }
        if (t != null) bag.remove(t);
    }
}
