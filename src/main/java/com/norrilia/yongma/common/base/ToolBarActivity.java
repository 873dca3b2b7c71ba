/*
 * Wraps every content layout in a shared toolbar frame. BaseActivity.onCreate calls setContentView
 * with getLayoutId; that inflates the frame, adds the subclass layout under it and applies the
 * normal style. Most methods forward to YongmaToolBar, and setDefaultBar, setLeftLayout and
 * setRightLayout combine them into common layouts. lightMode, set by normalStyle and redStyle,
 * picks the back icon colour, so a style should be applied before setDefaultBar. The back key
 * finishes the activity with a slide animation.
 */
package com.norrilia.yongma.common.base;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrilia.uikit.yongma.toolbar.YongmaToolBar;
import com.norrilia.yongma.common.R;
import com.yanzhenjie.sofia.Sofia;

public abstract class ToolBarActivity extends BaseActivity {

    /**
     * Assigned only in setContentView. Any toolbar method needs that to have run, which
     * BaseActivity skips when getLayoutId returns 0.
     */
    public YongmaToolBar mToolBar;

    /**
     * true after normalStyle and false after redStyle. It picks the black or the white back icon
     * in setDefaultBar.
     */
    private boolean lightMode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The frame layout is always used as the real content view, whatever id is passed.
        super.setContentView(R.layout.yongma_activity_toolbar);
        LinearLayout mLayoutLL = (LinearLayout) findViewById(R.id.main_layout_ll);
        mToolBar = (YongmaToolBar) findViewById(R.id.actionbar);

        if (layoutResID != 0) {
            // Inflating with a null root drops the layout's own root params, so full-size params
            // are given when adding. FILL_PARENT is the same value as MATCH_PARENT.
            View contentView = LayoutInflater.from(this).inflate(layoutResID, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
            mLayoutLL.addView(contentView, params);
        }
        // Runs on every setContentView, so redStyle must be called afterwards to take effect.
        normalStyle();
    }


    public TextView getRightText() {
        return mToolBar.getRightText();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes to the toolbar title instead of the window title.
        mToolBar.setTitle(title);
    }

    public CharSequence getTitleText() {
        return mToolBar.getTitleText();
    }

    @Override
    public void setTitle(@StringRes int resId) {
        mToolBar.setTitle(resId);
    }

    public TextView getTitleView() {
        return mToolBar.getTitleView();
    }

    public void setLeftText(CharSequence title) {
        mToolBar.setLeftText(title);
    }

    public void setLeftText(@StringRes int resId) {
        mToolBar.setLeftText(resId);
    }

    public void setRightText(CharSequence title) {
        mToolBar.setRightText(title);
    }

    public void setRightText(@StringRes int resId) {
        mToolBar.setRightText(resId);
    }

    public void setRightTextColor(@ColorRes int color) {
        mToolBar.setRightTextColor(color);
    }

    public void setRightTextSize(float size) {
        mToolBar.setRightTextSize(size);
    }

    public void setLeftImg(int imgId) {
        mToolBar.setLeftImg(imgId);
    }

    public void setLeftItemImg(int imgId) {
        mToolBar.setLeftItemImg(imgId);
    }

    public void setLeftImgVisibility(int visibility) {
        mToolBar.setLeftImgVisibility(visibility);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mToolBar.setLeftClickListener(listener);
    }

    public void setLeftItemOnClickListener(View.OnClickListener listener) {
        mToolBar.setLeftItemOnClickListener(listener);
    }

    public void setLeftTextClickListener(View.OnClickListener listener) {
        mToolBar.setLeftTextClickListener(listener);
    }

    public void setRightImg(int imgId) {
        mToolBar.setRightImg(imgId);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        mToolBar.setRightClickListener(listener);
    }

    public void setRightTextClickListener(View.OnClickListener listener) {
        mToolBar.setRightTextClickListener(listener);
    }

    public void setRightItemImg(int imgId) {
        mToolBar.setRightItemImg(imgId);
    }

    public void setRightItemClickListener(View.OnClickListener listener) {
        mToolBar.setRightItemClickListener(listener);
    }

    public void setLogoImg(int imgId) {
        mToolBar.setLogoImg(imgId);
    }

    public void hideToolBar() {
        mToolBar.setVisibility(View.GONE);
    }

    public void showToolBar() {
        mToolBar.setVisibility(View.VISIBLE);
    }


    /*
    ========= 通用风格封装 ========
     */

    public void setDefaultBar(String title, View.OnClickListener listener) {
        setTitle(title);
        // Empty text means only the back icon is set, and the listener goes on the icon alone.
        setLeftLayout("", lightMode ? R.mipmap.ic_toolbar_back_black : R.mipmap.ic_toolbar_back_white, listener);
    }

    public void setDefaultBar(int title, View.OnClickListener listener) {
        setTitle(title);
        setLeftLayout("", lightMode ? R.mipmap.ic_toolbar_back_black : R.mipmap.ic_toolbar_back_white, listener);
    }

    public void setDefaultBar(String title) {

        setTitle(title);
        // The default action finishes with the same slide animations as onBackPressed.
        setLeftLayout("", lightMode ? R.mipmap.ic_toolbar_back_black : R.mipmap.ic_toolbar_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_right);
            }
        });
    }

    public void setDefaultBar(int title) {
        setTitle(title);
        setLeftLayout("", lightMode ? R.mipmap.ic_toolbar_back_black : R.mipmap.ic_toolbar_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_right);
            }
        });
    }


    /*
    ======= start=======通用风格fix ========

    提供统一的左右带图，带文字的toolbar的fiiterbtn模版   提供标题的展示
     */
    public void setLeftLayout(String text, int btnImgId, View.OnClickListener listener) {

        // An empty text leaves the current left text and its listener untouched. An image id of -1
        // likewise skips the icon.
        if (!TextUtils.isEmpty(text)) {
            setLeftText(text);
            setLeftTextClickListener(listener);
        }
        if (btnImgId != -1) {
            setLeftImg(btnImgId);
            setLeftClickListener(listener);
        }
    }


    public void setRightLayout(String text, int btnImgId, View.OnClickListener listener) {
        // Text and image are set in every case, but listeners only attach where text is non-empty
        // or the id is not -1. For example, ("", icon, l) clears the text, sets the icon and makes
        // only the icon clickable.
        setRightText(text);
        setRightImg(btnImgId);
        if(!TextUtils.isEmpty(text)) {
            setRightTextClickListener(listener);
        }
        if(btnImgId!=-1) {
            setRightClickListener(listener);
        }
    }



    public void setRightItemLayout(int imgId, View.OnClickListener listener) {
        setRightItemImg(imgId);
        setRightItemClickListener(listener);
    }

    public void normalStyle() {
        mToolBar.normalStyle();
        lightMode = true;
        // Lays the content under a fully transparent status bar with dark icons to suit the light
        // toolbar. redStyle uses light icons instead.
        Sofia.with(ToolBarActivity.this).invasionStatusBar().statusBarBackgroundAlpha(0).statusBarDarkFont();
    }

    public void redStyle() {
        mToolBar.redStyle();
        lightMode = false;
        Sofia.with(ToolBarActivity.this).invasionStatusBar().statusBarBackgroundAlpha(0).statusBarLightFont();

    }

    public void resetToobar() {

        // Empty texts, null listeners and image id -1, the value that setLeftLayout and
        // setRightLayout treat as no image.
        setTitle("");
        setLeftImg(-1);
        setLeftClickListener(null);
        setLeftText("");
        setLeftTextClickListener(null);
        setRightText("");
        setRightTextClickListener(null);
        setRightImg(-1);
        setRightClickListener(null);
        setRightItemImg(-1);
        setRightItemClickListener(null);
    }

    /*
    ====== end=======
     */

    @Override
    public void onBackPressed() {
        // Replaces BaseActivity's back handling entirely, so an open progress dialog does not stop
        // the activity from finishing.
        finish();
        this.overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
    }
}
