/*
 * Shows a user's profile page with three tabs and a follow button. initView reads the profile
 * owner's id from the launching intent, compares it with the signed-in user id to choose type, and
 * gives both values to the three tab fragments in the view pager. It then asks the server for the
 * profile, and a successful reply fills in the nickname and a round avatar. For someone else's
 * profile, the reply also shows the follow button in its current state. Tapping that button posts
 * a follow or unfollow request, and each response flips the cached follow flag and icon, so the
 * next tap sends the opposite action.
 */
package com.drabera.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.norrilia.R;
import com.drabera.SharedPreferences.AppGetSp;
import com.drabera.api.RetrofitManager;
import com.drabera.base.BaseActivity;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.BaseBean;
import com.drabera.bean.headline.CustomerInforBean;
import com.drabera.fragment.me.MyAccountDiaryFragment;
import com.drabera.fragment.me.MyAccountInfomationFragment;
import com.drabera.fragment.me.MyAccountVideoFragment;
import com.drabera.utils.AppUtils;
import com.drabera.utils.NetWorkUtils;
import com.drabera.views.MyPageAdapter;
import com.drabera.widget.MyViewPager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountInfoActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.ic_back)
    RelativeLayout mIvBack;
    @BindView(R.id.photo)
    ImageView mIvPhoto;
    @BindView(R.id.stl_tab)
    SlidingTabLayout mStlTab;
    @BindView(R.id.vp_beauty_spot)
    MyViewPager mVpBeautySpot;
    @BindView(R.id.user_name)
    TextView mTvUserName;
    /**
     * Follow button; the profile callback makes it visible only when the viewed id differs from
     * the signed-in user id.
     */
    @BindView(R.id.fource)
    ImageView fource;//加关注
    /**
     *   type 0.本人 1.别人
     */
    private String type = "0";
    @Override
    public int initLayoutId() {
        return R.layout.activity_account_info;
    }

    @Override
    public void initView() {
        super.initView();
        // TextUtils.equals handles nulls, so if the "id" extra is missing, the page counts as
        // another user's unless the stored user id is also null.
        id=getIntent().getStringExtra("id");
        if(!TextUtils.equals(id, AppGetSp.getUserId())){//别人
          type="1";
        }
        //透明状态栏
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        // Each fragment gets its own Bundle holding the same id and type, so every tab queries the
        // same profile owner.
        MyAccountVideoFragment  myAccountVideoFragment=new MyAccountVideoFragment();
          Bundle bundle=new Bundle();
          bundle.putString("id",id);
          bundle.putString("type",type);
          myAccountVideoFragment.setArguments(bundle);

        MyAccountDiaryFragment  myAccountDiaryFragment=new MyAccountDiaryFragment();
         Bundle bundle2=new Bundle();
         bundle2.putString("id",id);
         bundle2.putString("type",type);
        myAccountDiaryFragment.setArguments(bundle2);

        MyAccountInfomationFragment myAccountInfomationFragment=new MyAccountInfomationFragment();
        Bundle bundle3=new Bundle();
        bundle3.putString("id",id);
        bundle3.putString("type",type);
        myAccountInfomationFragment.setArguments(bundle3);


        // Fragments are added in the same order as tabTitles (video, diary, profile), and both are
        // passed together to the adapter.
        mFragmentList=new ArrayList<>();
        mFragmentList.add(myAccountVideoFragment);
        mFragmentList.add(myAccountDiaryFragment);
        mFragmentList.add(myAccountInfomationFragment);
        MyPageAdapter  adapter=new MyPageAdapter(getSupportFragmentManager(),mFragmentList,tabTitles);
        mVpBeautySpot.setAdapter(adapter);
        mStlTab.setViewPager(mVpBeautySpot);
        // A limit of 4 is more than the three pages, so no tab fragment is destroyed when the user
        // switches tabs.
        mVpBeautySpot.setOffscreenPageLimit(4);
        // Runs after the views and pager are set up, because the callback writes into the bound
        // views.
        queryOneByCondition();
    }
    private List<BaseRxFragment> mFragmentList;
    private String[] tabTitles = {"视频","日记","资料"};
    private String id;
    private String icon;
    private String name;

    /**
     * Loads one profile: "id" is the owner being viewed and "userId" is the viewer, which the
     * reply's follow state appears to depend on. The secret is computed from the map after the
     * other entries are put, so it is added last.
     */
    private void queryOneByCondition(){
        HashMap<String,String> map= NetWorkUtils.getMap();
        map.put("id",id);
        map.put("userId",AppGetSp.getUserId());//当前用户
        map.put("secret",NetWorkUtils.getSecret(map));
        RetrofitManager.sApiService().queryOneByCondition(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean<CustomerInforBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<CustomerInforBean> bean) {
                // Only code 1 with non-null data changes the UI; any other code, null data, or an
                // error (onError is empty) leaves the defaults showing.
                if(bean.getCode()==1) {
                    if (bean.getData()!=null) {
                        // Cached for the click handler and the follow callback, both of which read
                        // and update isFollow.
                        customerInforBean=bean.getData();
                        if(!TextUtils.equals(id, AppGetSp.getUserId())){
                               fource.setVisibility(View.VISIBLE);
                               //0 没关注 1已关注
                               if(bean.getData().getIsFollow().equals("0")){
                                   fource.setBackground(getResources().getDrawable(R.mipmap.ic_follow));
                               }else{
                                   fource.setBackground(getResources().getDrawable(R.mipmap.ic_already_follow));
                               }
                         }
                          mTvUserName.setText(customerInforBean.getNickName());
                          // The round crop and both skipped caches make the avatar load fresh each
                          // time; the default head image shows while it loads and if it fails.
                          RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                                  .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                                  .placeholder(R.mipmap.ic_user_head)
                                  .error(R.mipmap.ic_user_head)
                                  .skipMemoryCache(true);
                         Glide.with(mActivity).load(customerInforBean.getIcon()).apply(mRequestOptions).into(mIvPhoto);

                    }

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }




    private CustomerInforBean customerInforBean;
    @OnClick({R.id.ic_back,R.id.fource})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.fource:
                // Example: isFollow "0" sends state "1". The callback then sets the flag to "1",
                // so the next tap sends "-1". This reads the flag cached by the profile load.
                if(customerInforBean.getIsFollow().equals("0")){//0 没关注 1已关注
                     focusRecordSave(id,AppGetSp.getUserId(),"1");//操作类型标识(1 提交 -1 删除)
                }else {
                     focusRecordSave(id,AppGetSp.getUserId(),"-1");
                }
              break;
        }
    }
    /**
     * 关注
     */
    private void focusRecordSave(String recordId,String custId,String state){
        // recordId is the profile owner, custId is the signed-in user, and recordType is always 6;
        // the secret again goes in last, covering the earlier entries.
        HashMap<String,String> map= NetWorkUtils.getMap();
        map.put("recordId",recordId);
        map.put("custId",custId);
        map.put("recordType",String.valueOf(6));
        map.put("state",state);//操作类型标识(1 提交 -1 删除)
        map.put("secret",NetWorkUtils.getSecret(map));
        // Uses the mApiService inherited from BaseActivity rather than RetrofitManager, which the
        // profile query uses.
        mApiService.focusRecordSave(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                //关注1提交 -1 删除
                if(customerInforBean.getIsFollow().equals("0")){//0 没关注 1已关注
                    customerInforBean.setIsFollow("1");
                    fource.setBackground(getResources().getDrawable(R.mipmap.ic_already_follow));
                }else{
                    customerInforBean.setIsFollow("0");
                    fource.setBackground(getResources().getDrawable(R.mipmap.ic_follow));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
