/*
 * Connects TableCodeActivity's table labels, two description texts, two radio buttons, email
 * field, email bottom area and two code images to their layout ids, and routes clicks on nine
 * controls to the single onClick method. Six of those controls are also activity fields, so each
 * is cast to its widget type and kept both on target and here. The other three, the download
 * button and the photo and email radio buttons, are kept only here for unbind. unbind nulls the
 * ten activity fields, removes all nine listeners, and throws if it has already run.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class TableCodeActivity_ViewBinding implements Unbinder {
  private TableCodeActivity target;

  /**
   * Each of the nine view fields below exists so unbind can remove the listener set on that view,
   * and none is read anywhere else in this class.
   */
  private View viewTvDescScan;

  private View viewTvDescCommon;

  private View viewRbtnScan;

  private View viewRbtnScanCommon;

  private View viewIvCodeCommon;

  private View viewIvCodeScan;

  private View viewBtnDownload;

  private View viewRbtnPhoto;

  private View viewRbtnEmail;

  public TableCodeActivity_ViewBinding(TableCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TableCodeActivity_ViewBinding(final TableCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_table = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tv_table'", TextView.class);
    target.tv_table_save = Utils.findRequiredViewAsType(source, R.id.tv_table_save, "field 'tv_table_save'", TextView.class);
    // findRequiredView returns a plain View, which is used for the listener. castView then checks
    // that it is a TextView and throws if the layout holds another type, naming tv_desc_scan in
    // the message.
    view = Utils.findRequiredView(source, R.id.tv_desc_scan, "field 'tv_desc_scan' and method 'onClick'");
    target.tv_desc_scan = Utils.castView(view, R.id.tv_desc_scan, "field 'tv_desc_scan'", TextView.class);
    viewTvDescScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc_common, "field 'tv_desc_common' and method 'onClick'");
    target.tv_desc_common = Utils.castView(view, R.id.tv_desc_common, "field 'tv_desc_common'", TextView.class);
    viewTvDescCommon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // v_email_bottom is typed as a plain View and bound to rl_email without a cast, so any widget
    // type at that id is accepted.
    target.v_email_bottom = Utils.findRequiredView(source, R.id.rl_email, "field 'v_email_bottom'");
    // The field rb_scan is bound to the id rbtn_scan, so a search for one name will not find the
    // other.
    view = Utils.findRequiredView(source, R.id.rbtn_scan, "field 'rb_scan' and method 'onClick'");
    target.rb_scan = Utils.castView(view, R.id.rbtn_scan, "field 'rb_scan'", RadioButton.class);
    viewRbtnScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_scan_common, "field 'rbtn_scan_common' and method 'onClick'");
    target.rbtn_scan_common = Utils.castView(view, R.id.rbtn_scan_common, "field 'rbtn_scan_common'", RadioButton.class);
    viewRbtnScanCommon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // et_email has no click listener. Only the rbtn_email radio button further down is clickable.
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code_common, "field 'ivCommon' and method 'onClick'");
    target.ivCommon = Utils.castView(view, R.id.iv_code_common, "field 'ivCommon'", ImageView.class);
    viewIvCodeCommon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code_scan, "field 'ivCodeScan' and method 'onClick'");
    target.ivCodeScan = Utils.castView(view, R.id.iv_code_scan, "field 'ivCodeScan'", ImageView.class);
    viewIvCodeScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are held only in this binding and not in activity fields, so the
    // activity cannot reach them through fields.
    view = Utils.findRequiredView(source, R.id.btn_download, "method 'onClick'");
    viewBtnDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rbtn_photo and rbtn_email are held as plain Views, because nothing here casts them.
    view = Utils.findRequiredView(source, R.id.rbtn_photo, "method 'onClick'");
    viewRbtnPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_email, "method 'onClick'");
    viewRbtnEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TableCodeActivity target = this.target;
    // Together with the reset below, this makes unbind one-shot: a second call throws before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_table = null;
    target.tv_table_save = null;
    target.tv_desc_scan = null;
    target.tv_desc_common = null;
    target.v_email_bottom = null;
    target.rb_scan = null;
    target.rbtn_scan_common = null;
    target.et_email = null;
    target.ivCommon = null;
    target.ivCodeScan = null;

    // All nine listeners are removed, including those on the six views whose activity fields were
    // just nulled. The views still exist in the layout, and without this they would keep the
    // anonymous listeners, and through them the activity.
    viewTvDescScan.setOnClickListener(null);
    viewTvDescScan = null;
    viewTvDescCommon.setOnClickListener(null);
    viewTvDescCommon = null;
    viewRbtnScan.setOnClickListener(null);
    viewRbtnScan = null;
    viewRbtnScanCommon.setOnClickListener(null);
    viewRbtnScanCommon = null;
    viewIvCodeCommon.setOnClickListener(null);
    viewIvCodeCommon = null;
    viewIvCodeScan.setOnClickListener(null);
    viewIvCodeScan = null;
    viewBtnDownload.setOnClickListener(null);
    viewBtnDownload = null;
    viewRbtnPhoto.setOnClickListener(null);
    viewRbtnPhoto = null;
    viewRbtnEmail.setOnClickListener(null);
    viewRbtnEmail = null;
  }
}
