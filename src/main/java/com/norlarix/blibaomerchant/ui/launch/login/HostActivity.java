/*
 * Screen for choosing one of three environments, stored as an int under "HOST" in SpUtil (0, 1 or
 * 2) and shown as three radio buttons. initView checks the button that matches the stored value.
 * Tapping a row saves its value, updates the radio buttons by hand and shows a toast saying the
 * app must be restarted for the change to take effect.
 */
package com.norlarix.blibaomerchant.ui.launch.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

public class HostActivity extends MVPActivity {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.rb_test)
    RadioButton rbTest;
    @BindView(R.id.rb_pre)
    RadioButton rbPre;
    @BindView(R.id.rb_cloud)
    RadioButton rbCloud;
    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_host);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void initView() {
        title_tv.setText("切换环境");
        title_right_ll.setVisibility(View.INVISIBLE);
        int i=SpUtil.getInt("HOST");
        // A stored value outside 0 to 2 leaves every radio button unchecked.
        switch (i){
            case 0:
                rbTest.setChecked(true);
                break;
            case 1:
                rbPre.setChecked(true);
                break;
            case 2:
                rbCloud.setChecked(true);
                break;
        }
    }
    @OnClick({R.id.line_back,R.id.ll_test,R.id.ll_pre,R.id.ll_cloud})
    public  void click(View view){
       switch (view.getId()){
           case R.id.line_back: //返回
               closeActivity();
               break;
           case R.id.ll_test:
               // Each row saves its value first, then sets all three radio buttons explicitly so
               // that only the chosen one stays checked.
               SpUtil.putInt("HOST", 0);
               rbTest.setChecked(true);
               rbPre.setChecked(false);
               rbCloud.setChecked(false);
               ToastUtil.showShort("切换成功,重启应用生效!");
               break;
           case R.id.ll_pre:
               SpUtil.putInt("HOST", 1);
               rbTest.setChecked(false);
               rbPre.setChecked(true);
               rbCloud.setChecked(false);
               ToastUtil.showShort("切换成功,重启应用生效!");
               break;
           case R.id.ll_cloud:
               SpUtil.putInt("HOST", 2);
               rbTest.setChecked(false);
               rbPre.setChecked(false);
               rbCloud.setChecked(true);
               ToastUtil.showShort("切换成功,重启应用生效!");
               break;
       }

    }
}
