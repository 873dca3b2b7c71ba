/*
 * Loads a user's server-side chat history page by page and shows it in an EaseChatMessageList,
 * rebuilding each record as an in-memory EMMessage. initView reads the arguments set by
 * newInstance, wires pull-to-refresh and requests the first page; each later pull requests the
 * page held in pageNum. getHistoryMsg issues the request on an io thread. analyticalData, still on
 * that thread, updates pageNum and haveMoreData, converts text, image and voice records, and posts
 * the list to the adapter on the main thread. Image and voice records are downloaded into the disk
 * cache with blocking calls before their bodies are attached. Bubble clicks go to an optional
 * helper set by setChatFragmentHelper.
 */
package com.norrilia.customerservicec.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.CustomChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;
import com.norrilia.common.base.ToolBarFragment;
import com.norrilia.common.network.exception.ErrorConsumer;
import com.norrilia.common.util.FileUtil;
import com.norrilia.common.util.ToastUtil;
import com.norrilia.customerservicec.R;
import com.norrilia.customerservicec.data.entity.TotalResEntity;
import com.norrilia.customerservicec.helper.PDImManagerClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class HistoricalNewsFragment extends ToolBarFragment {
    /**
     * Argument keys written by newInstance and read back in initView; both sides must use these
     * same constants or the values come back as the defaults.
     */
    private static final String KEY_CHAT_TYPE = "CHAT_TYPE";
    private static final String KEY_CHAT_USERNAME = "CHAT_USERNAME";
    private static final String KEY_USERID = "USERID";
    private static final String KEY_TENATID= "TENATID";
    private String mChatUserName;
    private int mChatType;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EaseChatMessageList mHistoryMessageList;
    private ListView listView;
    private String mCurrentUser;
    /**
     * Cleared once a response shows the server total has been reached; after that every refresh
     * only shows the no-more-messages toast and never calls the network again.
     */
    private boolean haveMoreData = true;
    private EMConversation conversation;
    /**
     * Page size sent with every history request, and used with pageNum to decide whether more
     * pages remain.
     */
    private int pagesize = 10;
    private ExecutorService fetchQueue;
    private boolean isloading;
    private String cacheDirPath;
    /**
     * Next page number to request, starting at 1; analyticalData advances it after each response
     * whose total exceeds the records fetched so far.
     */
    private int pageNum = 1;
    private String mTenatId;
    private String mUserId;
    /**
     * Optional delegate for bubble clicks; while it is null, bubble clicks report false.
     */
    protected EaseChatFragment.EaseChatFragmentHelper chatHelper;


    /**
     * The public no-argument constructor lets the framework re-create the fragment. Build it
     * through newInstance so the arguments bundle exists, since initView reads that bundle without
     * a null check.
     */
    public HistoricalNewsFragment() {
    }

    /**
     * The user and tenant ids are what the history request sends. The chat name and type select
     * the local conversation and configure the message list.
     */
    public static HistoricalNewsFragment newInstance(String mChatUserName, int mChatType,String userId,String tenantId) {
        Bundle args = new Bundle();
        args.putInt(KEY_CHAT_TYPE, mChatType);
        args.putString(KEY_CHAT_USERNAME, mChatUserName);
        args.putString(KEY_USERID,userId);
        args.putString(KEY_TENATID,tenantId);
        HistoricalNewsFragment fragment = new HistoricalNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_historical_news;
    }

    @Override
    public void initView(View view) {
        EaseUI.getInstance().PLAY_MODE = 0;
        cacheDirPath = getContext().getCacheDir().getPath();
        // The logged-in user id is compared with each record's sender to decide whether it becomes
        // a sent or a received message.
        mCurrentUser = EMClient.getInstance().getCurrentUser();
        Bundle arguments = getArguments();
        mChatUserName = arguments.getString(KEY_CHAT_USERNAME, "");
        // A missing chat type falls back to 1, and missing strings fall back to empty.
        mChatType = arguments.getInt(KEY_CHAT_TYPE, 1);
        mTenatId = arguments.getString(KEY_TENATID,"");
        mUserId = arguments.getString(KEY_USERID,"");
        conversation = EMClient.getInstance().chatManager().getConversation(mChatUserName,
                EaseCommonUtils.getConversationType(mChatType), true);
        mHistoryMessageList = view.findViewById(R.id.history_message_list);
        listView = mHistoryMessageList.getListView();
        setDefaultBar("历史消息");
        swipeRefreshLayout = mHistoryMessageList.getSwipeRefreshLayout();
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // Each pull to refresh requests the page stored in pageNum, so repeated pulls walk forward
        // through the server's pages until haveMoreData is cleared.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHistoryMsg(pageNum);
            }
        });
        fetchQueue = Executors.newSingleThreadExecutor();
        mHistoryMessageList.initNotRefresh(mChatUserName, mChatType, new CustomChatRowProvider(), false);
        setListItemClickListener();
        // The first page is requested at once, and getHistoryMsg turns the spinner on even though
        // no gesture started it.
        getHistoryMsg(pageNum);

    }

    /**
     * The parameter, not the field, is sent to the server, while analyticalData reads and updates
     * the field. The success consumer is not moved back to the main thread, so analyticalData and
     * its blocking file downloads run on the io thread.
     */
    private void getHistoryMsg(int pageNum) {
        swipeRefreshLayout.setRefreshing(true);
        // Once the last page has been seen no request is made, and the toast explains why the
        // refresh ends at once.
        if (!haveMoreData) {
            ToastUtil.showMessage(R.string.no_more_messages);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            PDImManagerClient.getInstance().getNetworkHelper().getHistoryMsg(mUserId, mTenatId, pagesize, pageNum)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<TotalResEntity.MessageHistorResEntity>() {
                        @Override
                        public void accept(TotalResEntity.MessageHistorResEntity messageHistorResEntity) throws Exception {
                            analyticalData(messageHistorResEntity);
                        }
                    }, new ErrorConsumer(){
                        @Override
                        public void onErrorMsg(String errorMsg) {
                            // This error callback runs off the main thread, so the spinner and
                            // toast work is moved to the main thread through a one-item
                            // Observable.
                            Observable.just(true).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (swipeRefreshLayout.isRefreshing()) {
                                                swipeRefreshLayout.setRefreshing(false);
                                            }
                                            ToastUtil.showMessage(errorMsg);
                                        }
                                    });
                        }
                    });
        }
    }

    /**
     * Runs on the io thread. It updates paging state first, maps each record to an EMMessage by
     * msgType, and only touches views from the main-thread consumer below.
     */
    private void analyticalData(final TotalResEntity.MessageHistorResEntity messageHistorResEntity) {
        final List<EMMessage> filterList = new ArrayList<>();
        List<TotalResEntity.MessageHistorResEntity.ListBean> list = messageHistorResEntity.list;
        // Example with pagesize 10 and total 25: page 1 gives 25 > 10, so pageNum becomes 2; page
        // 2 gives 25 > 20, so pageNum becomes 3; page 3 gives 25 > 30 false, so haveMoreData is
        // cleared and pageNum stays 3.
        if (messageHistorResEntity.total > pageNum * pagesize) {
            pageNum ++ ;
        } else {
            haveMoreData = false;
        }
        // Records whose sender equals the current user become sent messages and all others become
        // received ones.
        for (TotalResEntity.MessageHistorResEntity.ListBean listBean : list) {
            String msgSender = listBean.msgSender;
            EMMessage message;
            // Types 1 and 8 become text, 2 becomes image and 5 becomes voice. Every other type is
            // dropped, so the list can be shorter than the page.
            switch (listBean.msgType) {
                case 1:
                case 8:
                    if (msgSender.equals(mCurrentUser)) {
                        message = createSendTextMsg(listBean);
                    } else {
                        message = createReceivedTextMsg(listBean);
                    }
                    filterList.add(message);
                    break;
                case 2:
                    if (msgSender.equals(mCurrentUser)) {
                        message = createSendImgMsg(listBean);
                    } else {
                        message = createReceivedImgMsg(listBean);
                    }
                    filterList.add(message);
                    break;
                case 5:
                    if (msgSender.equals(mCurrentUser)) {
                        message = createSendVoiceMsg(listBean);
                    } else {
                        message = createReceivedVoiceMsg(listBean);
                    }
                    filterList.add(message);
                    break;
                default:
                    break;
            }
        }
        // The messages are reversed from the order the server returned them in before they reach
        // the adapter.
        Collections.reverse(filterList);
        Observable.just(true).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if(swipeRefreshLayout.isRefreshing()){
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // The second argument is true when pageNum is 1 or 2 after the update
                        // above, which holds for the first response whether or not it advanced the
                        // page.
                        mHistoryMessageList.getMessageAdapter().addDatas(filterList,pageNum == 2 || pageNum == 1);
                    }
                });

    }

    /**
     * The cleaned content is parsed twice so that a missing commodity block does not lose the
     * text. A failure in the first parse leaves the body text empty, and a failure in the second
     * only skips the attributes.
     */
    private EMMessage createSendTextMsg(TotalResEntity.MessageHistorResEntity.ListBean listBean) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        String msgContent = filterEscapeCharacter(listBean.msgContent);
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(msgContent);
            msg = jsonObject.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(msgContent);
            // getString throws when the key is absent, which lands in the catch below and leaves
            // the message as plain text.
            String messageAttrIsCommodity = jsonObject.getString("message_attr_is_commodity");
            if(!TextUtils.isEmpty(messageAttrIsCommodity)) {
                // All four commodity values are read before any attribute is set, so if any one of
                // them is missing, none of the commodity attributes are added.
                String message_attr_sub_commodity_name = jsonObject.getString("message_attr_commodity_name");
                String message_attr_sub_commodity_img_url = jsonObject.getString("message_attr_commodity_img_url");
                String message_attr_sub_commodity_price = jsonObject.getString("message_attr_commodity_price");
                String message_attr_sub_commodity_url = jsonObject.getString("message_attr_commodity_url");
                // The flag is stored as "1" whatever non-empty value the record carried.
                message.setAttribute("message_attr_is_commodity","1");
                message.setAttribute("message_attr_commodity_name",message_attr_sub_commodity_name);
                message.setAttribute("message_attr_commodity_img_url",message_attr_sub_commodity_img_url);
                message.setAttribute("message_attr_commodity_price",message_attr_sub_commodity_price);
                message.setAttribute("message_attr_commodity_url",message_attr_sub_commodity_url);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EMTextMessageBody textMessageBody = new EMTextMessageBody(msg);
        message.addBody(textMessageBody);
        return wrapperMsg(message,listBean);
    }

    /**
     * The Java literal is a regex that matches one backslash, so every backslash is removed;
     * content written as {\"msg\":\"hi\"} becomes {"msg":"hi"} and then parses. Null or empty
     * content becomes an empty string, which the callers' JSON parse rejects.
     */
    private String filterEscapeCharacter(String msgContent) {
        return TextUtils.isEmpty(msgContent) ? "" : msgContent.replaceAll("\\\\","");
    }

    /**
     * If the content does not parse or lacks msg, the returned message has no body and none of the
     * fields that wrapperMsg sets, yet analyticalData still adds it to the list.
     */
    private EMMessage createReceivedTextMsg(TotalResEntity.MessageHistorResEntity.ListBean listBean) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        String msgContent = filterEscapeCharacter(listBean.msgContent);
        try {
            JSONObject jsonObject = new JSONObject(msgContent);
            String msg = jsonObject.getString("msg");
            EMTextMessageBody textMessageBody = new EMTextMessageBody(msg);
            message.addBody(textMessageBody);
            message = wrapperMsg(message, listBean);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Copies receiver, sender, server message id and time onto the message and marks it SUCCESS.
     * It changes and returns the same instance, so the download helpers can ignore its result.
     */
    private EMMessage wrapperMsg(EMMessage message, final TotalResEntity.MessageHistorResEntity.ListBean listBean) {
        message.setTo(listBean.msgReceiver);
        message.setFrom(listBean.msgSender);
        Long msgSendTime = listBean.msgSendTime ;
        // Scaled by 1000 to milliseconds for setMsgTime, so 1234 becomes 1234000.
        Long msgTime = msgSendTime*1000L;
        message.setMsgTime(msgTime);
        message.setMsgId(listBean.hxMsgId);
        message.setStatus(EMMessage.Status.SUCCESS);
        return message;
    }

    /**
     * The download and wrapping happen inside downloadImg. On a parse failure or a missing url,
     * the message comes back with no body and without the fields that wrapperMsg sets.
     */
    private EMMessage createSendImgMsg(final TotalResEntity.MessageHistorResEntity.ListBean listBean) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        String msgContent = filterEscapeCharacter(listBean.msgContent);
        try {
                    JSONObject jsonObject = new JSONObject(msgContent);
                    String url = jsonObject.getString("url");
                    downloadImg(url,message,listBean);
        } catch (JSONException e) {
                    e.printStackTrace();
        }
        return message;
    }

    /**
     * Blocks the calling io thread. A cached file with content is reused, and only an empty or
     * absent file (length 0) triggers a download that is written into it. Any exception, including
     * a failed download, is caught and leaves the message without a body.
     */
    private void downloadImg(String urlImg,EMMessage message,TotalResEntity.MessageHistorResEntity.ListBean listBean) {
        File imgFile = null;
        try {
            String fileNameByUrl = FileUtil.getImgFileNameByUrl(urlImg);
            imgFile = FileUtil.getDiskCacheFile(getContext(), fileNameByUrl);
            if (imgFile != null && imgFile.length() == 0) {
                Response<ResponseBody> body = PDImManagerClient.getInstance().getNetworkHelper().downLoadFile(urlImg).execute();
                imgFile = FileUtil.saveToFile(body.body().byteStream(),imgFile);
            }
            EMImageMessageBody imageMessageBody = new EMImageMessageBody(imgFile);
            message.addBody(imageMessageBody);
            imageMessageBody.setLocalUrl(imgFile.getPath());
            wrapperMsg(message, listBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Received counterpart of createSendImgMsg; only the factory call differs, and the same
     * failure rules apply.
     */
    private EMMessage createReceivedImgMsg(final TotalResEntity.MessageHistorResEntity.ListBean listBean) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);
        String msgContent = filterEscapeCharacter(listBean.msgContent);
        try {
                    JSONObject jsonObject = new JSONObject(msgContent);
                    String url = jsonObject.getString("url");
                    downloadImg(url,message,listBean);
        } catch (JSONException e) {
                    e.printStackTrace();
        }
        return message;
    }

    /**
     * Same flow as the image path, but it also reads the clip length, which getInt accepts as a
     * number or numeric string. A missing url or length skips the download and leaves the message
     * without a body.
     */
    private EMMessage createSendVoiceMsg(TotalResEntity.MessageHistorResEntity.ListBean listBean) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
        String msgContent = filterEscapeCharacter(listBean.msgContent);
        try {
            JSONObject jsonObject = new JSONObject(msgContent);
            String url = jsonObject.getString("url");
            int length = jsonObject.getInt("length");
            downloadVoice(url, length, message, listBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Follows downloadImg but catches only IOException, so any other exception thrown here
     * propagates out of analyticalData and stops processing the rest of that page.
     */
    private void downloadVoice(String urlVoice,int length,EMMessage message,TotalResEntity.MessageHistorResEntity.ListBean listBean) {
        File voiceFile =null;
        try {
            String voiceFileNameByUrl = FileUtil.getVoiceFileNameByUrl(urlVoice);
            voiceFile = FileUtil.getDiskCacheFile(getContext(), voiceFileNameByUrl);
            if (voiceFile != null && voiceFile.length() == 0) {
                Response<ResponseBody> body = PDImManagerClient.getInstance().getNetworkHelper().downLoadFile(urlVoice).execute();
                voiceFile = FileUtil.saveToFile(body.body().byteStream(),voiceFile);
            }
            EMVoiceMessageBody voiceMessageBody = new EMVoiceMessageBody(voiceFile,length);
            message.addBody(voiceMessageBody);
            // History clips are marked as already listened.
            message.setListened(true);
            // The length goes to the constructor and is also set here as the file length.
            voiceMessageBody.setFileLength(length);
            voiceMessageBody.setLocalUrl(voiceFile.getPath());
            wrapperMsg(message, listBean);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String getImgFileNameByUrl(String urlImg) {
        String temp = urlImg.substring(urlImg.lastIndexOf("/") + 1);
        return temp.endsWith(".jpg") ? temp : temp + ".jpg";
    }

    private String getVoiceFileNameByUrl(String urlVoice) {
        String temp = urlVoice.substring(urlVoice.lastIndexOf("/") + 1);
        return temp.endsWith(".mp3") ? temp : temp + ".mp3";
    }

    private File saveToFile(InputStream inputStream, File voiceFile) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(voiceFile);
            int len = 0;
            byte[] bytes = new byte[1024];
            while ((len = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return voiceFile;
    }

    /**
     * Received counterpart of createSendVoiceMsg; only the factory call differs.
     */
    private EMMessage createReceivedVoiceMsg(TotalResEntity.MessageHistorResEntity.ListBean listBean) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.VOICE);
        String msgContent = filterEscapeCharacter(listBean.msgContent);
        try {
            JSONObject jsonObject = new JSONObject(msgContent);
            String url = jsonObject.getString("url");
            int length = jsonObject.getInt("length");
            downloadVoice(url,length,message,listBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    private void loadHistoryMessages() {
        if (!haveMoreData) {
            ToastUtil.showMessage(R.string.no_more_messages);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            fetchQueue.execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        List<EMMessage> messages = conversation.getAllMessages();

                        EMClient.getInstance().chatManager().fetchHistoryMessages(mChatUserName,
                                EaseCommonUtils.getConversationType(mChatType), pagesize,
                                (messages != null && messages.size() > 0) ? messages.get(0).getMsgId() : "");
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        return;
                    } finally {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadMoreLocalMessage();
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    private void loadMoreLocalMessage() {
        if (listView.getFirstVisiblePosition() == 0 && !isloading && haveMoreData) {
            List<EMMessage> messages = null;
            try {
                List<EMMessage> allMessages = conversation.getAllMessages();
                String msgId = allMessages.size() == 0 ? "" : allMessages.get(0).getMsgId();
                messages = conversation.loadMoreMsgFromDB(msgId, pagesize);
            } catch (Exception e1) {
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            if (messages.size() > 0) {
                mHistoryMessageList.refreshSeekTo(messages.size() - 1);
                if (messages.size() != pagesize) {
                    haveMoreData = false;
                }
            } else {
                haveMoreData = false;
            }
            isloading = false;
        } else {
            ToastUtil.showMessage(R.string.no_more_messages);
        }
        swipeRefreshLayout.setRefreshing(false);
    }
    /**
     * Only bubble clicks do anything. The avatar, long-click and progress callbacks are empty, and
     * resend clicks return true.
     */
    private void setListItemClickListener() {
        mHistoryMessageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {

            @Override
            public void onUserAvatarClick(String username) {
            }

            @Override
            public boolean onResendClick(EMMessage message) {
                return true;
            }

            @Override
            public void onUserAvatarLongClick(String username) {
            }

            @Override
            public void onBubbleLongClick(View v1, View v2, EMMessage message, int position) {
            }

            @Override
            public boolean onBubbleClick(EMMessage message) {
                // Without a helper, the click is reported as not handled.
                if(chatHelper == null){
                    return false;
                }
                return chatHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onMessageInProgress(EMMessage message) {
            }
        });
    }

    /**
     * The helper is read when a bubble is clicked, not in initView, so it can be set before or
     * after the view is created.
     */
    public void setChatFragmentHelper(EaseChatFragment.EaseChatFragmentHelper chatFragmentHelper) {
        this.chatHelper = chatFragmentHelper;
    }

}
