/*
 * Callback contracts shared by the paged grid views and their adapters. The click callbacks get
 * both positions, and the image setters let the caller decorate each cell's image and container by
 * its index in the whole list.
 */
package com.norlarix.blibaomerchant.ui.view.maingrid;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norlarix.blibaomerchant.ui.view.image.RoundImageView;

public interface GridItemContract {
    interface GridItemClickListener{
        /**
         * index is the position within the current page, realIndex the position in the whole data
         * list, and readName the string at realIndex.
         */
        void click(View view, int index, int realIndex, String readName);
    }
    interface GridItemLongClickListener{
        void click(int index, int realIndex, String readName);
    }
    interface ImageSetListener{
        void setImage(ImageView view, int index);
        void setImage(LinearLayout view, int index);
    }

    interface ImageSetListenerOther{
        void setImage(RoundImageView view, int index);
        void setImage(LinearLayout view, int index);
    }
}
