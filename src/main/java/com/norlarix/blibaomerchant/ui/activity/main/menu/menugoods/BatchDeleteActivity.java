/*
 * Shows the goods of one menu group under sticky category headers and lets the user tick goods one
 * at a time, by whole category or all at once, then delete the ticked goods after a confirm
 * dialog. Loading is a chain: initView asks the presenter for categories, findCategoryListCallBack
 * stores them and requests goods, and callbackOfFindGoods reorders the goods by category before
 * giving goodsList to the adapter. The item click handler, the header click listener and the
 * select-all button all edit the check and clsCheck flags on the shared GoodsMenuBean objects in
 * goodsList. Each then redraws the affected headers and resets the select-all label so the three
 * stay consistent. Searching, leaving search and a successful delete each reload goods through the
 * presenter.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsMenuBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.BatchContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.BatchPresenter;
import com.norlarix.blibaomerchant.ui.goods.widget.SearchSelectorView;
import com.norlarix.blibaomerchant.ui.view.EmptyHintView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.decoration.PowerfulStickyDecoration;
import com.norlarix.blibaomerchant.ui.view.decoration.listener.OnGroupClickListener;
import com.norlarix.blibaomerchant.ui.view.decoration.listener.PowerGroupListener;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.utils.AnimationTool;
import com.norlarix.blibaomerchant.utils.KeyboardTool;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.norlarix.blibaomerchant.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 批量删除商品
 */
public class BatchDeleteActivity extends MVPActivity<BatchPresenter> implements BatchContract.View, SearchSelectorView.ClickListener, LoadingView.OnOperateListener {
    /**
     * Select-all toggle. Its text is read back in onViewClicked to choose the direction, so every
     * label set on it must be exactly "全选" or "取消全选".
     */
    @BindView(R.id.left_tv)
    TextView selectTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.batch_goods_title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.batch_goods_search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.mask_view)
    View maskView;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.search_ed)
    EditText searchEt;
    @BindView(R.id.empty_view)
    EmptyHintView emptyView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.del_layout)
    LinearLayout delLayout;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Set by findCategoryListCallBack and null until then; callbackOfFindGoods and reload both
     * branch on that.
     */
    List<GoodsCategoryBean> categoryList;

    SearchSelectorView selectorView;
    /**
     * Created on the first tap of goodsNameTv and reused after that.
     */
    private PopupWindow searchWindow;
    private PowerfulStickyDecoration decoration;
    /**
     * The adapter and the decoration callbacks both read this one instance. It is cleared and
     * refilled in place and never replaced, so both always see the current rows.
     */
    private List<GoodsMenuBean> goodsList = new ArrayList<>(); //商品列表
    BatchMenuGoodsAdapter adapter;
    /**
     * Read from the "groupId" intent extra, defaulting to 0, and passed to every presenter
     * request.
     */
    private int groupId; //组Id

    private OptionsPickerView categoryPicker; //商品分类选择器

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_batch_manager_gooddel);
    }

    @Override
    protected void initView() {
        // The category request below starts the load chain; goods are requested only after
        // findCategoryListCallBack runs.
        groupId = getIntent().getIntExtra("groupId", 0);

        //去找分类
        presenter.findMenuCategoryList(groupId);

        loadingView.setOnOperateListener(this);
        loadingView.showLoading(1);

        // Content view of the category popup; this activity receives its choice through
        // onClick(String).
        selectorView = new SearchSelectorView(this, this);

        //初始化装饰
        initDecoration();

        adapter = new BatchMenuGoodsAdapter(this, goodsList);
        //Item单击方法
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                GoodsMenuBean bean = goodsList.get(position);
                boolean select = bean.isCheck();


                // The tapped item is flipped before any counting, so the counts below already
                // include its new state.
                bean.setCheck(!select);
                // Passing the bean as payload lets the adapter rebind just this row.
                adapter.notifyItemChanged(position, bean);
                String txt = "全选";
                //全选按钮旁边的选择文字
                if (select) {
                    //改变的是已经选中的 变成未选中的
                    for (int i = 0; i < goodsList.size(); i++) {
                        String category_name = goodsList.get(i).getCategory_name();
                        // When an item is unticked, its category can no longer be fully ticked, so
                        // clsCheck is cleared on every row of that category. Only the category's
                        // first row redraws its header; that row is found where i is 0 or the row
                        // above has a different category name.
                        if (compare(bean, goodsList.get(i))) {
                            goodsList.get(i).setClsCheck(false);
                            //头部的全选
                            if (i > 0 && !goodsList.get(i - 1).getCategory_name().equals(category_name) || i == 0) {
                                decoration.notifyRedraw(recyclerView, decoration.getGroupView(i), i);
                            }
                        }

                    }
                    // At least one item is now unticked, so the button must offer select-all
                    // again.
                    selectTv.setText("全选");
                } else {
                    //改变的是未选中的 变成选中的
                    int count = 0, allCount = 0, allDataCount = 0;
                    // allCount and allDataCount count ticked and total rows in the tapped
                    // category; count tallies ticked rows across the whole list. Example: A holds
                    // rows 0-2 and B holds row 3. With rows 0 and 1 ticked, ticking row 2 gives
                    // allCount 3 and allDataCount 3, so A's header becomes ticked. count is 3 of
                    // 4, so the label stays "全选".
                    for (GoodsMenuBean g : goodsList) {
                        if (compare(g, bean)) {
                            if (g.isCheck()) {
                                allCount++;
                            }
                            allDataCount++;
                        }
                        if (g.isCheck()) {
                            count++;
                        }
                    }
                    /* 有一个没选中，那么组头的选择就是false */
                    for (int i = 0; i < goodsList.size(); i++) {
                        String category_name = goodsList.get(i).getCategory_name();
                        if (compare(bean, goodsList.get(i))) {
                            goodsList.get(i).setClsCheck(allDataCount == allCount);
                            if (i > 0 && !goodsList.get(i - 1).getCategory_name().equals(category_name) || i == 0) {
                                decoration.notifyRedraw(recyclerView, decoration.getGroupView(i), i);
                            }
                        }
                    }
                    // The label becomes "取消全选" only when every row in the list is ticked.
                    selectTv.setText(count == goodsList.size() ? "取消全选" : txt);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible exactly while the field holds text.
                if (s.toString().length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also hides the icon through the watcher above.
                searchEt.setText("");
            }
        });

        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // An empty query only shows a toast and sends no request. The search action is
                    // consumed in both cases.
                    if (!TextUtils.isEmpty(searchEt.getText().toString())) {
                        presenter.findGoodsListByGoodsGroupId(groupId, searchEt.getText()
                                .toString());
                        loadingView.showLoading(1);
                        KeyboardTool.hideSoftInput(BatchDeleteActivity.this, searchEt);
                    } else {
                        ToastUtil.showShort("请输入物品名称");
                    }
                    return true;
                }
                // Other editor actions fall through to the default handling.
                return false;
            }
        });

    }

    /**
     * 初始化商品分组
     */
    private void initDecoration() {
        // Rows whose getGroupName values differ are grouped under separate headers. Returning null
        // past the end of goodsList covers positions beyond the current data.
        decoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                //获取组名
                if (goodsList.size() > position)
                    return goodsList.get(position).getCategory_name();
                return null;
            }

            @Override
            public View getGroupView(int i) {
                //获取自定义的组View
                if (goodsList.size() > i) {
                    // A fresh header is inflated on each call. Its checkbox takes clsCheck from
                    // row i, so the handlers must keep clsCheck equal on every row of a category.
                    View view = View.inflate(BatchDeleteActivity.this, R.layout.decoration_goods_cls, null);
                    ((TextView)view.findViewById(R.id.category_name_tv)).setText(goodsList.get(i).getCategory_name());
                    CheckBox selectCb = view.findViewById(R.id.select_cb);
                    selectCb.setChecked(goodsList.get(i).isClsCheck());
                    return view;
                } else return null;
            }
        }).setOnClickListener(new OnGroupClickListener() {
            @Override
            public void onClick(int pos, int id) {
                // The new state is the opposite of what the header checkbox shows. It is written
                // to both check and clsCheck of every row in that category, and the same pass
                // counts ticked rows for the select-all label.
                CheckBox cb = decoration.getGroupView(pos).findViewById(R.id.select_cb);
                GoodsMenuBean bean = goodsList.get(pos);
                int count = 0;
                for (GoodsMenuBean goods : goodsList) {
                    if (compare(goods, bean)) {
                        goods.setCheck(!cb.isChecked());
                        goods.setClsCheck(!cb.isChecked());
                    }
                    if (goods.isCheck()) {
                        count++;
                    }
                }
                selectTv.setText(count == goodsList.size() ? "取消全选" : "全选");
                decoration.notifyRedraw(recyclerView, decoration.getGroupView(pos), pos);
                adapter.notifyDataSetChanged();
            }
        }).setCacheEnable(false).setGroupHeight(Utils.dip2px(this, 35))
                .build();
    }

    @Override
    protected BatchPresenter createPresenter() {
        return new BatchPresenter(this);
    }

    @Override
    public void callbackOfFindGoods(List<GoodsMenuBean> list) {
        loadingView.showLoading(2);

        decoration.clearCache();
        // A null or empty result shows the empty view and clears the list held by the adapter.
        if (list == null || list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            goodsList.clear();
            adapter.setmObjects(goodsList);
        } else {
            goodsList.clear();
            // goodsList is rebuilt in category order so each category's goods sit together. The
            // header logic, which only looks at the row above, depends on this. A category with
            // sub-categories is matched only by its sub-category names. Goods matching no category
            // name are left out. Before categories have arrived the goods keep their received order.
            if (categoryList == null) {
                goodsList.addAll(list);
            }
            // The empty-list fallback lets the loop run harmlessly when categories are missing,
            // after the goods were added unchanged above.
            for (GoodsCategoryBean categoryBean : categoryList == null ? new ArrayList<GoodsCategoryBean>() : categoryList) {
                //进行分类
                if (categoryBean.getSub_category_list().size() > 0) {
                    //有次级分类
                    for (GoodsCategoryBean.SubCategoryListBean categoryListBean : categoryBean.getSub_category_list()) {
                        //有一个子分类,就对次级分类的名字进行对比
                        for (GoodsMenuBean goodsMenuBean : list) {
                            // Example: categories [Drinks with subs Tea and Juice, Snacks] and
                            // goods named Juice, Snacks and Tea come out as Tea, Juice, Snacks. A
                            // good named Drinks is dropped because Drinks has sub-categories.
                            if (compare(goodsMenuBean, categoryListBean)) {
                                goodsList.add(goodsMenuBean);
                            }
                        }
                    }
                } else {
                    //无次级分类
                    //只有一个母分类,就对他的母分类名字进行对比
                    for (GoodsMenuBean goodsMenuBean : list) {
                        if (compare(goodsMenuBean, categoryBean)) {
                            goodsList.add(goodsMenuBean);
                        }
                    }

                }
            }
            adapter.setmObjects(goodsList);
            emptyView.setVisibility(View.GONE);
        }

        // In search mode the title bar is hidden, so the dimming mask is faded out when results
        // arrive to reveal the list. The search bar stays up.
        if (titleLayout.getVisibility() == View.GONE) {
            AnimationTool.alphaOut(maskView, this);
        }
    }


    /**
     * 是否属于同一分类
     *
     * @param bean
     *          :物品
     * @param cls
     *          :母分类
     * @return 是否
     */
    private boolean compare(GoodsMenuBean bean, GoodsCategoryBean cls) {
        // Exact, case-sensitive name match; cls.getName() must not be null.
        return cls.getName().equals(bean.getCategory_name());
    }

    /**
     * Finds a clicked item's category peers by exact category name; bean's category name must not
     * be null.
     */
    private boolean compare(GoodsMenuBean bean, GoodsMenuBean second) {
        return bean.getCategory_name().equals(second.getCategory_name());
    }

    /**
     * 是否属于同一分类
     *
     * @param bean
     *          :物品
     * @param cls
     *          :子分类
     * @return 是否
     */
    private boolean compare(GoodsMenuBean bean, GoodsCategoryBean.SubCategoryListBean cls) {
        // Exact name match; used only for categories that have sub-categories.
        return cls.getName().equals(bean.getCategory_name());
    }

    @Override
    public void findCategoryListCallBack(List<GoodsCategoryBean> list) {
        // Categories are stored first so the goods callback can sort by them. Goods are then
        // requested with an empty keyword, which loads the whole group.
        this.categoryList = list;
        presenter.findGoodsListByGoodsGroupId(groupId, "");
    }

    @Override
    public void callbackOfDelete(String msg) {
        // Posts an empty-string event tagged "MenuGoodFresh" so EventBus subscribers to that tag
        // can refresh. The list is then reloaded with an empty keyword, so any search keyword is
        // not reapplied.
        ToastUtil.showShort("删除成功");
        //通知刷新菜单商品
        EventBus.getDefault().post("","MenuGoodFresh");
        presenter.findGoodsListByGoodsGroupId(groupId, "");
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showShort(msg);
    }

    @OnClick({R.id.del_layout, R.id.goods_name_tv, R.id.right_tv, R.id.search_tv, R.id.mask_view, R.id.cancel_tv, R.id.left_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.del_layout:
                // isSelect shows a toast and blocks the dialog when nothing is ticked.
                if (isSelect()) {
                    //弹出对话框确认删除
                    final ConfirmDialog dialog = ConfirmDialog.newInstance().setTitle("确定删除所选的商品吗?");
                    dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The IDs come from the adapter's ticked rows. The dialog closes as
                            // soon as the request is sent, and the result arrives in
                            // callbackOfDelete or onFailure.
                            presenter.batchDeleteGoodsByGoodsIds(groupId, adapter.getSelectIds());
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "confirm");
                }
                break;
            case R.id.goods_name_tv:
                // The popup is focusable. Giving it a background drawable lets touches outside it
                // dismiss it on older platform versions.
                if (searchWindow == null) {
                    searchWindow = new PopupWindow(selectorView, LinearLayout.LayoutParams.WRAP_CONTENT
                            , LinearLayout.LayoutParams.WRAP_CONTENT, true);
                    searchWindow.setOutsideTouchable(true);
                    searchWindow.setAnimationStyle(R.style.slide_top);
                    searchWindow.setBackgroundDrawable(new BitmapDrawable());
                }
                searchWindow.showAsDropDown(goodsNameTv);
                break;
            case R.id.right_tv:
                finish();
                break;
            case R.id.search_tv:
                // Entering search swaps the title bar for the search bar and dims the list with
                // the mask.
                AnimationTool.topOut(titleLayout, this);
                AnimationTool.topIn(searchLayout, this);
                AnimationTool.alphaIn(maskView, this);
                searchEt.requestFocus();
                break;
            case R.id.mask_view:
            // Leaving search by tapping the mask or cancel reverses the animations, clears the
            // query, reloads the full group and hides the keyboard.
            case R.id.cancel_tv:
                AnimationTool.topOut(searchLayout, this);
                AnimationTool.topIn(titleLayout, this);
                AnimationTool.alphaOut(maskView, this);
                searchEt.setText("");
                presenter.findGoodsListByGoodsGroupId(groupId, "");
                KeyboardTool.hideSoftInput(this, searchEt);
                break;
            case R.id.left_tv:

                // 全选或取消全选，都是这个  针对所有的
                boolean all = selectTv.getText().equals("全选");
                // all is true when the button read "全选", so this tap ticks everything. Otherwise
                // it unticks everything, and the label flips either way.
                selectTv.setText(all ? "取消全选" : "全选");

                for (int i = 0; i < goodsList.size(); i++) {
                    String curName = goodsList.get(i).getCategory_name();

                    // Every row gets the same check and clsCheck value, so all headers agree. Only
                    // each category's first row triggers a header redraw.
                    goodsList.get(i).setClsCheck(all);
                    goodsList.get(i).setCheck(all);
                    //具体到某一位头部的全选
                    if (i > 0 && !goodsList.get(i - 1).getCategory_name().equals(curName) || i == 0) {
                        //头部更新
                        decoration.notifyRedraw(recyclerView, decoration.getGroupView(i), i);
                    }
                }
                adapter.notifyDataSetChanged();

                break;
        }
    }

    /**
     * 判断有没有选择
     */
    private boolean isSelect() {
        List<GoodsMenuBean> list = adapter.getSelectList();
        if (list.size() == 0) {
            ToastUtil.showShort("请先选择商品~");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(String text) {
        //选择类别回调
        searchWindow.dismiss();
        // Only the label changes here; no reload is requested.
        goodsNameTv.setText(text);
    }

    @Override
    public void reload() {
        // If the category request never succeeded, the whole chain restarts from categories.
        // Otherwise only the goods are reloaded, with an empty keyword.
        if (categoryList == null) {
            presenter.findMenuCategoryList(groupId);
            return;
        }
        presenter.findGoodsListByGoodsGroupId(groupId, "");
    }
}
