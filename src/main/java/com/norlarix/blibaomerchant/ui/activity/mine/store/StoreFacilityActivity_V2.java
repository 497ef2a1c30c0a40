/*
 * Shows a checkable list of store facility names that arrives in the launching intent's "data"
 * extra, and lets the user add new names through a dialog or delete the checked ones. positionData
 * holds every name and backs the list adapter. activeData holds the checked names and is kept in
 * step by the select-all box and by each row's checkbox listener. After every successful add or
 * delete, the whole list is posted on EventBus with tag "operation", which
 * StoreInfoActivity_V2.onStoreFacility receives.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PositionMagageAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 店铺设施
 */

public class StoreFacilityActivity_V2 extends BaseActivity
{

	@BindView(R.id.shop_lalyout)
	View shop_lalyout;

	@BindView(R.id.top_title_tv)
	TextView titletv;

	/** 展示数据列表 */
	@BindView(R.id.position_manage_listview)
	ListView listView;
	/** 全选按钮 */
	@BindView(R.id.position_manage_checkbox)
	CheckBox checkBox;

	/** 数据缓存 */
	private List<String> positionData = new ArrayList<String>();
	/** 被选中的数据 */
	private List<String> activeData = new ArrayList<String>();

	/** 声明 Adapter */
	private PositionMagageAdapter positionAdapter = null;

	@Override
	protected void setMainLayout()
	{
		setContentView(R.layout.activity_position_management);
	}

	@Override
	protected void initBeforeData(Bundle savedInstanceState)
	{
		titletv.setText(getResources().getString(R.string.store_facility));
		shop_lalyout.setVisibility(View.VISIBLE);
		// Select-all copies every name into activeData when checked and empties it when unchecked,
		// then marks every row to match. It uses positionAdapter, which initializeData creates.
		checkBox.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				boolean check = ((CheckBox)v).isChecked();
				if (check)
				{
					activeData.clear();
					activeData.addAll(positionData);
				}
				else
				{
					activeData.clear();
				}
				positionAdapter.setIsSelected(check);
				positionAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	protected void initEvents()
	{
		initializeData();
	}

	@OnClick({
			R.id.top_back_img, R.id.top_right_tv, R.id.position_manage_delete
	})
	public void click(View view)
	{
		switch (view.getId())
		{
			case R.id.top_back_img:
				closeActivity();
				break;

			case R.id.top_right_tv:
				addposition();
				break;
			/** 删除数据 */
			case R.id.position_manage_delete:
				deleteData();
				break;
		}
	}

	/**
	 * 获取数据
	 */
	private void initializeData()
	{
		// The caller puts the store's provided-service list under "data", so this screen starts
		// from the facilities already saved.
		positionData.addAll(getIntent().getStringArrayListExtra("data"));
		if (positionData != null)
		{
			positionAdapter = new PositionMagageAdapter(positionData, this);
			listView.setAdapter(positionAdapter);
			// Row clicks keep activeData in step. Checking adds the name and ticks select-all once
			// every row is checked, for example 3 of 3. Unchecking removes the first equal name
			// and clears select-all.
			positionAdapter.setCheckBoxCheckedChangeListener(new PositionMagageAdapter.CheckBoxClickListener()
			{
				@Override
				public void onCheckBoxClickListener(boolean isCheck, int position)
				{
					if (isCheck)
					{
						activeData.add(positionData.get(position));
						if (!checkBox.isChecked() && (activeData.size() == positionData.size()))
						{
							checkBox.setChecked(true);
						}
					}
					else
					{
						activeData.remove(positionData.get(position));
						if (checkBox.isChecked())
						{
							checkBox.setChecked(false);
						}
					}
				}
			});
		}
	}

	/**
	 * 添加数据
	 */
	private void addposition()
	{
		synchronized (MaterialDialog_V2.class)
		{
			final MaterialDialog_V2 materialDialog = MaterialDialog_V2.getInstance(this);
			// The negative-button handler does the add, and the positive button only dismisses the
			// dialog.
			materialDialog.create(0).
					setTitle("店铺内设添加").
					setHint("请输入店铺内设名称").
					setNegativeButton(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							String etText = materialDialog.getEtText();
							if (!TextUtils.isEmpty(etText))
							{
								// A blank entry only shows a toast. A name that already exists,
								// ignoring spaces, clears the input and keeps the dialog open.
								if (judgeTypeName(etText))
								{
									positionData.add(etText);
									positionAdapter.notifyDataSetChanged();
									materialDialog.dismiss();
									showToastShort("添加信息成功~");

									// The whole list is sent, not just the new name, so the
									// receiver can replace its copy wholesale.
									EventBus.getDefault().post(positionData, "operation");
								}
								else
								{
									materialDialog.setEtText("");
									showToastShort("已存在该信息~");
								}
							}
							else
							{
								ToastUtil.showShort("店铺内设名称不能为空");
							}
						}
					}).
					setPositiveButton(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							materialDialog.dismiss();
						}
					}).show();
		}
	}

	/**
	 * 判定添加的名称是否已存在
	 *
	 * @param data 带判定字段
	 * @return 不存在时为 true
	 */
	private boolean judgeTypeName(String data)
	{
		boolean bool = true;
		for (String str : positionData)
		{
			// Spaces are stripped on both sides, so "Wi Fi" matches "WiFi". Interning both strings
			// makes == true exactly when their contents are equal.
			String newStr = str.replace(" ", "");
			if (newStr.intern() == data.replace(" ", "").intern())
			{
				bool = false;
				break;
			}
		}
		return bool;
	}

	/**
	 * 删除数据
	 */
	private void deleteData()
	{

		if (activeData.size() > 0)
		{
			// removeAll drops every occurrence of each checked name. The adapter selection, the
			// select-all box and activeData are then reset so no stale checks remain.
			positionData.removeAll(activeData);
			positionAdapter.setIsSelected(false);
			positionAdapter.notifyDataSetChanged();
			checkBox.setChecked(false);
			activeData.clear();

			EventBus.getDefault().post(positionData, "operation");
		}
		else
		{
			// An empty list and an unchecked list get different messages.
			showToastShort(positionData.size() > 0 ? "未选择要删除的数据" : "无数据!");
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The page name given to onPageStart must match the one given to onPageEnd in onPause.
		MobclickAgent.onPageStart("StoreFacilityActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("StoreFacilityActivity");
		MobclickAgent.onPause(this);
	}
}
