/*
 * Finds the tip text view or image view of a state page from the view holder stored as that page's
 * tag. Each state constant selects which holder class the tag is cast to, so the caller must pass
 * the view whose tag holds the matching holder, or the cast throws ClassCastException. A state
 * with no case returns null.
 */
package com.norrilia.uikit.yongma.statelayout.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilia.uikit.yongma.statelayout.holder.EmptyViewHolder;
import com.norrilia.uikit.yongma.statelayout.holder.ErrorViewHolder;
import com.norrilia.uikit.yongma.statelayout.holder.LoadingViewHolder;
import com.norrilia.uikit.yongma.statelayout.holder.NoNetworkViewHolder;
import com.norrilia.uikit.yongma.statelayout.holder.TimeOutViewHolder;

public class ViewHelper {
    /**
     * State codes used as switch keys in both lookups below.
     */
    public static final int ERROR = 1;
    public static final int EMPTY = 2;
    public static final int TIMEOUT = 3;
    public static final int NOT_NETWORK = 4;
    public static final int LOADING = 5;

    public TextView getTvTip(int state, View currentView) {
        TextView tvTip = null;
        switch (state) {
            case ERROR:
                // Assumes currentView.getTag() holds an ErrorViewHolder; a null tag makes the
                // field access throw.
                ErrorViewHolder errorViewHolder = (ErrorViewHolder) currentView.getTag();
                tvTip = errorViewHolder.tvTip;
                return tvTip;
            case EMPTY:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) currentView.getTag();
                tvTip = emptyViewHolder.tvTip;
                return tvTip;
            case TIMEOUT:
                TimeOutViewHolder timeOutViewHolder = (TimeOutViewHolder) currentView.getTag();
                tvTip = timeOutViewHolder.tvTip;
                return tvTip;
            case NOT_NETWORK:
                NoNetworkViewHolder noNetworkViewHolder = (NoNetworkViewHolder) currentView.getTag();
                tvTip = noNetworkViewHolder.tvTip;
                return tvTip;
            case LOADING:
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) currentView.getTag();
                tvTip = loadingViewHolder.tvTip;
                return tvTip;
        }

        // Reached only for a state outside the five cases, giving null.
        return tvTip;
    }

    /**
     * Has no LOADING case, so LOADING falls through to return null; LoadingViewHolder has no image
     * field.
     */
    public ImageView getImg(int state, View currentView) {
        ImageView img = null;
        switch (state) {
            case ERROR:
                ErrorViewHolder errorViewHolder = (ErrorViewHolder) currentView.getTag();
                img = errorViewHolder.ivImg;
                return img;
            case EMPTY:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) currentView.getTag();
                img = emptyViewHolder.ivImg;
                return img;
            case TIMEOUT:
                TimeOutViewHolder timeOutViewHolder = (TimeOutViewHolder) currentView.getTag();
                img = timeOutViewHolder.ivImg;
                return img;
            case NOT_NETWORK:
                NoNetworkViewHolder noNetworkViewHolder = (NoNetworkViewHolder) currentView.getTag();
                img = noNetworkViewHolder.ivImg;
                return img;
        }

        return img;
    }
}
