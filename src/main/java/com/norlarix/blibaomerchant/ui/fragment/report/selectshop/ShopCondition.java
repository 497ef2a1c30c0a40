/*
 * Holds optional shop filter fields and turns them into a request argument map; getCondition adds
 * only the non-null fields, so an unset filter is left out of the request entirely.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.selectshop;

import java.util.HashMap;
import java.util.Map;

public class ShopCondition {
    public String org_id;
    public String province_code;
    public String city_code;
    public String area_code;
    public String store_name;

    public Map<String, Object> getCondition() {
        Map<String, Object> args = new HashMap<>(8);
        addArg(args, "area_code", area_code);
        addArg(args, "city_code", city_code);
        addArg(args, "province_code", province_code);
        addArg(args, "org_id", org_id);
        addArg(args, "store_name", store_name);
        return args;
    }

    private void addArg(Map<String, Object> map, String key, Object object) {
        // A field set to an empty string is still added to the map; only null is skipped.
        if (object != null) {
            map.put(key, object);
        }
    }

}
