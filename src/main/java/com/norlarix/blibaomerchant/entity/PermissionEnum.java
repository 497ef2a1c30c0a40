/*
 * Lists the app's permission-controlled actions, each with a display name, the account kind it
 * belongs to and the attribute key used to match server settings. setPermission copies server
 * switches onto the matching constants, and checkPermission combines that switch with whether the
 * current account is a main account. Enum constants are single shared instances, so isChecked and
 * the static isSup hold app-wide state that stays until set again.
 */
package com.norlarix.blibaomerchant.entity;

import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;

public enum PermissionEnum {
    // 商品
    M01_001sync("同步老平台数据", "主", "M01_001sync"),
    M01_002sync("同步到口碑", "主", "M01_002sync"),
    M01_003add("新建商品", "主/子", "M01_003add"),
    M01_004edit("编辑", "主/子", "M01_004edit"),
    M01_005del("删除", "主/子", "M01_005del"),
    M01_006modify("修改分类", "主/子", "M01_006modify"),
    M01_007change("转为集团商品", "主", "M01_007change"),
    M01_008assign("分配至店铺", "主", "M01_008assign"),
    M01_009unassign("取消分配至店铺", "主", "M01_009unassign"),
    M01_010top("上架", "主/子", "M01_010top"),
    M01_011lower("下架", "主/子", "M01_011lower"),
    M01_012clear("估清", "子", "M01_012clear"),
    M01_013unclear("取消估清", "子", "M01_013unclear"),
    M01_014lock("锁菜", "子", "M01_014lock"),
    M01_015unlock("取消锁菜", "子", "M01_015unlock"),
    // 菜品分类
    M02_001add("新建分类", "主/子", "M02_001add"),
    M02_002edit("编辑", "主/子", "M02_002edit"),
    M02_003del("删除", "主/子", "M02_003del"),
    // 父级属性
    M03_001add("新建属性", "主/子", "M03_001add"),
    M03_002edit("编辑", "主/子", "M03_002edit"),
    M03_003del("删除", "主/子", "M03_003del"),
    M03_006top("批量上架", "主/子", "M03_006top"),
    M03_007lower("批量下架", "主/子", "M03_007lower"),
    M03_008clear("估清", "子", "M03_008clear"),
    M03_009unclear("取消估清", "子", "M03_009unclear"),
    // 规格
    M04_001add("新增规格", "主/子", "M04_001add"),
    M04_002edit("编辑", "主/子", "M04_002edit"),
    M04_003del("删除", "主/子", "M04_003del"),
    // 做法
    M05_001add("新增做法", "主/子", "M05_001add"),
    M05_002edit("编辑", "主/子", "M05_002edit"),
    M05_003del("删除", "主/子", "M05_003del"),
    // 订单管理
    OMS01_001refund("退款", "主/子", "OMS01_001refund"),
    OMS01_002cancel("撤单", "主/子", "OMS01_002cancel");

    private String name;
    private int belong; // 1：主账号功能；2：子账号功能；3：主/子账号均可
    private String attr; // 用于服务器返回权限设置后本地设置用,不为空时需要匹配服务器端权限设置
    private int isChecked = 1; // 默认开权限

    /**
     * @param belongDesc 归属："主"，主账号功能；"子"，子账号功能；"主/子"，主子账号均可
     * @param attr       在权限列表中的attribute属性值
     */
    PermissionEnum(String name, String belongDesc, String attr) {
        // belongDesc is mapped to bits: any three-character text such as "主/子" gives 3 (both),
        // other text containing 主 gives 1 (main), and anything else gives 2 (sub).
        this.name = name;
        if (belongDesc.length() == 3) {
            this.belong = 3;
        } else if (belongDesc.contains("主")) {
            this.belong = 1;
        } else {
            this.belong = 2;
        }

        this.attr = attr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBelong() {
        return belong;
    }

    public void setBelong(int belong) {
        this.belong = belong;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) { // isChcked:-1/0：禁用；1：启用
        this.isChecked = isChecked;
    }

    /**
     * For each server bean, the first constant whose attr equals its attribute takes its
     * is_checked. Unmatched beans are ignored, constants not named keep their current value, and
     * if two beans share an attribute the later one wins. A null list changes nothing.
     */
    public static void setPermission(List<PermissionControlBean> beans) {
        if (beans != null) {
            for (PermissionControlBean bean : beans) {
                for (PermissionEnum permission : values()) {
                    if (permission.attr.equals(bean.getAttribute())) {
                        permission.isChecked = bean.getIs_checked();
                        break;
                    }
                }
            }
        }
    }

    /**
     * -1 means not yet known; checkPermission then reads it once from the saved "parent_shop"
     * flag, and after that only setIsSup changes it.
     */
    private static int isSup = -1; // 是否是主账号

    public static void setIsSup(boolean isSup) {
        PermissionEnum.isSup = isSup ? 1 : 0;
    }

    /**
     * 权限检测，toast提示需要开通权限
     * 验证2：检查主子账号
     *
     * @return boolean值
     */
    public boolean checkPermission() {
        return checkPermission(true);
    }

    /**
     * 权限检查
     *
     * @param showToast 是否需要toast提示
     * @return 是否拥有相应权限
     */
    public boolean checkPermission(boolean showToast) {
        // Only isChecked equal to 1 passes, so 0 and -1 both deny. The belong bits then decide by
        // account: M01_012clear has belong 2, so on a main account 2 & 1 is 0 and the check fails
        // even when enabled.
        boolean result = this.isChecked == 1; // 验证0：服务器返回权限检查
        if (isSup == -1) {
            setIsSup(SpUtil.getBoolean("parent_shop"));
        }
        if (isSup == 1) {
            result = result && (this.belong & 1) != 0;
        } else {
            result = result && (this.belong & 2) != 0;
        }
        if (!result && showToast)
            ToastUtil.showShort("没有权限，请联系管理员开通");

        return result;
    }

    /**
     * 权限检测，无toast提示
     *
     * @return boolean值
     */
    public boolean checkPermissionNoToast() {
        return checkPermission(false);
    }
}
