/*
 * Shows a screen where the user earns points ("豆芽") by signing in each day and by doing tasks.
 * initData reads an optional point count from the launching intent and sets up four lists: the
 * seven-day sign-in strip, new-user tasks, daily tasks and the reply-comment task. initRequest
 * then fetches the sign-in and task state and fills those lists from it. Each task row either
 * sends the user to another screen or sets result 105, saves a "taskState" value in SPUtils and
 * calls ActivityCollector.finishAll(). Other methods run the sign-in request, record a short video
 * and upload a cover frame and then the video before opening VodActivity.
 */
package com.drabera.activity.headline;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.apsaravideo.recorder.AliyunVideoRecorder;
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.activity.MainActivity;
import com.drabera.adapter.headline.EverydayTaskAdapter;
import com.drabera.adapter.headline.IntegralMenuAdapter;
import com.drabera.adapter.headline.RiseFansAdapter;
import com.drabera.adapter.headline.SignInAdapter;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.ActivityCollector;
import com.drabera.base.ActivityFinish;
import com.drabera.bean.BaseBean;
import com.drabera.bean.PlayInfoFromVODBean;
import com.drabera.bean.headline.CustomerInforBean;
import com.drabera.bean.headline.IntegralNoviceMenuBean;
import com.drabera.bean.headline.SignInInItBean;
import com.drabera.bean.headline.SignInListBean;
import com.drabera.event.IntegralToUpdateEvent;
import com.drabera.ui.beautyspot.DiariesPublishActivity;
import com.drabera.ui.beautyspot.VodActivity;
import com.drabera.ui.me.setting.SettingActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.CProgressDialogUtils;
import com.drabera.utils.DensityUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.PermissionUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.widget.GridSpacingItemDecoration;
import com.suke.widget.SwitchButton;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared fields are filled in a fixed order: initData must create the lists before the initRequest
 * response arrives, because onNext appends to them and never creates them.
 */
public class EarnIntegralActivity extends ActivityFinish {

    /**
     * The same code is checked in onRequestPermissionsResult, so only the request made in initView
     * can open the settings dialog.
     */
    private static final int PERMISSION_REQUEST_CODE = 1000;
    /**
     * Intent extra key that start() writes and initData reads. When it is absent, the point count
     * is fetched from the server. When it is present, customerSign adds to it with
     * Integer.parseInt, so it must be integer text.
     */
    public static final String SPROUTS_PRICE = "SPROUTS_PRICE";


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_continuity_sign_in_days)
    TextView mTvContinuitySignInDays;
    @BindView(R.id.rv_sign_in)
    RecyclerView mRvSignIn;
    @BindView(R.id.ll_sprouts_init)
    LinearLayout mLlSproutsInit;
    @BindView(R.id.rv_novice)
    RecyclerView mRvNovice;
    @BindView(R.id.rv_everyday)
    RecyclerView mRvEveryday;
    @BindView(R.id.ll_sign_in)
    LinearLayout mLlSignIn;
    @BindView(R.id.tv_integral_number)
    TextView mTvIntegralNumber;
    @BindView(R.id.tv_sign_in)
    TextView mTvSignIn;
    @BindView(R.id.tv_completed_task)
    TextView mTvCompletedTask;
    @BindView(R.id.tv_stay_complete_task)
    TextView mTvStayCompleteTask;
    @BindView(R.id.rv_rise_fans)
    RecyclerView mRvRiseFans;
    @BindView(R.id.sb_remind)
    SwitchButton mSbRemind;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    MainActivity activity;


    /**
     * Always rebuilt as exactly seven entries, one per day, each holding the current run of
     * sign-in days.
     */
    private List<SignInListBean> mSignInList;
    private SignInAdapter mSignInAdapter;
    private IntegralMenuAdapter mNoviceAdapter;
    private EverydayTaskAdapter mEverydayTaskAdapter;
    private RiseFansAdapter mRiseFansAdapter;
    /**
     * Set by upload() from the cover-image response and later passed as the "image" extra to
     * VodActivity in getPlayInfoFromVOD, so it must be set before the video upload finishes.
     */
    String imageUrl;

    private List<IntegralNoviceMenuBean> mNoviceMenuBeans;
    private List<IntegralNoviceMenuBean> mEverydayMenu;
    private List<IntegralNoviceMenuBean> mRiseFansMenu;
    /**
     * Holds the rise-fans, daily and new-user tasks together, used only to count finished and
     * unfinished tasks for the header.
     */
    private List<IntegralNoviceMenuBean> mAllMenu;
    /**
     * Per-task flags from the server. A value of 1 means the task is added to a list; any other
     * value leaves it out.
     */
    private SignInInItBean.TaskStateVOBean mTaskStateVO;
    /**
     * Supplies the second constructor argument for each task bean. The lists and counters treat
     * getShowTaskState() == 1 as finished.
     */
    private SignInInItBean.PointTaskStateVoBean mPointTaskStateVo;
    /**
     * New-user tasks with unfinished ones first. The footer toggle switches between the whole list
     * and its first two items.
     */
    private List<IntegralNoviceMenuBean> mNoviceTask;
    /**
     * Daily tasks with unfinished ones first. customerSign replaces it after re-sorting when a
     * sign-in succeeds.
     */
    private List<IntegralNoviceMenuBean> mSortTask;
    /**
     * Tracks whether the new-user list is expanded. It starts false because addMenu shows only two
     * rows at first.
     */
    private boolean noviceOpen = false;
    private boolean everydayOpen = false;


    private String mSproutsPrice;
    private SignInInItBean mItBean;
    private CustomerInforBean mInforBean;
    /**
     * Both counters are only ever increased, once per task in mAllMenu, when the sign-in response
     * arrives.
     */
    private int mCompleteNumber = 0;
    private int mNotCompleteNumber = 0;

    @Override
    public int initLayoutId() {
        return R.layout.activity_earn_integral;
    }

    @Override
    public void initView() {
        // Sizes the spacer view to the status bar height. The cast requires its parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        mTvTitleName.setText("赚豆芽");
        visible(mIvBack);
        // Kept hidden until the sign-in response arrives; initRequest's onNext makes it visible.
        gone(mLlSproutsInit);


        // The permission array is a field initializer, so it is already filled when initView runs.
        // The request is made only if at least one permission is missing.
        boolean hasPermissionsGroup = PermissionUtils.checkPermissionsGroup(mActivity, permission);
        if (!hasPermissionsGroup) {
            PermissionUtils.requestPermissions(mActivity, permission, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void initData() {
        mSignInList = new ArrayList<>();
        mNoviceMenuBeans = new ArrayList<>();
        mEverydayMenu = new ArrayList<>();
        mRiseFansMenu = new ArrayList<>();
        mAllMenu = new ArrayList<>();


        // A non-null extra is shown as it is. Otherwise queryOneByCondition fills the same
        // TextView asynchronously.
        mSproutsPrice = getIntent().getStringExtra(SPROUTS_PRICE);
        if (mSproutsPrice != null) {
            mTvIntegralNumber.setText(mSproutsPrice);
        } else {
            queryOneByCondition();
        }


        mRvSignIn.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // The 7 passed to the decoration matches the seven day entries that initRequest adds to
        // the horizontal list.
        mRvSignIn.addItemDecoration(new GridSpacingItemDecoration(7, DensityUtils.dip2px(mActivity, 10), false));
        mSignInAdapter = new SignInAdapter();
        mRvSignIn.setAdapter(mSignInAdapter);



        mRvNovice.setLayoutManager(new LinearLayoutManager(mActivity));
        mNoviceAdapter = new IntegralMenuAdapter();
        mRvNovice.setAdapter(mNoviceAdapter);
        mRvNovice.setNestedScrollingEnabled(false);

        // Tapping any unfinished new-user task opens the settings screen. Finished tasks (state 1)
        // do nothing.
        mNoviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntegralNoviceMenuBean noviceMenuBean = mNoviceAdapter.getData().get(position);
            if (noviceMenuBean.getShowTaskState() != 1) {
//                跳转到设置界面
                SettingActivity.start(mActivity);
            }
        });


        mRvEveryday.setLayoutManager(new LinearLayoutManager(mActivity));
        mEverydayTaskAdapter = new EverydayTaskAdapter();
        mRvEveryday.setAdapter(mEverydayTaskAdapter);
        mRvEveryday.setNestedScrollingEnabled(false);

        // Only taps on the tv_task_state child are handled. The task's showType string selects the
        // action, and finished tasks (state 1) are always ignored.
        mEverydayTaskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            IntegralNoviceMenuBean integralNoviceMenuBean = mEverydayTaskAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_task_state:
                    switch (integralNoviceMenuBean.getShowType()) {
                        case "每日签到":
                            if (integralNoviceMenuBean.getShowTaskState() != 1) {
                                // Scrolling is posted so that it runs after layout, when
                                // mLlSignIn.getTop() holds its real offset.
                                mScrollView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mScrollView.scrollTo(0, mLlSignIn.getTop());
                                    }
                                });
                            }
                            break;
                        case "查看小视频":
                            if (integralNoviceMenuBean.getShowTaskState() != 1) {
                                // Sets result 105 and stores "video" under "taskState" before
                                // calling ActivityCollector.finishAll().
                                setResult(105);
                                SPUtils.getInstance().put("taskState", "video");
                                ActivityCollector.finishAll();
                            }
                            break;
                        case "发布评论":
                            if (integralNoviceMenuBean.getShowTaskState() != 1) {
                                setResult(105);
                                SPUtils.getInstance().put("taskState", "recommend");
                                ActivityCollector.finishAll();
                            }
                            break;
                        case "发布小视频":
                            if (integralNoviceMenuBean.getShowTaskState() != 1) {
                                // Unlike the other cases, this one stays on this screen and opens
                                // the recorder. The result comes back through onActivityResult.
                                startRecord();
                            }
                            break;
                        case "关注喜欢的人":
                            if (integralNoviceMenuBean.getShowTaskState() != 1) {
                                setResult(105);
                                SPUtils.getInstance().put("taskState", "recommend");
                                ActivityCollector.finishAll();
                            }
                            break;
                        case "发布日记":
                            if (integralNoviceMenuBean.getShowTaskState() != 1) {
                                DiariesPublishActivity.start(mActivity);
                            }
                            break;
                        // Any showType not listed above, such as "分享小视频" or "阅读资讯", stores
                        // "homepage".
                        default:
                            if (integralNoviceMenuBean.getShowTaskState() != 1) {
                                setResult(105);
                                SPUtils.getInstance().put("taskState", "homepage");
                                ActivityCollector.finishAll();
                            }
                            break;
                    }
                    break;
            }
        });


        mRvRiseFans.setLayoutManager(new LinearLayoutManager(mActivity));
        mRiseFansAdapter = new RiseFansAdapter();
        mRvRiseFans.setAdapter(mRiseFansAdapter);

        // The only task in this list is "回复评论". Tapping it while unfinished stores "homepage" and
        // calls finishAll like the daily tasks do.
        mRiseFansAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntegralNoviceMenuBean integralNoviceMenuBean = mRiseFansAdapter.getData().get(position);
            if (integralNoviceMenuBean.getShowTaskState() != 1) {
                setResult(105);
                SPUtils.getInstance().put("taskState", "homepage");
                ActivityCollector.finishAll();
            }
        });
    }

    /**
     * Builds the expand/collapse footer for the new-user list. addMenu attaches it only when there
     * are more than two tasks, so subList(0, 2) is always in range. The arrow icon shows the
     * current state.
     */
    private View addNoviceView() {
        // The parent ViewGroup is passed only for layout params; attachToRoot is false, so the
        // adapter adds the footer itself.
        View footerView = getLayoutInflater().inflate(R.layout.view_open_more_item, (ViewGroup) mRvNovice.getParent(), false);
        LinearLayout linearLayout = footerView.findViewById(R.id.ll_more);
        TextView tvMore = footerView.findViewById(R.id.tv_more);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!noviceOpen) {
//                        展开数据
                    noviceOpen = true;
                    mNoviceAdapter.setNewData(mNoviceTask);
                    mNoviceAdapter.notifyDataSetChanged();
                    Drawable nav_up = getResources().getDrawable(R.mipmap.ic_upper_arrow);
                    tvMore.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
                } else {
//                        折叠
                    noviceOpen = false;
                    mNoviceAdapter.setNewData(mNoviceTask.subList(0, 2));
                    mNoviceAdapter.notifyDataSetChanged();
                    Drawable nav_up = getResources().getDrawable(R.mipmap.ic_lower_arrow);
                    tvMore.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
                }
            }
        });
        return footerView;
    }

    /**
     * Same toggle as addNoviceView, but for mSortTask and everydayOpen. addEverydayMenu attaches
     * it only when mSortTask has more than two items.
     */
    private View addEverydayView() {
        View footerView = getLayoutInflater().inflate(R.layout.view_open_more_item, (ViewGroup) mRvNovice.getParent(), false);
        LinearLayout linearLayout = footerView.findViewById(R.id.ll_more);
        TextView tvMore = footerView.findViewById(R.id.tv_more);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!everydayOpen) {
//                        展开数据
                    everydayOpen = true;
                    mEverydayTaskAdapter.setNewData(mSortTask);
                    mEverydayTaskAdapter.notifyDataSetChanged();
                    Drawable nav_up = getResources().getDrawable(R.mipmap.ic_upper_arrow);
                    tvMore.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
                } else {
//                        折叠
                    everydayOpen = false;
                    mEverydayTaskAdapter.setNewData(mSortTask.subList(0, 2));
                    mEverydayTaskAdapter.notifyDataSetChanged();
                    Drawable nav_up = getResources().getDrawable(R.mipmap.ic_lower_arrow);
                    tvMore.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
                }
            }
        });
        return footerView;
    }


    /**
     * Starts this screen with request code 1. A null sproutsPrice makes the screen fetch the
     * points itself.
     */
    public static void start(Activity mContext, String sproutsPrice) {
        Intent intent = new Intent(mContext, EarnIntegralActivity.class);
        intent.putExtra(SPROUTS_PRICE, sproutsPrice);
        mContext.startActivityForResult(intent, 1);
    }

    /**
     * Fetches the user's record and shows its point value. It is used when no count was passed in
     * and again after a successful sign-in in that case.
     */
    private void queryOneByCondition() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", AppGetSp.getUserId());
        // The secret is computed from the map after the id is put, so it must be the last entry
        // added.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.queryOneByCondition(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<CustomerInforBean>(mActivity) {
                    @Override
                    public void onNext(CustomerInforBean bean) {
                        super.onNext(bean);
                        mInforBean = bean;
                        mTvIntegralNumber.setText(String.valueOf(mInforBean.getPoint()));
                    }
                });
    }


    /**
     * Fetches the sign-in and task state, then builds every list on this screen. For example, a
     * response with isSigned 0, dayPoint 10 and dayNum 3 shows "签到领10豆芽" and "连续签到天数3/7天", plus
     * seven entries "1天" to "7天" with indexes 0 to 6 that each carry 3.
     */
    @Override
    protected void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.customerSignList(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<SignInInItBean>(mActivity) {
                    @Override
                    public void onNext(SignInInItBean bean) {
                        super.onNext(bean);
                        visible(mLlSproutsInit);
                        mItBean = bean;
//                        0未签到，1 已签到
                        if (mItBean.getIsSigned() == 0) {
                            mTvSignIn.setText("签到领" + mItBean.getDayPoint() + "豆芽");
                        } else {
                            mTvSignIn.setText("已签");
                            mTvSignIn.setEnabled(false);
                            mTvSignIn.setBackgroundResource(R.drawable.bg_light_red_16);
                        }

                        mTvContinuitySignInDays.setText("连续签到天数" + mItBean.getDayNum() + "/7天");
                        // Both task objects must be stored before addMenu, addEverydayMenu and
                        // addRiseFansMenu run, because all three read them.
                        mTaskStateVO = mItBean.getTaskStateVO();
                        mPointTaskStateVo = mItBean.getPointTaskStateVo();
                        for (int i = 0; i < 7; i++) {
                            mSignInList.add(new SignInListBean((i + 1) + "天", i, mItBean.getDayNum()));
                            mSignInAdapter.setNewData(mSignInList);
                        }
                        addMenu();
                        addEverydayMenu();
                        addRiseFansMenu();

                        mAllMenu.addAll(mRiseFansMenu);
                        mAllMenu.addAll(mEverydayMenu);
                        mAllMenu.addAll(mNoviceMenuBeans);

                        // Example: two finished new-user tasks and three unfinished daily tasks
                        // show 2 and 3.
                        for (IntegralNoviceMenuBean menu : mAllMenu) {
                            if (menu.getShowTaskState() == 1) {
                                mCompleteNumber += 1;
                            } else {
                                mNotCompleteNumber += 1;
                            }
                        }

                        mTvCompletedTask.setText(mCompleteNumber + "");
                        mTvStayCompleteTask.setText(mNotCompleteNumber + "");

                    }
                });
    }

    /**
     * Adds the reply-comment task when its flag is 1. The adapter is given data only when the list
     * is not empty.
     */
    private void addRiseFansMenu() {
        if (mTaskStateVO.getReplyComments() == 1) {
            mRiseFansMenu.add(new IntegralNoviceMenuBean("回复评论", mPointTaskStateVo.getReplyComments()));
        }

        if (mRiseFansMenu != null && mRiseFansMenu.size() != 0) {
            mRiseFansAdapter.setNewData(mRiseFansMenu);
        }
    }

    /**
     * Builds up to eight daily tasks in a fixed order, then moves unfinished ones first. For
     * example, five tasks with the second and fourth finished become 1, 3, 5, 2, 4. Only 1 and 3
     * are shown, with an expand footer below them.
     */
    private void addEverydayMenu() {
        if (mTaskStateVO.getSignInEveryDay() == 1) {
            mEverydayMenu.add(new IntegralNoviceMenuBean("每日签到", mPointTaskStateVo.getSignInEveryDay()));
        }
        if (mTaskStateVO.getReleaseSmallVideo() == 1) {
            mEverydayMenu.add(new IntegralNoviceMenuBean("发布小视频", mPointTaskStateVo.getReleaseSmallVideo()));
        }
        if (mTaskStateVO.getViewSmallVideos() == 1) {
            mEverydayMenu.add(new IntegralNoviceMenuBean("查看小视频", mPointTaskStateVo.getViewSmallVideos()));
        }
        if (mTaskStateVO.getShareSmallVideos() == 1) {
            mEverydayMenu.add(new IntegralNoviceMenuBean("分享小视频", mPointTaskStateVo.getShareSmallVideos()));
        }
        if (mTaskStateVO.getFocusOnPeopleYouLike() == 1) {
            mEverydayMenu.add(new IntegralNoviceMenuBean("关注喜欢的人", mPointTaskStateVo.getFocusOnPeopleYouLike()));
        }
        if (mTaskStateVO.getReleaseComments() == 1) {
            mEverydayMenu.add(new IntegralNoviceMenuBean("发布评论", mPointTaskStateVo.getReleaseComments()));
        }
        if (mTaskStateVO.getReleaseAdiary() == 1) {
            mEverydayMenu.add(new IntegralNoviceMenuBean("发布日记", mPointTaskStateVo.getReleaseAdiary()));
        }
        if (mTaskStateVO.getReadingInformation() == 1) {
            mEverydayMenu.add(new IntegralNoviceMenuBean("阅读资讯", mPointTaskStateVo.getReadingInformation()));
        }
        if (mEverydayMenu != null&& mEverydayMenu.size() != 0) {
            List<IntegralNoviceMenuBean> completeTasks = new ArrayList<>();
            List<IntegralNoviceMenuBean> noCompleteTasks = new ArrayList<>();
            mSortTask = new ArrayList<>();
            for (IntegralNoviceMenuBean menu : mEverydayMenu) {
                if (menu.getShowTaskState() == 1) {
                    completeTasks.add(menu);
                } else {
                    noCompleteTasks.add(menu);
                }
            }
            mSortTask.addAll(noCompleteTasks);
            mSortTask.addAll(completeTasks);

            if (mSortTask.size() > 2) {
                mEverydayTaskAdapter.setNewData(mSortTask.subList(0, 2));
                mEverydayTaskAdapter.addFooterView(addEverydayView());
            } else {
                mEverydayTaskAdapter.setNewData(mSortTask);
            }
        }


    }

    /**
     * Same as addEverydayMenu for up to four new-user tasks. When there are more than two, only
     * the first two of the sorted list are shown, with the addNoviceView footer.
     */
    private void addMenu() {
        if (mTaskStateVO.getDoneFirstRegistration() == 1) {
            mNoviceMenuBeans.add(new IntegralNoviceMenuBean("首次注册", mPointTaskStateVo.getDoneFirstRegistration()));
        }
        if (mTaskStateVO.getBindCellPhoneNumber() == 1) {
            mNoviceMenuBeans.add(new IntegralNoviceMenuBean("绑定手机号", mPointTaskStateVo.getBindCellPhoneNumber()));
        }
        if (mTaskStateVO.getPerfectTheImageOfTheHead() == 1) {
            mNoviceMenuBeans.add(new IntegralNoviceMenuBean("完善头像", mPointTaskStateVo.getPerfectTheImageOfTheHead()));
        }
        if (mTaskStateVO.getSettingUserNicknames() == 1) {
            mNoviceMenuBeans.add(new IntegralNoviceMenuBean("设置用户昵称", mPointTaskStateVo.getSettingUserNicknames()));
        }

        if (mNoviceMenuBeans != null&& mNoviceMenuBeans.size() != 0) {
            List<IntegralNoviceMenuBean> noviceCompleteTask = new ArrayList<>();
            List<IntegralNoviceMenuBean> noviceNoCompleteTask = new ArrayList<>();
            mNoviceTask = new ArrayList<>();
            for (IntegralNoviceMenuBean noviceMenuBean : mNoviceMenuBeans) {
                if (noviceMenuBean.getShowTaskState() == 1) {
                    noviceCompleteTask.add(noviceMenuBean);
                } else {
                    noviceNoCompleteTask.add(noviceMenuBean);
                }
            }
            mNoviceTask.addAll(noviceNoCompleteTask);
            mNoviceTask.addAll(noviceCompleteTask);
            if (mNoviceTask.size() > 2) {
                mNoviceAdapter.setNewData(mNoviceTask.subList(0, 2));
                mNoviceAdapter.addFooterView(addNoviceView());
            } else {
                mNoviceAdapter.setNewData(mNoviceTask);
            }
        }
    }


    /**
     * ll_my_integral is bound but falls into the default branch, so tapping it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_sign_in, R.id.ll_my_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sign_in:
//                签到
                customerSign();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the sign-in request and, on code 1, updates the screen locally instead of fetching
     * everything again. Any other code shows the server message as a toast.
     */
    private void customerSign() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.customerSign(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 1) {     //签到成功
                            if (mSproutsPrice != null) {
                                // Example: a passed count of "120" and dayPoint 10 show 130.
                                // mSproutsPrice itself is not changed.
                                mTvIntegralNumber.setText((Integer.parseInt(mSproutsPrice) + mItBean.getDayPoint()) + "");
                            } else {
//                                没有传入豆芽数时重新查询
                                queryOneByCondition();
                            }
//                            更新豆芽
                            EventBus.getDefault().post(new IntegralToUpdateEvent());
                            mTvSignIn.setText("已签");
                            mTvSignIn.setEnabled(false);
                            mTvSignIn.setBackgroundResource(R.drawable.bg_light_red_16);
                            // The run of days is shown as dayNum + 1, for example 3 becomes
                            // "4/7天". The same value is used to rebuild the seven day entries
                            // below.
                            mTvContinuitySignInDays.setText("连续签到天数" + (mItBean.getDayNum() + 1) + "/7天");
//                            更新list
                            mSignInList.clear();
                            for (int i = 0; i < 7; i++) {
                                mSignInList.add(new SignInListBean((i + 1) + "天", i, mItBean.getDayNum() + 1));
                                mSignInAdapter.setNewData(mSignInList);
                            }
//                            更新每日任务中的每日签到

                            if (mSortTask != null&& mSortTask.size() != 0) {
                                for (IntegralNoviceMenuBean noviceMenuBean : mSortTask) {
                                    if (TextUtils.equals(noviceMenuBean.getShowType(), "每日签到")) {
                                        noviceMenuBean.setShowTaskState(1);
                                    }
                                }
                                List<IntegralNoviceMenuBean> noviceCompleteTask = new ArrayList<>();
                                List<IntegralNoviceMenuBean> noviceNoCompleteTask = new ArrayList<>();
                                List<IntegralNoviceMenuBean> allNoviceTask = new ArrayList<>();
                                for (IntegralNoviceMenuBean menuBean : mSortTask) {
                                    if (menuBean.getShowTaskState() == 1) {
                                        noviceCompleteTask.add(menuBean);
                                    } else {
                                        noviceNoCompleteTask.add(menuBean);
                                    }
                                }
                                allNoviceTask.addAll(noviceNoCompleteTask);
                                allNoviceTask.addAll(noviceCompleteTask);
                                if (allNoviceTask.size() > 2) {
                                    mSortTask = allNoviceTask;
                                    mEverydayTaskAdapter.getData().clear();
                                    mEverydayTaskAdapter.setNewData(allNoviceTask);
                                    mEverydayTaskAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            toast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Request code passed to the recorder; onActivityResult handles results only for this code.
     */
    int REQUEST_RECORD = 1009;
    private String videoPath;
    /**
     * The four permissions checked and requested in initView.
     */
    String[] permission = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //    录制小视频
    public void startRecord() {
            // Sets both duration pairs to 10000 as the minimum and 20000 as the maximum, with sort
            // mode 0.
            AliyunSnapVideoParam recorderParam = new AliyunSnapVideoParam.Builder()
                    .setSortMode(0)
                    .setMinVideoDuration(10000)
                    .setMaxVideoDuration(20000)
                    .setMinDuration(10000)
                    .setMaxDuration(20000)
                    .build();
            AliyunVideoRecorder.startRecordForResult(this, REQUEST_RECORD, recorderParam);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result type chooses which extra holds the video path; any other type is ignored.
        // Type 4002 shows a progress dialog and cancels it once VodActivity is started.
        if (requestCode == REQUEST_RECORD) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // A missing extra reads as 0, which matches neither 4001 nor 4002.
                    int type = data.getIntExtra("result_type", 0);
                    if (type == 4001) {
                        //录制视频的地址
                        videoPath = data.getStringExtra("crop_path");
                        Intent intent = new Intent(this, VodActivity.class).putExtra("videoPath", videoPath);
                        startActivity(intent);
                    } else if (type == 4002) {
                        CProgressDialogUtils.showProgressDialog(mActivity);
                        //编辑视频的地址
                        videoPath = data.getStringExtra("output_path");
                        Intent intent = new Intent(this, VodActivity.class).putExtra("videoPath", videoPath);
                        startActivity(intent);
                        CProgressDialogUtils.cancelProgressDialog();
                    }
                }
            }
        }
    }

    /**
     * Created once and reused, so repeated denials show the same dialog. The isShowing check stops
     * it from being shown twice.
     */
    AlertDialog openAppDetDialog = null;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults array leaves this true, so a request with no results does not
            // open the dialog.
            boolean hasAllPermission = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasAllPermission = false;
                    break;
                }
            }
            if (!hasAllPermission) {
                showPermissionDialog();
            }
        }
    }


    /**
     * Explains why the permissions are needed and offers a button that opens this app's system
     * details page. setCancelable(false) means the user must choose one of the two buttons.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(getString(R.string.app_name) + "需要访问 \"相册\"、\"摄像头\" 和 \"外部存储器\",否则会影响绝大部分功能使用, 请到 \"应用信息 -> 权限\" 中设置！");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The "package:" URI points the details screen at this app's own package.
                intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setCancelable(false);
        // The negative button only closes the dialog; no permission is requested again.
        builder.setNegativeButton("暂不设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        if (openAppDetDialog == null) {
            openAppDetDialog = builder.create();
        }

        if (openAppDetDialog != null && !openAppDetDialog.isShowing()) {
            openAppDetDialog.show();
        }
    }

    /**
     * 上传本地视频文件(File)-->上传视频成功后返回videoId
     */
    private void uploadVideo(String videoPath) {
        //        获取本地文件的名字
        File file = new File(videoPath);
        // Sends the video as multipart part "file" with type video/mp4. On code 1, the response
        // data as a string is used as the video id for getPlayInfoFromVOD.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("video/mp4"), file));
        mActivity.mApiService.uploadStreamToVOD(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
                            getPlayInfoFromVOD(baseBean.getData().toString());
                        } else {
                            // On failure, the progress dialog is closed and the server message is
                            // shown, which ends the upload chain.
                            CProgressDialogUtils.cancelProgressDialog();
                            ToastUtils.textToast(mActivity, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes a frame from the video, compresses it with compressImage and uploads it with upload().
     * A missing file or a null frame closes the progress dialog instead. release() is attempted on
     * both paths.
     */
    private void getImage(String videoPath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        File file = new File(videoPath);
        if (file.exists()) {
            mmr.setDataSource(file.getAbsolutePath());
            Bitmap bitmap = mmr.getFrameAtTime();
            if (bitmap != null) {
                File file1 = compressImage(bitmap);
                upload(file1);
            } else {
                CProgressDialogUtils.cancelProgressDialog();
            }
        } else {
            CProgressDialogUtils.cancelProgressDialog();
        }
        try { mmr.release(); } catch (IOException e) { e.printStackTrace(); }
    }

    /**
     * 根据videoId获取视频信息，并跳转到视频页面
     */
    private void getPlayInfoFromVOD(String id) {
        // Unlike the other requests, no secret is added to this map.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("videoId", id);
        mActivity.mApiService.getPlayInfoFromVOD(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<PlayInfoFromVODBean>(mActivity) {
                    @Override
                    public void onNext(PlayInfoFromVODBean bean) {
                        // Closes the dialog that the upload chain kept open, then opens
                        // VodActivity with the play info and the cover URL stored by upload().
                        CProgressDialogUtils.cancelProgressDialog();
                        ActivityUtils.from(mActivity).to(VodActivity.class)
                                .defaultAnimate()
                                .extra("mBean", bean)
                                .extra("image", imageUrl)
                                .go();
                    }
                });
    }

    /**
     * Starts at JPEG quality 100 and lowers it by 10 while the size, divided by 1024 using integer
     * division, is over 500. For example, 512,999 bytes gives 500 and stops the loop. The bytes
     * are written to a file in external storage named after the current second.
     */
    public File compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 500) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            long length = baos.toByteArray().length;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = sdf.format(date);
        File files = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        // Write or open errors are only printed; the File object is returned either way.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(files);
            try {
                fileOutputStream.write(baos.toByteArray());
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return files;
    }

    /**
     * Uploads the cover image as multipart part "file". On code 1, it stores the returned URL in
     * imageUrl and then uploads the video at the videoPath field, so videoPath must already be set
     * by onActivityResult.
     */
    private void upload(File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpg"), file));
        mActivity.mApiService.upload(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
                            imageUrl = baseBean.getData().toString();
                            uploadVideo(videoPath);
                        } else {
                            CProgressDialogUtils.cancelProgressDialog();
                            ToastUtils.textToast(mActivity, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
