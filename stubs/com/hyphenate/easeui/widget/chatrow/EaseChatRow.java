// Stand-in for the project's customised EaseUI 3.x module (not available): one message's row in the
// chat list, built in code: the time (when 5 minutes or more passed since the row above), then the
// avatar and the bubble, on the right for sent messages and on the left for received ones. A
// subclass gives the bubble's content (onInflateView) and fills it (onSetUpView). Bubble clicks
// go to the list's listener first; when it does not handle them, to onBubbleClick.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.widget.EaseChatMessageList;

public abstract class EaseChatRow extends LinearLayout {

    private static final long TIME_GAP = 5 * 60 * 1000;

    protected Context context;
    protected EMMessage message;
    protected int position;
    protected BaseAdapter adapter;
    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected FrameLayout bubbleLayout;
    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        int pad = dp(8);
        setPadding(pad, pad / 2, pad, pad / 2);

        timeStampView = new TextView(context);
        timeStampView.setTextSize(12);
        timeStampView.setTextColor(Color.GRAY);
        timeStampView.setGravity(Gravity.CENTER);
        addView(timeStampView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        boolean send = message.direct() == EMMessage.Direct.SEND;
        line.setGravity(send ? Gravity.END : Gravity.START);
        userAvatarView = new ImageView(context);
        userAvatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        userAvatarView.setBackgroundColor(send ? 0xFFFFB3CC : 0xFFB3D4FF);
        LayoutParams avatarParams = new LayoutParams(dp(40), dp(40));
        bubbleLayout = new FrameLayout(context);
        bubbleLayout.setPadding(pad, pad, pad, pad);
        bubbleLayout.setBackgroundColor(send ? 0xFFFFE4EE : 0xFFFFFFFF);
        LayoutParams bubbleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bubbleParams.leftMargin = pad;
        bubbleParams.rightMargin = pad;
        if (send) {
            line.addView(bubbleLayout, bubbleParams);
            line.addView(userAvatarView, avatarParams);
        } else {
            line.addView(userAvatarView, avatarParams);
            line.addView(bubbleLayout, bubbleParams);
        }
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        bubbleLayout.addView(onInflateView());
    }

    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;

        Object above = position > 0 ? adapter.getItem(position - 1) : null;
        if (above instanceof EMMessage && message.getMsgTime() - ((EMMessage) above).getMsgTime() < TIME_GAP) {
            timeStampView.setVisibility(View.GONE);
        } else {
            timeStampView.setVisibility(View.VISIBLE);
            timeStampView.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getMsgTime()));
        }

        String avatar = message.direct() == EMMessage.Direct.SEND
                ? EaseUI.getInstance().SEND_AVATAR_URL : EaseUI.getInstance().RECEIVER_AVATAR;
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(context).load(avatar).into(userAvatarView);
        } else {
            userAvatarView.setImageDrawable(null);
        }

        bubbleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener == null || !itemClickListener.onBubbleClick(EaseChatRow.this.message)) {
                    onBubbleClick();
                }
            }
        });
        bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(EaseChatRow.this, bubbleLayout, EaseChatRow.this.message, EaseChatRow.this.position);
                }
                return true;
            }
        });
        userAvatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onUserAvatarClick(EaseChatRow.this.message.getFrom());
                }
            }
        });
        userAvatarView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onUserAvatarLongClick(EaseChatRow.this.message.getFrom());
                }
                return true;
            }
        });

        onSetUpView();
    }

    protected int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The bubble's content; called once, from the constructor.
     */
    protected abstract View onInflateView();

    /**
     * Shows the current message in the bubble's content.
     */
    protected abstract void onSetUpView();

    protected void onBubbleClick() {
    }
}
