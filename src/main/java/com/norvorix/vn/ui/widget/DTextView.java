/*
 * Renders one prize code as plain text, or as a spannable with chosen digits coloured and bolded.
 * The caller passes positions counted over the whole draw together with where this code ends.
 * setText turns each position into an index inside this code, so every cell of the draw can be
 * given the same position array unchanged.
 */
package com.norvorix.vn.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvorix.vn.R;

/**
 * One prize code of a draw in which chosen digit positions are highlighted. The digits of all
 * prize codes of a draw, read in order, are numbered from 1; each cell knows where its own code
 * ends in that numbering.
 */
public class DTextView extends TextView {

    public DTextView(Context context) {
        super(context);
    }

    public DTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows text and highlights its characters whose position in the whole draw is listed in pos.
     *
     * @param text     this cell's code
     * @param pos      highlighted positions, counted from 1 over the whole draw (may be null)
     * @param totalLen the position of this code's last character
     * @param len      the length of this code
     */
    public void setText(String text, int[] pos, int totalLen, int len) {
        // A null code is shown as empty text, so the span work never sees null.
        if (text == null) text = "";
        // Without positions the plain String overload is used, which also drops any spans left by
        // an earlier call.
        if (pos == null || pos.length == 0) {
            setText(text);
            return;
        }
        SpannableString span = new SpannableString(text);
        // This is the first position of this code in the draw numbering. Example: for codes 12345
        // and 678, the second has totalLen 8 and len 3, so first is 6 and position 7 maps to index
        // 1, the digit 7.
        int first = totalLen - len + 1;
        int color = ContextCompat.getColor(getContext(), R.color.color_e63939);
        for (int p : pos) {
            int index = p - first;
            // Positions that belong to other codes fall outside 0..length-1 and are skipped. The
            // bound is the actual text length, not len.
            if (index >= 0 && index < text.length()) {
                // Colour and bold are new span objects for each character, because setting one
                // span instance again would move it rather than add a second range.
                span.setSpan(new ForegroundColorSpan(color), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(span);
    }
}
