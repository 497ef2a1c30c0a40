/*
 * Lets the user drill down an organization tree and pick a path through it, shown as a row of
 * breadcrumb TextViews in llOrg. initView takes the current path from the "obj" extra and starts
 * the list at the children of the deepest suitable entry. Checking an item in SelectOrgAdapter
 * appends a crumb, and tapping a crumb reloads that node's children and drops the crumbs after it.
 * The sure button posts the crumb entries with a non-empty code under the "selectOrgs" EventBus
 * tag and closes the screen.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.selectshop;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.MutiSelectedAdapter;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectOrgActivity extends MVPActivity{
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.ll_org) LinearLayout llOrg;
    private MutiSelectedAdapter.ISelect selObj;
    private SelectOrgAdapter adapter;
    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_select_org);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        Intent intent=getIntent();
        List<MutiSelectedAdapter.ISelect> selectedList= (List<MutiSelectedAdapter.ISelect>) intent.getSerializableExtra("obj");
        List<MutiSelectedAdapter.ISelect> list= (List<MutiSelectedAdapter.ISelect>) intent.getSerializableExtra("all");
        MutiSelectedAdapter.ISelect topSelect=null;
        int size=selectedList.size();
        // walk back to the deepest selected level that has children; falls back to the first entry
        for (int i = size-1; i > -1; i--) {
            topSelect=selectedList.get(i);
            // Entries with an empty code are never chosen. For example, with the path [A(code,
            // children), B(code, no children), C(empty code)], C and then B are passed over and
            // the loop stops at A, so the list shows A's children.
            if(!TextUtils.isEmpty((String)topSelect.getCode())){
                List<MutiSelectedAdapter.ISelect> children=(List<MutiSelectedAdapter.ISelect>) topSelect.getChildren();
                if(children!=null&&children.size()>0){
                    break;
                }
            }
        }
        // topSelect stays null only when selectedList is empty, because the loop then never runs
        // and there is no level to show.
        if(topSelect==null){
            finish();
            return;
        }
        // Checking an item adds it as a new crumb at the end. Unchecking removes the last crumb,
        // which assumes the unchecked item is the one most recently added.
        adapter=new SelectOrgAdapter((List<MutiSelectedAdapter.ISelect>) topSelect.getChildren()) {
            @Override
            protected void onItemClick(MutiSelectedAdapter.ISelect data, boolean chk) {
                if(chk){
                    addTextView(data);
                }else{
                    llOrg.removeViewAt(llOrg.getChildCount()-1);
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Rebuilds the crumb row from the incoming path in order and stops at the first entry with
        // an empty code. Entries after that gap are not shown, even if they have codes.
        for (int i = 0; i < size; i++) {
            MutiSelectedAdapter.ISelect obj=selectedList.get(i);
            if(!TextUtils.isEmpty((String)obj.getCode())){
                addTextView(obj);
                selObj=obj;
            }else{
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void addTextView(MutiSelectedAdapter.ISelect select){
        View view= LayoutInflater.from(this).inflate(R.layout.item_org_sub,null);
        TextView textView=(TextView)view.findViewById(R.id.tv);
        // The first crumb has no separator and later ones get "> ", so the row reads e.g. "A > B >
        // C".
        if(llOrg.getChildCount()==0){
            textView.setText(select.getName());
        }else{
            textView.setText("> "+select.getName());
        }
        // Crumbs share onClick, and their view id R.id.tv sends them to refreshOrg.
        textView.setOnClickListener(this::onClick);
        // The node is kept as the tag so refreshOrg can map a tapped crumb back to its ISelect.
        textView.setTag(select);
        llOrg.addView(view);
    }

    @OnClick(R.id.btn_sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Collected left to right, so the list runs from the root down to the deepest
                // chosen node.
                List<MutiSelectedAdapter.ISelect> rst=getSelectObj();
                // SelectShopActivity.selectArgs receives this under the same tag and passes it to
                // ShopTopHelper.setOrganization.
                EventBus.getDefault().post(rst,"selectOrgs");
                finish();
                break;
            case R.id.tv:
                refreshOrg(view);
                break;
        }
    }

    private List<MutiSelectedAdapter.ISelect> getSelectObj() {
        int count = llOrg.getChildCount();
        List<MutiSelectedAdapter.ISelect> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            View child = llOrg.getChildAt(i);
            MutiSelectedAdapter.ISelect select = (MutiSelectedAdapter.ISelect) child.getTag();
            if (!TextUtils.isEmpty((String)select.getCode())) {
                list.add(select);
            }
        }
        return list;
    }

    /**
     * Shows the tapped node's children and removes crumbs from the end back to that node, keeping
     * the tapped crumb itself. For example, crumbs [A,B,C,D] with B tapped leaves [A,B]. Matching
     * is by reference, not by code.
     */
    private void refreshOrg(View v){
        MutiSelectedAdapter.ISelect select= (MutiSelectedAdapter.ISelect) v.getTag();
        adapter.refresh((List<MutiSelectedAdapter.ISelect>) select.getChildren());
        for (int i = llOrg.getChildCount()-1; i >-1 ; i--) {
            View view=llOrg.getChildAt(i);
            if(view.getTag()==select){
                break;
            }else{
                llOrg.removeView(view);
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
