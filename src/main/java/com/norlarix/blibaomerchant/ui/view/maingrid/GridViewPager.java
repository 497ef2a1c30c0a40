/*
 * Lays one list of titles across ViewPager pages, each a GridView of up to pageSize cells, with a
 * row of dots marking the current page. init rebuilds the pages and dots from the data. It must
 * come after setPageSize and setCategoryType, because it reads both. setHeight reads the pages
 * that init built. The page-change listener keeps curIndex and the dots in step. The click handler
 * uses curIndex to turn a cell's in-page index into its index in the whole list.
 */
package com.norlarix.blibaomerchant.ui.view.maingrid;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import com.norlarix.blibaomerchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager of GridViews (the home and report menus), each page showing pageSize entries of one
 * list of titles, with a dot row marking the current page. Icons come from the ImageSetListener;
 * a tap reports the in-page index, the index in the whole list and the title.
 * setCategoryType(true) draws the cells in the report-category style.
 */
public class GridViewPager extends RelativeLayout {
    private static final int DEFAULT_COLUMNS = 4;

    private ViewPager mPager;
    private LinearLayout mLlDot;
    private LayoutInflater inflater;
    /**
     * One GridView per page. init rebuilds it, and it is the same list the ViewPagerAdapter pages
     * over.
     */
    private final List<GridView> mPagerList = new ArrayList<>();
    private List<String> mData = new ArrayList<>();
    /**
     * Cells per page; init, setHeight and the click handler all read it, so it is set before init.
     */
    private int pageSize = 8;
    /**
     * Index of the page now shown, moved by onPageSelected and reset to 0 by init.
     */
    private int curIndex = 0;
    private int pageCount;
    private boolean categoryType;
    private OnPageScrollListener mListener;
    private GridItemContract.GridItemClickListener gridItemClickListener;
    private GridItemContract.ImageSetListener imageSetListener;

    public interface OnPageScrollListener {
        void pageScroll(int i);
    }

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.homepage_main_content, this);
        mPager = (ViewPager) view.findViewById(R.id.viewpager);
        // Up to three pages on each side of the current one stay attached rather than being
        // destroyed and rebuilt.
        mPager.setOffscreenPageLimit(3);
        mLlDot = (LinearLayout) view.findViewById(R.id.homeape_main_dot_layout);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dots exist only when there is more than one page; with a single page mLlDot is
                // empty and getChildAt would return null.
                if (pageCount > 1) {
                    // curIndex still holds the previous page here, so its dot is reset before the
                    // new index is stored.
                    dot(curIndex).setImageResource(R.mipmap.homepage_dot_normal);
                    dot(position).setImageResource(R.mipmap.homepage_dot_selected);
                }
                curIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Forwards the pager's scroll state (idle, dragging or settling) unchanged.
                if (mListener != null) {
                    mListener.pageScroll(state);
                }
            }
        });
    }

    private ImageView dot(int index) {
        return (ImageView) mLlDot.getChildAt(index).findViewById(R.id.v_dot);
    }

    public void setCategoryType(boolean categoryType) {
        this.categoryType = categoryType;
    }

    public GridViewPager setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GridViewPager setGridItemClickListener(GridItemContract.GridItemClickListener listener) {
        this.gridItemClickListener = listener;
        return this;
    }

    public GridViewPager setImageSetListener(GridItemContract.ImageSetListener listener) {
        this.imageSetListener = listener;
        // Pages that already exist get the new listener here; pages made by a later init get it
        // through their constructors.
        for (GridView gridView : mPagerList) {
            ((GridViewAdapter) gridView.getAdapter()).setListener(listener);
        }
        return this;
    }

    public GridViewPager setOnPageScrollListener(OnPageScrollListener listener) {
        this.mListener = listener;
        return this;
    }

    /** Builds one grid page per pageSize titles and the page dots. */
    public GridViewPager init(List<String> data) {
        mData = data == null ? new ArrayList<String>() : data;
        // Rounds up: 10 titles with pageSize 8 give 2 pages of 8 and 2 cells. Null or empty data
        // gives 0 pages and a hidden dot row.
        pageCount = (int) Math.ceil(mData.size() * 1.0 / pageSize);
        curIndex = 0;
        mPagerList.clear();
        for (int i = 0; i < pageCount; i++) {
            GridView gridView = (GridView) inflater.inflate(R.layout.homepage_main_gridview, mPager, false);
            // Every adapter gets the whole list plus its page index and the page size, and picks
            // its own slice. categoryType chooses the cell style here only.
            gridView.setAdapter(categoryType
                    ? new BossReportCategoryAdapter(getContext(), mData, i, pageSize, imageSetListener)
                    : new GridViewAdapter(getContext(), mData, i, pageSize, imageSetListener));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                    if (gridItemClickListener != null) {
                        // With pageSize 8, the third cell (index 2) on the second page (curIndex
                        // 1) is title 10.
                        int realIndex = curIndex * pageSize + index;
                        gridItemClickListener.click(view, index, realIndex, mData.get(realIndex));
                    }
                }
            });
            mPagerList.add(gridView);
        }
        mPager.setAdapter(new ViewPagerAdapter<GridView>(mPagerList));
        mLlDot.removeAllViews();
        if (pageCount > 1) {
            for (int i = 0; i < pageCount; i++) {
                // Dots are added in page order, so dot(i) belongs to page i; the first one starts
                // selected to match curIndex 0.
                mLlDot.addView(inflater.inflate(R.layout.homepage_main_dot, null));
            }
            dot(0).setImageResource(R.mipmap.homepage_dot_selected);
            mLlDot.setVisibility(VISIBLE);
        } else {
            mLlDot.setVisibility(GONE);
        }
        return this;
    }

    /** Sizes the pager to the rows of its fullest page, so the grid shows without scrolling. */
    public GridViewPager setHeight() {
        // Before init, or with empty data, there is no page to measure and the height is left
        // alone.
        if (mPagerList.isEmpty()) {
            return this;
        }
        GridView first = mPagerList.get(0);
        ListAdapter adapter = first.getAdapter();
        // When the grid reports no positive column count, four columns are assumed.
        int columns = first.getNumColumns() > 0 ? first.getNumColumns() : DEFAULT_COLUMNS;
        int items = Math.min(mData.size(), pageSize);
        // Ceiling division on the fullest page: 6 titles in 4 columns give 2 rows, and 20 titles
        // with pageSize 8 give 2 rows.
        int rows = (items + columns - 1) / columns;
        // The first cell, measured with no limits, stands for the height of every cell.
        View cell = adapter.getView(0, null, first);
        cell.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Rows, plus the grid's top and bottom padding, plus one vertical spacing between each
        // pair of rows: 2 rows of 80 px with 10 px spacing and no padding give 170 px.
        int height = rows * cell.getMeasuredHeight() + first.getPaddingTop() + first.getPaddingBottom()
                + Math.max(0, rows - 1) * first.getVerticalSpacing();
        ViewGroup.LayoutParams lp = mPager.getLayoutParams();
        lp.height = height;
        mPager.setLayoutParams(lp);
        return this;
    }

}
