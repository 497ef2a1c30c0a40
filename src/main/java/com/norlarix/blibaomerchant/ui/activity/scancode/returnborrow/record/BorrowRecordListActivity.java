/*
 * Shows borrow records in three tabbed fragments (borrowing, finished, overdue and unreturned) and
 * keeps three count badges current through EventBus. The activity registers with the bus when its
 * events are set up and unregisters in onDestroy. In between, IntegerEvents tagged "orderNums"
 * update the badge picked by their type, and the title's right button posts the current page index
 * under "capture_table_refresh". Page and session time go to Umeng analytics in onResume and
 * onPause.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PagerAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.event.IntegerEvent;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record.fragment.BorrowHaveinHandFragment;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record.fragment.BorrowNoReturnFragment;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record.fragment.BorrowReturnFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BorrowRecordListActivity extends BaseActivity {
    /**
     * These fields are package-private because BorrowRecordListActivity_ViewBinding, in the same
     * package, assigns them directly.
     */
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    //未确认
    @BindView(R.id.tv_unconfirm)
    TextView tv_unconfirm;
    //处理中
    @BindView(R.id.tv_processing)
    TextView tv_processing;
    //已完成
    @BindView(R.id.tv_complete)
    TextView tv_complete;

    private PagerAdapter adapter;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.scancode_borrow_recordlist_layout);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_tv.setText("信用记录");
    }


    @Override
    protected void initEvents() {
        // Paired with unregister in onDestroy; without that, the bus would keep delivering
        // orderNums events to a destroyed activity.
        EventBus.getDefault().register(this);

        adapter = new PagerAdapter(getSupportFragmentManager(),BorrowRecordListActivity.this);
        // The order here fixes each page's index: 0 borrowing, 1 finished, 2 overdue. The refresh
        // click posts this index, so reordering changes what listeners receive.
        adapter.addFragment(new BorrowHaveinHandFragment(),"借用中");
        adapter.addFragment(new BorrowReturnFragment(),"已完结");
        adapter.addFragment(new BorrowNoReturnFragment(),"逾期未还");


        // A limit of 3 covers every other page from any position, so all three fragments are
        // created when the adapter is set and then stay alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);

        // Runs after setAdapter so the tabs are built from pages the pager already has.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Subscriber(tag = "orderNums")
    public void updateOrderNumbers(IntegerEvent integerEvent){

        // type picks the badge: 0 is tv_unconfirm, 1 is tv_processing, 2 is tv_complete, and any
        // other type is ignored. A count above zero shows the badge; zero or less hides it with
        // INVISIBLE, which keeps its space. The text is set either way, so type 1 with result 4
        // shows "4" on tv_processing.
        if(integerEvent.getType()==0){
            if(integerEvent.getResult()>0){
                this.tv_unconfirm.setVisibility(View.VISIBLE);
            }else{
                this.tv_unconfirm.setVisibility(View.INVISIBLE);
            }
            this.tv_unconfirm.setText(String.valueOf(integerEvent.getResult()));
        }else if(integerEvent.getType()==1){
            if(integerEvent.getResult()>0){
                this.tv_processing.setVisibility(View.VISIBLE);

            }else{
                this.tv_processing.setVisibility(View.INVISIBLE);
            }

            this.tv_processing.setText(String.valueOf(integerEvent.getResult()));
        }else if(integerEvent.getType()==2){
            if(integerEvent.getResult()>0){
                this.tv_complete.setVisibility(View.VISIBLE);
            }else{
                this.tv_complete.setVisibility(View.INVISIBLE);
            }

            this.tv_complete.setText(String.valueOf(integerEvent.getResult()));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no orderNums event reaches the activity while it
        // is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.line_back,R.id.title_right_ll})
    public void click(View v) {
        switch (v.getId()){
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.title_right_ll:
                // Posts the current page index (0, 1 or 2) with the capture_table_refresh tag.
                EventBus.getDefault().post(viewPager.getCurrentItem(),"capture_table_refresh");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd mark time spent on this page, and onResume and onPause track
        // session time, so each pair must stay in these matching lifecycle methods.
        MobclickAgent.onPageStart("BorrowRecordListActivity");
        MobclickAgent.onResume(this);//统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BorrowRecordListActivity");
        MobclickAgent.onPause(this);
    }

}
