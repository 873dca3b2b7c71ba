/*
 * A composite toolbar view that inflates one fixed layout with left and right image buttons, left
 * and right texts, a title, a logo and a bottom divider line. It exposes setters for their text,
 * images, click listeners and two colour themes. The three-argument constructor finds every child
 * view once and keeps it in a field, and every later method only changes those children. The image
 * setters take -1 to mean "hide this view" and treat any other value as a drawable to show. The
 * constructor applies normalStyle, so a caller that wants the red theme calls redStyle afterwards.
 */
package com.norrilia.uikit.yongma.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilia.uikit.yongma.R;
import com.norrilia.uikit.yongma.util.StatusBarUtil;

public class YongmaToolBar extends RelativeLayout {
    private RelativeLayout rlToolbar;
    private ImageButton ibLeft;
    private ImageButton ibLeftItem;
    private ImageButton ibRight;
    private ImageButton ibRightItem;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvTitle;
    private ImageView ivLogo;
    private final View lineToolbar;


    /**
     * Delegates to the three-argument constructor, where all setup happens.
     */
    public YongmaToolBar(Context context) {
        this(context, null);

    }

    public YongmaToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public YongmaToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false so this parent's layout params are applied, then added
        // explicitly as the only child.
        RelativeLayout mBarView = (RelativeLayout) mInflater.inflate(R.layout.yongma_layout_toolbar, this, false);
        addView(mBarView);

        rlToolbar = (RelativeLayout) mBarView.findViewById(R.id.rl_toolbar);
        ibLeft = (ImageButton) mBarView.findViewById(R.id.ib_left);
        ibLeftItem = (ImageButton) mBarView.findViewById(R.id.ib_left_item);
        ibRight = (ImageButton) mBarView.findViewById(R.id.ib_right);
        ibRightItem = (ImageButton) mBarView.findViewById(R.id.ib_right_item);
        tvLeft = (TextView) mBarView.findViewById(R.id.tv_left);
        tvRight = (TextView) mBarView.findViewById(R.id.tv_right);
        tvTitle = (TextView) mBarView.findViewById(R.id.tv_title);
        ivLogo = (ImageView) mBarView.findViewById(R.id.iv_logo);
        lineToolbar = mBarView.findViewById(R.id.line_toolbar);

        // Pads only the top of the inner bar by the status bar height so its content sits below
        // that area; the other sides stay zero.
        rlToolbar.setPadding(0, StatusBarUtil.getStatusHeight(getContext()), 0, 0);

        // Default theme; calling redStyle later overrides every property set here.
        normalStyle();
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

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    /**
     * Setting text also shows the label; no method of this class hides it again.
     */
    public void setLeftText(CharSequence title) {
        tvLeft.setText(title);
        tvLeft.setVisibility(View.VISIBLE);
    }

    public void setLeftText(int resId) {
        tvLeft.setText(resId);
        tvLeft.setVisibility(View.VISIBLE);
    }

    public void setRightText(CharSequence title) {
        tvRight.setText(title);
        tvRight.setVisibility(View.VISIBLE);
    }

    public void setRightText(int resId) {
        tvRight.setText(resId);
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * -1 hides the button; any other value, including 0, is passed on as a resource id and makes
     * the button visible.
     */
    public void setLeftImg(int imgId) {
        if (imgId != -1) {
            ibLeft.setImageResource(imgId);
            ibLeft.setVisibility(View.VISIBLE);
        } else {
            ibLeft.setVisibility(View.GONE);
        }
    }

    public void setLeftItemImg(int imgId) {
        if (imgId != -1) {
            ibLeftItem.setImageResource(imgId);
            ibLeftItem.setVisibility(View.VISIBLE);
        } else {
            ibLeftItem.setVisibility(View.GONE);
        }
    }

    public void setLeftItemOnClickListener(OnClickListener listener) {
        ibLeftItem.setOnClickListener(listener);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and does not change the
     * image.
     */
    public void setLeftImgVisibility(int visibility) {
        ibLeft.setVisibility(visibility);
    }
    /**
     * TextView.setTextSize(float) reads the value as scaled pixels (sp).
     */
    public void setRightTextSize(float textSize){
        tvRight.setTextSize(textSize);
    }
    /**
     * colorId must be a colour resource id, because getColor looks it up and throws
     * NotFoundException for an unknown id.
     */
    public void setRightTextColor(int colorId){
        tvRight.setTextColor(getResources().getColor(colorId));
    }

    public void setLeftClickListener(OnClickListener onClickListener) {
        ibLeft.setOnClickListener(onClickListener);
    }

    public void setLeftTextClickListener(OnClickListener onClickListener) {
        tvLeft.setOnClickListener(onClickListener);
    }

    public void setRightImg(int imgId) {
        if (imgId != -1) {
            ibRight.setImageResource(imgId);
            ibRight.setVisibility(View.VISIBLE);
        }else {
            ibRight.setVisibility(View.GONE);
        }
    }

    public void setRightClickListener(OnClickListener onClickListener) {
        ibRight.setOnClickListener(onClickListener);
    }

    public void setRightTextClickListener(OnClickListener onClickListener) {
        tvRight.setOnClickListener(onClickListener);
    }

    public void setRightItemImg(int imgId) {
        if (imgId != -1) {
            ibRightItem.setImageResource(imgId);
            ibRightItem.setVisibility(View.VISIBLE);
        } else {
            ibRightItem.setVisibility(View.GONE);
        }
    }

    public void setRightItemClickListener(OnClickListener onClickListener) {
        ibRightItem.setOnClickListener(onClickListener);
    }

    public void setLogoImg(int imgId) {
        if (imgId != -1) {
            ivLogo.setImageResource(imgId);
            ivLogo.setVisibility(VISIBLE);
        }else {
            ivLogo.setVisibility(GONE);
        }
    }

    public TextView getRightText() {
        return tvRight;
    }

    /**
     * Returns the right image button typed only as View.
     */
    public View getRightIv() {
        return ibRight;
    }

    /**
     * White background, dark text on all three labels, divider shown; button images are left
     * unchanged.
     */
    public void normalStyle() {
        rlToolbar.setBackgroundResource(android.R.color.white);
        tvTitle.setTextColor(this.getResources().getColor(R.color.color_0F1826));
        tvLeft.setTextColor(this.getResources().getColor(R.color.color_0F1826));
        tvRight.setTextColor(this.getResources().getColor(R.color.color_0F1826));
        lineToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Red drawable background, white text, divider hidden, so the bar has no visible bottom line
     * in this theme.
     */
    public void redStyle() {
        rlToolbar.setBackgroundResource(R.drawable.bg_red_toolbar);
        tvTitle.setTextColor(this.getResources().getColor(android.R.color.white));
        tvLeft.setTextColor(this.getResources().getColor(android.R.color.white));
        tvRight.setTextColor(this.getResources().getColor(android.R.color.white));
        lineToolbar.setVisibility(View.GONE);
    }
}
