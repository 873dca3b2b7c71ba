/*
 * Builds and shows the bottom dialog that the pickers share, and passes its style settings to each
 * wheel. Setters only store values: makeWheel copies the wheel settings into a new WheelView, and
 * show reads the rest as it builds the views, so setters must run before show. show stacks the top
 * bar, a separating line and the wheel row, and has the subclass fill the row through makeWheels.
 * It then wires cancel to dismiss the dialog and submit to dismiss it and call onSubmit.
 */
package com.norrilia.uikit.yongma.pickerview.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrilia.uikit.yongma.R;
import com.norrilia.uikit.yongma.pickerview.common.LineConfig;

/**
 * Bottom dialog shared by the pickers: a top bar with cancel and submit, a line, and the wheels
 * that the subclass makes. Submit calls onSubmit and closes; cancel only closes.
 */
abstract class WheelPicker {

    /**
     * Serves as the context for every view and dialog and as the source of display metrics for dp
     * conversion.
     */
    protected Activity activity;
    protected boolean canLoop = true;
    /**
     * In sp, and passed to WheelView.setTextSize, which also sets the row height.
     */
    protected int textSize = 16;
    protected int selectedTextColor = Color.BLACK;
    protected int unSelectedTextColor = Color.GRAY;
    /**
     * The same object goes to every wheel, and its colour also paints the top line, so changing
     * its fields changes all of them.
     */
    protected LineConfig lineConfig = new LineConfig();
    private int backgroundColor = Color.WHITE;
    private int topBackgroundColor = Color.WHITE;
    /**
     * In dp. show converts it and never lets it fall below 1 px.
     */
    private float topLineHeight = 1f;
    private int cancelTextColor = Color.BLACK;
    /**
     * TextView.setTextSize with a bare number takes sp.
     */
    private int cancelTextSize = 15;
    private int submitTextColor = Color.BLACK;
    private int submitTextSize = 15;
    private Dialog dialog;

    WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /**
     * The wheels here are always drawn flat, so the 3D wheel mode has no effect.
     */
    public void setWheelModeEnable(boolean wheelModeEnable) {
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setUnSelectedTextColor(int unSelectedTextColor) {
        this.unSelectedTextColor = unSelectedTextColor;
    }

    /**
     * Text size of the wheel items, in sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTopBackgroundColor(int topBackgroundColor) {
        this.topBackgroundColor = topBackgroundColor;
    }

    public void setLineConfig(LineConfig lineConfig) {
        this.lineConfig = lineConfig;
    }

    /**
     * Height of the line under the top bar, in dp.
     */
    public void setTopLineHeight(float topLineHeight) {
        this.topLineHeight = topLineHeight;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setSubmitTextSize(int submitTextSize) {
        this.submitTextSize = submitTextSize;
    }

    /**
     * Subclasses must build their wheels here inside makeWheels, so that the loop, text and line
     * settings stored before show reach them.
     */
    protected WheelView makeWheel() {
        WheelView wheel = new WheelView(activity);
        wheel.setCanLoop(canLoop);
        wheel.setTextSize(textSize);
        wheel.setSelectedTextColor(selectedTextColor);
        wheel.setUnSelectedTextColor(unSelectedTextColor);
        wheel.setLineConfig(lineConfig);
        return wheel;
    }

    /**
     * Adds the wheels to the given row.
     */
    protected abstract void makeWheels(LinearLayout wheels);

    protected abstract void onSubmit();

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(topBackgroundColor);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = makeTopButton(R.string.yongma_picker_cancel, cancelTextColor, cancelTextSize);
        TextView submit = makeTopButton(R.string.yongma_picker_submit, submitTextColor, submitTextSize);
        View space = new View(activity);
        top.addView(cancel);
        // The spacer takes all spare width with weight 1, pushing cancel to the left edge and
        // submit to the right.
        top.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        top.addView(submit);
        // The top bar is a fixed 44 dp tall, for example 132 px at density 3.
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(44)));

        View line = new View(activity);
        line.setBackgroundColor(lineConfig.getColor());
        // The cast drops the fraction: 1 dp at density 0.75 is 0.75, which becomes 0 and is lifted
        // to 1 px by max.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topLineHeight,
                        activity.getResources().getDisplayMetrics()))));

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setBackgroundColor(backgroundColor);
        // Runs before the dialog exists, so makeWheels can only add views and must not touch the
        // dialog.
        makeWheels(wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Each show builds new views, new wheels and a new dialog, so wheel positions do not carry
        // over between shows.
        dialog = new Dialog(activity);
        // Android requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSubmit runs after dismiss. It still works because it reads only wheel indexes
                // held in fields.
                dialog.dismiss();
                onSubmit();
            }
        });
        // getWindow may return null, and then the dialog keeps its default placement.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView makeTopButton(int textRes, int color, int size) {
        TextView button = new TextView(activity);
        button.setText(textRes);
        button.setTextColor(color);
        button.setTextSize(size);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp2px(15), 0, dp2px(15), 0);
        return button;
    }

    protected int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to nearest: 15 dp at density 1.5 is 22.5 + 0.5 = 23
        // px.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
