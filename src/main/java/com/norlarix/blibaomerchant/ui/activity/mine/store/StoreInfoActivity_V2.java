/*
 * Loads the merchant's store profile from the server, shows it, and lets the user change fields
 * through time pickers, a price-range popup and child editing screens. getStoreInfo fills the
 * views and storeInfo; storeInfo must be loaded before the name editor or the facility screen will
 * open. Facility edits come back from StoreFacilityActivity_V2 over EventBus tag "operation" and
 * update mTrims and ProvidedService. updateInfo reads the current view text back into a request
 * and closes the screen on success. The EventBus registration made in initBeforeData is released
 * in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store;

import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PopupAdapter;
import com.norlarix.blibaomerchant.adapter.StoreInfoAdapter;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.StoreInfo;
import com.norlarix.blibaomerchant.ui.mine.activity.EditInfoMsgActivity;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.ShopTrimGridView;
import com.norlarix.blibaomerchant.ui.view.popupwindow.ManageTypePopup;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 店铺信息
 */
public class StoreInfoActivity_V2 extends BaseActivity implements AdapterView.OnItemClickListener, LoadingView.OnOperateListener
{
	@BindView(R.id.store_code_tv)
	TextView tvStoreCode;
	@BindView(R.id.store_code_copy)
	TextView tvStoreCopy;
	@BindView(R.id.store_id_tv)
	TextView tvStoreId;
	@BindView(R.id.store_id_copy)
	TextView tvStoreIdCopy;
	/** 店铺名称 */
	@BindView(R.id.store_name_tv)
	TextView store_name_tv;
	/** 店铺介绍 */
	@BindView(R.id.store_introduce_tv)
	TextView store_introduce_tv;
	/** 店铺开张时间 */
	@BindView(R.id.store_openTime_from_tv)
	TextView store_openTime_from_tv;
	@BindView(R.id.store_openTime_to_tv)
	TextView store_openTime_to_tv;
	/** 店铺人均 */
	@BindView(R.id.store_average_tv)
	TextView store_average_tv;
	@BindView(R.id.store_average_type_view)
	View store_average_type_view;
	/** 联系电话 */
	@BindView(R.id.store_phone_tv)
	TextView store_phone_tv;
	/** 店铺地址 */
	@BindView(R.id.store_address_tv)
	TextView store_address_tv;
	/** 店铺设施 */
	@BindView(R.id.gridView)
	ShopTrimGridView gridView;

	@BindView(R.id.loadingView)
	LoadingView loadingView;

	private StoreInfoAdapter mAdapter;
	/**
	 * mTrims is the same list object returned by storeInfo.getProvidedService(), so changing it in
	 * place also changes what the facility screen receives next time.
	 */
	private ArrayList<String> mTrims;
	private StoreInfo storeInfo;

	/** 提供 服务 */
	private String ProvidedService = null;

	private ManageTypePopup typePopup = null;
	private PopupAdapter popupAdapter = null;

	/**
	 * Holds the five per-person price ranges, with the popup item position used as the index into
	 * this list.
	 */
	private final List<String> list = new ArrayList<>();

	@Override
	protected void setMainLayout()
	{
		setContentView(R.layout.activity_store_v2);
	}

	@Override
	protected void initBeforeData(Bundle savedInstanceState)
	{
		EventBus.getDefault().register(this);
	}

	@Override
	protected void initEvents()
	{
		popupWindowInitialize();
		loadingView.setOnOperateListener(this);
		getStoreInfo();
	}

	/**
	 * 初始化弹窗
	 */
	private void popupWindowInitialize()
	{
		// The popup is built only once, which keeps the price list from being filled twice.
		if (typePopup == null)
		{
			typePopup = ManageTypePopup.getInstance(this);
			typePopup.setListOnItemListener(this);

			list.add(getString(R.string.under50));
			list.add(getString(R.string.from51to100));
			list.add(getString(R.string.from101to200));
			list.add(getString(R.string.from201to500));
			list.add(getString(R.string.above500));
			popupAdapter = new PopupAdapter(list, this);

			typePopup.addListViewData(popupAdapter);

			typePopup.isVisibility(View.VISIBLE);
		}
	}

	/**
	 * Replaces the contents of mTrims in place so the existing grid adapter shows the new list,
	 * then rebuilds ProvidedService. It relies on mTrims and mAdapter, which only a successful
	 * load sets.
	 */
	@Subscriber(tag = "operation")
	public void onStoreFacility(ArrayList<String> data)
	{
		if ((data != null) && (data.size() >= 0))
		{
			mTrims.clear();
			mTrims.addAll(data);
			mAdapter.notifyDataSetChanged();

			ProvidedService = listToString(mTrims);
		}
		else
		{
			ProvidedService = null;
		}
	}

	@OnClick({
			R.id.store_name, R.id.store_introduce, R.id.store_openTime_from_tv, R.id.store_openTime_to_tv, R.id.store_average_type_view, R.id.store_phone_tv,
			R.id.store_address, R.id.store_facility, R.id.store_code_copy
			, R.id.store_id_copy
	})
	public void click(View view)
	{
		switch (view.getId())
		{
			case R.id.store_name:
				// Item key "0" goes to EditInfoMsgActivity along with the serialized storeInfo.
				editValue("0");
				break;
			case R.id.store_introduce:
				Intent introIntent = new Intent(this, StoreEditTextActivity_V2.class);
				introIntent.putExtra("title", getResources().getString(R.string.store_introduce));
				introIntent.putExtra("text", store_introduce_tv.getText());
				introIntent.putExtra("maxlength", 50);
				// Request code 2 is read back by the introduction branch of onActivityResult, with
				// a limit of 50 characters.
				openActivityForResult(introIntent, 2);
				break;
			case R.id.store_facility:
				if (storeInfo == null)
				{
					break;
				}
				Intent facilityIntent = new Intent(this, StoreFacilityActivity_V2.class);
				// The facility screen edits the loaded service list, so nothing opens before
				// storeInfo exists.
				facilityIntent.putStringArrayListExtra("data", storeInfo.getProvidedService());
				openActivityByIntent(facilityIntent);
				break;
			case R.id.store_openTime_from_tv:
				calendar = Calendar.getInstance();
				// The picker opens at the current time in 24-hour mode and zero-pads its result,
				// so 9:05 shows as "09:05"; updateInfo later joins both times with "~".
				new TimePickerDialog(StoreInfoActivity_V2.this, new TimePickerDialog.OnTimeSetListener()
				{
					@Override
					public void onTimeSet(TimePicker tp, int hourOfDay, int minute)
					{
						String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
						String minutes = minute < 10 ? "0" + minute : "" + minute;
						store_openTime_from_tv.setText(hour + ":" + minutes);
					}
				}, calendar.get(Calendar.HOUR_OF_DAY),// 得到当前时间对象的小时
						calendar.get(Calendar.MINUTE), // 得到当前时间对象的分钟
						true).show();
				break;
			case R.id.store_openTime_to_tv:
				calendar = Calendar.getInstance();
				new TimePickerDialog(StoreInfoActivity_V2.this, new TimePickerDialog.OnTimeSetListener()
				{
					@Override
					public void onTimeSet(TimePicker tp, int hourOfDay, int minute)
					{
						String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
						String minutes = minute < 10 ? "0" + minute : "" + minute;
						store_openTime_to_tv.setText(hour + ":" + minutes);
					}
				}, calendar.get(Calendar.HOUR_OF_DAY),// 得到当前时间对象的小时
						calendar.get(Calendar.MINUTE), // 得到当前时间对象的分钟
						true).show();
				break;
			case R.id.store_average_type_view:
				typePopup.showPopupWindow(store_average_type_view);
				break;
			case R.id.store_address:
				Intent addressIntent = new Intent(this, StoreEditTextActivity_V2.class);
				addressIntent.putExtra("title", getResources().getString(R.string.store_address));
				addressIntent.putExtra("text", store_address_tv.getText());
				addressIntent.putExtra("maxlength", 255);
				// Request code 3 is read back by the address branch of onActivityResult, with a
				// limit of 255 characters.
				openActivityForResult(addressIntent, 3);
				break;
			case R.id.store_code_copy:
			{
				ClipboardManager cmb = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
				cmb.setText(tvStoreCode.getText().toString());
				ToastUtil.showShort("已复制到剪贴板");
			}
			break;
			case R.id.store_id_copy:
			{
				ClipboardManager cmb = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
				cmb.setText(tvStoreId.getText().toString());
				ToastUtil.showShort("已复制到剪贴板");
			}
			break;
		}
	}

	private void editValue(String itemKey)
	{
		if (storeInfo != null)
		{
			Intent intent = new Intent(this, EditInfoMsgActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("info", storeInfo);
			intent.putExtras(bundle);
			intent.putExtra("item", itemKey);
			startActivity(intent);
		}
	}

	/**
	 * 获取店铺信息
	 */
	private void getStoreInfo()
	{
		// The id and code come from local preferences and are shown before the request returns.
		tvStoreId.setText(SpUtil.getInt("shopperId") + "");
		tvStoreCode.setText(SpUtil.getString("shop_code") + "");
		loadingView.showLoading(LoadingView.LOADING);
		// The signature is the MD5 of the shopper id placed between a fixed prefix and suffix; the
		// same signature is built in updateInfo.
		String sign = MD5.md5crypt("YOUR_SIGN_KEY_PREFIX" + SpUtil.getInt("shopperId") + "YOUR_SIGN_KEY_SUFFIX");
		addSubscription(ApiManager.getSyncInstanceStr().getStoreInfo(SpUtil.getInt("shopperId"), sign), new SubscriberCallBack<String>()
		{
			@Override
			protected void onSuccess(String response)
			{
				try
				{
					JSONObject json = new JSONObject(response);
					// Only "success": true with non-null parsed data fills the views. Otherwise
					// onFailure shows a toast and the error state, whose reload runs this fetch
					// again.
					if (json.optBoolean("success"))
					{
						storeInfo = JSON.parseObject(json.getString("data"), StoreInfo.class);
						if (storeInfo != null)
						{
							loadingView.showLoading(LoadingView.SUCCESS);
							/** 店铺名称 */
							store_name_tv.setText(storeInfo.getNick());
							/** 店铺介绍 */
							store_introduce_tv.setText(storeInfo.getDescription());
							/** 开张时间 */
							String openTime = storeInfo.getBusinessTime();
							// businessTime has the form "from~to" and is split at the first "~",
							// so "09:00~22:00" becomes "09:00" and "22:00". A value without "~"
							// leaves both time views unchanged.
							if (openTime != null && openTime.contains("~"))
							{
								store_openTime_from_tv.setText(openTime.substring(0, openTime.indexOf("~")));
								store_openTime_to_tv.setText(openTime.substring(openTime.indexOf("~") + 1));
							}
							/** 人均价格 */
							store_average_tv.setText(storeInfo.getPersonConsume());
							/** 联系电话 */
							store_phone_tv.setText(storeInfo.getContactPhone());
							/** 店铺地址 */
							store_address_tv.setText(storeInfo.getLocateAddress());
							/** 店铺设施 */
							mTrims = storeInfo.getProvidedService();
							// The grid adapter is recreated on every successful load, including a
							// reload.
							mAdapter = new StoreInfoAdapter(StoreInfoActivity_V2.this, mTrims);
							gridView.setAdapter(mAdapter);

							ProvidedService = listToString(storeInfo.getProvidedService());
						}
						else
						{
							loadingView.showLoading(LoadingView.EMPTY);
						}
					}
					else
					{
						onFailure(json.getString("msg"));
					}
				}
				catch (JSONException e)
				{
					onFailure("数据解析异常!");
					e.printStackTrace();
				}
			}

			@Override
			protected void onFailure(String msg)
			{
				ToastUtil.showShort(msg);
				loadingView.showLoading(LoadingView.ERROR);
			}

			@Override
			protected void onFinish()
			{
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only OK results with non-empty "data" overwrite a field, so cancelling keeps the current
		// text.
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{
				case 2:
					String introduceStr = data.getStringExtra("data");
					if (!TextUtils.isEmpty(introduceStr))
					{
						store_introduce_tv.setText(introduceStr);
					}
					break;
				case 3:
					String addressStr = data.getStringExtra("data");
					if (!TextUtils.isEmpty(addressStr))
					{
						store_address_tv.setText(addressStr);
					}
					break;
			}
		}
	}

	/**
	 * Each name is prefixed with a comma and the first character is then dropped. For example,
	 * ["Wi Fi","Parking"] becomes ",WiFi,Parking" and then "WiFi,Parking". A null or empty list
	 * gives "".
	 */
	private String listToString(ArrayList<String> list)
	{
		StringBuilder sb = new StringBuilder();
		if (list != null && list.size() > 0)
		{
			for (String stirng : list)
			{
				sb.append("," + stirng.replace(" ", ""));
			}
			return sb.toString().substring(1);
		}
		else
		{
			return "";
		}
	}

	/**
	 * 弹窗 ListView item 点击切换数据
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Marks the chosen range in the popup and writes its label into the price view, which
		// updateInfo later sends as personConsume.
		popupAdapter.setSelectedPosition(position);
		/**店铺人均价格 */
		store_average_tv.setText(list.get(position));
		popupAdapter.notifyDataSetChanged();
		typePopup.showPopupWindow(store_average_tv);
	}

	/**
	 * Builds the request from what the views show right now, not from storeInfo; only the id comes
	 * from storeInfo. The name field is sent as both username and nick. onFinish hides the loading
	 * indicator whether the request succeeds or fails.
	 */
	public void updateInfo()
	{
		if (storeInfo == null)
		{
			ToastUtil.showShort("获取店铺信息失败，稍后重试！");
			return;
		}
		showLoading();
		String sign = MD5.md5crypt("YOUR_SIGN_KEY_PREFIX" + SpUtil.getInt("shopperId") + "YOUR_SIGN_KEY_SUFFIX");
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("id", storeInfo.getId());
		paramMap.put("username", store_name_tv.getText().toString());
		paramMap.put("shopperId", SpUtil.getInt("shopperId"));
		paramMap.put("sign", sign);
		paramMap.put("nick", store_name_tv.getText().toString());
		paramMap.put("description", store_introduce_tv.getText().toString());
		paramMap.put("businessTime", store_openTime_from_tv.getText().toString() + "~" + store_openTime_to_tv.getText().toString());
		paramMap.put("personConsume", store_average_tv.getText().toString());
		paramMap.put("contactPhone", store_phone_tv.getText().toString());
		paramMap.put("locateAddress", store_address_tv.getText().toString());
		// This is null until a successful load or a facility update has set it.
		paramMap.put("providedService", ProvidedService);
		addSubscription(ApiManager.getUploadInstanceStr().updateStoreInfo(paramMap), new SubscriberCallBack<String>()
		{
			@Override
			protected void onSuccess(String response)
			{
				try
				{
					JSONObject json = new JSONObject(response);
					if (json.optBoolean("success"))
					{
						ToastUtil.showShort("更改店铺信息成功~");
						closeActivity();
					}
					else
					{
						onFailure(json.getString("msg"));
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
					onFailure("数据解析异常!");
				}
			}

			@Override
			protected void onFailure(String msg)
			{
				ToastUtil.showShort(msg);
			}

			@Override
			protected void onFinish()
			{
				hideLoading();
			}
		});
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Unregistering here pairs with the register call in initBeforeData, so later "operation"
		// events no longer reach this screen.
		EventBus.getDefault().unregister(this);
	}

	private Calendar calendar;

	@Override
	public void reload()
	{
		// LoadingView calls this retry hook, which reruns the full fetch including the id and code
		// labels.
		getStoreInfo();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("StoreInfoActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("StoreInfoActivity");
		MobclickAgent.onPause(this);
	}
}
