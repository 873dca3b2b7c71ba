package com.drabera.base;

import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * A BaseActivity that picks pictures from the gallery. getPhoto opens the picker with request
 * code 188; when it returns, onActivityResult keeps the picked (compressed) pictures, which
 * subclasses read through getSelectList() in their own onActivityResult after calling super.
 */
public abstract class BaseTakePhotoActivity extends BaseActivity {

    public static final int CHOOSE_REQUEST = 188;

    private List<LocalMedia> selectList = new ArrayList<>();

    public void getPhoto(boolean isCamera) {
        getPhoto(isCamera, 1);
    }

    /**
     * Opens the gallery for up to maxNum pictures; isCamera adds a camera tile to it.
     */
    public void getPhoto(boolean isCamera, int maxNum) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .previewImage(true)
                .compress(true)
                .isGif(false)
                .isCamera(isCamera)
                .forResult(CHOOSE_REQUEST);
    }

    /**
     * The pictures of the last completed pick; empty before any.
     */
    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_REQUEST && resultCode == RESULT_OK) {
            selectList = PictureSelector.obtainMultipleResult(data);
        }
    }
}
