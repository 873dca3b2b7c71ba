/*
 * Wraps a subclass's content layout under a shared toolbar and exposes the toolbar's controls
 * through forwarding methods. onCreateView inflates the toolbar container and stores the ToolBar
 * in mToolBar. It then appends the layout from getLayoutId() below the toolbar and passes that
 * content view to initView. A zero layout id falls back to the parent fragment's view instead.
 * Every other method reaches mToolBar, so they can be used only after onCreateView has taken the
 * toolbar branch, and setDefaultBar, setLeftLayout and setRightLayout bundle several setters into
 * one call.
 */
package com.norrilia.common.base;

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

import com.norrilia.common.R;
import com.norrilia.uikit.toolbar.ToolBar;

public abstract class ToolBarFragment extends BaseFragment {
    /**
     * Assigned only in the toolbar branch of onCreateView. When getLayoutId() returns 0 this class
     * never sets it, so every forwarding method below depends on a non-zero layout id.
     */
    public ToolBar mToolBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view;

        // A zero id means the subclass supplies no content layout, so the toolbar wrapper is
        // skipped entirely.
        if ((getLayoutId() != 0)) {

            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.activity_toolbar, container, false);

            LinearLayout mLayoutLL = view.findViewById(R.id.main_layout_ll);
            mToolBar = view.findViewById(R.id.actionbar);
            if (getLayoutId() != 0) {
                // Inflated with no parent, so the root's own layout attributes are dropped. The
                // explicit MATCH_PARENT params built next make the content match the container's
                // width and height.
                View contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
                ViewGroup.LayoutParams params =
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                mLayoutLL.addView(contentView, params);
                // initView receives the content view rather than the wrapper, so subclasses look
                // up their own views inside their own layout.
                initView(contentView);
            }
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }

        return view;
    }

    public TextView getRightText() {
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

    public void setLeftImg(int imgId) {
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
     * GONE rather than INVISIBLE, so the toolbar gives up its space in the layout.
     */
    public void hideToolBar() {
        mToolBar.setVisibility(View.GONE);
    }

    public void showToolBar() {
        mToolBar.setVisibility(View.VISIBLE);
    }

    /**
     * Only the right text and right image are hidden. The separate right item set by
     * setRightItemImg keeps its visibility.
     */
    public void hideRightLayout(){
        mToolBar.getRightText().setVisibility(View.GONE);
        mToolBar.getRightIv().setVisibility(View.GONE);
    }

    public void showRightLayout(){
        mToolBar.getRightText().setVisibility(View.VISIBLE);
        mToolBar.getRightIv().setVisibility(View.VISIBLE);
    }

    /**
     * Passing an empty text makes setLeftLayout skip the left text, so only the back image is set
     * and the listener is bound to it alone.
     */
    public void setDefaultBar(String title, View.OnClickListener listener) {
        setTitle(title);
        setLeftLayout("", R.mipmap.ic_toolbar_back, listener);
    }

    public void setDefaultBar(@StringRes int title, View.OnClickListener listener) {
        setTitle(title);
        setLeftLayout("", R.mipmap.ic_toolbar_back, listener);
    }

    /**
     * Without a supplied listener, the back image calls the hosting activity's onBackPressed. This
     * relies on the fragment still being attached when the click happens.
     */
    public void setDefaultBar(String title) {
        setTitle(title);
        setLeftLayout("", R.mipmap.ic_toolbar_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    public void setDefaultBar(@StringRes int title) {
        setTitle(title);
        setLeftLayout("", R.mipmap.ic_toolbar_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Text and image are optional independently: an empty or null text skips the text and its
     * listener, and -1 skips the image. For example, setLeftLayout("Back", -1, l) sets only the
     * text and binds l to it.
     */
    public void setLeftLayout(String text, int btnImgId, View.OnClickListener listener) {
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
     * Unlike setLeftLayout, text and image are always handed to the toolbar, even when empty or
     * -1; only the listeners are conditional. So setRightLayout("", -1, l) passes "" and -1
     * through and binds l to neither.
     */
    public void setRightLayout(String text, int btnImgId, View.OnClickListener listener) {
        setRightText(text);
        setRightImg(btnImgId);
        if (!TextUtils.isEmpty(text))
            setRightTextClickListener(listener);
        if (btnImgId != -1)
            setRightClickListener(listener);
    }

    public void setRightItemLayout(int imgId, View.OnClickListener listener) {
        setRightItemImg(imgId);
        setRightItemClickListener(listener);
    }

    /**
     * Passes empty text, -1 images and null listeners to every slot, the same -1 that
     * setLeftLayout treats as no image. Visibility changed by the hide methods is not restored
     * here.
     */
    public void resetToobar() {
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
