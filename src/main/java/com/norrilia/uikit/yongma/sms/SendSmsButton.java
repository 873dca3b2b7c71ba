/*
 * Turns a Chronometer into a countdown button for requesting an SMS code. It starts with a prompt
 * text, then counts whole seconds down once per chronometer tick; while counting it is disabled,
 * grey and shows the wait text, and at zero it is enabled again with the send-again text. The
 * texts and colours come from styled attributes, with built-in defaults. restart, initTime, reset
 * and the tick listener all share mNextTime and mTime. updateTimeText turns mNextTime into the
 * text, the colour and the enabled state, and the listener is told when a countdown runs out.
 */
package com.norrilia.uikit.yongma.sms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Chronometer;

import com.norrilia.uikit.yongma.R;

@SuppressLint({"ViewConstructor", "SimpleDateFormat"})
public class SendSmsButton extends Chronometer {
    // Seconds still to wait; zero means a code may be requested again, which isCanSendSms reports.
    private long mNextTime = 0L;
    // Duration last given to restart(long) or initTime, reused when restart is called with -1.
    private long mTime;

    private OnTimeCompleteListener mListener;

    //默认
    private int enableTextColor = 0xFF000000;
    private int disableTextColor = 0xFF888888;
    // Format string whose %s receives the remaining seconds as text, so with 60 seconds left it
    // shows the text with "60" in place of %s.
    private String waitSendText = "重新发送 %ss";
    private String sendAgainText = "重新发送";
    private String initText = "获取验证码";

    public SendSmsButton(Context context) {
        super(context);
        setOnChronometerTickListener(listener);
        setText(initText);
        setTextColor(enableTextColor);
    }

    public SendSmsButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SendSmsButtonStyle, 0, 0);

        enableTextColor = a.getColor(R.styleable.SendSmsButtonStyle_sms_enableTextColor, 0xFF000000);
        disableTextColor = a.getColor(R.styleable.SendSmsButtonStyle_sms_disableTextColor, 0xFF888888);

        // getString gives null when an attribute is not set in XML, so the isEmpty checks below
        // put the built-in defaults back.
        initText = a.getString(R.styleable.SendSmsButtonStyle_sms_enableText);
        sendAgainText = a.getString(R.styleable.SendSmsButtonStyle_sms_enableAgainText);
        waitSendText = a.getString(R.styleable.SendSmsButtonStyle_sms_disableText);

        a.recycle();

        if (TextUtils.isEmpty(initText)) {
            initText = "获取验证码";
        }

        if (TextUtils.isEmpty(sendAgainText)) {
            sendAgainText = "重新发送";
        }

        if (TextUtils.isEmpty(waitSendText)) {
            waitSendText = "重新发送 %ss";
        }

        setOnChronometerTickListener(listener);
        setText(initText);
        setTextColor(enableTextColor);
    }

    /**
     * 重新开始计时，传入 -1 时沿用上次的秒数
     *
     * @param second 秒
     */
    public void restart(long second) {
        // -1 is the only sentinel; any other value, even 0 or a negative, replaces both fields,
        // and a value of 0 or below completes on the next tick.
        if (second == -1) {
            mNextTime = mTime;
        } else {
            mNextTime = second;
            mTime = second;
        }
        // No updateTimeText here, so the text changes only once the tick listener runs.
        start();
    }

    /**
     * 重新开始
     */
    public void restart() {
        restart(-1);
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener l) {
        this.mListener = l;
    }

    public void initTime(long secondTime) {
        mNextTime = secondTime;
        mTime = secondTime;
        // Shows the full count at once, before any tick decrements it.
        updateTimeText();
        start();
    }

    Chronometer.OnChronometerTickListener listener = new Chronometer.OnChronometerTickListener() {
        @Override
        public void onChronometerTick(Chronometer chronometer) {
            // Counting down from initTime(3) shows 3, then ticks give 2, 1 and 0, and the next
            // tick lands here to stop, notify and re-enable.
            if (mNextTime <= 0) {
                //倒计时完成
                stop();
                if (mListener != null) {
                    mListener.onTimeComplete();
                }
                // Clamps negative counts from restart to zero; otherwise updateTimeText would keep
                // the button disabled.
                mNextTime = 0;
                updateTimeText();
            } else {
                mNextTime--;
                //格式化时间
                updateTimeText();
            }
        }
    };

    /**
     * 更新时间文字
     */
    private void updateTimeText() {
        // Any nonzero count, negative included, shows the waiting state.
        if (mNextTime != 0) {
            setText(String.format(waitSendText, String.valueOf(mNextTime)));
            setTextColor(disableTextColor);
            setEnabled(false);
        } else {
            setText(sendAgainText);
            setTextColor(enableTextColor);
            setEnabled(true);
        }
    }

    /**
     * 停止计时并恢复为可重新发送状态
     */
    public void reset() {
        // Unlike a finished countdown, reset does not call the completion listener.
        stop();
        mNextTime = 0;
        updateTimeText();
    }

    public void setWaitSendText(String waitSendText) {
        this.waitSendText = waitSendText;
    }

    public void setSendAgainText(String sendAgainText) {
        this.sendAgainText = sendAgainText;
    }

    public boolean isCanSendSms() {
        // True before any countdown starts, since mNextTime begins at 0, and again after
        // completion or reset.
        return mNextTime == 0;
    }

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }
}
