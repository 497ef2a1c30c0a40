/*
 * Looks up the goods management screen's views under a root view, stores them in the fields of a
 * GoodsManageActivity, and sends taps on fourteen views to the activity's single onClick method.
 * The constructor finds each view by resource id and checks it against the widget type it is
 * stored as. Each view that gets a debouncing click listener is also kept in a private field of
 * this class. unbind clears the activity's fields and removes those listeners, and it can run only
 * once per binding.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class GoodsManageActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind, which uses null here to detect a second
     * call.
     */
    private GoodsManageActivity target;

    /**
     * Each of these holds a view whose listener was set in the constructor, so unbind can remove
     * the listener after it has nulled the matching activity field. Views bound only for their
     * click have no activity field, so this is the only reference kept to them.
     */
    private View viewLineBack;
    private View viewTitleRight;
    private View viewSelectPhoto;
    private View viewSelectCamera;
    private View viewLlClose;
    private View viewRlCancle;
    private View viewImgCamera;
    private View viewSave;
    private View viewAddClassify;
    private View viewCancel;
    private View viewBtnAddProduct;
    private View viewImgVoice;
    private View viewImgHand;
    private View viewGoodClassRl;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     * Otherwise every required lookup below finds nothing and throws.
     */
    public GoodsManageActivity_ViewBinding(GoodsManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsManageActivity_ViewBinding(final GoodsManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
        // message, if the id is not found under source or the view is not of the given class. A
        // layout change that drops or retypes one of these views therefore fails when the binding
        // is created, not later when the field is used.
        target.classifyListView = Utils.findRequiredViewAsType(source, R.id.classify_listView, "field 'classifyListView'", RecyclerView.class);
        target.commodityListView = Utils.findRequiredViewAsType(source, R.id.commodity_listView, "field 'commodityListView'", RecyclerView.class);
        target.titletv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titletv'", TextView.class);
        target.icom = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'icom'", ImageView.class);
        target.tvSpeech = Utils.findRequiredViewAsType(source, R.id.tv_speech, "field 'tvSpeech'", TextView.class);
        // The field is bound as an EditText, so the element with id popup_item_tv must be an
        // EditText or a subclass, whatever its name suggests.
        target.tvPopup = Utils.findRequiredViewAsType(source, R.id.popup_item_tv, "field 'tvPopup'", EditText.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // A view that is both a field and a click target is looked up once. castView then checks
        // its type for the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
        viewCancel = view;
        // Every listener here forwards to target.onClick, so the activity must tell the sources
        // apart by v.getId(). DebouncingOnClickListener uses one enable flag shared by all its
        // instances and resets it on a later main-thread post, so a second tap on any bound view
        // before that reset is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
        target.llSpeech = Utils.findRequiredViewAsType(source, R.id.ll_speech, "field 'llSpeech'", LinearLayout.class);
        target.llFrequency = Utils.findRequiredViewAsType(source, R.id.ll_frequency, "field 'llFrequency'", LinearLayout.class);
        target.llPopText = Utils.findRequiredViewAsType(source, R.id.ll_pop_text, "field 'llPopText'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_classify, "field 'addClassify' and method 'onClick'");
        target.addClassify = Utils.castView(view, R.id.add_classify, "field 'addClassify'", TextView.class);
        viewAddClassify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_product, "field 'btnAddProduct' and method 'onClick'");
        target.btnAddProduct = Utils.castView(view, R.id.btn_add_product, "field 'btnAddProduct'", Button.class);
        viewBtnAddProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llGoodsManage = Utils.findRequiredViewAsType(source, R.id.goods_manage_ll, "field 'llGoodsManage'", LinearLayout.class);
        target.good_class_name = Utils.findRequiredViewAsType(source, R.id.good_class_name, "field 'good_class_name'", TextView.class);
        // From here on each view is bound only for its click, and no activity field receives it.
        view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
        viewLineBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_right_ll, "method 'onClick'");
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_camera, "method 'onClick'");
        viewImgCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_voice, "method 'onClick'");
        viewImgVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_hand, "method 'onClick'");
        viewImgHand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cancle, "method 'onClick'");
        viewRlCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_photo, "method 'onClick'");
        viewSelectPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_camera, "method 'onClick'");
        viewSelectCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_close, "method 'onClick'");
        viewLlClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_class_rl, "method 'onClick'");
        viewGoodClassRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before anything is cleared, so a repeated
        // unbind throws IllegalStateException at once and does not clear the activity's fields a
        // second time.
        GoodsManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that reads these view fields gets null. This lets the view
        // tree be released while the activity object is still alive.
        target.classifyListView = null;
        target.commodityListView = null;
        target.titletv = null;
        target.icom = null;
        target.tvSpeech = null;
        target.tvPopup = null;
        target.tvHint = null;
        target.cancel = null;
        target.save = null;
        target.llSave = null;
        target.llSpeech = null;
        target.llFrequency = null;
        target.llPopText = null;
        target.addClassify = null;
        target.btnAddProduct = null;
        target.llGoodsManage = null;
        target.good_class_name = null;

        // The anonymous listeners reach the activity through the constructor's final parameter,
        // not through this.target. Nulling the field does not stop them, so each listener is
        // removed here before its reference is dropped.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewAddClassify.setOnClickListener(null);
        viewAddClassify = null;
        viewBtnAddProduct.setOnClickListener(null);
        viewBtnAddProduct = null;
        viewLineBack.setOnClickListener(null);
        viewLineBack = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewImgCamera.setOnClickListener(null);
        viewImgCamera = null;
        viewImgVoice.setOnClickListener(null);
        viewImgVoice = null;
        viewImgHand.setOnClickListener(null);
        viewImgHand = null;
        viewRlCancle.setOnClickListener(null);
        viewRlCancle = null;
        viewSelectPhoto.setOnClickListener(null);
        viewSelectPhoto = null;
        viewSelectCamera.setOnClickListener(null);
        viewSelectCamera = null;
        viewLlClose.setOnClickListener(null);
        viewLlClose = null;
        viewGoodClassRl.setOnClickListener(null);
        viewGoodClassRl = null;
    }
}
