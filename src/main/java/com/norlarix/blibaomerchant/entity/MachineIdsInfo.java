/*
 * Holds a result with a success flag, a message and data as a single String. The nested
 * MachinesInfo pairs machineName with machineId, both Strings, but no field of the outer class
 * refers to it, so it is built and used on its own.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class MachineIdsInfo implements Serializable {
    private boolean success;
    /**
     * data is one String rather than a list or object, so any structure inside it must be parsed
     * by the caller.
     */
    private String data;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class MachinesInfo implements Serializable {
        private String machineName;
        private String machineId;

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getMachineId() {
            return machineId;
        }

        public void setMachineId(String machineId) {
            this.machineId = machineId;
        }
    }
}
