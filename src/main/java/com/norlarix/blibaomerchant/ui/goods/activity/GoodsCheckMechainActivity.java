/*
 * Lets the user pick machines to link with a set of goods given by id. The presenter loads the
 * machine list, filtered by a search key. Taps toggle a machine's check flag and keep
 * preSelectList in step. That list outlives each reload and is used to re-check matching machines
 * in the new results. Confirm sends the goods ids, the selected machine ids, the store id and the
 * intent's type to the presenter. The success callback shows a toast and finishes.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.MachineBean;
import com.norlarix.blibaomerchant.ui.category.util.XSearchHelper;
import com.norlarix.blibaomerchant.ui.goods.adapter.MechainAdapter;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.MechainContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.MechainPresenter;
import com.norlarix.blibaomerchant.ui.view.XSearchView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class GoodsCheckMechainActivity extends MVPActivity<MechainPresenter> implements MechainContract.View
{

    @BindView(R.id.m_recycler_view)
    RecyclerView recycleView;
    /**
     * Built with machineList while it is still null; data arrives later through setmObjects in
     * findMachineListCallBack.
     */
    private MechainAdapter dapter;
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.search)
    XSearchView xSearchView;
    @BindView(R.id.rl_machine_tip)
    View top;
    /**
     * Defaults to 1 when the extra is absent. Value 0 hides the top warning at start, and the
     * value is sent as is_valid.
     */
    private int type;
    /**
     * Null until the first search, so the first load asks for the list with a null key.
     */
    private String searchText;
    //商品数据
    private ArrayList<Integer> goodsIds;

    //已选的数据
    private final List<MachineBean.ListBean> preSelectList = new LinkedList<>();
    /**
     * The list from the latest callback; item positions in the adapter index into it.
     */
    private List<MachineBean.ListBean> machineList;

    @Override
    protected void setMainLayout()
    {
        setContentView(R.layout.activity_mechain_layout);
    }

    @Override
    protected void initView()
    {
        Intent intent = getIntent();
        goodsIds = intent.getIntegerArrayListExtra("goods_ids");
        type = intent.getIntExtra("type", 1);

        // setAdapter runs before any data has loaded.
        dapter = new MechainAdapter(this, machineList);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(dapter);

        // Each search replaces searchText and reloads; the checked machines in preSelectList are
        // kept.
        new XSearchHelper(xSearchView, "搜索机器名称", 8)
        {
            @Override
            public void search(String key)
            {
                searchText = key;
                presenter.findMachineList(searchText);
            }
        };

        dapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                MachineBean.ListBean bean = machineList.get(position);
                bean.setCheck(!bean.isCheck());

                if (bean.isCheck())
                {
                    // The contains check keeps preSelectList free of duplicates when a bean is
                    // checked again.
                    if (!preSelectList.contains(bean))
                    {
                        preSelectList.add(bean);
                    }
                } else
                {
                    preSelectList.remove(bean);
                }

                // Passing the bean as a payload updates only that row. The title text then
                // switches between 全选 and 取消全选 according to whether every row is selected.
                dapter.notifyItemChanged(position, bean);
                /**
                 * 更新全选内容
                 */
                titleBar.tvRight.setText(dapter.isAllSelect() ? "取消全选" : "全选");
            }
        });
        if (type == 0)
        {
            hideTopWarning();
        }

        // First load, with no search key.
        presenter.findMachineList(searchText);

    }

    @Override
    protected MechainPresenter createPresenter()
    {
        return new MechainPresenter(this);
    }

    @Override
    public void onFailure(String msg)
    {
        ToastUtil.showShort(msg);
    }

    @Override
    public void findMachineListCallBack(MachineBean bean)
    {
        // Replaces the whole list. New beans arrive unchecked, so checks are restored from
        // preSelectList below.
        machineList = bean.getList();
        if (machineList != null)
        {
            //还原选中数据
            for (MachineBean.ListBean listBean : preSelectList)
            {
                // indexOf matches by equals, so a new bean equal to a saved one is checked.
                // preSelectList keeps the old bean objects.
                int index = machineList.indexOf(listBean);
                if (index != -1)
                {
                    machineList.get(index).setCheck(true);
                }
            }
        }
        // The list is passed on even when it is null.
        dapter.setmObjects(machineList);
    }

    @Override
    public void saveGoodsMachineCallBack(String json)
    {
        ToastUtil.showShort("操作成功！");
        finish();

    }


    @OnClick({R.id.iv_delete, R.id.tv_title_bar_right, R.id.confirm_tv})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_delete:
                hideTopWarning();
                break;
            case R.id.tv_title_bar_right:
                // The mode is read from the label text itself; the label is flipped before the
                // adapter call.
                if (titleBar.tvRight.getText().toString().equals("全选"))
                {
                    titleBar.tvRight.setText("取消全选");
                    // Hands preSelectList to the adapter's select-all and unselect-all calls.
                    dapter.selectAll(preSelectList);
                } else
                {
                    titleBar.tvRight.setText("全选");
                    dapter.unSelectAll(preSelectList);
                }
                // Either select-all action also collapses the warning.
                hideTopWarning();
                break;

            case R.id.confirm_tv:
                // Request payload: goods_ids from the intent, machine_ids from preSelectList,
                // store_id from the saved "shopperId", and is_valid set to type.
                HashMap<String, Object> map = new HashMap<>();
                map.put("goods_ids", goodsIds);
                map.put("machine_ids", getSelectIds());
                map.put("store_id", SpUtil.getInt("shopperId"));
                map.put("is_valid", type);
                presenter.saveMachineGoods(map);
                break;
        }
    }

    private void hideTopWarning()
    {
        // Collapses the warning by setting its height to 0; the cast requires the view to sit in a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) top.getLayoutParams();
        layoutParams.height = 0;
        top.setLayoutParams(layoutParams);
    }

    /**
     * Builds ids in the order the machines were selected; with nothing selected it returns an
     * empty list.
     */
    public List<Integer> getSelectIds()
    {
        List<Integer> list = new ArrayList<>();
        for (MachineBean.ListBean bean : preSelectList)
        {
            list.add(bean.getId());
        }
        return list;
    }

}
