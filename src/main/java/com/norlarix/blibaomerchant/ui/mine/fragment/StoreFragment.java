/*
 * Lists the stores of a group account, lets the user search them by name and switches the session
 * to a tapped store. A tap marks the row and calls logInStore, which sends the store id to the
 * presenter. The presenter answers through storeManagerCallBack, which asks for the user by token,
 * and refreshUserInfo then saves the new login data. That last step restarts the app's main screen
 * when the chosen store's type is 集团, and in every case it reports the chosen store to the host
 * activity. The fields closeBl and choosedSubStoreBean carry state from the tap to that final
 * callback.
 */
package com.norlarix.blibaomerchant.ui.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.app.SuperApplication;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.service.BlibaoService;
import com.norlarix.blibaomerchant.ui.activity.HomePageActivity;
import com.norlarix.blibaomerchant.ui.hoststore.HostStoreMainActivity;
import com.norlarix.blibaomerchant.ui.mine.adapter.SubStoreAdapter;
import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;
import com.norlarix.blibaomerchant.ui.mine.mvp.contract.StoreContract;
import com.norlarix.blibaomerchant.ui.mine.mvp.presenter.StorePresenter;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 集团账号机构选择
 */

public class StoreFragment extends MVPFragment<StorePresenter> implements StoreContract.View {

    @BindView(R.id.rv_sub_store)//机构列表
    RecyclerView rvSubStore;
    @BindView(R.id.et_search)//搜索门店
    EditText etSearch;
    @BindView(R.id.ll_search_close)
    LinearLayout llSearchClose;
    /**
     * Holds the list last delivered by subStoreCallBack. The click handler indexes it by position,
     * so it must be the same list the adapter shows.
     */
    private List<SubStoreBean> dataList;
    private SubStoreAdapter subStoreAdapter;
    private String name;
    /**
     * Set in logInStore and read in refreshUserInfo to decide whether the app restarts its main
     * screen.
     */
    private Boolean closeBl = false;
    private ChoosedDataListener dataListener;
    private SubStoreBean choosedSubStoreBean = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ChoosedDataListener, otherwise this cast throws
        // ClassCastException when the fragment is attached.
        dataListener = (ChoosedDataListener) getActivity();
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }

    @Override
    protected int setMainLayout() {
        return R.layout.fragment_sub_store;
    }

    @Override
    protected void initView() {
        // The list arrives later through subStoreCallBack, so the adapter below is built while
        // dataList is still unset.
        presenter.getSubStoreList(name);
        rvSubStore.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The stored shopperId preselects the current store's row.
        subStoreAdapter = new SubStoreAdapter(getActivity(), dataList,SpUtil.getInt("shopperId"));
        rvSubStore.setAdapter(subStoreAdapter);
        subStoreAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // All flags are cleared first so exactly one bean stays checked. selectStoreId is
                // then moved to the same id so the previously preselected row loses its checkmark.
                for (SubStoreBean bean : dataList) {
                    bean.setChecked(false);
                }
                dataList.get(position).setChecked(true);
                subStoreAdapter.selectStoreId=dataList.get(position).getStore_id();
                subStoreAdapter.notifyDataSetChanged();
                choosedSubStoreBean = dataList.get(position);
                logInStore(choosedSubStoreBean);
                //用一个方法切换分店，用position参数要知道点击了哪个分店
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button appears only while the field holds text.
                if ("".equals(charSequence.toString())) {
                    llSearchClose.setVisibility(View.GONE);
                } else {
                    llSearchClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        llSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                // Clearing reloads the full list by searching with an empty name.
                presenter.getSubStoreList("");
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“搜索”、
                    // A search action on an empty field is consumed without sending a request.
                    if (!TextUtils.isEmpty(textView.getText().toString())) {
                        hideKeyboard();
                        presenter.getSubStoreList(textView.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void logInStore(SubStoreBean choosedSubStoreBean) {
        // A chosen store of type 集团 makes refreshUserInfo restart the main screen. Any other type
        // only updates the stored data and notifies the host.
        if ("集团".equals(choosedSubStoreBean.getType())) {//判断是集团还是机构
            closeBl = true;
        } else {
            closeBl = false;
        }
        HashMap<String, Object> storeId = new HashMap<>();
        storeId.put("store_id", choosedSubStoreBean.getStore_id());
        presenter.storeManagement(storeId);
    }

    @Override
    public void showLoading() {
        if (dialog != null){
        dialog.show();}
    }

    @Override
    public void hideLoading() {
        if (dialog != null){
        dialog.hide();}
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void subStoreCallBack(List<SubStoreBean> subStoreBean) {
        // Replaces the list the click handler reads and hands the same list to the adapter, so
        // that positions line up.
        dataList = subStoreBean;
        subStoreAdapter.setmObjects(dataList);

    }

    @Override
    public void storeManagerCallBack() {
        // After the switch succeeds, the current user is requested again; the result arrives in
        // refreshUserInfo.
        presenter.findUserByToken();

    }

    @Override
    public void refreshUserInfo(LoginInfo loginInfo) {
        // The login info is cached first because the restart branch below reads user_type back
        // from this cache entry.
        ACacheUtils.getInstance().saveObject("login_info", loginInfo);
        SpUtil.putString("user_type",loginInfo.getUser_type());
        SpUtil.putString("shop_code", loginInfo.getShop_code());
        SpUtil.putInt("shopperId", loginInfo.getShopper_id());
        SpUtil.putInt("shopperPId",loginInfo.getParent_id());//上级Id
        SpUtil.putInt("id", loginInfo.getId());
        SpUtil.putString("imgUrl", (String) loginInfo.getMin_logo());
        SpUtil.putString("phone", loginInfo.getPhone());
        SpUtil.putString("name", loginInfo.getUsername());
        SpUtil.putString("shopName", loginInfo.getNick());
        SpUtil.putInt("user_id", loginInfo.getUser_id());
        SpUtil.putString("type", loginInfo.getType());
        // On the restart path, this clears the stored machine name, stops the background service
        // and closes all activities. It then opens the host-store main screen for parent_shop
        // users or the home page for everyone else, recording which one in parent_shop.
        if (closeBl) {
            SpUtil.putString("machinename", "");
            getContext().stopService(new Intent(getContext(), BlibaoService.class));
            SuperApplication.finishAllActivity();
            if(((LoginInfo) ACacheUtils.getInstance().getObject("login_info")).getUser_type().equals("parent_shop")){
                Intent mainIntent = new Intent(getActivity() , HostStoreMainActivity.class);
                getActivity().startActivity(mainIntent);
                SpUtil.putBoolean("parent_shop",true);
            }else{
                Intent mainIntent = new Intent(getActivity() , HomePageActivity.class);
                getActivity().startActivity(mainIntent);
                SpUtil.putBoolean("parent_shop",false);
            }
        }
        // Runs whether or not the app restarted, so the host activity always receives the store
        // chosen in the last tap.
        SpUtil.putBoolean("STORE_CHANGE_FLAG",true);
        dataListener.chooseData(choosedSubStoreBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and nulled so that later showLoading or hideLoading calls do
        // nothing.
        if (dialog != null){
        dialog.dismiss();
        dialog = null;
        }
    }

    /**
     * Implemented by the host activity to receive the chosen store after its login data have been
     * refreshed.
     */
    public interface ChoosedDataListener {
        void chooseData(SubStoreBean choosedSubStoreBean);
    }

}
