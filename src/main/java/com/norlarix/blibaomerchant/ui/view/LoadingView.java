/*
 * Draws one overlay whose parts change with the state: showLoading picks the state, and show sets
 * which of the spinner, image, message and retry button appear, then makes the overlay visible.
 * SUCCESS only hides the overlay and leaves its parts as they were. The retry button switches to
 * the loading state before calling reload, so a reload that reports its result at once is not
 * overwritten.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

/**
 * Overlay laid over a screen's content that shows its loading state:
 * showLoading(1) loading, 2 data shown (overlay hidden), 3 load failed with a retry button that
 * calls OnOperateListener.reload(), 5 no data. Other values leave it as it is. It starts hidden.
 */
public class LoadingView extends FrameLayout {
    public static final int LOADING = 1;
    public static final int SUCCESS = 2;
    public static final int ERROR = 3;
    public static final int EMPTY = 5;

    public interface OnOperateListener {
        void reload();
    }

    private ProgressBar progressBar;
    private ImageView image;
    private TextView text;
    private Button retry;
    private OnOperateListener listener;
    private int state;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The white background hides the content under the overlay while it shows.
        setBackgroundResource(R.color.white);
        // Clickable, so touches on the overlay do not reach the content under it.
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        image = new ImageView(context);
        image.setImageResource(R.mipmap.icon_null_data);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 20, 0, 20);
        retry = new Button(context);
        retry.setText("重新加载");
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing, and the error state stays.
                if (listener != null) {
                    showLoading(LOADING);
                    listener.reload();
                }
            }
        });
        box.addView(progressBar);
        box.addView(image);
        box.addView(text);
        box.addView(retry);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Hidden until a screen asks for a state.
        setVisibility(GONE);
    }

    public void setOnOperateListener(OnOperateListener listener) {
        this.listener = listener;
    }

    public void showLoading(int type) {
        switch (type) {
            case LOADING:
                show(true, false, "努力加载中~", false);
                break;
            case SUCCESS:
                setVisibility(GONE);
                break;
            case ERROR:
                show(false, true, getResources().getString(R.string.loading_failure), true);
                break;
            case EMPTY:
                show(false, true, "暂时没有相关数据", false);
                break;
            default:
                // Example: showLoading(4) returns here, so neither the view nor state changes.
                return;
        }
        state = type;
    }

    /**
     * Used by all three visible states; the message is set on every call, so a state never keeps
     * the text of the one before.
     */
    private void show(boolean loading, boolean showImage, String message, boolean showRetry) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        image.setVisibility(showImage ? VISIBLE : GONE);
        text.setText(message);
        retry.setVisibility(showRetry ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }
}
