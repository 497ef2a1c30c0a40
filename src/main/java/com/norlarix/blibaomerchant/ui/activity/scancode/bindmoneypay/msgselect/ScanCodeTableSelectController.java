/*
 * Fetches the shop's table areas and finds which area holds a given table. scanCodeResultAreas
 * shows loading and signs the shop id. On a successful reply it hands the view three results in a
 * fixed order: the area list, the index of the area that contains tableId, then one table list per
 * area, in the same order as the areas. A parse error, an empty reply or success=false becomes
 * onFailure with a message.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.bindmoneypay.msgselect;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.ui.activity.scancode.bindmoneypay.ScanCodeMoneySetContract;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询餐桌: the shop's areas, each carrying its tables as JSON texts in "children". The view gets
 * the areas, then the index of the area holding the preselected table, then the tables per area.
 */
public class ScanCodeTableSelectController extends BaseModel<ScanCodeMoneySetContract.IScanCodeMoneySetView>
        implements ScanCodeMoneySetContract.IScanCodeModel {

    public ScanCodeTableSelectController(ScanCodeMoneySetContract.IScanCodeMoneySetView view) {
        attachModel(view);
    }

    /**
     * Creates a new controller on each call; nothing is shared between instances.
     */
    public static ScanCodeTableSelectController getInstance(ScanCodeMoneySetContract.IScanCodeMoneySetView view) {
        return new ScanCodeTableSelectController(view);
    }

    @Override
    public void scanCodeResultAreas(final int tableId) {
        listener.showLoading();
        int shopperId = SpUtil.getInt("shopperId");
        // The sign is the MD5 of the shop id placed between two fixed strings. The same id is sent
        // as text alongside it.
        String sign = MD5.md5crypt("YOUR_SIGN_KEY_PREFIX" + shopperId + "YOUR_SIGN_KEY_SUFFIX");
        addSubscription(syncService.scanCodeSelectAreas(String.valueOf(shopperId), sign), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                if (listener == null) {
                    return;
                }
                JSONObject json;
                try {
                    json = JSON.parseObject(s);
                } catch (Exception e) {
                    listener.onFailure("数据解析错误！");
                    return;
                }
                // A null parse result stops here with "数据为空". A reply with success=false stops
                // here with the server's msg.
                if (json == null || !json.getBooleanValue("success")) {
                    listener.onFailure(json == null ? "数据为空" : json.getString("msg"));
                    return;
                }
                // If data parses to null, the area list is empty, and the view still gets empty
                // results and the index -1.
                List<AreaInfo> areas = JSON.parseArray(json.getString("data"), AreaInfo.class);
                if (areas == null) {
                    areas = new ArrayList<>();
                }
                listener.hideLoading();
                listener.onSuccess(areas);
                List<List<AreaInfo>> tables = new ArrayList<>();
                // Stays -1 when no table matches. When several tables match, the last matching
                // area wins; for example, tableId 7 found in the third area gives 2.
                int selected = -1;
                for (int i = 0; i < areas.size(); i++) {
                    List<AreaInfo> areaTables = new ArrayList<>();
                    String[] children = areas.get(i).getChildren();
                    if (children != null) {
                        for (String child : children) {
                            // Each child is its own JSON text and is parsed into one AreaInfo per
                            // table.
                            AreaInfo table = JSON.parseObject(child, AreaInfo.class);
                            if (table.getId() == tableId) {
                                selected = i;
                            }
                            areaTables.add(table);
                        }
                    }
                    // Added even when it is empty, so tables.get(i) always belongs to
                    // areas.get(i).
                    tables.add(areaTables);
                }
                listener.resultSelectTable(selected);
                listener.resultTableList(tables);
            }

            @Override
            protected void onFailure(String msg) {
                if (listener != null) {
                    listener.onFailure(msg);
                }
            }

            @Override
            protected void onFinish() {
            }
        });
    }
}
