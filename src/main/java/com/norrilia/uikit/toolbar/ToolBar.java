/*
 * Title bar widget that inflates layout_toolbar into itself and keeps references to its buttons,
 * texts and logo, looked up once in the constructor. Callers then change content through setters
 * that write straight to those views. The image setters show a view for a resource id and hide it
 * for -1, the text setters also make their label visible, and a few getters hand out the views for
 * direct changes.
 */
package com.norrilia.uikit.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilia.uikit.R;

public class ToolBar extends RelativeLayout {


    private RelativeLayout rlToolbar;
    private ImageButton ibLeft, ibRight, ibRightItem;
    private TextView tvLeft, tvRight, tvTitle;
    private ImageView ivLogo;

    /**
     * Inflates with attachToRoot false, then adds the bar as this layout's child; this is the only
     * constructor, so creating the widget needs an AttributeSet argument.
     */
    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout mBarView = (RelativeLayout) mInflater.inflate(R.layout.layout_toolbar, this, false);
        this.addView(mBarView);

        rlToolbar = (RelativeLayout) mBarView.findViewById(R.id.rl_toolbar);
        ibLeft = (ImageButton) mBarView.findViewById(R.id.ib_left);
        ibRight = (ImageButton) mBarView.findViewById(R.id.ib_right);
        ibRightItem = (ImageButton) mBarView.findViewById(R.id.ib_right_item);
        tvLeft = (TextView) mBarView.findViewById(R.id.tv_left);
        tvRight = (TextView) mBarView.findViewById(R.id.tv_right);
        tvTitle = (TextView) mBarView.findViewById(R.id.tv_title);
        ivLogo = (ImageView) mBarView.findViewById(R.id.iv_logo);
    }

    public RelativeLayout getRlToolbar() {
        return rlToolbar;
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public CharSequence getTitleText() {
        return tvTitle.getText();
    }

    public void setTitle(int titleId) {
        tvTitle.setText(titleId);
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    /**
     * Text setters never hide the label again; empty text leaves an empty but visible label.
     */
    public void setLeftText(CharSequence title) {
        tvLeft.setText(title);
        tvLeft.setVisibility(VISIBLE);
    }

    public void setLeftText(int titleId) {
        tvLeft.setText(titleId);
        tvLeft.setVisibility(VISIBLE);
    }

    public void setRightText(CharSequence title) {
        tvRight.setText(title);
        tvRight.setVisibility(VISIBLE);
    }

    public void setRightText(int titleId) {
        tvRight.setText(titleId);
        tvRight.setVisibility(VISIBLE);
    }

    /**
     * -1 hides the button with GONE, freeing its layout space; any other value is used as a
     * drawable id and shows the button.
     */
    public void setLeftImg(int imgId) {
        if (imgId != -1) {
            ibLeft.setImageResource(imgId);
            ibLeft.setVisibility(VISIBLE);
        } else {
            ibLeft.setVisibility(GONE);
        }
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setLeftImgVisibility(int visible) {
        ibLeft.setVisibility(visible);
    }

    /**
     * The float overload of TextView.setTextSize reads the value in sp.
     */
    public void setRightTextSize(float size) {
        tvRight.setTextSize(size);
    }

    /**
     * colorId is a color resource id, resolved here to a color value, not an ARGB value.
     */
    public void setRightTextColor(int colorId) {
        tvRight.setTextColor(getResources().getColor(colorId));
    }


    /**
     * Listens on the left image button; the left text has its own listener setter below.
     */
    public void setLeftClickListener(OnClickListener listener) {
        ibLeft.setOnClickListener(listener);
    }

    public void setLeftTextClickListener(OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    public void setRightImg(int imgId) {
        if (imgId != -1) {
            ibRight.setImageResource(imgId);
            ibRight.setVisibility(VISIBLE);
        } else {
            ibRight.setVisibility(GONE);
        }
    }

    public void setRightClickListener(OnClickListener listener) {
        ibRight.setOnClickListener(listener);
    }

    public void setRightTextClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    /**
     * Second right-side image button, with the same -1 rule as setRightImg.
     */
    public void setRightItemImg(int imgId) {
        if (imgId != -1) {
            ibRightItem.setImageResource(imgId);
            ibRightItem.setVisibility(VISIBLE);
        } else {
            ibRightItem.setVisibility(GONE);
        }
    }

    public void setRightItemClickListener(OnClickListener listener) {
        ibRightItem.setOnClickListener(listener);
    }

    public void setLogoImg(int logImg) {
        if (logImg != -1) {
            ivLogo.setImageResource(logImg);
            ivLogo.setVisibility(VISIBLE);
        } else {
            ivLogo.setVisibility(GONE);
        }
    }

    /**
     * Returns the TextView itself, not its text.
     */
    public TextView getRightText() {
        return tvRight;
    }

    /**
     * Returns the right image button, typed as View.
     */
    public View getRightIv() {
        return ibRight;
    }

}
