/*
 * Lets the user choose a store and then a machine on two radio tabs, which swap StoreFragment and
 * SubStoreMachineFragment into ll_fragment. The fragments report picks through the two listener
 * interfaces: a store pick clears the stored machine and jumps to the machine tab, and a machine
 * pick shows the machine name. Tab labels are colored by each tab's selected flag. Leaving by the
 * back view or the back key is refused while the stored "machinename" preference is empty.
 */
package com.norlarix.blibaomerchant.ui.mine.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.MachineBean;
import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;
import com.norlarix.blibaomerchant.ui.mine.fragment.StoreFragment;
import com.norlarix.blibaomerchant.ui.mine.fragment.SubStoreMachineFragment;
import com.norlarix.blibaomerchant.ui.mine.mvp.contract.ChangeSubStoreContract;
import com.norlarix.blibaomerchant.ui.mine.mvp.presenter.ChangeSubStorePresenter;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

public class ChangeSubStoreActivity extends MVPActivity<ChangeSubStorePresenter> implements ChangeSubStoreContract.View,
        StoreFragment.ChoosedDataListener, SubStoreMachineFragment.ChoosedMachineListener {
    @BindView(R.id.rg_change_rb)
    RadioGroup rgChangeRb;
    @BindView(R.id.rb_choose_store)
    RadioButton rgRbuttonStore;
    @BindView(R.id.rb_choose_machine)
    RadioButton rgRbuttonMachine;
    @BindView(R.id.line_back)
    LinearLayout llBack;
    /**
     * Kept so the radio listener can start a new transaction on each tab change.
     */
    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_change_sub_store);
    }

    @Override
    protected void initView() {
        supportFragmentManager = getSupportFragmentManager();
        // The first fragment is added directly without checking a tab, so the selected flags are
        // set by hand further down.
        StoreFragment fragment = new StoreFragment();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.ll_fragment, fragment).commit();
        rgChangeRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab change builds a fresh fragment and replaces whatever sits in
                // ll_fragment.
                fragmentTransaction = supportFragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.ll_fragment, getInstanceByIndex(checkedId));
                fragmentTransaction.commit();
            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored machine name blocks leaving.
                if ("".equals(SpUtil.getString("machinename"))){
                   ToastUtil.showShort("请选择机器");
                }else {
                    closeActivity();
                }
            }
        });
        // setSelected, not the group's checked state, decides which style initRbutton applies.
        rgRbuttonStore.setSelected(true);
        rgRbuttonMachine.setSelected(false);
        if (!TextUtils.isEmpty(SpUtil.getString("shopName"))){
            initRbutton(rgRbuttonStore,"选择店铺"+"\n"+SpUtil.getString("shopName"));
        }
        // The machine tab stays disabled until a machine name is stored, so a store has to be
        // chosen first.
        if (!TextUtils.isEmpty(SpUtil.getString("machinename"))){
            initRbutton(rgRbuttonMachine,"选择机器"+"\n"+SpUtil.getString("machinename"));
        }else {
            rgRbuttonMachine.setEnabled(false);
        }
    }

    /**
     * The selected flag must already be set before this call, because it picks the style from that
     * flag; the text is always 12sp.
     */
    private void initRbutton(RadioButton rb,String title){
        if (rb.isSelected()){
            rb.setText(showBtnTextStyle2(title));
        }else {
            rb.setText(showBtnTextStyle(title));
        }
        rb.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
    }

    @Override
    protected ChangeSubStorePresenter createPresenter() {
        return new ChangeSubStorePresenter(this);
    }

    /**
     * Besides returning the fragment, it flips the selected flags and restyles both tabs with
     * their current text. The styling calls come after the flag changes so each tab gets its new
     * style.
     */
    public Fragment getInstanceByIndex(int id) {
        Fragment fragment = null;
        switch (id) {
            case R.id.rb_choose_store:
                fragment = new StoreFragment();
                rgRbuttonStore.setSelected(true);
                rgRbuttonMachine.setSelected(false);
                initRbutton(rgRbuttonMachine,rgRbuttonMachine.getText().toString());
                initRbutton(rgRbuttonStore,rgRbuttonStore.getText().toString());
                break;
            case R.id.rb_choose_machine:
                fragment = new SubStoreMachineFragment();
                rgRbuttonStore.setSelected(false);
                rgRbuttonMachine.setSelected(true);
                initRbutton(rgRbuttonMachine,rgRbuttonMachine.getText().toString());
                initRbutton(rgRbuttonStore,rgRbuttonStore.getText().toString());
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public void chooseData(SubStoreBean data) {
        //更新显示店铺信息字段
        initRbutton(rgRbuttonStore,"选择店铺"+"\n"+data.getStore_name());
        // Clearing the machine keeps the screen from closing until a machine under the new store
        // is picked.
        SpUtil.putString("machinename","");
        SpUtil.putLong("machineId",0l);
        rgRbuttonStore.setSelected(false);
        rgRbuttonMachine.setSelected(true);
        // "选择机器" has 4 characters, so any later styling adds no color spans to it.
        rgRbuttonMachine.setText("选择机器");
        // The machine tab is enabled and checked so that tapping the store tab fires a change
        // again. The check also swaps in the machine fragment through the radio group listener.
        rgRbuttonMachine.setEnabled(true);
        rgChangeRb.check(R.id.rb_choose_machine);
    }

    @Override
    public void chooseMachineData(MachineBean.ListBean source) {
        initRbutton(rgRbuttonMachine,"选择机器"+"\n"+source.getName());
    }

    /**
     * Style for a selected tab: the first 4 characters (the "选择…" prefix) get one color and the
     * rest another. For example, "选择店铺\nA" (6 characters) gets spans 0–4 and 4–6, while text of 4
     * characters or fewer is left plain.
     */
    public SpannableString showBtnTextStyle2(String storeName) {
        SpannableString builder = new SpannableString(storeName);
        if (storeName.length()>4) {
            ForegroundColorSpan radioBlueSpan = new ForegroundColorSpan(Color.parseColor("#a1a1c9"));
            ForegroundColorSpan radioWhiteSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
            builder.setSpan(radioBlueSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(radioWhiteSpan, 4, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Style for an unselected tab, which differs from showBtnTextStyle2 only in the color after
     * the prefix.
     */
    public SpannableString showBtnTextStyle(String storeName) {
        SpannableString ss = new SpannableString(storeName);
        if (storeName.length()>4) {
            int start = 0;
            int end = 4;
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#a1a1c9"));
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#4749a0"));
            ss.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(span2, end, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, so the system never handles it here; it closes the
        // screen only once a machine name is stored.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if ("".equals(SpUtil.getString("machinename"))){
                ToastUtil.showShort("请设置收银机器号！");
            }else {
                closeActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
