/*
 * Screen for writing a diary entry. The user enters a day count, some text and pictures. initView
 * reads the date, title and diary id from the launching intent. On submit, onViewClicked validates
 * the inputs, and uploadImg sends one multipart part per picture. The upload's success callback
 * hands the returned list of strings to diarySave, which joins them with commas and posts them
 * with the form fields. Picture picks come back through onActivityResult into the SelectPicHelper,
 * which the submit check and the upload also read.
 */
package com.drabera.ui.beautyspot;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.holder.SelectPicHelper;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseTakePhotoActivity;
import com.drabera.bean.SelectPictureBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WriteDiaryActivity extends BaseTakePhotoActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_title)
    TextView mTvtitle;
    @BindView(R.id.edt_dayNum)
    EditText mEdtDayNum;
    @BindView(R.id.edt_diary)
    EditText mEdtDiary;
    @BindView(R.id.rv_photos)
    RecyclerView mRvPhones;
    /**
     * Backs the picture list shown in mRvPhones. It is read by the submit check and by uploadImg,
     * and fed by onActivityResult, so it must be built in initView before any of those run.
     */
    private SelectPicHelper mSelectPicHelper;


    /**
     * Taken from the intent's diaryId extra and sent as diaryBookId; it is null when the extra is
     * absent.
     */
    private String diaryId;

    @Override
    public int initLayoutId() {
        return R.layout.activity_write_diary;
    }

    @Override
    public void initView() {
        super.initView();
        String time = getIntent().getStringExtra("time");
        String title = getIntent().getStringExtra("title");
        diaryId = getIntent().getStringExtra("diaryId");
        mTvDate.setText(time);
        mTvtitle.setText(title);
        // The cast assumes the spacer's parent is a LinearLayout; any other parent makes this
        // throw ClassCastException. The height is then set to the status bar height so the content
        // starts below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mTvTitle.setText("写日记");

        //初始化图片列表
        mSelectPicHelper = new SelectPicHelper(this, mRvPhones, 9, 102 ,3);
    }
    /**
     * Handles both the back button and submit. The submit checks run in order and stop at the
     * first failure: empty day count, then empty text, then a picture list of exactly one entry.
     * Only when all three pass does the upload start.
     */
    @OnClick({R.id.title_back_btn, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.submit:
                if (TextUtils.isEmpty(mEdtDayNum.getText().toString())) {
                    ToastUtils.textToast(mActivity, "请输入术后天数！");
                } else if (TextUtils.isEmpty(mEdtDiary.getText().toString())) {
                    ToastUtils.textToast(mActivity, "请输入内容！");
                } else if (mSelectPicHelper.getData().size() == 1) {
                    ToastUtils.textToast(mActivity, "至少选择一张图片！");
                } else {
                    uploadImg("", "");
                }
                break;
            default:
        }
    }
    /**
     * Builds one multipart part named file, typed image/jpg, for each picture and uploads them
     * together with the image map. The result list reaches diarySave only through onNext, so
     * nothing is saved when the upload fails.
     */
    private void uploadImg(String title, String content) {
        List<MultipartBody.Part> parts = new ArrayList<>();

        for (int i = 0; i < mSelectPicHelper.getData().size(); i++) {
            SelectPictureBean item = mSelectPicHelper.getData().get(i);
            // Scanning stops at the first item of type 1, so any items after it are skipped. For
            // example, entries [photo, photo, type 1] yield two parts.
            if (item.getItemType() == 1) {
                break;
            }
            File file = new File(item.getPicture());
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/jpg"), file));
            parts.add(part);
        }

        HashMap<String, RequestBody> this_map = NetWorkUtils.getImageMap();
        mApiService.uploadMultiImagesLifeMore(this_map,parts).compose(new RxSimpleTransformer<>()).subscribe(new SimpleObserver<ArrayList<String>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<String> list) {
                    diarySave(list);
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results for the picture chooser reach the helper; cancelled picks and
        // other request codes are not passed on here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_REQUEST:
                    //选择图片的结果回调
                    mSelectPicHelper.onActivityResult(getSelectList());
                    break;
            }
        }
    }
    /**
     * Joins the upload results into one comma-separated string: [a, b, c] gives a,b,c, while null
     * or an empty list gives an empty string. It then posts that string with the diary id, user
     * id, token, and the day count and text as they read in the fields at this moment.
     */
    protected void diarySave(List<String> list){
        String path="";
        if(list!=null&&list.size()>0){
            for(int i=0;i<list.size();i++){
                if(i!=list.size()-1){
                    path=path+list.get(i)+",";

                }else {
                    path=path+list.get(i);
                }

            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("diaryBookId",diaryId);
        map.put("afterPhoto",path);
        map.put("author", AppGetSp.getUserId());
        map.put("afterDay",mEdtDayNum.getText().toString());
        map.put("content",mEdtDiary.getText().toString());
        map.put("token", AppGetSp.getToken());
        map.put("clientType", "安卓");
        mApiService.diarySave(map).compose(new RxSaveTransformer()).subscribe(new SaveObserver<String>(mActivity) {

            @Override
            public void onNext(String s) {
                super.onNext(s);
            }
        });
    }
}
