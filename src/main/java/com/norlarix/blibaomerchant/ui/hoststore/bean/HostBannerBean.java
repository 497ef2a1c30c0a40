/*
 * Banner data for the host store page; mainBanner and jumpUrl are read from SpUtil once at
 * construction, so later stored changes need a new instance.
 */
package com.norlarix.blibaomerchant.ui.hoststore.bean;

import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HostBannerBean implements HostStoreData {

    public ArrayList<String> banneView = new ArrayList<>();
    public Map<String,String> cloudUrl = new HashMap<>();
    public String mainBanner = SpUtil.getString("main_banner1");
    public String jumpUrl = SpUtil.getString("jumpUrl");
}
