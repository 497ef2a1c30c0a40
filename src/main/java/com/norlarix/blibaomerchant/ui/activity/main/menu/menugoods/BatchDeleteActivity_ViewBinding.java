/*
 * Connects BatchDeleteActivity's @BindView fields and @OnClick handler to the layout in the
 * ButterKnife style. The constructor finds each id under the source view, casts it where a typed
 * field is needed and assigns the activity field. For the seven ids named in @OnClick it also
 * installs a DebouncingOnClickListener that forwards to onViewClicked. Those clickable views are
 * kept in the view* fields so that unbind can detach their listeners after clearing the activity
 * fields. unbind may run only once per binding.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.EmptyHintView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class BatchDeleteActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that as its already-unbound guard.
     */
    private BatchDeleteActivity target;
    private View viewLeftTv;
    private View viewMaskView;
    private View viewGoodsNameTv;
    private View viewDelLayout;
    private View viewRightTv;
    private View viewSearchTv;
    private View viewCancelTv;

    public BatchDeleteActivity_ViewBinding(BatchDeleteActivity target) {
        // Uses the window's decor view as the root, so ids are found anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public BatchDeleteActivity_ViewBinding(final BatchDeleteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string is included in
        // that error. left_tv is both a field and a click target, so it goes through
        // findRequiredView and castView.
        view = Utils.findRequiredView(source, R.id.left_tv, "field 'selectTv' and method 'onViewClicked'");
        target.selectTv = Utils.castView(view, R.id.left_tv, "field 'selectTv'", TextView.class);
        viewLeftTv = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.batch_goods_title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.searchLayout  = Utils.findRequiredViewAsType(source, R.id.batch_goods_search_layout, "field 'searchLayout'", RelativeLayout.class);
        // mask_view is bound as a plain View, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView' and method 'onViewClicked'");
        target.maskView = view;
        viewMaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_name_tv, "field 'goodsNameTv' and method 'onViewClicked'");
        target.goodsNameTv = Utils.castView(view, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
        viewGoodsNameTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEt'", EditText.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyHintView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
        view = Utils.findRequiredView(source, R.id.del_layout, "field 'delLayout' and method 'onViewClicked'");
        target.delLayout = Utils.castView(view, R.id.del_layout, "field 'delLayout'", LinearLayout.class);
        viewDelLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        // right_tv, search_tv and cancel_tv have click handlers but no activity fields. Only the
        // view* fields keep a reference to them.
        view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
        viewRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
        viewSearchTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        viewCancelTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BatchDeleteActivity target = this.target;
        // A second call throws instead of acting on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbind.
        target.selectTv = null;
        target.titleTv = null;
        target.recyclerView = null;
        target.titleLayout = null;
        target.searchLayout = null;
        target.maskView = null;
        target.goodsNameTv = null;
        target.searchEt = null;
        target.emptyView = null;
        target.loadingView = null;
        target.delLayout = null;
        target.ivDelete=null;

        // Listeners are removed so these views no longer call back into the activity, and the
        // stored references are dropped.
        viewLeftTv.setOnClickListener(null);
        viewLeftTv = null;
        viewMaskView.setOnClickListener(null);
        viewMaskView = null;
        viewGoodsNameTv.setOnClickListener(null);
        viewGoodsNameTv = null;
        viewDelLayout.setOnClickListener(null);
        viewDelLayout = null;
        viewRightTv.setOnClickListener(null);
        viewRightTv = null;
        viewSearchTv.setOnClickListener(null);
        viewSearchTv = null;
        viewCancelTv.setOnClickListener(null);
        viewCancelTv = null;
    }
}
