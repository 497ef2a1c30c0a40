/*
 * Shows a merchant's goods in a list filtered by a status chosen from a picker, and opens other
 * screens for a tapped item or the add button. The presenter drives it. It passes its own goods
 * list to setDatas, then changes that list in place and calls updateView, and it switches the
 * loading, dialog and authorization-failure states. The chosen status index is kept in position
 * and reused for paging, reload and the "dataRefresh" event, so later queries keep the same
 * filter. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.AboutGoodsAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsItemInfo;
import com.norlarix.blibaomerchant.entity.ShopCategoryInfo;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.goodsmanageitemdetail.GoodsItemActivity;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.goodsmanageitemdetailother.GoodsManageDetailActivity;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

//商品管理页面
public class AboutGoodsManageActivity extends MVPActivity<AboutGoodsManagePresenterImpl> implements AboutGoodsManageContract.AboutGoodsManageView, LoadingView.OnOperateListener {

    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.lv_goods)
    ListView lv_goods;
    @BindView(R.id.tv_status)
    TextView tv_status;//已选中的状态
    @BindView(R.id.tv_msg)
    TextView tv_msg;//授权页面的提示信息
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;//添加商品按钮
    @BindView(R.id.rl_sorry)
    RelativeLayout rl_sorry;//授权时显示的页面
    private List<GoodsItemInfo.DatasBean> list;//商品列表
    private AboutGoodsAdapter adapter;//商品适配器
    private OptionsPickerView view;//商品状态选择弹窗
    /**
     * Index into the picker items. The same number is sent as the status code, so 0 (the first
     * entry) asks for all statuses.
     */
    private int position;//已选中商品状态的位置
    /**
     * Set by onScroll to true only when the list has more rows than are visible, so load-more
     * never fires while every row already fits on screen.
     */
    private boolean isScrollAble;//列表是否可滚动
    /**
     * Stays null until the presenter calls backId after a successful authorization.
     */
    private String koubeiId;//授权的口碑id
    /**
     * Stays null until the category query succeeds, and both screens started from here receive
     * whatever value it holds at that moment.
     */
    private List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean> categoryLists = null;//商户可用的目录类目
    @Override
    protected AboutGoodsManagePresenterImpl createPresenter() {
        return new AboutGoodsManagePresenterImpl(this);
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_about_goods_manage);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        loadingView.setOnOperateListener(this);
        // The order of these entries is significant, because the selected index is passed straight
        // to the presenter as the item status.
        final ArrayList<String> items = new ArrayList<>();
        items.add("全部状态");//默认全部
        items.add("已上架");
        items.add("已下架");
        items.add("已冻结");
        items.add("未生效");
        items.add("已失效");
        view = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int item1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                tv_status.setText(items.get(item1));
                // Saved before the query so that later load-more, reload and refresh requests use
                // the same filter.
                position = item1;
                // getGoodsInfo resets paging to page 1, so a new pick replaces the list instead of
                // appending to it.
                presenter.getGoodsInfo(SpUtil.getInt("shopperId"),item1);
            }


        }).setTitleText("选择商品状态")//标题文字
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(17)
                .setLineSpacingMultiplier(2f)
                .setTitleSize(17)
                .build();

        view.setPicker(items);
        lv_goods.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Example: 10 rows with 6 on screen. When a scroll stops with last visible
                // position 9, which equals count - 1, the dialog is shown and the next page is
                // requested. The presenter hides the dialog again if there is no further page.
                if (scrollState ==  AbsListView.OnScrollListener.SCROLL_STATE_IDLE){//判断滚动到底部
                    if (isScrollAble){
                        if(lv_goods.getLastVisiblePosition() == (lv_goods.getCount() - 1)) {
                            showDialog();
                            presenter.onLoad(SpUtil.getInt("shopperId"),position);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Compares rows on screen with total rows on every scroll callback, so the flag
                // follows the list as pages are appended.
                if (visibleItemCount < totalItemCount){
                    isScrollAble = true;
                }else {
                    isScrollAble = false;
                }

            }
        });

        lv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(AboutGoodsManageActivity.this,GoodsManageDetailActivity.class);
                // i indexes the same list the adapter shows, so the extras describe the tapped
                // row.
                intent.putExtra("id",list.get(i).getId());
                intent.putExtra("item_id",list.get(i).getItem_id());//商品编号
                intent.putExtra("type",list.get(i).getItem_status());//商品状态
                intent.putExtra("categoryLists", (Serializable) categoryLists);//商户可用目录类目
                startActivity(intent);
            }
        });
    }

    @Override
    public void updateView() {
        // adapter is null until setDatas runs, so an update before that does nothing.
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.line_back,R.id.ll_select_status,R.id.title_right_ll})
    public void click(View view){
        switch (view.getId()){
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.ll_select_status://选择状态
                // The parameter named view hides the field, so this.view is needed to reach the
                // status picker.
                this.view.show();
                break;
            case R.id.title_right_ll:
                Intent intent = new Intent(AboutGoodsManageActivity.this,GoodsItemActivity.class);
                intent.putExtra("koubeiId", koubeiId);
                intent.putExtra("categoryLists", (Serializable) categoryLists);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setDatas(List<GoodsItemInfo.DatasBean> list) {
        // The adapter keeps this list reference, so changes the presenter makes to it appear after
        // updateView.
        this.list = list;
        adapter = new AboutGoodsAdapter(this,list,R.layout.item_about_goods_info);
        lv_goods.setAdapter(adapter);
    }

    @Override
    public void showLoading(int i) {
        loadingView.showLoading(i);
    }

    @Override
    public void showLayout(int i) {
        // 1 means the store does not exist and sets a specific message. Any other value shows the
        // same layout but leaves tv_msg unchanged. Both paths hide the add button.
        if (i == 1){
            tv_msg.setText("店铺不存在，请绑定口碑店铺或联系服务商");
            rl_sorry.setVisibility(View.VISIBLE);
            title_right_ll.setVisibility(View.INVISIBLE);
        }else {
            rl_sorry.setVisibility(View.VISIBLE);
            title_right_ll.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void backId(String koubeiId) {
        this.koubeiId = koubeiId;
    }

    @Override
    public void sendShopCategory(List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean> categoryLists) {
        this.categoryLists = categoryLists;
    }

    @Override
    public void showDialog() {
        // The null check lets load-more run before the inherited dialog exists, and isShowing
        // prevents a second show.
        if (dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void hideLay() {
        // Used when the authorization request itself fails. It shows loading state 3, the same
        // state the presenter uses for failed goods loads.
        title_right_ll.setVisibility(View.INVISIBLE);
        loadingView.showLoading(3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "dataRefresh")
    public void refreshPage(boolean isChange){
        // Ignores isChange and reruns page 1 with the current status filter.
        presenter.getGoodsInfo(SpUtil.getInt("shopperId"),position);
    }

    @Override
    public void reload() {
        // The LoadingView retry goes back through the authorization check instead of querying
        // goods directly.
        presenter.reLoad(SpUtil.getInt("shopperId"),position);
    }
}
