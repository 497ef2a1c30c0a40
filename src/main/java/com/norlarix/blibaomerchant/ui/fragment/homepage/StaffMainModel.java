/*
 * Loads the staff member's home-page figures for the current date range. Shop, parent-shop,
 * employee id and job number are read from SpUtil, and the call is signed with an MD5 of the shop
 * id. The result goes back through the BaseModel listener, and the request is tracked with
 * addSubscription.
 */
package com.norlarix.blibaomerchant.ui.fragment.homepage;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.StaffHPInfo;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffMainModel extends BaseModel<BaseView> implements StaffMainContract {

    /**
     * These field initializers read SpUtil once, when the object is created. A later change in
     * stored values is seen only by a new instance.
     */
    private int shopperId = SpUtil.getInt("shopperId");
    private int shopperPId = SpUtil.getInt("shopperPId");
    private int staffId;
    private String jobnum = null;

    public StaffMainModel(BaseView view) {
        jobnum = SpUtil.getString("jobNum");
        staffId = SpUtil.getInt("id");
        attachModel(view);
    }

    /**
     * Returns a new model on every call rather than a shared one, so each caller gets its own
     * stored-value snapshot.
     */
    public static StaffMainModel getInstance(BaseView view) {
        return new StaffMainModel(view);
    }


    @Override
    public void selectHomePageData() {
        listener.showLoading();
        Map<String, Object> map = new HashMap<>();
        // dateResult(0) must return at least two strings. Index 0 becomes startDate and index 1
        // becomes endDate.
        List<String> dates = DateUtil.dateResult(0);
        // The signature is the MD5 of shopperId placed between two fixed strings. It changes
        // whenever shopperId changes.
        map.put("sign", MD5.md5crypt("SIGN_PREFIX_PLACEHOLDER" + shopperId + "SIGN_SUFFIX_PLACEHOLDER"));
        map.put("shopperId", shopperId);
        map.put("shopperPid", shopperPId);
        map.put("employeeId", staffId);//员工id
        map.put("jobNum", jobnum);
        map.put("startDate", dates.get(0));
        map.put("endDate", dates.get(1));

        LogUtil.LI("zhh", "map-->" + map.toString());

        addSubscription(syncServiceStatic.staffHomePagedataRequest(map), new SubscriberCallBack<StaffHPInfo>() {
            @Override
            protected void onSuccess(StaffHPInfo data) {
                // A null body produces no callback at all, so neither onSuccess nor hideLoading is
                // reached.
                if (data != null) {
                    listener.onSuccess(data);
                    listener.hideLoading();
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.onFailure(msg);
            }

            @Override
            protected void onFinish() {
            }
        });
    }
}
