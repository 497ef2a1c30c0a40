/*
 * Lets the user bind a phone number to their account (type 0), or change the bound number in two
 * steps (type 1): first verify the current number with an SMS code, then verify the new one.
 * initView reads the intent extras, wires debounced text watchers that enable the code link and
 * the save button, and inflates a step header for the change flow. Clicks send requests through
 * the presenter, and the results return through the contract callbacks. The save button's label,
 * "下一步" in step one and "保存" in step two, is the shared state that onClick and checkMsgCallBack
 * read to tell which step is active.
 */
package com.norlarix.blibaomerchant.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.mine.mvp.contract.BindPhoneContract;
import com.norlarix.blibaomerchant.ui.mine.mvp.presenter.BindPhonePresenter;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.CountDownTimerUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.TextViewTextObservable;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BindPhoneActivity extends MVPActivity<BindPhonePresenter> implements BindPhoneContract.View {

    @BindView(R.id.title_bar)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.bind_phone)
    EditText etBindPhone;
    @BindView(R.id.code_number_et)
    EditText etCodeNumber;
    @BindView(R.id.get_code_tv)
    TextView tvCode;
    /**
     * Countdown built on the code link. It is created once in initCountDown, started on each send,
     * and cancelled in onDestroy and when step one passes.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.view_stub_head)
    ViewStub stubHead;
    /**
     * This and tvStep02 come from the inflated step header, so they are assigned only when type is
     * 1.
     */
    private View viewLine02;
    private TextView tvStep02;
    public View headView;
    /**
     * Launch mode from the "type" extra, defaulting to 0 (bind); 1 selects the two-step change
     * flow.
     */
    private Integer type;
    /**
     * Number currently bound, taken from the "bindPhone" extra. In step one of the change flow the
     * entered number must equal it.
     */
    private String bindPhone="";

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        bindPhone=getIntent().getStringExtra("bindPhone");
        // The code link starts disabled and is enabled up front only when a number was passed in;
        // after that, the phone watcher decides.
        tvCode.setEnabled(false);
        if(!TextUtils.isEmpty(bindPhone)){
            etBindPhone.setText(bindPhone);
            tvCode.setEnabled(true);
        }
        initCountDown();
        // debounce waits until the text has been unchanged for 300 ms and emits off the main
        // thread, hence observeOn before touching views. skip(1) ignores the first value the
        // observable emits.
        new TextViewTextObservable(etBindPhone)
                .debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence s) {
                        if (TextUtils.isEmpty(s)) {
                            tvCode.setEnabled(false);
                        } else {
                            tvCode.setEnabled(true);
                        }
                        // Here the save button only needs some code text, while the code watcher
                        // below also requires at least 6 characters.
                        if (!TextUtils.isEmpty(etCodeNumber.getText().toString())) {
                            saveBtn.setSelected(true);
                            saveBtn.setEnabled(true);
                        } else {
                            saveBtn.setSelected(false);
                            saveBtn.setEnabled(false);
                        }
                    }
                });
        new TextViewTextObservable(etCodeNumber)
                .debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence s) {
                        // With an empty phone field the save button keeps its last state.
                        // Otherwise, "12345" disables it and "123456" enables it.
                        if (!TextUtils.isEmpty(etBindPhone.getText().toString())) {
                            if (s.toString().length() >= 6) {
                                saveBtn.setSelected(true);
                                saveBtn.setEnabled(true);
                            } else {
                                saveBtn.setSelected(false);
                                saveBtn.setEnabled(false);
                            }
                        }
                    }
                });
        if (type == 1) {
            titleBarLayout.setTvTitle("修改手机号");
            saveBtn.setText("下一步");
            // A ViewStub can be inflated only once, so the headView check keeps repeated initView
            // calls from inflating it again.
            if (headView == null) {
                headView = stubHead.inflate();
                viewLine02 = headView.findViewById(R.id.view_line_02);
                tvStep02 = (TextView) headView.findViewById(R.id.tv_step_02);
            }
        }
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @OnClick({R.id.get_code_tv, R.id.save_btn})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.get_code_tv) {
            String trim = etBindPhone.getText().toString().trim();
            // Checks run in order: an empty field only shows a toast, while an invalid number also
            // clears the field.
            boolean mobileNO = CountDownTimerUtils.isMobileNO(trim);
            if (TextUtils.isEmpty(trim)) {
                ToastUtil.showShort("您还没有填写手机号,请先填写手机号~");
                return;
            } else if (!mobileNO) {
                etBindPhone.setText("");
                ToastUtil.showShort("请输入有效的手机号码");
                return;
            }
            // Only in step one of the change flow must the code go to the already bound number; in
            // step two any valid number is accepted.
            if (type == 1 && saveBtn.getText().equals("下一步")) {
                if (!bindPhone.equals(trim)) {
                    ToastUtil.showShort("请输入绑定的手机号");
                    return;
                }
            }
            // The countdown starts before the request, whatever the request's outcome.
            mCountDownTimerUtils.start();
            presenter.sendMsgCode(trim);
        } else if (i == R.id.save_btn) {
            // The change flow sends the code under "msg_code" with flag 1 in step two and 0 in
            // step one; the flag is echoed back to checkMsgCallBack. The bind flow instead sends
            // "code" plus the stored user id.
            if (type == 1) {
                Map<String, Object> map = new HashMap<>();
                map.put("phone", etBindPhone.getText().toString().trim());
                map.put("msg_code", etCodeNumber.getText().toString().trim());
                if (saveBtn.getText().equals("保存")) {
                    presenter.checkMsgCode(map, 1);
                } else {
                    presenter.checkMsgCode(map, 0);
                }
            } else if (type == 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("phone", etBindPhone.getText().toString().trim());
                map.put("code", etCodeNumber.getText().toString().trim());
                map.put("sys_user_id", SpUtil.getInt("user_id"));
                presenter.bindPhoneNum(map);
            }
        }
    }

    //初始化60秒倒计时
    public void initCountDown() {
        if (mCountDownTimerUtils == null) {
            // 60000 ms total with 1000 ms ticks gives 60 ticks.
            mCountDownTimerUtils = new CountDownTimerUtils(tvCode, 60000L, 1000L);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer from ticking against the destroyed screen.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void sendMsgCodeCallBack(String msg) {
        // A null or empty msg counts as success; other messages are not shown here.
        if ("".equals(msg) || msg == null) {
            ToastUtil.showShort("验证码发送成功");
        }
    }

    @Override
    public void bindPhoneCallBack(String msg) {
        // The screen closes whether or not msg reports success.
        if ("".equals(msg) || msg == null) {
            ToastUtil.showShort("绑定手机号成功！");
        }
        closeActivity();
    }

    @Override
    public void checkMsgCallBack(int flag, String msg) {
        if ("".equals(msg) || msg == null) {
            // Flag 1 (step two) submits the new number with the stored type and user id.
            if (flag == 1) {
                Map<String, Object> map = new HashMap<>();
                map.put("phone", etBindPhone.getText().toString().trim());
                map.put("type", SpUtil.getString("type"));
                map.put("user_id", SpUtil.getInt("user_id"));
                presenter.updatePhoneNum(map);
            } else if (flag == 0) {
                saveBtn.setText("保存");
                viewLine02.setBackgroundColor(getResources().getColor(R.color.white));
                tvStep02.setBackground(getResources().getDrawable(R.drawable.circle_point));
                etBindPhone.setText("");
                etCodeNumber.setText("");
                mCountDownTimerUtils.cancel();
                mCountDownTimerUtils.onFinish();
            }
        }
    }

    @Override
    public void updatePhoneCallBack(String msg) {
        if ("".equals(msg) || msg == null) {
            ToastUtil.showShort("修改手机号成功");
        }
        closeActivity();
    }
}
