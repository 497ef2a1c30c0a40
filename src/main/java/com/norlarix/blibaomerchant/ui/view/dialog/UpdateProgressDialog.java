/*
 * Shows an update progress dialog holding an UpdateNumberProgressBar on a transparent window, and
 * outside touches do not close it. Call setmMaxProgress before setProgress, which turns a raw
 * amount into a percent for the bar.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.norlarix.blibaomerchant.R;

public class UpdateProgressDialog extends Dialog {
    /**
     * 进度条
     */
    private UpdateNumberProgressBar numberProgressBar;
    /**
     * 最大值
     */
    private long mMaxProgress;

    public UpdateProgressDialog(Context context) {
        super(context, R.style.Update_Progress);
        initLayout();
    }

    public UpdateProgressDialog(Context context, int theme) {
        super(context, R.style.Update_Progress);
        initLayout();
    }

    private void initLayout() {
        setContentView(R.layout.update_progress_layout);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        numberProgressBar = findViewById(R.id.number_progress);
        setCanceledOnTouchOutside(false);
    }

    public void setProgress(long progress) {
        // This uses integer math: 512 of 2048 gives 51200 / 2048 = 25, passed on as 25%.
        numberProgressBar.setProgress(progress * 100 / mMaxProgress);
    }

    public void setmMaxProgress(long mMaxProgress) {
        this.mMaxProgress = mMaxProgress;
    }
}
