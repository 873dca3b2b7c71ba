/*
 * Runs the task-reward screen: a list of earning tasks, a new-user red packet banner and a
 * scrolling strip of recent payout tips. initView sets up the list and how taps on it are routed,
 * sends the banner and tip requests once and asks for camera, audio and storage permissions;
 * onResume reloads the task list each time the screen returns. A tapped task is dispatched on its
 * activity type to login, video recording, diary publishing, an invite web page, reading, or back
 * to the caller with a result code. A separate chain (getImage, compressImage, upload,
 * uploadVideo, getPlayInfoFromVOD) uploads a thumbnail and then the video, sharing the videoPath
 * and imageUrl fields along the way. Tapping the top image checks the user's red-packet join state
 * and opens the matching new-user screen.
 */
package com.drabera.ui.me;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.apsaravideo.recorder.AliyunVideoRecorder;
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.activity.headline.MyInvitationActivity;
import com.drabera.activity.newuser.InviteFriendsRedEnvelopeActivity;
import com.drabera.activity.newuser.NewUserRedEnvelopeActivity;
import com.drabera.adapter.GetMoneyAdapter;
import com.drabera.api.RetrofitManager;
import com.drabera.api.simple.RxListTransformer;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.AllReceiveMoneyListBean;
import com.drabera.bean.BaseBean;
import com.drabera.bean.PlayInfoFromVODBean;
import com.drabera.bean.QueryActivityByCustIdBean;
import com.drabera.bean.QueryTaskMoneyHistoryBean;
import com.drabera.bean.headline.CustomerInforBean;
import com.drabera.bean.newuser.RedEnvelopeBean;
import com.drabera.ui.account.LoginActivity;
import com.drabera.ui.account.ReadChangeActivity;
import com.drabera.ui.beautyspot.DiariesPublishActivity;
import com.drabera.ui.beautyspot.VodActivity;
import com.drabera.utils.AppUtils;
import com.drabera.utils.CProgressDialogUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.PermissionUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.launcher.ActivityUtils;
import com.drabera.views.UpDownTextView;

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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 全民领钱
 */
public class GetMoneyActivity extends BaseActivity {

    /**
     * Spacer whose height initView sets to the status bar height, so the title row sits below the
     * system bar.
     */
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.recyclervie)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rl_no_activity)
    RelativeLayout rl_no_activity;
    @BindView(R.id.rl_top_image)
    RelativeLayout rl_top_image;
    @BindView(R.id.tv_red_packet)
    TextView tv_red_packet;
    @BindView(R.id.ud_textView)
    UpDownTextView ud_textView;
    @BindView(R.id.ll_top_play)
    LinearLayout ll_top_play;
    /**
     * Holds the task rows; the click listener reads the tapped row straight from its data list by
     * position.
     */
    private GetMoneyAdapter getMoneyAdapter;
    /**
     * Set in onActivityResult from the recorder's output; upload's success path reads this field,
     * not a parameter, to pick the video for uploadVideo.
     */
    private String videoPath;
    private static final int PERMISSION_REQUEST_CODE = 1000;
    /**
     * Checked as a group in initView; if any one of the four is missing, all four are requested
     * together under PERMISSION_REQUEST_CODE.
     */
    String[] permission = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code handed to the recorder in startRecord and matched again in onActivityResult.
     */
    int REQUEST_RECORD = 1011;
    /**
     * Result code sent back to the calling screen for activity type 6; it has the same value as
     * REQUEST_RECORD but travels the other way, as a result rather than a request.
     */
    final int GETMONEYACTIVITY_RESULT_CONSUMER_CORD = 1011;
    /**
     * Filled by upload with the server's reply data and passed on to VodActivity as the "image"
     * extra once the play info arrives.
     */
    String imageUrl;

    @Override
    public int initLayoutId() {
        return R.layout.activity_get_money;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("全民领钱");
        // The cast requires the spacer's parent to be a LinearLayout; any other parent type makes
        // this line throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        getMoneyAdapter = new GetMoneyAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(getMoneyAdapter);
        getMoneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllReceiveMoneyListBean allReceiveMoneyListBean = getMoneyAdapter.getData().get(position);
                // A row acts only if neither FullAmountB nor EffectiveB equals the string "0"; for
                // example, fullAmountB "0" makes the tap do nothing. TextUtils.equals treats null
                // as unequal to "0", so a null field still lets the tap through.
                if (!TextUtils.equals(allReceiveMoneyListBean.getFullAmountB(), "0") && !TextUtils.equals(allReceiveMoneyListBean.getEffectiveB(), "0")) {
                    // Types 3, 4 and 7 need a logged-in user and fall back to LoginActivity; type
                    // 2 always opens LoginActivity; any type not listed is ignored.
                    switch (allReceiveMoneyListBean.getActivityType()) {
                        case 2:
                            ActivityUtils.from(GetMoneyActivity.this)
                                    .to(LoginActivity.class)
                                    .defaultAnimate()
                                    .extra("", "")
                                    .go();
                            break;
                        case 3://去上传视频
                            if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                                startRecord();
                            } else {
                                ActivityUtils.from(GetMoneyActivity.this)
                                        .to(LoginActivity.class)
                                        .defaultAnimate()
                                        .extra("", "")
                                        .go();
                            }
                            break;
                        case 4://去发布日记
                            if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                                ActivityUtils.from(GetMoneyActivity.this)
                                        .to(DiariesPublishActivity.class)
                                        .defaultAnimate()
                                        .go();
                            } else {
                                ActivityUtils.from(GetMoneyActivity.this)
                                        .to(LoginActivity.class)
                                        .defaultAnimate()
                                        .extra("", "")
                                        .go();
                            }
                            break;
                        case 5://邀请好友
                            // Type 5 opens the share page in a web view, with the user id appended
                            // to the URL and the row id passed as packetActivityId.
                            ActivityUtils.from(GetMoneyActivity.this)
                                    .to(ShowRevenueWebViewActivity.class)
                                    .defaultAnimate()
                                    .extra("url", "http://img.app.example/h5/index.html#/qmShare?userId=" + AppGetSp.getUserId())
                                    .extra("title", "全民领钱")
                                    .extra("packetActivityId", allReceiveMoneyListBean.getId())
                                    .go();
                            break;
                        case 6:
                            // Type 6 does no navigation of its own: it returns the result code to
                            // whichever screen started this one and closes, leaving the next step
                            // to that caller.
                            setResult(GETMONEYACTIVITY_RESULT_CONSUMER_CORD);
                            finish();
                            break;
                        case 7:
                            if (LoginSharedPreferences.getInstance().getLoginStatus()) {
                                ActivityUtils.from(GetMoneyActivity.this)
                                        .to(ReadChangeActivity.class)
                                        .defaultAnimate()
                                        .go();
                            } else {
                                ActivityUtils.from(GetMoneyActivity.this)
                                        .to(LoginActivity.class)
                                        .defaultAnimate()
                                        .extra("", "")
                                        .go();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // The banner and tip strip load once per creation, while the task list loads in onResume
        // so it refreshes each time the user comes back from a task.
        queryActivityByCustId();
        getTopMsg();
        boolean checkResult = PermissionUtils.checkPermissionsGroup(this, permission);
        if (!checkResult) {
            PermissionUtils.requestPermissions(this, permission, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Fills the scrolling tip strip from the payout history: it collects each entry's tip text and
     * hands the list to UpDownTextView to scroll.
     */
    private void getTopMsg() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        mApiService.queryTaskMoneyHistory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryTaskMoneyHistoryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QueryTaskMoneyHistoryBean bean) {
                        // The strip is shown only for code 1 with a non-empty list; any other
                        // reply hides it, and onError leaves it in whatever state the layout gave
                        // it.
                        if (bean.getCode() == 1 && (bean.getData() != null && bean.getData().size() > 0)) {
                            ll_top_play.setVisibility(View.VISIBLE);
                            ArrayList titleList = new ArrayList();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                titleList.add(bean.getData().get(i).getTip());
                            }
                            // The first text shown is the last tip in the list, set before
                            // auto-scroll starts over the whole list; with three tips, the third
                            // appears first.
                            ud_textView.setText(((String) titleList.get(titleList.size() - 1)));
                            ud_textView.setTextList(titleList);
                            ud_textView.startAutoScroll();
                            ud_textView.setTextColor(Color.BLACK);
                        } else {
                            ll_top_play.setVisibility(View.GONE);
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

    @OnClick({R.id.title_back_btn, R.id.iv_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn://返回
                finish();
                break;
            case R.id.iv_top:
                // The red-packet check runs only when AppGetSp.isLoginToLogin returns true for
                // this activity.
                if (AppGetSp.isLoginToLogin(this)) {
                    redPacketActivityQueryActivityByCustId();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume, on every resume, so the list and the content/placeholder
        // switch reflect any task just finished.
        allReceiveMoneyList();
        super.onResume();
    }

    /**
     * 查询全部的任务活动
     */
    protected void allReceiveMoneyList() {
        // Built as a plain HashMap, so this request carries only custId and clientType.
        HashMap<String, String> map = new HashMap<>();
        map.put("custId", AppGetSp.getUserId());
        map.put("clientType", "安卓");
        mApiService.allReceiveMoneyList(map)
                .compose(new RxListTransformer<>(getMoneyAdapter))
                .subscribe(new SimpleObserver<ArrayList<AllReceiveMoneyListBean>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<AllReceiveMoneyListBean> allReceiveMoneyListBeans) {
                        super.onNext(allReceiveMoneyListBeans);
                        // A non-empty list shows the content area; a null or empty list swaps in
                        // the no-activity placeholder.
                        if (allReceiveMoneyListBeans != null && allReceiveMoneyListBeans.size() > 0) {
                            ll_content.setVisibility(View.VISIBLE);
                            rl_no_activity.setVisibility(View.GONE);
                        } else {
                            ll_content.setVisibility(View.GONE);
                            rl_no_activity.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 查询新人优惠活动
     */
    private void queryActivityByCustId() {
        // Uses getUserCustId for custId, unlike the other requests here, which send getUserId.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserCustId());
        map.put("areaId", AppUtils.getCityId());
        mApiService.queryActivityByCustId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryActivityByCustIdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QueryActivityByCustIdBean bean) {
                        // Code 1 shows the banner even when data is null; the amount text is only
                        // written when data is present, so the layout's own text stays in that
                        // case.
                        if (bean.getCode() == 1) {
                            rl_top_image.setVisibility(View.VISIBLE);
                            if (bean.getData() != null) {
                                // With a single-packet amount of 5, the label reads "新人专享5元红包".
                                tv_red_packet.setText("新人专享" + bean.getData().getSinglePacketAmount() + "元红包");
                            }
                        } else {
                            rl_top_image.setVisibility(View.GONE);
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

    public void startRecord() {
        // Durations are in milliseconds, so a recording must last between 10 and 20 seconds; the
        // result comes back to onActivityResult under REQUEST_RECORD.
        AliyunSnapVideoParam recordParam = new AliyunSnapVideoParam.Builder()
                .setSortMode(0)
                .setMinVideoDuration(10000)
                .setMaxVideoDuration(20000)
                .setMinDuration(10000)
                .setMaxDuration(20000)
                .build();
        AliyunVideoRecorder.startRecordForResult(this, REQUEST_RECORD, recordParam);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful recordings with result data are handled; a cancelled recorder or a
        // missing Intent is ignored.
        if ((requestCode == REQUEST_RECORD) && (resultCode == RESULT_OK && data != null)) {
            // Result type 4001 takes the video from "crop_path" and 4002 from "output_path"; both
            // store it in videoPath and open VodActivity with it, and any other type does nothing.
            int type = data.getIntExtra("result_type", 0);
            if (type == 4001) {
                videoPath = data.getStringExtra("crop_path");
                startActivity(new Intent(this, VodActivity.class).putExtra("videoPath", videoPath));
            } else if (type == 4002) {
                videoPath = data.getStringExtra("output_path");
                startActivity(new Intent(this, VodActivity.class).putExtra("videoPath", videoPath));
            }
        }
    }

    /**
     * Takes a representative frame from the video as its thumbnail, then compresses and uploads
     * it. A missing file or a null frame closes the progress dialog, so callers are expected to
     * have shown it already.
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
        // release runs on every path so the retriever's native resources are freed; the
        // IOException is only logged.
        try { mmr.release(); } catch (IOException e) { e.printStackTrace(); }
    }

    /**
     * 压缩图片并保存到外部存储
     *
     * @param bitmap 要压缩的图片
     * @return 保存的文件
     */
    public File compressImage(Bitmap bitmap) {
        // Re-encodes as JPEG, dropping quality by 10 while the output exceeds 500 KB. Integer
        // division means 512000 bytes (500) stops the loop, while 513024 bytes (501) drops quality
        // again, e.g. from 100 to 90.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length / 1024 > 500) {
            baos.reset();
            quality = quality - 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            long length = baos.toByteArray().length;
        }
        // The name is a timestamp down to the second in the external storage root, so two calls
        // within the same second write to the same file and the later one overwrites it.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        File file = new File(Environment.getExternalStorageDirectory(), str + ".png");
        // Write and open failures are only logged; the File is returned either way, even if
        // nothing was written to it.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Log.d("_______________", "compressImage: " + file);
        return file;
    }

    private void upload(File file) {
        // Sent as multipart field "file" with type image/jpg, using the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
        mApiService.upload(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On code 1 the reply data becomes imageUrl and the video upload starts,
                        // so the thumbnail always goes up before the video; any other code closes
                        // the dialog and shows the server message.
                        if (baseBean.getCode() == 1) {
                            imageUrl = baseBean.getData().toString();
                            uploadVideo(videoPath);
                        } else {
                            CProgressDialogUtils.cancelProgressDialog();
                            ToastUtils.textToast(GetMoneyActivity.this, baseBean.getMsg());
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

    private void uploadVideo(String videoPath) {
        File file = new File(videoPath);
        // Sent as multipart field "file" with type video/mp4; the reply data, turned into a
        // string, is used as the video id for the play-info lookup.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file));
        mApiService.uploadStreamToVOD(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On a non-success code the chain stops here: the dialog closes and the
                        // server message is shown as a toast.
                        if (baseBean.getCode() == 1) {
                            getPlayInfoFromVOD(baseBean.getData().toString());
                        } else {
                            CProgressDialogUtils.cancelProgressDialog();
                            ToastUtils.textToast(GetMoneyActivity.this, baseBean.getMsg());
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
     * Last step of the upload chain: it fetches play info for the uploaded video id, closes the
     * progress dialog and opens VodActivity with the play info and the thumbnail URL.
     */
    private void getPlayInfoFromVOD(String videoId) {
        Log.e("_______________", "getPlayInfoFromVOD");
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("videoId", videoId);
        mApiService.getPlayInfoFromVOD(map)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<PlayInfoFromVODBean>(this) {
                    @Override
                    public void onNext(PlayInfoFromVODBean bean) {
                        Log.e("_______________", bean.getMp4Url());
                        CProgressDialogUtils.cancelProgressDialog();
                        ActivityUtils.from(GetMoneyActivity.this)
                                .to(VodActivity.class)
                                .defaultAnimate()
                                .extra("mBean", bean)
                                .extra("image", imageUrl)
                                .go();
                    }
                });
    }

    /****************************************新人引流 ****************************************/
    /**
     * 查询是否参加新人引流活动
     */
    private void redPacketActivityQueryActivityByCustId() {
        // Asks whether the user has joined the new-user red packet. The dialog opens on subscribe
        // and closes on error or completion, so it covers the whole request.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("custId", AppGetSp.getUserId());

        mApiService.redPacketActivityQueryActivityByCustId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<RedEnvelopeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mActivity != null) {
                            CProgressDialogUtils.showProgressDialog(mActivity);
                        }
                    }

                    @Override
                    public void onNext(BaseBean<RedEnvelopeBean> baseBean) {
                        if (baseBean.getCode() == 1 && baseBean.getData() != null) {
                            // Join state 0 opens the red-envelope screen, 1 opens the
                            // invite-friends screen, and both set the isNewUserActivity flag; 2
                            // looks up the account for the invitation page; other states or failed
                            // replies do nothing.
                            if (baseBean.getData().getRedPacketJoinState() == 0) {
                                SPUtils.getInstance().put("isNewUserActivity", true);
                                NewUserRedEnvelopeActivity.start(GetMoneyActivity.this, baseBean.getData(), 1);
                            } else if (baseBean.getData().getRedPacketJoinState() == 1) {
                                SPUtils.getInstance().put("isNewUserActivity", true);
                                InviteFriendsRedEnvelopeActivity.start(GetMoneyActivity.this);
                            } else if (baseBean.getData().getRedPacketJoinState() == 2) {
                                queryOneByCondition();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CProgressDialogUtils.cancelProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        CProgressDialogUtils.cancelProgressDialog();
                    }
                });
    }

    /**
     * 查询用户信息后跳转到邀请页面
     */
    private void queryOneByCondition() {
        // Fetches the user's account and opens the invitation page with it.
        HashMap<String, String> maps = NetWorkUtils.getMap();
        maps.put("id", AppGetSp.getUserId());
        // The secret is computed from the map after id is added, so it covers id; any key put in
        // after this line would not be part of it.
        maps.put("secret", NetWorkUtils.getSecret(maps));
        // Goes through RetrofitManager.sApiService rather than the inherited mApiService.
        RetrofitManager.sApiService().queryOneByCondition(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<CustomerInforBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<CustomerInforBean> baseBean) {
                        // Only code 1 navigates, passing the account as the "account" extra; other
                        // codes and errors leave the user on this screen.
                        if (baseBean.getCode() == 1) {
                            ActivityUtils.from(mActivity).to(MyInvitationActivity.class).defaultAnimate().extra("account", baseBean.getData().getAccount()).go();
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
