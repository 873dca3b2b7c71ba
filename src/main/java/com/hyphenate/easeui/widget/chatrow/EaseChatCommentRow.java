package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.jakewharton.rxrelay2.Relay;
import com.norrilia.common.rxbuscommunicate.RxBus;
import com.norrilia.common.util.sharepreference.SharedPreferenceHelper;
import com.norrilia.customerservicec.helper.PDImManagerClient;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

/**
 * The agent's invitation to rate the service (a message marked service_comment true, carrying the
 * session's customerId, seatId, sessionId and tenantId): grades 1 to 5. A grade stores those ids
 * where ClientChatActivity reads them (client_customerId, ...) and goes over the RxBus as
 * "service_comment", where ClientChatActivity submits it; when it posts
 * "service_comment_complete", the invitation shows as rated.
 */
public class EaseChatCommentRow extends EaseChatRow {

    private static final String KEY_COMMENT_DONE = "service_comment_done";
    private static final int MAX_GRADE = 5;

    private static Relay<Boolean> sCompleteEvent;
    private static EMMessage sSubmitting;
    private static WeakReference<BaseAdapter> sSubmittingAdapter;

    private TextView mCommentText;
    private LinearLayout mGradeLayout;

    public EaseChatCommentRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        listenForCompletion();
    }

    private static synchronized void listenForCompletion() {
        if (sCompleteEvent != null) {
            return;
        }
        sCompleteEvent = RxBus.getInstance().register("service_comment_complete");
        sCompleteEvent.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean complete) throws Exception {
                if (sSubmitting != null) {
                    sSubmitting.setAttribute(KEY_COMMENT_DONE, true);
                    BaseAdapter adapter = sSubmittingAdapter.get();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    sSubmitting = null;
                }
            }
        });
    }

    @Override
    protected View onInflateView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mCommentText = new TextView(context);
        mCommentText.setTextColor(Color.BLACK);
        layout.addView(mCommentText);
        mGradeLayout = new LinearLayout(context);
        for (int grade = 1; grade <= MAX_GRADE; grade++) {
            final int value = grade;
            TextView gradeView = new TextView(context);
            gradeView.setText(grade + "★");
            gradeView.setTextColor(0xFFE0457B);
            gradeView.setPadding(dp(6), dp(6), dp(6), dp(6));
            gradeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferenceHelper helper = PDImManagerClient.getInstance().getSharedPreferenceHelper();
                    helper.putLong("client_customerId", idOf("customerId"));
                    helper.putLong("client_seatId", idOf("seatId"));
                    helper.putLong("client_sessionId", idOf("sessionId"));
                    helper.putLong("client_tenantId", idOf("tenantId"));
                    sSubmitting = message;
                    sSubmittingAdapter = new WeakReference<>(adapter);
                    RxBus.getInstance().post("service_comment", value);
                }
            });
            mGradeLayout.addView(gradeView);
        }
        layout.addView(mGradeLayout);
        return layout;
    }

    private long idOf(String key) {
        try {
            return Long.parseLong(message.getStringAttribute(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onSetUpView() {
        String text = message.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
        if (message.getBooleanAttribute(KEY_COMMENT_DONE, false)) {
            mCommentText.setText(text + "（已评价，感谢您的评价）");
            mGradeLayout.setVisibility(View.GONE);
        } else {
            mCommentText.setText(text);
            mGradeLayout.setVisibility(View.VISIBLE);
        }
    }
}
