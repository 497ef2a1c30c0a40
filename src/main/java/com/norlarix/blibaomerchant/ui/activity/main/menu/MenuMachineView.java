/*
 * A drop-down panel body where the user picks several machines from a list or an "all" row, and
 * reports the choice through a DropDownDialog.SelectorListener under the key "machine". The
 * constructor inflates and binds the layout, but only bindView creates the adapter, and onClick,
 * changeAll and refresh all rely on it. So bindView must run before any clicks or refresh. The
 * selectAll flag and the per-item selected states are kept exclusive: turning "all" on clears the
 * items, and picking any item turns "all" off.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.MutiSelectedAdapter;
import com.norlarix.blibaomerchant.ui.view.DropDownDialog;

import java.util.ArrayList;
import java.util.List;

public class MenuMachineView extends LinearLayout {
    /**
     * Key sent with every result this view reports.
     */
    public static final String FLAG = "machine";
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_all_check)
    ImageView mIvAllCheck;
    @BindView(R.id.ll_all)
    LinearLayout mLlAll;
    @BindView(R.id.item_select_name)
    TextView mItemSelectName;
    private DropDownDialog.SelectorListener listener;
    public MutiSelectedAdapter adapter;
    /**
     * True while the "all" row is chosen; confirm then reports the fixed label instead of item
     * names.
     */
    private boolean selectAll;
    private List<MutiSelectedAdapter.ISelect> mList;

    public MenuMachineView(Context context, DropDownDialog.SelectorListener listener){
        super(context);
        this.listener = listener;
        setConvertView();
    }

    private void setConvertView() {
        View.inflate(getContext(), R.layout.view_menu_machine, this);
        ButterKnife.bind(this);
    }
    /**
     * 点击事件
     */
    @OnClick({R.id.btn_reset, R.id.btn_confirm, R.id.ll_all})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_reset) {
            // Clears the item picks and reports the names left after the reset; the selectAll flag
            // is not changed here.
            adapter.reset();
            listener.getSelectorData(FLAG, adapter.getSelectNames());
        } else if (i == R.id.btn_confirm) {
            // Example: with "all" on, confirm reports "全部" even if items were picked; with it off
            // and two items picked, it reports getSelectNames() for those two.
            String name = selectAll ? "全部" : adapter.getSelectNames();
            listener.getSelectorData(FLAG, name);
        } else if (i == R.id.ll_all) {
            changeAll(!selectAll);
        }
    }

    /**
     * 切换“全部”的选中状态，选中时清空单项选择
     */
    private void changeAll(boolean selectAll) {
        this.selectAll = selectAll;
        // The text selected state and the check icon visibility both follow the flag, so the row's
        // look always matches selectAll.
        mItemSelectName.setSelected(this.selectAll);
        mIvAllCheck.setVisibility(this.selectAll ? VISIBLE : GONE);
        // Only turning "all" on clears the items; turning it off leaves the current picks as they
        // are.
        if (this.selectAll){
            adapter.reset();
        }
    }

    /**
     * 绑定数据，设置适配器
     */
    public void bindView(List<MutiSelectedAdapter.ISelect> list) {
        mList = list;
        adapter = new MutiSelectedAdapter(getContext(), list);
        adapter.setOnItemClickListener(position -> {
            // Clicks index into mList, so refresh must replace mList together with the adapter
            // data to keep positions aligned.
            MutiSelectedAdapter.ISelect item = mList.get(position);
            if (item.isSelected()) {
                item.setSelected(false);
            } else {
                item.setSelected(true);
                // Picking an item cancels "all"; unpicking one never turns "all" back on, so with
                // nothing picked both can be off.
                changeAll(false);
            }
            // Only the clicked row is rebound; the "all" row is updated directly by changeAll.
            adapter.notifyItemChanged(position);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }


    /**
     * 选中“全部”
     */
    public void checkAllSelectView() {
        // Skips when views were not bound; changeAll still needs bindView to have created the
        // adapter.
        if (mItemSelectName!=null){
            changeAll(true);
        }
    }

    /**
     * 刷新列表数据
     */
    public void refresh(List<MutiSelectedAdapter.ISelect> list){
        mList = list;
        adapter.setmObjects(list);
    }

    /**
     * Returns null before bindView, an empty list when nothing is picked, and otherwise each
     * adapter code cast to Integer; a non-Integer code would throw ClassCastException.
     */
    public List<Integer> getSelectCode(){
        if (adapter==null){
            return null;
        }
        List<Integer> selectCode=new ArrayList<>();
        if (adapter.getSelectCodes()!=null&&adapter.getSelectCodes().size()>0){
            for (Object code:adapter.getSelectCodes()){
                selectCode.add((Integer) code);
            }
        }
        return selectCode;
    }
}
