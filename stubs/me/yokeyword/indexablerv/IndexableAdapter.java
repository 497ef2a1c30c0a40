// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv.IndexableAdapter): takes the items, indexes each
// by the first letter of its index text's pinyin (IndexableEntity.getFieldIndexBy; "#" when not
// a letter), sorts and groups them under title rows, and binds titles and items for the IndexableLayout.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    final List<EntityWrapper<T>> rows = new ArrayList<>();
    IndexableLayout layout;
    OnItemContentClickListener<T> contentClickListener;
    OnItemTitleClickListener titleClickListener;
    private List<T> datas;
    private IndexCallback<T> callback;

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface OnItemTitleClickListener {
        void onItemClick(View v, int currentPosition, String indexTitle);
    }

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        setDatas(datas, null);
    }

    /**
     * Sorts and calls back straight away on the calling thread, unlike IndexableRecyclerView,
     * which processes the data on a background thread and delivers onFinished later on the main
     * thread.
     */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        this.datas = datas;
        this.callback = callback;
        build();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    public void setOnItemTitleClickListener(OnItemTitleClickListener listener) {
        titleClickListener = listener;
    }

    /** Sorts and groups the items; compareMode 0 orders by index letter only, otherwise by the whole pinyin. */
    void build() {
        rows.clear();
        if (datas == null) {
            return;
        }
        List<EntityWrapper<T>> items = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            T item = datas.get(i);
            String text = item.getFieldIndexBy();
            String pinyin = text == null ? "" : Pinyin.toPinyin(text, "").toUpperCase();
            item.setFieldPinyinIndexBy(pinyin);
            String index = pinyin.length() > 0 && pinyin.charAt(0) >= 'A' && pinyin.charAt(0) <= 'Z'
                    ? pinyin.substring(0, 1) : "#";
            items.add(new EntityWrapper<>(index, pinyin, item, i));
        }
        final boolean allLetters = layout != null && layout.compareMode != 0;
        Collections.sort(items, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                int byIndex = key(a.index).compareTo(key(b.index));
                return byIndex != 0 || !allLetters ? byIndex : a.pinyin.compareTo(b.pinyin);
            }

            private String key(String index) {
                return "#".equals(index) ? "{" : index; // '#' group last
            }
        });
        String last = null;
        for (EntityWrapper<T> item : items) {
            if (!item.index.equals(last)) {
                rows.add(new EntityWrapper<T>(item.index, item.index, null, -1));
                last = item.index;
            }
            rows.add(item);
        }
        if (layout != null) {
            layout.refresh();
        }
        if (callback != null) {
            callback.onFinished(rows);
        }
    }
}
