/*
 * Holds a category query response: a success value, a message and retData, which wraps a response
 * object holding a flat list of categories. Each category carries its own category_id, name and
 * parent_id strings. The list has no nested children, so any tree shape exists only through the
 * parent_id values. Accessors only store and return, with no checks.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class ShopCategoryInfo implements Serializable {
    /**
     * A String here, not a boolean as in the other responses, so test it with a string comparison.
     * A null value means it was never set.
     */
    private String success;
    private RetDataBean retData;
    private String msg;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public RetDataBean getRetData() {
        return retData;
    }

    public void setRetData(RetDataBean retData) {
        this.retData = retData;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class RetDataBean implements Serializable {
        /**
         * Reaching the list takes three steps, getRetData(), then this getter, then
         * getCategory_list(), and each may return null.
         */
        private KoubeiItemCategoryChildrenBatchqueryResponseBean koubei_item_category_children_batchquery_response;

        public KoubeiItemCategoryChildrenBatchqueryResponseBean getKoubei_item_category_children_batchquery_response() {
            return koubei_item_category_children_batchquery_response;
        }

        public void setKoubei_item_category_children_batchquery_response(KoubeiItemCategoryChildrenBatchqueryResponseBean koubei_item_category_children_batchquery_response) {
            this.koubei_item_category_children_batchquery_response = koubei_item_category_children_batchquery_response;
        }

        public static class KoubeiItemCategoryChildrenBatchqueryResponseBean implements Serializable {
            /**
             * The setter keeps the caller's list itself, so later changes to that list show
             * through here.
             */
            private List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean> category_list;

            public List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean> getCategory_list() {
                return category_list;
            }

            public void setCategory_list(List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean> category_list) {
                this.category_list = category_list;
            }

            public static class CategoryListBean implements Serializable {
                /**
                 * Ids are text, so compare them with equals, not ==, when matching a parent_id to
                 * a category_id.
                 */
                private String category_id;
                private String name;
                private String parent_id;

                public String getCategory_id() {
                    return category_id;
                }

                public void setCategory_id(String category_id) {
                    this.category_id = category_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }
            }
        }
    }
}
