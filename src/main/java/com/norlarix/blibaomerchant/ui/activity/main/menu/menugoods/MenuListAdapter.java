/*
 * Lists goods groups in a RecyclerView. Each row shows the group name, a status dot, an icon for
 * the default group, a selected mark, and one label per group type. Rows are rebuilt from scratch
 * on every bind because holders are reused.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;

import java.util.List;

public class MenuListAdapter extends RecyclerArrayAdapter<GoodsGroupList> {
    /**
     * This flag is only stored and exposed here; the row binding below does not read it.
     */
    private boolean isMuti;

    public void setMuti(boolean muti) {
        isMuti = muti;
    }

    public boolean isMuti() {
        return isMuti;
    }

    public MenuListAdapter(Context context, List<GoodsGroupList> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuListHolder(parent, R.layout.item_goods_menu_list);
    }

    public class MenuListHolder extends BaseViewHolder<GoodsGroupList> {

        public MenuListHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(GoodsGroupList item, int position) {
            super.setData(item, position);
            TextView tvName = getView(R.id.tv_name);
            tvName.setText(item.getGoods_group_name());
            // Only status 2 shows the dot. INVISIBLE rather than GONE keeps the row layout the
            // same width either way.
            setVisible(R.id.v_circle, item.getStatus() == 2 ? View.VISIBLE : View.INVISIBLE);
            // A resource id of 0 clears the drawable, so a recycled row that showed the default
            // icon loses it for non-default groups.
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getIs_default() == 1 ? R.mipmap.ic_default : 0, 0);
            setVisible(R.id.iv_selected, item.isCheck() ? View.VISIBLE : View.INVISIBLE);
            LinearLayout llContent = getView(R.id.ll_content);
            // Old labels are removed first; without this, a reused row would stack labels from
            // every group it has shown.
            llContent.removeAllViews();
            List<GoodsGroupList.GroupTypeListBean> typeListBeans = item.getGroup_type_list();
            if (typeListBeans != null)
                for (GoodsGroupList.GroupTypeListBean bean :
                        typeListBeans
                ) {
                    addSubView(bean, llContent);
                }
        }

        private void addSubView(GoodsGroupList.GroupTypeListBean bean, LinearLayout parent) {
            // With attachToRoot true, inflate returns the parent rather than the new view. That is
            // why the new label is then fetched as the parent's last child.
            View v = LayoutInflater.from(mContext).inflate(R.layout.merge_tv, parent, true);
            TextView tv = parent.getChildAt(parent.getChildCount() - 1).findViewById(R.id.tv_flag);
            tv.setText(bean.getGroup_type_label());
        }

    }


}
