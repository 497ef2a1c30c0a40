/*
 * Looks up the views of a BatchManagerActivity layout by resource id, stores them in the
 * activity's fields, and routes clicks on ten of them to the activity's single onViewClicked(View)
 * handler. The constructor does all the lookups and the listener wiring, and unbind() undoes both.
 * Each clickable view is also kept in a private field here, because six of them (right_tv,
 * search_tv, up_layout, down_layout, other_layout, cancel_tv) have no activity field and unbind()
 * still needs them to drop their listeners. Construction must happen after the layout is in place,
 * and unbind() may run only once.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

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

public class BatchManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a second call.
   */
  private BatchManagerActivity target;

  /**
   * Kept only so unbind() can remove the listener; each of the ten view fields below follows the
   * same rule.
   */
  private View viewLeftTv;

  private View viewMaskView;

  private View viewGoodsNameTv;

  private View viewDelLayout;

  private View viewRightTv;

  private View viewSearchTv;

  private View viewUpLayout;

  private View viewDownLayout;

  private View viewOtherLayout;

  private View viewCancelTv;

  /**
   * Searches the window's decor view, so the whole activity hierarchy; calling it before the
   * activity has set its content view makes the first required lookup throw.
   */
  public BatchManagerActivity_ViewBinding(BatchManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException, quoting the
   * description string, if the id is absent or the view is not the requested class. target is
   * final because each anonymous listener captures it, so every listener holds the activity until
   * unbind().
   */
  public BatchManagerActivity_ViewBinding(final BatchManagerActivity target, View source) {
    this.target = target;

    View view;
    // left_tv is both stored as selectTv and made clickable, so one lookup serves both and
    // castView narrows it to TextView.
    view = Utils.findRequiredView(source, R.id.left_tv, "field 'selectTv' and method 'onViewClicked'");
    target.selectTv = Utils.castView(view, R.id.left_tv, "field 'selectTv'", TextView.class);
    viewLeftTv = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable task it posts has
    // run on the main thread, and that flag is shared by all such listeners, so a fast double tap,
    // even across two buttons, fires only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same handler, so onViewClicked must branch on v's id to tell
        // left_tv from mask_view and the rest.
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.batch_goods_title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.batch_goods_search_layout, "field 'searchLayout'", RelativeLayout.class);
    // mask_view is stored as a plain View, so no cast is made and a view of any type with that id
    // is accepted.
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
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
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
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyHintView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    // From here on the views are wired for clicks only; the activity gets no field for them, which
    // is why this class keeps its own references.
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
    view = Utils.findRequiredView(source, R.id.up_layout, "method 'onViewClicked'");
    viewUpLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_layout, "method 'onViewClicked'");
    viewDownLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_layout, "method 'onViewClicked'");
    viewOtherLayout = view;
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
    BatchManagerActivity target = this.target;
    // Clearing this.target before anything else makes a second unbind() throw here instead of
    // failing on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code reading these fields gets null rather than a view from a torn-down
    // layout.
    target.selectTv = null;
    target.titleTv = null;
    target.recyclerView = null;
    target.titleLayout = null;
    target.searchLayout = null;
    target.maskView = null;
    target.goodsNameTv = null;
    target.searchEt = null;
    target.tvUp = null;
    target.tvDown = null;
    target.delLayout = null;
    target.ivDelete = null;
    target.emptyView = null;
    target.loadingView = null;

    // Removing each listener drops the anonymous object that captured the activity, so the views
    // no longer keep it reachable.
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
    viewUpLayout.setOnClickListener(null);
    viewUpLayout = null;
    viewDownLayout.setOnClickListener(null);
    viewDownLayout = null;
    viewOtherLayout.setOnClickListener(null);
    viewOtherLayout = null;
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
  }
}
