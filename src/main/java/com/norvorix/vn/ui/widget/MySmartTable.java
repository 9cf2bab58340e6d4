/*
 * Generic subclass of SmartTable whose constructors, measuring and touch dispatch all hand
 * straight to the superclass, so it behaves exactly like SmartTable while giving a separate class
 * that can be used in layouts.
 */
package com.norvorix.vn.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.norvorix.vn.libs.form.core.SmartTable;

public class MySmartTable<T> extends SmartTable<T> {
   public MySmartTable(Context context) {
      super(context);
   }

   public MySmartTable(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public MySmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      return super.dispatchTouchEvent(ev);
   }
}
