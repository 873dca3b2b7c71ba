/*
 * Shows the instalment-bill list screen with an edge-to-edge header and a custom toolbar that
 * fades in as the app bar scrolls. It extends AppCompatActivity and sets its own content view,
 * then creates its ViewModel and binds its views. initView makes the status and navigation bars
 * transparent, grows both toolbar containers by the status-bar height, registers the app-bar
 * offset listener and sets up the bill RecyclerView. Item taps in the list come back through
 * itemClick, and taps on the back icon and the activate button go to onClick.
 */
package com.norrilia.yongma.ui.repayment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norrilia.uikit.yongma.refreshlayout.RefreshLayout;
import com.norrilia.uikit.yongma.refreshlayout.util.DensityUtil;
import com.norrilia.uikit.yongma.statelayout.StateLayout;
import com.norrilia.yongma.R;
import com.norrilia.yongma.ui.repayment.adapter.BillAdapter;
import com.norrilia.yongma.ui.repayment.viewmodel.InstallmentBillActivityViewModel;

public class InstallmentBillActivity extends AppCompatActivity implements View.OnClickListener, BillAdapter.BillItemClickListener {
    private static final String TAG = "InstallmentBillActivity";
    /**
     * Obtained through ViewModelProviders, so the same instance is returned for this activity
     * across configuration changes.
     */
    private InstallmentBillActivityViewModel mViewModel;

    public StateLayout mBillStateLayout;
    public Button mBtnActive;
    private TextView mTvAmountValue;
    private TextView mTvAmountTotalValue;
    private RefreshLayout mBillRefreshLayout;
    private StateLayout mBillListStateLayout;
    private ConstraintLayout mClBillTitle;
    private AppBarLayout mBillAppBar;
    private ConstraintLayout mClToolBar;
    private ConstraintLayout mClToolBar1;
    private ImageView mIvBack;
    private TextView mTvToolBarTitle;
    public RecyclerView mBillRecyclerView;

    /**
     * 页面启动
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, InstallmentBillActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before initView, since every findViewById call there searches this layout.
        setContentView(R.layout.activity_installment_bill);

        initViewModel();
        initView();

    }

    /*********************************************************************************************
     * viewModel
     */
    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(InstallmentBillActivityViewModel.class);


    }

    private void initView() {
        mBtnActive = (Button) findViewById(R.id.btn_active);
        mBillStateLayout = (StateLayout) findViewById(R.id.bill_state_layout);
        mTvAmountValue = (TextView) findViewById(R.id.tv_amount_value);
        mTvAmountTotalValue = (TextView) findViewById(R.id.tv_amount_total_value);
        mBillAppBar = (AppBarLayout) findViewById(R.id.bill_app_bar);
        mClBillTitle = (ConstraintLayout) findViewById(R.id.cl_bill_title);
        mBillRefreshLayout = (RefreshLayout) findViewById(R.id.bill_refresh_layout);
        mBillListStateLayout = (StateLayout) findViewById(R.id.bill_list_state_layout);
        mClToolBar = (ConstraintLayout) findViewById(R.id.cl_tool_bar);
        mClToolBar1 = (ConstraintLayout) findViewById(R.id.cl_tool_bar1);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvToolBarTitle = (TextView) findViewById(R.id.tv_tool_bar_title);

        mIvBack.setOnClickListener(this);
        mBtnActive.setOnClickListener(this);

        // Called after the toolbar containers are looked up, because it changes their layout
        // params and padding. It must run only once: each call adds the status-bar height again.
        processStatusBar();

        mBillStateLayout.setRefreshListener(() -> {
        });

        mBillListStateLayout.setRefreshListener(() -> {
        });

        //监听appbar滑动状态
        listenAppbar();

        initRv();
    }

    /**
     * 设置状态栏全透明
     */
    private void processStatusBar() {
        View decorView = getWindow().getDecorView();
        // These flags let the layout draw behind the status and navigation bars. The toolbar
        // padding set below keeps its content out from under the status bar.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        // The bar colours can only be set from API 21; on older versions the bars keep their
        // default colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // 重新计算toolBar的高度
        ViewGroup.LayoutParams layoutParams = mClToolBar.getLayoutParams();
        // For example, a toolbar 144 px tall with a 72 px status bar becomes 216 px tall with 72
        // px of top padding. Its content then keeps its original 144 px below the status bar.
        layoutParams.height += getStatusHeight();
        mClToolBar.setLayoutParams(layoutParams);
        mClToolBar.setPadding(0, getStatusHeight(), 0, 0);
        mClToolBar1.setPadding(0, getStatusHeight(), 0, 0);
        ViewGroup.LayoutParams layoutParams1 = mClToolBar1.getLayoutParams();
        layoutParams1.height += getStatusHeight();
        mClToolBar1.setLayoutParams(layoutParams1);
    }

    //监听appbar滑动状态
    private void listenAppbar() {
        mBillAppBar.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            // The toolbar alpha is the scroll distance divided by the title block's height. With a
            // 300 px title, scrolling 150 px gives alpha 0.5. Past the title's height, the toolbar
            // is fully opaque. If the title height is still 0, any scroll gives an infinite ratio
            // and takes the opaque branch.
            double height1 = mClBillTitle.getHeight();
            double billTop = Math.abs(verticalOffset);
            if (billTop > 0) {
                double interval = billTop / height1;
                if (interval <= 1) {
                    mClToolBar1.setBackgroundColor(Color.WHITE);
                    mClToolBar1.setAlpha((float) interval);
                    mIvBack.setImageResource(R.mipmap.ic_toolbar_back_black);
                    mTvToolBarTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                } else {
                    mClToolBar1.setBackgroundColor(Color.WHITE);
                    mClToolBar1.setAlpha(1);
                    mIvBack.setImageResource(R.mipmap.ic_toolbar_back_black);
                    mTvToolBarTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // This call replaces the whole flag set from processStatusBar.
                        // LIGHT_STATUS_BAR turns the status icons dark so they stay visible over
                        // the white toolbar, and it needs API 23.
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                }
                // The elevation is 3 dp converted to pixels and shows a shadow only while the page
                // is scrolled. Elevation exists only from API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    mClToolBar1.setElevation(DensityUtil.dp2px(3.0F));
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    mClToolBar1.setElevation(0);
                // At offset 0 the toolbar becomes transparent again, with a white back icon and
                // white title over the header.
                mClToolBar1.setBackgroundColor(Color.TRANSPARENT);
                mClToolBar1.setAlpha(1);
                mIvBack.setImageResource(R.mipmap.ic_toolbar_back_white);
                mTvToolBarTitle.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Dropping LIGHT_STATUS_BAR turns the status icons light again over the
                    // header.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        });
    }


    /**
     * 账单列表
     */
    private void initRv() {
        mBillRecyclerView = (RecyclerView) findViewById(R.id.bill_recycler_view);
        getResources().getDimensionPixelSize(R.dimen.dimen_12dp);
        // This activity is passed in twice. Because it implements BillItemClickListener, taps on
        // list items arrive in itemClick.
        BillAdapter adapter = new BillAdapter(this, this);
        mBillRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_active) {
            //去激活
            Toast.makeText(this, "前往激活页面", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.iv_back) {
            // Finishes the activity to go back, because this screen draws its own back icon
            // instead of using a toolbar from the base class.
            finish();
        }
    }

    /**
     * 显示账单空布局
     */
    private void showEmptyBill() {
        mBillListStateLayout.showEmptyView(R.mipmap.icon);
    }

    /**
     * 得到状态栏高度
     */
    private int getStatusHeight() {
        // Reads the platform dimen status_bar_height. It returns 0 below KitKat, or when the
        // lookup gives id 0 because the resource is not found. processStatusBar calls this four
        // times, and each call repeats the lookup.
        int statusHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            //根据资源ID获取响应的尺寸值
            if (resourceId > 0) {
                statusHeight = getResources().getDimensionPixelSize(resourceId);
            }
            return statusHeight;
        }
        return statusHeight;
    }

    /**
     * 账单item
     */
    @Override
    public void itemClick(String data) {
        // The item's string is not passed on, so the detail screen opens with no extras.
        BillDetailActivity.start(this);
    }
}
