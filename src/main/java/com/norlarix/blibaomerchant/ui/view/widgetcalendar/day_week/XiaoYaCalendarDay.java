/*
 * One row of the month grid: a LinearLayout that inflates a layout holding seven day TextViews and
 * keeps references to them. The parent grid reaches a cell by column through resutlCunTv or
 * through the individual getters.
 */
package com.norlarix.blibaomerchant.ui.view.widgetcalendar.day_week;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

/**
 * 
 * 自定义小雅的月日历界面类，这个是月日历中的7天
 *
 *
 */
public class XiaoYaCalendarDay  extends LinearLayout {

	private TextView tv_num0;
	private TextView tv_num1;
	private TextView tv_num2;
	private TextView tv_num3;
	private TextView tv_num4;
	private TextView tv_num5;
	private TextView tv_num6;

	public XiaoYaCalendarDay(Context context) {
		super(context);
		this.initLayout(context);
	}
	
	public XiaoYaCalendarDay(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.initLayout(context);
	}
	

	// 初始化日历控件的布局文件，获取布局文件的id
	private void initLayout(Context context) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the row's children directly to this layout.
		View rootView=inflater.inflate(R.layout.xiaoya_calendar_linearlayout, this);
		tv_num0=(TextView) rootView.findViewById(R.id.num_tv0);
		tv_num1=(TextView) rootView.findViewById(R.id.num_tv1);
		tv_num2=(TextView) rootView.findViewById(R.id.num_tv2);
		tv_num3=(TextView) rootView.findViewById(R.id.num_tv3);
		tv_num4=(TextView) rootView.findViewById(R.id.num_tv4);
		tv_num5=(TextView) rootView.findViewById(R.id.num_tv5);
		tv_num6=(TextView) rootView.findViewById(R.id.num_tv6);
	}
	
	//返回对应序号的存储TextView
	public TextView resutlCunTv(int index){
		TextView tv=null;
		// Maps column 0 to 6 onto the seven cells. Any other index returns null, so callers pass a
		// column already reduced with % 7.
		switch (index) {
		case 0:
			tv=tv_num0;
			break;
		case 1:
			tv=tv_num1;
			break;
		case 2:
			tv=tv_num2;
			break;
		case 3:
			tv=tv_num3;
			break;
		case 4:
			tv=tv_num4;
			break;
		case 5:
			tv=tv_num5;
			break;
		case 6:
			tv=tv_num6;
			break;
		default:
			break;
		}
		return tv;
	}
	

	public TextView getTv_num0() {
		return tv_num0;
	}

	public TextView getTv_num1() {
		return tv_num1;
	}

	public TextView getTv_num2() {
		return tv_num2;
	}

	public TextView getTv_num3() {
		return tv_num3;
	}

	public TextView getTv_num4() {
		return tv_num4;
	}

	public TextView getTv_num5() {
		return tv_num5;
	}

	public TextView getTv_num6() {
		return tv_num6;
	}
	
	
	
}
