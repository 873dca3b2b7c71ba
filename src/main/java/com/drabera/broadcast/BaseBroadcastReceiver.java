/*
 * Wraps one inner BroadcastReceiver so a caller can register it for a single action string on the
 * stored Context and have matching broadcasts passed to an ICallback. Construct it, call register
 * with an action, and call unregister on the same instance when done.
 */
package com.drabera.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BaseBroadcastReceiver {

    /**
     * Each action tag is this prefix with a suffix appended, so a tag matches only broadcasts sent
     * with that full string.
     */
    public static final String PACKAGE_NAME = "com.lanravik.norrilia.";

    public static final String ActionTag_READ = PACKAGE_NAME + "READ";
    public static final String ActionTag_LOGIN_SUCCESS = PACKAGE_NAME + "login_success";


    public BaseBroadcastReceiver(Context con) {
        this.mContext = con;
        mRecevier = new InnerRecevier();
    }

    public BaseBroadcastReceiver(Context con, ICallback callback) {
        this.mContext = con;
        mRecevier = new InnerRecevier();
        this.callback = callback;
    }

    /**
     * An empty action string registers nothing, and a null one throws on length(); each call
     * replaces mFilter with a filter for that one action.
     */
    public void register(String actionTag) {
        if (mRecevier != null) {
            if (actionTag.length() > 0) {
                mFilter = new IntentFilter(actionTag);
                mContext.registerReceiver(mRecevier, mFilter);
            }

        }
    }

    /**
     * Android throws if the receiver was never registered on this Context, so this must follow a
     * successful register.
     */
    public void unregister() {
        if (mRecevier != null) {
            mContext.unregisterReceiver(mRecevier);
        }
    }

    private IntentFilter mFilter;
    private Context mContext;
    private InnerRecevier mRecevier;
    private ICallback callback;

    public interface ICallback {


        void onReceive(Context context, Intent intent);

    }


    private class InnerRecevier extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the login-success and READ actions reach the callback; any other action, a null
            // action, or no callback (the one-argument constructor) is dropped.
            String tag = intent.getAction();
            if (tag != null && callback != null) {
                if (ActionTag_LOGIN_SUCCESS.equals(tag)) {
                    callback.onReceive(context, intent);
                } else if (ActionTag_READ.equals(tag)) {
                    callback.onReceive(context, intent);
                }
            }
        }

    }


}
