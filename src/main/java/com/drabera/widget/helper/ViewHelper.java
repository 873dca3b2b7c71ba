/*
 * Returns the tip TextView or ImageView of a state view by reading the holder stored in the view's
 * tag and casting it according to one of five type constants. The caller must have set the
 * matching holder as the tag beforehand. The type code alone picks the cast, so a view whose tag
 * holds a different holder class throws ClassCastException. A null view throws
 * NullPointerException for any known code.
 */
package com.drabera.widget.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabera.widget.holder.EmptyViewHolder;
import com.drabera.widget.holder.ErrorViewHolder;
import com.drabera.widget.holder.LoadingViewHolder;
import com.drabera.widget.holder.NoNetworkViewHolder;
import com.drabera.widget.holder.TimeOutViewHolder;

public class ViewHelper {

    /**
     * Codes 1 to 5 select the holder class the tag is cast to.
     */
    public static final int ERROR = 1;
    public static final int EMPTY = 2;
    public static final int TIMEOUT = 3;
    public static final int NOT_NETWORK = 4;
    public static final int LOADING = 5;

    /**
     * Returns the holder's tvTip field. For a code outside 1 to 5, no case matches, the tag is
     * never read, and null is returned.
     */
    public TextView getTvTip(int type, View view) {

        TextView tvTip = null;
        switch (type) {
            case ERROR:
                // A null tag casts without error but fails on the field access that follows.
                final ErrorViewHolder holderError = (ErrorViewHolder) view.getTag();
                tvTip = holderError.tvTip;
                break;
            case EMPTY:
                final EmptyViewHolder holderEmpty = (EmptyViewHolder) view.getTag();
                tvTip = holderEmpty.tvTip;
                break;
            case TIMEOUT:
                final TimeOutViewHolder holderTiemOut = (TimeOutViewHolder) view.getTag();
                tvTip = holderTiemOut.tvTip;
                break;
            case NOT_NETWORK:
                final NoNetworkViewHolder holderNetWork = (NoNetworkViewHolder) view.getTag();
                tvTip = holderNetWork.tvTip;
                break;
            case LOADING:
                final LoadingViewHolder holderLoading = (LoadingViewHolder) view.getTag();
                tvTip = holderLoading.tvTip;
                break;
        }

        return tvTip;
    }

    /**
     * Uses the same tag lookup as getTvTip, but reads ivImg. LOADING has no case here, so it
     * returns null just like an unknown code.
     */
    public ImageView getImg(int type, View view) {

        ImageView ivImg = null;
        switch (type) {
            case ERROR:
                final ErrorViewHolder holderError = (ErrorViewHolder) view.getTag();
                ivImg = holderError.ivImg;
                break;
            case EMPTY:
                final EmptyViewHolder holderEmpty = (EmptyViewHolder) view.getTag();
                ivImg = holderEmpty.ivImg;
                break;
            case TIMEOUT:
                final TimeOutViewHolder holderTiemOut = (TimeOutViewHolder) view.getTag();
                ivImg = holderTiemOut.ivImg;
                break;
            case NOT_NETWORK:
                final NoNetworkViewHolder holderNetWork = (NoNetworkViewHolder) view.getTag();
                ivImg = holderNetWork.ivImg;
                break;
        }

        return ivImg;
    }
}
