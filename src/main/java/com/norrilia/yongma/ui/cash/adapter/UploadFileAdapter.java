/*
 * Keeps a grid of up to three picked images whose backing list uses a "default" entry as the add
 * slot. Tapping the add slot opens PictureSelector for the free places, and the host activity gets
 * the result under requestCode and passes the picked paths to refreshImg. refreshImgUrl records
 * the uploaded URL for each local path, and getCurrentPic joins those URLs. Deleting or clearing
 * pictures removes them and moves the add slot back to the end.
 */
package com.norrilia.yongma.ui.cash.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.BaseActivity;
import com.norrilia.yongma.common.base.BaseViewHolder;
import com.norrilia.yongma.common.base.CommonAdapter;
import com.norrilia.yongma.common.util.FileUtil;
import com.norrilia.yongma.util.GlideRoundTransform;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadFileAdapter extends CommonAdapter<String, BaseViewHolder> {
    
    /**
     * The same list object handed to the superclass, so edits here change the rows shown once
     * notifyDataSetChanged runs.
     */
    private List<String> mItems;
    
    private RequestOptions requestOptions;
    
    private Activity mActivity;

    private int requestCode;

    /**
     * Local file path to the URL it was uploaded to.
     */
    private Map<String, String> map = new HashMap<String, String>();

    private String tip;

    private Drawable topDrawable;

    public UploadFileAdapter(BaseActivity activity, int requestCode, String tip, int drawable, @Nullable List<String> data) {
        
        super(R.layout.item_upload_img, data);
        mActivity = activity;
        mItems = data;
        this.requestCode = requestCode;
        this.tip = tip;
        requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(mActivity));
        // drawable is a resource id for the icon drawn above the tip on the add slot. setBounds to
        // its intrinsic size is needed because setCompoundDrawables draws with the bounds already
        // set.
        topDrawable = mActivity.getResources().getDrawable(drawable);
        topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(), topDrawable.getIntrinsicHeight());
    }
    
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        
        // The tip text is set on every row, but only the add slot shows it.
        TextView tvTip = helper.getView(R.id.tv_tip);
        tvTip.setText(tip);

        // "default" is the placeholder slot used to add new pictures
        if ("default".equals(item)) {
            helper.setGone(R.id.tv_tip, true);
            tvTip.setCompoundDrawables(null, topDrawable, null, null);
            helper.setGone(R.id.iv_img, false);
            helper.setGone(R.id.btn_delete, false);
        } else {
            helper.setGone(R.id.tv_tip, false);
            helper.setGone(R.id.iv_img, true);
            File file = new File(item);
            ImageView ivImg = helper.getView(R.id.iv_img);

            Glide.with(ivImg)
                .load(file)
                .apply(requestOptions)
                .into(ivImg);
            helper.setGone(R.id.btn_delete, true);
        }
        
        // Only the add slot reacts to a row tap. maxSelectNum caps the gallery at the free places,
        // and compressed copies go to the app cache directory.
        helper.itemView.setOnClickListener(v -> {
            if ("default".equals(item)) {
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.selectPictureStyle)
                        .maxSelectNum(getCanSelectNum())
                        .previewImage(true)
                        .compress(true)
                        .compressSavePath(FileUtil.getCacheDir(mActivity))
                        .isGif(false)
                        .isCamera(true)
                        .forResult(requestCode);
            }
        });
        // Removing "default" and adding it back leaves exactly one add slot at the end, even when
        // the list was full and had none. For example, [a, b, c] with b deleted becomes [a, c,
        // default].
        helper.getView(R.id.btn_delete).setOnClickListener(v -> {
            mItems.remove(item);
            map.remove(item);
            mItems.remove("default");
            mItems.add("default");
            notifyDataSetChanged();
        });
    }

    private int getCanSelectNum() {
        // Three is the picture limit, and each non-placeholder entry takes one place, so [a, b,
        // default] leaves 1.
        int can = 3;
        for (String data : mItems) {
            if (!"default".equals(data)) {
                can--;
            }
        }
        return can;
    }

    public void refreshImg(List<String> list) {
        int canNum = getCanSelectNum();
        // When fewer pictures arrive than there are free places, they go in before the add slot: 3
        // free and 2 picked gives [x, y, default]. Otherwise the slot is dropped and the pictures
        // are appended, leaving a grid with no add slot.
        if (canNum > list.size()) {
            mItems.addAll(mItems.indexOf("default"), list);
        } else {
            mItems.remove("default");
            mItems.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Pairs paths and URLs by index, so picUrls must be at least as long as picFiles. A path
     * already present keeps only its newest URL.
     */
    public void refreshImgUrl(List<String> picFiles, List<String> picUrls) {
        for (int i = 0; i < picFiles.size(); i++) {
            map.put(picFiles.get(i), picUrls.get(i));
        }
    }

    /**
     * Removes each listed path from the list and restores a single add slot at the end.
     */
    public void clearPic(List<String> resultPicData) {
        for (String pic : resultPicData) {
            mItems.remove(pic);
        }
        mItems.remove("default");
        mItems.add("default");
        notifyDataSetChanged();
    }

    /**
     * Joins every stored URL with commas and cuts the trailing comma, so two URLs give "u1,u2" and
     * an empty map gives an empty string. The order follows HashMap iteration.
     */
    public String getCurrentPic() {
        StringBuilder sb = new StringBuilder();
        for (String url : map.values()) {
            sb.append(url).append(",");
        }
        String urls = sb.toString();
        if (!TextUtils.isEmpty(urls)) {
            urls = urls.substring(0, urls.length() - 1);
        }
        return urls;
    }
}
