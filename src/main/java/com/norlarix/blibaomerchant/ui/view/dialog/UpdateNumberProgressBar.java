/*
 * Draws a horizontal progress bar with a round knob at the current position and the percentage
 * written above the knob. setProgress stores a value read as a percent from 0 to 100 and
 * invalidates the view. onDraw recomputes every position from the measured size on each pass. The
 * constructor converts the fixed dp sizes to pixels, and initData prepares one paint for each
 * drawn part: filled track, empty track, outer knob, inner dot and text.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.norlarix.blibaomerchant.R;

public class UpdateNumberProgressBar extends View {
    private Context context;
    private long progress;
    private Paint paintInit;
    private Paint paintStart;
    private Paint paintEndBig;
    private Paint paintSmall;
    private Paint paintText;
    /**
     * Color of the track to the right of the knob.
     */
    private int paintStartColor = 0xffe5e5e5;
    private int smallR;//圆点小的半径
    private int bigR;//圆点大的半径
    private float radius;//进度条的半径
    private int textGap;//text距离小圆点的间隔
    private int sideGap;//进度条距离两边的间隔
    private float textBottomY;//文字的高度，用于y轴定位文字
    private int viewCenterY;//当前view的中心点y轴位置
    private int textWidth;//文字的宽度，用于x轴对齐小圆点
    private RectF pieOval;
    private RectF pieOvalIn;
    private int viewWidth;

    public UpdateNumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintInit = new Paint();
        paintStart = new Paint();
        paintEndBig = new Paint();
        paintSmall = new Paint();
        paintText = new Paint();
        this.context = context;
        this.smallR = dip2px(context, 4);
        this.bigR = dip2px(context, 8);
        // The division is done on ints before the float store: 10dp at density 3 gives 30 px,
        // halved to 15.
        this.radius = dip2px(context, 10) / 2;
        this.textGap = dip2px(context, 6);
        this.sideGap = dip2px(context, 6);
        this.initData();
    }

    /**
     * 初始化画笔
     */
    private void initData() {
        paintStart.setColor(paintStartColor);
        paintStart.setStrokeWidth(dip2px(context, 1));
        //防抖动
        paintStart.setDither(true);
        // 抗锯齿
        paintStart.setAntiAlias(true);
        paintStart.setStyle(Paint.Style.FILL);

        paintInit.setColor(context.getResources().getColor(R.color.blue));
        paintInit.setStrokeWidth(dip2px(context, 1));
        // 抗锯齿
        paintInit.setAntiAlias(true);
        //防抖动
        paintInit.setDither(true);
        paintInit.setStyle(Paint.Style.FILL);

        paintSmall.setColor(Color.WHITE);
        paintSmall.setAntiAlias(true);
        paintSmall.setStyle(Paint.Style.FILL);

        paintEndBig.setColor(context.getResources().getColor(R.color.blue));
        paintEndBig.setAntiAlias(true);
        paintEndBig.setStyle(Paint.Style.FILL);

        int defaultTextSize = sp2px(context, 12);
        paintText.setColor(context.getResources().getColor(R.color.blue));
        paintText.setTextSize(defaultTextSize);
        paintText.setAntiAlias(true);

        paintText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress is read as a percent, so setProgress(50) gives a fraction of 0.5.
        float fraction = progress / 100f;


        // The track runs from 2*sideGap to width - 2*sideGap, and its center line sits bigR above
        // the bottom so the knob touches the bottom edge. With width 400 and sideGap 6, viewWidth
        // is 376, and at 50% the knob center is 376*0.5 + 12 = 200.
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        //从sideGap至对面sideGap开始可以进度
        viewWidth = width - 4 * sideGap;
        //bigR作为半径，绘制在底端，进度条居中viewCenterY为居中的位置
        viewCenterY = height - bigR;
        //圆点居中的位置为viewWidth*fraction + sideGap*2

        //文字居中的位置为圆点居中的位置-textWidth/2
        float centerX = viewWidth * fraction + sideGap * 2;
        String text = progress + "%";
        Rect textBound = new Rect();
        paintText.getTextBounds(text, 0, text.length(), textBound);
        this.textWidth = textBound.width();
        this.textBottomY = textBound.height();
        // Subtracting half the measured text width centers the text on the knob. The baseline is
        // raised above the knob by half of each dot radius plus textGap and sideGap, then lowered
        // by half the text height.
        canvas.drawText(text, centerX - textWidth / 2, viewCenterY - smallR / 2 - bigR / 2 - textGap - sideGap + textBottomY / 2, paintText);

        // The filled part runs from the track start to the knob and the empty part from the knob
        // to the track end; both use radius for rounded ends.
        RectF rectF1 = new RectF(sideGap * 2, viewCenterY - radius, centerX, viewCenterY + radius);
        canvas.drawRoundRect(rectF1, radius, radius, paintInit);

        RectF rectF2 = new RectF(centerX, viewCenterY - radius, viewWidth + sideGap * 2, viewCenterY + radius);
        canvas.drawRoundRect(rectF2, radius, radius, paintStart);

        this.pieOval = new RectF(centerX - bigR, viewCenterY - bigR, centerX + bigR, viewCenterY + bigR);
        this.pieOvalIn = new RectF(centerX - smallR, viewCenterY - smallR, centerX + smallR, viewCenterY + smallR);
        // The white inner dot is drawn after the larger circle so it sits on top.
        canvas.drawArc(pieOval, 0, 360f, true, paintEndBig);
        canvas.drawArc(pieOvalIn, 0, 360f, true, paintSmall);
    }

    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    public static int dip2px(Context context, float dpValue) {
        // 当前设备的密度
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5F);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }
}
