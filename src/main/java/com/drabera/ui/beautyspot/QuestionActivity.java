/*
 * Posts a question: the user types text, optionally picks pictures, and taps submit. Submit
 * rejects empty text. With no pictures it goes straight to articleSave; otherwise uploadImg sends
 * the files, and articleSave runs with the returned image addresses. A counter under the edit box
 * is refreshed after every text change, and onActivityResult hands picked pictures to
 * mSelectPicHelper, which owns the list uploadImg reads.
 */
package com.drabera.ui.beautyspot;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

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

/**
 * 发布提问
 */
public class QuestionActivity extends BaseTakePhotoActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.tag_recycler)
    RecyclerView tag_recycler;
    @BindView(R.id.edt_note_Num)
    TextView edtNoteNum;
    @BindView(R.id.edt_content)
    EditText mEdtContent;

    @BindView(R.id.rv_photos)
    RecyclerView mRvPhones;
    /**
     * Picture list for mRvPhones; entries of item type 1 are the add tile, so a list of one entry
     * is taken as having no pictures.
     */
    private SelectPicHelper mSelectPicHelper;

    @BindView(R.id.submit)
    Button mSubmit;

    private ArticleTagAdapter tagAdapter;

    private int choosedNum = -1;

    @Override
    public int initLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mTvTitle.setText("我要问");
        // Pictures picked here come back through onActivityResult with request code CHOOSE_REQUEST.
        mSelectPicHelper = new SelectPicHelper(this, mRvPhones, 8, 102, 3);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Builds the query for the "column_type" dictionary with organId "1" and the current page. The
     * secret is computed over the map as filled so far, so it has to be added last. Results go
     * through RxListTransformer into tagAdapter.
     */
    private void commonDictList() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("organId", "1");
        map.put("masterCode", "column_type");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.addTags(map).compose(new RxListTransformer<>(tagAdapter, null)).subscribe(new SimpleObserver<ArrayList<DiaryTagsBean>>(mActivity) {
            @Override
            public void onNext(ArrayList<DiaryTagsBean> diaryTagsBeans) {
                super.onNext(diaryTagsBeans);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed picks are handled, and CHOOSE_REQUEST is passed to the picture helper.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_REQUEST:
                    mSelectPicHelper.onActivityResult(getSelectList());
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Runs after each edit and shows the text length against 300, so typing "hello" shows "5/300".
     * The length counts Java chars, so a character outside the basic plane counts as two.
     */
    @OnTextChanged(value = R.id.edt_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void edtNoteChanged(Editable editable) {
        String edtNoteSize = editable.toString();
        edtNoteNum.setText(edtNoteSize.length() + "/300");
    }

    @OnClick({R.id.title_back_btn, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.submit:
                String content = mEdtContent.getText().toString();
                // Three outcomes: empty text only shows a toast. A list of one entry (only the add
                // tile) saves the text alone with null images. Any other list uploads the pictures
                // first.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.textToast(mActivity, "请输入问答内容！");
                } else if (mSelectPicHelper.getData().size() == 1){
                    articleSave("", mEdtContent.getText().toString(), null);
                }
                else {
                    uploadImg("", mEdtContent.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same upload as the diary page: one "file" part of type image/jpg per picture, up to the
     * first add tile. title and content are final so the callback can pass them to articleSave
     * along with the server's addresses; saving happens only from onNext.
     */
    private void uploadImg(final String title, final String content) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < mSelectPicHelper.getData().size(); i++) {
            SelectPictureBean bean = mSelectPicHelper.getData().get(i);
            if (bean.getItemType() == 1) {//如果是添加图片的bean
                break;
            }
            File file = new File(bean.getPicture());//生成文件
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
            parts.add(part);
        }
        HashMap<String, RequestBody> imageMap = NetWorkUtils.getImageMap();
        mApiService.uploadMultiImagesLifeMore(imageMap, parts).compose(new RxSimpleTransformer<>()).subscribe(new SimpleObserver<ArrayList<String>>(mActivity) {
            @Override
            public void onNext(ArrayList<String> strings) {
                articleSave(title, content, strings);
            }
        });
    }

    /**
     * Starts from NetWorkUtils.getMap and joins the addresses with commas, so ["a","b"] gives
     * "a,b". imgUrl is added only when at least one address exists, so a text-only question sends
     * no imgUrl. columnId, authorType and the title "无" are fixed values.
     */
    protected void articleSave(String title, String content, List<String> images) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        String imgs = "";
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                if (i != images.size() - 1) {
                    imgs = imgs + images.get(i) + ",";
                } else {
                    imgs = imgs + images.get(i);
                }
            }
            map.put("imgUrl", imgs);
        }
        map.put("columnId", "8");
        map.put("title", "无");
        map.put("content", content);
        map.put("authorType", "1");
        map.put("custId", AppGetSp.getUserId());

        // Result handling is SaveObserver's own, reached through super.onNext.
        mApiService.questionSave(map).compose(new RxSaveTransformer()).subscribe(new SaveObserver<String>(mActivity) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
            }
        });
    }
}
