/*
 * Runs a 60-second resend countdown on a Button. getTime saves the button's text colors and size,
 * disables it, records which task is counting and starts a worker thread on mRunnable. That thread
 * picks the static counter for the task, sends one Message per second whose arg1 is the seconds
 * left, then sends 0. mHandler applies each message on its own Looper thread: it shows the seconds
 * while counting, and on 0 re-enables the button and restores its saved style and text. The
 * handler, the saved style and the button field are shared between getTime, the worker and the
 * handler.
 */
package com.drabera.views;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.widget.Button;

import com.lanravik.norrilia.R;

public class CountDown {
    /**
     * Seconds per countdown. Each counter starts here and is put back here when its run reaches
     * zero, so between runs every counter reads 60.
     */
    public static final int ONCE_COUNTTIME = 60;

    /**
     * Task codes passed to getTime. Each selects one counter and loop in mRunnable; any value
     * outside 1 to 8 matches no branch.
     */
    public static final int COUNTTIME_REGISTER = 1;// 注册
    public static final int COUNTTIME_REPHONE = 2;// 更换手机
    public static final int COUNTTIME_OAUTHPAY = 3;// 现场扫码
    public static final int COUNTTIME_QUICKPAY = 4;// 快捷支付
    public static final int COUNTTIME_ADDCARD = 5;// 添加卡
    public static final int COUNTTIME_GETPW = 6;// 获取支付密码
    public static final int COUNTTIME_REPW = 7;// 重置支付密码
    public static final int COUNTTIME_OPENPUSH = 8;//开通支付推送

    /**
     * Seconds left per task. They are static, so every CountDown instance shares one counter per
     * task; during a run the value falls by one each second.
     */
    public static int countRegisterTime = ONCE_COUNTTIME;
    public static int countRePhoneTime = ONCE_COUNTTIME;
    public static int countOAuthPayTime = ONCE_COUNTTIME;
    public static int countQuickPayTime = ONCE_COUNTTIME;
    public static int countAddCardTime = ONCE_COUNTTIME;
    public static int countGetPwTime = ONCE_COUNTTIME;// 获取支付密码
    public static int countRePwTime = ONCE_COUNTTIME;// 重置支付密码
    public static int countOpenPushTime = ONCE_COUNTTIME;//开通支付推送


    /**
     * 哪个按键在计时哪个按键就是不能允许点击
     */
    private Button mGetPhoneCodeBtn;
    /**
     * Task set by the last getTime call. Before any call it is 0, which matches no branch in
     * mRunnable.
     */
    private int mCountTime_Task = 0;


    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * CountDown. Messages sent from the worker thread are therefore handled on that thread, which
     * is what lets handleMessage change the Button. Creating a CountDown on a thread without a
     * Looper throws.
     */
    @SuppressLint({"ResourceAsColor", "HandlerLeak"})
    private Handler mHandler = new Handler() {
        @SuppressLint("ResourceAsColor")
        @Override
        public void handleMessage(Message msg) {
                // arg1 carries the seconds left, and 0 marks the end of the run.
                if (msg.arg1 == 0) {
                // 重新开启点击活动
                mGetPhoneCodeBtn.setEnabled(true);
                mGetPhoneCodeBtn.setTextColor(orginColor);
                // getTextSize returned pixels, so the size is restored with COMPLEX_UNIT_PX. Plain
                // setTextSize(float) would read the value as scaled pixels and scale it again.
                mGetPhoneCodeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, orginSize);
                mGetPhoneCodeBtn
                        .setText(R.string.plugin_unionpay_getMobileMac);
            } else {
                // With arg1 = 45 the label reads (45s)重新获取. The 12 below is in scaled pixels, the
                // default unit of setTextSize(float).
                mGetPhoneCodeBtn.setText("(" + msg.arg1
                        + "s)重新获取");
                    mGetPhoneCodeBtn.setTextColor(Color.parseColor("#FFFF4691"));
                    mGetPhoneCodeBtn.setTextSize(12);

            }

        }

        ;


    };

    /**
     * Text colors of the button, saved in getTime before the run starts and put back by the
     * handler when arg1 reaches 0.
     */
    private ColorStateList orginColor;

    private float orginSize;

    /**
     * Runs on the thread started by getTime, so Thread.sleep blocks only that thread and not the
     * one that owns mHandler.
     */
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            // Every branch runs the same loop on its own counter. For task 1 it sends 60, sleeps a
            // second, sends 59 and so on down to 1. On the pass where the counter is 0 it resets
            // the counter to 60, sends 0 and stops, about 60 seconds in all.
            if (mCountTime_Task == COUNTTIME_REGISTER) {
                // 注册

                for (countRegisterTime = ONCE_COUNTTIME; countRegisterTime >= 0; countRegisterTime--) {
                    Message msg = new Message();
                    // The zero pass resets the counter before sending, so the static value is
                    // already back at 60 when the handler re-enables the button.
                    if (countRegisterTime == 0) {
                        countRegisterTime = ONCE_COUNTTIME;
                        msg.arg1 = 0;
                        mHandler.sendMessage(msg);
                        break;
                    }
                    msg.arg1 = countRegisterTime;
                    mHandler.sendMessage(msg);
                    // An interrupt only cuts the current wait short. The exception is printed and
                    // counting goes on, so interrupting the thread does not end the run.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else if (mCountTime_Task == COUNTTIME_REPHONE) {
                // 更换手机

                for (countRePhoneTime = ONCE_COUNTTIME; countRePhoneTime >= 0; countRePhoneTime--) {
                    Message msg = new Message();
                    if (countRePhoneTime == 0) {
                        countRePhoneTime = ONCE_COUNTTIME;
                        msg.arg1 = 0;
                        mHandler.sendMessage(msg);
                        break;
                    }
                    msg.arg1 = countRePhoneTime;
                    mHandler.sendMessage(msg);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            } else if (mCountTime_Task == COUNTTIME_OAUTHPAY) {
                // 现场扫码

                for (countOAuthPayTime = ONCE_COUNTTIME; countOAuthPayTime >= 0; countOAuthPayTime--) {
                    Message msg = new Message();
                    if (countOAuthPayTime == 0) {
                        countOAuthPayTime = ONCE_COUNTTIME;
                        msg.arg1 = 0;
                        mHandler.sendMessage(msg);
                        break;
                    }
                    msg.arg1 = countOAuthPayTime;
                    mHandler.sendMessage(msg);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            } else if (mCountTime_Task == COUNTTIME_QUICKPAY) {
                // 快捷支付

                for (countQuickPayTime = ONCE_COUNTTIME; countQuickPayTime >= 0; countQuickPayTime--) {
                    Message msg = new Message();
                    if (countQuickPayTime == 0) {
                        countQuickPayTime = ONCE_COUNTTIME;
                        msg.arg1 = 0;
                        mHandler.sendMessage(msg);
                        break;
                    }
                    msg.arg1 = countQuickPayTime;
                    mHandler.sendMessage(msg);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            } else if (mCountTime_Task == COUNTTIME_ADDCARD) {
                // 添加卡

                for (countAddCardTime = ONCE_COUNTTIME; countAddCardTime >= 0; countAddCardTime--) {
                    Message msg = new Message();
                    if (countAddCardTime == 0) {
                        countAddCardTime = ONCE_COUNTTIME;
                        msg.arg1 = 0;
                        mHandler.sendMessage(msg);
                        break;
                    }
                    msg.arg1 = countAddCardTime;
                    mHandler.sendMessage(msg);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            } else if (mCountTime_Task == COUNTTIME_GETPW) {
                // 获取支付密码

                for (countGetPwTime = ONCE_COUNTTIME; countGetPwTime >= 0; countGetPwTime--) {
                    Message msg = new Message();
                    if (countGetPwTime == 0) {
                        countGetPwTime = ONCE_COUNTTIME;
                        msg.arg1 = 0;
                        mHandler.sendMessage(msg);
                        break;
                    }
                    msg.arg1 = countGetPwTime;
                    mHandler.sendMessage(msg);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            } else if (mCountTime_Task == COUNTTIME_REPW) {
                // 重置支付密码

                for (countRePwTime = ONCE_COUNTTIME; countRePwTime >= 0; countRePwTime--) {
                    Message msg = new Message();
                    if (countRePwTime == 0) {
                        countRePwTime = ONCE_COUNTTIME;
                        msg.arg1 = 0;
                        mHandler.sendMessage(msg);
                        break;
                    }
                    msg.arg1 = countRePwTime;
                    mHandler.sendMessage(msg);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }else if (mCountTime_Task == COUNTTIME_OPENPUSH) {
                // 开通支付推送

                for (countOpenPushTime = ONCE_COUNTTIME; countOpenPushTime >= 0; countOpenPushTime--) {
                    Message msg = new Message();
                    if (countOpenPushTime == 0) {
                        countOpenPushTime = ONCE_COUNTTIME;
                        msg.arg1 = 0;
                        mHandler.sendMessage(msg);
                        break;
                    }
                    msg.arg1 = countOpenPushTime;
                    mHandler.sendMessage(msg);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }

        }
    };

    /**
     * Touches the Button directly, so it is called on the thread that owns the view. Each call
     * overwrites the shared button, task and saved style, so messages from a run still in progress
     * are then applied to the newest button. With a task code outside 1 to 8 the thread ends at
     * once and the button stays disabled.
     */
    public void getTime(Button aGetPhoneCodeBtn, int countTask) {
        mCountTime_Task = countTask;
        mGetPhoneCodeBtn = aGetPhoneCodeBtn;
        orginColor = aGetPhoneCodeBtn.getTextColors();// 获取按键原来的字体颜色
        orginSize = aGetPhoneCodeBtn.getTextSize();

        aGetPhoneCodeBtn.setEnabled(false);
        new Thread(mRunnable).start();
    }


}
