/*
 * Loads the area and table tree through DiningPresenter, filtered by the current search key, and
 * hands it to TableGroupAdapter, which tracks the ticked nodes. Delete collects the checked uids,
 * asks for confirmation and passes them to the presenter. onDeleteSuccess then posts
 * "DINING_UPDATE" and reloads. The QR-code button keeps only the TableInfo entries of the
 * selection and opens TableCodeActivity with them as "obj". Every reload goes through load(), so
 * search, cancel and deletion all use the same query field.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.TableGroupAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.AreaDetail;
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.entity.IAreaType;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.TableInfo;
import com.norlarix.blibaomerchant.ui.activity.main.area.mvp.DiningContract;
import com.norlarix.blibaomerchant.ui.activity.main.area.mvp.DiningPresenter;
import com.norlarix.blibaomerchant.ui.view.XSearchView;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 批量操作 of areas and tables (the title-bar icon of AreaManageActivity_V2): tick areas and
 * tables, then delete them, or download the QR codes of the ticked tables (TableCodeActivity).
 */
public class BatchDeleteActivity extends MVPActivity<DiningPresenter> implements DiningContract.View {
    TitleBarLayout titleBar;
    RecyclerView recyclerView;
    XSearchView vSearch;
    private TableGroupAdapter adapter;
    /**
     * Null until a search, so the first load and every load after cancel fetch the unfiltered
     * tree.
     */
    private String query;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_area_batch_delete);
    }

    @Override
    protected DiningPresenter createPresenter() {
        return new DiningPresenter(this);
    }

    @Override
    protected void initView() {
        titleBar.enableBack(true);
        adapter = new TableGroupAdapter(recyclerView, null);
        recyclerView.setAdapter(adapter);
        titleBar.findViewById(R.id.tv_title_bar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar right text toggles the adapter's own select-all. This screen keeps
                // no selection state of its own.
                adapter.selectAll();
            }
        });
        vSearch.setListener(new XSearchView.ISearchListener() {
            @Override
            public void search(String key) {
                // query is stored before load() because load reads the field rather than taking a
                // parameter.
                query = key;
                load();
            }

            @Override
            public void cancel() {
                // Clearing the key back to null restores the full tree.
                query = null;
                load();
            }

            @Override
            public void onFocus(boolean hasFocus) {
            }
        });
        load();
    }

    private void load() {
        presenter.findDiningAreaAndTableForTree(query, null, null, true);
    }

    @Override
    public void onTreeCallback(ListWrapBean<AreaDetail> bean) {
        // A null bean is passed on as a null list, and the adapter receives that as-is.
        adapter.refresh(bean == null ? null : bean.getList());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // The uids are captured when delete is tapped and are final for the dialog
                // listener. Anything ticked while the dialog is open is not included.
                final List<String> uids = adapter.getCheckedDatas();
                if (uids.isEmpty()) {
                    ToastUtil.showShort("请选择要删除的餐区餐台");
                    return;
                }
                final ConfirmDialog dialog = ConfirmDialog.newInstance();
                dialog.setTitle("确定删除所选的餐区餐台?");
                dialog.setContent("删除餐区,其下的餐台也将删除");
                dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Deletion only starts from the dialog's confirm; dismissing the dialog
                        // any other way sends nothing.
                        presenter.onDeleteUIds(uids);
                    }
                });
                dialog.show(getSupportFragmentManager(), "batchDelete");
                break;
            case R.id.btn_download_code:
                // The selection can mix areas and tables. With one area and two tables ticked,
                // only the two tables go to TableCodeActivity.
                ArrayList<IAreaType> tables = new ArrayList<>();
                for (IAreaType type : adapter.getSelectDatas()) {
                    if (type instanceof TableInfo) {
                        tables.add(type);
                    }
                }
                if (tables.isEmpty()) {
                    ToastUtil.showShort("请选择桌台");
                    return;
                }
                Intent intent = new Intent(this, TableCodeActivity.class);
                // The cast picks the Serializable overload of putExtra; an ArrayList of IAreaType
                // is accepted there as a whole.
                intent.putExtra("obj", (Serializable) tables);
                openActivityByIntent(intent);
                break;
        }
    }

    @Override
    public void onDeleteSuccess(AreaInfo info) {
        ToastUtil.showShort("删除成功");
        // AreaManageActivity_V2 reloads its tree on this tag.
        EventBus.getDefault().post(new AreaInfo(), "DINING_UPDATE");
        // Reloading with the same query removes the deleted rows while keeping the current search.
        load();
    }
}
