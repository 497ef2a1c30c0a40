/*
 * Fills one item row of a borrow record from an ItemInfoBean: a category image, the category name
 * and the goods name. The view fields are assigned by BorrowRecordItemInfoHolder_ViewBinding, and
 * setData then copies the bean into them each time the row is bound.
 */
package com.norlarix.blibaomerchant.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseHolder;
import com.norlarix.blibaomerchant.entity.BorrowRecordInfo;
import com.norlarix.blibaomerchant.ui.view.image.RoundImageView;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

public class BorrowRecordItemInfoHolder extends BaseHolder<BorrowRecordInfo.OrderBean.ItemInfoBean>  {
    /**
     * Set from the matching ids by BorrowRecordItemInfoHolder_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.scancode_borrow_record_img)        RoundImageView roundImageView;
    @BindView(R.id.scancode_borrow_record_typetv)         TextView type;
    @BindView(R.id.scancode_borrow_record_nametv)         TextView name;



    public BorrowRecordItemInfoHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setData(BorrowRecordInfo.OrderBean.ItemInfoBean data, int position) {
        String imageUrlPrefix="http://img.merchant-images.example/";
        // Universal Image Loader loads the fixed prefix joined directly with the category path
        // into the round image, using OptionsUtils.userOptions(); a null path is appended as the
        // text null.
        ImageLoader.getInstance().displayImage(imageUrlPrefix+data.getCategoryPath(),roundImageView, OptionsUtils.userOptions());
        type.setText(data.getCategoryName());
        name.setText(data.getGoodsName());
    }
}
