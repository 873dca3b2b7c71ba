/*
 * Lets the user publish a short video with a cover frame taken from the video path in the intent
 * and one tag picked from a list loaded from the server. Publishing validates the input, then gets
 * an upload auth, uploads the video and cover through the VOD SDK, fetches play info for the new
 * video id, optionally uploads picked pictures as the cover, and saves the record. SDK callbacks
 * reach the views only through the handler, whose message codes stand for progress, failure and
 * the next step. The fields file1, mBean, choosedNum and choosedImageNum carry state between these
 * steps.
 */
package com.drabera.ui.beautyspot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.bumptech.glide.Glide;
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
import com.drabera.bean.GetUploadVideoAuthBean;
import com.drabera.bean.PlayInfoFromVODBean;
import com.drabera.bean.SelectPictureBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.CProgressDialogUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;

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

/**
 * Extends the take-photo base activity, from which mApiService, mActivity, pageNum, pageSize,
 * CHOOSE_REQUEST and getSelectList are used here.
 */
public class VodActivity extends BaseTakePhotoActivity {
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.edt_title)
    EditText mEdtTitle;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.edt_title_Num)
    TextView edtTitleNum;
    @BindView(R.id.edt_note_Num)
    TextView edtNoteNum;
    @BindView(R.id.rv_photos)
    RecyclerView mRvPhones;
    @BindView(R.id.btn_publish)
    Button btn_publish;
    @BindView(R.id.tag_recycler)
    RecyclerView tag_recycler;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    /**
     * Created and initialised anew on each upload attempt in aliVODSVideoUpload.
     */
    VODSVideoUploadClient vodsVideoUploadClient;
    private SelectPicHelper mSelectPicHelper;
    String videoPath;
    private PlayInfoFromVODBean mBean;
    private ArticleTagAdapter tagAdapter;
    /**
     * Index of the chosen tag in the adapter data, or -1 when none is chosen. Publishing is
     * refused while it is -1.
     */
    private int choosedNum = -1;
    /**
     * Stays -1 until pictures come back from the picker. Any other value makes the step after the
     * play-info request upload those pictures as the cover.
     */
    private int choosedImageNum = -1;
    /**
     * The compressed cover frame written by compressImage. The upload step refuses to start while
     * it is null.
     */
    File file1;
    String TAG = "______________";
    String imageUrl;
    /**
     * Percentage written by the upload progress callback and read by the handler when message 0
     * arrives.
     */
    private long progress;
    /**
     * Created with the activity on the main thread, so its messages are handled there. Views are
     * changed from these messages whatever thread the sender ran on.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 0 shows the latest progress in both the label and the button.
                case 0:
                    tvProgress.setText("\u8fdb\u5ea6\uff1a" + String.valueOf(progress) + "%");
                    btn_publish.setText("\u8fdb\u5ea6\uff1a" + String.valueOf(progress) + "%");
                    break;
                // Message 1 is sent on every failure of the upload chain and puts the publish
                // button back into its enabled look and text.
                case 1:
                    ToastUtils.textToast(mActivity,"\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");

                    btn_publish.setEnabled(true);
                    btn_publish.setBackgroundResource(R.drawable.ic_download_btn_bg_setting);
                    btn_publish.setTextColor(Color.WHITE);
                    btn_publish.setText("\u53d1\u5e03");
                    break;
                // Message 2 carries the video id and cover URL joined by the separator that
                // onUploadSucceed uses. Splitting on it gives them back in that order.
                case 2:
                    String str = (String) msg.obj;
                    String[] strings = str.split("\uff0c");
                    getPlayInfoFromVOD(strings[0], strings[1]);
                    break;
            }
        }
    };
    @Override
    public int initLayoutId() {
        return R.layout.activity_vod;
    }

    @Override
    public void initView() {
        super.initView();
        videoPath = getIntent().getStringExtra("videoPath");
        getImage(videoPath);
        mSelectPicHelper = new SelectPicHelper(this, mRvPhones, 1, 102, 3);
        // Four columns with each item taking one span, so the tags lay out four to a row.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 4);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        tag_recycler.setLayoutManager(manager);
        tagAdapter = new ArticleTagAdapter();
        tagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a tag toggles it and clears every other tag, so at most one tag is
                // chosen. Tapping the chosen tag again leaves none chosen.
                List<DiaryTagsBean> list = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    DiaryTagsBean tagsBean = list.get(i);
                    if (i == position) {
                        tagsBean.setChoosed(!tagsBean.isChoosed());
                    } else {
                        tagsBean.setChoosed(false);
                    }
                }

                // This holds the chosen position, or -1 when no tag is chosen, which
                // saveSmallVideo uses as an index into the adapter data.
                choosedNum = list.get(position).isChoosed() ? position : -1;

                tagAdapter.notifyDataSetChanged();
            }
        });
        tag_recycler.setAdapter(tagAdapter);
        commonDictList();
    }

    private void getImage(String videoPath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        File file = new File(videoPath);
        // When the file is missing or no frame can be read, file1 stays null, and a later publish
        // attempt ends at the upload step with message 1.
        if (file.exists()) {
            mmr.setDataSource(file.getAbsolutePath());
            // first frame of the video is used as the cover
            Bitmap bitmap = mmr.getFrameAtTime();
            if (bitmap != null) {
                file1 = compressImage(bitmap);
                Glide.with(this).load(file1).into(mIvImage);
            } else {
                CProgressDialogUtils.cancelProgressDialog();
            }
        } else {
            CProgressDialogUtils.cancelProgressDialog();
        }
        // The retriever is released whether or not a frame was read.
        try { mmr.release(); } catch (IOException e) { e.printStackTrace(); }
    }
    private void commonDictList() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("organId", "1");
        map.put("masterCode", "column_type");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The secret is computed from the map only after the query entries are in it, and it is
        // then added as one more entry.
        String secret = NetWorkUtils.getSecret(map);
        map.put("secret", secret);

        mApiService.addTags(map).compose(new RxListTransformer<DiaryTagsBean>(tagAdapter, null))
                .subscribe(new SimpleObserver<ArrayList<DiaryTagsBean>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<DiaryTagsBean> diaryTagsBeans) {
                        // The super call runs first. After it, a lone tag is marked chosen so
                        // publishing can go ahead without a tap.
                        super.onNext(diaryTagsBeans);
                        // a single tag is chosen automatically
                        if (diaryTagsBeans != null && diaryTagsBeans.size() == 1) {
                            diaryTagsBeans.get(0).setChoosed(true);
                            choosedNum = 0;
                            tagAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    @OnClick({R.id.iv_banck, R.id.btn_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_banck:
                finish();
                break;
            case R.id.btn_publish:
                // The checks run in the order title, content, tag, and only the first failing one
                // is reported.
                String content = mEdtContent.getText().toString();
                String title = mEdtTitle.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.textToast(mActivity, "\u8bf7\u8f93\u5165\u6807\u9898\uff01");
                } else {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.textToast(mActivity, "\u8bf7\u8f93\u5165\u5206\u4eab\uff01");
                    } else {
                        if (choosedNum == -1) {
                            AppUtils.showToast("\u8bf7\u9009\u62e9\u6807\u7b7e");
                        } else {

                            // The button is disabled while the upload chain runs, so it cannot be
                            // started twice. Message 1 re-enables it.
                            btn_publish.setEnabled(false);
                            btn_publish.setBackgroundColor(Color.WHITE);
                            btn_publish.setTextColor(Color.BLACK);
                            btn_publish.setText("\u6b63\u5728\u4e0a\u4f20\uff0c\u8bf7\u7a0d\u540e...");
                            getUploadVideoAuth(title, videoPath);
                        }
                    }
                }

                break;
        }
    }

    @OnTextChanged(value = R.id.edt_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void edtNoteChanged(Editable editable) {
        // Shows the length against a limit of 50, for example 12 characters give 12/50.
        String edtNoteSize = editable.toString();
        edtNoteNum.setText(edtNoteSize.length() + "/50");
    }

    @OnTextChanged(value = R.id.edt_title, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void edtNoteChanged1(Editable editable) {
        // The same counter for the title, with a limit of 20.
        String edtNoteSize = editable.toString();
        edtTitleNum.setText(edtNoteSize.length() + "/20");
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request CHOOSE_REQUEST returns picked pictures. Setting choosedImageNum makes
                // getPlayInfoFromVOD upload those pictures instead of using the SDK cover URL.
                case CHOOSE_REQUEST:
                    choosedImageNum = 1;
                    mSelectPicHelper.onActivityResult(getSelectList());
                    break;
            }
        }
    }
    /**
     * Requests upload credentials using the typed title and the local video path as the file name.
     * A failing code or an error both end in message 1.
     */
    private void getUploadVideoAuth(String title, String fileName) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("title", title);
        map.put("fileName", fileName);
        mApiService.getUploadVideoAuth(map)
                .subscribeOn(Schedulers.io())//被订阅者运行在io线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetUploadVideoAuthBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetUploadVideoAuthBean baseBean) {
                        // Code 1 means the upload auth was granted; any other code shows the
                        // server message and restores the publish button.
                        if (baseBean.getCode() == 1) {
                            // The field keeps the response data as text. The cover URL used later
                            // comes from the upload callback instead.
                            imageUrl = baseBean.getData().toString();
                            aliVODSVideoUpload(baseBean.getData());

                        } else {
                            ToastUtils.textToast(VodActivity.this, baseBean.getMsg());
                            handler.sendEmptyMessage(1);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    private void aliVODSVideoUpload(GetUploadVideoAuthBean.DataBean baseBean) {
        // Without a compressed cover there is nothing to send with the video, so the attempt ends
        // as a failure.
        if (file1 == null) {
            handler.sendEmptyMessage(1);
            return;
        }
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(this.getApplicationContext());
        vodsVideoUploadClient.init();
        // Allows two retries, with connect and socket timeouts of 15*1000 milliseconds.
        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(2)
                .setConnectionTimeout(15*1000)
                .setSocketTimeout(15*1000)
                .build();
        // The SDK title is the file name, not the typed title. The typed title is sent when the
        // record is saved.
        SvideoInfo svideoInfo = new SvideoInfo();
        File file = new File(videoPath);
        svideoInfo.setTitle(file.getName());
        svideoInfo.setDesc("");
        svideoInfo.setCateId(1);
        // The upload auth from the server is passed as the security token, and its request id is
        // reused for the session.
        VodSessionCreateInfo vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                .setImagePath(file1.getAbsolutePath())
                .setVideoPath(videoPath)
                .setAccessKeyId("YOUR_ACCESS_KEY_ID")
                .setAccessKeySecret("YOUR_ACCESS_KEY_SECRET")
                .setSecurityToken(baseBean.getUploadAuth())
                .setExpriedTime("3000")
                .setRequestID(baseBean.getRequestId())
                .setIsTranscode(false)
                .setSvideoInfo(svideoInfo)
                .setVodHttpClientConfig(vodHttpClientConfig)
                .build();
        vodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, new VODSVideoUploadCallback() {
            @Override
            public void onUploadSucceed(String videoId, String imageUrl) {
                Message message = Message.obtain();
                message.what = 2;
                message.obj = videoId + "\uff0c" + imageUrl;
                handler.sendMessage(message);
            }

            @Override
            public void onUploadFailed( String code, String message) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onUploadProgress( long uploadedSize, long totalSize) {
                // Multiplying before dividing keeps the integer percentage exact enough: 512 of
                // 2048 bytes gives 100*512/2048 = 25.
                progress = 100 * uploadedSize / totalSize;
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onUploadRetry(String code, String message) {
            }
            @Override
            public void onUploadRetryResume() {
            }
            @Override
            public void onSTSTokenExpried() {
            }
        });
    }
    /**
     * Shows a progress dialog and fetches play info for the uploaded video id. The result is kept
     * in mBean for the save step.
     */
    private void getPlayInfoFromVOD(String videoid, String imageUrl) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("videoId", videoid);
        CProgressDialogUtils.showProgressDialog(this);
        mApiService.getPlayInfoFromVOD(map)
                .compose(new RxSimpleTransformer<PlayInfoFromVODBean>())
                .subscribe(new SimpleObserver<PlayInfoFromVODBean>(this) {
                    @Override
                    public void onNext(PlayInfoFromVODBean bean) {
                        mBean = bean;
                        // With no pictures picked, the cover list is the single URL from the
                        // upload callback, that is, the parameter and not the field of the same
                        // name. Otherwise the picked pictures are uploaded first.
                        if (choosedImageNum == -1) {
                            List<String> list = new ArrayList<>();
                            list.add(imageUrl);
                            saveSmallVideo(list);
                        } else {
                            uploadImg("", "");
                        }
                    }

                });
    }
    private void uploadImg(String title, String content) {
        if (choosedImageNum != -1) {
            List<MultipartBody.Part> parts = new ArrayList<>();
            // Builds one multipart part named file for each picked picture, in list order, sent as
            // image/jpg.
            for (int i = 0; i < mSelectPicHelper.getData().size(); i++) {
                 MultipartBody.Part part;
                SelectPictureBean item = mSelectPicHelper.getData().get(i);
                // an item of type 1 ends the picked pictures
                if (item.getItemType() == 1) {
                    break;
                }
                File file = new File(item.getPicture());
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                parts.add(part);
            }
            // The server's returned list of picture URLs becomes the cover list passed to
            // saveSmallVideo.
            HashMap<String, RequestBody> params = NetWorkUtils.getImageMap();
            mApiService.uploadMultiImagesLifeMore(params, parts)
                    .compose(new RxSimpleTransformer<ArrayList<String>>())
                    .subscribe(new SimpleObserver<ArrayList<String>>(mActivity) {
                        @Override
                        public void onNext(ArrayList<String> result) {
                            saveSmallVideo(result);
                        }

                    });
        } else {
            ToastUtils.textToast(mActivity, "\u8bf7\u9009\u62e9\u5c01\u9762\uff01");
        }
    }
    /**
     * Joins the cover URLs with commas, so [a, b, c] becomes a,b,c. A null or empty list gives an
     * empty cover.
     */
    private void saveSmallVideo(List<String> list) {
        String imgs = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i != list.size() - 1) {
                    imgs += list.get(i) + ",";
                } else {
                    imgs += list.get(i);
                }
            }
        }
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("title", mEdtTitle.getText().toString());
        map.put("content", mEdtContent.getText().toString());
        // Uses choosedNum as an index, which relies on the publish check that it is not -1. mBean
        // must already be set by the play-info step.
        map.put("columnId", tagAdapter.getData().get(choosedNum).getDetailCode());
        map.put("state", "1");
        map.put("authorType", "1");
        map.put("author", AppGetSp.getUserId());
        map.put("videoUrl", mBean.getMp4Url());
        map.put("videoId", mBean.getVideoId());
        map.put("cover", imgs);
        // The area ids are sent as a one-element bracketed list built from the city id.
        map.put("areaIds", "[" + AppUtils.getCityId() + "]");
        mActivity.mApiService.saveSmallVideo(map)
                .subscribeOn(Schedulers.io())//被订阅者运行在io线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Code 1 ends the flow by closing the screen. Any other code only shows
                        // the server message.
                        if (baseBean.getCode() == 1) {
                            ToastUtils.textToast(mActivity, "\u53d1\u5e03\u6210\u529f");
                            finish();
                        } else {
                            ToastUtils.textToast(mActivity, baseBean.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Encodes the bitmap as JPEG at quality 100 and lowers the quality in steps of 10 while the
     * data is too large. It then writes the bytes to a file on external storage named from the
     * current time.
     */
    public File compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // lower the quality until the image is at most 500 KB
        while (baos.toByteArray().length / 1024 > 500) {
            baos.reset();
            options = options - 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            long length = baos.toByteArray().length;
        }

        // Names have one-second resolution, so two calls within the same second write the same
        // file.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = simpleDateFormat.format(date);
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        // Write and close errors are only printed, so the file is returned even when writing it
        // failed.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(baos.toByteArray());
                fileOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }


        return file;

    }
}
