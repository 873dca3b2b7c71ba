/*
 * Shows the ordered item from the intent's "orderDiaryChoose" parcelable and lets the user write a
 * diary for it, with a name typed into the edit box, pictures, a category and tags. The category
 * and tag rows each open AddTagsActivity for a result. onActivityResult then puts the returned
 * display name in that row's text view and the code in codeTypes or codeTags. Submit checks those
 * fields in order. Then uploadImg sends the pictures, and once the server returns their addresses,
 * articleSave posts the diary form built from mData, the stored codes and the user ids read from
 * AppGetSp.
 */
package com.drabera.ui.beautyspot;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.drabera.base.AddTagsActivity;
import com.drabera.base.BaseTakePhotoActivity;
import com.drabera.bean.SelectPictureBean;
import com.drabera.bean.beautyspot.OrderDiaryChoose;
import com.drabera.utils.AppUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.utils.ToastUtils;
import com.drabera.utils.launcher.ActivityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 日记填写页面
 */
public class OrderDiaryChooseDetailActivity extends BaseTakePhotoActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;
    @BindView(R.id.ly_choose_diary_types)
    LinearLayout mLyChooseDiaryTypes;
    @BindView(R.id.ly_choose_diary_tags)
    LinearLayout mLyChooseDiaryTags;
    @BindView(R.id.tv_types)
    TextView mtvTypes;
    @BindView(R.id.tv_tags)
    TextView mtvTags;
    @BindView(R.id.my_project_image)
    ImageView mIvProjectImage;
    @BindView(R.id.tv_message1)
    TextView mTvMessage1;
    @BindView(R.id.tv_message2)
    TextView mTvMessage2;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.rv_photos)
    RecyclerView mRvPhones;
    /**
     * Picture list shown in mRvPhones; its entries of item type 1 are the add-picture tile, so
     * uploadImg stops at the first one and submit treats a list of a single entry as holding no
     * pictures.
     */
    private SelectPicHelper mSelectPicHelper;

    //日记类别、标签
    public static final int CHOOSE_TYPES = 101;
    public static final int CHOOSE_TAGS = 102;
    /**
     * Category code from the last category pick; it stays null until a pick returns and is sent as
     * diaryType.
     */
    private String codeTypes ;
    /**
     * Tag code from the last tag pick; it is sent as "tag" and handed back to the tag picker on
     * each later launch.
     */
    private String codeTags = "";

    /**
     * Order item this diary is about, read once in initView; every later method reads from it, so
     * the launching intent must supply it.
     */
    private OrderDiaryChoose mData;

    @Override
    public int initLayoutId() {
        return R.layout.activity_order_diary_choose_detail;
    }

    /**
     * Reads mData first because the header views below are filled from it, and a missing extra
     * makes the first getter throw. It sizes the spacer view to the status-bar height, and the
     * cast requires that view's parent to be a LinearLayout. Both picker rows start on the
     * placeholder "请选择", which submit later compares against.
     */
    @Override
    public void initView() {
        super.initView();
        mData = getIntent().getParcelableExtra("orderDiaryChoose");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mTvTitle.setText("写日记");

        GlideUtils.loadImageViewLoading(mData.getCommImg() , mIvProjectImage);
        mTvMessage1.setText(mData.getCommodityName());
        mTvMessage2.setText(mData.getOrganName());
        mTvPrice.setText("¥" + mData.getRulePrice());
        mTvOriginalPrice.setText("指导价：" + mData.getPrice());
        // Replaces the view's paint flags with strike-through plus anti-aliasing, so the guide
        // price shows crossed out next to the rule price.
        mTvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mSelectPicHelper = new SelectPicHelper(this, mRvPhones, 9, 102, 3);
        mtvTypes.setText("请选择");
        mtvTags.setText("请选择");
    }

    /**
     * Dispatches the four bound clicks; the picker rows start AddTagsActivity for a result, so the
     * choice arrives later in onActivityResult rather than here.
     */
    @OnClick({R.id.title_back_btn,R.id.submit ,R.id.ly_choose_diary_types ,R.id.ly_choose_diary_tags})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回按钮，返回上一级
            case R.id.title_back_btn:
                finish();
                break;
            //去选择日记类别
            case R.id.ly_choose_diary_types:
                ActivityUtils.from(mActivity).to(AddTagsActivity.class).defaultAnimate()
                        .extra("masterCode", "diary_type")
                        .extra("title", "选择类别")
                        .requestCode(OrderDiaryChooseDetailActivity.CHOOSE_TYPES)
                        .go();
                break;
            //去编辑标签
            case R.id.ly_choose_diary_tags:
                // Passes the current codeTags so the picker receives the codes of the previous
                // choice.
                ActivityUtils.from(mActivity).to(AddTagsActivity.class).defaultAnimate()
                        .extra("masterCode", "diary_tag")
                        .extra("title", "添加标签")
                        .extra("codeTags", codeTags)
                        .requestCode(OrderDiaryChooseDetailActivity.CHOOSE_TAGS)
                        .go();
                break;
            // Checks run in order and only the first failure is shown: empty name, then no picture
            // (a list of one entry holds only the add tile), then category still on the
            // placeholder, then tags still on the placeholder. The upload starts only when all
            // four pass.
            case R.id.submit:
                if(TextUtils.isEmpty(mEdtContent.getText().toString())){
                    ToastUtils.textToast(mActivity, "请填写日记本名称！");
                } else if (mSelectPicHelper.getData().size() == 1){
                    ToastUtils.textToast(mActivity, "至少选择一张图片！");
                }
                else if (mtvTypes.getText().equals("请选择")){
                    ToastUtils.textToast(mActivity, "请选择日记类别！");
                }
                else if (mtvTags.getText().equals("请选择")){
                    ToastUtils.textToast(mActivity, "请选择标签！");
                }
                else {
                    // The diary name is not passed here; articleSave reads it from the edit box
                    // when the upload returns.
                    uploadImg("", "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds one multipart part per chosen picture, each under form name "file" with type
     * image/jpg, walking the list until the first add tile. The server's list of addresses goes
     * straight to articleSave from onNext, so nothing is saved unless the upload emits a result.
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
                articleSave(strings);
            }
        });
    }

    /**
     * Ignores any result other than RESULT_OK. name is read once before the switch because both
     * picker cases use it; if no "code" extra comes back, the stored code becomes null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            switch (requestCode) {
                case CHOOSE_REQUEST:
                    // Results for request code CHOOSE_REQUEST are handed to the picture helper.
                    mSelectPicHelper.onActivityResult(getSelectList());
                    break;
                case CHOOSE_TYPES:
                    mtvTypes.setText(name);
                    codeTypes = data.getStringExtra("code");
                    break;
                case CHOOSE_TAGS:
                    if(name!=null){
                        // Long tag names are cut for display only: a 14-character name shows its
                        // first 10 characters plus "...", while codeTags keeps the full codes.
                        if(name.length()>10){
                            mtvTags.setText(name.substring(0 , 10) + "...");
                        }else {
                            mtvTags.setText(name);
                        }
                    }
                    codeTags = data.getStringExtra("code");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Joins the image addresses with commas, so ["a","b","c"] gives "a,b,c" and a null or empty
     * list gives "". It then fills the form for diaryBookSave, leaving out servicePersonalId when
     * the order has none and using the stored user id for both custId and author.
     */
    protected void articleSave(List<String> images) {
        String imgs = "";
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                if (i != images.size() - 1) {
                    imgs = imgs + images.get(i) + ",";
                } else {
                    imgs = imgs + images.get(i);
                }
            }
        }
        HashMap<String, String> map = new HashMap<>();
        //服务专员id
        if (mData.getServicePersonalId() != null){
            map.put("servicePersonalId",mData.getServicePersonalId());
        }
        //日记类别
        map.put("diaryType",codeTypes);
        //token
        map.put("token", AppGetSp.getToken());
        //标签
        map.put("tag",codeTags);
        //用户id
        map.put("custId",AppGetSp.getUserId());
        //commodityId
        map.put("commId",String.valueOf(mData.getCommodityId()));
        //日记名称
        map.put("title",mEdtContent.getText().toString());
        //日记缩略图
        map.put("prePhoto",imgs);
        //orderId
        map.put("orderId", String.valueOf(mData.getId()));
        //作者id
        map.put("author",AppGetSp.getUserId());
        //机构id
        AppGetSp.getOrganId();
        // Organ id comes from the order data, turned into a string by concatenation.
        map.put("organId" , "" + mData.getOrganId());
        //动态类型
        map.put("createType", "1");
        map.put("areaIds","[" + AppUtils.getCityId() + "]");
        //城市标识
        map.put("areaIds", String.valueOf(AppUtils.getCityId()));
        //客户端类型
        map.put("clientType", "安卓");
        // Success handling is SaveObserver's own, reached through super.onNext.
        mApiService.diaryBookSave(map).compose(new RxSaveTransformer()).subscribe(new SaveObserver<String>(mActivity) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
            }
        });
    }
}
