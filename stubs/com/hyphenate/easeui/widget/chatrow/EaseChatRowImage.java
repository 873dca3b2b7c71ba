// Stand-in for the project's customised EaseUI 3.x module (not available): the row of a picture
// message, showing the picture from its local file.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;

import java.io.File;

public class EaseChatRowImage extends EaseChatRow {

    private ImageView imageView;

    public EaseChatRowImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected View onInflateView() {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0xFFDDDDDD);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(dp(120), dp(120)));
        return imageView;
    }

    @Override
    protected void onSetUpView() {
        String path = message.getBody() instanceof EMImageMessageBody
                ? ((EMImageMessageBody) message.getBody()).getLocalUrl() : null;
        if (path != null) {
            Glide.with(context).load(new File(path)).into(imageView);
        } else {
            imageView.setImageDrawable(null);
        }
    }
}
