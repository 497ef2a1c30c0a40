/*
 * Shows a grid of photo slots from a list of image URL strings, in two modes chosen by type: 1 for
 * picking goods photos, and anything else for the life-post photos. An empty string marks a slot
 * with no photo: it hides the delete button, and a click on it is reported to
 * SelectPhotoOnClickListener with type 0, while a filled slot reports type 1. Deleting removes the
 * entry from the shared list, updates the RecyclerView and tells DetailPhotoOnClickListener which
 * position was removed.
 */
package com.norlarix.blibaomerchant.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

import java.util.List;

/**
 *  选择商品详情照片和写生活照片
 */
public class DetailPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> list ; // 数据源

    private Context context;

    private SelectPhotoOnClickListener selectPhotoOnClickListener;
    private DetailPhotoOnClickListener detailPhotoOnClickListener;
    /**
     * 1 selects the goods-photo mode; onBindViewHolder treats any other value as the life-post
     * mode.
     */
    private int type;

    //0 表示 写生活   1表示 选择图片
    public DetailPhotoAdapter(Context context, List<String> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_photo, parent ,false);

        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            //隐藏展示的rl
            if(type == 1) { //选择商品图片
                // In goods-photo mode the rl layout is hidden at index 3, and in the other mode at
                // index 6; every other index shows it.
                if(position == 3){
                    viewHolder.rl.setVisibility(View.GONE);
                }else {
                    viewHolder.rl.setVisibility(View.VISIBLE);
                }
            }else{  //写生活图片
                if(position == 6){
                    viewHolder.rl.setVisibility(View.GONE);
                }else {
                    viewHolder.rl.setVisibility(View.VISIBLE);
                }
            }
            //判断图片删除按钮是否显示
            if(list.get(position).equals("")){
                viewHolder.ivDelete.setVisibility(View.GONE);
            }else{
                viewHolder.ivDelete.setVisibility(View.VISIBLE);
            }

            // Images load through Universal Image Loader with the display options from
            // OptionsUtils.getQrCode().
            ImageLoader.getInstance().displayImage(list.get(position),
                    viewHolder.imageView, OptionsUtils.getQrCode());

            // Both click listeners capture position as it was when bound, so rows after a deletion
            // must be rebound for their handlers to use the new indices.
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(list.get(position).equals("")){
                        selectPhotoOnClickListener.setOnClickListener(position,0);
                    }else{
                        selectPhotoOnClickListener.setOnClickListener(position,1);
                    }
                }
            });

            viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A delete is ignored while only one entry remains, so this handler never
                    // empties the list.
                    if(list.size() > 1){
                        list.remove(position);
                        notifyItemRemoved(position);
                        detailPhotoOnClickListener.setDeleteOnClickListener(position);
                        // Rebinds the rows that shifted up. For example, deleting index 1 from
                        // four entries leaves three and refreshes indices 1 and 2, while deleting
                        // the final entry skips this step.
                        if(position != list.size()){ // 如果移除的是最后一个，忽略
                            notifyItemRangeChanged(position, list.size() - position);
                        }
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clears any Glide request on the recycled row's image view before the base class handles
        // recycling.
        if (holder != null) {
            Glide.clear(((ViewHolder)holder).imageView);
        }
        super.onViewRecycled(holder);
    }

    public void setSelectOnClickListener(SelectPhotoOnClickListener listener){
        this.selectPhotoOnClickListener = listener;
    }

    public void setDetailPhotoOnClickListener(DetailPhotoOnClickListener detailPhotoOnClickListener) {
        this.detailPhotoOnClickListener = detailPhotoOnClickListener;
    }

    /**
     * 商品展示
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView ivDelete;
        public RelativeLayout rl;

        public ViewHolder(View view) {
            super(view);

            imageView = (ImageView) view.findViewById(R.id.imageView);
            ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
            rl = (RelativeLayout) view.findViewById(R.id.rl);

        }
    }

    public interface SelectPhotoOnClickListener{
        /**
         * type is 0 for an empty slot and 1 for a slot holding a photo.
         */
        void setOnClickListener(int position, int type);
    }
    public interface DetailPhotoOnClickListener{
        void setDeleteOnClickListener(int position);
    }

}
