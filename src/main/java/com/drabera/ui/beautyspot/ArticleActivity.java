/*
 * Lets the user write an article with a title, a body, pictures and one tag, then publishes it in
 * two requests. initData loads the tag list through tagAdapter, and tapping a tag toggles a single
 * selection tracked in choosedNum. On submit the inputs are validated and the picked pictures are
 * uploaded in one multipart request. The returned image paths are joined into the cover field sent
 * by articleSave. The body EditText negotiates touches with its parent so that long text scrolls
 * inside the field.
 */
package com.drabera.ui.beautyspot;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseTakePhotoActivity;
import com.drabera.bean.DiaryTagsBean;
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

public class ArticleActivity extends BaseTakePhotoActivity {

    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.edt_note_Num)
    TextView edtNoteNum;
    @BindView(R.id.submit)
    Button mSubmit;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.edt_title)
    EditText mEdttitle;
    @BindView(R.id.rv_photos)
    RecyclerView mRvPhones;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.tag_recycler)
    RecyclerView tag_recycler;

    /**
     * Manages the picture grid in mRvPhones, including its add entry, and supplies the list that
     * uploadImg sends.
     */
    private SelectPicHelper mSelectPicHelper;
    private ArticleTagAdapter tagAdapter;
    /**
     * Index of the selected tag in tagAdapter's data, or -1 when none is chosen. Submit refuses to
     * go on while it is -1, and articleSave uses it to look up the tag's detail code.
     */
    private int choosedNum = -1;

    @Override
    public int initLayoutId() {
        return R.layout.activity_article;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("文章");

        //布局适配----设置状态栏高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // The spacer view's height is set to the status bar height, so the title bar sits below
        // the status bar.
        params.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);

        mSelectPicHelper = new SelectPicHelper(this, mRvPhones, 2, 102, 3);

        //标签
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        // Every tag takes one of the four columns, so four tags fill a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        tag_recycler.setLayoutManager(gridLayoutManager);
        tagAdapter = new ArticleTagAdapter();
        tagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-choice toggle: the tapped item flips and every other item is cleared.
                // Tapping tag 2 while tag 0 is chosen selects 2 and clears 0; tapping tag 2 again
                // clears it too, leaving none selected.
                List<DiaryTagsBean> list = adapter.getData();
                DiaryTagsBean bean;
                for (int i = 0; i < list.size(); i++) {
                    bean = list.get(i);
                    if (i == position) {
                        bean.setChoosed(!bean.isChoosed());
                    } else {
                        bean.setChoosed(false);
                    }
                }
                // 取消选中时不再保留标签
                choosedNum = list.get(position).isChoosed() ? position : -1;
                // The whole list is redrawn because up to two items may have changed state.
                tagAdapter.notifyDataSetChanged();
            }
        });
        tag_recycler.setAdapter(tagAdapter);

        mEdtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // When the body holds more text than it can show, the parent is told not to
                // intercept touches, so drags scroll the text instead of the page, and this is
                // lifted again on ACTION_UP. Returning false keeps the EditText's own handling,
                // such as cursor placement.
                if (view.getId() == R.id.edt_content) {
                    if (canVerticalScroll(mEdtContent)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        commonDictList();
    }

    //标签
    private void commonDictList() {
        // Tag parameters are organ 1, the column_type dictionary and the paging values inherited
        // from the base activity; the secret is computed last over all of them.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("organId", "1");
        map.put("masterCode", "column_type");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("secret", NetWorkUtils.getSecret(map));
        // RxListTransformer is given tagAdapter, and onNext only defers to SimpleObserver, so any
        // filling of the tag list happens in those shared classes.
        mApiService.addTags(map)
                .compose(new RxListTransformer<>(tagAdapter, null))
                .subscribe(new SimpleObserver<ArrayList<DiaryTagsBean>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<DiaryTagsBean> result) {
                        super.onNext(result);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picture-picker result is passed on, and SelectPicHelper receives the
        // list from getSelectList().
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_REQUEST:
                    mSelectPicHelper.onActivityResult(getSelectList());
                    break;
            }
        }
    }

    @OnTextChanged(value = R.id.edt_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void edtNoteChanged(Editable s) {
        String str = s.toString();
        // The counter shows the current length followed by "/800"; for example, 12 characters show
        // "12/800".
        edtNoteNum.setText(str.length() + "/800");
    }

    @OnClick({R.id.submit, R.id.title_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                String content = mEdtContent.getText().toString();
                String title = mEdttitle.getText().toString();
                // Checks run in order: title, body, at least one picture, then a tag. The picture
                // list can hold the add entry (item type 1, skipped in uploadImg), and a size of
                // one is taken to mean that no picture has been picked.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.textToast(mActivity, "请输入文章标题！");
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtils.textToast(mActivity, "请输入文章内容！");
                } else if (mSelectPicHelper.getData().size() == 1) {
                    ToastUtils.textToast(mActivity, "至少选择一张图片！");
                } else if (choosedNum == -1) {
                    // This case uses AppUtils.showToast instead of ToastUtils.
                    AppUtils.showToast("请选择标签");
                } else {
                    // An empty title is passed here, but articleSave reads the title straight from
                    // mEdttitle, so the typed title is still sent.
                    uploadImg("", mEdtContent.getText().toString());
                }
                break;
            case R.id.title_back_btn:
                finish();
                break;
        }
    }

    //上传图片
    private void uploadImg(String title, String content) {
        List<MultipartBody.Part> part = new ArrayList<>();
        // Builds one "file" form part per picture, typed image/jpg, in list order. The loop stops
        // at the first item of type 1, so only pictures before the add entry are sent.
        for (int i = 0; i < mSelectPicHelper.getData().size(); i++) {
            SelectPictureBean d = mSelectPicHelper.getData().get(i);
            if (d.getItemType() == 1) break;//防止添加+号
            File file = new File(d.getPicture());
            MultipartBody.Part filePart =
                    MultipartBody.Part.createFormData("file", file.getName(),
                            RequestBody.create(MediaType.parse("image/jpg"), file));
            part.add(filePart);
        }

        // The upload body holds the common fields from NetWorkUtils.getImageMap() plus the file
        // parts. The server's list of stored paths goes to articleSave, which therefore runs only
        // after a successful upload.
        HashMap<String, RequestBody> map = NetWorkUtils.getImageMap();
        mApiService.uploadMultiImagesLifeMore(map, part)
                .compose(new RxSimpleTransformer<>())
                .subscribe(new SimpleObserver<ArrayList<String>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<String> result) {
                        articleSave(title, content, result);
                    }
                });
    }

    //发表文章
    protected void articleSave(String title, String content, List<String> imgs) {
        String imagePath = "";
        // Joins the uploaded paths with commas and no trailing comma: ["a", "b", "c"] gives
        // "a,b,c", one path gives just that path, and a null or empty list leaves cover as an
        // empty string.
        if (imgs != null && imgs.size() > 0) {
            for (int i = 0; i < imgs.size(); i++) {
                String s = imgs.get(i);
                if (i != imgs.size() - 1) {
                    imagePath += s + ",";
                } else {
                    imagePath += s;
                }
            }
        }
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("columnId", "10");
        map.put("cover", imagePath);
        map.put("title", mEdttitle.getText().toString());
        map.put("content", content);
        // This replaces the "10" put above with the chosen tag's detail code. choosedNum is at
        // least 0 here, because submit rejects -1.
        map.put("columnId", tagAdapter.getData().get(choosedNum).getDetailCode());
        map.put("authorType", "1");
        // The city id is sent wrapped in brackets; for example, city 5 becomes "[5]".
        map.put("areaIds", "[" + AppUtils.getCityId() + "]");
        map.put("author", AppGetSp.getUserId());
        map.put("secret", NetWorkUtils.getSecret(map));
        // The save response is handled by RxSaveTransformer and SaveObserver, and onNext adds
        // nothing of its own.
        mApiService.articleSave(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SaveObserver<String>(mActivity) {
                    @Override
                    public void onNext(String result) {
                        super.onNext(result);
                    }
                });
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @return true：可以滚动    false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值(即内容超过屏幕的高度差)
        int scrollDifference = scrollRange - scrollExtent;
        // With content 1000 px tall in a 400 px view, the difference is 600. scrollY 0 passes the
        // second test and any positive scrollY passes the first, so the text counts as scrollable
        // at every position. Content shorter than the view gives a negative difference and returns
        // false at scrollY 0.
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

}
