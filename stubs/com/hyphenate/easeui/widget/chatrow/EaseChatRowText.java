// Stand-in for the project's customised EaseUI 3.x module (not available): the row of a text message
// (and of a message type the kit does not draw, shown by its type).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseChatRowText extends EaseChatRow {

    private TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected View onInflateView() {
        contentView = new TextView(context);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.BLACK);
        contentView.setMaxWidth(dp(220));
        return contentView;
    }

    @Override
    protected void onSetUpView() {
        if (message.getBody() instanceof EMTextMessageBody) {
            contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
        } else {
            contentView.setText("[" + message.getType() + "]");
        }
    }
}
