/*
 * Lets the user rate a finished order on four star bars, pick evaluation tags, write a text and
 * submit it. initView reads the order details from the launching intent, fills the header, wires
 * the rating listeners, then builds the two tag grids and loads the tag choices. Tapping a tag in
 * the upper grid toggles its chosen flag and adds it to or removes it from mTagsListSelect, which
 * the lower grid shows. The lower grid's delete icon clears the matching flag back in the upper
 * grid. On submit, commentSave sends the four star values, the text and the comma-joined codes of
 * the chosen tags.
 */
package com.drabera.ui.me.order;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.adapter.AddLabelAdapter;
import com.drabera.adapter.AddLabelSelectAdapter;
import com.drabera.api.simple.RxListTransformer;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.AddLabelBean;
import com.drabera.bean.DiaryTagsBean;
import com.drabera.utils.AppUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderCommentActivity extends BaseActivity {


    @BindView(R.id.title_back_btn)
    LinearLayout mTitleackBtn;


    @BindView(R.id.ratingBar)
    XLHRatingBar ratingBar;
    @BindView(R.id.environmentBar)
    XLHRatingBar environmentBar;
    @BindView(R.id.specialtyBar)
    XLHRatingBar specialtyBar;
    @BindView(R.id.serviceBar)
    XLHRatingBar serviceBar;
    @BindView(R.id.edt_sercive)
    EditText mEdtSercive;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.tv_message1)
    TextView mTvMessage1;
    @BindView(R.id.tv_message2)
    TextView mTvMessage2;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.tv_starEffect)
    TextView mTvStarEffect;
    @BindView(R.id.tv_starEnvironment)
    TextView mTvStarEnvironment;
    @BindView(R.id.tv_starSpecialty)
    TextView mTvStarSpecialty;
    @BindView(R.id.tv_starService)
    TextView mTvStarService;


    /**
     * Each star score starts at 5, so a bar the user never touches is submitted as 5; the bar's
     * listener overwrites the value on each change.
     */
    private int starEffect = 5;
    private int starEnvironment = 5;
    private int starSpecialty = 5;
    private int starService = 5;
    private String title;
    private String orderNo;
    private String organId;
    private String servicePersonId;
    private String id;
    @BindView(R.id.rv_label)
    RecyclerView mRvLabel;//标签
    @BindView(R.id.v_title_bar)
    View mVTitleBar;

    private AddLabelAdapter mAdapter;
    /**
     * 添加标签
     */
    private ArrayList<AddLabelBean> mTagsList;
    private String masterCode;
    private String detailCode;

    @BindView(R.id.tv_unTags)
    TextView mtvUnTags;
    @BindView(R.id.rv_label_select)
    RecyclerView mRvLabelSelect;//标签
    private AddLabelSelectAdapter mAdapterSelect;
    /**
     * Chosen tags in the order they were picked; it backs mAdapterSelect, and both click listeners
     * keep it in step with the upper grid's chosen flags.
     */
    private ArrayList<DiaryTagsBean> mTagsListSelect = new ArrayList<>();


    @Override
    public int initLayoutId() {
        return R.layout.activity_order_comment;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("我的订单");
        String commImg = getIntent().getStringExtra("commImg");
        String commodityName = getIntent().getStringExtra("commodityName");
        String organName = getIntent().getStringExtra("organName");
        orderNo = getIntent().getStringExtra("orderNo");
        organId = getIntent().getStringExtra("organId");
        servicePersonId = getIntent().getStringExtra("servicePersonId");
        // The "id" extra, not orderNo, becomes the orderId that commentSave sends; organId and
        // servicePersonId are also only read here and reused in the requests.
        id = getIntent().getStringExtra("id");

        // commImg may hold several comma-separated URLs and only the first is loaded, so
        // "a.jpg,b.jpg" shows a.jpg; a null or empty value skips the load.
        if (!TextUtils.isEmpty(commImg)) {
            GlideUtils.loadImageViewLoading(commImg.split(",")[0], mIvImage);
        }
        mTvMessage1.setText(commodityName);
        mTvMessage2.setText(organName);

        //评分变化监听
        ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                // Maps the star count to a label: 0 clears it, 1 to 3 give 一般, 4 gives 好 and 5
                // gives 非常好. Any other count leaves the old label but is still stored below. The
                // other three listeners repeat this mapping for their own bar.
                switch (countSelected) {
                    case 0:
                        mTvStarEffect.setText("");
                        break;
                    case 1:
                    case 2:
                    case 3:
                        mTvStarEffect.setText("一般");
                        break;
                    case 4:
                        mTvStarEffect.setText("好");
                        break;
                    case 5:
                        mTvStarEffect.setText("非常好");
                        break;
                }
                // This stored count is the value commentSave sends as starEffect.
                starEffect = countSelected;
                ratingBar.setCountSelected(countSelected);
            }
        });
        environmentBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                switch (countSelected) {
                    case 0:
                        mTvStarEnvironment.setText("");
                        break;
                    case 1:
                    case 2:
                    case 3:
                        mTvStarEnvironment.setText("一般");
                        break;
                    case 4:
                        mTvStarEnvironment.setText("好");
                        break;
                    case 5:
                        mTvStarEnvironment.setText("非常好");
                        break;
                }
                starEnvironment = countSelected;
                environmentBar.setCountSelected(countSelected);
            }
        });
        specialtyBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                switch (countSelected) {
                    case 0:
                        mTvStarSpecialty.setText("");
                        break;
                    case 1:
                    case 2:
                    case 3:
                        mTvStarSpecialty.setText("一般");
                        break;
                    case 4:
                        mTvStarSpecialty.setText("好");
                        break;
                    case 5:
                        mTvStarSpecialty.setText("非常好");
                        break;
                }
                starSpecialty = countSelected;
                specialtyBar.setCountSelected(countSelected);
            }
        });
        serviceBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                switch (countSelected) {
                    case 0:
                        mTvStarService.setText("");
                        break;
                    case 1:
                    case 2:
                    case 3:
                        mTvStarService.setText("一般");
                        break;
                    case 4:
                        mTvStarService.setText("好");
                        break;
                    case 5:
                        mTvStarService.setText("非常好");
                        break;
                }
                starService = countSelected;
                serviceBar.setCountSelected(countSelected);
            }
        });


        // Sizes the spacer view above the title to the status bar height; the cast requires the
        // spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        // Order matters: initTags creates mAdapter, which initRequest hands to the list
        // transformer, and selectTags creates mAdapterSelect, which the upper grid's click
        // listener uses.
        initTags();
        selectTags();
        initRequest();
    }


    /**
     * 标签
     */
    public void initTags() {
        // Three equal columns: every position spans one cell, so tags flow three to a row.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRvLabel.setLayoutManager(manager);
        mAdapter = new AddLabelAdapter(mActivity);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The toggle runs first, so isChoosed below reads the new state: a tag that was
                // off is now chosen and is appended, and one that was on is removed.
                mAdapter.updateItemChoosed(position);
                if (mAdapter.getData().get(position).isChoosed()) {
                    // Shows the header for the chosen tags as soon as one exists.
                    mtvUnTags.setVisibility(View.VISIBLE);
                    mTagsListSelect.add(mAdapter.getData().get(position));
                    mAdapterSelect.setNewData(mTagsListSelect);

                } else {
                    // remove matches by equals and drops only the first matching entry.
                    mTagsListSelect.remove(mAdapter.getData().get(position));
                    mAdapterSelect.setNewData(mTagsListSelect);
                    // The selected-tags header is hidden once the last chosen tag is removed.
                    if (mTagsListSelect.size() == 0) {
                        mtvUnTags.setVisibility(View.GONE);
                    }

                }

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mRvLabel.setAdapter(mAdapter);


    }

    /**
     * 已选的标签
     */
    public void selectTags() {
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRvLabelSelect.setLayoutManager(manager);
        mAdapterSelect = new AddLabelSelectAdapter(mActivity);
        mRvLabelSelect.setAdapter(mAdapterSelect);
        // Starts the lower grid on mTagsListSelect, which is still empty at this point.
        mAdapterSelect.setNewData(mTagsListSelect);

        mAdapterSelect.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete_tag:
                        // The delete tap only takes effect when the upper grid has data; otherwise
                        // the chosen tag stays listed.
                        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {

                            // Matches by detail code instead of by position, since a tag's
                            // position in the lower grid differs from its position in the upper
                            // one. Every upper item with that code gets its chosen flag cleared.
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                //取消标签是否已选的样式
                                if (mAdapter.getData().get(i).getDetailCode().equals(mAdapterSelect.getData().get(position).getDetailCode())) {
                                    mAdapter.updateItemChoosedF(i);
                                }
                            }
                            //移除标签
                            mTagsListSelect.remove(mAdapterSelect.getData().get(position));
                            mAdapterSelect.setNewData(mTagsListSelect);
                            if (mTagsListSelect.size() == 0) {
                                mtvUnTags.setVisibility(View.GONE);
                            }
                        }
                        break;
                }


            }
        });

    }


    @Override
    protected void initRequest() {
        // Asks for the tag choices of this organ under masterCode evaluate_type, paged with the
        // inherited pageNum and pageSize.
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("organId", organId);
        map.put("masterCode", "evaluate_type");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // secret is computed last, so getSecret sees every other parameter already in the map.
        map.put("secret", NetWorkUtils.getSecret(map));
        // RxListTransformer is given mAdapter, so the returned tags fill the upper grid.
        mApiService.addTags(map).compose(new RxListTransformer<>(mAdapter, null)).subscribe(new SimpleObserver(mActivity));
    }

    @OnClick({R.id.title_back_btn, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                commentSave();
                break;
            case R.id.title_back_btn:
                finish();
                break;
        }
    }


    protected void commentSave() {
        // Unlike initRequest, this map starts empty and carries a token instead of a secret.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", id);//订单id

        // organId is left out when absent; the other values go in as they are, null included.
        if (organId != null) {
            map.put("organId", organId);
        }
        map.put("starEffect", String.valueOf(starEffect));//效果星级
        map.put("starEnvironment", String.valueOf(starEnvironment));//环境星级
        map.put("starSpecialty", String.valueOf(starSpecialty));//专业星级
        map.put("starService", String.valueOf(starService));//服务星级
        map.put("evaluateContent", mEdtSercive.getText().toString());//内容
        map.put("token", AppGetSp.getToken());
        map.put("servicePersonId", servicePersonId);
        // The label codes come from the upper grid's chosen flags, not from mTagsListSelect.
        map.put("evaluateLabel", getLabelsCode());
        map.put("clientType", "安卓");

        // The response goes to SaveObserver's onNext unchanged; nothing else is done with it here.
        mApiService.orderEvaluateRecord(map).compose(new
                RxSaveTransformer())
                .subscribe(new SaveObserver<String>(mActivity) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);

                    }
                });

    }

    /**
     * 获取已选标签的编码
     */
    private String getLabelsCode() {
        String result = "";
        // Walks the upper grid and appends each chosen item's detail code plus a comma, so
        // choosing codes A and C gives "A,C,".
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            DiaryTagsBean item = mAdapter.getData().get(i);
            if (item.isChoosed()) {
                result += mAdapter.getData().get(i).getDetailCode() + ",";
            }
        }
        // Drops the trailing comma, so "A,C," becomes "A,C"; with nothing chosen the result stays
        // "" and is sent empty.
        if (result.length() > 1) {
            result = result.substring(0, result.length() - 1);
        }
        Log.e("TAG", result);
        return result;
    }
}
