/*
 * A selectable list of ISelect items on RecyclerArrayAdapter. Each item stores its own selected
 * flag, which the holder turns into a selected text state and a visible check icon. The other
 * methods read or change those flags in mObjects and notify so the rows redraw. Results come back
 * as items, codes or a joined name string. The public selectList is refilled on every
 * getSelectList call, so holding on to it gives a list that later calls change.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MutiSelectedAdapter extends RecyclerArrayAdapter<MutiSelectedAdapter.ISelect> {

    /**
     * This one instance is cleared and refilled by getSelectList, so callers who keep it see it
     * change.
     */
    public List<MutiSelectedAdapter.ISelect> selectList = new ArrayList<>();

    public MutiSelectedAdapter(Context context, List<MutiSelectedAdapter.ISelect> selects) {
        super(context, selects);
    }

    /**
     * Adds a selection without clearing any others, for multi-select use.
     */
    public void setSelect(int position) {
        getAllData().get(position).setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * Selects only the given position and clears every other flag. A position outside the list
     * clears all flags and then throws from get.
     */
    public ISelect setSingleSelect(int position) {
        if (mObjects != null) {
            int size = mObjects.size();
            for (int i = 0; i < size; i++) {
                mObjects.get(i).setSelected(i == position);
            }
            notifyDataSetChanged();
            return mObjects.get(position);
        }
        return null;
    }

    public List<MutiSelectedAdapter.ISelect> getSelectList() {
        selectList.clear();
        // Collects the selected items in list order.
        for (MutiSelectedAdapter.ISelect select : mObjects) {
            if (select.isSelected()) {
                selectList.add(select);
            }
        }
        return selectList;
    }

    /**
     * Returns null rather than an empty list when mObjects is null or nothing selected has a
     * non-null code.
     */
    public List<Object> getSelectCodes(){
        if (mObjects == null) {
            return null;
        }
        List<Object> ret = new ArrayList<>(mObjects.size());

        for (MutiSelectedAdapter.ISelect select : mObjects) {
            if (select.isSelected() && select.getCode() != null) {
                try {
                    // Codes whose text parses as an int are returned as Integer, e.g. "12" becomes
                    // 12. Others, such as "A1", keep their original object.
                    ret.add(Integer.parseInt(select.getCode()+""));
                } catch (Exception e) {
                    ret.add(select.getCode());
                }
            }
        }
        if (ret.size() == 0) {
            return null;
        }
        return ret;
    }


    /**
     * Joins the selected names with "/" and no trailing separator, e.g. "A/B/C"; returns "" when
     * nothing is selected. It also refills selectList as a side effect.
     */
    public String getSelectNames() {
        List<MutiSelectedAdapter.ISelect> selectList = getSelectList();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectList.size(); i++) {
            if (i == selectList.size() - 1) {
                builder.append(selectList.get(i).getName());
            } else {
                builder.append(selectList.get(i).getName() + "/");
            }
        }
        return builder.toString();
    }

    /**
     * Clears every flag and redraws the rows.
     */
    public void reset() {
        for (MutiSelectedAdapter.ISelect select : mObjects) {
            select.setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DocuTypeHolder(parent, R.layout.item_selector_layout);
    }

    public class DocuTypeHolder extends BaseViewHolder<MutiSelectedAdapter.ISelect> {

        DocuTypeHolder(ViewGroup parent, int resource) {
            super(parent, resource);
        }

        @Override
        public void setData(MutiSelectedAdapter.ISelect select, int position) {
            // The base setData is called before the name and check icon are set.
            super.setData(select, position);
            setText(R.id.item_select_name, select.getName());

            // Setting the selected state on the name view lets a state list drawable or colour
            // style the selected row. The check icon is shown only for selected items.
            if (select.isSelected()) {
                getView(R.id.item_select_name).setSelected(true);
                setVisible(R.id.iv_check, View.VISIBLE);
            } else {
                getView(R.id.item_select_name).setSelected(false);
                setVisible(R.id.iv_check, View.GONE);
            }
        }
    }

    /**
     * A plain ISelect holding a fixed name and code, with a selected flag that starts as false.
     */
    public static class AbstractSelect implements MutiSelectedAdapter.ISelect{

        private boolean isSelected;
        private String name;
        private Object code;

        public AbstractSelect(String name, Object code) {
            this.name = name;
            this.code = code;
        }

        @Override
        public boolean isSelected() {
            return isSelected;
        }

        @Override
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Object getCode() {
            return code;
        }
    }

    /**
     * Serializable lets a selection be placed in a Bundle or Intent. The selected flag lives on
     * the item itself, so it travels with it.
     */
    public interface ISelect extends Serializable {
        boolean isSelected();

        void setSelected(boolean selected);

        String getName();

        Object getCode();

        /**
         * Leaf items have no children by default; items with children override this.
         */
        default List<? extends ISelect> getChildren() {
            return null;
        }

    }
}
