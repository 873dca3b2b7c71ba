package com.drabera.ui.me;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.adapter.Siginedapter;
import com.drabera.api.simple.RxSaveTransformer;
import com.drabera.api.simple.RxSimpleTransformer;
import com.drabera.api.simple.SaveObserver;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.base.BaseActivity;
import com.drabera.bean.me.demoBean;
import com.drabera.event.MessageEvent;
import com.drabera.utils.AppUtils;
import com.drabera.utils.GlideUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.views.SignatureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 手签确认：shows one document to sign (organisation, document name, time, the document image)
 * and, for signType 3, the treatment details sent as separate extras; the goods of the order
 * (mBean's orderDetailList) are listed below. The user signs on the pad; save uploads the
 * signature image and then saves it against the contract id. A document already signed
 * (isSignature 2) shows 已签字 instead of the pad.
 */
public class SignedConfirmationActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.title_textview)
    TextView mTvTitle;
    @BindView(R.id.title_back_btn)
    LinearLayout mTvBack;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    @BindView(R.id.ll_sign)
    LinearLayout mLLsign;
    @BindView(R.id.signature_pad)
    SignatureView mSignaturePad;
    @BindView(R.id.btn_clear)
    TextView mBtnClear;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.iv_document)
    ImageView mIvDocument;
    @BindView(R.id.iv_project)
    ImageView mIvproject;
    @BindView(R.id.tv_organName)
    TextView mTvOrganName;
    @BindView(R.id.tv_documentName)
    TextView mTvDocumentName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_signature)
    ImageView mIvImage;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.tv_project_time)
    TextView mTvProjecttime;
    @BindView(R.id.tv_project)
    TextView mTvProject;
    @BindView(R.id.tv_project_num)
    TextView mTvProjectNum;
    @BindView(R.id.tv_project_people)
    TextView mTvProjectPeople;
    @BindView(R.id.rl)
    RecyclerView mRecyclerView;

    private String id;
    private String signType;
    private demoBean mBean;

    @Override
    public int initLayoutId() {
        return R.layout.activity_signed_confirmation;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("手签确认");

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        // The callers always put "id" as a String (getContractId() is a String).
        id = getIntent().getStringExtra("id");
        signType = getIntent().getStringExtra("signType");
        mBean = getIntent().getParcelableExtra("mBean");

        mTvOrganName.setText(getIntent().getStringExtra("organName"));
        mTvDocumentName.setText(getIntent().getStringExtra("documentName"));
        mTvTime.setText(getIntent().getStringExtra("time"));
        GlideUtils.loadImageViewLoadingOrder(getIntent().getStringExtra("documentUrl"), mIvDocument);

        // Only signType 3 sends the treatment extras; the other types keep the block hidden.
        View projectLayout = findViewById(R.id.ll_project);
        if ("3".equals(signType)) {
            projectLayout.setVisibility(View.VISIBLE);
            mTvProjecttime.setText("治疗时间：" + getIntent().getStringExtra("TreatmentStartTime"));
            mTvProject.setText("项目名称：" + getIntent().getStringExtra("ProjectName"));
            mTvProjectNum.setText("治疗次数：" + getIntent().getStringExtra("TreatmentNum"));
            mTvProjectPeople.setText("参与人员：" + getIntent().getStringExtra("peoples"));
        } else {
            projectLayout.setVisibility(View.GONE);
        }

        Siginedapter adapter = new Siginedapter(signType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);
        if (mBean != null && mBean.getOrderDetailList() != null) {
            adapter.setNewData(mBean.getOrderDetailList());
        }

        // isSignature 2 is 已签字: the pad is hidden and nothing more can be signed. The list
        // bean carries no image of the saved signature, so mIvImage stays hidden.
        if (mBean != null && mBean.getIsSignature() == 2) {
            mLLsign.setVisibility(View.GONE);
            tv_show.setVisibility(View.VISIBLE);
            tv_show.setText("已签字");
        } else {
            mLLsign.setVisibility(View.VISIBLE);
            tv_show.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.title_back_btn, R.id.btn_clear, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.btn_clear:
                mSignaturePad.clear();
                break;
            case R.id.btn_save:
                if (mSignaturePad.isEmpty()) {
                    toast("请签名！");
                    return;
                }
                uploadSign();
                break;
        }
    }

    /**
     * The signature is written to a JPEG in the cache and uploaded like the other images of the
     * app; the first returned URL is then saved with the contract id.
     */
    private void uploadSign() {
        File file = new File(getCacheDir(), "signature.jpg");
        Bitmap bitmap = mSignaturePad.getBitmap();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            toast("签名保存失败");
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
        parts.add(part);
        HashMap<String, RequestBody> imageMap = NetWorkUtils.getImageMap();
        mApiService.uploadMultiImagesLifeMore(imageMap, parts)
                .compose(new RxSimpleTransformer<ArrayList<String>>())
                .subscribe(new SimpleObserver<ArrayList<String>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<String> strings) {
                        saveSign(strings.get(0));
                    }
                });
    }

    private void saveSign(String signUrl) {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("contractId", id);
        map.put("signType", signType);
        map.put("userSignUrl", signUrl);
        mApiService.saveSign(map)
                .compose(new RxSaveTransformer())
                .subscribe(new SaveObserver<String>(mActivity) {
                    @Override
                    public void onNext(String msg) {
                        super.onNext(msg);
                        // "101" makes the sign lists reload.
                        EventBus.getDefault().post(new MessageEvent("101"));
                        finish();
                    }
                });
    }
}
