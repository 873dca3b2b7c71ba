// Stand-in for the project's customised EaseUI 3.x module (not available): the UI kit's entry. It
// keeps the chat options and the public settings the customised module added: the avatars shown
// for sent (SEND_AVATAR_URL) and received (RECEIVER_AVATAR) messages, and PLAY_MODE, how voice
// messages play (0 loudspeaker, 1 earpiece).
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {

    private static EaseUI instance;

    public String SEND_AVATAR_URL = "";
    public String RECEIVER_AVATAR = "";
    public int PLAY_MODE = 0;

    private Context appContext;
    private EMOptions options;

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        this.appContext = context.getApplicationContext();
        this.options = options;
        return true;
    }
}
