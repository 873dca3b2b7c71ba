package com.drabera.widget.moretext;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 长文本折叠：先显示前面一段加"...全文"，点击"全文"展开全部
 */
public class UtilMoreText {

    private static final int MAX_LENGTH = 70;
    private static final String MORE = "...全文";
    private final TextView textView;
    private final String text;
    private int spanTextColor;

    public UtilMoreText(TextView textView, String text) {
        this.textView = textView;
        this.text = text;
    }

    public UtilMoreText setSpanTextColor(int colorRes) {
        spanTextColor = textView.getResources().getColor(colorRes);
        return this;
    }

    public void createString() {
        if (text.length() <= MAX_LENGTH) {
            textView.setText(text);
            return;
        }
        SpannableString folded = new SpannableString(text.substring(0, MAX_LENGTH) + MORE);
        int start = MAX_LENGTH + 3;
        folded.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                textView.setText(text);
            }
        }, start, folded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        folded.setSpan(new ForegroundColorSpan(spanTextColor), start, folded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(folded);
    }
}
