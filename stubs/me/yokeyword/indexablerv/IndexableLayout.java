// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv.IndexableLayout): a RecyclerView showing the
// header adapters' rows and then the IndexableAdapter's grouped rows, with a letter bar on the right that
// scrolls to a group (showing the letter in a centred overlay).
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no pinned group title at the top of the list while scrolling and no highlight of the current
 * letter in the bar, unlike IndexableRecyclerView, which keeps the current group's title stuck at
 * the top by default.
 */
public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    int compareMode;
    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private TextView overlay;
    private IndexableAdapter adapter;
    private final List<IndexableHeaderAdapter> headers = new ArrayList<>();
    /** Each shown row: a header adapter's item (header, data) or the adapter's EntityWrapper (null, wrapper). */
    private final List<Object[]> rows = new ArrayList<>();

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        recyclerView.setAdapter(new RowAdapter());
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        adapter.build();
    }

    /** 0: items ordered by index letter only; otherwise by their whole pinyin. */
    public void setCompareMode(int mode) {
        compareMode = mode;
    }

    public void setOverlayStyle_Center() {
        if (overlay == null) {
            overlay = new TextView(getContext());
            overlay.setTextSize(36);
            overlay.setTextColor(Color.WHITE);
            overlay.setBackgroundColor(0x99000000);
            overlay.setGravity(Gravity.CENTER);
            overlay.setVisibility(GONE);
            int size = (int) (getResources().getDisplayMetrics().density * 70);
            addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
        }
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headers.add(headerAdapter);
        refresh();
    }

    @SuppressWarnings("unchecked")
    void refresh() {
        rows.clear();
        indexBar.removeAllViews();
        for (IndexableHeaderAdapter header : headers) {
            addIndex(header.index, rows.size());
            if (header.indexTitle != null) {
                rows.add(new Object[]{null, new EntityWrapper<>(header.index, header.indexTitle, null, -1)});
            }
            for (Object data : header.datas) {
                rows.add(new Object[]{header, data});
            }
        }
        if (adapter != null) {
            for (Object o : adapter.rows) {
                EntityWrapper wrapper = (EntityWrapper) o;
                if (wrapper.isTitle()) {
                    addIndex(wrapper.index, rows.size());
                }
                rows.add(new Object[]{null, wrapper});
            }
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void addIndex(final String index, final int position) {
        TextView letter = new TextView(getContext());
        letter.setText(index);
        letter.setGravity(Gravity.CENTER);
        letter.setPadding(16, 2, 16, 2);
        // Each letter reacts only to a tap, whereas IndexableRecyclerView's bar follows a finger
        // sliding along it and jumps to the letter under the finger.
        letter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
                } else {
                    recyclerView.scrollToPosition(position);
                }
                if (overlay != null) {
                    overlay.setText(index);
                    overlay.setVisibility(VISIBLE);
                    overlay.removeCallbacks(hideOverlay);
                    // Here the overlay hides half a second after the tap, whereas the library's
                    // overlay stays up while the bar is touched and hides when it is released.
                    overlay.postDelayed(hideOverlay, 500);
                }
            }
        });
        indexBar.addView(letter);
    }

    private final Runnable hideOverlay = new Runnable() {
        @Override
        public void run() {
            overlay.setVisibility(GONE);
        }
    };

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            Object[] row = rows.get(position);
            if (row[0] != null) {
                return ((IndexableHeaderAdapter) row[0]).getItemViewType();
            }
            return ((EntityWrapper) row[1]).isTitle() ? TYPE_TITLE : TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return adapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter header : headers) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no header adapter for view type " + viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            Object[] row = rows.get(position);
            if (row[0] != null) {
                ((IndexableHeaderAdapter) row[0]).onBindContentViewHolder(holder, row[1]);
                return;
            }
            final EntityWrapper wrapper = (EntityWrapper) row[1];
            if (wrapper.isTitle()) {
                adapter.onBindTitleViewHolder(holder, wrapper.pinyin);
            } else {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) wrapper.data);
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = holder.getAdapterPosition();
                    if (wrapper.isTitle()) {
                        if (adapter.titleClickListener != null) {
                            adapter.titleClickListener.onItemClick(v, current, wrapper.pinyin);
                        }
                    } else if (adapter.contentClickListener != null) {
                        adapter.contentClickListener.onItemClick(v, wrapper.originalPosition, current, wrapper.data);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
