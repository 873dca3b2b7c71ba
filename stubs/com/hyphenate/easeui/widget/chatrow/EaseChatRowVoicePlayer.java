// Stand-in for the project's customised EaseUI 3.x module (not available): plays one voice message at
// a time from its local file, on the loudspeaker or, when EaseUI's PLAY_MODE is 1, the earpiece.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.EaseUI;

public class EaseChatRowVoicePlayer {

    private static EaseChatRowVoicePlayer instance;

    private MediaPlayer mediaPlayer;
    private String playingId;

    private EaseChatRowVoicePlayer() {
    }

    /**
     * The context argument is ignored in this stub, which builds its single instance without it;
     * EaseUI's own player passes the context to its constructor when it first creates the
     * instance.
     */
    public static synchronized EaseChatRowVoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new EaseChatRowVoicePlayer();
        }
        return instance;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && playingId != null;
    }

    public String getCurrentPlayingId() {
        return playingId;
    }

    public void play(EMMessage message, final MediaPlayer.OnCompletionListener listener) {
        if (!(message.getBody() instanceof EMVoiceMessageBody)) {
            return;
        }
        stop();
        MediaPlayer player = new MediaPlayer();
        player.setAudioStreamType(EaseUI.getInstance().PLAY_MODE == 1
                ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
        try {
            player.setDataSource(((EMVoiceMessageBody) message.getBody()).getLocalUrl());
            player.prepare();
        } catch (Exception e) {
            player.release();
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
                if (listener != null) {
                    listener.onCompletion(mp);
                }
            }
        });
        mediaPlayer = player;
        playingId = message.getMsgId();
        player.start();
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        mediaPlayer = null;
        playingId = null;
    }
}
