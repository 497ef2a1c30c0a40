/*
 * Full-screen picker that lets the user choose among the type codes 0, 1 and 3, each tied to one
 * row of the layout, and returns them to the calling activity. initEvents pre-selects rows from
 * the incoming "menuType" extra, and the row handlers keep the 0 row exclusive of the other two.
 * Confirm packs the chosen codes and a joined label into the result Intent. Selection lives only
 * in each row's TextView selected flag, with the row's check image made visible to match.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MenuTypeActivity extends BaseActivity {
    /**
     * Filled by MenuTypeActivity_ViewBinding once the layout is set; the tv_* selected flags are
     * what confirm reads.
     */
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.iv_all)
    ImageView mIvAll;
    @BindView(R.id.ll_all)
    LinearLayout mLlAll;
    @BindView(R.id.tv_tang)
    TextView mTvTang;
    @BindView(R.id.iv_tang)
    ImageView mIvTang;
    @BindView(R.id.ll_tang)
    LinearLayout mLlTang;
    @BindView(R.id.tv_sao)
    TextView mTvSao;
    @BindView(R.id.iv_sao)
    ImageView mIvSao;
    @BindView(R.id.ll_sao)
    LinearLayout mLlSao;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_menu_type);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
    }

    @Override
    protected void initEvents() {
        // The caller passes its current codes under "menuType". A missing or empty list leaves the
        // views as the layout set them, and codes other than 0, 1 and 3 are ignored.
        List<Integer> types = getIntent().getIntegerArrayListExtra("menuType");
        if (types != null && types.size() > 0) {
            // Nothing here enforces exclusivity, so an input of [0, 1] marks both rows; confirm
            // then returns only [0] because the 0 row is checked first.
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i) == 0) {
                    mTvAll.setSelected(true);
                    mIvAll.setVisibility(View.VISIBLE);
                } else if (types.get(i) == 1) {
                    mTvTang.setSelected(true);
                    mIvTang.setVisibility(View.VISIBLE);
                } else if (types.get(i) == 3) {
                    mTvSao.setSelected(true);
                    mIvSao.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.ll_all, R.id.ll_tang, R.id.ll_sao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Finishes without setResult, so the caller gets RESULT_CANCELED and no extras.
                finish();
                break;
            case R.id.tv_confirm:
                List<Integer> types = new ArrayList<>();
                String typeName = "";
                // Worked cases: only the 0 row gives [0] with "全部"; rows 1 and 3 give [1, 3] with
                // "堂食/扫码点餐"; nothing selected gives an empty list and an empty label, still
                // returned as RESULT_OK.
                if (mTvAll.isSelected()) {
                    types.add(0);
                    typeName = "全部";
                } else {
                    if (mTvTang.isSelected()) {
                        types.add(1);
                        typeName = "堂食";
                    }
                    if (mTvSao.isSelected()) {
                        types.add(3);
                        if (!TextUtils.isEmpty(typeName)) {
                            typeName += "/扫码点餐";
                        } else {
                            typeName += "扫码点餐";
                        }
                    }

                }
                Intent intent = new Intent();
                // The cast holds because types was created as an ArrayList just above.
                intent.putIntegerArrayListExtra("menuType", (ArrayList<Integer>) types);
                intent.putExtra("menuTypeName", typeName);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_all:
                // Turning the 0 row on clears rows 1 and 3; turning it off leaves them as they
                // are.
                boolean flag = mTvAll.isSelected();
                mTvAll.setSelected(!flag);
                mIvAll.setVisibility(flag ? View.GONE : View.VISIBLE);
                if (!flag) {
                    mTvTang.setSelected(false);
                    mTvSao.setSelected(false);
                    mIvTang.setVisibility(View.GONE);
                    mIvSao.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_tang:
                flag = mTvTang.isSelected();
                mTvTang.setSelected(!flag);
                mIvTang.setVisibility(flag ? View.GONE : View.VISIBLE);
                // Selecting a specific row clears the 0 row, so the result never mixes 0 with 1 or
                // 3.
                if (!flag) {
                    mTvAll.setSelected(false);
                    mIvAll.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_sao:
                flag = mTvSao.isSelected();
                mTvSao.setSelected(!flag);
                mIvSao.setVisibility(flag ? View.GONE : View.VISIBLE);
                if (!flag) {
                    mTvAll.setSelected(false);
                    mIvAll.setVisibility(View.GONE);
                }
                break;
        }
    }

}
