/*
 * Shows the detail of one meal group passed in the "dataBean" extra: whether it is required, its
 * allowed count range, its name and its list of goods. It creates no presenter and makes no
 * requests.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.goods.adapter.MealGroupDetailAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.MealGroupDetailBean;

import java.util.List;

public class MealGroupDetailActivity extends MVPActivity {


    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_group_choose)
    TextView tvGroupChoose;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_number)
    TextView tvGroupNumber;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_meal_group_detail);
    }

    @Override
    protected void initView() {
        MealGroupDetailBean bean = (MealGroupDetailBean) getIntent().getSerializableExtra("dataBean");
        // Only the first suit group is shown. The extra must be present and hold at least one
        // group, otherwise get(0) or the dereference throws.
        MealGroupDetailBean.SuitGroupListBean bean1 = bean.getSuit_group_list().get(0);

        int minNum = bean1.getStart_number();
        int maxNum = bean1.getEnd_number();
        // A state of 0 is shown as required (必选); any other value is shown as optional.
        if (bean1.getState() == 0) {
            tvGroupChoose.setText("必选");
        } else {
            tvGroupChoose.setText("非必选");
        }
        // Builds the range text; for example, start 1 and end 3 give "1-3份".
        tvGroupNumber.setText(minNum + "-" + maxNum + "份");
        tvGroupName.setText(bean1.getName());
        List<MealGroupDetailBean.SuitGroupListBean.RelSuitGroupGoodsListBean> beanList = bean1.getRel_suit_group_goods_list();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MealGroupDetailAdapter adapter = new MealGroupDetailAdapter(this, beanList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is made, because this screen only displays data taken from the intent.
        return null;
    }
}
