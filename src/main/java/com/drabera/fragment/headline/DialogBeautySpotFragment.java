package com.drabera.fragment.headline;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The publish menu of the community tab (article, question and answer, diary, video). It is
 * DialogBeautySpotFragment2 with its four rows bound: the sheet, the login check and the targets
 * of each row (and the recorder chain behind the video row) are the parent's; here the diary and
 * video rows answer on the whole row as the article and question rows do.
 */
public class DialogBeautySpotFragment extends DialogBeautySpotFragment2 {

    private Unbinder mUnbinder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The content view is set by the parent, so the rows are in the decor view by now.
        mUnbinder = ButterKnife.bind(this, dialog.getWindow().getDecorView());
        mRlDiary.setOnClickListener(new getDiaryClick());
        mRlVideo.setOnClickListener(new getVideoClick());
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
