/*
 * Shows a first-run guide of three full-screen images in a ViewPager. On creation it closes
 * SplashActivity. The last page shows a button that sets the isSplash preference, opens
 * MainActivity and finishes this screen. SplashActivity reads the same flag to choose between
 * MainActivity and this guide on later launches.
 */
package com.drabera.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lanravik.norrilia.R;
import com.drabera.activity.MainActivity;
import com.drabera.widget.flyn.Eyes;

public class BootPageActivity extends AppCompatActivity {
    private ViewPager mVpImage;
    /**
     * Guide images in page order; each entry's index is its page position.
     */
    private Integer[] mIntegers = {R.mipmap.ic_new_guide_one, R.mipmap.ic_new_guide_two, R.mipmap.ic_new_guide_three};


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Eyes.translucentStatusBar(this, false);
        setContentView(R.layout.activity_boot_page);
        // Finishes any SplashActivity still open, so pressing Back from the guide does not return
        // to it.
        ActivityUtils.finishActivity(SplashActivity.class);
        mVpImage = findViewById(R.id.vp_image);
        mVpImage.setAdapter(new ViewPagerAdapter(this, mIntegers));
    }

    public static void start(SplashActivity splashActivity) {
        Intent intent = new Intent(splashActivity, BootPageActivity.class);
        splashActivity.startActivity(intent);
    }


    private class ViewPagerAdapter extends PagerAdapter {
        private Integer[] mIntegers;
        private BootPageActivity mActivity;

        public ViewPagerAdapter(BootPageActivity activity, Integer[] integers) {
            mActivity = activity;
            mIntegers = integers;
        }

        @Override
        public int getCount() {
            return mIntegers.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are keyed by their own views, because instantiateItem returns the inflated
            // view itself.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added once the pager drops that page.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates with a null parent and attaches the view once, through addView below.
            FrameLayout view = (FrameLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_boot_page, null);
            ImageView ivBg = view.findViewById(R.id.iv_bg);
            TextView tvToLogin = view.findViewById(R.id.tv_to_login);
            ivBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivBg.setImageResource(mIntegers[position]);
            // The login button appears only on page index 2, the third image; other pages hide it.
            if (position == 2) {
                tvToLogin.setVisibility(View.VISIBLE);
                tvToLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == mIntegers.length - 1) {
                            // Setting isSplash makes later launches skip this guide and go
                            // straight to MainActivity.
                            SPUtils.getInstance().put("isSplash", true);
                            MainActivity.start(mActivity);
                            mActivity.finish();
                        }

                    }
                });
            } else tvToLogin.setVisibility(View.GONE);
            container.addView(view);
            return view;
        }

    }
}
