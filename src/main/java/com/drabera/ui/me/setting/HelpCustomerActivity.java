/*
 * Shows a vertical list of two fixed help topics through HelpCustomerAdapter.
 */
package com.drabera.ui.me.setting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.adapter.HelpCustomerAdapter;
import com.drabera.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HelpCustomerActivity extends BaseActivity {


  @BindView(R.id.recyclervie)
  RecyclerView mRecyclervie;
  private HelpCustomerAdapter helpCustomerAdapter;
  /**
   * Topic strings handed to the adapter; the list starts empty and is filled in initView.
   */
  private List<String> list = new ArrayList<>();

  @Override
  public int initLayoutId() {
    return R.layout.activity_help_customer;
  }

  @Override
  public void initView() {
    super.initView();

    helpCustomerAdapter = new HelpCustomerAdapter();
    list.add("整形/美购问题");
    list.add("APP使用问题");
    // Data is set before the adapter is attached, so the first layout pass already sees both
    // topics.
    helpCustomerAdapter.setNewData(list);
    mRecyclervie.setLayoutManager(new LinearLayoutManager(mActivity));
    mRecyclervie.setAdapter(helpCustomerAdapter);


  }
}
