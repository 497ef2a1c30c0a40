/*
 * Lists the current shopper's staff positions and lets the user add, rename and delete them. The
 * list comes from the "positionlist" intent extra or, if that is absent, from getStaffData. Add
 * and rename use an input dialog that rejects blank and duplicate names. Rename and delete start
 * from EventBus events that carry a row position, which is kept in deleteindex. Each request sets
 * type, and onSuccessResponse uses type and deleteindex to change positionlist before
 * refreshPosition redraws the list and posts a ConfirmEvent tagged "operation".
 */
package com.norlarix.blibaomerchant.ui.activity.main.staff;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PostitionSwipeAdapter_v2;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.StaffPositionInfo;
import com.norlarix.blibaomerchant.event.ConfirmEvent;
import com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.checkpost.CheckPostPresenter;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.utils.CheckNetworkUtil;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PositionManageActivity_V2 extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titletv;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.loadingdialog)
    LoadingDialog loadingDialog;
    @BindView(R.id.iv_add)
    ImageView iv_add;

    private CheckPostPresenter presenter;
    private PostitionSwipeAdapter_v2 pApdapter = null;
    /**
     * The adapter wraps this list, so every add, replace and remove happens here and is then
     * followed by notifyDataSetChanged.
     */
    private List<StaffPositionInfo> positionlist = new ArrayList<>();
    /**
     * Holds the delete confirmation dialog so its button listeners can dismiss it; initdata uses
     * its own local dialog with the same name.
     */
    private MaterialDialog_V2 myDialogBuilder;
    /**
     * Shared by all three requests; each success callback sets it again before calling
     * onSuccessResponse, because another request may have changed it in the meantime.
     */
    private int type = -1;//使用请求分类，0添加  1修改  2删除
    /**
     * Row position from the last edit or delete event; it is used as the target index for both
     * rename and delete.
     */
    private int deleteindex;
    private int shopperId;
    /**
     * Computed once in initBeforeData and sent with every add, update and delete request.
     */
    private String sign;
    private boolean isnotdata = false;
    /**
     * Edit-mode flag, mirrored into the adapter and into the title button text.
     */
    private boolean isupdate = false;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.position_management_layout_v2);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // Registration is needed for the @Subscriber methods at the bottom to receive row events;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            titletv.setText("岗位管理");
            title_right_tv.setText("编辑");
            shopperId = SpUtil.getInt("shopperId");
            // The signature is the MD5 of shopperId placed between a fixed prefix and suffix.
            sign = MD5.md5crypt("SIGN_PREFIX_PLACEHOLDER" + shopperId + "SIGN_SUFFIX_PLACEHOLDER");
            refresh.setVisibility(View.GONE);
            title_right_tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvents() {
        // When offline the list is never set up and pApdapter stays null; the loading view is
        // shown in its place.
        if (CheckNetworkUtil.isNetworkAvailable(PositionManageActivity_V2.this)) {
            initializeData();
        } else {
            loadingDialog.showLoading(3);
        }
    }

    @OnClick({R.id.line_back, R.id.iv_add, R.id.title_right_tv})
    public void click(final View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.iv_add:
                initdata(true, "职位添加", null, 0);
                break;
            case R.id.title_right_tv:
                // With no adapter (the offline case) the edit button does nothing.
                if (pApdapter == null) {
                    break;
                }
                // Edit mode hides the add button with INVISIBLE, which keeps its space in the
                // layout; leaving edit mode shows it again.
                if (isupdate) {
                    isupdate = false;
                    pApdapter.setIsupdate(isupdate);
                    iv_add.setVisibility(View.VISIBLE);
                } else {
                    isupdate = true;
                    pApdapter.setIsupdate(isupdate);
                    iv_add.setVisibility(View.INVISIBLE);
                }
                pApdapter.notifyDataSetChanged();
                // Rechecks whether the empty or loading view should show after the adapter
                // redraws.
                handlerLoading();
                title_right_tv.setText(isupdate ? "完成" : "编辑");
                break;
        }

    }

    /** Dialog信息展示 */
    private void initdata(final boolean isAdd, String title, final String info, final int infoid) {
        synchronized (MaterialDialog_V2.class) {
            // For a rename the box is prefilled with the current name; for an add it starts empty.
            final MaterialDialog_V2 myDialogBuilder = MaterialDialog_V2.getInstance(this).create(0);
            if (!isAdd) {
                myDialogBuilder.setEtText(info);
            }
            myDialogBuilder.setHint("请输入职位名称");
            myDialogBuilder.setTitle(title)
                    .setOnTouchOutside(false).setNegativeButton(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String etvalue = myDialogBuilder.getEtText();
                    if (!etvalue.equals("") && etvalue != null) {
                        // All spaces are removed before the duplicate check and the request, so
                        // "Head Chef" is saved as "HeadChef".
                        String etvalue_new = etvalue.replace(" ", "");
                        // judgePositionSame returns true only when no existing entry has this
                        // exact name. A rename left unchanged matches its own entry, so it is
                        // reported as existing.
                        if (judgePositionSame(etvalue_new)) {
                            if (isAdd) {
                                addPositionRequest(etvalue_new);
                            } else {
                                updatePositionRequest(etvalue_new, infoid);
                            }
                            myDialogBuilder.dismiss();
                        } else {
                            showToastShort("已存在该职位~");
                            // On a duplicate the dialog stays open: an add clears the box, a
                            // rename puts the original name back.
                            if (isAdd) {
                                myDialogBuilder.setEtText("");
                            } else {
                                myDialogBuilder.setEtText(info);
                            }
                        }
                    } else {
                        showToastShort("职位名称不能为空~");
                    }
                }
            }).setPositiveButton(new View.OnClickListener() {
                // The positive button acts as cancel: it clears the text and closes the dialog
                // without sending anything.
                @Override
                public void onClick(View view) {
                    myDialogBuilder.setEtText("");
                    myDialogBuilder.dismiss();
                }
            });
            myDialogBuilder.show();
        }
    }

    private void initializeData() {
        // A list passed in the intent is used as given; only the network path filters out entries
        // with value -1.
        ArrayList list = getIntent().getParcelableArrayListExtra("positionlist");
        if (list != null) {
            positionlist.addAll(list);
        } else {
            // The fetch runs asynchronously, so positionlist is usually still empty below. The
            // loading view shown then is hidden later by refreshPosition through handlerLoading.
            staffRequest("");
        }
        pApdapter = new PostitionSwipeAdapter_v2(this, positionlist, R.layout.position_listdelete_item_v2);
        listView.setAdapter(pApdapter);
        if ((positionlist == null || positionlist.size() == 0)) {
            loadingDialog.showLoading(2);
            isnotdata = true;
        }
    }

    private void staffRequest(String content) {
        // Uses the base class dialog, which both the success and the failure callbacks dismiss.
        dialog.show();

        String sign = MD5.md5crypt("SIGN_PREFIX_PLACEHOLDER" + shopperId + "SIGN_SUFFIX_PLACEHOLDER");
        addSubscription(ApiManager.getSyncInstanceStr().getStaffData(shopperId, content, sign), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                try {
                    JSONObject data = new JSONObject(response);
                    // The response must have success true and a "data" object whose "positions"
                    // field holds a JSON array. When success is false, nothing is added and no
                    // message is shown.
                    if (data.getBoolean("success")) {
                        JSONObject content = data.optJSONObject("data");
                        String retJson = content.getString("positions");
                        List<StaffPositionInfo> retList = JSON.parseArray(retJson, StaffPositionInfo.class);

                        if (retList != null) {
                            // Entries are added to whatever the list already holds; entries whose
                            // value is -1 are skipped.
                            for (StaffPositionInfo staffPositionInfo : retList) {
                                if (staffPositionInfo.getValue() != -1) {
                                    positionlist.add(staffPositionInfo);
                                }
                            }
                        }
                        refreshPosition();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(String msg) {
                showToastShort(msg);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    private void addPositionRequest(String position_name) {
        // Set when the request is sent and again on success, since another request may have
        // changed the shared field before the response arrives.
        type = 0;
        addSubscription(ApiManager.getUploadInstanceStr().addPosition(shopperId, position_name, sign), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                type = 0;
                onSuccessResponse(data);
            }

            @Override
            protected void onFailure(String msg) {
                showToastShort(msg);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    private void updatePositionRequest(String position_name, int category_id) {
        type = 1;
        // Captures the row at send time. On success, deleteindex is set back to that row for
        // onSuccessResponse and then restored. For example, a rename of row 2 followed by a delete
        // event for row 4 still replaces row 2 and then leaves deleteindex at 4.
        final int index = deleteindex;
        addSubscription(ApiManager.getUploadInstanceStr().updatePosition(shopperId, position_name, category_id, sign), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                int current = deleteindex;
                type = 1;
                deleteindex = index;
                onSuccessResponse(data);
                deleteindex = current;
            }

            @Override
            protected void onFailure(String msg) {
                showToastShort(msg);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    /** Dialog信息提示 */
    private void ifDialog(final int category_id) {
        // Builds the confirmation dialog and keeps it in the field so both button listeners can
        // close it.
        myDialogBuilder = MaterialDialog_V2.getInstance(PositionManageActivity_V2.this).create(6);
        myDialogBuilder.setMessage("确定要删除选中的数据吗?")
                .setOnTouchOutside(false).setNegativeButton(new View.OnClickListener() {
            // As in the input dialog, the negative button confirms, so it is the one that sends
            // the delete.
            @Override
            public void onClick(View view) {
                deleteType(category_id);
                myDialogBuilder.dismiss();
            }
        }).setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialogBuilder.dismiss();
            }
        });
        myDialogBuilder.show();
    }

    private void deleteType(int category_id) {
        type = 2;
        // Same capture-and-restore of the row index as in updatePositionRequest, so the removal
        // hits the row that was confirmed.
        final int index = deleteindex;
        addSubscription(ApiManager.getUploadInstanceStr().deletePosition(shopperId, category_id, sign), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                int current = deleteindex;
                type = 2;
                deleteindex = index;
                onSuccessResponse(data);
                deleteindex = current;
            }

            @Override
            protected void onFailure(String msg) {
                showToastShort(msg);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    /**
     * Expects a success flag and, for add and update, a "data" object with id, name and value.
     * Type 0 appends, 1 replaces at deleteindex and 2 removes at deleteindex. Any other type only
     * refreshes. When success is false, the "msg" text is shown instead.
     */
    public void onSuccessResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("success")) {
                if (type == 0) {
                    showToastShort(getString(R.string.add_ok));
                    // getString on a nested object returns its JSON text, which is parsed again
                    // here.
                    JSONObject result = new JSONObject(json.getString("data"));
                    positionlist.add(jsonResult(result));
                } else if (type == 1) {
                    JSONObject result = new JSONObject(json.getString("data"));
                    positionlist.set(deleteindex, jsonResult(result));
                    showToastShort(getString(R.string.modify_ok));
                } else if (type == 2) {
                    showToastShort(getString(R.string.delete_ok));
                    // Uses List.remove(int), so the row at that position is removed, not a
                    // matching element.
                    positionlist.remove(deleteindex);
                }
                refreshPosition();
            } else {
                showToastShort(json.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or mistyped field is only logged. The returned object keeps the fields set before
     * that point and defaults for the rest.
     */
    private StaffPositionInfo jsonResult(JSONObject result) {
        StaffPositionInfo positionInfo = new StaffPositionInfo();
        try {
            positionInfo.setId(result.getInt("id"));
            positionInfo.setName(result.getString("name"));
            positionInfo.setValue(result.getInt("value"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return positionInfo;
    }

    private void refreshPosition() {
        // Redraws first so handlerLoading sees the new count, then tells other subscribers through
        // the "operation" tag that positions changed.
        pApdapter.notifyDataSetChanged();
        handlerLoading();
        EventBus.getDefault().post(new ConfirmEvent(true), "operation");
    }

    private void handlerLoading() {
        if (pApdapter != null) {
            // The loading or empty view is visible only when the adapter has no rows.
            loadingDialog.setVisibility(pApdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired: it starts here and ends in onPause.
        MobclickAgent.onPageStart("PositionManageActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PositionManageActivity");
        MobclickAgent.onPause(this);
    }

    private boolean judgePositionSame(String position_name) {
        // Case-sensitive exact match, so "Chef" and "chef" count as different names.
        boolean bool = true;
        for (StaffPositionInfo positionInfo : positionlist) {
            if (positionInfo.getName().equals(position_name)) {
                bool = false;
                break;
            }
        }
        return bool;
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops row events from reaching the activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber(tag = "listviewedeitor")
    public void resultPosition(final int position) {
        // Stores the row so the rename success can replace the right entry, then opens the input
        // dialog prefilled with that row's name and id.
        deleteindex = position;
        initdata(false, "职位修改", positionlist.get(position).getName(), positionlist.get(position).getId());
    }

    @Subscriber(tag = "listviewdelete")
    public void resultPositiondelete(final int position) {
        // Stores the row for the later removal and asks for confirmation, passing that row's id
        // for the delete request.
        deleteindex = position;
        ifDialog(positionlist.get(position).getId());
    }
}
