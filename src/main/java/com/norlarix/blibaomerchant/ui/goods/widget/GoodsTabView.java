/*
 * Shows a row of sub-category tabs that toggles between one horizontal line and an expanded,
 * wrapping layout under a mask. The tag on subImg, "open" or "close", holds that state: expanded()
 * and collapsed() set it, and the item click, bindData and the header click read it to choose
 * which to call. Each state change is followed by startAnimation, which rotates the arrow.
 * Selection lives in the adapter and is reported to the TabClickListener when one is set.
 */
package com.norlarix.blibaomerchant.ui.goods.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.adapter.GoodsTabAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;

import java.util.List;

public class GoodsTabView extends LinearLayout {


    @BindView(R.id.sub_img)
    ImageView subImg;
    @BindView(R.id.sub_cls_recycler)
    HorizontalRecycler recyclerView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.mask_view)
    View maskView;
    /**
     * Kept as fields so collapsed() and expanded() swap the same two managers instead of building
     * new ones on each toggle.
     */
    LinearLayoutManager layoutManager;
    FlowLayoutManager flowLayoutManager;
    GoodsTabAdapter tabAdapter;

    TabClickListener tabClickListener;


    public GoodsTabView(Context context) {
        this(context, null);
    }

    public GoodsTabView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.layout);
    }

    public GoodsTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view first, so ButterKnife.bind(this) can find the child ids on the
        // next line.
        LayoutInflater.from(getContext()).inflate(R.layout.view_goods_tab_layout, this, true);
        ButterKnife.bind(this);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        flowLayoutManager = new FlowLayoutManager();

        tabAdapter = new GoodsTabAdapter(getContext(), null);
        recyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tabAdapter.setSelectItem(position);

                // Picking a tab while the layout is open closes it again.
                if (subImg.getTag().equals("open")) {
                    collapsed();
                    startAnimation();
                }

                if (tabClickListener != null) {
                    tabClickListener.onTabItemClick(tabAdapter.getAllData().get(position), position);
                }

                // Scrolls last, after collapsed() has restored the horizontal manager, so the
                // chosen tab is brought into view in the one-line row.
                recyclerView.smoothScrollToPosition(position);
            }
        });
    }

    public void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }


    /**
     * Replaces the tabs and the selection, and closes the layout if it was open; the listener is
     * not notified here.
     */
    public void bindData(List<GoodsCategoryBean.SubCategoryListBean> list, int selectPosition) {
        tabAdapter.setmObjects(list);
        tabAdapter.setSelectItem(selectPosition);
        if (subImg.getTag().equals("open")) {
            collapsed();
            startAnimation();
        }
    }


    /**
     * The header toggles between the two states, while the mask only closes; startAnimation runs
     * after either branch, so the arrow rotates on every click.
     */
    @OnClick({R.id.exp_layout, R.id.mask_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exp_layout:
                if (subImg.getTag().equals("close")) {
                    expanded();
                } else {
                    collapsed();
                }
                break;
            case R.id.mask_view:
                collapsed();
                break;
        }
        startAnimation();
    }


    /**
     * Restores the single horizontal line and hides the mask and title; the right padding of 35 dp
     * (70 px at density 2.0) is set to 0 again by expanded().
     */
    public void collapsed() {
        titleTv.setVisibility(GONE);
        subImg.setTag("close");
        subImg.setImageResource(R.mipmap.sub_cls_up);
        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
        maskView.setVisibility(GONE);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPadding(0, DensityUtil.dp2px(4), DensityUtil.dp2px(35), DensityUtil.dp2px(12));
    }

    /**
     * Switches to the flow manager so the tabs wrap onto several lines, and fades in the title and
     * mask.
     */
    public void expanded() {
        titleTv.setVisibility(VISIBLE);
        subImg.setTag("open");
        subImg.setImageResource(R.mipmap.sub_cls_drow);
        maskView.setVisibility(VISIBLE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
        titleTv.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));

        recyclerView.setLayoutManager(flowLayoutManager);
        recyclerView.setPadding(0, DensityUtil.dp2px(4), 0, DensityUtil.dp2px(12));
    }


    private void startAnimation() {
        //定义动画
        Animation mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        //使ImageView停在动画结束时的状态
        mAnimation.setFillAfter(true);

        subImg.startAnimation(mAnimation);
    }
}
