/*
 * Publishes a short video: it shows the cover passed in by the intent, takes a picked picture, a
 * title, text and one column tag, then uploads the picture and saves the video record. initView
 * reads the intent extras, sets up the picture helper and the tag grid, and starts the tag request
 * through commonDictList. onActivityResult records that a picture was picked. A publish click runs
 * three checks, then uploadImg, whose returned URLs go to saveSmallVideo for the final save
 * request. Three fields carry state between these steps: choosedNum, choosedImageNum and mBean,
 * which holds the video URL and id.
 */
package com.drabera.ui.beautyspot;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.beautyspot.ArticleTagAdapter;
import com.drabera.adapter.holder.SelectPicHelper;
import com.drabera.api.simple.RxListTransformer;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseTakePhotoActivity;
import com.drabera.bean.BaseBean;
import com.drabera.bean.DiaryTagsBean;
import com.drabera.bean.PlayInfoFromVODBean;
import com.drabera.bean.SelectPictureBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VodActivity2 extends BaseTakePhotoActivity {


    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.rv_photos)
    RecyclerView mRvPhones;
    @BindView(R.id.edt_title_Num)
    TextView edtTitleNum;
    @BindView(R.id.edt_note_Num)
    TextView edtNoteNum;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.edt_title)
    EditText mEdtTitle;
    @BindView(R.id.tag_recycler)
    RecyclerView tag_recycler;
    private ArticleTagAdapter tagAdapter;
    /**
     * choosedNum is the index of the selected tag in tagAdapter's data, or -1 when none is
     * selected; publish refuses to run at -1, and saveSmallVideo uses it to read the tag's detail
     * code. choosedImageNum stays -1 until a picture result arrives and then becomes 1; uploadImg
     * will not upload while it is -1.
     */
    private int choosedNum = -1,choosedImageNum=-1;
    /**
     * The "image" extra, shown rounded in mIvImage; it is display only and is not sent with the
     * save request.
     */
    private String imageUrl;




    @Override
    public int initLayoutId() {
        return R.layout.activity_vod;
    }

    /**
     * Built in initView over mRvPhones; uploadImg reads its data list to find the picked pictures.
     */
    private SelectPicHelper mSelectPicHelper;


    @Override
    public void initView() {
        super.initView();
        // Both extras are read first; saveSmallVideo later dereferences mBean for the mp4 URL and
        // video id.
        imageUrl= getIntent().getStringExtra("image");
        mBean=getIntent().getParcelableExtra("mBean");
        mSelectPicHelper = new SelectPicHelper(this, mRvPhones, 1, 102, 3);
        final GridLayoutManager manager = new GridLayoutManager(mActivity, 4);

        GlideUtils.loadAllRoundImage(imageUrl,mIvImage,20);

        // Every position takes one of the four columns, so tags lay out four to a row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        tag_recycler.setLayoutManager(manager);
        tagAdapter = new ArticleTagAdapter();
        // Single-select toggle: the tapped tag flips, and every other tag is cleared. Example with
        // tags A, B, C and B selected: tapping B clears everything and sets choosedNum to -1;
        // tapping C selects only C and sets choosedNum to 2.
        tagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<DiaryTagsBean> list = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    DiaryTagsBean tagsBean = list.get(i);
                    if (i == position) {
                        tagsBean.setChoosed(!tagsBean.isChoosed());
                    } else {
                        tagsBean.setChoosed(false);
                    }
                }
                choosedNum = list.get(position).isChoosed() ? position : -1;
                tagAdapter.notifyDataSetChanged();
            }
        });
        tag_recycler.setAdapter(tagAdapter);
        // Called after the adapter is attached, because commonDictList hands tagAdapter to its
        // transformer and notifies it.
        commonDictList();
    }

    /**
     * Shows the content length against 50, e.g. twelve characters display "12/50"; it only
     * displays the count.
     */
    @OnTextChanged(value = R.id.edt_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void edtNoteChanged(Editable editable) {
        String edtNoteSize = editable.toString();
        edtNoteNum.setText(edtNoteSize.length() + "/50");
    }

    /**
     * Same counter for the title against 20, e.g. "5/20".
     */
    @OnTextChanged(value = R.id.edt_title, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void edtNoteChanged1(Editable editable) {
        String edtNoteSize = editable.toString();
        edtTitleNum.setText(edtNoteSize.length() + "/20");
    }


    /**
     * Requests the tag list for the "column_type" master code, using the inherited pageNum and
     * pageSize.
     */
    private void commonDictList() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("organId", "1");
        map.put("masterCode", "column_type");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The secret is computed last, so it is derived from a map that already holds every other
        // parameter.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.addTags(map)
                .compose(new RxListTransformer<ArrayList<DiaryTagsBean>>(tagAdapter, null))
                .subscribe(new SimpleObserver<ArrayList<DiaryTagsBean>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<DiaryTagsBean> diaryTagsBeans) {
                        super.onNext(diaryTagsBeans);
                        // When the server returns exactly one tag, it is preselected, so the user
                        // can publish without tapping it; choosedNum becomes 0.
                        if (diaryTagsBeans != null && diaryTagsBeans.size() == 1) {
                            diaryTagsBeans.get(0).setChoosed(true);
                            choosedNum = 0;
                            tagAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request CHOOSE_REQUEST is the picture-picker result. It marks
        // that a cover was chosen before the selection is handed to the helper.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_REQUEST: // 选图回调
                    choosedImageNum=1;
                    mSelectPicHelper.onActivityResult(getSelectList());
                    break;
            }
        }
    }

    private PlayInfoFromVODBean mBean;

    @OnClick({R.id.iv_banck, R.id.btn_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_banck:
                finish();
                break;
            case R.id.btn_publish:
                String content = mEdtContent.getText().toString();
                String title = mEdtTitle.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.textToast(mActivity, "请输入标题！");
                    return;
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtils.textToast(mActivity, "请输入分享！");
                    return;
                } else if (choosedNum == -1) {
                    AppUtils.showToast("请选择标签");
                    return;
                } else {
                        // Validation has passed at this point; uploadImg still has to check that a
                        // picture was picked.
                        uploadImg("",mEdtContent.getText().toString());
                }

                break;
        }
    }

    /**
     * Does nothing but toast until a picture result has arrived. It builds one multipart part per
     * helper item and uploads them, then passes the returned URL list on to saveSmallVideo.
     */
    private void uploadImg(String bgImgUrl, String situation) {
        if (choosedImageNum!=-1) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < mSelectPicHelper.getData().size(); i++) {
            SelectPictureBean item = mSelectPicHelper.getData().get(i);
            // An item of type 1 ends the loop, so nothing after it is sent; e.g. data [picture,
            // picture, type-1 item] yields two parts.
            if (item.getItemType() == 1) {
                break;
            }
            File file = new File(item.getPicture());
            // Every part uses the form field "file", the file's own name and media type image/jpg.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
            parts.add(part);
        }
        HashMap<String, RequestBody> imageMap = NetWorkUtils.getImageMap();
        mApiService.uploadMultiImagesLifeMore(imageMap, parts)
                .compose(new RxSimpleTransformer<ArrayList<String>>())
                .subscribe(new SimpleObserver<ArrayList<String>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<String> result) {
                        saveSmallVideo(result);
                    }
                });}else
            ToastUtils.textToast(mActivity,"请选择封面！");
    }


    /**
     * Joins the uploaded URLs with commas and no trailing comma, e.g. ["a","b","c"] gives "a,b,c";
     * a null or empty list gives "". It then posts the save request.
     */
    private void saveSmallVideo(List<String> images) {

        String imgs = "";
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                if (i != images.size() - 1)
                    imgs += images.get(i) + ",";
                else imgs += images.get(i);
            }
        }
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("title", mEdtTitle.getText().toString());
        map.put("content", mEdtContent.getText().toString());
        // Relies on onViewClicked having rejected choosedNum == -1 before the upload began.
        map.put("columnId", tagAdapter.getData().get(choosedNum).getDetailCode());
        map.put("state", "1");
        map.put("authorType", "1");
        map.put("author", AppGetSp.getUserId());
        map.put("videoUrl", mBean.getMp4Url());
        map.put("videoId", mBean.getVideoId());
        map.put("cover", imgs);
        // Wraps the single city id in brackets, e.g. city id 5 gives "[5]".
        map.put("areaIds", "[" + AppUtils.getCityId() + "]");


        // The request is subscribed on the io scheduler and observed on the main thread, so the
        // toasts and finish() run on the UI thread.
        mActivity.mApiService.saveSmallVideo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only code 1 counts as success and closes the screen. Other codes leave
                        // the screen open with no message; errors show a failure message.
                        if (baseBean.getCode() == 1) {
                            ToastUtils.textToast(mActivity, "发布成功");
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.textToast(mActivity, "发布失败，请重试");

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


}
