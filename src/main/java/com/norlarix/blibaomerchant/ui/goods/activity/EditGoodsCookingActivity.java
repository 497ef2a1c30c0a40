/*
 * Edits a goods item's list of cooking methods, which arrives in the "list" intent extra. Each row
 * needs a business type, and a surcharge unless the type is the no-surcharge one. initView asks
 * the presenter for the available types. The reply in findGoodsCookingTypeCallBack stores them,
 * fills in missing row types and builds the picker. Until that reply arrives the picker is null
 * and tapping a row's type does nothing. Row clicks store their position in mPosition so a picker
 * choice lands on the right row, and save checks every row before posting on "edit_cooking_save"
 * and opening AddGoodsActivity.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.CookingTypeBean;
import com.norlarix.blibaomerchant.entity.GoodsCookingInfo;
import com.norlarix.blibaomerchant.ui.goods.adapter.EditCookingAdapter;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.AddGoodsContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.AddGoodsPresenter;
import com.norlarix.blibaomerchant.ui.goods.util.OptionsPickerUtil;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class EditGoodsCookingActivity extends MVPActivity<AddGoodsPresenter> implements AddGoodsContract.CookingView {
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    EditCookingAdapter adapter;
    private List<GoodsCookingInfo.ListBean> listBeans;
    /**
     * Null until findGoodsCookingTypeCallBack builds it, which is why the type_layout case checks
     * it before showing it.
     */
    OptionsPickerView pickerView;
    //最后一次点击的位置
    int mPosition;
    //业务类型列表
    List<CookingTypeBean> typeBeans;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_edit_goods_cooking);
    }

    @Override
    protected void initView() {
        // The request is sent before listBeans is read, so the callback checks listBeans for null
        // before filling in defaults.
        presenter.findGoodsCookingType(this);
        listBeans = (List<GoodsCookingInfo.ListBean>) getIntent().getSerializableExtra("list");
        adapter = new EditCookingAdapter(this, listBeans);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, final int viewType, Object o, final int position) {
                // Set for every tapped view, not only the type row, so a later picker choice
                // always goes to the row clicked last.
                mPosition = position;
                switch (itemView.getId()) {
                    case R.id.del_spec_tv:
                        final GoodsCookingInfo.ListBean bean = (GoodsCookingInfo.ListBean) o;
                        final ConfirmDialog dialog = ConfirmDialog.newInstance().setTitle(String.format(Locale.getDefault(), "确定删除做法\"%s\"？", bean.getName()));

                        dialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletion only redraws and posts no event, so the change leaves
                                // this screen only with a later add or save post.
                                listBeans.remove(position);
                                adapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "confirm");
                        break;

                    case R.id.type_layout:
                        if (pickerView != null) {
                            pickerView.show();
                        }
                        break;

                    case R.id.add_attr_tv:
                        //发消息到添加商品页
                        EventBus.getDefault().post(listBeans, "edit_cooking_add");
                        Intent intent = new Intent(EditGoodsCookingActivity.this, SelectCookingActivity.class);
                        // The list, including deletions made here, goes to SelectCookingActivity
                        // both through the event above and as the "list" extra.
                        intent.putExtra("list", (Serializable) listBeans);
                        openActivityByIntent(intent);
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected AddGoodsPresenter createPresenter() {
        return new AddGoodsPresenter();
    }

    @Override
    public void findGoodsCookingTypeCallBack(final List<CookingTypeBean> typeBeans) {
        if (typeBeans != null) {
            //做法编辑页不显示规格相关的商品业务类型
            typeBeans.remove(CookingTypeBean.getSpecType());
        }
        // typeBeans was trimmed above with remove(Object), which drops the first element equal to
        // the spec type if there is one. The trimmed list is stored, used to fill rows and given
        // to the picker, so the picker's indexes match it.
        this.typeBeans = typeBeans;
        //设置默认值
        if (listBeans != null && typeBeans != null && !typeBeans.isEmpty()) {
            // Rows without a type default to the first remaining type when typeBeans holds at
            // least one entry.
            for (GoodsCookingInfo.ListBean bean : listBeans) {
                if (bean.getTypeBean() == null) {
                    bean.setTypeBean(typeBeans.get(0));
                }
            }
        }
        pickerView = OptionsPickerUtil.getCookingTypePicker(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is an index into the same typeBeans list the picker was built from, and
                // the chosen type is set on the row at mPosition.
                listBeans.get(mPosition).setTypeBean(typeBeans.get(options1));
                adapter.notifyDataSetChanged();
            }
        }, typeBeans);
    }

    @OnClick({R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_tv:
                // Stops at the first invalid row with a toast naming it, and nothing is posted.
                // For example, a row with no type, or a priced type with an empty price, blocks
                // the save. An empty list passes straight to the post.
                for (GoodsCookingInfo.ListBean bean : listBeans) {
                    if (bean.getTypeBean() == null) {
                        ToastUtil.showShort(String.format(Locale.getDefault(), "请先选择做法\"%s\"的业务类型", bean.getName()));
                        return;
                    }
                    // Only the type named by this literal may have no price; every other type
                    // needs a non-empty getPrice string.
                    if (!bean.getTypeBean().getType_name().equals("不加价")) {
                        if (TextUtils.isEmpty(bean.getTypeBean().getPrice())) {
                            ToastUtil.showShort(String.format(Locale.getDefault(), "请先设置做法\"%s\"的加价价格", bean.getName()));
                            return;
                        }
                    }
                }
                //发消息到添加商品页
                EventBus.getDefault().post(listBeans, "edit_cooking_save");
                openActivity(AddGoodsActivity.class);
                break;
        }
    }

    @Override
    public void onFailure(String s) {
        // Shows the presenter's failure message and closes any loading dialog that is open.
        ToastUtil.showShort(s);
        hideLoading();
    }

    @Override
    public void showLoading() {
        // dialog is the inherited loading dialog. When it is null, both loading methods do
        // nothing. The isShowing checks stop repeated calls from showing or dismissing it twice.
        if (dialog == null) {
            return;
        }

        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    @Override
    public void hideLoading() {
        if (dialog == null) {
            return;
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
