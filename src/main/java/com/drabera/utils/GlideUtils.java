/*
 * Loads images from a path or URL into ImageViews through Glide, each helper choosing a
 * placeholder and error image and, for the rounded variants, a corner-rounding transformation.
 * Most helpers build requests from the MeiduoApp context, so those loads follow the application
 * lifecycle rather than a screen's. loadPictureLoading instead takes the caller's context. The
 * rounded helpers pass roundSize through DensityUtils.dip2px before using it as the corner radius.
 */
package com.drabera.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {
    /**
     * 加载网络图片失败显示的图片
     */
    public static void loadImageViewLoading(String path, ImageView mImageView) {
        // The white color serves as both placeholder and error image, so a pending or failed load
        // shows a plain white area.
        Glide.with(MeiduoApp.getContext()).load(path).apply(new RequestOptions().placeholder(R.color.white).error(R.color.white)).into(mImageView);
    }


    public static void loadImageViewLoadingOrder(String path, ImageView mImageView) {
        Glide.with(MeiduoApp.getContext()).load(path).apply(new RequestOptions().placeholder(R.mipmap.ic_bitmap).error(R.mipmap.ic_bitmap)).into(mImageView);
    }

    public static void loadPictureLoading(Context mContext, String path, ImageView mImageView) {
        // Glide ties this request to the given context's lifecycle, unlike the helpers that use
        // the application context.
        Glide.with(mContext).load(path).apply(new RequestOptions().placeholder(R.mipmap.ic_bitmap).error(R.mipmap.ic_bitmap)).into(mImageView);
    }

    /**
     * 加载头像失败显示的图片
     */
    public static void loadUserHeadLoading(String path, ImageView mImageView) {
        Glide.with(MeiduoApp.getContext()).load(path).apply(new RequestOptions().placeholder(R.mipmap.ic_user_head).error(R.mipmap.ic_user_head)).into(mImageView);
    }


    /**
     * 加载上面圆角图片
     *
     * @param roundSize 圆角大小
     */
    public static void loadAppointRoundImage(String url, ImageView imageView, int roundSize) {
        // Only the top corners are rounded, with a margin of 0; the MultiTransformation wraps this
        // single transformation.
        MultiTransformation roundCenterCrop = new MultiTransformation(
                new RoundedCornersTransformation(DensityUtils.dip2px(MeiduoApp.getContext(), roundSize), 0,
                        RoundedCornersTransformation.CornerType.TOP));
        RequestBuilder<Drawable> builder = Glide.with(MeiduoApp.getContext()).load(url);
        // apply merges options, so the placeholder and error set here stay in effect after the
        // transform is applied next.
        builder = builder.apply(new RequestOptions().placeholder(R.mipmap.ic_bitmap).error(R.mipmap.ic_bitmap));
        builder.apply(RequestOptions.bitmapTransform(roundCenterCrop)).into(imageView);
    }


    /**
     * @param roundSize 圆角大小
     */
    public static void loadRoundImage(String url, ImageView imageView, int roundSize) {
        // Rounds all four corners; it differs from loadAllRoundImage only in using ic_bitmap as
        // both placeholder and error image.
        MultiTransformation roundCenterCrop = new MultiTransformation(
                new RoundedCornersTransformation(DensityUtils.dip2px(MeiduoApp.getContext(), roundSize), 0,
                        RoundedCornersTransformation.CornerType.ALL));
        RequestBuilder<Drawable> builder = Glide.with(MeiduoApp.getContext()).load(url);
        builder = builder.apply(new RequestOptions().placeholder(R.mipmap.ic_bitmap).error(R.mipmap.ic_bitmap));
        builder.apply(RequestOptions.bitmapTransform(roundCenterCrop)).into(imageView);
    }

    public static void loadAllRoundImage(String url, ImageView imageView, int roundSize) {
        MultiTransformation roundCenterCrop = new MultiTransformation(
                new RoundedCornersTransformation(DensityUtils.dip2px(MeiduoApp.getContext(), roundSize), 0,
                        RoundedCornersTransformation.CornerType.ALL));
        RequestBuilder<Drawable> builder = Glide.with(MeiduoApp.getContext()).load(url);
        // No placeholder is set, only ic_default for a failed load.
        builder = builder.apply(new RequestOptions().error(R.mipmap.ic_default));
        builder.apply(RequestOptions.bitmapTransform(roundCenterCrop)).into(imageView);
    }


    /**
     * 圆角
     */
    public static RequestOptions getRoundCorner() {
        // The radius of 20 is used as pixels with no dip2px conversion, unlike the helpers above;
        // callers must apply the returned options to their own request.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL);
        return RequestOptions.bitmapTransform(transformation);
    }
}
