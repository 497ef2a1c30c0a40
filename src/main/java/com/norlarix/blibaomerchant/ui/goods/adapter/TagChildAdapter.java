/*
 * Renders child tags as image-and-label cells. Each bind sets the background from the bean's
 * selected flag, the label from its name, and the image from a fixed switch that maps names to
 * icons. The selected flag lives on the beans and is set by the item click listener that
 * TagAdapter installs, which then refreshes this adapter so the cells redraw.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.TagBean;

import java.util.List;

public class TagChildAdapter extends RecyclerArrayAdapter<TagBean> {

    public TagChildAdapter(Context context, List<TagBean> mObjects) {
        super(context, mObjects);
    }

    private int selectIndex = -1;//默认没有标签

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int position) {
        return new TagHolder(parent, R.layout.item_tag_child_layout);
    }

    public class TagHolder extends BaseViewHolder<TagBean> {

        public TagHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(TagBean data, int position) {
            super.setData(data, position);
            boolean selected = data.isSelected();
            // A selected cell gets the tag icon as its background.
            if (selected) {  //选中
                setBackground(R.id.child_img, getContext().getDrawable(R.mipmap.icon_goods_tag));
            } else {   //没有设置标签背景图片
                data.setSelected(false);
                setBackground(R.id.child_img, new BitmapDrawable());
            }

            setText(R.id.child_tv, data.getName());
            // getName must be non-null, because a switch on a null String throws
            // NullPointerException. Only these names set an image, and any other name gets the
            // layout's default image.
            switch (data.getName()) {
                // Each listed name maps to its own icon; for example "中辣" gets la_three and "推荐"
                // gets tui_one.
                case "微辣":
                    setImageResource(R.id.child_img, R.mipmap.la_two);
                    break;
                case "微微辣":
                    setImageResource(R.id.child_img, R.mipmap.la_one);
                    break;
                case "中辣":
                    setImageResource(R.id.child_img, R.mipmap.la_three);
                    break;
                case "特辣":
                    setImageResource(R.id.child_img, R.mipmap.la_four);
                    break;
                case "超辣":
                    setImageResource(R.id.child_img, R.mipmap.la_five);
                    break;
                case "推荐":
                    setImageResource(R.id.child_img, R.mipmap.tui_one);
                    break;
                case "强烈推荐":
                    setImageResource(R.id.child_img, R.mipmap.tui_three);
                    break;
                case "比较推荐":
                    setImageResource(R.id.child_img, R.mipmap.tui_two);
                    break;
                // Names other than the eight listed show the platform's gallery icon.
                default:
                    setImageResource(R.id.child_img, android.R.drawable.ic_menu_gallery);
                    break;
            }
            // The image view is the click target, registered on every bind with this holder as its
            // handler.
            setOnClickListener(R.id.child_img, this);
        }

    }

}
