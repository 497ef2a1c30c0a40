/*
 * Serializable data holder for a count plus a list of categories, each carrying only its name. The
 * fields start as 0 and null, and nothing here ties count to the list's size.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

import java.io.Serializable;
import java.util.List;

public class FailListInfo implements Serializable {
    private int count;
    private List<FailListInfo.FailCategoryBean> fail_category;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<FailListInfo.FailCategoryBean> getFail_category() {
        return fail_category;
    }

    public void setFail_category(List<FailListInfo.FailCategoryBean> fail_category) {
        this.fail_category = fail_category;
    }

    /**
     * Entry of fail_category; category_name is its only field.
     */
    public static class FailCategoryBean implements Serializable {
        private String category_name;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }
    }
}
