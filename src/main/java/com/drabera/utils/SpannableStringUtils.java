/*
 * Builder wraps one SpannableStringBuilder. append records where its piece starts, and each style
 * call spans from there to the current end. Call a style after the append it belongs to and before
 * the next append. create returns the builder itself.
 */
package com.drabera.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: each style call applies to the piece appended last (the text
 * given to getBuilder counts as the first piece).
 */
public class SpannableStringUtils {

    public static Builder getBuilder(String text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        /**
         * Start offset of the last appended piece. Example: after "Price: " then "9.9" it is 7, so
         * a style covers offsets 7 to 10.
         */
        private int mStart;

        private Builder(String text) {
            append(text);
        }

        public Builder append(String text) {
            mStart = mBuilder.length();
            mBuilder.append(text);
            return this;
        }

        public Builder setForegroundColor(int color) {
            mBuilder.setSpan(new ForegroundColorSpan(color), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setBold() {
            mBuilder.setSpan(new StyleSpan(Typeface.BOLD), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create() {
            return mBuilder;
        }
    }
}
