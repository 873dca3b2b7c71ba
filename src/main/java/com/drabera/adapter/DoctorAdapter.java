/*
 * Shows each string of the given list as one text row, exactly as VideoAdapter binds it.
 */
package com.drabera.adapter;

import android.content.Context;

import java.util.List;

/**
 * 医生列表，一行一条文字
 */
public class DoctorAdapter extends VideoAdapter {

    public DoctorAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
