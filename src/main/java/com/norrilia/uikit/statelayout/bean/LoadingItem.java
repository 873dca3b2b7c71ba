/*
 * Loading-state data: the image id and message go to the same inherited setters as the other
 * items.
 */
package com.norrilia.uikit.statelayout.bean;

import com.norrilia.uikit.yongma.statelayout.bean.BaseItem;

public class LoadingItem extends BaseItem {

    public LoadingItem(int imgId,String msg) {
        setResId(imgId);
        setTip(msg);
    }

}
