/*
 * Binds the dialog's view fields to views in the inflated layout by id. It routes clicks on the
 * save button, close icon and category row to onViewClicked through debouncing listeners, and
 * unbind undoes all of it.
 */
package com.norlarix.blibaomerchant.ui.goods.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SpeechDialog_ViewBinding implements Unbinder {
  private SpeechDialog target;

  private View closeImgView;

  private View categoryLayoutView;

  private View saveView;

  /**
   * Each lookup is required: a missing view, or one of the wrong type, fails here with the quoted
   * field or method name in the message.
   */
  public SpeechDialog_ViewBinding(final SpeechDialog target, View source) {
    this.target = target;

    View view;
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.goods_name_et, "field 'nameEt'", EditText.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'hintTv'", TextView.class);
    target.speechLayout = Utils.findRequiredViewAsType(source, R.id.speech_layout, "field 'speechLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.tvSpeech = Utils.findRequiredViewAsType(source, R.id.tv_speech, "field 'tvSpeech'", TextView.class);
    target.saveLayout = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'saveLayout'", LinearLayout.class);
    target.llSpeech = Utils.findRequiredViewAsType(source, R.id.ll_speech, "field 'llSpeech'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    // The clicked views are kept so that unbind can detach their listeners.
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel button gets only its field here; its touches are handled by the dialog's own
    // touch listener.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClicked'");
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_layout, "method 'onViewClicked'");
    categoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpeechDialog target = this.target;
    // Because target is cleared first, a second unbind fails with this exception instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the dialog holds no views after unbinding.
    target.categoryTv = null;
    target.nameEt = null;
    target.hintTv = null;
    target.speechLayout = null;
    target.contentLayout = null;
    target.tvSpeech = null;
    target.saveLayout = null;
    target.llSpeech = null;
    target.save = null;
    target.cancel = null;

    // The listeners are removed so the views no longer call back into the dialog.
    saveView.setOnClickListener(null);
    saveView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    categoryLayoutView.setOnClickListener(null);
    categoryLayoutView = null;
  }
}
