/*
 * Loads the merchant's member list through MemberModel and decides how each reply is shown, acting
 * as the model's listener. initData computes the shopper id and sign once and fetches page 1;
 * reload repeats that, and updateData sends search or load-more requests after recording the mode
 * in operation. Pages are always 20 entries. onSuccess and onFailure branch on operation to pick a
 * view state, a dialog or a toast, and do nothing while view is null.
 */
package com.norlarix.blibaomerchant.ui.fragment.member;

import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.MemberInfo;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员 逻辑层
 */
public class MemberPresenterImpl extends BasePresenter<MemberContract.InitView, MemberModel> implements MemberContract.InitPresenter, MemberContract.InitListener {
    /**
     * Mode of the latest request, which decides how onSuccess and onFailure react. 1 is the first
     * load or a refresh, 2 is load more, 5 is search. It starts at 1 and only updateData changes
     * it, and reload sets it back to 1.
     */
    private int         operation = 1;
    private List<MemberInfo> member = new ArrayList<>();
    private int                 shopperId;
    /**
     * Computed once in initData from shopperId and reused by every request.
     */
    private String              sign;
    private int type;//  为 1 时初始加载显示加载视图


    public MemberPresenterImpl(MemberContract.InitView view, int type) {
        this.type = type;
        attachView(view);
    }

    @Override
    protected MemberModel createModel() {
        // The presenter itself is the model's listener, so replies come back to onSuccess and
        // onFailure here.
        return new MemberModel(this);
    }

    @Override
    protected void initData() {
        shopperId = SpUtil.getInt("shopperId");
        sign = MD5.md5crypt( "YOUR_SIGN_KEY" + shopperId + "YOUR_SIGN_SALT");
        getMemberData("");
    }

    private void getMemberData(String searchContent) {
        // With type 1 the view shows loading state 1 before the first request; other values load
        // without it.
        if (type == 1) {
            view.showLoading(1);
        }
        model.getMemberData(shopperId, sign, 1, 20, searchContent);
    }

    @Override
    public void onSuccess(List<MemberInfo> result) {
        if (view != null) {
            // First-load mode: a non-empty page fills the view and sets state 2, an empty one sets
            // state 5.
            if (operation == 1) { //初始化数据或者刷新数据
                if (result.size() > 0) {
                    view.updateView(result);
                    view.showLoading(2);
                } else {
                    view.showLoading(5);
                }
            } else if (operation == 2) { //加载更多数据
                // Load-more mode: an empty page keeps the current list and only toasts.
                view.hideDialog();
                if (result.size() > 0) {
                    view.updateView(result);
                } else {
                    ToastUtil.showShort("暂无更多数据");
                }

            } else if (operation == 5) { //搜索会员信息
                view.hideDialog();
                if (result.size() > 0) {
                    view.updateView(result);
                } else {
                    ToastUtil.showShort("没有找到符合条件的会员~");
                }
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        if (view != null) {
            ToastUtil.showShort(msg);
            // Only first-load mode switches to error state 3; load-more and search failures just
            // toast.
            if (operation == 1) { //初始化数据的时候
                view.showLoading(3);
            }

        }
    }

    @Override
    public void reload() {
        // Always fetches page 1 with an empty search, in the first-load mode.
        operation = 1;
        if (view != null) {
            view.showLoading(1);
            model.getMemberData(shopperId, sign,  1, 20, "");
        }
    }

    @Override
    public void updateData(String search, int operation, int page) {
        // Stored before the request so the callbacks see the mode it was sent in; codes other than
        // 2 and 5 are stored but send nothing.
        this.operation = operation;
        if (operation == 5) {//按照条件搜索
            view.showDialog();
            model.getMemberData(shopperId, sign,  1, 20, search);
        } else if (operation == 2) { //加载更多数据
            // The search text is passed too, so paging stays within the current filter.
            model.getMemberData(shopperId, sign, page, 20, search);
        }
    }
}
