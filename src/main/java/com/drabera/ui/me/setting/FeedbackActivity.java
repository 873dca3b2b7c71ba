/*
 * Shows the feedback screen with its title set and a back button that closes it.
 */
package com.drabera.ui.me.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

  @BindView(R.id.title_back_btn)
  LinearLayout mTitleackBtn;
  @BindView(R.id.title_textview)
  TextView mTvTitle;

  @Override
  public int initLayoutId() {
    return R.layout.layout_feedback;
  }

  @Override
  public void initView() {
    super.initView();

    mTvTitle.setText("意见反馈");

  }

  /**
   * Only the back button is bound here; any other id reaches the default branch and does nothing.
   */
  @OnClick({R.id.title_back_btn }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_back_btn:
        finish();
        break;
      default:
        break;
    }
  }
}
