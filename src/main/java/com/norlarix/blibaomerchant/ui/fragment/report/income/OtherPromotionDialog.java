/*
 * Shows a list of promotion entries in a dialog using the dialogstyle theme. The constructor keeps
 * the context and list, inflates the layout, binds its views with ButterKnife, and hands the list
 * to an OtherPromotionAdapter inside a RecyclerView. Tapping the close icon dismisses the dialog.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.income;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.OtherPromotionAdapter;
import com.norlarix.blibaomerchant.entity.statistics.StatisticsBean;

import java.util.List;

public class OtherPromotionDialog extends Dialog {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    private Context mContext;
    private List<StatisticsBean.PromotionComposesBean> mDatas;

    public OtherPromotionDialog(Context context, List<StatisticsBean.PromotionComposesBean> datas) {
        super(context, R.style.dialogstyle);
        mContext = context;
        mDatas = datas;
        // Called only after mContext and mDatas are assigned, because initView reads both. An
        // empty list gives an empty RecyclerView.
        initView();

    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_other_promotion, null);
        // Binds against the inflated view rather than the window, so the fields are filled before
        // setContentView runs and mRecycleView is ready for the lines below.
        ButterKnife.bind(this, view);
        setContentView(view);
        // LinearLayoutManager's default orientation lays the entries out vertically, one per row.
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        OtherPromotionAdapter adapter = new OtherPromotionAdapter(mContext, mDatas);
        mRecycleView.setAdapter(adapter);
    }

    /**
     * Only iv_close is wired to this method, so the switch has a single case.
     */
    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
