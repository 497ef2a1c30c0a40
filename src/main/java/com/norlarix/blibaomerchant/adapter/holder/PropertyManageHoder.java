/*
 * Fills one row of a goods property list: the class name with whitespace removed, the details
 * chosen for that class, and an add area that reports its position. setData looks the row's name
 * up in the list given through setPromotionClassList and reads its details from the map given
 * through setMap. Clicks are posted on the default EventBus under the tag addProperty, so the
 * screen that subscribes to it decides what adding does. setPromotionClassList must be called
 * before setData.
 */
package com.norlarix.blibaomerchant.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseHolder;
import com.norlarix.blibaomerchant.entity.GoodsPropClass;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class PropertyManageHoder extends BaseHolder<GoodsPropClass.PromotionClassListBean>{
    @BindView(R.id.tv_property_classify)    public TextView tv_property_classify;
    @BindView(R.id.tv_property_details)     public TextView tv_property_details;
    @BindView(R.id.rl_add)                  public RelativeLayout rl_add;

    /**
     * Entries searched by name in setData; null until setPromotionClassList is called, and setData
     * then fails on lists.size().
     */
    private List<GoodsPropClass.PromotionClassListBean> lists;
    /**
     * Details per class name; starts empty and is replaced by the caller's map in setMap, not
     * copied.
     */
    private Map<String, String> map = new HashMap<>();

    public PropertyManageHoder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(GoodsPropClass.PromotionClassListBean data, final int position) {
        // The pattern removes every whitespace character, so a name like A B is shown as AB; the
        // lookup below still uses the unstripped name.
        tv_property_classify.setText(data.getName().replaceAll("\\s*", ""));

        // Scans for the first entry with the same name, clearing and hiding the details for each
        // entry passed before it. Example: lists named Color and Size with map Size to L,M,
        // binding Size clears at index 0 and shows L,M at index 1. With no match the details end
        // empty and hidden; with an empty list the loop does not run and the details keep their
        // previous state.
        for (int i = 0; i < lists.size(); i++) {
            if (data.getName().equals(lists.get(i).getName())) {
                // A name missing from the map gives null, which isEmpty treats as empty, so the
                // details are hidden.
                if (TextUtils.isEmpty(map.get(lists.get(i).getName()))) {
                    tv_property_details.setVisibility(View.GONE);
                }else {
                    tv_property_details.setVisibility(View.VISIBLE);
                    tv_property_details.setText(map.get(lists.get(i).getName()));
                }
                break;
            }else {
                // Cleared as well as hidden, so text from the row this view showed before does not
                // return later.
                tv_property_details.setText("");
                tv_property_details.setVisibility(View.GONE);

            }
        }
        rl_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the row is bound, so the event carries that index even
                // if the list shifts before the click.
                EventBus.getDefault().post(position,"addProperty");
            }
        });
    }

    /**
     * Takes effect on the next setData call; rows already shown keep their details until they are
     * bound again.
     */
    public void setMap(Map<String, String> maps) {
        this.map = maps;
    }

    /**
     * Must be called before setData, which reads this list on every bind.
     */
    public void setPromotionClassList(List<GoodsPropClass.PromotionClassListBean> list) {
        this.lists = list;
    }

}
