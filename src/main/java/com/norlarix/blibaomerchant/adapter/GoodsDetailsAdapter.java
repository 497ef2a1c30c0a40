/*
 * Drives an editable goods-detail form from one flat list of GroupEvent rows, where each item's
 * type picks its row: 1 for a category head, 2 for a goods line, 3 for a group's delete label and
 * 4 for the add-group footer. A group is a head, one or more lines, then a delete label, and the
 * footer is expected to stay last. Bind code fills each row from its item and attaches text
 * watchers that write edits straight back into those items. Click handlers insert or remove lines
 * and whole groups in place and then notify the RecyclerView, while groupCount tracks how many
 * groups exist.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.event.BodyEvent;
import com.norlarix.blibaomerchant.event.DelBodyEvent;
import com.norlarix.blibaomerchant.event.GroupEvent;
import com.norlarix.blibaomerchant.event.HeadEvent;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoodsDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's own list, not a copy; every edit, insert and removal below changes it in place.
     */
    private List<GroupEvent> list;
    private Context context;
    /**
     * Snapshot of list, refilled just before a group is deleted.
     */
    private List<GroupEvent> copylist = new ArrayList<>();
    /**
     * Number of groups now in list; starts at 1 for the single group the list is expected to hold,
     * is raised by the footer up to 10 and is lowered on each group deletion.
     */
    private int groupCount = 1;

    public GoodsDetailsAdapter(Context context, List<GroupEvent> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater from = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;
        // The view type comes from getItemViewType, that is, the item's own type; a type outside 1
        // to 4 leaves holder null.
        switch (viewType) {
            case 1:
                View headView = from.inflate(R.layout.item_goods_head, parent, false);
                holder = new HeadViewHolder(headView);
                break;
            case 2:
                View bodyView = from.inflate(R.layout.item_goods_body, parent, false);
                holder = new BodyViewHolder(bodyView);
                break;

            case 3:
                View delBodyView = from.inflate(R.layout.item_goods_del_body, parent, false);
                holder = new DelBodyViewHolder(delBodyView);
                break;

            case 4:
                View footView = from.inflate(R.layout.item_goods_foot, parent, false);
                holder = new FootViewHolder(footView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadViewHolder) {
            final HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            HeadEvent headEvent = (HeadEvent) list.get(position);
            // The old watcher is detached before setText, otherwise filling this recycled holder
            // would fire the watcher of the item it showed before and write this text into that
            // item.
            if (headViewHolder.textWatcher != null)
                headViewHolder.etGoodsClassify.removeTextChangedListener(headViewHolder.textWatcher);
            headViewHolder.etGoodsClassify.setText(headEvent.getText());
            headViewHolder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the item at the holder's current adapter position when the text
                    // changes, not the position captured at bind time, so edits land on the right
                    // item after rows above it were inserted or removed.
                    HeadEvent headEvent = (HeadEvent) list.get(holder.getAdapterPosition());
                    // An emptied field leaves the stored text unchanged, so the item keeps its
                    // last non-empty value.
                    if (!TextUtils.isEmpty(s)) {
                        headEvent.setText(s.toString());
                    }
                }
            };
            headViewHolder.etGoodsClassify.addTextChangedListener(headViewHolder.textWatcher);

        } else if (holder instanceof BodyViewHolder) {
            final BodyViewHolder bHolder = (BodyViewHolder) holder;
            final BodyEvent bodyEvent = (BodyEvent) list.get(position);
            // All five watchers are removed before the fields are refilled, for the same reason as
            // in the head row; new watchers are attached only after every setText.
            bHolder.etGoodsName.removeTextChangedListener(bHolder.nameWatcher);
            bHolder.etGoodsCopies.removeTextChangedListener(bHolder.copiesWatcher);
            bHolder.etGoodsMonad.removeTextChangedListener(bHolder.monadWatcher);
            bHolder.etGoodsPrice.removeTextChangedListener(bHolder.priceWatcher);
            bHolder.etGoodsStandard.removeTextChangedListener(bHolder.standardWatcher);
            bHolder.etGoodsName.setText(bodyEvent.getName());
            // A zero price and zero copies are shown as empty fields, so a fresh line starts blank
            // instead of showing 0.0 or 0.
            if (bodyEvent.getPrice() == 0.0) {
                bHolder.etGoodsPrice.setText("");
            } else {
                bHolder.etGoodsPrice.setText(bodyEvent.getPrice() + "");
            }
            if (bodyEvent.getCopies() == 0) {
                bHolder.etGoodsCopies.setText("");
            } else {
                bHolder.etGoodsCopies.setText(bodyEvent.getCopies() + "");
            }
            if (TextUtils.isEmpty(bodyEvent.getUnit())) {
                bHolder.etGoodsMonad.setText("");
            } else {
                bHolder.etGoodsMonad.setText(bodyEvent.getUnit());
            }
            bHolder.etGoodsStandard.setText(bodyEvent.getSpecification());
            bHolder.etGoodsName.addTextChangedListener(bHolder.nameWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    BodyEvent event = (BodyEvent) list.get(holder.getAdapterPosition());
                    if (!TextUtils.isEmpty(s))
                        event.setName(s.toString());
                }
            });

            bHolder.etGoodsCopies.addTextChangedListener(bHolder.copiesWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    BodyEvent event = (BodyEvent) list.get(holder.getAdapterPosition());
                    // The text is parsed as an int; Integer.parseInt throws NumberFormatException
                    // on anything else, such as 1.5 or a value above 2147483647.
                    if (!TextUtils.isEmpty(s))
                        event.setCopies(Integer.parseInt(s.toString()));
                }
            });


            bHolder.etGoodsMonad.addTextChangedListener(bHolder.monadWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    BodyEvent event = (BodyEvent) list.get(holder.getAdapterPosition());
                    if (!TextUtils.isEmpty(s))
                        event.setUnit(s.toString());
                }
            });

            bHolder.etGoodsPrice.addTextChangedListener(bHolder.priceWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The selection is read first because the rejection branch below deletes the
                    // character just before the cursor.
                    int selectionStart = bHolder.etGoodsPrice.getSelectionStart();
                    int selectionEnd = bHolder.etGoodsPrice.getSelectionEnd();
                    BodyEvent event = (BodyEvent) list.get(holder.getAdapterPosition());
                    // The price is stored only when it passes the check. A rejected entry is
                    // trimmed below, and setText fires this watcher again with the trimmed text.
                    if (!TextUtils.isEmpty(s) && isOnlyPointNumber(s.toString()))
                        event.setPrice(Double.parseDouble(s.toString()));
                    // Worked case: with 12.34 and the cursor at its end, typing 5 gives 12.345,
                    // which fails the check; selectionStart is 6, so the character from 5 to 6 is
                    // deleted, the field is set back to 12.34 and the cursor moves to the end.
                    if (!isOnlyPointNumber(s.toString())) {
                        // An empty field fails the check too but has nothing to delete, and the
                        // stored price keeps its last value.
                        if (s.length() > 0) {
                            s.delete(--selectionStart, selectionEnd);
                            bHolder.etGoodsPrice.setText(s);
                            bHolder.etGoodsPrice.setSelection(s.length());
                        }
                    }
                }
            });


            bHolder.etGoodsStandard.addTextChangedListener(bHolder.standardWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    BodyEvent event = (BodyEvent) list.get(holder.getAdapterPosition());
                    if (!TextUtils.isEmpty(s))
                        event.setSpecification(s.toString());
                }
            });


            // Lines added with the button carry isAdd true and show the delete icon; a group's
            // first line has isAdd false and shows the add icon.
            if (bodyEvent.isAdd() && position > 1) {
                bHolder.imageView.setImageResource(R.mipmap.del_good_detail);
            } else {
                bHolder.imageView.setImageResource(R.mipmap.add_good_detail);
            }
            bHolder.llAddBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A line with isAdd false inserts a blank line with isAdd true directly below
                    // itself; a line with isAdd true removes itself.
                    if (!bodyEvent.isAdd()) {
                        BodyEvent addBodyEvent = new BodyEvent();
                        addBodyEvent.setItemType(2);
                        addBodyEvent.setAdd(true);
                        list.add(position + 1, addBodyEvent);
                        notifyItemInserted(position + 1);

                        // Each click listener captures its bind-time position, so the rows after
                        // the change are rebound to pick up their new positions.
                        if (position != list.size())
                            notifyItemRangeChanged(position + 1, list.size() - position);
                    } else {
                        list.remove(bodyEvent);
                        notifyItemRemoved(position);
                        if (position != list.size())
                            notifyItemRangeChanged(position, list.size() - position);
                    }
                }
            });
        } else if (holder instanceof DelBodyViewHolder) {
            final DelBodyViewHolder delHolder = (DelBodyViewHolder) holder;
            final DelBodyEvent delBodyEvent = (DelBodyEvent) list.get(position);
            if (delBodyEvent.isVisibility()) {
                delHolder.tvDelBody.setVisibility(View.VISIBLE);
            } else {
                delHolder.tvDelBody.setVisibility(View.GONE);
            }

            delHolder.tvDelBody.setOnClickListener(new View.OnClickListener() {
                private int pos = 0;
                private int isexist = 0;

                @Override
                public void onClick(View v) {
                    // A hidden label ignores clicks, so the last remaining group cannot be
                    // deleted.
                    if (!delBodyEvent.isVisibility()) {
                        return;
                    }
                    groupCount -= 1;

                    copylist.clear();
                    copylist.addAll(list);
                    int type = 0;
                    // Finds the index of the last delete label before this one, which ends the
                    // previous group, or keeps 0 when this is the first group.
                    for (int i = 0; i < position; i++) {
                        if (list.get(i) instanceof DelBodyEvent) {
                            type = i;
                        }
                    }
                    // Worked case with H0, B1, D2, H3, B4, D5, F6: clicking D5 gives type 2 and
                    // pos 5, removing D2, H3 and B4 to leave H0, B1, D5, F6; clicking D2 gives
                    // type 0 and pos 3, removing H0, B1 and D2 to leave H3, B4, D5, F6.
                    if (type == 0) {
                        pos = position + 1;
                    } else {
                        pos = position;
                    }
                    // Removing at the same index each time shifts the next item into it, so the
                    // loop removes pos minus type consecutive items starting at type.
                    for (int i = type; i < pos; i++) {
                        list.remove(list.get(type));
                    }
                    // Counts the delete labels left, one per group; isexist belongs to this
                    // listener, which each rebind replaces.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) instanceof DelBodyEvent)
                            isexist++;
                    }
                    // With one group left its label is hidden, and the check at the top of this
                    // handler then blocks further deletion.
                    if (isexist == 1) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) instanceof DelBodyEvent)
                                ((DelBodyEvent) list.get(i)).setVisibility(false);
                        }
                    }
                    // Refreshes the whole list because several rows moved and label visibility may
                    // have changed.
                    notifyDataSetChanged();
                }
            });


        } else if (holder instanceof FootViewHolder) {
            final FootViewHolder footViewHolder = (FootViewHolder) holder;
            footViewHolder.llAddGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Allows at most 10 groups; a further attempt shows a short toast and changes
                    // nothing.
                    if (groupCount < 10) {
                        groupCount += 1;
                        addGrop();
                    } else {
                        ToastUtil.showShort("新增达到上限");
                    }

                }
            });
        }

    }


    /*
     * 判断是否是金额
     */
    private boolean isOnlyPointNumber(String number) {

        // Accepts one or more digits, an optional point, then at most two digits: 12, 12. and
        // 12.34 pass, while .5, 12.345 and the empty string fail.
        Pattern p = Pattern.compile("^\\d+\\.?\\d{0,2}$"); // 判断小数点后两位的数字的正则表达式
        Matcher m = p.matcher(number);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }


    private void addGrop() {
        HeadEvent addHeadEvent = new HeadEvent();
        addHeadEvent.setItemType(1);
        // Each insert goes at size minus one, just before the last item, so the footer stays last
        // and the new group reads head, line, delete label; the list must already hold at least
        // the footer.
        list.add(list.size() - 1, addHeadEvent);
        BodyEvent addBodyEvent = new BodyEvent();
        addBodyEvent.setItemType(2);
        addBodyEvent.setAdd(false);
        list.add(list.size() - 1, addBodyEvent);
        DelBodyEvent addDelBodyEvent = new DelBodyEvent();
        addDelBodyEvent.setVisibility(true);
        addDelBodyEvent.setItemType(3);
        list.add(list.size() - 1, addDelBodyEvent);
        // With a group added there are at least two groups, so every delete label is shown again.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof DelBodyEvent)
                ((DelBodyEvent) list.get(i)).setVisibility(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's stored type must be 1 to 4 to match a case in onCreateViewHolder.
        return list.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 商品分类
     */
    private class HeadViewHolder extends RecyclerView.ViewHolder {

        private EditText etGoodsClassify;
        /**
         * The watcher attached at the last bind, kept so the next bind can detach it.
         */
        private TextWatcher textWatcher;

        public HeadViewHolder(View itemView) {
            super(itemView);
            etGoodsClassify = itemView.findViewById(R.id.et_goods_classify);
        }
    }

    /**
     * 商品条目：价格、规格等
     */
    private class BodyViewHolder extends RecyclerView.ViewHolder {

        private EditText etGoodsName;
        private EditText etGoodsPrice;
        private EditText etGoodsCopies;
        private EditText etGoodsMonad;
        private EditText etGoodsStandard;
        private LinearLayout llAddBody;
        private ImageView imageView;
        /**
         * One watcher per field, with the same role as HeadViewHolder.textWatcher.
         */
        private TextWatcher nameWatcher, copiesWatcher, monadWatcher, priceWatcher, standardWatcher;

        public BodyViewHolder(View itemView) {
            super(itemView);
            etGoodsName = itemView.findViewById(R.id.et_goods_name);
            etGoodsPrice = itemView.findViewById(R.id.et_goods_price);
            etGoodsCopies = itemView.findViewById(R.id.et_goods_copies);
            etGoodsMonad = itemView.findViewById(R.id.et_goods_monad);
            etGoodsStandard = itemView.findViewById(R.id.et_goods_standard);
            llAddBody = itemView.findViewById(R.id.ll_add_body);
            imageView = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * 删除某商品属性
     */
    private class DelBodyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDelBody;

        public DelBodyViewHolder(View itemView) {
            super(itemView);
            tvDelBody = itemView.findViewById(R.id.tv_del_body);
        }
    }


    /**
     * 新增商品条目
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llAddGroup;

        public FootViewHolder(View itemView) {
            super(itemView);
            llAddGroup = itemView.findViewById(R.id.ll_add_group);
        }
    }

    /**
     * Returns the same list the adapter edits, holding every value typed so far.
     */
    public List<GroupEvent> getListData() {
        return list;
    }
}
