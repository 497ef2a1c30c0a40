/*
 * Copies a source menu, whose id and title come from the intent, into a target menu picked from a
 * bottom dialog, either replacing the target's content or only adding to it. onResume asks the
 * presenter for the menu list, and callbackOfMenusList removes the source menu before storing the
 * list and refreshing the dialog if it is showing. Picking a target sets selectData and rewrites
 * both option labels with its name. The start button calls copyGoodsGroup, and on success an
 * EventBus event tagged COPY_MENU_SUCCESS is posted. Subclasses can override the protected hooks
 * for the dialog's title, its right-hand button text and the new-menu action.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.ui.activity.main.menu.add.AddMenuActivity;
import com.norlarix.blibaomerchant.utils.StringUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

public class CopyMenuActivity extends MVPActivity<MenuGoodsPresenter> implements MenuGoodsContract.IView{


    @BindView(R.id.tv_menu_from)
    TextView tvFrom;
    @BindView(R.id.tv_copy_to)
    TextView tvTo;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_add)
    RadioButton rbAdd;
    /**
     * Id of the menu being copied from; it is 0 when the intent carries no extra.
     */
    protected int goodGroopId;
    protected String title;
    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_copy_menu);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        goodGroopId = intent.getIntExtra("goodGroopId", 0);
        title = intent.getStringExtra("title");
        tvFrom.setText(title);
        // An empty name makes both labels show a dash placeholder until a target is picked.
        setContent("");
    }

    // The text after each option label is shown smaller and in a grey color
    protected void setContent(String name){
        String content1 = "全部替换\n\""+(TextUtils.isEmpty(name)?"——":name)+"\"内容替换为\""+title+"\"";
        String content2 = "只加新内容\n\""+(TextUtils.isEmpty(name)?"——":name)+"\"添加\""+title+"\"的内容";
        int color = getResources().getColor(R.color.text99);
        // The start offsets 4 and 5 are the lengths of the two option labels before the newline,
        // so the smaller grey styling begins at the line break; changing the label text means
        // changing these offsets too.
        StringUtils.setTextColor(rbAll, 4, content1.length(), color, content1, 0.75f);
        StringUtils.setTextColor(rbAdd, 5, content2.length(), color, content2, 0.75f);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again on every resume, so a menu created through gotoNewMenu appears
        // after returning to this screen.
        presenter.findPageGoodsGroupList();
    }

    @Override
    protected MenuGoodsPresenter createPresenter() {
        return new MenuGoodsPresenter(this);
    }



    @OnClick({R.id.tv_copy_to, R.id.tv_start_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_to:
                showMenuDialog();
                break;
            case R.id.tv_start_copy:
                copy();
                break;
        }
    }
    protected void copy() {
        if (this.selectData == null) {
            ToastUtil.showShort("请先选择菜谱");
            return;
        }
        // Arguments are the target id, then the source id, then the mode: 0 for replace-all when
        // rbAll is checked, otherwise 1 for add-only.
        presenter.copyGoodsGroup(this.selectData.getId(), this.goodGroopId, rbAll.isChecked() ? 0 : 1);
    }

    @Override
    public void callbackOfCopy(String data) {
        ToastUtil.showShort("复制成功");
        // Other screens subscribe by this tag; this activity stays open after the copy.
        EventBus.getDefault().post("", "COPY_MENU_SUCCESS");
    }
    protected GoodsGroupList selectData;
    private List<GoodsGroupList> list;

    @Override
    public void callbackOfMenusList(List<GoodsGroupList> ret) {
        // The menu being copied from is not offered as a target
        if (ret != null) {
            for (GoodsGroupList item : ret) {
                if (item.getId() == this.goodGroopId) {
                    // Breaking right after the removal ends the for-each before its iterator
                    // advances, which avoids a ConcurrentModificationException. Only the first
                    // matching entry is removed, and the caller's list is changed in place.
                    ret.remove(item);
                    break;
                }
            }
        }
        this.list = ret;
        // The dialog is refreshed here only while visible; otherwise showMenuDialog passes the
        // stored list just before showing it.
        if (this.menuDialog != null && this.menuDialog.isVisible()) {
            this.menuDialog.refresh(this.list);
        }
    }

    private CopyMenuDialog menuDialog;
    private void showMenuDialog() {
        // The dialog is built once and reused. Its title and button text are set before it is
        // shown, so its setters store the values for the dialog's init to apply.
        if (menuDialog == null) {
            menuDialog = new CopyMenuDialog();
            menuDialog.setTvTitle(getDialogTitle());
            menuDialog.setDataSelect(new CopyMenuDialog.IDataSelect() {
                @Override
                public void onDataClick(GoodsGroupList goodsList) {
                    selectData = goodsList;
                    String name = selectData.getGoods_group_name();
                    tvTo.setText(name);
                    setContent(name);
                }

                @Override
                public void createNewMenu() {
                    gotoNewMenu();
                }

            });
            menuDialog.setRightText(getDialogRightText());
        }
        // list is still null if the first fetch has not returned; the dialog then opens with no
        // rows and is filled by callbackOfMenusList.
        if (list == null) {
            presenter.findPageGoodsGroupList();
        }
        menuDialog.refresh(list);
        menuDialog.show(getSupportFragmentManager(), "menuDialog");
    }
    protected void gotoNewMenu() {
        openActivity(AddMenuActivity.class);
    }
    protected String getDialogRightText(){
        return "新建菜谱";
    }
    protected String getDialogTitle(){
        return "选择复制到的菜谱";
    }
}
