/*
 * Shows a rules page from a URL inside an AgentWeb view placed in mLlDetails, under a white
 * status-bar spacer and a titled bar with a back icon. Callers open it through start, which puts
 * the URL in the "ruleUrl" extra; initData reads that extra and loads the page. The pause, resume
 * and destroy callbacks forward to AgentWeb's web lifecycle before calling super, and each is
 * guarded because mAgentWeb exists only once initData has run.
 */
package com.drabera.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.just.agentweb.AgentWeb;
import com.drabera.base.BaseActivity;
import com.drabera.utils.AppUtils;

public class RuleExplainActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.ll_details)
    LinearLayout mLlDetails;
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    /**
     * Created in initData; the lifecycle overrides check it for null before forwarding to it.
     */
    private AgentWeb mAgentWeb;
    /**
     * URL taken from the "ruleUrl" extra that start puts into the intent.
     */
    private String mRuleUrl;

    @Override
    public int initLayoutId() {
        return R.layout.activity_rule_explain;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        // The spacer is painted white so the status-bar area matches the title bar.
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("规则说明");
        visible(mIvBack);
    }

    @Override
    public void initData() {
        // The key must match the one used in start; an intent without it gives a null URL.
        mRuleUrl = getIntent().getStringExtra("ruleUrl");
        // The web view fills mLlDetails with MATCH_PARENT in both directions and shows AgentWeb's
        // default loading indicator while the page loads.
        mAgentWeb = AgentWeb.with(mActivity)
                .setAgentWebParent(mLlDetails, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mRuleUrl);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        // Pausing the web view along with the activity is done before super.onPause, and skipped
        // if initData never built it.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Lets AgentWeb release its web view before the activity is torn down.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Entry point for other screens; the ruleUrl given here is the page that initData loads.
     */
    public static void start(Activity activity, String ruleUrl) {
        Intent intent = new Intent(activity, RuleExplainActivity.class);
        intent.putExtra("ruleUrl", ruleUrl);
        activity.startActivity(intent);
    }
}
