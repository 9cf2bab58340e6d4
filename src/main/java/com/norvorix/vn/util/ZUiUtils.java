/*
 * Static helpers that read colours, strings, arrays, drawables and dimensions from resources,
 * convert dp and sp to pixels, and act on views: recolouring a shaped background, switching day
 * and night mode through ZSPTool, and regrouping typed digits. The overloads without a Context use
 * the MainApplication instance, so that instance must exist before they are called. Apart from the
 * compiled FLOAT pattern, nothing here keeps state.
 */
package com.norvorix.vn.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.norvorix.vn.MainApplication;

import java.util.regex.Pattern;

/**
 * Resource, size and view helpers.
 */
public class ZUiUtils {
    /**
     * Matches an optional sign followed by digits with an optional point and more digits ("3",
     * "3.", "3.25"), or by a point and at least one digit (".5"). A lone "." or "-" does not
     * match, and neither does an exponent such as "1e3".
     */
    private static final Pattern FLOAT = Pattern.compile("^[-+]?(\\d+\\.?\\d*|\\.\\d+)$");

    /**
     * This is the application instance that getDimens(int), getScreenWidth and inflate use in
     * place of a caller's Context.
     */
    public static MainApplication getApplicationContext() {
        return MainApplication.getInstance();
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static String getString(Context context, int stringId) {
        return context.getResources().getString(stringId);
    }

    public static String[] getStringArray(Context context, int arrayId) {
        return context.getResources().getStringArray(arrayId);
    }

    public static int[] getIntArray(Context context, int arrayId) {
        return context.getResources().getIntArray(arrayId);
    }

    public static Drawable getDrawablebyResource(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * A dimension resource in px.
     */
    public static int getDimens(Context context, int dimenId) {
        // getDimensionPixelSize rounds to a whole pixel and gives at least 1 px for a non-zero
        // size.
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    public static int getDimens(int dimenId) {
        return getDimens(getApplicationContext(), dimenId);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. At density
        // 1.5, 10 dp is 15.0 + 0.5, which gives 15, and 3 dp is 4.5 + 0.5, which gives 5. A
        // negative result is shifted and then truncated toward zero.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // Uses the same rounding as dp2px, but the value is scaled by the font scale as well as
        // the density.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenWidth() {
        // Reads the application's display metrics, so the width follows the app resources'
        // configuration rather than any one window.
        return getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Needs an activity because the height is read through its window manager, whereas
        // getScreenWidth uses the application.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Inflates a layout with the application context and no parent.
     */
    public static View inflate(int layoutId) {
        // With a null root, the layout_* attributes on the layout's root element are not applied,
        // so a caller that adds the view must give it LayoutParams.
        return LayoutInflater.from(getApplicationContext()).inflate(layoutId, null);
    }

    /**
     * Fills the view's shape background with a colour resource; a view without a shape gets an
     * oval of that colour.
     */
    public static void changeShapeColor(Context context, TextView view, int colorId) {
        int color = getColor(context, colorId);
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            // Any background that is not a GradientDrawable, including none at all, is replaced
            // rather than tinted.
            GradientDrawable oval = new GradientDrawable();
            oval.setShape(GradientDrawable.OVAL);
            oval.setColor(color);
            view.setBackground(oval);
        }
    }

    /**
     * Switches between day (1) and night (2), stores the choice under "dayNightMode" and applies
     * it. AppCompat recreates its own activities; with recreate true any other activity is
     * recreated here.
     */
    public static void changeDayNightMode(Activity activity, boolean recreate) {
        // A stored 2 becomes 1, and any other value becomes 2. With nothing stored the default is
        // 1, so the first call switches to night.
        int mode = ZSPTool.getInt("dayNightMode", 1) == 2 ? 1 : 2;
        ZSPTool.putInt("dayNightMode", mode);
        // The stored value and the default mode are set before any recreate, so the new activity
        // instance starts in the new mode.
        AppCompatDelegate.setDefaultNightMode(mode == 2
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        if (recreate && activity != null && !(activity instanceof AppCompatActivity)
                && !activity.isFinishing()) {
            activity.recreate();
        }
    }

    /**
     * Keeps a number input as two-digit groups separated by commas, e.g. typing "0102" shows
     * "01,02". Called from onTextChanged; writes back only when the text changes, so the nested
     * call ends at once. Deleting is left alone except for a trailing comma.
     */
    public static void formatInput(int count, int before, CharSequence input, EditText editText) {
        if (input == null || editText == null) {
            return;
        }
        String text = input.toString();
        String result;
        // The text grew, so it is rebuilt from its digits alone. For example, "01,023" gives
        // digits "01023", which become "01,02,3".
        if (count > before) {
            String digits = text.replaceAll("[^0-9]", "");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digits.length(); i += 2) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                // When the digit count is odd, the last group holds a single digit.
                sb.append(digits, i, Math.min(i + 2, digits.length()));
            }
            result = sb.toString();
        } else {
            // When text is deleted, only one trailing comma is dropped. Deleting "3" from
            // "01,02,3" leaves "01,02,", which becomes "01,02". Everything else stays as typed.
            result = text.endsWith(",") ? text.substring(0, text.length() - 1) : text;
        }
        if (!TextUtils.equals(result, text)) {
            editText.setText(result);
            // The cursor is moved to the end after every rewrite, even when the edit was made in
            // the middle of the text.
            editText.setSelection(result.length());
        }
    }

    /**
     * True for plain decimal numbers such as "3", "-1.5" or ".5".
     */
    public static boolean isFloat(String value) {
        // Surrounding whitespace is trimmed first, so " 2.5 " matches. A null value returns false.
        return value != null && FLOAT.matcher(value.trim()).matches();
    }
}
