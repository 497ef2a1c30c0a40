/*
 * Carries one goods detail record: a code and a msg around an ItemParametersBean, which holds the
 * subject, ids, prices, images, notes, periods and three nested lists. The lists hold ShopIdsBean
 * wrappers with one shop_id each, ItemDishesBean entries of title, desc and image_urls, and
 * ItemPackagesBean groups whose item_units hold ItemUnitsBean lines of title, price, spec, unit
 * and amount. Every scalar at every level is a String and no class has logic, so building a record
 * means filling each level and attaching it through the setter of the level above.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class ItemDetailGoodsInfo implements Serializable {
    /**
     * itemParameters is null until set, so reading any detail field through getItemParameters
     * needs a null check first.
     */
    private ItemDetailGoodsInfo.ItemParametersBean itemParameters;
    /**
     * code and msg sit beside itemParameters as plain text, and nothing here checks code before
     * the parameters are read.
     */
    private String code;
    private String msg;

    public ItemDetailGoodsInfo.ItemParametersBean getItemParameters() {
        return itemParameters;
    }

    public void setItemParameters(ItemDetailGoodsInfo.ItemParametersBean itemParameters) {
        this.itemParameters = itemParameters;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so it can be built without an outer ItemDetailGoodsInfo instance and
     * then attached with setItemParameters.
     */
    public static class ItemParametersBean implements Serializable {
        private String subject;
        private String sku_id;
        private String category_id;
        /**
         * shop_ids holds ShopIdsBean objects, not raw strings, so reading the ids means calling
         * getShop_id on each element; the list is null until set.
         */
        private List<ItemDetailGoodsInfo.ItemParametersBean.ShopIdsBean> shop_ids;
        /**
         * original_price and price are text and must be parsed before comparison; as strings,
         * "10.00" sorts before "9.00".
         */
        private String original_price;
        private String price;
        /**
         * cover and picture_details are single Strings, and nothing here splits picture_details
         * into parts.
         */
        private String cover;
        private String picture_details;
        /**
         * item_dishes and item_packages are independent lists, so one can be set while the other
         * stays null.
         */
        private List<ItemDishesBean> item_dishes;
        private List<ItemPackagesBean> item_packages;
        private String merchant_introduction;
        private String ticket_display_mode;
        /**
         * inventory is a String, so any numeric check needs a parse first, and Integer.parseInt
         * throws on an empty value.
         */
        private String inventory;
        /**
         * validity_period, unavailable_periods and available_periods are each one String; the
         * plural names do not make them lists, and nothing here parses them.
         */
        private String validity_period;
        private String unavailable_periods;
        private String available_periods;
        /**
         * buyer_notes and latest_notice are stored exactly as given, with no trimming or length
         * check.
         */
        private String buyer_notes;
        private String latest_notice;

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public List<ItemDetailGoodsInfo.ItemParametersBean.ShopIdsBean> getShop_ids() {
            return shop_ids;
        }

        public void setShop_ids(List<ItemDetailGoodsInfo.ItemParametersBean.ShopIdsBean> shop_ids) {
            this.shop_ids = shop_ids;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPicture_details() {
            return picture_details;
        }

        public void setPicture_details(String picture_details) {
            this.picture_details = picture_details;
        }

        public List<ItemDishesBean> getItem_dishes() {
            return item_dishes;
        }

        public void setItem_dishes(List<ItemDishesBean> item_dishes) {
            this.item_dishes = item_dishes;
        }

        public List<ItemPackagesBean> getItem_packages() {
            return item_packages;
        }

        public void setItem_packages(List<ItemPackagesBean> item_packages) {
            this.item_packages = item_packages;
        }

        public String getMerchant_introduction() {
            return merchant_introduction;
        }

        public void setMerchant_introduction(String merchant_introduction) {
            this.merchant_introduction = merchant_introduction;
        }

        public String getTicket_display_mode() {
            return ticket_display_mode;
        }

        public void setTicket_display_mode(String ticket_display_mode) {
            this.ticket_display_mode = ticket_display_mode;
        }

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public String getValidity_period() {
            return validity_period;
        }

        public void setValidity_period(String validity_period) {
            this.validity_period = validity_period;
        }

        public String getUnavailable_periods() {
            return unavailable_periods;
        }

        public void setUnavailable_periods(String unavailable_periods) {
            this.unavailable_periods = unavailable_periods;
        }

        public String getAvailable_periods() {
            return available_periods;
        }

        public void setAvailable_periods(String available_periods) {
            this.available_periods = available_periods;
        }

        public String getBuyer_notes() {
            return buyer_notes;
        }

        public void setBuyer_notes(String buyer_notes) {
            this.buyer_notes = buyer_notes;
        }

        public String getLatest_notice() {
            return latest_notice;
        }

        public void setLatest_notice(String latest_notice) {
            this.latest_notice = latest_notice;
        }

        /**
         * Static, nested and Serializable, so a list of these survives Java serialization along
         * with its parent bean.
         */
        public static class ItemDishesBean implements Serializable {
            private String title;
            private String desc;
            /**
             * image_urls is one String despite the plural name, and nothing here splits it into
             * separate URLs.
             */
            private String image_urls;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getImage_urls() {
                return image_urls;
            }

            public void setImage_urls(String image_urls) {
                this.image_urls = image_urls;
            }
        }

        /**
         * Groups ItemUnitsBean lines under one title; the group stores no total of its units.
         */
        public static class ItemPackagesBean implements Serializable {
            private String title;
            /**
             * Null until set, and the getter returns that same list rather than a copy.
             */
            private List<ItemDetailGoodsInfo.ItemParametersBean.ItemPackagesBean.ItemUnitsBean> item_units;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ItemDetailGoodsInfo.ItemParametersBean.ItemPackagesBean.ItemUnitsBean> getItem_units() {
                return item_units;
            }

            public void setItem_units(List<ItemDetailGoodsInfo.ItemParametersBean.ItemPackagesBean.ItemUnitsBean> item_units) {
                this.item_units = item_units;
            }

            /**
             * One unit line inside a package group; every field, price and amount included, is
             * text.
             */
            public static class ItemUnitsBean implements Serializable {
                private String title;
                /**
                 * price and amount are separate strings, so any arithmetic on them needs
                 * Double.parseDouble first, which throws NumberFormatException on an empty string.
                 */
                private String price;
                /**
                 * spec and unit are free text, stored as given.
                 */
                private String spec;
                private String unit;
                private String amount;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getSpec() {
                    return spec;
                }

                public void setSpec(String spec) {
                    this.spec = spec;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }
            }
        }

        /**
         * Wraps a single shop_id, so shop_ids is a list of one-field objects rather than a list of
         * Strings, and a missing shop_id reads as null.
         */
        public static class ShopIdsBean implements Serializable {
            private String shop_id;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }
        }
    }
}
