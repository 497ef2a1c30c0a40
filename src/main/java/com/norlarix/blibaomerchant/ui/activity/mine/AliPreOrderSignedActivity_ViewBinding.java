/*
 * Binds AliPreOrderSignedActivity's views. It looks up the web view, the title text and the right
 * title area by id under a source view and stores them in the activity's fields. Clicks on the
 * back row go to the activity's click method. unbind undoes all of this and may be called only
 * once.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AliPreOrderSignedActivity_ViewBinding implements Unbinder {
    private AliPreOrderSignedActivity target;

    private View lineBackView;

    public AliPreOrderSignedActivity_ViewBinding(AliPreOrderSignedActivity target) {
        // With only the activity given, the window's decor view is searched, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AliPreOrderSignedActivity_ViewBinding(final AliPreOrderSignedActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has the wrong type, and the quoted field name
        // appears in that error.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
        lineBackView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on back calls
        // click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AliPreOrderSignedActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.title_tv = null;
        target.title_right_ll = null;

        lineBackView.setOnClickListener(null);
        lineBackView = null;
    }
}
