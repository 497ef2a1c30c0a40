/*
 * Lets the user pick goods attributes, grouped under parent attributes, and returns the picks on
 * EventBus. The presenter's page result is flattened into listBeans, with each parent followed by
 * its children, and every child points back to its parent through rootAttr. Checks are then
 * re-applied from the intent extras, from selections made on screen before a reload, and from the
 * name of a newly created attribute. Taps keep parent and child checks consistent. Confirm posts
 * the checked children under "edit_attr_save", with a showRoot flag marking where each parent's
 * run starts.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.stairattribute.StairattributeActivity;
import com.norlarix.blibaomerchant.ui.goods.adapter.AttrAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.AttrBean;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.AddGoodsContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.AddGoodsPresenter;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @ClassName: SelectAttrActivity
 * @Description: 选择商品属性
 */
public class SelectAttrActivity extends MVPActivity<AddGoodsPresenter> implements AddGoodsContract.AttrView {
    AttrAdapter adapter;
    /**
     * Flat display list of ListBean parents and GoodsPropListBean children, rebuilt in place on
     * every page callback.
     */
    private List<AttrBean> listBeans;

    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Children the caller already chose, from the "dataList" extra; they are re-applied after
     * every reload.
     */
    private List<ProperManagerHostInfo.ListBean.GoodsPropListBean> dataList;
    /**
     * Name of an attribute created on another screen. On the next reload, the parent with this
     * name and all its children are checked.
     */
    private String addPropNames;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_select_spec);
    }

    @Override
    protected void initView() {
        presenter.findPropertyPage(this);
        EventBus.getDefault().register(this);
        titleBar.tvTitle.setText("选择商品属性");
        titleBar.tvRight.setText("新建属性");
        // The right title text shares onViewClicked with the confirm button; the switch tells the
        // two apart by view id.
        titleBar.tvRight.setOnClickListener(this::onViewClicked);
        dataList = (List<ProperManagerHostInfo.ListBean.GoodsPropListBean>) getIntent().getSerializableExtra("dataList");
        adapter = new AttrAdapter(this, listBeans);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AttrBean item = listBeans.get(position);
                // Parent tap: every child is set to the opposite of the parent's current state,
                // and then the parent flips, so the parent and its children end up equal.
                if (item instanceof ProperManagerHostInfo.ListBean) {
                    ProperManagerHostInfo.ListBean topBean = (ProperManagerHostInfo.ListBean) item;
                    for (ProperManagerHostInfo.ListBean.GoodsPropListBean listBean : topBean.getGoods_prop_list()) {
                        listBean.setCheck(!topBean.isCheck());
                    }

                    topBean.setCheck(!topBean.isCheck());
                } else {
                    // Child tap: the child flips, and its parent is checked only when all of its
                    // children are checked. For example, with 3 children and 2 already checked,
                    // checking the third gives a count of 3, which equals 3, so the parent is
                    // checked.
                    ProperManagerHostInfo.ListBean.GoodsPropListBean listBean = (ProperManagerHostInfo.ListBean.GoodsPropListBean) item;
                    listBean.setCheck(!listBean.isCheck());
                    int count = 0;
                    for (ProperManagerHostInfo.ListBean.GoodsPropListBean listBean1 : listBean.getRootAttr().getGoods_prop_list()) {
                        if (listBean1.isCheck()) {
                            count++;
                        }
                    }
                    if (count == listBean.getRootAttr().getGoods_prop_list().size()) {
                        listBean.getRootAttr().setCheck(true);
                    } else {
                        listBean.getRootAttr().setCheck(false);
                    }
                }
                // The whole list is redrawn because a tap can change the parent and its siblings
                // as well.
                adapter.notifyDataSetChanged();

            }

        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }


    /**
     * Reloads the page when another screen posts true; findPropertyPageCallBack carries the
     * current selection across the reload.
     */
    @Subscriber(tag = "addPropertRefresh")
    public void checkRefresh(boolean isrefresh) {
        if (isrefresh) {
            presenter.findPropertyPage(this);
        }
    }

    /**
     * Only stores the name; it takes effect at the next findPropertyPageCallBack.
     */
    @Subscriber(tag = "addPropertRefresh_ADD")
    public void addPro(String proname) {
        addPropNames = proname;
    }

    /**
     * Replaces the child checks with the posted list, then redraws.
     */
    @Subscriber(tag = "edit_attr_add")
    public void checkPost(List<ProperManagerHostInfo.ListBean.GoodsPropListBean> dataList) {
        checkDiff(dataList);
        adapter.notifyDataSetChanged();
    }


    /**
     * Clears every child check, then checks each child whose id equals an id in the given list;
     * parent checks are left untouched. Calling it twice keeps only the second list's matches: for
     * example, {1,2} followed by {3} leaves only child 3 checked.
     */
    private void checkDiff(List<ProperManagerHostInfo.ListBean.GoodsPropListBean> dataList) {
        for (AttrBean bean : listBeans) {
            boolean isGoods = bean instanceof ProperManagerHostInfo.ListBean.GoodsPropListBean;
            if (isGoods) {
                ProperManagerHostInfo.ListBean.GoodsPropListBean item = (ProperManagerHostInfo.ListBean.GoodsPropListBean) bean;
                item.setCheck(false);
            }

            for (ProperManagerHostInfo.ListBean.GoodsPropListBean item1 : dataList) {
                if (isGoods) {
                    ProperManagerHostInfo.ListBean.GoodsPropListBean item = (ProperManagerHostInfo.ListBean.GoodsPropListBean) bean;
                    if (item.getId() == item1.getId()) {
                        item.setCheck(true);
                    }
                }


            }
        }
    }

    @Override
    protected AddGoodsPresenter createPresenter() {
        return new AddGoodsPresenter();
    }

    @Override
    public void findPropertyPageCallBack(ProperManagerHostInfo hostInfo) {
        // The selection is read before listBeans is cleared, so picks made before a reload survive
        // it through selectNewProp.
        List<AttrBean> adapterSelect = adapter.getAllSelectList();
        if (listBeans == null) {
            listBeans = new ArrayList<>();
        } else {
            listBeans.clear();
        }
        for (ProperManagerHostInfo.ListBean listBean : hostInfo.getList()) {
            listBeans.add(listBean);
            for (ProperManagerHostInfo.ListBean.GoodsPropListBean attr : listBean.getGoods_prop_list()) {
                // rootAttr lets child taps and the confirm step reach the parent.
                attr.setRootAttr(listBean);
                listBeans.add(attr);
            }
        }

        // The "list" extra is applied first and "dataList" second. Because checkDiff clears the
        // children each time, when both lists are non-empty only the "dataList" matches remain
        // before selectNewProp adds its checks.
        List<ProperManagerHostInfo.ListBean.GoodsPropListBean> hasSatr = (List<ProperManagerHostInfo.ListBean.GoodsPropListBean>) getIntent().getSerializableExtra("list");
        if (hasSatr != null && hasSatr.size() > 0) {
            checkDiff(hasSatr);
        }
        if (dataList != null && dataList.size() > 0) {
            checkDiff(dataList);
        }

        // Runs last, so earlier on-screen picks and the new attribute add their checks on top of
        // those from the extras.
        selectNewProp(adapterSelect);
        // Hands the rebuilt list to the adapter; this is the point where the adapter receives
        // listBeans.
        adapter.setmObjects(listBeans);
        adapter.notifyDataSetChanged();
    }

    private void selectNewProp(List<AttrBean> list) {
        if (listBeans == null) {
            return;
        }
        for (AttrBean attrBean : list) {
            // Old beans are looked up with indexOf, so a match depends on how the bean classes
            // define equals; beans that are not found are skipped. This method only sets checks
            // and never clears them.
            int index = listBeans.indexOf(attrBean);
            if (index != -1) {
                if (attrBean instanceof ProperManagerHostInfo.ListBean.GoodsPropListBean) {
                    ProperManagerHostInfo.ListBean.GoodsPropListBean lisBean = (ProperManagerHostInfo.ListBean.GoodsPropListBean) listBeans.get(index);
                    lisBean.setCheck(true);
                } else if (attrBean instanceof ProperManagerHostInfo.ListBean) {
                    ProperManagerHostInfo.ListBean listBean = (ProperManagerHostInfo.ListBean) listBeans.get(index);
                    listBean.setCheck(true);
                }
            }
        }
        // Checks every child whose parent's name equals the newly added attribute name, and checks
        // that parent too.
        if (!TextUtils.isEmpty(addPropNames)) {
            for (AttrBean attrBean : listBeans) {
                if (attrBean instanceof ProperManagerHostInfo.ListBean.GoodsPropListBean) {
                    ProperManagerHostInfo.ListBean.GoodsPropListBean lisBean = (ProperManagerHostInfo.ListBean.GoodsPropListBean) attrBean;
                    ProperManagerHostInfo.ListBean info = lisBean.getRootAttr();
                    if (info != null && addPropNames.equals(info.getName())) {
                        info.setCheck(true);
                        lisBean.setCheck(true);
                    }
                }
            }
        }


    }


    @OnClick({R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                List<ProperManagerHostInfo.ListBean.GoodsPropListBean> hostInfos = adapter.getSelectList();
                // With nothing selected, a toast appears and the screen stays open.
                if (hostInfos == null || hostInfos.size() == 0) {
                    ToastUtil.showShort("请先选择属性");
                    return;
                }
                // showRoot is true for the first item and for any item whose parent id differs
                // from the previous item's. For example, parents A, A, B give true, false, true.
                // Only neighbours are compared, so A, B, A gives true for all three.
                for (int i = 0; i < hostInfos.size(); i++) {
                    if (i == 0) {
                        hostInfos.get(i).setShowRoot(true);
                    } else {
                        if (hostInfos.get(i - 1).getRootAttr().getId() != hostInfos.get(i).getRootAttr().getId()) {
                            hostInfos.get(i).setShowRoot(true);
                        } else {
                            hostInfos.get(i).setShowRoot(false);

                        }
                    }
                }
                // Subscribers to "edit_attr_save" receive the checked children, and then the
                // screen closes.
                EventBus.getDefault().post(hostInfos, "edit_attr_save");
                finish();
                break;

            case R.id.tv_title_bar_right:
                // Opens StairattributeActivity with type "1" to create a new attribute.
                Intent intent = new Intent(this, StairattributeActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);

                break;


        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showShort(msg);
        // A failure ends the request, so the loading dialog is hidden along with the toast.
        hideLoading();
    }

    @Override
    public void showLoading() {
        // The dialog is shown only when it exists and is not already showing; hideLoading uses the
        // mirror check before dismissing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus so that no subscriber methods are called after destruction.
        EventBus.getDefault().unregister(this);
    }
}
