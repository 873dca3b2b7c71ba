/*
 * Manages a grid of picked pictures that ends with an add tile (bean type 1) while fewer than the
 * maximum are shown. Tapping the tile asks the activity for photos, and onActivityResult inserts
 * their compressed paths before the tile, dropping it once the limit is reached; deleting a
 * picture brings it back.
 */
package com.drabera.adapter.holder;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.drabera.adapter.SelectPictureAdapter;
import com.drabera.base.BaseTakePhotoActivity;
import com.drabera.bean.SelectPictureBean;
import com.drabera.widget.dialog.ImageDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectPicHelper {
    private BaseTakePhotoActivity mActivity;
    private RecyclerView mRv;
    private SelectPictureAdapter mAdapter;
    private int mMaxNums;
    /**
     * True while the trailing add tile is in the adapter list; it starts true because initPics
     * seeds the list with that tile.
     */
    private boolean hasAddType = true;

    public SelectPicHelper(BaseTakePhotoActivity activity, RecyclerView rv, int maxImage, int type, int spanCount) {
        mActivity = activity;
        mRv = rv;
        mMaxNums = maxImage;
        initPics(spanCount, type);
    }

    public void initPics(int spanCount, int type) {
        mRv.setLayoutManager(new GridLayoutManager(mActivity, spanCount));
        List<SelectPictureBean> strings = new ArrayList<>();
        strings.add(new SelectPictureBean(1, null));
        mAdapter = new SelectPictureAdapter(strings, type);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_add_img:

                        // The item count includes the add tile, so with a maximum of 9 and 3
                        // pictures shown, 9 + 1 - 4 = 6 more may be requested; at least 1 is
                        // always asked for.
                        int canAdd = mMaxNums + 1 - mAdapter.getItemCount();
                        int i = Math.max(canAdd, 1);
                        mActivity.getPhoto(false, i);
                        break;

                    case R.id.iv_selected:
                        break;
                    case R.id.iv_delete:
                        mAdapter.remove(position);

                        if (!hasAddType) {
                            // Runs only when the tile was removed at the limit; after one
                            // deletion, mMaxNums - 1 is the end of the list.
                            mAdapter.addData(mMaxNums - 1, new SelectPictureBean(1, null));
                            hasAddType = true;
                        }
                        break;
                }


                if (view.getId() == R.id.iv_selected) {
                    //放大
                    ImageDialog imageDialog = new ImageDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("imgUrl",mAdapter.getData().get(position).getPicture());
                    imageDialog.setArguments(bundle);
                    imageDialog.show(mActivity.getFragmentManager(), "dialog");
                }
            }
        });
    }

    public void onActivityResult(List<LocalMedia> medias) {
        // With a maximum of 9, five pictures plus the tile and four new ones gives 10, so the tile
        // is removed first.
        if (mAdapter.getItemCount()+medias.size() == mMaxNums + 1) {
            mAdapter.remove(mAdapter.getItemCount()-1);
            hasAddType = false;
        }
        for (LocalMedia media : medias) {
            String path = media.getCompressPath();
            // The -1 offset inserts each picture just before the add tile while it is present.
            mAdapter.addData(mAdapter.getItemCount() +(hasAddType? -1:0), new SelectPictureBean(2, path));
        }
    }

    public ArrayList<SelectPictureBean> getData() {
        if (mAdapter == null) {
            return new ArrayList();
        }
        // The returned list includes the add tile bean whenever it is shown.
        return (ArrayList<SelectPictureBean>) mAdapter.getData();
    }
}
