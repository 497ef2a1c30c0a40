/*
 * Builds the host home list from a mixed HostStoreData list, choosing a menu, help or banner row
 * by each item's runtime class. The menu row feeds a GridViewPager with icons and sends taps to
 * activities by item type. The help row opens help. The banner row runs a rotating banner from the
 * bean's image list and URL map, or shows a single default image. Screen changes go through
 * openActivity, which starts the activity from the adapter's context and plays a slide transition,
 * so that context must be an Activity.
 */
package com.norlarix.blibaomerchant.ui.hoststore.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.activity.main.AggregatePayActivity;
import com.norlarix.blibaomerchant.ui.activity.main.help.HelpActivity;
import com.norlarix.blibaomerchant.ui.activity.returnmoneycheck.ReturnMoneyCheckActivity;
import com.norlarix.blibaomerchant.ui.fragment.homepage.GlideImageLoader;
import com.norlarix.blibaomerchant.ui.goods.activity.GoodsIndexActivity;
import com.norlarix.blibaomerchant.ui.hoststore.bean.HostBannerBean;
import com.norlarix.blibaomerchant.ui.hoststore.bean.HostHelpBean;
import com.norlarix.blibaomerchant.ui.hoststore.bean.HostMenuBean;
import com.norlarix.blibaomerchant.ui.hoststore.bean.HostStoreData;
import com.norlarix.blibaomerchant.ui.hoststore.store.StoreManageActivity;
import com.norlarix.blibaomerchant.ui.launch.AdvertDetailsActivity;
import com.norlarix.blibaomerchant.ui.view.maingrid.GridItemContract;
import com.norlarix.blibaomerchant.ui.view.maingrid.GridViewPager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 宿主的首页列表的适配器
 */

public class HostStoreAdapter extends RecyclerArrayAdapter<HostStoreData> {

    /**
     * 菜单的ITEM类型
     */
    public static final int MENU_ITEM = 0;
    /**
     * 帮助中心的ITEM类型
     */
    public static final int HELP_ITEM = 1;
    /**
     * banner的ITEM类型
     */
    public static final int BANNER_ITEM = 2;

    public HostStoreAdapter(Context context, List<HostStoreData> objects) {
        super(context, objects);
    }

    @Override
    public int getViewType(int position) {
        // The row type comes from the item's class, not from a stored type field.
        HostStoreData data = mObjects.get(position);
        if (data instanceof HostMenuBean) {
            return MENU_ITEM;
        } else if (data instanceof HostHelpBean) {
            return HELP_ITEM;
        } else {
            // Any other item lands here. BannerViewHolder casts it to HostBannerBean, so this
            // branch expects that type.
            return BANNER_ITEM;
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MENU_ITEM) {
            return new MenuViewHolder(parent, R.layout.host_home_viewpager);
        } else if (viewType == HELP_ITEM) {
            return new HelpViewHolder(parent, R.layout.home_help);
        } else {
            return new BannerViewHolder(parent, R.layout.home_banner_host);
        }
    }

    /**
     * 主界面MenuViewHolder
     */
    public class MenuViewHolder extends BaseViewHolder<HostStoreData> {

        private GridViewPager homePager;

        public MenuViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            homePager = getView(R.id.home_pager);
        }

        @Override
        public void setData(HostStoreData o, int position) {
            super.setData(o, position);
            final HostMenuBean bean = (HostMenuBean) o;

            // Each page holds eight grid cells. The pager is reconfigured on every bind, with
            // fresh listeners and the data from bean.mData.
            homePager.setPageSize(8).setImageSetListener(new GridItemContract.ImageSetListener() {
                @Override
                public void setImage(ImageView image, int position) {
                    // Remote image URLs in pagerItemView take priority; the local drawables in
                    // mImgRes are used only when that list is empty.
                    if(bean.pagerItemView.size() > 0){
                        // A position equal to the list size reuses the last entry, e.g. with 8
                        // URLs position 8 loads index 7.
                        if(bean.pagerItemView.size() == position){
                            Glide.with(getContext())
                                    .load(bean.pagerItemView.get(position-1))
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .placeholder(R.mipmap.not_load_icon)
                                    .into(image);
                        }else{
                            Glide.with(getContext())
                                    .load(bean.pagerItemView.get(position))
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .placeholder(R.mipmap.not_load_icon)
                                    .into(image);
                        }
                    }else{
                        // The same last-entry reuse applies to the local drawable list.
                        if(position == bean.mImgRes.size()){
                            image.setImageDrawable(bean.mImgRes.get(position - 1));
                        }else{
                            image.setImageDrawable(bean.mImgRes.get(position));
                        }
                    }
                }

                @Override
                public void setImage(LinearLayout image, int position) {

                }
            }).setGridItemClickListener(new GridItemContract.GridItemClickListener() {
                @Override
                public void click(View view, int serial, int type, String place) {
                    // type selects the destination screen; a type outside 0–3 does nothing.
                    switch (type) {
                        case 0://门店管理
                            openActivity(StoreManageActivity.class);
                            break;
                        case 1://商品管理
                           openActivity(GoodsIndexActivity.class);
                            break;
                        case 2://聚合支付
                            openActivity(AggregatePayActivity.class);
                            break;
                        case 3://返款查询
                            openActivity(ReturnMoneyCheckActivity.class);
                            break;
                    }
                }
            }).init(bean.mData).setHeight().setOnPageScrollListener(new GridViewPager.OnPageScrollListener() {
                @Override
                public void pageScroll(int position) {

                }
            });
        }

    }

    /**
     * 使用帮助HelpViewHolder
     */
    public class HelpViewHolder extends BaseViewHolder<HostStoreData> {

        public HelpViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            // The click listener is set once at creation; this holder binds no item data.
            getView(R.id.rl_help).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(HelpActivity.class);
                }
            });
        }
    }

    /**
     * banner BannerViewHolder
     */
    public class BannerViewHolder extends BaseViewHolder<HostStoreData> {

        private Banner banner;

        public BannerViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            banner = getView(R.id.banner);
        }

        @Override
        public void setData(HostStoreData o, int position) {
            super.setData(o, position);
            final HostBannerBean bean = (HostBannerBean) o;

            // A clickable rotating banner needs both an image and a jump URL. Otherwise a single
            // default drawable is shown with no click handler.
            if (!TextUtils.isEmpty(bean.mainBanner) && !TextUtils.isEmpty(bean.jumpUrl)) {
                //设置图片集合
                if (!bean.banneView.contains(bean.mainBanner)) {
                    bean.banneView.add(bean.mainBanner);
                }
                bean.cloudUrl.put(bean.mainBanner, bean.jumpUrl);
                //设置图片加载器
                banner.setImages(bean.banneView).setImageLoader(new GlideImageLoader()).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The clicked index selects an image in banneView, and that image is the
                        // key for its URL in cloudUrl.
                        String url = bean.cloudUrl.get(bean.banneView.get(position));
                        Intent intent = new Intent(getContext(), AdvertDetailsActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("type", 2);
                        getContext().startActivity(intent);
                    }
                }).setDelayTime(3000).start();
            } else {
                List images = new ArrayList<>();
                // The list holds a drawable resource id rather than a URL, and the same
                // GlideImageLoader is given it.
                images.add(R.mipmap.advertising_acquiescence_icon);
                banner.setImages(images).setImageLoader(new GlideImageLoader()).setDelayTime(3000).start();
            }
        }
    }

    /**
     * An explicit intent aimed at the given activity class.
     */
    private void openActivity(Class<?> pClass) {
        Intent intent = new Intent();
        intent.setClass(getContext(), pClass);
        openActivityByIntent(intent);
    }

    private void openActivityByIntent(Intent intent) {
        // The cast to Activity needed for the slide transition requires the adapter's context to
        // be an Activity.
        getContext().startActivity(intent);
        ((Activity) getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

}
