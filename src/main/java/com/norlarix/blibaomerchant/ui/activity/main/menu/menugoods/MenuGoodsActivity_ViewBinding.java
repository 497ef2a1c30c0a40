/*
 * Looks up the goods screen's views by id and stores them on MenuGoodsActivity, then routes four
 * buttons into its single onClick. The four click views are kept together in clickViews, so unbind
 * can still detach every listener after the target's fields are cleared. unbind runs once only; a
 * second call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.goods.widget.XGoodsManagerView;
import com.norlarix.blibaomerchant.ui.view.XSearchView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

/**
 * Binds the title bar, store filter, search, empty view and goods view, and routes the add, move,
 * copy and import buttons to target.onClick.
 */
public class MenuGoodsActivity_ViewBinding implements Unbinder {
  private MenuGoodsActivity target;

  /**
   * Holds add, move, copy and import in that order. Move and copy are also target fields; add and
   * import are not.
   */
  private View[] clickViews;

  public MenuGoodsActivity_ViewBinding(MenuGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenuGoodsActivity_ViewBinding(final MenuGoodsActivity target, View source) {
    this.target = target;

    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
    target.chbIsStore = Utils.findRequiredViewAsType(source, R.id.chb_isStore, "field 'chbIsStore'", CheckBox.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'vSearch'", XSearchView.class);
    target.empty = Utils.findRequiredView(source, R.id.center_empty, "field 'empty'");
    target.managerView = Utils.findRequiredViewAsType(source, R.id.goods_manager_view, "field 'managerView'", XGoodsManagerView.class);
    // Copy and move are stored as fields so the activity can reach them directly. They are reused
    // below as click views rather than looked up again.
    target.viewCopy = Utils.findRequiredView(source, R.id.iv_copy_menu, "field 'viewCopy' and method 'onClick'");
    target.viewMove = Utils.findRequiredView(source, R.id.iv_batch_move, "field 'viewMove' and method 'onClick'");
    clickViews = new View[]{Utils.findRequiredView(source, R.id.iv_add_good, "method 'onClick'"), target.viewMove,
        target.viewCopy, Utils.findRequiredView(source, R.id.iv_import_menu, "method 'onClick'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MenuGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.chbIsStore = null;
    target.vSearch = null;
    target.empty = null;
    target.managerView = null;
    target.viewCopy = null;
    target.viewMove = null;

    // This still works after the fields above are nulled, because the array keeps its own
    // references to all four views, including move and copy.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
