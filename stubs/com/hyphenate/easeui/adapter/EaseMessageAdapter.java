// Stand-in for the project's customised EaseUI 3.x module (not available): the chat list's adapter.
// It shows either the conversation's loaded messages (plus messages shown only here, such as a
// service message) or, for a list that does not follow the conversation, the pages given to
// addDatas. Each row comes from a presenter: the app's provider's for its own types, else the
// kit's text, picture or voice row.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowImage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoice;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

public class EaseMessageAdapter extends BaseAdapter {

    private static final int DEFAULT_TYPES = 6;

    private final Context context;
    private final ListView listView;
    private final String toChatUsername;
    private final int chatType;
    private final boolean followConversation;
    private final List<EMMessage> shownHere = new ArrayList<>();
    private List<EMMessage> messages = new ArrayList<>();
    private EaseCustomChatRowProvider customRowProvider;
    private EaseChatMessageList.MessageListItemClickListener itemClickListener;

    public EaseMessageAdapter(Context context, String toChatUsername, int chatType, ListView listView, boolean followConversation) {
        this.context = context;
        this.toChatUsername = toChatUsername;
        this.chatType = chatType;
        this.listView = listView;
        this.followConversation = followConversation;
    }

    public void setCustomChatRowProvider(EaseCustomChatRowProvider customRowProvider) {
        this.customRowProvider = customRowProvider;
    }

    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Shows a message in this list only (it is not sent).
     */
    public void addShownHere(EMMessage message) {
        shownHere.add(message);
    }

    /**
     * Re-reads the conversation's loaded messages.
     */
    public void refresh() {
        if (followConversation) {
            List<EMMessage> list = new ArrayList<>();
            EMConversation conversation = EMClient.getInstance().chatManager()
                    .getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
            if (conversation != null) {
                list.addAll(conversation.getAllMessages());
            }
            list.addAll(shownHere);
            messages = list;
        }
        notifyDataSetChanged();
    }

    /**
     * A page of messages, oldest first: the first page replaces what is shown and the list goes to
     * its end; a later (older) page goes above, and the list stays at the row it showed.
     */
    public void addDatas(List<EMMessage> list, boolean isFirstPage) {
        List<EMMessage> shown = new ArrayList<>(list);
        if (!isFirstPage) {
            shown.addAll(messages);
        }
        messages = shown;
        notifyDataSetChanged();
        listView.setSelection(isFirstPage ? messages.size() - 1 : list.size());
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return DEFAULT_TYPES + (customRowProvider != null ? customRowProvider.getCustomChatRowTypeCount() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        if (customRowProvider != null) {
            int type = customRowProvider.getCustomChatRowType(message);
            if (type > 0) {
                return DEFAULT_TYPES + type - 1;
            }
        }
        int received = message.direct() == EMMessage.Direct.RECEIVE ? 1 : 0;
        if (message.getType() == EMMessage.Type.IMAGE) {
            return 2 + received;
        } else if (message.getType() == EMMessage.Type.VOICE) {
            return 4 + received;
        }
        return received;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        EaseChatRowPresenter presenter;
        if (convertView == null) {
            presenter = createPresenter(message, position);
            convertView = presenter.createChatRow(context, message, position, this);
            convertView.setTag(presenter);
        } else {
            presenter = (EaseChatRowPresenter) convertView.getTag();
        }
        presenter.setup(message, position, itemClickListener);
        return convertView;
    }

    private EaseChatRowPresenter createPresenter(EMMessage message, int position) {
        if (customRowProvider != null && customRowProvider.getCustomChatRowType(message) > 0) {
            EaseChatRowPresenter presenter = customRowProvider.getCustomChatRow(message, position, this);
            if (presenter != null) {
                return presenter;
            }
        }
        final EMMessage.Type type = message.getType();
        return new EaseChatRowPresenter() {
            @Override
            protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
                if (type == EMMessage.Type.IMAGE) {
                    return new EaseChatRowImage(cxt, message, position, adapter);
                } else if (type == EMMessage.Type.VOICE) {
                    return new EaseChatRowVoice(cxt, message, position, adapter);
                }
                return new EaseChatRowText(cxt, message, position, adapter);
            }
        };
    }
}
