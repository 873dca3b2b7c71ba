/*
 * Lets the user crop one image, chosen by a Uri string in the intent, at a fixed or free aspect
 * ratio. On "use" it saves the crop as a JPEG on external storage and returns the file path and
 * the image's position to the caller. The crop view starts at 3:4, and the ratio buttons change
 * the frame while the activity is open.
 */
package com.drabera.ui.beautyspot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.norrilia.R;
import com.drabera.base.BaseActivity;
import com.drabera.utils.AppUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCropActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.tv_16_9)
    TextView tv_16_9;
    @BindView(R.id.tv_3_4)
    TextView tv_3_4;
    @BindView(R.id.tv_4_3)
    TextView tv_4_3;
    @BindView(R.id.tv_2_1)
    TextView tv_2_1;
    @BindView(R.id.tv_custom)
    TextView tv_custom;

    private CropImageView mCropImageView;
    /**
     * Copied from the "position" extra, defaulting to 0, and echoed back unchanged as
     * "positionData".
     */
    private int position;
    /**
     * Set by saveBitmap to the written file, or to null when writing fails; the "use" path reads
     * it right after saving.
     */
    private File file;


    @Override
    public int initLayoutId() {
        return R.layout.activity_image_crop;
    }

    @Override
    public void initView() {
        super.initView();


        //适配顶部导航栏
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Sizes the placeholder bar to the status bar height so the title row sits below it.
        layoutParams.height = AppUtils.getStatusBarHeight(mActivity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);

        //初始化导航栏信息
        visible(mIvBack);
        visible(mTvRightButton);
        mTvTitleName.setText("剪裁图片");
        mTvRightButton.setText("使用");


        Intent intent = getIntent();
        //获得剪裁的图片路径
        Uri imageUri = Uri.parse(intent.getStringExtra("imageUri"));
        //当前该图片位置(第几张)
        position = intent.getIntExtra("position", 0);
        // The crop view is looked up by hand here. Its starting 3:4 ratio matches the tv_3_4
        // button.
        mCropImageView = (CropImageView) findViewById(R.id.cropImageView);
        //异步加载图片到剪裁控件,在子线程中处理图片，主线程中加载
        mCropImageView.setImageUriAsync(imageUri);
        //剪裁指定的宽高比   横  竖
        mCropImageView.setAspectRatio(3, 4);


    }

    @OnClick({R.id.iv_back, R.id.tv_right_button, R.id.tv_16_9,
            R.id.tv_3_4, R.id.tv_4_3, R.id.tv_2_1, R.id.tv_custom})
    public void onViewClicked(View view) {
        // The ratio buttons only reshape the crop frame; nothing is returned until the "use"
        // button is pressed.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_16_9:
                //剪切框
                mCropImageView.setAspectRatio(16, 9);
                break;
            case R.id.tv_2_1:
                mCropImageView.setAspectRatio(2, 1);
                break;
            case R.id.tv_3_4:
                mCropImageView.setAspectRatio(3, 4);
                break;
            case R.id.tv_4_3:
                mCropImageView.setAspectRatio(4, 3);
                break;
            case R.id.tv_custom:
                //剪切框根据自己拉伸
                mCropImageView.clearAspectRatio();
                break;
            case R.id.tv_right_button:

                //获取剪裁后的图片
                final Bitmap croppedBitmap = mCropImageView.getCroppedImage();
                // If no cropped image can be produced, the activity stays open and sets no result.
                if (croppedBitmap == null) {
                    break;
                }
                mCropImageView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
                    @Override
                    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {

                    }
                });
                //异步剪裁图片
                mCropImageView.getCroppedImageAsync();
                //获取资源图片
                mCropImageView.getImageResource();
                //获取URI图片
                mCropImageView.getImageUri();

                //保存图片到Sd卡
                saveBitmap(croppedBitmap);
                // A failed save leaves file null, so the activity stays open without returning
                // anything.
                if (file == null) {
                    break;
                }
                mCropImageView.setImageBitmap(croppedBitmap);
                // The caller receives the saved file's path as a string, for example a
                // millisecond-named .jpg under the norrilia folder, along with the position it
                // sent.
                Bundle bundle = new Bundle();
                //保存剪切成功的路径
                bundle.putString("filePath", String.valueOf(file));
                //返回是第几张图片
                bundle.putInt("positionData", position);

                //路径传回给上个Activity
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();

                break;

        }

    }


    /**
     * Writes into a "norrilia" folder at the external storage root, named by the current time in
     * milliseconds, so two saves in the same millisecond share a name.
     */
    public void saveBitmap(Bitmap bmp) {
        // mkdir creates only this one folder; if it fails, opening the stream below throws
        // FileNotFoundException and file becomes null.
        File appDir = new File(Environment.getExternalStorageDirectory(), "norrilia");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A save at 1700000000000 ms, for example, writes 1700000000000.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        file = new File(appDir, fileName);
        try {
            // The inner finally closes the stream even when compress or flush throws, and both
            // catch blocks then null file to report the failure to the caller.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                //通过io流的方式来压缩保存图片
                //质量压缩方法，这里100表示不压缩，把压缩后的数据写入文件
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file = null;
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }

    }

}
