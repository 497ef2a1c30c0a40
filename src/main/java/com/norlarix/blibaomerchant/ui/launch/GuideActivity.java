/*
 * Shows a full-screen, four-page swipe guide with a row of indicator dots, and the last page holds
 * a button that leads to login. initView fills viewList, which the adapter reads for both page
 * count and page views, and sizes the dots from that same list. The page-change listener keeps the
 * highlighted dot in step with the pager. The back key needs two presses within two seconds to
 * leave.
 */
package com.norlarix.blibaomerchant.ui.launch;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.app.SuperApplication;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends MVPActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Page order in this list is the swipe order. Both the adapter and the dot array index into
     * it, so a page added here needs a matching dot child in the ll layout.
     */
    private List<View> viewList = new ArrayList<View>();
    private int currentIndex;
    private ImageView[] dots;

    @Override
    protected void setMainLayout() {
        // Must come before setContentView, since Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
    }

    @Override
    protected void initView() {

        View view1 = View.inflate(this, R.layout.guide_one, null);
        View view2 = View.inflate(this, R.layout.guide_two, null);
        View view3 = View.inflate(this, R.layout.guide_three, null);
        View view4 = View.inflate(this, R.layout.guide_four, null);

        viewList.add(view1);
        viewList.add(view2);
        viewList.add(view3);
        viewList.add(view4);
        viewPager.setAdapter(pagerAdapter);
        initDots();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            // The start button lives inside the last page, so it can be found through the activity
            // only after addView has attached that page. The pager may instantiate this page
            // before it is shown.
            if (position == viewList.size() - 1) {
                findViewById(R.id.tv_start_login).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the flag, then passes along whatever dataBean extra this
                        // activity received so the login screen gets it unchanged, and fades
                        // across before finishing.
                        SpUtil.putBoolean("isFirstRun", true);
                        Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                        intent.putExtra("dataBean", getIntent().getSerializableExtra("dataBean"));
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(GuideActivity.this, android.R.anim.fade_in, android.R.anim.fade_out);
                        ActivityCompat.startActivity(GuideActivity.this, intent, optionsCompat.toBundle());
                        ActivityCompat.finishAfterTransition(GuideActivity.this);
                    }
                });
            }
            return viewList.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    };

    private void initDots() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        // Assumes the ll layout holds at least as many ImageView children as there are pages,
        // since a missing or non-image child fails here.
        dots = new ImageView[viewList.size()];
        // 循环取得小点图片
        for (int i = 0; i < viewList.size(); i++) {
            dots[i] = (ImageView) ll.getChildAt(i);
            dots[i].setEnabled(true);// 都设为未选中状态
        }
        currentIndex = 0;
        dots[currentIndex].setEnabled(false);// 设置为选中状态
    }

    /**
     * Example: moving from page 0 to page 2 disables dots[2] (selected), enables dots[0] and sets
     * currentIndex to 2. An out-of-range or unchanged position leaves everything as is.
     */
    private void setCurrentDot(int position) {
        if (position < 0 || position > viewList.size() - 1
                || currentIndex == position) {
            return;
        }
        dots[position].setEnabled(false);
        dots[currentIndex].setEnabled(true);

        currentIndex = position;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always shows it.
     */
    private long exitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Example: a press at 10,000 ms shows the hint and stores 10,000. A press at 11,500 ms
            // is only 1,500 ms later, so the app exits. Returning true consumes the key so the
            // default back handling does not run.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showShort("再按一次退出~");
                exitTime = System.currentTimeMillis();
            } else {
                SuperApplication.appExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
