/*
 * Lists goods for price editing under sticky category headers and saves them to a menu group.
 * Goods come from the intent's "obj" extra, falling back to the static cacheDatas, and categories
 * come from "category". resort reorders the goods to follow the category order before the adapter
 * is built. The confirm button sends groupId and the whole list to the presenter, and
 * callbackOfSave posts ADD_MENU_GOODS_SUCCESS and closes the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.goods.adapter.GoodFixPriceAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.view.decoration.PowerfulStickyDecoration;
import com.norlarix.blibaomerchant.ui.view.decoration.listener.PowerGroupListener;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.norlarix.blibaomerchant.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class FixPriceActivity extends MVPActivity<MenuGoodsPresenter> implements MenuGoodsContract.IView {
    /**
     * Fallback source read when the intent has no "obj" or an empty one. It is assigned elsewhere
     * and cleared in onDestroy so the list is not kept after this screen closes.
     */
    public static List<GoodsBeanNew.PageStoreGoodsBean.ListBean> cacheDatas;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private GoodFixPriceAdapter adapter;
    private List<GoodsBeanNew.PageStoreGoodsBean.ListBean> datas;
    private List<GoodsCategoryBean> categoryList;
    private PowerfulStickyDecoration decoration;
    private int groupId;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_fix_price);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        datas = (List<GoodsBeanNew.PageStoreGoodsBean.ListBean>) intent.getSerializableExtra("obj");
        if (datas == null || datas.size() == 0){
            datas = cacheDatas;
            if (datas == null)
                datas=new ArrayList<>();
        }

        categoryList = (List<GoodsCategoryBean>) intent.getSerializableExtra("category");


        // resort replaces datas with a new list, so it must run before the adapter is built; the
        // adapter, the header listener and the save call then all use the sorted list.
        resort();

        // Target group id; it is 0 when the extra is missing.
        groupId = intent.getIntExtra("groupId", 0);
        adapter = new GoodFixPriceAdapter(this, datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        initDecoration();
        recyclerView.addItemDecoration(decoration);

        recyclerView.setAdapter(adapter);
    }
    // Orders the goods by category, following the order of the category list
    private void resort(){
        // For each top-level category with sub-categories, goods are appended in sub-category
        // order by matching their category id to each sub-category's id; otherwise they are
        // matched to the category's own id. Example: categories [A with subs a1 and a2, B with
        // none] and goods x in a2, y in B, z in a1 give [z, x, y]. A good matching no entry is
        // left out, and one matching two entries appears twice.
        List<GoodsBeanNew.PageStoreGoodsBean.ListBean> mlist=new ArrayList<>(datas.size());
        for(GoodsCategoryBean bean:categoryList){
            if (bean.getSub_category_list().size()>0){
                for(GoodsCategoryBean.SubCategoryListBean bean1:bean.getSub_category_list()){
                    for(GoodsBeanNew.PageStoreGoodsBean.ListBean bean2:datas){
                        if (bean2.getCategory_id() == bean1.getId()){
                            mlist.add(bean2);
                        }
                    }
                }
            }else{
                for(GoodsBeanNew.PageStoreGoodsBean.ListBean bean2:datas){
                    if (bean2.getCategory_id() == bean.getId()){
                        mlist.add(bean2);
                    }
                }
            }
        }
        datas=mlist;
    }


    private void initDecoration() {
        decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // Past the end of the data no name is returned. Because resort keeps each
                        // category's goods together, rows that share a category name sit in one
                        // run under a single header.
                        if (datas.size() > position)
                            return datas.get(position).getCategory_name();
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        if (datas.size() > position) {
                            View view = View.inflate(FixPriceActivity.this, R.layout.decoration_tv, null);
                            ((TextView) view.findViewById(R.id.category_name_tv))
                                    .setText(datas.get(position).getCategory_name());
                            return view;
                        }
                        return null;
                    }
                })
                .setCacheEnable(true)
                .setGroupHeight(Utils.dip2px(this, 35))
                .build();
    }

    @Override
    protected MenuGoodsPresenter createPresenter() {
        return new MenuGoodsPresenter(this);
    }
    @Override
    protected void onDestroy() {
        // The shared cache is cleared when the screen is destroyed so the next opening reads fresh
        // data.
        cacheDatas = null;
        super.onDestroy();
    }


    @OnClick({R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Sends the whole sorted list, not only the rows that changed.
                presenter.saveGoodsGroupGoods(groupId, datas);
                break;
        }
    }

    @Override
    public void callbackOfSave(String data) {
        // Shows a toast, notifies subscribers by tag, then closes the screen.
        ToastUtil.showShort("新增商品成功");
        EventBus.getDefault().post("", "ADD_MENU_GOODS_SUCCESS");
        finish();
    }

}
