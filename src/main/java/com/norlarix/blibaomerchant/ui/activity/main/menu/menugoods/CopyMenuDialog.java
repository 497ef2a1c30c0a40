/*
 * Bottom sheet that lists menus for a single choice: tapping a row leaves only that row checked,
 * reports it through IDataSelect.onDataClick and closes the sheet. Cancel closes the sheet, and
 * the right-hand button closes it and calls createNewMenu. The title, button text and list may be
 * set before the views exist, because the setters store the values and init applies them once the
 * views are bound.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.utils.BottomDialog;

import java.util.List;

public class CopyMenuDialog extends BottomDialog {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_new)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String title;
    private String rightText;
    private MenuListAdapter adapter;
    private List<GoodsGroupList> list;
    @Override
    public void init() {
        adapter = new MenuListAdapter(context, list);
        adapter.setMuti(false);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the list field, which refresh keeps the same as the adapter's data. In
                // single mode every other item is unchecked, then the tapped item is toggled, so
                // tapping an item that is already checked unchecks it but still reports it.
                GoodsGroupList item = list.get(position);
                if (!adapter.isMuti()) {
                    for (GoodsGroupList list : list) {
                        if (list != item)
                            list.setCheck(false);
                    }
                }
                item.setCheck(!item.isCheck());
                adapter.notifyDataSetChanged();
                if (dataSelect != null) {
                    dataSelect.onDataClick(item);
                }
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refresh(list);
        setTvTitle(title);
        setRightText(rightText);
    }
    public interface IDataSelect{
        void onDataClick(GoodsGroupList goodsList);
        void createNewMenu();
    }
    private IDataSelect dataSelect;
    public void setDataSelect(IDataSelect dataSelect) {
        this.dataSelect = dataSelect;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_new})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_new:
                dismiss();
                if (dataSelect != null) {
                    dataSelect.createNewMenu();
                }
                break;
        }
    }

    public void setTvTitle(String title) {
        this.title = title;
        // tvTitle is null until init binds the views; the stored title is applied there.
        if (tvTitle != null)
            tvTitle.setText(title);
    }
    public void setRightText(String rightText) {
        this.rightText = rightText;
        if (tvRight != null)
            tvRight.setText(rightText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_copy_menu;
    }
    @Override
    public void setOnDismissListener(BottomDialog.OnDialogDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss("");
        }
    }

    public void refresh(List<GoodsGroupList> list) {
        this.list = list;
        // The adapter is null before init, which then builds it from the stored list.
        if (this.adapter != null)
            this.adapter.setmObjects(list);
    }
}
