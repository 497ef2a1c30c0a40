/*
 * Edits one entry of a meal-group goods list that arrives as intent extras: the whole list plus
 * the position of the entry, given as a string. initView fills the form from the chosen bean. Save
 * writes the form back into that bean and posts the whole list on the EventBus tag
 * "goods_group_edit_data", then finishes. Delete removes the bean and posts under the same tag.
 * The bean's state decides whether the price field edits the current price or the markup, and
 * whether the required flag can be changed.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.goods.bean.GroupChooseBeaan;
import com.norlarix.blibaomerchant.ui.goods.util.OptionsPickerUtil;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

public class EditMealGroupGoodsActivity extends MVPActivity
{

    /**
     * Shows 否 or 是 for is_check; save reads this label text back to set the flag, so the label
     * itself holds the edited value.
     */
    @BindView(R.id.m_select_result)
    TextView tvMSelectResult;
    @BindView(R.id.tv_increase_price_str)
    TextView increatePrice;
    @BindView(R.id.select_result)
    TextView tvSelectResult;
    @BindView(R.id.tv_goods_name)
    TextView goodsName;
    @BindView(R.id.increase_price_et)
    FilterEditText etPrice;
    @BindView(R.id.goods_sort_et)
    FilterEditText etGoodSort;
    @BindView(R.id.sell_num)
    TextView tvSellNum;
    @BindView(R.id.rl_state_choose)
    RelativeLayout rlStateChoose;


    /**
     * Taken from dataList by index, so it is the same object the list holds; the setters called on
     * save change the list that gets posted.
     */
    private GroupChooseBeaan.SuitGroupGoodsBean data;
    /**
     * Read once from the bean; value 1 makes the price field edit price, hides the state row and
     * blocks toggling the required flag.
     */
    private int state;
    private List<GroupChooseBeaan.SuitGroupGoodsBean> dataList;
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    /**
     * Created on the first delete tap and reused on later taps.
     */
    private ConfirmDialog confirmDialog;

    @Override
    protected void setMainLayout()
    {
        setContentView(R.layout.activity_edit_group_goods);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView()
    {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // The position extra is a string and must parse as an int within the list; for example "2"
        // selects the third bean.
        dataList = (List<GroupChooseBeaan.SuitGroupGoodsBean>) intent.getSerializableExtra("dataList");
        String position = intent.getStringExtra("position");
        data = dataList.get(Integer.parseInt(position));
        state = data.getState();
        // For state 1 the label reads 现价 and the field shows price; for any other state it reads
        // 加价 and shows plus_price.
        if (state == 1)
        {
            /**
             * 现价是price
             */
            increatePrice.setText("现价");
            rlStateChoose.setVisibility(View.GONE);
            etPrice.setText(data.getPrice() + "");
        } else
        {
            increatePrice.setText("加价");
            // A zero markup shows as an empty field rather than "0.0"; because save rejects an
            // empty price, the user has to type a value before saving.
            etPrice.setText(data.getPlus_price() == 0.0 ? "" : data.getPlus_price() + "");
        }
        // Any flag value other than 0 is shown as 是.
        if (data.getIs_check() == 0)
        {
            tvMSelectResult.setText("否");
        } else
        {
            tvMSelectResult.setText("是");
        }
        if (data.getIs_requre() == 0)
        {
            tvSelectResult.setText("否");
        } else
        {
            tvSelectResult.setText("是");
        }
        etGoodSort.setText(data.getSort() + "");
        goodsName.setText(data.getGoods_name());
        tvSellNum.setText(data.getGoods_num() + "");

        // The title bar's right-hand text works as the delete button.
        titleBar.tvRight.setOnClickListener(v -> showDeleteDialog());
    }

    private void showDeleteDialog()
    {
        if (confirmDialog == null)
        {
            confirmDialog = ConfirmDialog.newInstance();
            confirmDialog.setConfirm("删除");
            confirmDialog.setTitle("确定要删除吗?");
            // Deletion runs only from the dialog's confirm click.
            confirmDialog.setOnClickListener(v -> deleteDataList());
        }
        confirmDialog.show(getSupportFragmentManager(), "confirmDialog");
    }

    private void deleteDataList()
    {
        // Removes the first element equal to data; the posted list then no longer contains the
        // entry.
        dataList.remove(data);
        EventBus.getDefault().post(dataList, "goods_group_edit_data");
        finish();
    }

    @Override
    protected BasePresenter createPresenter()
    {
        return null;
    }

    @OnClick({R.id.select_result, R.id.ll_save, R.id.choose_sub_img, R.id.choose_add_img, R.id.m_select_result})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.select_result:
                // For state 1 a toast refuses the change; the is_check label below has no such
                // guard.
                if (state == 1)
                {
                    ToastUtil.showShort("分组非必选，商品也为非必选，不可修改");
                } else
                {
                    chooseDialog(tvSelectResult);
                }
                break;
            case R.id.ll_save:
                /**
                 * 检测输入是否正确
                 */
                if (TextUtils.isEmpty(etPrice.getText().toString()))
                {
                    ToastUtil.showShort("价格不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etGoodSort.getText().toString()))
                {
                    ToastUtil.showShort("请填写组内排序码");
                    return;
                }

                // Both checks above return before any write, so an empty field leaves the bean
                // untouched. The sell count is parsed from its label, which only updataSellNum
                // changes.
                data.setGoods_num(Integer.parseInt(tvSellNum.getText().toString()));
                data.setSort(Integer.parseInt(etGoodSort.getText().toString()));
                if (state == 1)
                {
                    // The same text goes into price for state 1 and into plus_price otherwise; for
                    // example "12.5" with state 0 sets plus_price to 12.5.
                    data.setPrice(!TextUtils.isEmpty(etPrice.getText().toString()) ? Double.parseDouble(etPrice.getText().toString()) : 0.0);
                } else
                {
                    data.setPlus_price(!TextUtils.isEmpty(etPrice.getText().toString()) ? Double.parseDouble(etPrice.getText().toString()) : 0.0);
                }

                // Label text maps to flags: 否 gives 0 and anything else gives 1.
                if ("否".equals(tvSelectResult.getText().toString()))
                {
                    data.setIs_requre(0);
                } else
                {
                    data.setIs_requre(1);
                }
                if ("否".equals(tvMSelectResult.getText().toString()))
                {
                    data.setIs_check(0);
                } else
                {
                    data.setIs_check(1);
                }

                // Posts the same list instance that now holds the edited bean.
                EventBus.getDefault().post(dataList, "goods_group_edit_data");
                finish();
                break;

            case R.id.choose_add_img:
                updataSellNum(1);
                break;

            case R.id.choose_sub_img:
                updataSellNum(-1);
                break;

            case R.id.m_select_result:
                chooseDialog(tvMSelectResult);
                break;

        }
    }

    /**
     * Adds i, which is +1 or -1, to the shown count. A result of 0 is refused with a toast, so 1
     * minus 1 stays 1; there is no upper limit.
     */
    private void updataSellNum(int i)
    {
        int num = Integer.parseInt(tvSellNum.getText().toString()) + i;
        if (num == 0)
        {
            ToastUtil.showShort("起卖数不能小于1");
        } else
        {
            tvSellNum.setText(num + "");
        }
    }


    /**
     * Opens the yes/no picker; option index 0 writes 否 into the given label and any other index
     * writes 是. Only the label changes until save.
     */
    private void chooseDialog(TextView view)
    {
        OptionsPickerUtil.getStateType(EditMealGroupGoodsActivity.this, new OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v)
            {
                if (options1 == 0)
                {
                    view.setText("否");
                } else
                {
                    view.setText("是");
                }
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        // Balances the register call made in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
