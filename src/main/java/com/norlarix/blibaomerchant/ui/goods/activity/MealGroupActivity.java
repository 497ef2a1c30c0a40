/*
 * Lets the user pick meal groups from a list loaded through the presenter and returns the picked
 * groups, with their goods, to whichever screen listens for them. initView sets up the
 * RecyclerView and requests the list. mealGroupDataCallBack refills the shared dataList and
 * pre-checks groups the caller passed in the "dataList" extra. Tapping a row asks for that group's
 * detail with type 0 and opens MealGroupDetailActivity. The save button asks for every checked
 * group with type 1; the reply is converted to GroupChooseBeaan objects, posted on EventBus under
 * "goods_group_add_data", and the screen closes.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.goods.adapter.MealGroupAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GroupChooseBeaan;
import com.norlarix.blibaomerchant.ui.goods.bean.MealGroupBean;
import com.norlarix.blibaomerchant.ui.goods.bean.MealGroupDetailBean;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.GoodsMealGroupContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.GoodMealGroupPresenter;
import com.norlarix.blibaomerchant.ui.goods.widget.MealGroupListener;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MealGroupActivity extends MVPActivity<GoodMealGroupPresenter> implements GoodsMealGroupContract.View, MealGroupListener {
    /**
     * Backing list shared with the adapter. It is only cleared and refilled in place, never
     * reassigned, so the adapter always sees the same instance.
     */
    private List<MealGroupBean> dataList = new ArrayList<>();
    private MealGroupAdapter mealGroupAdapter;

    @BindView(R.id.rl_meal_group)
    RecyclerView rlMealGroup;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.ll_no_meal_group)
    LinearLayout ll_noMealGroup;

    /**
     * Groups the caller already chose, read again from the intent on each list callback; checkDif
     * matches their id_zu against suit group ids.
     */
    private List<GroupChooseBeaan> beanList;


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_meal_group);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // activity's life.
        EventBus.getDefault().register(this);
        rlMealGroup.setLayoutManager(new LinearLayoutManager(this));
        mealGroupAdapter = new MealGroupAdapter(this, dataList);
        rlMealGroup.setAdapter(mealGroupAdapter);
        // The request is made after the adapter exists, because mealGroupDataCallBack calls
        // notifyDataSetChanged on it.
        presenter.getGoodMealGroupList();
        mealGroupAdapter.setDetailListener(this);
        ll_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gathers the id of every checked suit group across all groups as strings. If none
                // is checked, an empty list is still sent. Type 1 makes the detail callback return
                // the selection instead of opening a detail page.
                List<String> arrayList = new ArrayList<>();
                for (MealGroupBean bean : dataList) {
                    for (MealGroupBean.SuitGroupListBean suitGroupListBean : bean.getSuit_group_list()) {
                        if (suitGroupListBean.isChecked()) {
                            arrayList.add(suitGroupListBean.getId() + "");
                        }
                    }
                }
                presenter.getGoodMealGroupItemDetail(arrayList, 1);
            }
        });
    }

    @Override
    protected GoodMealGroupPresenter createPresenter() {
        return new GoodMealGroupPresenter(this);
    }

    @Override
    public void mealGroupDataCallBack(List<MealGroupBean> list) {
        dataList.clear();
        dataList.addAll(list);
        // Checks are applied to the freshly added beans, so each reload re-marks the caller's
        // earlier choices.
        beanList = (List<GroupChooseBeaan>) getIntent().getSerializableExtra("dataList");
        if (beanList != null && beanList.size() > 0) {
            checkDif();
        }
        // The empty-state view is shown only when the loaded list has no groups.
        if (dataList.size() == 0) {
            ll_noMealGroup.setVisibility(View.VISIBLE);
        } else {
            ll_noMealGroup.setVisibility(View.GONE);
        }
        mealGroupAdapter.notifyDataSetChanged();
    }

    /**
     * A suit group is checked when any caller choice has an id_zu equal to its id. For example,
     * choices with id_zu 5 and 9 check suit groups 5 and 9 in whichever group they appear. Nothing
     * is ever unchecked here.
     */
    private void checkDif() {
        for (MealGroupBean bean : dataList) {
            for (MealGroupBean.SuitGroupListBean suitGroupListBean : bean.getSuit_group_list()) {
                for (GroupChooseBeaan beann : beanList) {
                    if (suitGroupListBean.getId() == beann.getId_zu()) {
                        suitGroupListBean.setChecked(true);
                    }
                }
            }

        }

    }

    /**
     * @param type 0：查看详情 1：回传选中的分组并关闭页面
     */
    @Override
    public void mealGroupDetailDataCallBack(MealGroupDetailBean bean, int type) {
        // A null bean is ignored for both types, so no page opens and the screen stays open.
        if (bean != null) {
            if (type == 0) {
                Intent intent = new Intent(this, MealGroupDetailActivity.class);
                intent.putExtra("dataBean", bean);
                startActivity(intent);
            } else {
                // This local list is separate from the dataList field. Each suit group becomes one
                // GroupChooseBeaan; its sort is turned into a string, and its id is stored as
                // id_zu, which is the value checkDif later matches on.
                List<GroupChooseBeaan> dataList = new ArrayList<>();
                for (MealGroupDetailBean.SuitGroupListBean listBean : bean.getSuit_group_list()) {
                    GroupChooseBeaan chooseBeaan = new GroupChooseBeaan();
                    chooseBeaan.setName(listBean.getName());
                    chooseBeaan.setSort(listBean.getSort() + "");
                    chooseBeaan.setState(listBean.getState());
                    chooseBeaan.setStart_number(listBean.getStart_number());
                    chooseBeaan.setEnd_number(listBean.getEnd_number());
                    chooseBeaan.setGoods_count(listBean.getGoods_count());
                    chooseBeaan.setId_zu(listBean.getId());
                    List<GroupChooseBeaan.SuitGroupGoodsBean> suitGroupGoodsBeans = new ArrayList<>();
                    for (MealGroupDetailBean.SuitGroupListBean.RelSuitGroupGoodsListBean relSuitGroupGoodsListBean : listBean.getRel_suit_group_goods_list()) {
                        GroupChooseBeaan.SuitGroupGoodsBean goodsBean = new GroupChooseBeaan.SuitGroupGoodsBean();
                        goodsBean.setGoods_id(relSuitGroupGoodsListBean.getGoods_id());
                        goodsBean.setGoods_name(relSuitGroupGoodsListBean.getGoods_name());
                        goodsBean.setSize_id(relSuitGroupGoodsListBean.getSize_id());
                        goodsBean.setSize_type(relSuitGroupGoodsListBean.getSize_type());
                        goodsBean.setPrice(relSuitGroupGoodsListBean.getPrice());
                        goodsBean.setAdd_price(relSuitGroupGoodsListBean.getAdd_price());
                        goodsBean.setPlus_price(relSuitGroupGoodsListBean.getPlus_price());
                        goodsBean.setGoods_num(relSuitGroupGoodsListBean.getGoods_num());
                        goodsBean.setSort(relSuitGroupGoodsListBean.getSort());
                        goodsBean.setIs_check(relSuitGroupGoodsListBean.getIs_check());
                        goodsBean.setIs_requre(relSuitGroupGoodsListBean.getIs_requre());
                        suitGroupGoodsBeans.add(goodsBean);
                    }
                    chooseBeaan.setSuit_group_goods(suitGroupGoodsBeans);
                    dataList.add(chooseBeaan);
                }
                // Subscribers to this tag receive the converted list, and then this screen closes.
                EventBus.getDefault().post(dataList, "goods_group_add_data");
                finish();
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * Row taps from the adapter arrive here. The single id is wrapped in a list so the same
     * presenter request can be reused with type 0.
     */
    @Override
    public void OnMealItemClick(String id) {
        List<String> arrayList = new ArrayList<>();
        arrayList.add(id);
        presenter.getGoodMealGroupItemDetail(arrayList, 0);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before the base class tears the activity down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
