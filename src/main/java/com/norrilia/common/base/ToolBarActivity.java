/*
 * Base activity that places each subclass layout inside a shared toolbar layout and forwards
 * title, left, right, right-item and logo settings to that ToolBar. BaseActivity.onCreate calls
 * setContentView with getLayoutId(); this override inflates the toolbar shell, captures mToolBar,
 * and appends the subclass content. If the layout id is 0, that call never happens, mToolBar stays
 * null, and every forwarding method would throw. Composite helpers such as setDefaultBar,
 * setLeftLayout, setRightLayout and resetToobar combine several forwarders into a single call.
 */
package com.norrilia.common.base;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrilia.common.R;
import com.norrilia.uikit.toolbar.ToolBar;

public abstract class ToolBarActivity extends BaseActivity {
    public ToolBar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The requested id is not used as the root; the subclass content goes into main_layout_ll
        // below the toolbar.
        super.setContentView(R.layout.activity_toolbar); // 加载基类的layout xml

        LinearLayout mLayoutLL = (LinearLayout) findViewById(R.id.main_layout_ll);
        mToolBar = (ToolBar) findViewById(R.id.actionbar);
        // With id 0 only the shell is shown, with an empty content area.
        if (layoutResID != 0) {
            // The layout is inflated with a null parent, so its root's layout attributes are
            // dropped; the params below make it fill the container instead.
            View contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mLayoutLL.addView(contentView, params);
        }
    }

    /**
     * This getter and the forwarders below pass straight to mToolBar and need setContentView to
     * have run first.
     */
    public TextView getRightText() {
        return mToolBar.getRightText();
    }

    /**
     * Overrides Activity.setTitle so that titles go to the custom toolbar rather than the window
     * title.
     */
    @Override
    public void setTitle(CharSequence title) {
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

    /**
     * Takes a color resource id, not a packed color value.
     */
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

    /**
     * 设置左边的 back按钮事件
     */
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
     * GONE rather than INVISIBLE, so the toolbar takes no layout space.
     */
    public void hideToolBar() {
        mToolBar.setVisibility(View.GONE);
    }

    public void showToolBar() {
        mToolBar.setVisibility(View.VISIBLE);
    }

    /**
     * Because the left text is empty, setLeftLayout skips it, and only the back icon receives the
     * listener.
     */
    public void setDefaultBar(String title, View.OnClickListener listener) {
        setTitle(title);
        setLeftLayout("", R.mipmap.ic_toolbar_back, listener);
    }

    public void setDefaultBar(int title, View.OnClickListener listener) {
        setTitle(title);
        setLeftLayout("", R.mipmap.ic_toolbar_back, listener);
    }

    /**
     * With no listener given, the back icon calls onBackPressed, so BaseActivity's dialog handling
     * still runs before the screen closes.
     */
    public void setDefaultBar(String title) {
        setTitle(title);
        setLeftLayout("", R.mipmap.ic_toolbar_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void setDefaultBar(int title) {
        setTitle(title);
        setLeftLayout("", R.mipmap.ic_toolbar_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Text and image are handled independently. Empty text leaves the left text and its listener
     * untouched, and an id of -1 leaves the image and its listener untouched. For example, ("",
     * ic_toolbar_back, l) sets only the icon and wires l to it.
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
     * Unlike setLeftLayout, the text and image are always pushed to the toolbar, even when empty
     * or -1; only the listener wiring depends on them.
     */
    public void setRightLayout(String text, int btnImgId, View.OnClickListener listener) {
        setRightText(text);
        setRightImg(btnImgId);

        if (!TextUtils.isEmpty(text)) {
            setRightTextClickListener(listener);
        }
        if (btnImgId != -1) {
            setRightClickListener(listener);
        }
    }

    /**
     * Sets the extra right item's image and listener together.
     */
    public void setRightItemLayout(int imgId, View.OnClickListener listener) {
        setRightItemImg(imgId);
        setRightItemClickListener(listener);
    }

    /**
     * Sends empty text, image id -1 and null listeners to the title, left, right and right-item
     * slots, matching the values setLeftLayout and setRightLayout treat as absent.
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
