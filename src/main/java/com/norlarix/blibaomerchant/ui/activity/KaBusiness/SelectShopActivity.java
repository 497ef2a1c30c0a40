/*
 * Lets the user pick one child shop from an alphabetically indexed list and reports the choice to
 * the rest of the app through EventBus, then closes. initBeforeData reads the shop list and the
 * current shop name from the intent and copies the shops into mDatas for the adapter. When the
 * adapter finishes, the same list goes to the search fragment and the progress overlay is hidden.
 * A header row shows the current shop and a select-all action. A single pick is posted under the
 * tag "selectShop" and select-all under "allSelectShop". initEvents attaches listeners to the
 * adapter that initBeforeData creates, so initBeforeData must run first.
 */
package com.norlarix.blibaomerchant.ui.activity.KaBusiness;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.promeg.pinyinhelper.Pinyin;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.ShopAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.LoginConsortium;
import com.norlarix.blibaomerchant.ui.fragment.KaBusiness.SearchFragment;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.simple.eventbus.EventBus;

public class SelectShopActivity extends BaseActivity {

     //下标view
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    //搜索view
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.progress)
    FrameLayout mProgressBar;

    /**
     * List adapter. It is created in initBeforeData and given its click listeners in initEvents.
     */
    private ShopAdapter adapter;
    /**
     * Search results pane declared in the layout; it stays hidden while the query is blank.
     */
    private SearchFragment mSearchFragment;
    private BannerHeaderAdapter mBannerHeaderAdapter;

    /**
     * Shops received from the intent extra "childShop"; initBeforeData replaces this initial empty
     * list.
     */
    private List<LoginConsortium.DataBean.ListChildShopBean> shopNames = new ArrayList<>();
    /**
     * Name of the currently selected shop from the intent; null makes the header show "全部门店".
     */
    private String shopperName;
    /**
     * Copies of the received shops that feed both the indexed list and the search fragment.
     */
    private List<LoginConsortium.DataBean.ListChildShopBean> mDatas;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_select_shop);

    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // The intent must carry "childShop", because initDatas iterates over this list.
        shopNames = getIntent().getParcelableArrayListExtra("childShop");
        shopperName = getIntent().getStringExtra("shopperName");
        // Runs after setMainLayout has inflated the layout, since the fragment is looked up by its
        // layout id.
        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);

        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        // init pinyin
        Pinyin.init(Pinyin.newConfig());

        indexableLayout.setCompareMode(0);

        adapter = new ShopAdapter(this);
        indexableLayout.setAdapter(adapter);

        // Built before setDatas so that the same list can be given to the search fragment in the
        // callback below.
        mDatas = initDatas();

        // set datas
        adapter.setDatas(mDatas, new IndexableAdapter.IndexCallback<LoginConsortium.DataBean.ListChildShopBean>() {
            @Override
            public void onFinished(List<EntityWrapper<LoginConsortium.DataBean.ListChildShopBean>> datas) {
                // set Datas finished, 可以显示syncSearchView了， 在search fragment内有实现
                mSearchFragment.bindDatas(mDatas);
                // 取消ProgressBar
                mProgressBar.setVisibility(View.GONE);
            }
        });

        // set setOverlayStyle_Center
        indexableLayout.setOverlayStyle_Center();

        List<String> banner = new ArrayList<>();
        banner.add("");
        // 设置Header
        mBannerHeaderAdapter = new BannerHeaderAdapter("*", null, iniyCurrentDatas());
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);

        initSearch();
    }

    @Override
    protected void initEvents() {

        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<LoginConsortium.DataBean.ListChildShopBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, LoginConsortium.DataBean.ListChildShopBean entity) {
                // A negative original position is ignored, so nothing is posted and the screen
                // stays open.
                if (originalPosition >= 0) {

                    // Listeners subscribed to the tag "selectShop" receive the chosen entity
                    // before this screen closes.
                    EventBus.getDefault().post(entity, "selectShop");
                    SelectShopActivity.this.finish();
                }
            }
        });

        adapter.setOnItemTitleClickListener(new IndexableAdapter.OnItemTitleClickListener() {
            @Override
            public void onItemClick(View v, int currentPosition, String indexTitle) {
            }
        });
    }

    // init hot data
    private List<LoginConsortium.DataBean.ListChildShopBean> iniyHotCityDatas() {
        List<LoginConsortium.DataBean.ListChildShopBean> list = new ArrayList<>();
        return list;
    }

    // init current selection header data
    private List<LoginConsortium.DataBean.ListChildShopBean> iniyCurrentDatas() {
        // Returns a one-element list for the header. A shop name from the intent, for example one
        // named A, gives a header reading "当前选择门店:A".
        List<LoginConsortium.DataBean.ListChildShopBean> list = new ArrayList<>();
        LoginConsortium.DataBean.ListChildShopBean entity = new LoginConsortium.DataBean.ListChildShopBean();
        entity.setShopperName(shopperName == null ? "全部门店" : shopperName);
        list.add(entity);
        return list;
    }

    /**
     * Makes a new bean for each received shop, copying only its name and id. An empty input gives
     * an empty list.
     */
    private List<LoginConsortium.DataBean.ListChildShopBean> initDatas() {
        List<LoginConsortium.DataBean.ListChildShopBean> list = new ArrayList<>();
        LoginConsortium.DataBean.ListChildShopBean entity;
        for (int i = 0; i < shopNames.size(); i++) {

            entity = new LoginConsortium.DataBean.ListChildShopBean();
            entity.setShopperName(shopNames.get(i).getShopperName());
            entity.setShopperId(shopNames.get(i).getShopperId());
            list.add(entity);
        }
        return list;
    }

    /**
     * setup Header
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter<LoginConsortium.DataBean.ListChildShopBean> {
        /**
         * View type that getItemViewType reports for header rows.
         */
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String index, String title, List<LoginConsortium.DataBean.ListChildShopBean> datas) {
            super(index, title, datas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(SelectShopActivity.this).inflate(R.layout.layout_head_item_one, parent, false);
            return new BannerHeaderViewHolder(view);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final LoginConsortium.DataBean.ListChildShopBean entity) {
            BannerHeaderViewHolder bannerHeaderViewHolder = (BannerHeaderViewHolder) holder;
            bannerHeaderViewHolder.img.setText("当前选择门店:" + entity.getShopperName());
            bannerHeaderViewHolder.selectAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    entity.setShopperId(SpUtil.getInt("id"));
                    entity.setShopperName(SpUtil.getString("name"));

                    EventBus.getDefault().post(entity, "allSelectShop");
                    SelectShopActivity.this.finish();
                }
            });
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        /**
         * Caches the three header text views looked up by id, so binding does no further lookups.
         */
        private class BannerHeaderViewHolder extends RecyclerView.ViewHolder {

            TextView img;      //通知语
            TextView subtitleText;      //通知语
            TextView selectAllText;

            public BannerHeaderViewHolder(View itemView) {
                super(itemView);
                img = (TextView) itemView.findViewById(R.id.tv_title);
                subtitleText = (TextView) itemView.findViewById(R.id.tv_titles);
                selectAllText = (TextView) itemView.findViewById(R.id.tv_titless);

            }
        }
    }

    /**
     * Shows the search pane only while the query has visible text, and forwards every query change
     * to it.
     */
    private void initSearch() {
        //初始化隐藏searchview的fragment
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();

        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A query of "  " trims to length 0 and hides the pane, while "a" shows it. The
                // checks against isHidden avoid committing a transaction that would change
                // nothing.
                if (newText.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                    }
                }
                // The fragment receives the text even when it is blank, so it can clear its
                // results.
                mSearchFragment.bindQueryText(newText);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
    }

    @OnClick({R.id.ll_close_shop})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_close_shop://返回
                finish();
                break;
        }
    }

    //返回事件的监听
    @Override
    public void onBackPressed() {
        // While search results are visible, Back clears the query and hides the pane instead of
        // leaving the screen.
        if (!mSearchFragment.isHidden()) {
            searchview.setQuery(null, false);
            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        } else {
            super.onBackPressed();
        }
    }

}
