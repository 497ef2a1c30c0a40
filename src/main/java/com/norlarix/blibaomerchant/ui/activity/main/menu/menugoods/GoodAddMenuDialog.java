/*
 * Shows a dialog of menus with checkboxes and reports the checked ones through an ICallback. A
 * caller must call refresh with a non-null list before the dialog is shown, because onCreateDialog
 * builds the adapter from that list. refresh also resets each item's check to its is_default flag.
 * Tapping a row flips that item's check in place. Confirm passes the checked items to the
 * callback, and cancel passes null and dismisses; confirm does not dismiss, so the callback owner
 * decides when the dialog closes.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.ui.fragment.homepage.ICallback;
import com.norlarix.blibaomerchant.ui.view.dialog.BaseDialogFragment;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Describe 菜谱选择对话框
 */
public class GoodAddMenuDialog extends BaseDialogFragment {
    /**
     * Receives the checked menus on confirm, or null on cancel.
     */
    private ICallback<List<GoodsGroupList>> iCallback;

    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MenuListAdapter adapter;
    /**
     * Shared with the adapter, and the check flags live on these objects, so a toggle is visible
     * to confirm without a separate selection set.
     */
    private List<GoodsGroupList> list;

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back press and outside touches are blocked so that the dialog ends only through its two
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_goods_add_menu, null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);

        init();

        return dialog;
    }

    /**
     * 初始化
     */
    public void init() {
        adapter = new MenuListAdapter(getContext(), list);
        adapter.setMuti(true);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodsGroupList data = list.get(position);
                // Toggles the flag on the item itself and redraws only that row; for example,
                // tapping an unchecked row 2 makes it checked.
                data.setCheck(!data.isCheck());
                adapter.notifyItemChanged(position);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Reapplies the default checks now that the adapter exists, because a refresh before
        // creation only stored the list.
        refresh(list);
    }

    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.cancel_tv) {
            if (iCallback != null) {
                // Null tells the owner that the user backed out, which is different from
                // confirming an empty choice.
                iCallback.callback(null);
            }
            dismiss();
        } else if (viewId == R.id.confirm_tv) {
            confirm();
        }
    }

    /**
     * 确认选中的菜谱
     */
    private void confirm() {
        if (list != null) {
            List<GoodsGroupList> selects = new ArrayList<>();
            for (GoodsGroupList data : list) {
                if (data.isCheck()) {
                    selects.add(data);
                }
            }

            // With nothing checked, a toast asks for a choice and the callback is not called, so
            // the dialog stays open.
            if (selects.size() == 0) {
                ToastUtil.showShort("请选择菜谱");
                return;
            }

            if (iCallback != null) {
                iCallback.callback(selects);
            }
        }
    }

    public void setiCallback(ICallback<List<GoodsGroupList>> iCallback) {
        this.iCallback = iCallback;
    }

    public void refresh(List<GoodsGroupList> list) {
        this.list = list;
        // 默认菜谱预先选中
        for (GoodsGroupList data : list) {
            // An is_default of 1 pre-checks the menu, and any other value clears a check left from
            // an earlier showing, so each refresh restarts from the defaults.
            if (data.getIs_default() == 1) {
                data.setCheck(true);
            } else {
                data.setCheck(false);
            }
        }

        // adapter is null until onCreateDialog runs; in that case init picks up the stored list.
        if (adapter != null) {
            adapter.setmObjects(list);
        }
    }
}
