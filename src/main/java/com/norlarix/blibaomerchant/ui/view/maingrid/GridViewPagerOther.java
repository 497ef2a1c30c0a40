/*
 * Pages a list of strings across a ViewPager whose pages are GridViews, each backed by a
 * GridViewAdapterOther showing one pageSize-sized slice, with a row of page indicator dots.
 * Configuration setters return this for chaining; pageSize and listeners should be set before init
 * builds the pages, though setImageSetListener also updates pages already built. curIndex is the
 * shared state: page-change listeners keep it at the selected page, the dot listener reads it to
 * find the dot to deselect, and the click handlers use it to turn a page-local position into an
 * index in the whole list.
 */
package com.norlarix.blibaomerchant.ui.view.maingrid;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.utils.DipPxUtils;

import java.util.ArrayList;
import java.util.List;

public class GridViewPagerOther extends RelativeLayout {

    //viewpager,用来放gridview
    private ViewPager mPager;
    //存放的是viewpager里面的gridview
    private List<GridView> mPagerList;
    //用来显示小圆点的
    private LinearLayout mLlDot;

    //每页的数量
    private int pageSize = 8;
    private Context mContext;
    private LayoutInflater inflater;

    //绑定的数据
    private List<String> mData;

    //记录当前页
    private int curIndex = 0;
    //总页数
    private int pageCount;

    /**
     * Set once a caller supplies its own indicator, so init stops installing the default dots.
     */
    private boolean hasCustomOval = false;
    private OnPageScrollListener mListener;
    private int normalWidth = 0;
    private int normalHeight = 0;

    public GridViewPagerOther(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public GridViewPagerOther(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public GridViewPagerOther(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    private void initView(Context context){
        normalHeight = DipPxUtils.dip2px(context, 60);
        normalWidth = DipPxUtils.dip2px(context, 60);
        inflater = LayoutInflater.from(mContext);
        // Inflated directly into this layout; the pager and dot container come from that layout.
        View view = inflater.inflate(R.layout.homepage_main_content, this);
        mPager = (ViewPager) view.findViewById(R.id.viewpager);
        // Keeps up to three pages on each side of the current one alive, so their grids are not
        // rebuilt while swiping.
        mPager.setOffscreenPageLimit(3);
        mLlDot = (LinearLayout) view.findViewById(R.id.homeape_main_dot_layout);
    }
    public int getNormalWidth() {
        return normalWidth;
    }

    public int getNormalHeight() {
        return normalHeight;
    }

    //初始化
    public GridViewPagerOther init(List<String> data){
        mData = data;
        // Rounded up so a partial last page exists; 19 items with pageSize 8 gives ceil(2.375) = 3
        // pages, and an empty list gives 0.
        pageCount = (int) Math.ceil(mData.size() * 1.0 / pageSize);
        mPagerList = new ArrayList<GridView>();
        Log.e("GridPager", "init: "+pageCount );
        for(int i=0; i<pageCount; i++){
            // 每个页面都是inflate出一个新实例
            final GridView gridView = (GridView) inflater.inflate(R.layout.homepage_main_gridview_other, mPager, false);
            // Each page gets its own adapter over the same list, with its page number i and the
            // image listener set at this moment.
            gridView.setAdapter(new GridViewAdapterOther(mContext, mData,  i, pageSize, imageSetListener));
            mPagerList.add(gridView);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                    if (gridItemClickListener == null) {
                        return;
                    }
                    // Uses curIndex, the tracked selected page, not the loop's i; on page 1 with
                    // pageSize 8, tapping cell 2 yields realIndex 10.
                    int realIndex = curIndex * pageSize + index;
                    gridItemClickListener.click(view, index, realIndex, mData.get(realIndex));
                }
            });
            gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int index, long l) {
                    // Returning false when no listener is set lets the long press fall through to
                    // normal handling.
                    if (gridItemLongClickListener == null) return false;
                    int realIndex = curIndex * pageSize + index;
                    gridItemLongClickListener.click(index, realIndex, mData.get(realIndex));
                    return true;
                }
            });
        }
        // The new pager adapter starts at page 0, so the tracked page is reset to match.
        curIndex = 0;
        mPager.setAdapter(new ViewPagerAdapter<GridView>(mPagerList));
        // Dots appear only when there is more than one page; a custom indicator is left as it is.
        if (pageCount > 1) {
            mLlDot.setVisibility(View.VISIBLE);
            if (!hasCustomOval) {
                setOvalLayout();
            }
        } else {
            mLlDot.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置自定义小圆点
     * @param ovalLayout
     * @param listener
     */
    public void setOvalLayout(View ovalLayout, ViewPager.OnPageChangeListener listener) {
        // Besides installing the caller's view and listener, it adds a listener that keeps
        // curIndex in step, which the click handlers depend on.
        hasCustomOval = true;
        mLlDot.removeAllViews();
        mLlDot.addView(ovalLayout);
        mPager.addOnPageChangeListener(listener);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                curIndex = position;
            }
        });
    }

    /**
     * 设置默认小圆点
     */
    private void setOvalLayout() {
        // One dot per page, so the child index of a dot equals its page number.
        mLlDot.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            mLlDot.addView(inflater.inflate(R.layout.homepage_main_dot, null));
        }
        // 设置第一个dot 被选中
        ((ImageView) mLlDot.getChildAt(0).findViewById(R.id.v_dot)).setImageResource(R.mipmap.homepage_dot_selected);
        // Drops the listener from an earlier init before adding a new one, so repeated init calls
        // do not stack dot listeners.
        mPager.removeOnPageChangeListener(mDotListener);
        mPager.addOnPageChangeListener(mDotListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // 取消圆点选中
                ((ImageView) mLlDot.getChildAt(curIndex).findViewById(R.id.v_dot)).setImageResource(R.mipmap.homepage_dot_normal);
                // 圆点选中
                ((ImageView) mLlDot.getChildAt(position).findViewById(R.id.v_dot)).setImageResource(R.mipmap.homepage_dot_selected);
                curIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Scroll state changes are forwarded to the optional OnPageScrollListener, which
                // is reached only through the default dot listener.
                if (mListener != null) {
                    mListener.pageScroll(i);
                }
            }
        });
    }

    private ViewPager.OnPageChangeListener mDotListener;

    public interface OnPageScrollListener {
        void pageScroll(int i);
    }

    public void setOnPageScrollListener(OnPageScrollListener listener) {
        mListener = listener;
    }


    //gridview的item点击
    private GridItemContract.GridItemClickListener gridItemClickListener;
    private GridItemContract.GridItemLongClickListener gridItemLongClickListener;
    private GridItemContract.ImageSetListenerOther imageSetListener;

    public GridViewPagerOther setGridItemClickListener(GridItemContract.GridItemClickListener gridItemClickListener) {
        this.gridItemClickListener = gridItemClickListener;
        return this;
    }

    //gridview的item长按
    public GridViewPagerOther setGridItemLongClickListener(GridItemContract.GridItemLongClickListener gridItemLongClickListener) {
        this.gridItemLongClickListener = gridItemLongClickListener;
        return this;
    }

    //设置gridview的item显示的图片
    public GridViewPagerOther setImageSetListener(GridItemContract.ImageSetListenerOther imageSetListener) {
        // Pages built by a later init pick this up through their constructor; pages built earlier
        // are updated in the loop below.
        this.imageSetListener = imageSetListener;
        if (mPagerList != null) {
            for (GridView gridView : mPagerList) {
                ((GridViewAdapterOther)gridView.getAdapter()).setListener(imageSetListener);
            }
        }
        return this;
    }


    public List<GridView> getmPagerList() {
        return mPagerList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Takes effect only on the next init; pages already built keep the old size.
     */
    public GridViewPagerOther setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getCurIndex() {
        return curIndex;
    }
}
