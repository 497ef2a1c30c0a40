/*
 * A 100dp-wide dropdown that lists a fixed set of choices (shifts, sex, work status or shelf
 * status) through PopupAdapter, or any adapter the caller passes in, and records the picked row.
 * Callers fill it with one add*Data method, set an item listener, and call adapterSelection from
 * that listener to highlight the row and read its text. showPopupWindow toggles the popup just
 * right of and below the anchor. Its vertical offset is chosen from the screen height cached at
 * init.
 */
package com.norlarix.blibaomerchant.ui.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PopupAdapter;
import com.norlarix.blibaomerchant.utils.DipPxUtils;
import com.norlarix.blibaomerchant.utils.ScreenUtils;

import java.util.ArrayList;

public class ManageTypePopup extends PopupWindow {
	private Context context;
	private int height;
	private Button btn = null;
	private ListView poplist = null;
	private View view = null;
	private LinearLayout layout1 = null;
	private PopupAdapter adapter=null;
	/**
	 * 1 fixes the height at 210dp. Any other value lets the height wrap its content.
	 */
	private int size =0;
	/**
	 * The add*Data methods share this list and never clear it, so calling two of them, or one
	 * twice, appends both sets to the same rows.
	 */
	private final ArrayList<String> list = new ArrayList<String>();
	/**
	 * Stays -1 until adapterSelection is first called.
	 */
	private int selectedPosition = -1;
	public ManageTypePopup(Context context) {
		super(context);
		this.context = context;
		init();
	}
    public ManageTypePopup(Context context,int size) {
        super(context);
        this.context = context;
        this.size = size;
        init();
    }
	@SuppressWarnings("deprecation")
	private void init() {
		view = LayoutInflater.from(context).inflate(R.layout.popupwindow_listview,null);
		poplist = ((ListView) view.findViewById(R.id.popupwindow_listview));
		btn = ((Button) view.findViewById(R.id.popupwindow_btn));
		layout1 = ((LinearLayout) view.findViewById(R.id.popupwindow_layout_top));
        if(size==1){
            setHeight(DipPxUtils.dip2px(context, 210));
        }else{
          setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
		setWidth(DipPxUtils.dip2px(context, 100));
		setBackgroundDrawable(new BitmapDrawable());
		// Together with the non-null background, outside touchability lets a tap outside the
		// window dismiss it.
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		// Cached once and read by showPopupWindow to pick the vertical offset.
		height = ScreenUtils.getScreenHeight(context);
	}
    public static ManageTypePopup getInstance(Context context){
		return new ManageTypePopup(context);
	}
    public static ManageTypePopup getInstance(Context context,int size){
        return new ManageTypePopup(context,size);
    }
	/**
	 * The adapter field is left untouched, so adapterSelection still needs one of the add*Data
	 * methods to have built a PopupAdapter.
	 */
	public void addListViewData(BaseAdapter adapter) {
		poplist.setAdapter(adapter);
	}
    public void addWorkDataStaff(){
        list.add("早班");
        list.add("中班");
        list.add("晚班");
        list.add("全天");
        adapter = new PopupAdapter(list, context);
        poplist.setAdapter(adapter);
    }
	/**
	 * position must be a valid index into list. For example, after addSexData, position 1
	 * highlights the second row and returns its text.
	 */
	public String adapterSelection(int position){
		selectedPosition = position;
		adapter.setSelectedPosition(position);
		adapter.notifyDataSetChanged();
		return list.get(position);
	}
	public int getSelectdPosition(){
		return selectedPosition;
	}
	public void addSexData(){
		list.add("男");
		list.add("女");
		adapter = new PopupAdapter(list,context);
		poplist.setAdapter(adapter);
	}
	public void addPostitionData(){
		list.add("在职");
		list.add("休假");
		list.add("请假");
		list.add("已离职");
		adapter=new PopupAdapter(list,context);
		poplist.setAdapter(adapter);
	}
	public void addSheifData(){
		list.add("上架");
		list.add("下架");
		adapter=new PopupAdapter(list,context);
		poplist.setAdapter(adapter);
	}
	public void setListOnItemListener(
			AdapterView.OnItemClickListener listener) {
		poplist.setOnItemClickListener(listener);
	}

	public void setBtnListener(View.OnClickListener listener) {
		btn.setOnClickListener(listener);
	}

	/**
	 * The argument is only tested against zero: 0 hides the top layout and any other value shows
	 * it.
	 */
	public void isVisibility(int height) {
		if (height == 0) {
			layout1.setVisibility(View.GONE);
		} else {
			layout1.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A screen height of 1340 or more gives an offset of 85, 1000 to 1339 gives 60, and anything
	 * lower gives 45. For example, 1280 yields 60.
	 */
	public void showPopupWindow(View parent) {
		int vertical = 45;
    	if(height >= 1340) {
			vertical = 85;
	    }else if (height >= 1000) {
			vertical = 60;
		}
		// With NO_GRAVITY, showAtLocation treats x and y as offsets from the window's top-left
		// corner. The anchor's screen position plus 35dp and the offset therefore places the popup
		// just right of and below it.
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		if (!isShowing()) {
			showAtLocation(parent, Gravity.NO_GRAVITY,location[0] + DipPxUtils.dip2px(context, 35), location[1] + vertical);
		} else {
			dismiss();
		}
	}
}
