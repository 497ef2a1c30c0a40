/*
 * Entry screen of the goods section: a three-column grid of five fixed entries, each with an icon,
 * a label and the activity it opens. Tapping an entry passes that entry's class to openActivity.
 * After the grid is set up, handlerPermission asks the presenter for the controls of each menu
 * from PermissionPresenter.getMenuList, one call per menu.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.GoodsIndexAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.MenuBean;
import com.norlarix.blibaomerchant.ui.PermissionPresenter;
import com.norlarix.blibaomerchant.ui.activity.main.practice.CuisinePracticeActivity;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.AttributeActivity;
import com.norlarix.blibaomerchant.ui.activity.main.specificationhost.SpecificationManagementActivity;
import com.norlarix.blibaomerchant.ui.category.activity.CategoryManagerActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsIndexActivity extends MVPActivity<PermissionPresenter> implements PermissionPresenter.PermissionView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_index);
    }

    @Override
    protected void initView() {
        // List order is grid order: goods, categories, specifications, attributes, cooking
        // methods.
        List<Entry> list = getDatas();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        GoodsIndexAdapter adapter = new GoodsIndexAdapter(list) {
            @Override
            protected void onClickItem(Entry bean) {
                openActivity(bean.getCla());
            }
        };

        recyclerView.setAdapter(adapter);
        handlerPermission();
    }


    /**
     * Sends one presenter request per menu gu_code; an empty menu list sends none.
     */
    private void handlerPermission() {
        List<MenuBean> menuBeans = PermissionPresenter.getMenuList();
        for (MenuBean menuBean : menuBeans) { //遍历权限菜单
            presenter.findControlByUserIdAndNavId(menuBean.getGu_code());
        }
    }


    private List<Entry> getDatas() {
        List<Entry> list = new ArrayList<>(5);

        list.add(new Entry(R.mipmap.ic_goods_manage, "商品管理", GoodsManagerActivity.class));
        list.add(new Entry(R.mipmap.ic_goods_class, "分类管理", CategoryManagerActivity.class));
        list.add(new Entry(R.mipmap.ic_size_manage, "规格管理", SpecificationManagementActivity.class));
        list.add(new Entry(R.mipmap.ic_goods_attr, "属性管理", AttributeActivity.class));
        list.add(new Entry(R.mipmap.ic_method_maager, "做法管理", CuisinePracticeActivity.class));
        return list;
    }


    @Override
    protected PermissionPresenter createPresenter() {
        return new PermissionPresenter(this);
    }


    /**
     * Holds one grid cell: icon resource, label and target activity class, all set only by the
     * constructor.
     */
    public static class Entry {
        int resID;
        String name;
        Class<? extends Activity> cla;

        public Entry(int resID, String name, Class<? extends Activity> cla) {
            this.resID = resID;
            this.name = name;
            this.cla = cla;
        }

        public int getResID() {
            return resID;
        }

        public String getName() {
            return name;
        }

        public Class<? extends Activity> getCla() {
            return cla;
        }
    }
}
