/*
 * Supplies the rows of an indexable shop list: the indexing library asks for title holders for
 * index letters and content holders for shops. Both kinds are TextHolder, built from different
 * layouts.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.LoginConsortium;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Shops of a chain listed under their pinyin index letters: title rows show the letter,
 * content rows the shop name.
 */
public class ShopAdapter extends IndexableAdapter<LoginConsortium.DataBean.ListChildShopBean> {
    private LayoutInflater mInflater;

    public ShopAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new TextHolder(mInflater.inflate(R.layout.item_index_shop_title, parent, false), R.id.tv_index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new TextHolder(mInflater.inflate(R.layout.item_index_shop, parent, false), R.id.tv_shop_name);
    }

    /**
     * The casts here and in onBindContentViewHolder hold because both create methods return a
     * TextHolder; tv is the tv_index view for titles and the tv_shop_name view for shops.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextHolder) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, LoginConsortium.DataBean.ListChildShopBean entity) {
        ((TextHolder) holder).tv.setText(entity.getShopperName());
    }

    private static class TextHolder extends RecyclerView.ViewHolder {
        TextView tv;

        /**
         * Looks up its text view once, by the id the create method passes, so binding only sets
         * text.
         */
        TextHolder(View itemView, int textId) {
            super(itemView);
            tv = (TextView) itemView.findViewById(textId);
        }
    }
}
