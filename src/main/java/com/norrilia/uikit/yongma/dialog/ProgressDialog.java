/*
 * Shows a loading dialog that cannot be cancelled from its own Dialog, with a running ball
 * animation and one detail line placed in either a top or a bottom text view. The detail text
 * (mDetail) and the placement (detailMode) are kept in fields, so setDetail and the two mode
 * setters can be chained before show. onCreateDialog then applies both. Once the views exist, the
 * same setters update them directly.
 */
package com.norrilia.uikit.yongma.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norrilia.uikit.yongma.R;
import com.norrilia.uikit.yongma.statelayout.view.BallLoadingView;

/**
 *
 * ProgressDialog dialog = new ProgressDialog();
 * dialog.show(getSupportFragmentManager(), tag)
 * setCancelable true代表可取消
 */
public class ProgressDialog extends DialogFragment {

    private BallLoadingView ballLoadingView;
    private TextView tvDetailTop;
    private TextView tvDetail;

    // 标志思路是判断mDetail应该展示在顶部还是底部
    // 当mode = 1 的时候，展示在底部，当mode = 2的时候，展示在顶部
    // 默认底部
    private int detailMode = 1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content view is inflated without a parent, so the WRAP_CONTENT params passed to
        // setContentView decide its size.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.yongma_dialog_progress, null);
        ballLoadingView = view.findViewById(R.id.ball_view);
        tvDetailTop = view.findViewById(R.id.tv_loading_detail_top);
        tvDetail = view.findViewById(R.id.tv_loading_detail);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, lp
        );
        dialog.setCancelable(false);
        // The animation starts as soon as the dialog is built, before it is shown.
        ballLoadingView.start();

        // 最终将内容放置在流程结尾处，结合detailMode做出决策
        if (detailMode == 1) {
            tvDetailTop.setVisibility(View.GONE);
            tvDetail.setVisibility(View.VISIBLE);
            tvDetail.setText(mDetail);
        } else if (detailMode == 2) {
            tvDetail.setVisibility(View.GONE);
            tvDetailTop.setVisibility(View.VISIBLE);
            tvDetailTop.setText(mDetail);
        }

        return dialog;
    }

    // 用于传递展示语
    private String mDetail;

    /**
     * Saves the text for onCreateDialog and, if the views already exist, writes it into the view
     * picked by the current mode. Only the text changes here, not visibility.
     */
    public ProgressDialog setDetail(String detail) {
        mDetail = detail;

        // 如果已经创建了view,而且已经show出来了，则直接修改，如果没有show出来，
        // 则进入流程，最终也是被修改到
        if (detailMode == 1) {
            if (tvDetail != null) {
                tvDetail.setText(detail);
            }
        } else if (detailMode == 2) {
            if (tvDetailTop != null) {
                tvDetailTop.setText(detail);
            }
        }
        return this;
    }

    /**
     * 设置文案到上面部分
     * @return
     */
    public ProgressDialog setTopDetailMode() {
        // The visibility swap runs only after onCreateDialog has found both views; before that,
        // only the mode is stored.
        detailMode = 2;
        if (tvDetailTop != null && tvDetail != null) {
            tvDetailTop.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * 设置文案到底部部分
     * @return
     */
    public ProgressDialog setBottomDetailMode() {
        detailMode = 1;

        if (tvDetailTop != null && tvDetail != null) {
            tvDetailTop.setVisibility(View.GONE);
            tvDetail.setVisibility(View.VISIBLE);
        }

        return this;
    }
}
