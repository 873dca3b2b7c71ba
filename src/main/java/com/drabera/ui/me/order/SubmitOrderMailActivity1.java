/*
 * Shows a purchase-information screen with a title, a back button that finishes the activity, and
 * a fixed price line.
 */
package com.drabera.ui.me.order;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;

public class SubmitOrderMailActivity1 extends BaseActivity {

    @BindView(R.id.price)
    TextView mPrice;

    @Override
    public int initLayoutId() {
        return R.layout.layout_order_submit_mail;
    }

    @Override
    public void initTitle() {
        super.initTitle();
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

        // Html.fromHtml turns the font tag into a coloured span. The amount is a constant here and
        // is not read from any order data.
        mPrice.setText(Html.fromHtml("实付：<font color='#FFC4396'>\u00A5695</font>"));
    }

}
