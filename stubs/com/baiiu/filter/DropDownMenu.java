// Stand-in for baiiu DropDownMenu (not served here), with the project's OnClickListener{onOpen, onClose}: a bar of
// menu titles above the view's own children (the content, from the layout). A tap on a title drops its panel from
// the MenuAdapter over the dimmed content; a second tap, a tap on the dimmed part or close() folds it again.
package com.baiiu.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {
    private static final int TITLE_COLOR = Color.rgb(0x33, 0x33, 0x33);
    private static final int OPEN_TITLE_COLOR = Color.rgb(0xE5, 0x39, 0x35);

    private final LinearLayout titleBar;
    private final FrameLayout body;
    private final View mask;
    private final FrameLayout panelContainer;
    private int openPosition = -1;
    private OnClickListener onClickListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleBar = new LinearLayout(context);
        titleBar.setOrientation(HORIZONTAL);
        titleBar.setBackgroundColor(Color.WHITE);
        body = new FrameLayout(context);
        mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        mask.setVisibility(GONE);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        panelContainer = new FrameLayout(context);
        panelContainer.setVisibility(GONE);
    }

    /** The children from the layout become the content under the title bar and the panels. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<View> content = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            content.add(getChildAt(i));
        }
        removeAllViews();
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        for (View view : content) {
            body.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        body.addView(mask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        body.addView(panelContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        close();
        titleBar.removeAllViews();
        panelContainer.removeAllViews();
        int padding = UIUtil.dp(getContext(), 12);
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(adapter.getMenuTitle(i));
            title.setTextColor(TITLE_COLOR);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            title.setPadding(0, padding, 0, padding);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openPosition == position) {
                        close();
                    } else {
                        open(position);
                    }
                }
            });
            titleBar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            View panel = adapter.getView(i, panelContainer);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = adapter.getBottomMargin(i);
            panel.setVisibility(GONE);
            panelContainer.addView(panel, params);
        }
    }

    private void open(int position) {
        for (int i = 0; i < panelContainer.getChildCount(); i++) {
            panelContainer.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
            ((TextView) titleBar.getChildAt(i)).setTextColor(i == position ? OPEN_TITLE_COLOR : TITLE_COLOR);
        }
        // The mask and the panel appear at once here, whereas baiiu's DropDownMenu slides the
        // panel in and fades the mask with animations.
        mask.setVisibility(VISIBLE);
        panelContainer.setVisibility(VISIBLE);
        openPosition = position;
        if (onClickListener != null) {
            onClickListener.onOpen(position);
        }
    }

    /** Folds the open panel, if any. */
    public void close() {
        if (openPosition == -1) {
            return;
        }
        ((TextView) titleBar.getChildAt(openPosition)).setTextColor(TITLE_COLOR);
        panelContainer.getChildAt(openPosition).setVisibility(GONE);
        mask.setVisibility(GONE);
        // Folding is also immediate in this stub, without the animations baiiu's menu plays when
        // it closes.
        panelContainer.setVisibility(GONE);
        openPosition = -1;
        if (onClickListener != null) {
            onClickListener.onClose();
        }
    }

    public void setPositionIndicatorText(int position, String text) {
        ((TextView) titleBar.getChildAt(position)).setText(text);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onOpen(int position);

        void onClose();
    }
}
