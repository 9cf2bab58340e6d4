/*
 * Shows a bold code string, or a dot progress bar in its place while the code is missing, and can
 * mark the code's last two characters with a green oval or rounded background. initView inflates
 * the inner layout, reads the styled attributes and keeps the text view's original layout params.
 * Every text setter routes through setStatus, which makes exactly one of the text view and the
 * progress bar visible. The special-code setters pick a match rule by type, and setOval changes
 * the background, params and colour that setText(CharSequence) later restores.
 */
package com.norvorix.vn.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvorix.vn.MainApplication;
import com.norvorix.vn.R;
import com.norvorix.vn.ui.widget.loadingView.dotprogressbar.DotProgressBar;
import com.norvorix.vn.ui.widget.span.RadiusBackgroundSpan;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

public class LotteryView extends FrameLayout {

    public static final int LOADING = 1;
    public static final int NOM = 2;
    /**
     * Starts as NOM, so isNom is true until a text setter or setStatus asks for LOADING.
     */
    private int mStatus = 2;
    private DotProgressBar lodingView;
    private Context mContext;
    private String mText;
    private TextView tvCode;
    /**
     * The params the text view had when inflated, kept so setText(CharSequence) can put them back
     * after setOval has swapped in fixed oval-sized params.
     */
    private ViewGroup.LayoutParams mCodeParams;
    private int mTextColor;
    private float mTextSize;
    private MediaPlayer mMediaPlayer;

    public LotteryView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public LotteryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LotteryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public LotteryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        mContext = context;
        FrameLayout root = (FrameLayout) ZUiUtils.inflate(R.layout.view_lottery);
        tvCode = root.findViewById(R.id.tv_code);
        mCodeParams = tvCode.getLayoutParams();
        lodingView = root.findViewById(R.id.loading);
        addView(root);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LotteryView);
        // Attributes are read by index: 0 text, 1 colour, 2 size; the 13 fallback is passed on to
        // setTextSize as pixels, not sp.
        mTextSize = typedArray.getDimension(2, 13f);
        mText = typedArray.getString(0);
        mTextColor = typedArray.getColor(1, ZUiUtils.getColor(context, R.color.color_666666));
        typedArray.recycle();
        tvCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setTextSize(mTextSize);
        setTextColor(mTextColor);
        tvCode.setText(mText);
        // The view starts with the text showing even when no text attribute was given.
        setStatus(NOM);
    }

    public void setTextColor(int color) {
        mTextColor = color;
        tvCode.setTextColor(mTextColor);
    }

    /**
     * The size is taken as raw pixels, matching the pixel value returned by
     * TypedArray.getDimension.
     */
    public void setTextSize(float size) {
        tvCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * A null or empty code shows the progress bar instead; a null code also clears the text, while
     * an empty one leaves the old text hidden.
     */
    public void setText(CharSequence text) {
        tvCode.setBackgroundResource(0);
        if (tvCode.getLayoutParams() != mCodeParams) tvCode.setLayoutParams(mCodeParams);
        tvCode.setTextColor(mTextColor);
        if (text == null) {
            setStatus(LOADING);
            tvCode.setText("");
        } else {
            String code = text.toString();
            if (!ZDataTool.isNullString(code)) {
                setStatus(NOM);
                tvCode.setText(text);
            } else {
                setStatus(LOADING);
            }
        }
    }

    /**
     * Unlike the single-argument setter, this does not reset the background, layout params or
     * colour left by setOval.
     */
    public void setText(CharSequence text, boolean isVoice) {
        if (text == null) {
            setStatus(LOADING);
            tvCode.setText("");
        } else {
            String code = text.toString();
            if (!ZDataTool.isNullString(code)) {
                setStatus(NOM);
                tvCode.setText(text);
                if (isVoice) {
                    playVoice();
                }
            } else {
                setStatus(LOADING);
            }
        }
    }

    /**
     * Compares the code's last two characters against codeSpecial, which may be a comma-separated
     * list, and highlights the code on the first entry that matches. For example "12345" with
     * "3,45" and type 2: "45" does not end with "3", so it is shown plainly, then it ends with
     * "45" and is highlighted.
     */
    public void setText(String strCode, String codeSpecial, int typeSpecial) {
        if (TextUtils.isEmpty(codeSpecial)) {
            setText(strCode);
        } else {
            // An empty code clears the text but leaves the current status unchanged.
            if (ZDataTool.isNullString(strCode)) {
                tvCode.setText("");
            } else {
                int len = strCode.length();
                // A one-character code has no two-character tail, so it is always shown plainly.
                if (len < 2) {
                    setText(strCode);
                } else {
                    String subCode = strCode.substring(len - 2, len);
                    if (codeSpecial.contains(",")) {
                        String[] codeSpecials = codeSpecial.split(",");
                        for (String code : codeSpecials) {
                            // Each non-matching entry sets the plain text first, so after the loop
                            // the view shows either the plain code or the highlighted one.
                            boolean setText = setTypeText(strCode, subCode, code, typeSpecial);
                            if (setText) {
                                break;
                            }
                        }
                    } else {
                        setTypeText(strCode, subCode, codeSpecial, typeSpecial);
                    }
                }
            }
        }
    }

    /**
     * When leader is false the special codes are ignored and the code is shown plainly.
     */
    public void setText(String strCode, String codeSpecial, int typeSpecial, boolean leader) {
        if (!leader) {
            setText(strCode);
        } else {
            setText(strCode, codeSpecial, typeSpecial);
        }
    }

    /**
     * Returns true and highlights when code matches subCode under typeSpecial: 0 contains, 1
     * starts with, 2 ends with, 3 last digit of the sum of the two digits. Otherwise it shows
     * strCode plainly and returns false.
     */
    private boolean setTypeText(String strCode, String subCode, String code, int typeSpecial) {
        switch (typeSpecial) {
            case 0:
                if (subCode.contains(code)) {
                    setOval(strCode);
                    return true;
                }
                setText(strCode);
                break;
            case 1:
                if (subCode.startsWith(code)) {
                    setOval(strCode);
                    return true;
                }
                setText(strCode);
                break;
            case 2:
                if (subCode.endsWith(code)) {
                    setOval(strCode);
                    return true;
                }
                setText(strCode);
                break;
            case 3:
                // Type 3 example: subCode "78" gives 7 + 8 = 15, and 15 % 10 = 5, so only code "5"
                // matches. Non-digit characters make parseInt throw, and the catch shows the code
                // plainly.
                try {
                    char[] chars = subCode.toCharArray();
                    String num1 = String.valueOf(chars[0]);
                    String num2 = String.valueOf(chars[1]);
                    int sum = Integer.parseInt(num1) + Integer.parseInt(num2);
                    int endSum = sum % 10;
                    if (endSum == Integer.parseInt(code)) {
                        setOval(strCode);
                        return true;
                    }
                    setText(strCode);
                } catch (Exception e) {
                    setText(strCode);
                }
                break;
        }
        return false;
    }

    public boolean isNom() {
        return mStatus != LOADING;
    }

    public void setGravity(int gravity) {
        tvCode.setGravity(gravity);
    }

    public void setStatus(int status) {
        mStatus = status;
        if (mStatus == LOADING) {
            tvCode.setVisibility(GONE);
            lodingView.setVisibility(VISIBLE);
        } else {
            tvCode.setVisibility(VISIBLE);
            lodingView.setVisibility(GONE);
        }
    }

    /**
     * Codes of one or two characters get a full oval; longer codes keep normal layout and get a
     * rounded background span on their last two characters only.
     */
    private void setOval(String text) {
        int length = text.length();
        if (length <= 2) {
            int digit2 = ZUiUtils.getDimens(MainApplication.getInstance(), R.dimen.dp_14);
            // This replaces tvCode's layout params; setText(CharSequence) restores the original
            // ones for later plain text.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(digit2 * 2, digit2 * 2);
            layoutParams.gravity = Gravity.CENTER;
            tvCode.setBackgroundResource(R.drawable.oval_53d769_bg);
            tvCode.setLayoutParams(layoutParams);
            tvCode.setTextColor(ZUiUtils.getColor(mContext, R.color.color_text_white));
            setStatus(NOM);
            tvCode.setText(text);
        } else {
            SpannableString spannableString = new SpannableString(text);
            RadiusBackgroundSpan radiusBackgroundSpan = new RadiusBackgroundSpan(ZUiUtils.getColor(mContext, R.color.color_53d769));
            spannableString.setSpan(radiusBackgroundSpan, spannableString.length() - 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Going through setText(CharSequence) also restores the original params and colour, in
            // case an earlier short code left the oval in place.
            setText(spannableString);
        }
    }

    private void playVoice() {
    }
}
