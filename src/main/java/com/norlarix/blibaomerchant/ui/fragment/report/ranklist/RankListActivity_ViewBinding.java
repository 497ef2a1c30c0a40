/*
 * Connects RankListActivity's annotated fields and its click handler to views found in the layout.
 * The constructor looks up each required view by id and casts it to the declared type. For the
 * three radio buttons and the title text, it attaches a DebouncingOnClickListener that forwards to
 * target.onClick, and keeps its own references to those four views. unbind uses those references
 * to remove the listeners after nulling every bound field. It works once; a second call throws
 * IllegalStateException.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.ranklist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class RankListActivity_ViewBinding implements Unbinder {
  private RankListActivity target;

  private View rbIncome;
  private View rbPriceCustomer;
  private View rbPriceNum;
  private View titleBarTitle;

  public RankListActivity_ViewBinding(RankListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.barLayout  = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'barLayout'", TitleBarLayout.class);
    target.btnDate  = Utils.findRequiredViewAsType(source, R.id.btn_date, "field 'btnDate'", Button.class);
    target.btnType  = Utils.findRequiredViewAsType(source, R.id.btn_type, "field 'btnType'", Button.class);
    target.btnContain  = Utils.findRequiredViewAsType(source, R.id.btn_contain, "field 'btnContain'", Button.class);
    target.mRecycleView  = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_income, "field 'mRbIncome' and method 'onClick'");
    target.mRbIncome  = Utils.castView(view, R.id.rb_income, "field 'mRbIncome'", RadioButton.class);
    rbIncome = view;
    // The debouncing listener drops clicks that arrive in quick succession before they reach the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price_num, "field 'mRbPriceNum' and method 'onClick'");
    target.mRbPriceNum  = Utils.castView(view, R.id.rb_price_num, "field 'mRbPriceNum'", RadioButton.class);
    rbPriceNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price_customer, "field 'mRbPriceCustomer' and method 'onClick'");
    target.mRbPriceCustomer  = Utils.castView(view, R.id.rb_price_customer, "field 'mRbPriceCustomer'", RadioButton.class);
    rbPriceCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTitle  = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.tvFirstColumn  = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvFirstColumn'", TextView.class);
    target.tvSecondColumn  = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvSecondColumn'", TextView.class);
    target.tvThirdColumn  = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvThirdColumn'", TextView.class);
    target.tvFourthColumn  = Utils.findRequiredViewAsType(source, R.id.tv_refuse_price, "field 'tvFourthColumn'", TextView.class);
    target.empty  = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    // The title text is bound only for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_title, "method 'onClick'");
    titleBarTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RankListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.btnDate = null;
    target.btnType = null;
    target.btnContain = null;
    target.mRecycleView = null;
    target.mRbIncome = null;
    target.mRbPriceNum = null;
    target.mRbPriceCustomer = null;
    target.llTitle = null;
    target.tvFirstColumn = null;
    target.tvSecondColumn = null;
    target.tvThirdColumn = null;
    target.tvFourthColumn = null;
    target.empty = null;

    // Listeners are removed so the views stop holding the activity through these callbacks.
    rbIncome.setOnClickListener(null);
    rbIncome = null;
    rbPriceNum.setOnClickListener(null);
    rbPriceNum = null;
    rbPriceCustomer.setOnClickListener(null);
    rbPriceCustomer = null;
    titleBarTitle.setOnClickListener(null);
    titleBarTitle = null;
  }
}
