/*
 * Makes this presenter produce EaseChatCommodityRow views by overriding EaseChatRowPresenter's
 * row-creation hook; all other behaviour comes unchanged from the parent presenter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatCommodityRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatCommodityPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatCommodityRow(cxt, message, position, adapter);
    }
    
}
