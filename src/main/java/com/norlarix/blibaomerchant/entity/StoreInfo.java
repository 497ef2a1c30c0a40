/*
 * Holds a store profile as strings: nickname, description, business time, per-person consumption,
 * contact phone, located address and id. It also holds a list of provided services. The bean is
 * serializable and does no checking or formatting, so each value is kept exactly as it was set.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreInfo implements Serializable {
    /**
     * Typed as ArrayList, not List, so setProvidedService accepts only an ArrayList. The getter
     * hands back the stored instance.
     */
    private ArrayList<String> providedService;
    private String nick;
    private String description;
    /**
     * Free text with no parsing, so any time format the caller supplies is kept unchanged.
     */
    private String businessTime;
    /**
     * A string, so callers that need a number must parse it themselves.
     */
    private String personConsume;
    private String contactPhone;
    private String locateAddress;
    /**
     * The id is a string here, unlike the int store ids on other beans in this package.
     */
    private String id;

    public ArrayList<String> getProvidedService() {
        return providedService;
    }

    public void setProvidedService(ArrayList<String> providedService) {
        this.providedService = providedService;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public String getPersonConsume() {
        return personConsume;
    }

    public void setPersonConsume(String personConsume) {
        this.personConsume = personConsume;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getLocateAddress() {
        return locateAddress;
    }

    public void setLocateAddress(String locateAddress) {
        this.locateAddress = locateAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
