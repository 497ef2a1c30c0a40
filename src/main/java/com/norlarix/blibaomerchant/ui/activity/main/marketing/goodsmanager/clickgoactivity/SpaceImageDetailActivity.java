/*
 * Shows a swipeable full-screen gallery of images. initBeforeData reads a list of image URIs from
 * the intent extra "photo". initEvents then inflates one page per entry, loads that image into the
 * page with the shared ImageLoader, and hands the pages to the ViewPager. Tapping any image closes
 * the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.ImageDetailAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:
 * 多张图片展示
 */

public class SpaceImageDetailActivity extends BaseActivity {

    @BindView(R.id.imageView)
    ViewPager viewPager;
    private List<String> photo=new ArrayList<>();

    private ImageDetailAdapter imageDetailAdapter;
    private List<View> sidList=new ArrayList<View>();

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_space_image_detail);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // Replaces the empty default list with the intent's list, so initEvents must run after
        // this for any page to appear.
        photo = (List<String>) getIntent().getSerializableExtra("photo");
    }

    @Override
    protected void initEvents() {

        for (int i = 0; i < photo.size(); i++) {
            View view = View.inflate(this, R.layout.item_imagedetail, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.ImageView_photo);
            //加载大图
            ImageLoader.getInstance().displayImage(photo.get(i), imageView, OptionsUtils.getQrCode());
            // Pages are added in photo order, so page i of the pager shows photo i.
            sidList.add(view);

            //点击图片关闭当前界面
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeActivity();
                }
            });
        }

        // Built only after the loop, so the adapter receives the full page list at once.
        imageDetailAdapter =new ImageDetailAdapter(sidList);
        viewPager.setAdapter(imageDetailAdapter);
    }

}
