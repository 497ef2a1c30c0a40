/*
 * Runs a screen for adding several dining areas at once, with the list and its edits held by an
 * AreaBatchAddAdapter. Each row the adapter reports as added is saved on its own through
 * DiningPresenter, and the bottom button saves the whole list in one batch call. The presenter
 * answers through the DiningContract.View callbacks below. Each successful save or delete posts on
 * the "DINING_UPDATE" EventBus tag so listening screens can refresh. The `current` field links a
 * single-row save to its answer, so onInfoCallback relies on onAddDetail having run first.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.AreaBatchAddAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.AreaDetail;
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.ui.activity.main.area.mvp.DiningContract;
import com.norlarix.blibaomerchant.ui.activity.main.area.mvp.DiningPresenter;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

public class AreaBatchAddActivity extends MVPActivity<DiningPresenter> implements DiningContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AreaBatchAddAdapter adapter;
    /**
     * Row whose single save is waiting for an answer; onInfoCallback writes the server id and uid
     * back into this object.
     */
    private AreaDetail current;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_area_batch_add);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows report through these two hooks, which hand the work to the presenter instead of
        // changing the list here.
        adapter = new AreaBatchAddAdapter() {
            @Override
            protected void onAddDetail(AreaDetail areaDetail) {
                current = areaDetail;
                presenter.saveOrUpdateDiningArea(current);   //逐个保存
            }

            @Override
            protected void onDeleteDetail(AreaDetail areaDetail) {
                presenter.onDeleteDetail(areaDetail);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Answer to a single-row save: the saved AreaInfo is broadcast first, then its id and uid are
     * copied onto the pending row before adapter.addNew() runs. If no row is pending, only the
     * broadcast happens.
     */
    @Override
    public void onInfoCallback(AreaInfo data) {
        EventBus.getDefault().post(data, "DINING_UPDATE");
        if (current != null) {
            current.setId(data.getId());
            current.setUid(data.getUid());
            adapter.addNew();
        }
    }

    @Override
    protected DiningPresenter createPresenter() {
        return new DiningPresenter(this);
    }

    @OnClick({R.id.btn_bottom})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_bottom) {
            List<AreaDetail> list = adapter.getDatas();
            // An empty list stops here with a toast, so check() is only reached with at least one
            // row.
            if (list.size() == 0) {
                ToastUtil.showShort("没有可保存的数据");
            } else {
                if (check(list)) {
                    presenter.saveOrUpdateDiningAreaForBatch(list);
                }
            }
        }
    }

    /**
     * Fails at the first row with an empty name. For example, with three rows where the second has
     * no name, a toast asks for a name and nothing is sent.
     */
    private boolean check(List<AreaDetail> areaDetails) {
        if (areaDetails == null || areaDetails.size() == 0) {
            ToastUtil.showShort("没有要添加的餐区");
            return false;
        } else {
            for (AreaDetail detail : areaDetails) {
                if (TextUtils.isEmpty(detail.getName())) {
                    ToastUtil.showShort("请输入餐区名称");
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public void batchSaveSuccess() {
        // An empty AreaInfo is posted because no single saved area stands for a batch; it only
        // tells subscribers to reload.
        EventBus.getDefault().post(new AreaInfo(), "DINING_UPDATE");
        finish();
    }

    @Override
    public void onDeleteSucess(AreaDetail areaDetail) {
        adapter.onDelete(areaDetail);
        EventBus.getDefault().post(new AreaInfo(), "DINING_UPDATE");
    }

    @Override
    public void onBack() {
        finish();
    }


}
