/*
 * Shows an organization's profile page: a title bar sized to the status bar, the organization's
 * name, address and round header image loaded from the server, and four tabs that swap fragments
 * in one container. initData first builds the tabs and fragments, then reads the record id from
 * the launching intent and requests the organization by that id. Tab switching keeps every visited
 * fragment added to the container and only changes which one is shown. currentTab remembers the
 * visible index, so the previous fragment can be paused on the next switch.
 */
package com.drabera.activity.beautyshop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.beautyshop.OrganizationBean;
import com.drabera.fragment.headline.DiaryFragment;
import com.drabera.fragment.headline.SearchAskAnswerFragment;
import com.drabera.fragment.headline.SearchDoctorFragment;
import com.drabera.fragment.headline.SearchProjectFragment;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.TabEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class OrganizationDetailActivity extends BaseActivity {
    @BindView(R.id.organName)
    TextView organName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.header_image)
    ImageView header_image;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.ll_online_ustomer)
    LinearLayout mLlOnlineUstomer;
    @BindView(R.id.stl_tab)
    CommonTabLayout stl_tab;
    @BindView(R.id.line)
    View line;

    /**
     * Record id read from the intent extra "id"; it stays 0 when the activity is started without
     * one, and that 0 is still sent to the server.
     */
    private int id;

    /**
     * The titles and both icon arrays are read in parallel by tab position, and the same position
     * indexes mList. All four must keep the same order and at least four entries, since initTab
     * loops a fixed four times.
     */
    private String[] tabTitles = {"服务", "视讯", "技师", "简介"};

    private int[] mIconSelectIds = {
            R.mipmap.service, R.mipmap.icon_video,
            R.mipmap.ic_technician, R.mipmap.ic_info
    };
    private int[] mIconUnselectIds = {
            R.mipmap.ic_service_un, R.mipmap.icon_video_un,
            R.mipmap.ic_technician_un, R.mipmap.ic_info_un,
    };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private List<BaseRxFragment> mList;
    /**
     * Index into mList of the fragment now shown; starts at 0, matching the first fragment added
     * in initTab.
     */
    private int currentTab;

    @Override
    public int initLayoutId() {
        return R.layout.activity_business_info;
    }

    @Override
    public void initView() {
        super.initView();
        // The title bar spacer is given exactly the status bar height; the cast assumes its parent
        // is a LinearLayout, otherwise a ClassCastException is thrown here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);
        visible(mIvBack);
        mTvTitleName.setText("机构主页");
        line.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @OnClick({R.id.iv_back, R.id.ll_online_ustomer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Passes the id as an int extra under the key "id", the same key and type that initData reads
     * back.
     */
    public static void start(Activity activty, int id) {
        Intent intent = new Intent(activty, OrganizationDetailActivity.class);
        intent.putExtra("id", id);

        activty.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Tabs are built before the id is read, so the fragments exist independently of the
        // request result.
        initTab();
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra("id", 0);
        }
        queryOneByPk();

    }

    /**
     * Builds the request from the shared parameter map plus the record id and current user id. On
     * success the organization's name, address and circle-cropped picture are written into the
     * header views; errors are left to SimpleObserver.
     */
    private void queryOneByPk() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", String.valueOf(id));
        map.put("userId", AppGetSp.getUserId());
        mApiService.queryOneByPk(map)
                .compose(new RxSimpleTransformer<OrganizationBean>())
                .subscribe(new SimpleObserver<OrganizationBean>(mActivity) {
                    @Override
                    public void onNext(OrganizationBean organizationBean) {
                        Log.e("onNext", "");
                        organName.setText(organizationBean.getOrgan().getOrganName());
                        address.setText(organizationBean.getOrgan().getAddress());

                        RequestOptions options = new RequestOptions();
                        options.circleCrop();
                        Glide.with(OrganizationDetailActivity.this)
                                .load(organizationBean.getOrgan().getCompletePicture())
                                .apply(options)
                                .into(header_image);
                    }
                });
    }

    private void initTab() {
        mList = new ArrayList<>();

        mList.add(new SearchProjectFragment());
        mList.add(new DiaryFragment());
        mList.add(new SearchAskAnswerFragment());
        mList.add(new SearchDoctorFragment());

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // When the activity is recreated, fragments restored into the same container are removed
        // first, so the newly created first fragment does not stack on top of an old copy.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored != null && restored.getId() == R.id.fragment) {
                ft.remove(restored);
            }
        }
        ft.add(R.id.fragment, mList.get(0));
        ft.commit();

        // The fixed count of four matches the arrays above; adding a tab means extending all three
        // arrays and mList together.
        for (int i = 0; i < 4; i++) {
            mTabEntities.add(new TabEntity(tabTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        stl_tab.setTabData(mTabEntities);
        stl_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Relies on tab positions matching the order in which mList was filled above.
                Fragment fragment = mList.get(position);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                // Runs before showTab updates currentTab, so getCurrentFragment still returns the
                // fragment that was visible. For example, moving from tab 0 to tab 2 pauses
                // fragment 0 and then adds or resumes fragment 2.
                getCurrentFragment().onPause();

                // A fragment visited before stays added and is only hidden, so it is resumed by
                // hand; on a first visit it is added to the container instead.
                if (fragment.isAdded()) {
                    fragment.onResume();
                } else {
                    ft.add(R.id.fragment, fragment);
                }
                // Hides every other fragment and records the new index; the add above is committed
                // afterwards with commitAllowingStateLoss, which does not throw if state was
                // already saved.
                showTab(position);
                ft.commitAllowingStateLoss();
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
        stl_tab.setCurrentTab(0);
    }

    /**
     * Opens and commits a separate transaction for each fragment, showing the one at idx and
     * hiding the rest, then stores idx as the current tab.
     */
    private void showTab(int idx) {
        for (int i = 0; i < mList.size(); i++) {
            Fragment fragment = mList.get(i);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (idx == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commitAllowingStateLoss();
        }
        currentTab = idx;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    //得到当前的fragment
    private Fragment getCurrentFragment() {
        return mList.get(currentTab);
    }
}
