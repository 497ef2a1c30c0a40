/*
 * Binds SuggestionActivity_V2's two text inputs and the currentLength label to fields, and sends
 * clicks on the next and phone views to the activity's click method through debounced listeners.
 * unbind clears the fields, detaches both listeners and throws if the binding was already cleared.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SuggestionActivity_V2_ViewBinding implements Unbinder {
  private SuggestionActivity_V2 target;

  private View viewNext;

  private View viewPhone;

  public SuggestionActivity_V2_ViewBinding(SuggestionActivity_V2 target) {
    // Passes the decor view as the root, so this form works only after the activity's content is
    // set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionActivity_V2_ViewBinding(final SuggestionActivity_V2 target, View source) {
    this.target = target;

    View view;
    target.suggest_et_email = Utils.findRequiredViewAsType(source, R.id.suggest_et_email, "field 'suggest_et_email'", EditText.class);
    target.suggest_et_content = Utils.findRequiredViewAsType(source, R.id.suggest_et_content, "field 'suggest_et_content'", EditText.class);
    // currentLength must be a TextView in the layout, or the constructor throws before any click
    // listener is attached.
    target.currentLength = Utils.findRequiredViewAsType(source, R.id.currentLength, "field 'currentLength'", TextView.class);
    // Only next and phone are kept in binding fields, so unbind can reach them to remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.next, "method 'click'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'click'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionActivity_V2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggest_et_email = null;
    target.suggest_et_content = null;
    target.currentLength = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
