/*
 * Holds a list of templates, each with a code and a content string, alongside separate month and
 * day strings.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class ShortMsgTemplate implements Serializable {
    private List<ShortMsgTemplate.TemplateListBean> template_list;
    /**
     * Month and day are text and separate from the list. Nothing here checks their range or
     * format, so "13" is stored as readily as "01".
     */
    private String month;
    private String day;

    public List<ShortMsgTemplate.TemplateListBean> getTemplate_list() {
        return template_list;
    }

    public void setTemplate_list(List<ShortMsgTemplate.TemplateListBean> template_list) {
        this.template_list = template_list;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Each template is Serializable, so the list serializes with its owner. Nothing ties the code
     * and content together.
     */
    public static class TemplateListBean implements Serializable {
        private String template_code;
        private String template_content;

        public String getTemplate_code() {
            return template_code;
        }

        public void setTemplate_code(String template_code) {
            this.template_code = template_code;
        }

        public String getTemplate_content() {
            return template_content;
        }

        public void setTemplate_content(String template_content) {
            this.template_content = template_content;
        }
    }
}
