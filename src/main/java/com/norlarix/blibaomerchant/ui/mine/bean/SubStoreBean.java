/*
 * A selectable sub-store with a name, a type, an id and a checked flag, which pickers can find
 * again by id and type. parseStoreIds turns a list of these beans into the comma-joined id string.
 */
package com.norlarix.blibaomerchant.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

public class SubStoreBean implements Serializable {
    private boolean checked;
    private String store_name;
    private String type;
    private int store_id;

    /**
     * The store ids joined with commas, e.g. "12,15".
     */
    public static String parseStoreIds(List<SubStoreBean> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (SubStoreBean bean : list) {
                // A comma goes before every id but the first, so the result never starts or ends
                // with one. A null or empty list gives an empty string.
                if (builder.length() > 0) {
                    builder.append(",");
                }
                // Ids are written in list order and duplicates are kept; for example, ids 12, 15,
                // 12 give "12,15,12".
                builder.append(bean.getStore_id());
            }
        }
        return builder.toString();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    /** One store is one entry: the pickers find a store again in a reloaded list by its id and type. */
    @Override
    public boolean equals(Object o) {
        // checked and store_name are left out, so a bean taken from a reloaded list matches
        // whatever its checked state is.
        return o instanceof SubStoreBean && ((SubStoreBean) o).store_id == store_id
                && java.util.Objects.equals(((SubStoreBean) o).type, type);
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which is consistent with equals because equal beans share an id.
        // Beans with the same id and different types land in the same bucket but are not equal.
        return store_id;
    }
}
