/*
 * Full-screen confirmation dialog offering to switch to the city passed in the locationCity
 * argument. The hosting activity must implement SwitchCityListener, because onCreateDialog casts
 * getActivity() to it. Confirming calls onDetermine with that city and then dismisses; cancelling
 * only dismisses.
 */
package com.drabera.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lanravik.norrilia.R;

/**
 * 切换城市:确定
 */
public class CitySwitchDialogFragment extends DialogFragment {

    private SwitchCityListener mSwitchCityListener;
    private String mLocationCity;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment must be created with arguments, because the locationCity value is both
        // shown in the prompt and handed to the listener.
        mLocationCity = getArguments().getString("locationCity");

        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_switch_city);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.FILL_VERTICAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // The cast throws ClassCastException if the host activity does not implement
        // SwitchCityListener.
        mSwitchCityListener = (SwitchCityListener) getActivity();
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.findViewById(R.id.tv_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwitchCityListener.onDetermine(mLocationCity);
                dismiss();
            }
        });

        TextView tvLocationCity = (TextView) dialog.findViewById(R.id.tv_location_city);
        SPUtils.getInstance().getString("cityName");
        // The prompt puts the located city inside quotes, for example asking whether to switch to
        // “Hangzhou”.
        tvLocationCity.setText("定位到您的当前城市为“" + mLocationCity + "”,确定切换到当前城市吗?");
        return dialog;
    }

    /**
     * Callback the host activity implements to receive the confirmed city.
     */
    public interface SwitchCityListener {
        void onDetermine(String LocationCity);
    }
}
