/*
 * Draws two light gray horizontal lines above and below the vertical center of a text view,
 * framing a band around its text. The band height is worked out once in init from the bounds of a
 * two-character sample string in a 21dp monospace paint. onMeasure stores the measured height, and
 * onDraw uses it to place the lines before the normal text is drawn on top.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TwoLineTextView extends AppCompatTextView {
	private Paint paintCenterText, paintIndicator;
	private float lineSpacingMultiplier = 1.8f;
	private float itemHeight;
	private Context mContext;
	private float firstLineY, secondLineY;
	private int measuredHeight;

	public TwoLineTextView(Context context) {
		this(context, null);
	}

	public TwoLineTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TwoLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		init();
	}

	private void init() {
		paintCenterText = new Paint();
		paintCenterText.setColor(0xff333333);
		paintCenterText.setAntiAlias(true);
		paintCenterText.setTextScaleX(1.1f);
		paintCenterText.setTypeface(Typeface.MONOSPACE);
		// The size is truncated to whole pixels; at density 3 it is 63 pixels.
		paintCenterText.setTextSize((int) (21 * mContext.getResources().getDisplayMetrics().density));

		paintIndicator = new Paint();
		paintIndicator.setColor(0xffd5d5d5);
		paintIndicator.setAntiAlias(true);
		paintIndicator.setStrokeWidth(1);

		Rect rect = new Rect();
		// Only the sample string's bounds are used; paintCenterText is never used to draw anything
		// in this class.
		paintCenterText.getTextBounds("星期", 0, 2, rect);
		// Adds 2 pixels to the glyph height and then scales by the spacing multiplier; a 40-pixel
		// bound gives (40 + 2) * 1.8 = 75.6.
		itemHeight = rect.height() + 2;
		itemHeight *= lineSpacingMultiplier;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Keeps the resolved measured height.
		measuredHeight = getMeasuredHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float height = measuredHeight;

		// The lines sit half a band above and below the center; with height 200 and band 75.6 they
		// fall at 62.2 and 137.8.
		firstLineY = (height - itemHeight) / 2;
		secondLineY = (height + itemHeight) / 2;

		canvas.drawLine(0, firstLineY, getWidth(), firstLineY, paintIndicator);
		canvas.drawLine(0, secondLineY, getWidth(), secondLineY, paintIndicator);

		// Drawing the lines first lets the text paint over them where they overlap.
		super.onDraw(canvas);
	}
}
