/*
 * Bold text view whose two-argument setText shows a number and, when the number ends with a given
 * suffix, colours that suffix and draws it 1.2 times larger. It returns 1 when the suffix was
 * highlighted and 0 for every other outcome, so callers can tell which happened.
 */
package com.norvorix.vn.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvorix.vn.R;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZLog;
import com.norvorix.vn.util.ZUiUtils;

public class QTextView extends AppCompatTextView {

   private Context mContext;

   public QTextView(Context context) {
      super(context);
      init(context);
   }

   public QTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context);
   }

   public QTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context);
   }

   private void init(Context context) {
      mContext = context;
      setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
   }

   /**
    * Example: text "12345" and su "45" give strLen 5 and suLen 2; the tail from index 3 is "45",
    * which equals su, so characters 3 to 5 get the spans and 1 is returned. Empty text shows "",
    * an empty or longer su shows the text plainly, and any exception is logged and returns 0.
    */
   public int setText(CharSequence text, String su) {
      try {
         if (text == null) {
            setText("");
            return 0;
         }
         String strText = text.toString();
         if (ZDataTool.isNullString(strText)) {
            setText("");
            return 0;
         }
         if (ZDataTool.isNullString(su)) {
            setText(text);
            return 0;
         }
         int suLen = su.length();
         int strLen = text.length();
         if (strLen < suLen) {
            setText(text);
            return 0;
         }
         String sub = strText.substring(strLen - suLen);

         if (ZDataTool.isNullString(sub)) {
            setText(text);
            return 0;
         }
         if (sub.equals(su)) {
            setSpanText(strText, suLen, strLen);
         } else {
            setText(text);
            return 0;
         }
      } catch (Exception e) {
         e.printStackTrace();
         ZLog.e("zdw", "号码=" + text);
         return 0;
      }
      return 1;
   }

   private void setSpanText(String strText, int suLen, int strLen) {
      SpannableString ss = new SpannableString(strText);
      ForegroundColorSpan colorSpan = new ForegroundColorSpan(ZUiUtils.getColor(mContext, R.color.color_019386));
      // Both spans cover the same range, the last suLen characters.
      ss.setSpan(colorSpan, strLen - suLen, strLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      RelativeSizeSpan span = new RelativeSizeSpan(1.2f);
      ss.setSpan(span, strLen - suLen, strLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      setText(ss);
   }
}
