/*
 * Shows a modal list of GoodsMenuConflictInfo.GoodsGroupListBean entries. The constructor inflates
 * the layout, binds the views with ButterKnife and fills a RecyclerView through
 * AddMenuConflictAdapter. Because binding happens inside the constructor, setTitle and setBottom
 * can be chained on the new instance. Tapping the bottom text closes the dialog.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.GoodsMenuConflictInfo;

import java.util.ArrayList;
import java.util.List;

public class AddMenuConflictDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    private Context mContext;
    private List<GoodsMenuConflictInfo.GoodsGroupListBean> mData = new ArrayList<>();
    private AddMenuConflictAdapter mAddMenuConflictAdapter;

    /**
     * The given list replaces the default empty one and goes to the adapter, and initView runs
     * here so the bound views exist as soon as the constructor returns.
     */
    public AddMenuConflictDialog(Context context, List<GoodsMenuConflictInfo.GoodsGroupListBean> data) {
        super(context);

        mContext = context;
        mData = data;

        initView();
    }

    private void initView() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_menu_conflict, null);
        // Binding must come before the adapter setup, since mRecyclerview stays null until
        // ButterKnife assigns it from dialogView.
        ButterKnife.bind(this, dialogView);
        setContentView(dialogView);

        mAddMenuConflictAdapter = new AddMenuConflictAdapter(mContext, mData);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.setAdapter(mAddMenuConflictAdapter);
    }

    @OnClick(R.id.tv_bottom)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_bottom) {
            dismiss();
        }
    }

    /**
     * A String argument picks this overload over Dialog's own setTitle(CharSequence), so the text
     * goes into the layout's tv_title rather than the window title; it returns this for chaining.
     */
    public AddMenuConflictDialog setTitle(String str) {
        mTvTitle.setText(str);
        return this;
    }

    public AddMenuConflictDialog setBottom(String str) {
        mTvBottom.setText(str);
        return this;
    }
}
