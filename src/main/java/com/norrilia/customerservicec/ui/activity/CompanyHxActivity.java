/*
 * Shows a screen of five buttons that either send an online consultation request of a chosen type
 * or log the user out of the EMClient chat service. onCreate sets up the buttons, takes the
 * NetworkHelper from the PDImManagerClient singleton and creates one ConsultingOnlineReqEntity
 * that all clicks reuse. A click sets consultingType on that shared entity, and serverOnline
 * passes it to PDImManagerClient.onlineConsultative behind a progress dialog that closes when the
 * callback reports back. The logout button clears the "islogin" preference flag and closes the
 * screen only after EMClient confirms the logout.
 */
package com.norrilia.customerservicec.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.norrilia.common.util.ToastUtil;
import com.norrilia.customerservicec.R;
import com.norrilia.customerservicec.base.PDBaseActivity;
import com.norrilia.customerservicec.data.entity.TotalReqEntity;
import com.norrilia.customerservicec.data.entity.TotalResEntity;
import com.norrilia.customerservicec.data.network.NetworkHelper;
import com.norrilia.customerservicec.helper.PDImManagerClient;

public class CompanyHxActivity extends PDBaseActivity implements View.OnClickListener {

	private static final String TAG = "CompanyHxActivity";

	private NetworkHelper mNetworkHelper;

	private Button mButton4;
	private Button mButton5;
	private Button mButton6;
	private Button mButton7;
	private Button mButton8;

	/**
	 * Created once and changed in place by each click, so fields set earlier stay set: after
	 * button4 attaches mProductDetailEntity, a later button5 click still sends that product
	 * detail, now with consultingType 2.
	 */
	private TotalReqEntity.ConsultingOnlineReqEntity mReqEntity;


	/**
		 * 跳入第二个页面
		 *
		 * @param context 上下文
		 */
		public static void start(Context context) {
			// The intent carries no extras, so callers need to pass nothing but a context.
			Intent starter = new Intent(context, CompanyHxActivity.class);
			context.startActivity(starter);
		}

	/**
	 * 初始化view 传递对象
	 *
	 * @param savedInstanceState
	 */
	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//初始化view
		initView();
		//初始化网络模块的连接
		mNetworkHelper = PDImManagerClient.getInstance().getNetworkHelper();
		//初始化ReqEntity
		mReqEntity = new TotalReqEntity.ConsultingOnlineReqEntity();


	}

	/**
	 * This layout must contain button4 through button8; if one is missing, findViewById returns
	 * null and initListener throws a NullPointerException when it sets the listener.
	 */
	@Override public int getLayoutId() {
		return R.layout.activity_second;
	}

	//初始化View

	private void initView() {
		mButton4 = (Button) findViewById(R.id.button4);
		mButton5 = (Button) findViewById(R.id.button5);
		mButton6 = (Button) findViewById(R.id.button6);
		mButton7 = (Button) findViewById(R.id.button7);
		mButton8 = (Button) findViewById(R.id.button8);
		initListener(mButton4,mButton5,mButton6,mButton7,mButton8);
	}

	//添加监听事件

	private void initListener(View... views) {
		// Every button shares this activity as its listener, so onClick tells them apart by view
		// id.
		for (View view : views) {
			view.setOnClickListener(this);
		}
	}

	//接着在点击事件中对不同的按钮编写实现代码

	@Override public void onClick(View v) {
		int id = v.getId();
		// Buttons 4 to 7 map to consultingType 1 to 4, and button8 signs out; any other id is
		// ignored.
		if (id == R.id.button4) {
			mReqEntity.consultingType = 1;
			// Only type 1 attaches a product, filled here with fixed sample description, links and
			// price.
			final TotalReqEntity.ProductDetailEntity productDetailEntity =
					new TotalReqEntity.ProductDetailEntity();
			productDetailEntity.productDescription = "洗浴中心";
			productDetailEntity.productDetailUrl = "https://gank.io/";
			productDetailEntity.productImageUrl =
					"https://ws1.sinaimg.cn/large/0065oQSqgy1fwyf0wr8hhj30ie0nhq6p.jpg";
			productDetailEntity.productPrice = "998";
			mReqEntity.mProductDetailEntity = productDetailEntity;
			serverOnline();
		} else if (id == R.id.button5) {
			mReqEntity.consultingType = 2;
			serverOnline();
		} else if (id == R.id.button6) {
			mReqEntity.consultingType = 3;
			serverOnline();
		} else if (id == R.id.button7) {
			mReqEntity.consultingType = 4;
			serverOnline();
		} else if (id == R.id.button8) {
			signOut();
		}
	}




	private void serverOnline(){
		// Each call makes its own dialog, and the callback dismisses the one it captured, so
		// repeated clicks each show and close their own dialog.
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		progressDialog.show();
		PDImManagerClient.getInstance()
				.onlineConsultative(this, mReqEntity,
						new PDImManagerClient.ConsultativeCallback() {
							// The message is shown whether isSuccess is true or false, so the user
							// sees the server's text in both cases.
							@Override public void onConsultativerResult(Boolean isSuccess, String msg) {
								progressDialog.dismiss();
								ToastUtil.showMessage(msg);
							}
						});
	}

	/**
	 * user sign out
	 */
	private void signOut() {
		// The activity closes only in onSuccess, after the flag is cleared; when onError fires,
		// the screen stays open and "islogin" keeps its old value.
		EMClient.getInstance().logout(false, new EMCallBack() {

			@Override
			public void onSuccess() {
				getSharedPreferenceHelper().putBoolean("islogin",false);
				Log.i(TAG, "logout success");
				finish();

			}

			// Progress updates during logout are ignored.
			@Override
			public void onProgress(int progress, String status) {

			}

			@Override
			public void onError(int code, String error) {
				Log.i(TAG, "logout error " + code + " - " + error);
			}
		});

	}

	private void handleData(final TotalResEntity.ConsultingOnlineResEntity consultingOnlineResEntity) {


		//拿到后台的数据之后，要判断是否有登陆记录，如果存在登陆跳入ClientActivity页面
		if (getSharedPreferenceHelper().getBoolean("islogin")) {
			ClientChatActivity.start(CompanyHxActivity.this, consultingOnlineResEntity);
			finish();
		} else {
			//不存在，要先去登陆环信然后在跳入页面。
			login(consultingOnlineResEntity);
		}

	}

	private void login(final TotalResEntity.ConsultingOnlineResEntity consultingOnlineResEntity) {

		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("登陆中...");
		progressDialog.show();
		EMClient.getInstance()
				.login(consultingOnlineResEntity.IMUserName, consultingOnlineResEntity.IMPassword,
						new EMCallBack() {
							@Override public void onSuccess() {
								saveUserData(consultingOnlineResEntity.IMUserName,
										consultingOnlineResEntity.IMPassword,true);

								progressDialog.dismiss();
								ClientChatActivity.start(CompanyHxActivity.this, consultingOnlineResEntity);
								finish();
							}

							@Override public void onProgress(int progress, String status) {
								saveUserData(consultingOnlineResEntity.IMUserName,
										consultingOnlineResEntity.IMPassword,false);
								progressDialog.dismiss();
								Log.e(TAG, "onProgress(" +
										"CompanyHxActivity.java:" +
										Thread.currentThread()
												.getStackTrace()[2]
												.getLineNumber() + ")" +
										progress);
							}

							@Override public void onError(int code, String error) {
								saveUserData(consultingOnlineResEntity.IMUserName,
										consultingOnlineResEntity.IMPassword,false);
								progressDialog.dismiss();
								Log.e(TAG, "onError(" +
										"CompanyHxActivity.java:" +
										Thread.currentThread()
												.getStackTrace()[2]
												.getLineNumber() + ")" +
										error);
							}
						});
	}

	private void saveUserData(String username,String password,boolean isLogin) {
		getSharedPreferenceHelper().putString("username",username);
		getSharedPreferenceHelper().putString("password",password);
		getSharedPreferenceHelper().putBoolean("islogin",isLogin);
	}

}
