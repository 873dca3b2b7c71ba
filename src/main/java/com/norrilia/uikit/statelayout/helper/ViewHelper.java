/*
 * Maps a state type code to the tip TextView or the ImageView held by the view holder stored as
 * the given view's tag. The holder type is chosen only by the code, so the caller must pass a view
 * whose tag is the holder matching that code, or the cast throws ClassCastException. Codes outside
 * 1 to 5 skip every case and return null without reading the tag.
 */
package com.norrilia.uikit.statelayout.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilia.uikit.yongma.statelayout.holder.EmptyViewHolder;
import com.norrilia.uikit.yongma.statelayout.holder.ErrorViewHolder;
import com.norrilia.uikit.statelayout.holder.LoadingViewHolder;
import com.norrilia.uikit.yongma.statelayout.holder.NoNetworkViewHolder;
import com.norrilia.uikit.yongma.statelayout.holder.TimeOutViewHolder;

public class ViewHelper {
    public static final  int ERROR = 1;
    public static final  int EMPTY = 2;
    public static final int TIMEOUT = 3;
    public static final int NOT_NETWORK = 4;
    public static final int LOADING = 5;

    /**
     * For EMPTY and a view tagged with an EmptyViewHolder, returns that holder's tvTip; LOADING
     * reads tvTip from a LoadingViewHolder.
     */
    public TextView getTvTip(int type, View view){
        TextView textView = null;
        switch (type){
            case ERROR:
                textView = ((ErrorViewHolder)view.getTag()).tvTip;
                break;
            case EMPTY:
                textView = ((EmptyViewHolder)view.getTag()).tvTip;
                break;
            case TIMEOUT:
                textView = ((TimeOutViewHolder)view.getTag()).tvTip;
                break;
            case NOT_NETWORK:
                textView = ((NoNetworkViewHolder)view.getTag()).tvTip;
                break;
            case LOADING:
                textView = ((LoadingViewHolder)view.getTag()).tvTip;
                break;
        }
        return textView;
    }

    /**
     * Handles only ERROR, EMPTY, TIMEOUT and NOT_NETWORK; LOADING and any other code return null,
     * since no case reads the tag for them.
     */
    public ImageView getImg(int type, View view){
        ImageView imageView = null;
        switch (type){
            case ERROR:
                imageView = ((ErrorViewHolder)view.getTag()).ivImg;
                break;
            case EMPTY:
                imageView = ((EmptyViewHolder)view.getTag()).ivImg;
                break;
            case TIMEOUT:
                imageView = ((TimeOutViewHolder)view.getTag()).ivImg;
                break;
            case NOT_NETWORK:
                imageView = ((NoNetworkViewHolder)view.getTag()).ivImg;
                break;
        }
        return imageView;
    }
}
