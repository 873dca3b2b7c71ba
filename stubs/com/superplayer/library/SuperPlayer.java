/*
 * Stand-in for supercwn SuperPlayer (not served): a video player view handing on to Android's
 * VideoView (its video keeps its aspect ratio inside the view, i.e. "fitParent"), with the title
 * over it. The listeners get VideoView's prepared/completion/info/error events; with
 * setNetChangeListener(true) a connectivity receiver reports Wi-Fi, mobile, disconnected or no
 * network to the OnNetChangeListener. No gestures and no own controls. Lifecycle: onPause keeps the
 * position, onResume goes on from it, onDestroy stops playback and the receiver.
 */
package com.superplayer.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

public class SuperPlayer extends FrameLayout {
    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    public interface OnErrorListener {
        void onError(int what, int extra);
    }

    public interface OnNetChangeListener {
        void onWifi();

        void onMobile();

        void onDisConnect();

        void onNoAvailable();
    }

    private final VideoView videoView;
    private final TextView titleView;
    private OnNetChangeListener netChangeListener;
    private BroadcastReceiver netReceiver;
    private int pausedPosition;
    private boolean playingBeforePause;

    public SuperPlayer(Context context) {
        this(context, null);
    }

    public SuperPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Only "fitParent" exists here: VideoView always fits the video inside the view. */
    public void setScaleType(String scaleType) {
    }

    public SuperPlayer setNetChangeListener(boolean listen) {
        if (listen && netReceiver == null) {
            netReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    reportNetwork();
                }
            };
            getContext().registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (!listen) {
            unregisterNetReceiver();
        }
        return this;
    }

    public SuperPlayer setOnNetChangeListener(OnNetChangeListener listener) {
        netChangeListener = listener;
        return this;
    }

    /** Gestures (seek, volume, brightness) are not offered by this stand-in. */
    public SuperPlayer setSupportGesture(boolean support) {
        return this;
    }

    public SuperPlayer onPrepared(final OnPreparedListener listener) {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared();
            }
        });
        return this;
    }

    public SuperPlayer onComplete(final Runnable callback) {
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                callback.run();
            }
        });
        return this;
    }

    public SuperPlayer onInfo(final OnInfoListener listener) {
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                listener.onInfo(what, extra);
                return true;
            }
        });
        return this;
    }

    /** The listener takes the error, so VideoView shows no error dialog of its own. */
    public SuperPlayer onError(final OnErrorListener listener) {
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                listener.onError(what, extra);
                return true;
            }
        });
        return this;
    }

    public SuperPlayer setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /** Plays url from the start. */
    public SuperPlayer play(String url) {
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        return this;
    }

    public void start() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public void onPause() {
        playingBeforePause = videoView.isPlaying();
        pausedPosition = videoView.getCurrentPosition();
        videoView.pause();
    }

    public void onResume() {
        if (playingBeforePause) {
            videoView.seekTo(pausedPosition);
            videoView.start();
        }
    }

    /** The view keeps its size from the layout, so nothing changes with the orientation. */
    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onDestroy() {
        videoView.stopPlayback();
        unregisterNetReceiver();
    }

    private void unregisterNetReceiver() {
        if (netReceiver != null) {
            getContext().unregisterReceiver(netReceiver);
            netReceiver = null;
        }
    }

    private void reportNetwork() {
        if (netChangeListener == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null) {
            netChangeListener.onNoAvailable();
        } else if (!info.isConnected()) {
            netChangeListener.onDisConnect();
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            netChangeListener.onWifi();
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            netChangeListener.onMobile();
        }
    }
}
