/*
 * Connects the three view fields of BorrowRecordItemInfoHolder to views in its row layout and
 * releases them again, following ButterKnife's Unbinder contract. The constructor looks up each id
 * under source and assigns the result to the holder, and unbind clears those fields once.
 */
package com.norlarix.blibaomerchant.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.image.RoundImageView;

public class BorrowRecordItemInfoHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding sets; null after unbind.
     */
    private BorrowRecordItemInfoHolder target;

    public BorrowRecordItemInfoHolder_ViewBinding(BorrowRecordItemInfoHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing under source or
        // the view is of another class, so the row layout must contain all three ids.
        target.roundImageView = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_img, "field 'roundImageView'", RoundImageView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_typetv, "field 'type'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.scancode_borrow_record_nametv, "field 'name'", TextView.class);

    }

    @Override
    public void unbind() {
        BorrowRecordItemInfoHolder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roundImageView = null;
        target.type = null;
        target.name = null;
    }
}
