/*
 * Shows a fixed list of three payment method names and lets the user highlight one. initView fills
 * the list and hands it to PaymentOrderAdapter. On each tap it stores the tapped position in the
 * adapter and asks the ListView to redraw. initTitle sets the title text and makes the back button
 * close the screen.
 */
package com.drabera.ui.me.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.adapter.PaymentOrderAdapter;
import com.drabera.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PaymentOrderActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView mListView;
    private PaymentOrderAdapter adapter;
    private List<String> list = new ArrayList<>();

    @Override
    public int initLayoutId() {
        return R.layout.layout_payment_order;
    }

    @Override
    public void initTitle() {
        super.initTitle();

        TextView title_textview = (TextView) findViewById(R.id.title_textview);
        title_textview.setText("支付订单");

        LinearLayout title_back_btn = (LinearLayout) findViewById(R.id.title_back_btn);
        title_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The list is filled before the adapter is built from it.
        addData();
        adapter = new PaymentOrderAdapter(this, list);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                adapter.setSelectedPosition(position);
                // Redraws the rows so that the newly selected position shows.
                adapter.notifyDataSetInvalidated();
            }
        });
    }

    private void addData() {
        list.add("微信支付");
        list.add("支付宝支付");
        list.add("蚂蚁花呗支付");

    }
}
