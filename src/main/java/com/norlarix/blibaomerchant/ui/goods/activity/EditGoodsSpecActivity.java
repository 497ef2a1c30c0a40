/*
 * Lets the user remove specifications from the list in the "list" intent extra and then save it.
 * Any tap on a row opens a delete confirmation; confirming removes that row, redraws the list and
 * posts it on "edit_spec_add". Save needs every row to have a price before it posts on
 * "edit_spec_save" and opens AddGoodsActivity. The add-spec button only finishes this screen.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;
import com.norlarix.blibaomerchant.ui.goods.adapter.EditSpecAdapter;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class EditGoodsSpecActivity extends MVPActivity {
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    EditSpecAdapter adapter;
    private List<SpecificationListInfo.ListBean> listBeans;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_edit_goods_spec);
    }

    @Override
    protected void initView() {
        listBeans = (List<SpecificationListInfo.ListBean>) getIntent().getSerializableExtra("list");
        adapter = new EditSpecAdapter(this, listBeans);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, Object o, final int position) {
                // There is no switch on the view id here, so every item click is treated as a
                // delete request.
                final SpecificationListInfo.ListBean bean = (SpecificationListInfo.ListBean) o;
                final ConfirmDialog dialog = ConfirmDialog.newInstance().setTitle(String.format(Locale.getDefault(), "确定删除规格\"%s\"？", bean.getSpecification_name()));

                dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured at click time is used as-is when the dialog is
                        // confirmed.
                        listBeans.remove(position);
                        adapter.notifyDataSetChanged();
                        //发消息到添加商品页
                        EventBus.getDefault().post(listBeans, "edit_spec_add");
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "confirm");
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.save_tv, R.id.add_spec_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_spec_tv:
                finish();
                break;

            case R.id.save_tv:
                // A row with a null or empty getGoods_spec_price stops the save with a toast
                // naming it, and nothing is posted. When every row is priced, or there are no rows
                // at all, the list is posted.
                for (SpecificationListInfo.ListBean bean : listBeans) {
                    if (TextUtils.isEmpty(bean.getGoods_spec_price())) {
                        ToastUtil.showShort(String.format(Locale.getDefault(), "请设置规格\"%s\"的价格", bean.getSpecification_name()));
                        return;
                    }
                }
                //发消息到添加商品页
                EventBus.getDefault().post(listBeans, "edit_spec_save");
                openActivity(AddGoodsActivity.class);
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null; this class never reads a presenter.
        return null;
    }
}
