/*
 * Lets the user edit a goods item's attribute rows, which arrive in the "list" intent extra. The
 * user can delete one child attribute, delete a parent attribute together with all of its
 * children, or toggle which children are defaults. Every row click goes to the adapter listener
 * set in initView, which switches on the id of the tapped view. A delete first asks through a
 * ConfirmDialog; on confirm it changes listBeans, redraws the list and posts it on the
 * "edit_attr_add" tag. Save posts the same list on "edit_attr_save" and opens AddGoodsActivity,
 * while the add-attribute row only finishes this screen.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.ui.goods.adapter.EditAttrAdapter;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class EditGoodsAttrActivity extends MVPActivity {
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Every click handler and setRadioDefault work on this list. Each row reaches its parent
     * attribute through getRootAttr, and rows belong to the same parent when their parents' ids
     * match.
     */
    private List<ProperManagerHostInfo.ListBean.GoodsPropListBean> listBeans;
    EditAttrAdapter adapter;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_edit_goods_attr);
    }

    @Override
    protected void initView() {
        // An unchecked cast; if the "list" extra is missing, this stays null.
        listBeans = (List<ProperManagerHostInfo.ListBean.GoodsPropListBean>) getIntent().getSerializableExtra("list");

        adapter = new EditAttrAdapter(this, listBeans);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, Object o, int position) {
                final ProperManagerHostInfo.ListBean.GoodsPropListBean bean = (ProperManagerHostInfo.ListBean.GoodsPropListBean) o;
                switch (itemView.getId()) {
                    case R.id.del_child_img:
                        final ConfirmDialog dialog = ConfirmDialog.newInstance().setTitle(String.format(Locale.getDefault(), "确定删除属性\"%s\"？", bean.getName()));
                        dialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bean.isShowRoot()) {//当移除的是显示父类的子属性，并且后面还有子属性，则让下一个显示父类
                                    // The bound check stops the last row from reading past the
                                    // end. For example, with rows [A1 shown, A2, B1 shown],
                                    // deleting A1 at position 0 gives the flag to A2.
                                    if (position < listBeans.size() - 1) {
                                        listBeans.get(position + 1).setShowRoot(true);
                                    }
                                }
                                // The flag is handed on before this removal because afterwards
                                // position + 1 would point one row further on. The position used
                                // here is the one captured when the row was clicked.
                                listBeans.remove(position);
                                adapter.notifyDataSetChanged();
                                //发消息到添加商品页
                                EventBus.getDefault().post(listBeans, "edit_attr_add");
                                dialog.dismiss();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "confirm");
                        break;

                    case R.id.del_attr_tv:
                        final ConfirmDialog rootDialog = ConfirmDialog.newInstance().setTitle(String.format(Locale.getDefault(), "确定删除属性\"%s\"？", bean.getRootAttr().getName()))
                                .setContent(String.format(Locale.getDefault(), "删除后\"%s\"下的所有属性都将被删除", bean.getRootAttr().getName()));
                        rootDialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                for (int i = 0; i < listBeans.size(); i++) {
                                    //将父类属性下的所有子属性移除
                                    if (listBeans.get(i).getRootAttr().getId() == bean.getRootAttr().getId()) {
                                        listBeans.remove(listBeans.get(i));
                                        // Steps back after each removal so the row that slid into
                                        // index i is checked too. With [A1, A2, B1] and parent A,
                                        // removing A1 at i=0 moves A2 to index 0. The i-- makes
                                        // the next pass look at index 0 again, so A2 goes too and
                                        // B1 stays.
                                        i--;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                //发消息到添加商品页
                                EventBus.getDefault().post(listBeans, "edit_attr_add");
                                rootDialog.dismiss();
                            }
                        });
                        rootDialog.show(getSupportFragmentManager(), "root");
                        break;

                    case R.id.select_cb:
                        // Toggles the row first, then clears every sibling when the parent is
                        // single-choice (prop_is_radio equal to 1). So at most one child of that
                        // parent stays default, and turning off the current default leaves none.
                        bean.setDefAttr(!bean.isDefAttr());
                        if (bean.getRootAttr().getProp_is_radio() == 1) {//单选
                            setRadioDefault(bean);
                        }
                        adapter.notifyDataSetChanged();
                        break;

                    case R.id.add_attr_layout:
                        // Leaves without posting anything; confirmed deletions were already posted
                        // when each one happened.
                        finish();
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 当父类属性是单选状态的时候，则只有一个子属性会是选中状态
     */
    public void setRadioDefault(ProperManagerHostInfo.ListBean.GoodsPropListBean bean) {
        // Siblings are found by the parent id, and the row id spares the passed row itself. Rows
        // under other parents are not touched.
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).getRootAttr().getId() == bean.getRootAttr().getId()) {
                if (listBeans.get(i).getId() != bean.getId()) {
                    listBeans.get(i).setDefAttr(false);
                }
            }
        }
    }

    @OnClick({R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_tv:
                // Posts the list without checking any row and then opens AddGoodsActivity.
                EventBus.getDefault().post(listBeans, "edit_attr_save");
                openActivity(AddGoodsActivity.class);
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null; nothing in this class reads a presenter.
        return null;
    }
}
