/*
 * Wraps a subclass's content layout inside a shared toolbar layout and gives subclasses the
 * toolbar's controls. When getLayoutId() is non-zero, onCreateView inflates
 * yongma_activity_toolbar, keeps its YongmaToolBar in mToolBar, adds the subclass content to
 * main_layout_ll below it and passes that content to initView; otherwise it defers to
 * BaseFragment. The other methods forward to mToolBar, so they should run only after onCreateView
 * has taken the toolbar path. normalStyle and redStyle set the toolbar theme and lightMode
 * together, and the setDefaultBar overloads read lightMode to pick a black or white back icon, so
 * a style call should come before setDefaultBar.
 */
package com.norrilia.yongma.common.base;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

/**
 * @description: 带自定义tooBar的fragment, 此类处理了baseFragment  getLayoutId不为0时
 *               会包括toolBar
 */

public abstract class ToolBarFragment extends BaseFragment{
    /**
     * Assigned only in onCreateView's toolbar branch; when getLayoutId() is 0 this class does not
     * set it, and every forwarding method below dereferences it.
     */
    public YongmaToolBar mToolBar;
    // toolbar的icon 是否是黑色 , 默认为true
    private boolean lightMode = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view ;
        // A non-zero id selects the toolbar wrapper; 0 hands view creation to
        // BaseFragment.onCreateView unchanged.
        if (getLayoutId() != 0) {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.yongma_activity_toolbar, container, false);
            LinearLayout mLayoutLL = view.findViewById(R.id.main_layout_ll);
            mToolBar = view.findViewById(R.id.actionbar);
            if (getLayoutId() != 0) {
                // Inflated with no parent, so the root's XML layout params are dropped; the next
                // statement supplies MATCH_PARENT in both directions instead.
                View contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                mLayoutLL.addView(contentView, layoutParams);
                // initView gets the content view, not the wrapper, so lookups made there search
                // only the subclass layout and not the toolbar.
                initView(contentView);
            }
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }


    public TextView getRightText(){
        return mToolBar.getRightText();
    }

    public void setTitle(CharSequence title) {
        mToolBar.setTitle(title);
    }

    public CharSequence getTitleText() {
        return mToolBar.getTitleText();
    }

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

    public void setLeftImg(int  imgId) {
        mToolBar.setLeftImg(imgId);
    }

    public void setLeftImgVisibility(int visibility) {
        mToolBar.setLeftImgVisibility(visibility);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mToolBar.setLeftClickListener(listener);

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

    /**
     * 隐藏toolBar
     */

    public void hideToolBar(){
        mToolBar.setVisibility(View.GONE);
    }

    public void showToolBar(){
        mToolBar.setVisibility(View.VISIBLE);

    }

    /**
     * Hides only the right text and right image; the right item set through setRightItemImg stays
     * as it is.
     */
    public void hideRightLayout() {
        mToolBar.getRightText().setVisibility(View.GONE);
        mToolBar.getRightIv().setVisibility(View.GONE);
    }

    public void showRightLayout() {
        mToolBar.getRightText().setVisibility(View.VISIBLE);
        mToolBar.getRightIv().setVisibility(View.VISIBLE);
    }

    /**
     * Sets the title and a left back icon with no left text: the empty string makes setLeftLayout
     * skip the text, and the icon is black while lightMode is true, white after redStyle.
     */
    public void setDefaultBar(String title, View.OnClickListener listener) {
        setTitle(title);
        setLeftLayout("", lightMode ? R.mipmap.ic_toolbar_back_black: R.mipmap.ic_toolbar_back_white, listener);
    }



    public void setDefaultBar(@StringRes int title, View.OnClickListener listener) {
        setTitle(title);
        setLeftLayout("", lightMode ? R.mipmap.ic_toolbar_back_black: R.mipmap.ic_toolbar_back_white, listener);
    }

    /**
     * Without a caller listener, tapping the back icon calls the host activity's onBackPressed.
     */
    public void setDefaultBar(String title) {
        setTitle(title);
        setLeftLayout("", lightMode ? R.mipmap.ic_toolbar_back_black: R.mipmap.ic_toolbar_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }



    public void setDefaultBar(@StringRes int title) {
        setTitle(title);
        setLeftLayout("", lightMode ? R.mipmap.ic_toolbar_back_black: R.mipmap.ic_toolbar_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * 设置左边item
     */
    public void setLeftLayout(String text, int btnImgId, View.OnClickListener listener) {
        // Empty or null text leaves the left text untouched and -1 leaves the left image
        // untouched, e.g. setLeftLayout("", icon, l) sets only the image and its listener; one
        // listener serves both parts.
        if (!TextUtils.isEmpty(text)) {
            setLeftText(text);
            setLeftTextClickListener(listener);
        }
        if (btnImgId != -1) {
            setLeftImg(btnImgId);
            setLeftClickListener(listener);
        }
    }

    /**
     * 设置右边item
     */
    public void setRightLayout(String text, int btnImgId, View.OnClickListener listener) {

        // Unlike setLeftLayout, text and image are always applied, so an empty text or a -1 image
        // overwrites what was shown; only the listeners depend on them.
        setRightText(text);
        setRightImg(btnImgId);

        if (!TextUtils.isEmpty(text)) {
            setRightTextClickListener(listener);
        }

        if (btnImgId != -1) {
            setRightClickListener(listener);
        }
    }

    public void setRightItemLayout(int imgId, View.OnClickListener listener) {

        setRightItemImg(imgId);
        setRightItemClickListener(listener);
    }


    /**
     * Restores the default toolbar look and black icons, and asks Sofia for a fully transparent
     * status bar overlaid on the content with dark text.
     */
    public void normalStyle(){
        mToolBar.normalStyle();
        lightMode = true;
        Sofia.with(getActivity())
                .invasionStatusBar()
                .statusBarBackgroundAlpha(0)
                .statusBarDarkFont();
    }

    /**
     * Same status bar setup with light text; lightMode becomes false so a later setDefaultBar uses
     * the white back icon.
     */
    public void redStyle(){
        mToolBar.redStyle();
        lightMode = false;
        Sofia.with(getActivity())
                .invasionStatusBar()
                .statusBarBackgroundAlpha(0)
                .statusBarLightFont();
    }

    /**
     * Clears the slots using the conventions above: empty strings for texts, -1 for images and
     * null listeners; the logo, toolbar visibility and lightMode are not reset.
     */
    public void resetToobar(){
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


}
