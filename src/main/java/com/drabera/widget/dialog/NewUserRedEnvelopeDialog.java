/*
 * Non-cancellable support-library dialog for a new-user red packet, whose state comes from a
 * serialized RedEnvelopeBean passed through newInstance. onCreate restores the bean from the
 * arguments. onCreateView binds the views with ButterKnife and picks one of three panels from the
 * bean's join state. OnClick forwards close, invite and receive taps to the OnClickListener the
 * host sets. The back key, outside touches and cancelling are all blocked, so the buttons handled
 * in OnClick are the only way to close it.
 */
package com.drabera.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.bean.newuser.RedEnvelopeBean;

/**
 * 新人领取红包
 */
public class NewUserRedEnvelopeDialog extends DialogFragment {

    @BindView(R.id.receive_btn)
    Button receive_btn;
    @BindView(R.id.singlePacketAmount)
    TextView singlePacketAmount;
    @BindView(R.id.receivedDrawAmount)
    TextView receivedDrawAmount;
    @BindView(R.id.remainMoney)
    TextView remainMoney;
    @BindView(R.id.dialog_layout)
    LinearLayout dialog_layout;
    @BindView(R.id.dialog_un_layout)
    LinearLayout dialog_un_layout;
    @BindView(R.id.dialog_un_package)
    LinearLayout dialog_un_package;
    @BindView(R.id.newuser_tip)
    TextView newuser_tip;

    private RedEnvelopeBean redEnvelopeBean;
    private OnClickListener listener;

    /**
     * This factory stores the bean in the arguments so it survives fragment recreation. The bare
     * constructor leaves getArguments() null, and onCreate would then fail.
     */
    public static NewUserRedEnvelopeDialog newInstance(RedEnvelopeBean redEnvelopeBean) {
        NewUserRedEnvelopeDialog f = new NewUserRedEnvelopeDialog();
        Bundle args = new Bundle();
        args.putSerializable("redEnvelopeBean", redEnvelopeBean);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redEnvelopeBean = (RedEnvelopeBean) getArguments().getSerializable("redEnvelopeBean");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_newuser_redenvelope, container, false);
        ButterKnife.bind(this, view);
        // The window background is transparent, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Consuming KEYCODE_BACK stops the back key from closing the dialog; other keys fall
        // through to default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            // 屏蔽返回键
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        getDialog().setCancelable(false);//不可取消
        getDialog().setCanceledOnTouchOutside(false);//点击外部不可dismiss

        // With a null bean, or any join state other than 0, 1 or 2, every panel keeps the
        // visibility set in the layout.
        if (redEnvelopeBean != null) {//判断领取红包状态
            // State 0 shows the unopened panel with the packet amount formatted to two decimals;
            // for example, 5.0 shows as 5.00.
            if (redEnvelopeBean.getRedPacketJoinState() == 0) {
                dialog_un_layout.setVisibility(View.VISIBLE);
                dialog_layout.setVisibility(View.INVISIBLE);
                singlePacketAmount.setText(String.format("%.2f", redEnvelopeBean.getSinglePacketAmount()));
                dialog_un_package.setVisibility(View.INVISIBLE);

            } else if (redEnvelopeBean.getRedPacketJoinState() == 1) {
                // In state 1, the received amount is the packet amount minus the remaining money,
                // and when that difference is 0 the dialog_un_package panel replaces the progress
                // panel. For example, an amount of 10.00 with 3.50 remaining shows 6.50 received
                // and asks the user to open 3.50 more.
                if ((redEnvelopeBean.getSinglePacketAmount() - redEnvelopeBean.getRemainMoney()) == 0) {
                    dialog_un_package.setVisibility(View.VISIBLE);
                    dialog_un_layout.setVisibility(View.INVISIBLE);
                    dialog_layout.setVisibility(View.INVISIBLE);
                } else {
                    dialog_un_layout.setVisibility(View.INVISIBLE);
                    dialog_layout.setVisibility(View.VISIBLE);
                    dialog_un_package.setVisibility(View.INVISIBLE);

                    receivedDrawAmount.setText(String.format("%.2f",
                            redEnvelopeBean.getSinglePacketAmount() - redEnvelopeBean.getRemainMoney()));
                    remainMoney.setText(String.format("再拆%.2f元即可提现", redEnvelopeBean.getRemainMoney()));
                }
            } else if (redEnvelopeBean.getRedPacketJoinState() == 2) {//显示立即查看、恭喜获得奖励
                // State 2 reuses the unopened panel but changes the tip to a congratulation and
                // the button label to a view-now text.
                dialog_un_layout.setVisibility(View.VISIBLE);
                dialog_layout.setVisibility(View.INVISIBLE);
                dialog_un_package.setVisibility(View.INVISIBLE);
                newuser_tip.setText("恭喜您，获得奖励！");
                receive_btn.setText("立即查看");
                singlePacketAmount.setText(String.format("%.2f", redEnvelopeBean.getSinglePacketAmount()));
            }
        }

        return view;
    }

    /**
     * All four ids go through this one method. Close always dismisses, while the invite buttons
     * dismiss only when a listener is set.
     */
    @OnClick({R.id.close, R.id.receive_btn, R.id.inviteFriends, R.id.inviteFriends2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                getDialog().dismiss();
                if (listener != null) {
                    listener.closeDialog();
                }
                break;
            case R.id.inviteFriends://邀请好友
                if (listener != null) {
                    getDialog().dismiss();
                    listener.InviteFriendClick();
                }
                break;
            case R.id.inviteFriends2://邀请好友
                if (listener != null) {
                    getDialog().dismiss();
                    listener.InviteFriendClick();
                }
                break;
            case R.id.receive_btn://领取
                if (listener != null) {
                    // The dialog is dismissed only for a logged-in user, but ReceiveClick is still
                    // sent for states 0 and 2 either way, so a logged-out user keeps the dialog
                    // open while the listener reacts.
                    if (AppGetSp.isLogin(MeiduoApp.getContext())) {
                        getDialog().dismiss();
                    }
                    if (redEnvelopeBean == null) {
                        break;
                    }
                    // State 1 sends no callback, so tapping receive there only dismisses the
                    // dialog, and only for a logged-in user.
                    if (redEnvelopeBean.getRedPacketJoinState() == 0) {
                        listener.ReceiveClick();
                    } else if (redEnvelopeBean.getRedPacketJoinState() == 2) {
                        listener.ReceiveClick();
                    }
                }
                break;
        }
    }


    /**
     * Callbacks the host implements; ReceiveClick fires only for join states 0 and 2.
     */
    public interface OnClickListener {
        void closeDialog();

        void ReceiveClick();

        void InviteFriendClick();

    }

    /**
     * Without a listener, only the close button responds.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

}
