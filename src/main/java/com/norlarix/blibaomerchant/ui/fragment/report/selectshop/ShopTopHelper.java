/*
 * Drives the organization and place filter buttons above the shop list. A click opens a single
 * shared drop-down dialog holding a selector view that is built on first use. A selection arrives
 * through getSelectorData, is written into the ShopCondition, and updates the button label.
 * setCondition must be called before any selection arrives, because the setters assign fields of
 * condition. setOrg must be called before the first organization click, because that selector is
 * built only once from whatever orgList holds then. refresh is an empty hook that runs after each
 * selection.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.selectshop;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.MutiSelectedAdapter;
import com.norlarix.blibaomerchant.entity.ProvinceBean;
import com.norlarix.blibaomerchant.ui.mine.activity.EditInfoMsgActivity;
import com.norlarix.blibaomerchant.ui.view.AddressSelectView;
import com.norlarix.blibaomerchant.ui.view.DropDownDialog;

import java.io.Serializable;
import java.util.List;

public class ShopTopHelper implements View.OnClickListener, DropDownDialog.SelectorListener {
    private View top;
    private TextView btnOrganization;
    private TextView btnPlace;
    private DropDownDialog dropDownDialog;
    private AddressSelectView addressSelectView;
    private AddressSelectView orgSelectView;
    private List<ProvinceBean> provinceList;
    private List<OrgTreeBean> orgList;
    private ShopCondition condition;

    /**
     * Registers this helper as the click listener for both buttons and starts loading the
     * provinces right away.
     */
    public ShopTopHelper(View top, TextView btnOrganization, TextView btnPlace) {
        this.top = top;
        this.btnOrganization = btnOrganization;
        this.btnPlace = btnPlace;
        this.btnOrganization.setOnClickListener(this);
        this.btnPlace.setOnClickListener(this);
        getProvinceContext();
    }


    /**
     * Parses province.json off the main thread. provinceList stays null until parsing finishes, and
     * a place selector built before then is rebound once the data arrives.
     */
    private void getProvinceContext() {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                String json = EditInfoMsgActivity.getJson(top.getContext(), "province.json");
                return JSON.parseArray(json, ProvinceBean.class);
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                provinceList = (List<ProvinceBean>) o;
                // The "全部" entry is prepended here only when the place selector was built before
                // the data arrived; the click handler skipped it then, so the list gets exactly
                // one such entry either way.
                if (addressSelectView != null && provinceList != null) {
                    ProvinceBean bean = new ProvinceBean();
                    bean.setName("全部");
                    provinceList.add(0, bean);
                    addressSelectView.bindView(provinceList);
                }
            }
        }.execute(new Object[]{null});
    }


    @Override
    public void onClick(View v) {
        initDropDownDialog();
        // The dialog is reused, so the previous selector is removed and only one selector shows at
        // a time.
        dropDownDialog.bodyLayout.removeAllViews();
        switch (v.getId()) {
            case R.id.btn_organization:
                if (orgSelectView == null) {
                    orgSelectView = new AddressSelectView(dropDownDialog.getContext(), this);
                    orgSelectView.setSpecFlag("orgination");
                    orgSelectView.canShowMore(true);
                    // The leading "全部" entry, with an empty code, is inserted into the list passed
                    // to setOrg itself, and only when that list is non-empty. Choosing it resets
                    // the label and clears org_id.
                    if (orgList != null && orgList.size() > 0) {
                        OrgTreeBean bean = new OrgTreeBean();
                        bean.setCode("");
                        bean.setNick("全部");
                        orgList.add(0, bean);
                    }
                    orgSelectView.bindView(orgList);
                }
                dropDownDialog.bodyLayout.addView(orgSelectView);
                break;
            case R.id.btn_place:
                if (addressSelectView == null) {
                    addressSelectView = new AddressSelectView(dropDownDialog.getContext(), this);
                    addressSelectView.setSpecFlag("address");
                    if (provinceList != null) {
                        ProvinceBean bean = new ProvinceBean();
                        bean.setName("全部");
                        provinceList.add(0, bean);
                    }
                    addressSelectView.bindView(provinceList);
                }
                dropDownDialog.bodyLayout.addView(addressSelectView);
                break;
            default:
                break;
        }
        // Clears both button highlights, then highlights the clicked button and shows the dialog.
        updateStatus(v);

    }

    private void initDropDownDialog() {

        if (dropDownDialog == null) {
            dropDownDialog = new DropDownDialog(top.getContext(), top);
            dropDownDialog.setDialogListener(new DropDownDialog.OnDialogListener() {
                @Override
                public void onDialogDismiss() {
                    // Dismissing the dialog by any route clears both button highlights.
                    setTopViewSelect(false);
                }
            });
        }
    }

    private void updateStatus(View v) {

        setTopViewSelect(false);
        v.setSelected(true);
        dropDownDialog.show();
    }

    private void setTopViewSelect(boolean a) {
        btnOrganization.setSelected(a);
        btnPlace.setSelected(a);
    }

    @Override
    public void getSelectorData(String flag, Object object) {
        // The dialog closes for every flag; "orgination_more" returns early without refresh
        // because it opens another screen instead of changing the condition.
        dropDownDialog.dismiss();
        switch (flag) {
            case "address":
                setAddress(object);
                break;
            case "orgination":
                setOrganization(object);
                break;
            case "orgination_more":
                showMoreOrg(object);
                return;
        }

        refresh();
    }

    private void showMoreOrg(Object object) {
        List<OrgTreeBean> list = (List<OrgTreeBean>) object;
        Intent intent = new Intent(top.getContext(), SelectOrgActivity.class);
        // The full org list is attached only when setOrg has supplied one; the cast below requires
        // the top view's context to be an Activity.
        intent.putExtra("obj", (Serializable) list);
        if (orgList != null)
            intent.putExtra("all", (Serializable) orgList);
        ((Activity) top.getContext()).startActivity(intent);
    }

    public void setOrganization(Object o) {
        List<MutiSelectedAdapter.ISelect> list = (List<MutiSelectedAdapter.ISelect>) o;
        StringBuilder stringBuilder = new StringBuilder();
        if (condition != null)
            condition.org_id = null;
        // Walks the selected path from root down and stops at the first entry with an empty code.
        // For example, [A with id 5, B with id 9] gives the label "A>B" and org_id "9", because
        // each step overwrites org_id.
        for (int i = 0, size = list.size(); i < size; i++) {
            MutiSelectedAdapter.ISelect info = list.get(i);
            if (TextUtils.isEmpty((String) info.getCode())) {
                break;
            }
            if (i != 0) {
                stringBuilder.append(">");
            }
            stringBuilder.append(info.getName());
            condition.org_id = "" + ((OrgTreeBean) info).getId();
        }
        // A path that is empty, or that starts with the empty-code entry, falls back to the
        // default label with org_id left null.
        if (stringBuilder.length() == 0) {
            stringBuilder.append("组织");
        }
        btnOrganization.setText(stringBuilder.toString());
        refresh();
    }

    private void setAddress(Object o) {

        List<MutiSelectedAdapter.ISelect> list = (List<MutiSelectedAdapter.ISelect>) o;
        StringBuilder stringBuilder = new StringBuilder();
        // Clears all three codes first, so a shorter path removes any deeper code from the
        // previous selection.
        if (condition != null) {
            condition.area_code = null;
            condition.city_code = null;
            condition.province_code = null;
        }
        // Index 0 sets the province, index 1 the city, and any later index the area. Names are
        // joined with no separator, so [P, C, A] gives "PCA" with all three codes, and [P,
        // empty-code entry] sets only the province.
        for (int i = 0, size = list.size(); i < size; i++) {
            MutiSelectedAdapter.ISelect info = list.get(i);
            if (TextUtils.isEmpty((String) info.getCode())) {
                break;
            }
            stringBuilder.append(info.getName());

            if (i == 0)
                condition.province_code = (String) info.getCode();
            else if (i == 1)
                condition.city_code = (String) info.getCode();
            else {
                condition.area_code = (String) info.getCode();
            }
        }
        if (stringBuilder.length() == 0) {
            stringBuilder.append("地区");
        }
        btnPlace.setText(stringBuilder.toString());
        refresh();
    }

    public void setCondition(ShopCondition condition) {
        this.condition = condition;
    }

    /**
     * Stored by reference; the first organization click prepends its entry to this same list.
     */
    public void setOrg(List<OrgTreeBean> orgs) {
        this.orgList = orgs;
    }

    /**
     * Empty hook called after each selection; override it to reload using the updated condition.
     */
    public void refresh() {
    }
}
