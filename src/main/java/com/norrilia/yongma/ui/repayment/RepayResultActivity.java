/*
 * Shows the outcome of a repayment. start() packs an int status and a message, initBundle reads
 * them back, and initView picks the icon, title, description and button label by status. Status 0
 * is success, with the failure rows hidden. Statuses 1 and 2 are failures that show the message,
 * and 2 asks the user to install the latest WeChat. Tapping the customer-service icon shows a
 * toast.
 */
package com.norrilia.yongma.ui.repayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norrilia.yongma.R;
import com.norrilia.yongma.common.base.ToolBarActivity;

public class RepayResultActivity extends ToolBarActivity implements View.OnClickListener {

    private static final String KEY_REPAY_STATUS = "STATUS";
    private static final String KEY_MSG = "MSG";

    public ImageView mIvRepayState;
    public TextView mTvRepayTitle;
    public TextView mTvAutoRepayDesc;
    public Button mBtnGoAhead;
    private ImageView mIvCustomerService;
    /**
     * Read from KEY_REPAY_STATUS with a default of 0, so a missing extra shows the success layout.
     * Any value other than 0, 1 or 2 leaves the layout's own defaults in place.
     */
    private int status;
    private String mMsg;
    private TextView mTvFailedTitle;
    private TextView mTvFailedValue;

    public static void start(Context context, int status, String msg) {
        Intent starter = new Intent(context, RepayResultActivity.class);
        starter.putExtra(KEY_REPAY_STATUS, status);
        starter.putExtra(KEY_MSG, msg);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repay_result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle();
        initView();
    }

    private void initBundle() {
        status = getIntent().getIntExtra(KEY_REPAY_STATUS, 0);
        // This may be null when the extra is absent. It is displayed only for statuses 1 and 2.
        mMsg = getIntent().getStringExtra(KEY_MSG);
    }

    private void initView() {
        setDefaultBar("还款结果");
        mIvRepayState = (ImageView) findViewById(R.id.iv_repay_state);
        mTvRepayTitle = (TextView) findViewById(R.id.tv_repay_title);
        mTvAutoRepayDesc = (TextView) findViewById(R.id.tv_auto_repay_desc);
        mBtnGoAhead = (Button) findViewById(R.id.btn_go_ahead);
        mIvCustomerService = (ImageView) findViewById(R.id.iv_customer_service);
        mTvFailedTitle = (TextView) findViewById(R.id.tv_failed_title);
        mTvFailedValue = (TextView) findViewById(R.id.tv_failed_value);

        // Both clickable views share this activity as their listener, and onClick tells them apart
        // by id.
        mBtnGoAhead.setOnClickListener(this);
        mIvCustomerService.setOnClickListener(this);

        // Success hides both failure rows, so a message passed with status 0 is never shown.
        if (status == 0) {
            mIvRepayState.setImageResource(R.mipmap.succ);
            mTvRepayTitle.setText("还款成功");
            mTvAutoRepayDesc.setText("恭喜您，您已还款成功！");
            mBtnGoAhead.setText("返回商家");
            mTvFailedTitle.setVisibility(View.GONE);
            mTvFailedValue.setVisibility(View.GONE);
        } else if (status == 1) {
            mIvRepayState.setImageResource(R.mipmap.lost);
            mTvRepayTitle.setText("还款失败");
            mTvAutoRepayDesc.setText("很抱歉，您的还款未能成功，请重新还款！");
            mBtnGoAhead.setText("重新还款");
            mTvFailedTitle.setVisibility(View.VISIBLE);
            mTvFailedValue.setVisibility(View.VISIBLE);
            mTvFailedValue.setText(mMsg);
        } else if (status == 2) {
            mIvRepayState.setImageResource(R.mipmap.lost);
            mTvRepayTitle.setText("还款失败");
            mTvAutoRepayDesc.setText("很抱歉，您的还款未能成功，请安装最新版微信后重新还款！");
            mBtnGoAhead.setText("重新还款");
            mTvFailedTitle.setVisibility(View.VISIBLE);
            mTvFailedValue.setVisibility(View.VISIBLE);
            mTvFailedValue.setText(mMsg);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_go_ahead) {

        } else if (id == R.id.iv_customer_service) {
            // A customer-service tap only shows a short toast; no other screen is opened.
            Toast.makeText(this, "请联系客服", Toast.LENGTH_SHORT).show();
        }
    }
}
