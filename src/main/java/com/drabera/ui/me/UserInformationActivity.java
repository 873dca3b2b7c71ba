/*
 * Shows and edits the signed-in user's profile: mobile number, nickname, sex, birthday and avatar.
 * initView fills the fields from stored preferences and then asks the server for the profile,
 * which updates the avatar, the birthday text and the stored icon, sex and nickname. On save, a
 * newly picked photo is uploaded first and the returned URL goes to customerSave; otherwise the
 * stored photo URL is reused. A successful save runs a second profile query that refreshes the
 * stored values, shows a success toast and closes the screen. The sex field, the base class's
 * picked-media list and the birthday text, whose placeholder blocks saving, are shared across
 * these steps.
 */
package com.drabera.ui.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanravik.norrilia.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.drabera.MeiduoApp;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseTakePhotoActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.headline.CustomerInforBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息
 */
public class UserInformationActivity extends BaseTakePhotoActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_right_button)
    TextView mRightBtn;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;

    @BindView(R.id.head_image)
    ImageView mHeadImage;
    @BindView(R.id.mobile_edt)
    TextView mEdtMobile;//手机号
    @BindView(R.id.name_edt)
    EditText mEdtName;//姓名
    @BindView(R.id.choose_date)
    TextView mDate;//出生日期

    @BindView(R.id.btnMan)
    RadioButton mbtnMan;
    @BindView(R.id.btnWoman)
    RadioButton btnWoman;
    /**
     * Sent as "sex" in the save request; "M" by default, "F" when the woman button is clicked or
     * the stored sex is exactly "F".
     */
    private String sex ="M";

    @Override
    public int initLayoutId() {
        return R.layout.layout_user_information;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
        super.initView();
        // The cast assumes the bar's parent is a LinearLayout; its height becomes the status bar
        // height so the title sits below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        visible(mIvBack);
        mRightBtn.setVisibility(View.VISIBLE);
        mTvTitleName.setText("个人信息");
        mRightBtn.setText("保存");
        mRightBtn.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.orange));

        mEdtMobile.setText(AppGetSp.getMobile());
        mEdtName.setText(AppGetSp.getUsername());
        // Puts the cursor after the prefilled name.
        mEdtName.setSelection(mEdtName.getText().length());

        // An empty stored photo URL shows the default icon as the background instead of a loaded
        // image.
        if (AppGetSp.getUserPhoto().equals("")){
            GlideUtils.loadAllRoundImage("",mHeadImage,100);
            mHeadImage.setBackgroundResource(R.drawable.icon_my);
        }else {
            GlideUtils.loadAllRoundImage(AppGetSp.getUserPhoto(),mHeadImage,100);
        }

        // Only an exact "F" selects the woman button; any other stored value, including empty,
        // falls back to "M".
        if (AppGetSp.getUserSex().equals("F")) {
            btnWoman.setChecked(true);
            mbtnMan.setChecked(false);
            sex = "F";
        } else {
            btnWoman.setChecked(false);
            mbtnMan.setChecked(true);
            sex = "M";
        }
        // Runs last because its answer overwrites the avatar and birthday text set from
        // preferences.
        queryOneByCondition();
    }

    /**
     * Formats the date as a four-digit year, two-digit month and two-digit day joined by hyphens,
     * the same form the picker writes into the birthday field.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick({R.id.btnMan, R.id.btnWoman, R.id.choose_date, R.id.head_image, R.id.iv_back, R.id.tv_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnMan:
                // Only the field changes here; the value is read when the save request is built.
                sex = "M";
                break;
            case R.id.btnWoman:
                sex = "F";
                break;
            case R.id.choose_date:
                // The picker is built on first use and reused afterwards.
                getPvTime().show();
                break;
            case R.id.head_image:
                // The picked image comes back through onActivityResult with CHOOSE_REQUEST.
                getPhoto(false);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_button:
                // With a newly picked image, it is uploaded first and the save uses the returned
                // URL. Otherwise the save reuses the stored photo URL. The birthday check guards
                // both paths.
                if (getSelectList().size() != 0 && getSelectList() != null && !mDate.getText().toString().equals("请输入")) {
                    uploadImg();
                } else {
                    // The placeholder means no birthday was returned by the server or chosen in
                    // the picker, so no request is sent.
                    if (mDate.getText().toString().equals("请输入")){
                        ToastUtils.textToast(mActivity,"请输入生日");
                    }else {
                        customerSave(AppGetSp.getUserPhoto());
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled pick leaves the previous preview in
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_REQUEST://头像
                    choosedIdCards();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Previews the first picked image from its compressed path; the upload itself reads the
     * original path.
     */
    private void choosedIdCards() {
        final List<LocalMedia> medias = getSelectList();
        List<String> imgs = new ArrayList<String>();
        for (LocalMedia localMedia : medias) {
            imgs.add(localMedia.getCompressPath());
        }
        Bitmap bmp = BitmapFactory.decodeFile(imgs.get(0));
        mHeadImage.setImageBitmap(bmp);
        Log.i("image", getSelectList().size() + "");
    }

    //上传头像
    private void uploadImg() {

        List<MultipartBody.Part> parts = new ArrayList<>();
        // Only the first picked file is sent, read from its original path.
        File file = new File(getSelectList().get(0).getPath());
        // The server receives it as form field "file", declared as image/jpg, under the file's own
        // name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
        parts.add(part);

        // Extra form fields from NetWorkUtils are sent alongside the file part.
        HashMap<String, RequestBody> imageMap = NetWorkUtils.getImageMap();

        mApiService.uploadMultiImagesLifeMore(imageMap, parts)
                .compose(new RxSimpleTransformer<ArrayList<String>>())
                .subscribe(new SimpleObserver<ArrayList<String>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<String> listCommonBean) {
                        // The first returned URL becomes the icon in the save request.
                        customerSave(listCommonBean.get(0).toString());
                    }
                });
    }

    private void customerSave(String icon) {

        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", AppGetSp.getUserId());
        map.put("sex", sex);
        map.put("nickName", mEdtName.getText().toString());
        map.put("icon", icon);
        // Sent exactly as shown: the picker's hyphenated year-month-day text or the first ten
        // characters of the server value.
        map.put("birthday", mDate.getText().toString());
        map.put("mobile", AppGetSp.getMobile());
        // The request runs on the io scheduler and delivers on the main thread, so the callbacks
        // can show toasts and touch views.
        mApiService.customerSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Code 1 means success, and the follow-up query then refreshes stored data
                        // and closes the screen; any other code shows the server's message and the
                        // screen stays open.
                        if (baseBean.getCode() == 1) {
                            queryOneByCondition1();
                        } else {
                            ToastUtils.textToast(mActivity, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing error gives the same generic failure toast.
                        ToastUtils.textToast(mActivity, "保存失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Last profile returned by either query.
     */
    private CustomerInforBean mInforBean;

    //查询顾客信息
    private void queryOneByCondition() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", AppGetSp.getUserId());
        // The secret is computed after id is added so it covers that entry, and it is put into the
        // map only afterwards.
        String s = NetWorkUtils.getSecret(map);
        map.put("secret", s);
        mApiService.queryOneByCondition(map)
                .compose(new RxSimpleTransformer<CustomerInforBean>())
                .subscribe(new SimpleObserver<CustomerInforBean>(mActivity) {
                    @Override
                    public void onNext(CustomerInforBean customerInforBean) {
                        super.onNext(customerInforBean);
                        mInforBean = customerInforBean;

                        // Stores the server's icon, sex and nickname under these preference keys,
                        // replacing the values initView started from.
                        SPUtils.getInstance().put("userPhoto",mInforBean.getIcon());
                        SPUtils.getInstance().put("sex",mInforBean.getSex());
                        SPUtils.getInstance().put("username",mInforBean.getNickName());

                        // Circle crop with both disk and memory caching turned off, so a new
                        // avatar at an unchanged URL is fetched again; a failed load shows the
                        // default icon.
                        RequestOptions mRequestOptions =RequestOptions.circleCropTransform()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(R.drawable.icon_my)
                                .skipMemoryCache(true);

                        Glide.with(mActivity)
                                .load(mInforBean.getIcon())
                                .apply(mRequestOptions)
                                .into(mHeadImage);
                        if (mInforBean.getBirthday() != null && !mInforBean.getBirthday().equals("")){
                            // Keeps the first ten characters, so a server value of the form
                            // "yyyy-MM-dd HH:mm:ss" shows as its date part only.
                            mDate.setText(mInforBean.getBirthday().substring(0,10));
                        }else {
                            // This placeholder is the exact text the save handler checks before
                            // allowing a save.
                            mDate.setText("请输入");
                        }
                    }
                });
    }

    //获取登录用户详情
    private void queryOneByCondition1() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("id", AppGetSp.getUserId());
        String s = NetWorkUtils.getSecret(map);
        map.put("secret", s);
        mApiService.queryOneByCondition(map)
                .compose(new RxSimpleTransformer<CustomerInforBean>())
                .subscribe(new SimpleObserver<CustomerInforBean>(mActivity) {
                    @Override
                    public void onNext(CustomerInforBean customerInforBean) {
                        super.onNext(customerInforBean);
                        mInforBean = customerInforBean;

                        SPUtils.getInstance().put("userPhoto",mInforBean.getIcon());
                        SPUtils.getInstance().put("sex",mInforBean.getSex());
                        SPUtils.getInstance().put("username",mInforBean.getNickName());

                        GlideUtils.loadImageViewLoading(mInforBean.getIcon(), mHeadImage);
                        if (mInforBean.getBirthday() != null && !mInforBean.getBirthday().equals("")){
                            mDate.setText(mInforBean.getBirthday().substring(0,10));
                        }else {
                            // A different placeholder from the one the save handler checks; the
                            // screen finishes right after anyway.
                            mDate.setText("查看出生日期");
                        }
                        ToastUtils.textToast(mActivity, "保存信息成功！");
                        finish();
                    }
                });
    }

    /**
     * Created lazily by getPvTime and kept for the life of the activity.
     */
    TimePickerView mTimePickerView;

    public TimePickerView getPvTime() {
        if (mTimePickerView == null) {
            // 只选择年月日
            mTimePickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String date1 = format.format(date);
                    // Writes the chosen date as year-month-day, replacing the placeholder so a
                    // save can proceed.
                    mDate.setText(date1);
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setSubmitColor(getResources().getColor(R.color.orange))
                    .setCancelColor(getResources().getColor(R.color.orange))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
        }
        return mTimePickerView;
    }
}
