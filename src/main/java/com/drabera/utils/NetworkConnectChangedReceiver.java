/*
 * Turns connectivity broadcasts into at most one NetworkConnectChangeEvent every five seconds on
 * the default EventBus. When a broadcast finds a network, onReceive schedules r one second later.
 * r checks the network again and posts only while isLoding is clear, then sets the flag and
 * schedules r2, which clears it five seconds later.
 */
package com.drabera.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.drabera.MeiduoApp;
import com.drabera.event.NetworkConnectChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    Handler mHandler = new Handler();
    boolean isLoding = false;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (isNetworkAvailable(context)) {
            // r repeats the check after this delay, so a network that drops within that second
            // posts nothing.
            mHandler.postDelayed(r, 1000);
        }
    }

    Runnable r = new Runnable() {
        @Override
        public void run() {
            if (isNetworkAvailable(MeiduoApp.mContext) && isLoding == false) {
                isLoding = true;
                NetworkConnectChangeEvent networkEvent = new NetworkConnectChangeEvent();
                EventBus.getDefault().post(networkEvent);
                mHandler.postDelayed(r2, 5000);
            }
        }
    };
    Runnable r2 = new Runnable() {
        @Override
        public void run() {
            if (isLoding == true) {
                isLoding = false;
            }
        }
    };

    /**
     * Reports true only when an active network exists and reports itself available; a missing
     * ConnectivityManager gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context
                .CONNECTIVITY_SERVICE);
        if (cm == null) {
        } else {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isAvailable();
        }
        return false;
    }
}
