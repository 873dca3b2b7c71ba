/*
 * Builds a full-screen dialog from fragment arguments. These supply the instruction text shown in
 * a scrollable view, the label for the action button, and share data (url, titleName, imgUrl,
 * description). The action button's behaviour is chosen by comparing its label against two fixed
 * strings. One label opens a share panel limited to the WeChat chat and Moments targets; the other
 * only dismisses. The close icon always dismisses.
 */
package com.drabera.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanravik.norrilia.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 显示说明文字的弹框，可去分享或关闭
 */
public class ReadDialog extends DialogFragment {

    /**
     * Filled from the arguments each time onCreateDialog runs. A missing key leaves the field
     * null.
     */
    private String instruction;
    private String button;
    private String url;
    //标题
    private String titleName;
    //图片地址
    private String imgUrl;
    //描述
    private String description;
    private static final int PERMISSION_REQUEST_CODE = 1000;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments Bundle is dereferenced directly, so the fragment must have one set before
        // it is shown.
        Bundle arguments = getArguments();
        instruction = arguments.getString("instruction");
        button = arguments.getString("button");
        url = arguments.getString("url");
        imgUrl = arguments.getString("imgUrl");
        titleName = arguments.getString("titleName");
        description = arguments.getString("description");
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_read);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // FILL_VERTICAL with MATCH_PARENT on both axes makes the dialog cover the whole window.
        wlp.gravity = Gravity.FILL_VERTICAL;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        ((TextView)dialog.findViewById(R.id.tv_top1)).setText(instruction);
        //可滑动
        ((TextView)dialog.findViewById(R.id.tv_top1)).setMovementMethod(ScrollingMovementMethod.getInstance());
        ((TextView) dialog.findViewById(R.id.tv_sure)).setText(button);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share branch: dismisses first, then builds a web share for url with title and
                // description. A thumbnail is attached only when imgUrl is non-empty, so an empty
                // imgUrl gives a share with no image.
                if ("去分享".equals(button)) {
                    dismiss();
                    UMImage image = null;
                    if (!TextUtils.isEmpty(imgUrl)) {
                        image = new UMImage(getActivity(), imgUrl);
                    }
                    UMWeb umWeb = new UMWeb(url);
                    umWeb.setTitle(titleName);
                    if (image != null) {
                        umWeb.setThumb(image);
                    }
                    umWeb.setDescription(description);
                    // Opens the share board with only WeChat chat and Moments. The null callback
                    // means the share result is not reported back here.
                    new ShareAction(getActivity()).withMedia(umWeb)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(null).open();
                    return;
                }
                // Any label other than the two handled ones does nothing on tap and leaves the
                // dialog open.
                if ("我知道了".equals(button)) {
                    dismiss();
                    return;
                }
            }
        });

        return dialog;


    }
}
