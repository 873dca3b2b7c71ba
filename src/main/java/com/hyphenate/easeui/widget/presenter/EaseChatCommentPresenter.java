/*
 * Makes this presenter produce EaseChatCommentRow views by overriding EaseChatRowPresenter's
 * row-creation hook; all other behaviour comes unchanged from the parent presenter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatCommentRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatCommentPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatCommentRow(cxt, message, position, adapter);
    }
    
}
