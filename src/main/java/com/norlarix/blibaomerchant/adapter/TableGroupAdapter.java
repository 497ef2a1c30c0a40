/*
 * Shows dining areas and their tables in a four-column grid where the user can tick tables one by
 * one or a whole area at once. The area list is flattened into one row list: each area header,
 * then its tables, then a separator. The view type, column span and holder are all chosen from the
 * row's class. Check state is stored on the area and table objects themselves. Tapping a header
 * toggles the area and all its tables, while tapping a table toggles that table and then updates
 * its area's tick. getSelectDatas and getCheckedDatas read the ticked rows that carry a uid.
 */
package com.norlarix.blibaomerchant.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.entity.AreaDetail;
import com.norlarix.blibaomerchant.entity.IAreaType;
import com.norlarix.blibaomerchant.entity.TableInfo;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TableGroupAdapter extends RecyclerView.Adapter<BaseViewHolder<IAreaType>> {

    /**
     * View type for area header rows. Table rows use FLAG_ITEM, and separators fall through to -1.
     */
    private final int FLAG_TILTE = 0;
    private final int FLAG_ITEM = 1;

    private List<IAreaType> datas;

    public TableGroupAdapter(RecyclerView rv, List<AreaDetail> areaList) {
        // The rows must exist before the layout manager is set, because the span lookup below
        // calls getItemViewType, which reads this list.
        parseDatas(areaList);


        GridLayoutManager manager = new GridLayoutManager(rv.getContext(), 4);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Tables take one of four columns, so four fit on a line. Headers and separators
                // take all four columns and sit on their own line.
                return getItemViewType(position) == FLAG_ITEM ? 1 : 4;
            }
        });
        rv.setLayoutManager(manager);

    }


    private void parseDatas(List<AreaDetail> dataList) {
        if (datas == null) {
            datas = new ArrayList<>();
        } else {
            datas.clear();
        }

        if (dataList != null) {
            for (AreaDetail area : dataList) {
                datas.add(area);
                List<TableInfo> tables = area.getDining_table_list();
                if (tables != null) {
                    for (TableInfo t : tables) {
                        // Each table gets a back-link to its area, which checkSupChecked relies
                        // on.
                        t.setFather(area);
                        datas.add(t);
                    }
                }
                // Separator row that closes each area. It always reports unchecked and ignores
                // setChecked, so selectAll leaves it unchanged and the selection queries skip it.
                IAreaType separator = new IAreaType() {
                    @Override
                    public void setChecked(boolean checked) {
                    }

                    @Override
                    public boolean isChecked() {
                        return false;
                    }

                    @Override
                    public int getType() {
                        return -1;
                    }
                };

                datas.add(separator);
            }
        }
    }


    /**
     * Marks every row, including area headers, as checked and redraws the whole list.
     */
    public void selectAll() {
        if (datas != null) {
            for (IAreaType type : datas) {
                type.setChecked(true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Used by header taps. Sets the area and each of its tables to the given state, then redraws
     * the whole list, because the tables span many positions. Anything other than an area is
     * ignored.
     */
    private void selectAllSubs(IAreaType type, boolean checked) {
        if (type instanceof AreaDetail) {
            AreaDetail area = (AreaDetail) type;
            area.setChecked(checked);
            List<TableInfo> tables = area.getDining_table_list();
            if (tables != null) {
                for (TableInfo t : tables) {
                    t.setChecked(checked);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void refresh(List<AreaDetail> t) {
        parseDatas(t);
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        IAreaType type = datas.get(position);
        if (type instanceof AreaDetail) {
            return FLAG_TILTE;
        } else if (type instanceof TableInfo) {
            return FLAG_ITEM;
        }
        // Separators map to -1, which onCreateViewHolder turns into a plain holder on the
        // separator layout.
        return -1;
    }

    @Override
    public BaseViewHolder<IAreaType> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FLAG_TILTE) {
            return new TitleHolder(parent, R.layout.item_title_area_check);
        } else if (viewType == FLAG_ITEM) {
            return new ChildHolder(parent, R.layout.item_child_table_check);
        } else {
            return new BaseViewHolder<IAreaType>(parent, R.layout.item_area_spec) {
            };
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<IAreaType> holder, int position) {
        holder.setData(datas.get(position), position);
    }

    /**
     * Returns the checked rows that have a non-empty uid, in list order, so an area and its tables
     * can both appear.
     */
    public List<IAreaType> getSelectDatas() {
        List<IAreaType> selectDatas = new ArrayList<>();
        for (IAreaType type : datas) {
            if (type.isChecked() && !TextUtils.isEmpty(type.getUid())) {
                selectDatas.add(type);
            }
        }

        return selectDatas;
    }

    /**
     * Uses the same filter as getSelectDatas but returns only the uids.
     */
    public List<String> getCheckedDatas() {
        List<String> selectDatas = new ArrayList<>();
        for (IAreaType type : datas) {
            if (type.isChecked() && !TextUtils.isEmpty(type.getUid())) {
                selectDatas.add(type.getUid());
            }
        }

        return selectDatas;
    }

    /**
     * Keeps an area's tick consistent after one of its tables changes. Checking a table ticks the
     * area only when every table in it is now checked. With three tables, the loop breaks at the
     * first unchecked one and sets the area only when it reaches index 2 and that table is
     * checked. Unchecking any table clears a checked area. Only the header row is redrawn, and
     * only if it is found in the list.
     */
    private void checkSupChecked(IAreaType item, boolean check) {
        if (item instanceof TableInfo) {
            TableInfo t = (TableInfo) item;
            AreaDetail area = t.getFather();
            boolean areaChecked = area.isChecked();
            List<TableInfo> tables = area.getDining_table_list();
            if (check) {
                if (!areaChecked) {
                    int len = tables.size();
                    for (int i = 0; i < len; i++) {
                        TableInfo temp = tables.get(i);
                        if (temp.isChecked()) {
                            if (i == len - 1 && temp.isChecked()) {
                                int p = datas.indexOf(area);
                                if (p != -1) {
                                    area.setChecked(true);
                                    notifyItemChanged(p);
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }
            } else {
                if (areaChecked) {
                    int p = datas.indexOf(area);
                    if (p != -1) {
                        area.setChecked(false);
                        notifyItemChanged(p);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    private class TitleHolder extends BaseViewHolder<IAreaType> {

        TitleHolder(ViewGroup parent, int resId) {
            super(parent, resId);

            getItemView().setOnClickListener(v -> {
                // The layout position is read at click time, so the tap maps to the row currently
                // shown there.
                int p = getLayoutPosition();
                IAreaType item = datas.get(p);
                boolean checked = item.isChecked();
                selectAllSubs(item, !checked);
            });
        }

        @Override
        public void setData(IAreaType data, int position) {
            TextView chb = (TextView) getView(R.id.chb);
            chb.setCompoundDrawablesWithIntrinsicBounds(data.isChecked() ? R.mipmap.icon_check_cooking : R.mipmap.icon_no_check_cooking, 0, 0, 0);
            if (data instanceof AreaDetail) {
                AreaDetail item = (AreaDetail) data;
                // For example, an area named Hall with a table count of 6 reads "Hall(6)".
                String content = MessageFormat.format("{0}({1})", item.getName(), item.getTable_num());
                chb.setText(content);
            }
        }
    }

    private class ChildHolder extends BaseViewHolder<IAreaType> {

        ChildHolder(ViewGroup parent, int resId) {
            super(parent, resId);

            getItemView().setOnClickListener((v -> {
                int p = getLayoutPosition();
                IAreaType tableInfo = datas.get(p);
                boolean checked = tableInfo.isChecked();
                // The table's own row is redrawn first, and then its area header is updated from
                // the new state.
                tableInfo.setChecked(!checked);
                notifyItemChanged(p);
                checkSupChecked(tableInfo, !checked);
            }));
        }

        @Override
        public void setData(IAreaType d, int position) {

            setImageDrawableRes(R.id.iv, d.isChecked() ? R.mipmap.icon_check_cooking : R.mipmap.icon_no_check_cooking);
            if (d instanceof TableInfo) {
                TableInfo item = (TableInfo) d;
                setText(R.id.tv_name_type, item.getName() + "\n" + item.getTyleName());
                // Shows the person count in the default locale, for example 4 becomes "4位".
                setText(R.id.tv_num, String.format(Locale.getDefault(), "%d位", item.getPerson_num()));
            }
        }
    }

}
