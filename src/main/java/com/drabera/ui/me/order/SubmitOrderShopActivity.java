/*
 * Shows a purchase screen that offers full payment or a deposit. The title and a back button that
 * finishes the activity are set in initData, and the deposit option's styled label is set in
 * initView.
 */
package com.drabera.ui.me.order;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;

public class SubmitOrderShopActivity extends BaseActivity {

    @BindView(R.id.fullAmount)
    RadioButton mFullAmount;

    @BindView(R.id.frontAmount)
    RadioButton mFrontAmount;

    @Override
    public int initLayoutId() {
        return R.layout.layout_order_submit_shop;
    }

    @Override
    public void initData() {
        super.initData();
        TextView textView = (TextView) findViewById(R.id.title_textview);
        textView.setText("购买信息");
        LinearLayout back_lin = (LinearLayout) findViewById(R.id.title_back_btn);
        back_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
          // The label shows a ¥300 deposit followed, in smaller grey text, by ¥390 due at the
          // hospital. The &nbsp; entities are used because HTML collapses ordinary spaces. Both
          // amounts are constants.
          mFrontAmount.setText(Html.fromHtml("预付订金：\u00A5300 <font color='#999999' >"
                + "<small>&nbsp;&nbsp;&nbsp;&nbsp;到院再付：\u00A5"
                + 390 + "</small>" + "</font>"));
    }


}
