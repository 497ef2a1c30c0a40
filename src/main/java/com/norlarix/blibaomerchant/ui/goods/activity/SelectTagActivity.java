/*
 * Builds a two-level tag list for choosing one goods tag. A first dictionary request returns
 * roots, and findRootCallBack then requests children once per root code. Each findChildCallBack
 * pre-selects the child whose code matches the "code" extra, attaches the children to their root
 * and redraws. Saving posts the code of a selected child under "edit_goods_tag_uuid" and closes.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.goods.adapter.TagAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.TagBean;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.AddGoodsContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.AddGoodsPresenter;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectTagActivity extends MVPActivity<AddGoodsPresenter> implements AddGoodsContract.TagView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private TagAdapter adapter;
    /**
     * Code of the tag already assigned to the goods; null when the extra is absent, in which case
     * no child gets pre-selected.
     */
    private String tagCode;
    private String selectCode;
    List<TagBean> tagBeans;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_select_tag);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tagCode = getIntent().getStringExtra("code");
        // Called with an empty code here and with each root's code in findRootCallBack, whose
        // replies come back through findChildCallBack.
        presenter.findSysDictionaryList(this, "");
        adapter = new TagAdapter(this, tagBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected AddGoodsPresenter createPresenter() {
        return new AddGoodsPresenter();
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showShort(msg);
        hideLoading();
    }

    @OnClick(R.id.save_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_tv:
                // Roots whose children have not arrived yet are skipped. If
                // several children are selected, the last one in order wins.
                if (tagBeans != null) {
                    for (TagBean tagBean : tagBeans) {
                        if (tagBean.getChild() == null) continue;
                        for (TagBean item : tagBean.getChild()) {
                            if (item.isSelected())
                                selectCode = item.getCode();
                        }
                    }
                }
                if (selectCode == null) {
                    ToastUtil.showShort("请选择商品标签");
                    return;
                }
                // The result goes back over EventBus, so the opener must be registered for this
                // tag before finish.
                EventBus.getDefault().post(selectCode, "edit_goods_tag_uuid");
                finish();
                break;
        }
    }

    @Override
    public void findRootCallBack(List<TagBean> list) {
        // Kept so findChildCallBack can attach each child list to its root by code.
        tagBeans = list;
        for (TagBean tagBean : list) {
            presenter.findSysDictionaryList(this, tagBean.getCode());
        }
    }

    @Override
    public synchronized void findChildCallBack(List<TagBean> list, String parentCode) {
        for (TagBean item : list) {
            // Compared as getCode().equals(tagCode), so a null tagCode matches nothing.
            if (item.getCode().equals(tagCode)) {
                item.setSelected(true);
            }
        }
        for (TagBean tagBean : tagBeans) {
            // A child list whose parentCode matches no root is not attached and so never shown.
            if (tagBean.getCode().equals(parentCode)) tagBean.setChild(list);
        }
        // The whole tree is redrawn after each child reply. With three roots, the list refreshes
        // three times as their children arrive.
        adapter.setmObjects(tagBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

        // The guards make repeated show calls and a missing dialog harmless.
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
        EventBus.getDefault().unregister(this);
    }
}
