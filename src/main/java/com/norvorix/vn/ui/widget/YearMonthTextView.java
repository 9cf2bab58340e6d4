/*
 * Text view that draws a diagonal divider from its top-left to bottom-right corner and places the
 * month label above the line and the day label below it. onSizeChanged stores the view size, and
 * onDraw positions both the line and the labels as fractions of that size.
 */
package com.norvorix.vn.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvorix.vn.R;
import com.norvorix.vn.util.ZUiUtils;

public class YearMonthTextView extends AppCompatTextView {

   private Context mContext;
   private Paint mLinePaint;
   private Paint mTextPaint;
   private float mWidth;
   private float mHeight;

   public YearMonthTextView(Context context) {
      super(context);
      init(context);
   }

   public YearMonthTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context);
   }

   public YearMonthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context);
   }

   private void init(Context context) {
      mContext = context;
      mLinePaint = new Paint();
      mLinePaint.setAntiAlias(true);
      mLinePaint.setColor(ZUiUtils.getColor(context, R.color.color_dbdbdb));
      mLinePaint.setStrokeWidth(ZUiUtils.getDimens(R.dimen.dp_0_5));
      mTextPaint = new Paint();
      mTextPaint.setAntiAlias(true);
      mTextPaint.setTextSize(ZUiUtils.sp2px(context, 12));
      mTextPaint.setColor(ZUiUtils.getColor(context, R.color.color_25292d));
   }

   /**
    * The stored size is used in onDraw instead of reading getWidth and getHeight each frame.
    */
   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      mWidth = w;
      mHeight = h;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawLine(0, 0, mWidth, mHeight, mLinePaint);
      canvas.drawText(ZUiUtils.getString(mContext, R.string.month), (float) (mWidth * 0.5), (float) (mHeight * 0.4), mTextPaint);
      canvas.drawText(ZUiUtils.getString(mContext, R.string.day), (float) (mWidth * 0.1), (float) (mHeight * 0.75), mTextPaint);
   }
}
