/*
 * Lists goods or categories as a ranked report with a bar, a percent and a value for each row.
 * `goodsOrClassify` picks the data list and `moneyOrNum` picks the metric. With more than ten
 * rows, only the first ten show until an expand row is tapped; an empty list shows a single empty
 * row. Sorting happens only in `changedSelected` and `setGoodsOrClassify`. It sorts the caller's
 * list in place, from largest to smallest, so the order set in the constructor lasts until one of
 * these is called.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.singleandclassifystatistic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.entity.ClassifyReportBean;
import com.norlarix.blibaomerchant.utils.DecimalUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoodsClassifyAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The goods list is used when goodsOrClassify is 1; the category list is used for any other
     * value.
     */
    private List<ClassifyReportBean.TableDataBean> list;
    private List<ClassifyReportBean.TableDataBean> classifyList;

    // 条目超过10个时显示展开按钮；无数据时显示空白布局
    private final static int FLAG_BTN = -1;
    /**
     * These negative view types keep the button and empty rows apart from data rows, whose view
     * type is goodsOrClassify.
     */
    private final static int FLAG_EMPTY = -2;
    private Context context;
    /**
     * 1 means rows show and sort by price; any other value means by count.
     */
    private int moneyOrNum;
    private int goodsOrClassify;
    /**
     * Set once the expand button is tapped; nothing in this adapter sets it back to false.
     */
    private boolean isShowAll;
    private double count;

    public GoodsClassifyAdapter(Context context, List<ClassifyReportBean.TableDataBean> list, List<ClassifyReportBean.TableDataBean> classifyList, int goodsOrClassify, int moneyOrNum) {
        this.context = context;
        this.list = list;
        this.moneyOrNum = moneyOrNum;
        this.classifyList = classifyList;
        this.goodsOrClassify = goodsOrClassify;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FLAG_EMPTY) {
            return new BaseViewHolder(parent, R.layout.item_report_empty) {
                @Override
                public void setData(Object o, int position) {

                }
            };
        } else if (viewType == FLAG_BTN) {
            return new BaseViewHolder(parent, R.layout.item_report_bottom_btn) {
                @Override
                public void setData(Object o, int position) {
                    // Tapping the button shows all rows: getItemCount then returns the full size
                    // and the button position becomes a normal row.
                    getView(R.id.btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isShowAll = true;
                            notifyDataSetChanged();
                        }
                    });
                }
            };
        } else {
            // Both branches inflate the same layout; they differ only in reading the goods name or
            // the category name.
            if (goodsOrClassify == 1) {
                return new BaseViewHolder<ClassifyReportBean.TableDataBean>(parent, R.layout.item_order_good_classify) {
                    @Override
                    public void setData(ClassifyReportBean.TableDataBean bean, int position) {

                        TextView tv_number = getView(R.id.tv_number);
                        ImageView ivThree = getView(R.id.iv_three);
                        // Positions 0 to 2 get the first, second and third images, and later rows
                        // show their 1-based rank, so position 3 shows "4".
                        if (position < 3) {
                            tv_number.setVisibility(View.INVISIBLE);
                            ivThree.setVisibility(View.VISIBLE);
                            ivThree.setImageResource(position == 0 ? R.mipmap.ic_one : (position == 1 ? R.mipmap.ic_two : R.mipmap.ic_three));
                        } else {
                            tv_number.setVisibility(View.VISIBLE);
                            tv_number.setText(position + 1 + "");
                            ivThree.setVisibility(View.INVISIBLE);
                        }
                        setText(R.id.cashName, bean.getGoodsName());
                        // The bar progress is cast to int, so a value of 42.9 fills to 42.
                        if (moneyOrNum == 1) {
                            ((ProgressBar) getView(R.id.pb)).setProgress((int) bean.getBuyP());
                            setText(R.id.cashPrecent, bean.getBuyPricePercent());
                            setText(R.id.cashValue, String.format("%s", bean.getBuyPrice()));
                        } else {
                            ((ProgressBar) getView(R.id.pb)).setProgress((int) bean.getCountP());
                            setText(R.id.cashPrecent, bean.getBuyCountPercent());
                            setText(R.id.cashValue, bean.getBuyCountText());
                        }

                    }
                };
            } else {
                return new BaseViewHolder<ClassifyReportBean.TableDataBean>(parent, R.layout.item_order_good_classify) {
                    @Override
                    public void setData(ClassifyReportBean.TableDataBean bean, int position) {
                        TextView tv_number = getView(R.id.tv_number);
                        ImageView ivThree = getView(R.id.iv_three);
                        if (position < 3) {
                            tv_number.setVisibility(View.INVISIBLE);
                            ivThree.setVisibility(View.VISIBLE);
                            ivThree.setImageResource(position == 0 ? R.mipmap.ic_one : (position == 1 ? R.mipmap.ic_two : R.mipmap.ic_three));
                        } else {
                            tv_number.setVisibility(View.VISIBLE);
                            tv_number.setText(position + 1 + "");
                            ivThree.setVisibility(View.INVISIBLE);
                        }
                        setText(R.id.cashName, bean.getCategoryName());
                        if (moneyOrNum == 1) {
                            ((ProgressBar) getView(R.id.pb)).setProgress((int) bean.getBuyP());
                            setText(R.id.cashValue, String.format("%s", bean.getBuyPrice()));
                            setText(R.id.cashPrecent, bean.getBuyPricePercent());
                        } else {
                            ((ProgressBar) getView(R.id.pb)).setProgress((int) bean.getCountP());
                            setText(R.id.cashPrecent, bean.getBuyCountPercent());
                            setText(R.id.cashValue, bean.getBuyCountText());
                        }

                    }
                };
            }
        }


    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // 处理空白和按钮的情况
        if (getItemViewType(position) > 0) {
            // Data rows index straight into the chosen list by adapter position, because there is
            // no header row before them.
            if (goodsOrClassify == 1) {
                holder.setData(list.get(position), position);
            } else {
                holder.setData(classifyList.get(position), position);
            }
        } else {
            // Button and empty rows take no data; null is passed and their holders ignore it.
            holder.setData(null, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The button takes position 10 only while the list is collapsed and has more than ten
        // entries; with exactly ten entries no button appears.
        if (position == 10 && !isShowAll && getListCount() > 10) {
            return FLAG_BTN;
        } else if (position == 0 && getListCount() == 0) {
            return FLAG_EMPTY;
        }
        // For a data row the view type is goodsOrClassify itself, and onBindViewHolder treats any
        // value above 0 as a data row.
        return goodsOrClassify;
    }

    private int getListCount() {
        if (goodsOrClassify == 1) {
            // A null list counts as empty, so the adapter shows the empty row instead of throwing.
            return (list != null) ? list.size() : 0;
        } else {
            return (classifyList != null) ? classifyList.size() : 0;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 25 entries collapsed gives 11 (ten rows plus the button), 25 once expanded, and
        // 0 entries gives 1 for the empty row.
        int count = getListCount();
        if (count == 0) {
            return 1;
        } else if (count > 10 && !isShowAll) {
            return 11;
        } else {
            return count;
        }
    }

    /**
     * Switching the metric re-sorts by that metric before refreshing, so the ranks and medal
     * images follow the new order.
     */
    public void changedSelected(int moneyOrNum) {
        this.moneyOrNum = moneyOrNum;
        resort();
        notifyDataSetChanged();
    }

    /**
     * A null list for the chosen mode is not guarded in resort, even though getListCount treats
     * null as empty.
     */
    public void setGoodsOrClassify(int flag) {
        this.goodsOrClassify = flag;
        resort();
        notifyDataSetChanged();
    }

    /**
     * The negated compare sorts largest first: prices "12.5", "30" and "7" end up as 30, 12.5, 7.
     * Values are parsed from strings by DecimalUtils before they are compared.
     */
    private void resort() {
        if (goodsOrClassify == 1) {
            if (moneyOrNum == 1) {
                Collections.sort(list, new Comparator<ClassifyReportBean.TableDataBean>() {
                    @Override
                    public int compare(ClassifyReportBean.TableDataBean first, ClassifyReportBean.TableDataBean second) {
                        return -Double.compare(DecimalUtils.parseString(first.getBuyPrice()), DecimalUtils.parseString(second.getBuyPrice()));
                    }
                });
            } else {
                Collections.sort(list, new Comparator<ClassifyReportBean.TableDataBean>() {
                    @Override
                    public int compare(ClassifyReportBean.TableDataBean first, ClassifyReportBean.TableDataBean second) {
                        return -Double.compare(DecimalUtils.parseString(first.getBuyCount()), DecimalUtils.parseString(second.getBuyCount()));
                    }
                });
            }
        } else {
            if (moneyOrNum == 1) {
                Collections.sort(classifyList, new Comparator<ClassifyReportBean.TableDataBean>() {
                    @Override
                    public int compare(ClassifyReportBean.TableDataBean first, ClassifyReportBean.TableDataBean second) {
                        return -Double.compare(DecimalUtils.parseString(first.getBuyPrice()), DecimalUtils.parseString(second.getBuyPrice()));
                    }
                });
            } else {
                Collections.sort(classifyList, new Comparator<ClassifyReportBean.TableDataBean>() {
                    @Override
                    public int compare(ClassifyReportBean.TableDataBean first, ClassifyReportBean.TableDataBean second) {
                        return -Double.compare(DecimalUtils.parseString(first.getBuyCount()), DecimalUtils.parseString(second.getBuyCount()));
                    }
                });
            }
        }
    }

    public void setTotalCount(double totalCount) {
        this.count = totalCount;
    }
}
