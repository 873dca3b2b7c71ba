// Stand-in for the project's customised EaseUI 3.x module (not available): the row of a voice
// message, showing its length; a click plays it (or stops it while it plays) and marks it listened.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;

public class EaseChatRowVoice extends EaseChatRow {

    private TextView lengthView;

    public EaseChatRowVoice(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected View onInflateView() {
        lengthView = new TextView(context);
        lengthView.setTextSize(15);
        lengthView.setTextColor(Color.BLACK);
        return lengthView;
    }

    @Override
    protected void onSetUpView() {
        int length = message.getBody() instanceof EMVoiceMessageBody
                ? ((EMVoiceMessageBody) message.getBody()).getLength() : 0;
        boolean playing = EaseChatRowVoicePlayer.getInstance(context).isPlaying()
                && message.getMsgId().equals(EaseChatRowVoicePlayer.getInstance(context).getCurrentPlayingId());
        String unread = message.direct() == EMMessage.Direct.RECEIVE && !message.isListened() ? " ●" : "";
        lengthView.setText((playing ? "■ " : "▶ ") + length + "''" + unread);
    }

    @Override
    protected void onBubbleClick() {
        EaseChatRowVoicePlayer player = EaseChatRowVoicePlayer.getInstance(context);
        if (player.isPlaying() && message.getMsgId().equals(player.getCurrentPlayingId())) {
            player.stop();
        } else {
            message.setListened(true);
            player.play(message, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    adapter.notifyDataSetChanged();
                }
            });
        }
        adapter.notifyDataSetChanged();
    }
}
