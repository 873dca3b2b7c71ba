/*
 * Lets the user pick entries from a server dictionary and returns the picks to the caller.
 * initView reads the intent extras, fills mCodes and builds a three-column grid whose clicks
 * update the adapter. BaseActivity.onCreate runs initRequest after initView, and the list
 * transformer there is handed mAdapter, so the adapter must already exist. The fetched entries are
 * marked picked from mCodes, and the submit button reads the picked flags back out of the adapter.
 */
package com.drabera.base;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabera.adapter.AddLabelAdapter;
import com.drabera.api.simple.RxListTransformer;
import com.drabera.api.simple.SimpleObserver;
import com.drabera.bean.DiaryTagsBean;
import com.drabera.utils.NetWorkUtils;
import com.lanravik.norrilia.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Picks entries of the dictionary named by the "masterCode" extra, under the "title" extra. When
 * the caller passes "codeTags" (the codes picked before, comma-separated) several entries may be
 * picked and those start picked; otherwise exactly one is picked. The result carries "name" and
 * "code", comma-separated for several.
 */
public class AddTagsActivity extends BaseActivity {
    @BindView(R.id.tv_add_tags_title)
    TextView mTvTitle;
    @BindView(R.id.rv_add_tags)
    RecyclerView mRvTags;

    private AddLabelAdapter mAdapter;
    /**
     * True whenever the codeTags extra is present, even when it is empty, and that lets several
     * entries be picked.
     */
    private boolean mMulti;
    /**
     * Codes picked earlier. They are filled once in initView and matched against each fetched
     * entry's detailCode.
     */
    private List<String> mCodes = new ArrayList<>();

    @Override
    public int initLayoutId() {
        return R.layout.activity_add_tags;
    }

    @Override
    public void initView() {
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mMulti = getIntent().hasExtra("codeTags");
        String codeTags = getIntent().getStringExtra("codeTags");
        // isEmpty skips both null and an empty string. "3,5" splits into "3" and "5", and the
        // pieces are not trimmed.
        if (!TextUtils.isEmpty(codeTags)) {
            mCodes.addAll(Arrays.asList(codeTags.split(",")));
        }
        mRvTags.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mAdapter = new AddLabelAdapter(mActivity);
        mRvTags.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In single mode every other position is passed to updateItemChoosedF before the
                // clicked one goes to updateItemChoosed. Multi mode only touches the clicked
                // position.
                if (!mMulti) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (i != position) {
                            mAdapter.updateItemChoosedF(i);
                        }
                    }
                }
                mAdapter.updateItemChoosed(position);
            }
        });
    }

    @Override
    protected void initRequest() {
        HashMap<String, String> map = NetWorkUtils.getMap();
        map.put("masterCode", getIntent().getStringExtra("masterCode"));
        // The secret is computed from the map's contents, so it must be added after masterCode or
        // that value would be left out of it.
        map.put("secret", NetWorkUtils.getSecret(map));
        mApiService.addTags(map).compose(new RxListTransformer<DiaryTagsBean>(mAdapter, null))
                .subscribe(new SimpleObserver<ArrayList<DiaryTagsBean>>(mActivity) {
                    @Override
                    public void onNext(ArrayList<DiaryTagsBean> diaryTagsBeans) {
                        super.onNext(diaryTagsBeans);
                        // Entries whose detailCode is in mCodes start picked and all others are
                        // cleared. With codeTags "3,5", only codes 3 and 5 show as picked.
                        for (DiaryTagsBean bean : diaryTagsBeans) {
                            bean.setChoosed(mCodes.contains(bean.getDetailCode()));
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick({R.id.iv_add_tags_back, R.id.btn_add_tags_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_tags_back:
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                finish();
                break;
            case R.id.btn_add_tags_submit:
                List<String> names = new ArrayList<>();
                List<String> codes = new ArrayList<>();
                for (DiaryTagsBean bean : mAdapter.getData()) {
                    if (bean.isChoosed()) {
                        names.add(bean.getDetailName());
                        codes.add(bean.getDetailCode());
                    }
                }
                // With nothing picked, the screen stays open and no result is set.
                if (names.isEmpty()) {
                    toast("请选择");
                    return;
                }
                Intent intent = new Intent();
                // Names and codes are joined in the same list order. For example, A (3) and B (5)
                // give "A,B" and "3,5", the format that codeTags takes back.
                intent.putExtra("name", TextUtils.join(",", names));
                intent.putExtra("code", TextUtils.join(",", codes));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
