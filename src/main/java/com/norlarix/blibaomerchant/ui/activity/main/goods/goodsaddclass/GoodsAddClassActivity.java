/*
 * Shows the shop's goods categories in a RecyclerView and works in one of two modes chosen by the
 * "type" intent extra. In manage mode ("1") a tap opens an edit dialog and the title-right action
 * opens an add dialog. Both dialogs strip spaces, reject empty or duplicate names, and build the
 * payload for the presenter. In pick mode a tap posts the chosen category on the "transmit"
 * EventBus tag and finishes the activity. Category data arrives in findCategoryListCallBack, which
 * refills the list shared with the adapter. Each save callback posts on "refreshShopClass" and
 * calls reload to fetch the list again.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.goodsaddclass;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.GoodsAddClassAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.ClassBean;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Also serves as its own LoadingView listener, set in initView; reload() is the method that
 * restarts the category fetch.
 */
public class GoodsAddClassActivity extends MVPActivity<GoodsAddClassPresenter> implements GoodsAddClassContract.IView, LoadingView.OnOperateListener {


    @BindView(R.id.classify_RecyclerView)
    RecyclerView RvClassify;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.refresh)
    ImageView icom;
    @BindView(R.id.title_tv)
    TextView titletv;

    private GoodsAddClassAdapter adapter;
    /**
     * The click handlers index this list with adapter positions, so findCategoryListCallBack
     * clears and refills this same object before calling notifyDataSetChanged instead of replacing
     * it.
     */
    private List<GoodsCategoryBean> list = new ArrayList<>();
    /**
     * Shared by the add and edit dialogs; each time a dialog opens it assigns a new instance from
     * MaterialDialog_V2.getInstance(this).create(0), and the button listeners read the text from
     * whichever instance is current.
     */
    private MaterialDialog_V2 myDialogBuilder = null;
    /**
     * Screen mode taken from the "type" extra: "1" selects manage mode, and any other value
     * selects pick mode.
     */
    private String type;
    /**
     * Category to mark as selected in pick mode; it defaults to 0 when the "class_id" extra is
     * absent.
     */
    private int classId;


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_add_class);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        // 获取传过来的type
        type = getIntent().getStringExtra("type");
        classId = getIntent().getIntExtra("class_id", 0);
        // Both branches set the same title; they differ only in whether the right-hand "add" text
        // is visible.
        if (type.equals("1")) {
            icom.setVisibility(View.GONE);
            titletv.setVisibility(View.VISIBLE);
            titletv.setText("商品分类");
            title_right_tv.setVisibility(View.VISIBLE);
            title_right_tv.setText("添加");
        } else {
            icom.setVisibility(View.GONE);
            titletv.setVisibility(View.VISIBLE);
            titletv.setText("商品分类");
            title_right_tv.setVisibility(View.GONE);
            title_right_tv.setText("添加");
        }

        loadingView.setOnOperateListener(this);
        loadingView.showLoading(1);

        // The adapter receives the same list object that findCategoryListCallBack refills in
        // place.
        adapter = new GoodsAddClassAdapter(this, list);
        RvClassify.setLayoutManager(new LinearLayoutManager(this));
        RvClassify.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // In pick mode the chosen category's id and name are posted with the "transmit"
                // tag, and the activity finishes immediately after.
                if (type.equals("1")) {
                    //点击某项可进行商品分类的修改
                    OnItemClick(position);
                } else {
                    //选中分类并返回
                    EventBus.getDefault().post(new ClassBean(list.get(position).getId(), list.get(position).getName()), "transmit");
                    finish();
                }
            }
        });
    }

    /**
     * Opens the edit dialog with the current name filled in. The edit is sent as a fixed top-level
     * category that wraps a one-element sub_catgory_list holding the edited entry.
     */
    private void OnItemClick(final int position) {
        myDialogBuilder = MaterialDialog_V2.getInstance(this).create(0);

        myDialogBuilder.setHint("请输入分类名称").setEtText(list.get(position).getName());
        // In this dialog the negative button confirms and the positive button cancels; cancel
        // clears the field before dismissing.
        myDialogBuilder.setTitle("编辑分类").setOnTouchOutside(false)
                .setNegativeButton(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Spaces are removed before checking, so "  " counts as empty and
                                // "Hot Drinks" is compared as "HotDrinks".
                                String typeName = myDialogBuilder.getEtText().replace(" ", "");
                                if (!typeName.equals("") && typeName != null) {
                                    if (judgeTypeName(typeName)) {
                                        myDialogBuilder.show();
                                        Map<String, Object> map = new ParamsMap<>();
                                        List<Map<String, Object>> maps = new ArrayList<>();
                                        Map<String, Object> maps2 = new ParamsMap<>();
                                        // The edited entry keeps its existing id with deep 2,
                                        // parent_id 0 and sort_index 1; the outer map uses deep 1
                                        // and id 0 with a fixed name.
                                        maps2.put("deep", 2);
                                        maps2.put("id", list.get(position).getId());
                                        maps2.put("name", typeName);
                                        maps2.put("shopper_id", SpUtil.getInt("shopperPId"));
                                        maps2.put("parent_id", 0);
                                        maps2.put("sort_index", 1);
                                        maps.add(maps2);
                                        map.put("deep", 1);
                                        map.put("sort_index", 1);
                                        map.put("id", 0);
                                        map.put("name", "老平台默认分类");
                                        map.put("shopper_id", SpUtil.getInt("shopperPId"));
                                        map.put("sub_catgory_list", maps);

                                        presenter.saveOrUpdateCategory(map);

                                        myDialogBuilder.dismiss();
                                    } else {
                                        ToastUtil.showShort("已存在该分类~");
                                        myDialogBuilder.getEtText();
                                    }
                                } else {
                                    ToastUtil.showShort("分类名称不能为空");
                                }
                            }
                        }
                ).setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialogBuilder.setEtText("");
                myDialogBuilder.dismiss();
            }
        }).show();
    }

    @Override
    protected GoodsAddClassPresenter createPresenter() {
        return new GoodsAddClassPresenter(this);
    }

    @Override
    public void showLoading() {
        // Both methods check isShowing, so overlapping requests never call show on a dialog
        // already showing or dismiss one already closed.
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void findCategoryListCallBack(List<GoodsCategoryBean> data) {
        // The loading view state changes before the data is checked, so a null list leaves the old
        // items and the adapter untouched. Every item is tagged with the screen type. In pick mode
        // the item whose id equals classId is also marked checked; for example, class_id 12 checks
        // the category with id 12.
        loadingView.showLoading(2);
        if (data != null) {
            list.clear();
            list.addAll(data);
            if (list.size() > 0) {
                if (type.equals("1")) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setType(type);
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setType(type);
                        if (list.get(i).getId() == classId) {
                            list.get(i).setIsCheck(true);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveSubCategoryCallBack() {
        // Tells other subscribers through the "refreshShopClass" tag that categories changed, then
        // fetches this list again.
        EventBus.getDefault().post(new BooleanEvent(true), "refreshShopClass");
        reload();
        ToastUtil.showShort("新增成功～");
    }

    @Override
    public void saveOrUpdateCategoryCallBack() {
        EventBus.getDefault().post(new BooleanEvent(true), "refreshShopClass");
        reload();
        ToastUtil.showShort("修改成功～");
    }

    @OnClick({R.id.line_back, R.id.title_right_ll})
    public void onClick(View v) {
        // line_back closes the screen, and title_right_ll opens the add dialog through initData.
        switch (v.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.title_right_ll:
                initData();
                break;
        }
    }

    /**
     * Despite its name, this method only opens the add-category dialog; it runs when the
     * title-right action is clicked.
     */
    private void initData() {
        myDialogBuilder = MaterialDialog_V2.getInstance(this).create(0);

        myDialogBuilder.setHint("请输入分类名称");
        myDialogBuilder.setTitle("添加分类").setOnTouchOutside(false)
                .setNegativeButton(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String typeName = myDialogBuilder.getEtText().replace(" ", "");
                                if (!typeName.equals("") && typeName != null) {
                                    if (judgeTypeName(typeName)) {
                                        myDialogBuilder.show();
                                        Map<String, Object> map = new ParamsMap<>();
                                        List<Map<String, Object>> lists = new ArrayList<>();
                                        // A new category is sent as a single map with
                                        // category_deep 2 and category_parent_id 0, wrapped in a
                                        // one-element list for saveSubCategory.
                                        map.put("shopper_id", SpUtil.getInt("shopperPId"));
                                        map.put("category_deep", 2);
                                        map.put("category_parent_id", 0);
                                        map.put("name", typeName);
                                        lists.add(map);
                                        presenter.saveSubCategory(lists);
                                        myDialogBuilder.dismiss();
                                    } else {
                                        ToastUtil.showShort("已存在该分类~");
                                        myDialogBuilder.getEtText();
                                    }
                                } else {
                                    ToastUtil.showShort("分类名称不能为空");
                                }
                            }
                        }
                ).setPositiveButton(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialogBuilder.setEtText("");
                        myDialogBuilder.dismiss();
                    }
                }
        ).show();
    }

    /**
     * 判断该分类是否已存在
     */
    private boolean judgeTypeName(String typeName) {
        // Returns false as soon as a stored name matches after both sides have spaces removed. For
        // example, an existing "Hot Drinks" blocks the input "HotDrinks". Only the space character
        // is stripped, not tabs.
        for (GoodsCategoryBean le : list) {
            String name = le.getName().replace(" ", "");
            if (name.equals(typeName)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void reload() {
        // Called by both save callbacks and by the loading view. It resets the loading view to its
        // loading state and then asks the presenter for the category list.
        loadingView.showLoading(1);
        presenter.findCategoryList();
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initView before the base class tears down the activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
