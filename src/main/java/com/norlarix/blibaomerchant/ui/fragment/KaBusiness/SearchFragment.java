/*
 * Filters a shop list by name as the user types. bindDatas replaces the full list and
 * bindQueryText sets the trimmed query; both, like onCreateView, rerun filter. filter rebuilds
 * results and names together, so a row position indexes both lists. A tap posts the matching shop
 * on the default EventBus under the "selectShop" tag and finishes the host activity.
 */
package com.norlarix.blibaomerchant.ui.fragment.KaBusiness;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norlarix.blibaomerchant.entity.LoginConsortium;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Search results of the KA shop picker (SelectShopActivity): the shops whose name holds the
 * query; a tap picks the shop ("selectShop") and closes the picker.
 */
public class SearchFragment extends Fragment {
    /**
     * The full shop list from the latest bindDatas. Its elements are copied in, so later changes
     * to the caller's list do not alter it.
     */
    private final List<LoginConsortium.DataBean.ListChildShopBean> datas = new ArrayList<>();
    /**
     * The shops that match the query, in the same order and count as names.
     */
    private final List<LoginConsortium.DataBean.ListChildShopBean> results = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * An empty query shows no rows at all rather than every shop.
     */
    private String query = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        // The adapter is backed by names itself, so changes to names appear once
        // notifyDataSetChanged is called.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes results because results and names are filled together in
                // filter.
                EventBus.getDefault().post(results.get(position), "selectShop");
                getActivity().finish();
            }
        });
        // Applies any data or query bound before the view existed; earlier calls to filter skipped
        // the refresh while adapter was null.
        filter();
        return listView;
    }

    public void bindDatas(List<LoginConsortium.DataBean.ListChildShopBean> list) {
        datas.clear();
        datas.addAll(list);
        filter();
    }

    public void bindQueryText(String text) {
        query = text == null ? "" : text.trim();
        filter();
    }

    private void filter() {
        results.clear();
        names.clear();
        if (!query.isEmpty()) {
            for (LoginConsortium.DataBean.ListChildShopBean shop : datas) {
                // contains is case-sensitive and matches anywhere in the name, and a shop with no
                // name never matches. For example, the query "店" matches both "一号店" and "店A".
                if (shop.getShopperName() != null && shop.getShopperName().contains(query)) {
                    results.add(shop);
                    names.add(shop.getShopperName());
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
