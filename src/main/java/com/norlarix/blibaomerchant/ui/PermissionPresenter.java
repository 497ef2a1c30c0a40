/*
 * Loads the menu list and the permission controls for each menu. It keeps them in a process-wide
 * static list, in SpUtil storage keyed by the stored user name, and in PermissionEnum. getMenuList
 * serves the in-memory list and fills it from storage whenever it is empty. findMenuByConditions
 * first warms that cache and passes the stored parent_shop flag to PermissionEnum.setIsSup, then
 * requests the menu from the server. It stores the result and replaces the list, then calls
 * findControlByUserIdAndNavId for each menu entry. That method stores the entry's permission list
 * and applies it to PermissionEnum.
 */
package com.norlarix.blibaomerchant.ui;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.LoginServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.MenuBean;
import com.norlarix.blibaomerchant.entity.PermissionControlBean;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.utils.SpUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionPresenter extends BasePresenter<PermissionPresenter.PermissionView, BaseModel> {

    public PermissionPresenter(PermissionView view) {
        attachView(view);
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }


    /**
     * An empty interface: the presenter never calls back into its view.
     */
    public interface PermissionView {
    }

    /**
     * Returns the shared static list itself, so callers see later replacements. When the list is
     * empty, it parses the JSON stored under "MenuBean" plus the user name. For each menu, it
     * appends the entry and applies the JSON stored under "Control" plus gu_code plus the user
     * name. Example: user "a" with menu code "m1" reads keys "MenuBeana" and "Controlm1a". If
     * storage yields nothing, the list stays empty and storage is read again on the next call.
     */
    public static List<MenuBean> getMenuList() {
        List<MenuBean> menuList = Inner.MENU_LIST;
        if (menuList.size() == 0) {
            String userName = SpUtil.getString("userName");
            List<MenuBean> strMenu = JSON.parseArray(SpUtil.getString("MenuBean" + userName), MenuBean.class);
            if (null != strMenu) {
                for (MenuBean bean : strMenu) {
                    menuList.add(bean);
                    List<PermissionControlBean> strPermission = JSON.parseArray(SpUtil.getString("Control" + bean.getGu_code() + userName), PermissionControlBean.class);
                    PermissionEnum.setPermission(strPermission);
                }
            }
        }
        return menuList;
    }

    /**
     * Holds the single menu list shared by every presenter instance and by the static getMenuList.
     */
    private static class Inner {
        private static final List<MenuBean> MENU_LIST = new ArrayList<>();
    }

    public void findMenuByConditions() {
        Map<String, Object> map = new HashMap<>(2);
        map.put("invoke_source", 1600);
        // Wrapping the map in Observable.just makes the cache warm-up and flag read inside apply
        // run on the IO scheduler, together with the request, instead of on the caller's thread.
        Observable.just(map).
                flatMap(new Function<Map<String, Object>, ObservableSource<CommonResult<ListWrapBean<MenuBean>>>>() {
                    @Override
                    public ObservableSource<CommonResult<ListWrapBean<MenuBean>>> apply(Map<String, Object> map) throws Exception {
                        getMenuList();
                        PermissionEnum.setIsSup(SpUtil.getBoolean("parent_shop"));
                        return ServiceFactory.findApiService(LoginServiceApi.class)
                                .findMenuByConditions(TokenUtils.parseMap2Body(map));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ListWrapBean<MenuBean>>() {
                    @Override
                    public void onSuccess(ListWrapBean<MenuBean> menuBean) {
                        // The JSON is persisted only when the list is non-null, but the in-memory
                        // list is cleared either way. A null list therefore empties memory while
                        // storage keeps the previous menus.
                        if (menuBean != null) {
                            if (null != menuBean.getList()) {
                                SpUtil.putString("MenuBean" + SpUtil.getString("userName"), JSON.toJSONString(menuBean.getList()));
                            }
                            Inner.MENU_LIST.clear();
                            if (null != menuBean.getList()) {
                                Inner.MENU_LIST.addAll(menuBean.getList());
                            }
                            // Sends one permission request per menu entry; each response is
                            // handled independently on the main thread.
                            for (MenuBean bean : Inner.MENU_LIST) {
                                findControlByUserIdAndNavId(bean.getGu_code());
                            }
                        }
                    }

                    // Failures are ignored, leaving cached menus and permissions as they were.
                    @Override
                    public void onFailed(String errorMsg) {
                    }
                });
    }

    /**
     * @param navigate_gu_code 菜单id
     * @Method findControlByUserIdAndNavId 根据用户id与菜单id查询权限列表
     */
    public void findControlByUserIdAndNavId(String navigate_gu_code) {
        // The storage key must match the one getMenuList reads: "Control", then the menu code,
        // then the current user name. A null response leaves both storage and PermissionEnum
        // unchanged.
        Map<String, Object> map = new HashMap<>(2);
        map.put("navigate_gu_code", navigate_gu_code);
        ServiceFactory.findApiService(LoginServiceApi.class)
                .findControlByUserIdAndNavId(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<PermissionControlBean>>() {
                    @Override
                    public void onSuccess(List<PermissionControlBean> permissionControlBeans) {
                        if (permissionControlBeans != null) {
                            SpUtil.putString("Control" + navigate_gu_code + SpUtil.getString("userName"), JSON.toJSONString(permissionControlBeans));
                            PermissionEnum.setPermission(permissionControlBeans);
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }
                });
    }
}
