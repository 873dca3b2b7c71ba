package com.drabera.utils.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

/**
 * Builds and starts one activity launch: target class, extras, flags, an optional request code
 * and an optional fade transition.
 */
public class Dispatcher {

    private final Context mContext;
    private final Intent mIntent = new Intent();
    private int mRequestCode = -1;
    private boolean mAnimate;

    public Dispatcher(Context context) {
        mContext = context;
    }

    public Dispatcher to(Class<?> cls) {
        mIntent.setClass(mContext, cls);
        return this;
    }

    public Dispatcher extra(String key, String value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public Dispatcher extra(String key, int value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public Dispatcher extra(String key, Parcelable value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public Dispatcher flag(int flags) {
        mIntent.addFlags(flags);
        return this;
    }

    /**
     * Starts the activity for a result; the context must be an Activity.
     */
    public Dispatcher requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    /**
     * Fades the new screen in and the old one out; only when the context is an Activity.
     */
    public Dispatcher defaultAnimate() {
        mAnimate = true;
        return this;
    }

    public void go() {
        if (mRequestCode >= 0) {
            ((Activity) mContext).startActivityForResult(mIntent, mRequestCode);
        } else {
            mContext.startActivity(mIntent);
        }
        if (mAnimate && mContext instanceof Activity) {
            ((Activity) mContext).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
