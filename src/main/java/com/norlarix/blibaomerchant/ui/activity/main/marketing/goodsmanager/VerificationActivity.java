/*
 * Shows a screen for choosing between two verification methods, marked by a pressed icon on one of
 * two rows. The starting choice comes from the "verificationtype" intent extra. Tapping a row sets
 * type to 1 or 2. The title's right button posts DataEvent(3, type) with the "goodsItem" tag on
 * the default EventBus and then closes; the back button closes without posting anything.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.event.DataEvent;

import org.simple.eventbus.EventBus;

public class VerificationActivity extends BaseActivity {
    @BindView(R.id.TextView_verification)
    TextView TV_verification;
    @BindView(R.id.TextView_verificationV2)
    TextView TextView_verificationV2;
@BindView(R.id.iv_select)
ImageView iv_select;
    @BindView(R.id.iv_select_two)
    ImageView iv_select_two;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.refresh)
    ImageView refresh;
    /**
     * Holds the selected method: 1 or 2 after a row is tapped, and 0 when the extra was absent and
     * no row has been tapped.
     */
    private int type;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_verification);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // type is still 0 at this point, so a missing extra yields 0 and the switch below marks
        // neither icon.
        type = getIntent().getIntExtra("verificationtype", type);
        title_right_tv.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.GONE);
        title_tv.setText("核销方式");
        title_right_tv.setText("完成");
        Spanned spanned;
        // The two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N),
        // so older devices use the one-argument form; both render the font tags as colored spans.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
             spanned = Html.fromHtml("推荐使用<font color='#1CACEB'>“口碑掌柜_收款/验券”</font>或<font color='#1CACEB'>“商家中心_验券”</font>功能核销商品券",Html.FROM_HTML_MODE_LEGACY);
        }else {
             spanned = Html.fromHtml("推荐使用<font color='#1CACEB'>“口碑掌柜_收款/验券”</font>或<font color='#1CACEB'>“商家中心_验券”</font>功能核销商品券");
        }
        TV_verification.setText(spanned);

        Spanned spanneds ;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            spanneds = Html.fromHtml("扫描顾客的二维码核销，<font color='#1CACEB'>此方式需于口碑单品打通",Html.FROM_HTML_MODE_LEGACY);
        }else {
            spanneds = Html.fromHtml("扫描顾客的二维码核销，<font color='#1CACEB'>此方式需于口碑单品打通");
        }
        TextView_verificationV2.setText(spanneds);

        // Only the pressed icon is set here and the other keeps its layout image; any value other
        // than 1 or 2 leaves both icons unchanged.
        switch (type){
            case 1:
                iv_select.setImageResource(R.mipmap.staff_press);

                break;
            case 2:
                iv_select_two.setImageResource(R.mipmap.staff_press);
                break;
        }

    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.LinearLayout_select,R.id.line_back, R.id.title_right_ll,R.id.LinearLayout_selectV2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            // Each row sets both icons, so exactly one shows as pressed after any row tap.
            case R.id.LinearLayout_select:
                type=1;
                iv_select.setImageResource(R.mipmap.staff_press);
                iv_select_two.setImageResource(R.mipmap.staff_normal);
                break;
            case R.id.LinearLayout_selectV2:
                type=2;
                iv_select_two.setImageResource(R.mipmap.staff_press);
                iv_select.setImageResource(R.mipmap.staff_normal);
                break;

            case R.id.title_right_ll:  //把所选方式回调给前面界面，点击完成返回前面界面
            // The event carries the current type, which is 0 if no row was ever tapped and no
            // extra was given.
            EventBus.getDefault().post(new DataEvent(3, type), "goodsItem");
                closeActivity();
                break;

        }
    }
}
