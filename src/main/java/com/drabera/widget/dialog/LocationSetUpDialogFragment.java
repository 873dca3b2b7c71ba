/*
 * A dialog fragment that offers to open location settings. The setup tap dismisses and then calls
 * the optional listener; the cancel tap only dismisses.
 */
package com.drabera.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;

import com.lanravik.norrilia.R;

/**
 * 定位未开启的提示：去设置回调 onSetup
 */
public class LocationSetUpDialogFragment extends DialogFragment {

    /**
     * Held in a field, not in the arguments, so it is null after the system recreates the
     * fragment, and the setup tap then only dismisses.
     */
    private SetupListener setupListener;

    public void setSetupListener(SetupListener setupListener) {
        this.setupListener = setupListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialo);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_location_setup);
        dialog.findViewById(R.id.tv_location_setup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies the listener.
                dismiss();
                if (setupListener != null) {
                    setupListener.onSetup();
                }
            }
        });
        dialog.findViewById(R.id.tv_location_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }

    public interface SetupListener {
        void onSetup();
    }
}
