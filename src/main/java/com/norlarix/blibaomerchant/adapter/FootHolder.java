/*
 * Bare ViewHolder that only wraps its item view, with no fields.
 */
package com.norlarix.blibaomerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FootHolder extends RecyclerView.ViewHolder {
    public FootHolder(View itemView) {
        super(itemView);
    }
}
