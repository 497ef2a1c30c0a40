/*
 * Holds a list of ListBean machine entries. Each entry carries an id, a name, a check flag and an
 * is_valild int. Equality and hashing use the id alone, so two entries with the same id but
 * different names or check states compare equal.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class MachineBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String name;
        /**
         * check is mutable but left out of equals and hashCode, so toggling it does not change
         * where an entry sits in a hash-based set.
         */
        private boolean check;
        private int is_valild;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /** A machine is found again in a new search's list by its id (GoodsCheckMechainActivity). */
        @Override
        public boolean equals(Object o) {
            // Compares ids only; instanceof is false for null, so equals(null) returns false
            // without a separate null check.
            return o instanceof ListBean && ((ListBean) o).id == id;
        }

        @Override
        public int hashCode() {
            // Uses the id itself as the hash, which keeps hashCode consistent with equals: two
            // entries with id 7 both hash to 7.
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getIs_valild() {
            return is_valild;
        }

        public void setIs_valild(int is_valild) {
            this.is_valild = is_valild;
        }
    }
}
