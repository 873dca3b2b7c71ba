package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatCommentPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatCommodityPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * The module's own chat rows: a product card for messages marked message_attr_is_commodity "1", and
 * the service rating for messages marked service_comment true. Other messages take EaseUI's rows.
 */
public class CustomChatRowProvider implements EaseCustomChatRowProvider {

    private static final int MESSAGE_TYPE_COMMODITY = 1;
    private static final int MESSAGE_TYPE_COMMENT = 2;

    @Override
    public int getCustomChatRowTypeCount() {
        return 2;
    }

    @Override
    public int getCustomChatRowType(EMMessage message) {
        if ("1".equals(message.getStringAttribute("message_attr_is_commodity", "0"))) {
            return MESSAGE_TYPE_COMMODITY;
        }
        if (message.getBooleanAttribute("service_comment", false)) {
            return MESSAGE_TYPE_COMMENT;
        }
        return 0;
    }

    @Override
    public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
        switch (getCustomChatRowType(message)) {
            case MESSAGE_TYPE_COMMODITY:
                return new EaseChatCommodityPresenter();
            case MESSAGE_TYPE_COMMENT:
                return new EaseChatCommentPresenter();
            default:
                return null;
        }
    }
}
