/*
 * Finds BorrowGoodsUpdateActivity's views by id with ButterKnife, stores them in the activity's
 * fields, and sends clicks on eight views to the activity's one onClick(View). The constructor
 * looks up every view at once and throws, naming the field or method, if an id is missing from the
 * layout. unbind undoes this only once: it nulls the fields, removes each listener and clears
 * target. All eight click sources share one handler, so the activity's onClick must tell them
 * apart by view id.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.borrowmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

/**
 * Keeps target and the eight clicked views so that unbind can remove the same listeners the
 * constructor set.
 */
public class BorrowGoodsUpdateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as a sign that it has already
     * run.
     */
    private BorrowGoodsUpdateActivity target;

    private View lineBackView;
    private View isStandView;
    private View isDepositView;
    private View unitRentView;
    private View rentView;
    private View deadlineView;
    private View storeView;
    private View saveView;

    /**
     * Searches from the window's decor view, so ids anywhere in the activity's window can be
     * found; the content layout has to be set first or the required lookups fail.
     */
    public BorrowGoodsUpdateActivity_ViewBinding(BorrowGoodsUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if source has no view with that id, so the layout must contain
     * every id below; the quoted string names the field or method in that exception's message.
     */
    public BorrowGoodsUpdateActivity_ViewBinding(final BorrowGoodsUpdateActivity target, View source) {
        this.target = target;

        // Reused holder for each clickable view before it is saved in its own field for unbind.
        View view;
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // Bound as a plain View with no cast, so a view of any type with this id is accepted.
        target.title_right_ll = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll'");

        //商品类型
        target.goods_type = Utils.findRequiredViewAsType(source, R.id.scancode_goodsupadte_type, "field 'goods_type'", TextView.class);
        //商品名称
        target.goods_name = Utils.findRequiredViewAsType(source, R.id.scancode_goodsupadte_name, "field 'goods_name'", TextView.class);
        //图片
        target.goods_img = Utils.findRequiredViewAsType(source, R.id.scancode_goodsupadte_img, "field 'goods_img'", ImageView.class);

        //商品备注
        target.goods_remark = Utils.findRequiredViewAsType(source, R.id.scancode_goodsupadte_goodremark, "field 'goods_remark'", TextView.class);

        target.borrowgoods_isStand = Utils.findRequiredViewAsType(source, R.id.scancode_borrowgoods_isStand, "field 'borrowgoods_isStand'", TextView.class);
        //商品库存
        target.goods_stock0 = Utils.findRequiredViewAsType(source, R.id.scancode_goodsupadte_stock0, "field 'goods_stock0'", TextView.class);
        //每个商品的value的stock
        target.goods_stock1 = Utils.findRequiredViewAsType(source, R.id.scancode_goodsupadte_stock1, "field 'goods_stock1'", TextView.class);

        //押金
        target.goodprice = Utils.findRequiredViewAsType(source, R.id.scancode_goodsupadte_gooddeposit, "field 'goodprice'", EditText.class);
        //计量单位-押金
        target.goods_isdeposit = Utils.findRequiredViewAsType(source, R.id.scancode_goodsupadte_isdeposit, "field 'goods_isdeposit'", TextView.class);

        //租金方式-租金 (单位-每天每月)
        target.goods_unitrenttv = Utils.findRequiredViewAsType(source, R.id.scancode_goodsupadte_unitrenttv, "field 'goods_unitrenttv'", TextView.class);
        //租金
        target.goods_renttv = Utils.findRequiredViewAsType(source, R.id.scancode_goodsupadte_renttv, "field 'goods_renttv'", TextView.class);

        // The EditText is bound here, while the clickable deadline row further down uses its own
        // id, scancode_goodsupadte_deadlineView.
        target.goods_deadline = Utils.findRequiredViewAsType(source, R.id.scancode_goodsupadte_deadline, "field 'goods_deadline'", EditText.class);
        target.goodsupadte_deadlineType = Utils.findRequiredViewAsType(source, R.id.scancode_goodsupadte_deadlineType, "field 'goodsupadte_deadlineType'", TextView.class);

        //分店
        target.goods_store = Utils.findRequiredViewAsType(source, R.id.scancode_goodsupadte_store, "field 'goods_store'", TextView.class);
        // This id ends in storeView1; the click listener below is set on
        // scancode_goodsupadte_storeView, which is a separate view.
        target.goods_storeView = Utils.findRequiredView(source, R.id.scancode_goodsupadte_storeView1, "field 'goods_storeView'");

        // LoadingDialog is looked up as a view in this layout, so the layout must declare it with
        // id loadingdialog.
        target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'loadingDialog'", LoadingDialog.class);

        // Each of the eight blocks below wraps target.onClick in a DebouncingOnClickListener,
        // which blocks rapid repeat taps, and keeps the view so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
        lineBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.scancode_goodsupadte_isStand, "method 'onClick'");
        isStandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The clickable container for the deposit unit; goods_isdeposit above is only the text
        // inside it.
        view = Utils.findRequiredView(source, R.id.scancode_goodsupadte_isdepositview, "method 'onClick'");
        isDepositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.scancode_goodsupadte_unitrentview, "method 'onClick'");
        unitRentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.scancode_goodsupadte_rentview, "method 'onClick'");
        rentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.scancode_goodsupadte_deadlineView, "method 'onClick'");
        deadlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.scancode_goodsupadte_storeView, "method 'onClick'");
        storeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Save uses the same onClick as the others, so the activity has to branch on R.id.save to
        // submit.
        view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the nulling below can still reach
        // the activity; a second call finds null and throws.
        BorrowGoodsUpdateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field that the constructor bound, so after unbind the activity holds no
        // references to these views.
        target.title_tv = null;
        target.title_right_ll = null;

        target.goods_type = null;
        target.goods_name = null;
        target.goods_img = null;

        //商品备注
        target.goods_remark = null;

        target.borrowgoods_isStand = null;
        //商品库存
        target.goods_stock0 = null;

        target.goods_stock1 = null;

        target.goodprice = null;
        target.goods_isdeposit=null;

        //租金方式-租金 (单位-每天每月)
        target.goods_unitrenttv = null;
        //租金
        target.goods_renttv = null;

        target.goods_deadline = null;
        target.goodsupadte_deadlineType = null;

        //店铺
        target.goods_store = null;
        target.goods_storeView = null;

        target.loadingDialog = null;

        // Listeners are removed before the references are dropped; the views still exist, and
        // without this a tap would still call target.onClick.
        lineBackView.setOnClickListener(null);
        lineBackView = null;

        isStandView.setOnClickListener(null);
        isStandView = null;

        isDepositView.setOnClickListener(null);
        isDepositView = null;

        unitRentView.setOnClickListener(null);
        unitRentView = null;

        rentView.setOnClickListener(null);
        rentView = null;

        deadlineView.setOnClickListener(null);
        deadlineView = null;

        storeView.setOnClickListener(null);
        storeView = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
