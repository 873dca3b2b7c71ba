/*
 * Full-screen dialog built from the dialog_binding_we_chat layout that offers two choices. Tapping
 * tv_no_binding only closes the dialog. Tapping tv_binding closes it and then posts a
 * BindingWeChatEvent on the default EventBus, leaving the binding itself to whatever subscribes to
 * that event.
 */
package com.drabera.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanravik.norrilia.R;
import com.drabera.event.BindingWeChatEvent;

import org.greenrobot.eventbus.EventBus;

public class BindingDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_binding_we_chat);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window parameters are changed after setContentView and applied again with
        // setAttributes, so the dialog covers the whole screen instead of wrapping its content.
        lp.gravity = Gravity.FILL_VERTICAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        dialog.findViewById(R.id.tv_no_binding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_binding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss is requested before the event is posted.
                dismiss();
                EventBus.getDefault().post(new BindingWeChatEvent());
            }
        });
        return dialog;
    }

}
