// Stand-in for the QR-code scanner view library's ZBarView (ZBar decoder), written from the app's
// calls; see QRCodeView.
package com.norlarix.blibaomerchant.ui.activity.scancode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import com.norlarix.blibaomerchant.ui.activity.scancode.zbar.qrcode.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
