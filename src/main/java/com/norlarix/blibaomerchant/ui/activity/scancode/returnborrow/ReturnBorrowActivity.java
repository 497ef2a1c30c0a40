/*
 * Entry screen for credit borrow-and-return. onClick sends the three buttons to the camera
 * scanner, the manual code entry screen or the record list, and the back arrow closes the screen.
 * The scanner opens only after the camera permission is granted at run time through RxPermissions.
 * A refusal shows a toast and the user stays here.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record.BorrowRecordListActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.returns.ReturnBorrowOrderActivity;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 信用借还 (home grid 借还): scan the customer's borrow code (scanner type 4), type the code on the
 * keypad, or open the borrow records.
 */
public class ReturnBorrowActivity extends BaseActivity {

    TextView title_tv;
    View title_right_ll;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_return_borrow);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_tv.setText("信用借还");
        // INVISIBLE rather than GONE keeps the right slot's space in the title bar.
        title_right_ll.setVisibility(View.INVISIBLE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.scancode_bind_moneypay://扫码借还
                // request emits whether the permission was granted. The scanner is started inside
                // the callback, so it is never opened without camera access.
                new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            Intent intent = new Intent(ReturnBorrowActivity.this, ScanCodeActivity_v2.class);
                            // The scanner reads capturetype to choose the flow for the scanned
                            // code, and 4 is the value for this borrow flow.
                            intent.putExtra("capturetype", 4);
                            openActivityByIntent(intent);
                        } else {
                            ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                        }
                    }
                });
                break;
            case R.id.scancode_bind_table://输入借还码
                openActivity(ReturnBorrowOrderActivity.class);
                break;
            case R.id.scancode_bind_store://借还记录
                openActivity(BorrowRecordListActivity.class);
                break;
        }
    }
}
