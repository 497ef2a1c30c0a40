/*
 * Wires an AuthCodeLoginActivity to its layout. Required views under the root are stored in the
 * activity's title, phone, code and authcode_obtain_tv fields. Taps on the obtain-code and
 * start-login views both go to the activity's single click method, which tells them apart by view
 * id. unbind clears those fields and detaches both listeners, and it throws if called a second
 * time.
 */
package com.norlarix.blibaomerchant.ui.launch;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AuthCodeLoginActivity_ViewBinding implements Unbinder {
    private AuthCodeLoginActivity target;
    private View authcodeObtainView;
    private View startLoginView;

    public AuthCodeLoginActivity_ViewBinding(AuthCodeLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AuthCodeLoginActivity_ViewBinding(final AuthCodeLoginActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'phone'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'code'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.authcode_obtain_tv, "field 'authcode_obtain_tv' and method 'click'");
        // The obtain-code view is both a field and a click source. It is fetched once as a plain
        // View for the listener and cast to TextView for the field, and castView fails with a
        // message naming the field if the layout holds another type there.
        target.authcode_obtain_tv = Utils.castView(view, R.id.authcode_obtain_tv, "field 'authcode_obtain_tv'", TextView.class);
        authcodeObtainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Start-login is only a click source, so only this binding keeps a reference to it, which
        // unbind needs to detach its listener.
        view = Utils.findRequiredView(source, R.id.start_login, "method 'click'");
        startLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        AuthCodeLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.phone = null;
        target.code = null;
        target.authcode_obtain_tv = null;

        authcodeObtainView.setOnClickListener(null);
        authcodeObtainView = null;
        startLoginView.setOnClickListener(null);
        startLoginView = null;
    }
}
