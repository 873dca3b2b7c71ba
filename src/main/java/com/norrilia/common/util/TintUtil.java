/*
 * Colors views and drawables with the app theme color cached in CommonBuildManger, or with a
 * darker shade from getDarkerColor. Each public method checks its argument first and catches any
 * Exception, so a null argument or a failure is printed as a stack trace rather than thrown to the
 * caller.
 */
package com.norrilia.common.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ImageViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrilia.uikit.imageview.DefaultPortraitDrawable;
import com.norrilia.uikit.yongma.refreshlayout.util.DensityUtil;
import com.norrilia.uikit.yongma.tab.SlidingTabLayout;

/**
 * 给View染色（颜色着色）工具类
 */
public class TintUtil {

    public static void setTintColor(Drawable drawable) {
        try {
            checkNull(drawable);
            Drawable wrapDrawable = DrawableCompat.wrap(drawable);
            // Uses a single-color list, so every state of the drawable gets the same tint.
            DrawableCompat.setTintList(wrapDrawable, ColorStateList.valueOf(CommonBuildManger.getInstance().getPrimaryRgbColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTintDarkColor(Drawable drawable) {
        try {
            checkNull(drawable);
            Drawable wrapDrawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTintList(wrapDrawable, ColorStateList.valueOf(getDarkerColor(CommonBuildManger.getInstance().getPrimaryRgbColor())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void setTintColor(ImageView imageView) {
        try {
            checkNull(imageView);
            // Clears any tint on the image content and then tints the background, so the theme
            // color shows behind the picture rather than over it.
            ImageViewCompat.setImageTintList(imageView, null);
            ViewCompat.setBackgroundTintList(imageView, ColorStateList.valueOf(CommonBuildManger.getInstance().getPrimaryRgbColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTintDarkColor(ImageView imageView) {
        try {
            checkNull(imageView);
            ImageViewCompat.setImageTintList(imageView, null);
            ViewCompat.setBackgroundTintList(imageView, ColorStateList.valueOf(getDarkerColor(CommonBuildManger.getInstance().getPrimaryRgbColor())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Saturation rises by 0.2, capped at 1, and brightness drops by 0.2, floored at 0, with hue
     * unchanged. For example, HSV (200, 0.5, 0.9) becomes (200, 0.7, 0.7), and HSVToColor returns
     * the result fully opaque.
     */
    private static int getDarkerColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        if (hsv[1] + 0.2f > 1) {
            hsv[1] = 1f;
        } else {
            hsv[1] = hsv[1] + 0.2f;
        }
        if (hsv[2] - 0.2f < 0) {
            hsv[2] = 0f;
        } else {
            hsv[2] = hsv[2] - 0.2f;
        }
        return Color.HSVToColor(hsv);
    }

    public static void clearTintColor(ImageView imageView) {
        try {
            checkNull(imageView);
            // Removes only the background tint and leaves any image tint untouched.
            ViewCompat.setBackgroundTintList(imageView, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void changeShapeSolidColor(View textView) {
        try {
            checkNull(textView);
            Drawable background = textView.getBackground();
            // Any other background type is left as it is, with no error.
            if (background instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) background;
                gradientDrawable.setColor(CommonBuildManger.getInstance().getPrimaryRgbColor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void changeStrokeColor(View nameBtn, int strokeWidth) {
        try {
            checkNull(nameBtn);
            Drawable background = nameBtn.getBackground();
            if (background instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) background;
                // strokeWidth goes straight to GradientDrawable.setStroke, which takes pixels, so
                // callers must convert dp first.
                gradientDrawable.setStroke(strokeWidth, CommonBuildManger.getInstance().getPrimaryRgbColor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void tintTextColor(TextView textView) {
        try {
            checkNull(textView);
            // Sets one color for all states, replacing any color state list the TextView had.
            textView.setTextColor(CommonBuildManger.getInstance().getPrimaryRgbColor());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void tintSlidingTab(SlidingTabLayout tabLayout) {
        try {
            checkNull(tabLayout);
            // Both the tab indicator and the selected tab's text take the theme color.
            tabLayout.setIndicatorColor(CommonBuildManger.getInstance().getPrimaryRgbColor());
            tabLayout.setTextSelectColor(CommonBuildManger.getInstance().getPrimaryRgbColor());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void tintDefaultAvatar(ImageView iv, String url) {
        try {
            checkNull(iv);
            // Placeholder and error both draw the theme-colored default portrait, so it shows
            // while the image loads and stays if the load fails; dontAnimate turns off
            // transitions.
            RequestOptions options = new RequestOptions()
                    .placeholder(new DefaultPortraitDrawable(iv.getContext(), CommonBuildManger.getInstance().getPrimaryRgbColor()))
                    .error(new DefaultPortraitDrawable(iv.getContext(), CommonBuildManger.getInstance().getPrimaryRgbColor()))
                    .dontAnimate();
            Glide.with(iv.getContext())
                    .load(url)
                    .apply(options)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void tintSelectorRadius3dp(View selectorRadius3dp) {
        try {
            checkNull(selectorRadius3dp);
            // StateListDrawable picks the first entry whose states match, so disabled comes first,
            // pressed second, and the empty array last catches every other state.
            StateListDrawable selector = new StateListDrawable();
            // A negated attribute means "not enabled", so a disabled view shows grey even while it
            // is pressed.
            selector.addState(new int[]{-android.R.attr.state_enabled}, getGradientDrawable(Color.parseColor("#cccccc")));
            selector.addState(new int[]{android.R.attr.state_pressed}, getGradientDrawable(getDarkerColor(CommonBuildManger.getInstance().getPrimaryRgbColor())));
            selector.addState(new int[]{}, getGradientDrawable(CommonBuildManger.getInstance().getPrimaryRgbColor()));
            ViewCompat.setBackground(selectorRadius3dp, selector);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a new rectangle with 3dp rounded corners, filled with the given color; the parameter
     * serves every state, not only the disabled one.
     */
    private static GradientDrawable getGradientDrawable(int colorDrawableDisable) {
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setColor(colorDrawableDisable);
        normalDrawable.setCornerRadius(DensityUtil.dp2px(3));
        return normalDrawable;
    }

    private static void checkNull(Object obj) throws Exception {
        if (obj == null) {
            // obj is always null here, so the message starts with "null".
            throw new NullPointerException(obj + "空指针异常");
        }
    }

}
