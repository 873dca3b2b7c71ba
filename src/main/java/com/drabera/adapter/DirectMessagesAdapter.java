/*
 * Shows each string of the given list as one text row, reusing VideoAdapter's inflation and
 * binding unchanged.
 */
package com.drabera.adapter;

import android.content.Context;

import java.util.List;

/**
 * 私信列表，一行一条文字
 */
public class DirectMessagesAdapter extends VideoAdapter {

    public DirectMessagesAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
