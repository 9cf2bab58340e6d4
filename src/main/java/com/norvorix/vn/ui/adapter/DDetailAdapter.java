/*
 * Binds lottery draw detail rows in two layouts chosen by item type: TYPEMN with 18 result slots
 * and TYPEMB with 27. For each row it writes a heading from a region label, province, date and
 * weekday, and fills a Flexbox strip with the last-two entries. It then flattens the nested result
 * lists into a fixed-size array and hands each slot to a DTextView, together with a cumulative
 * length from getTotalLengthMN or getTotalLengthMB and the shared mPosArr. Exceptions in either
 * fill method are caught and printed, so a malformed row does not stop the list from binding.
 * Colors, chip size and region labels are resolved once in the constructor.
 */
package com.norvorix.vn.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.DDetailEntity;
import com.norvorix.vn.ui.widget.DTextView;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * d详情 adapter
 */

public class DDetailAdapter extends BaseMultiItemQuickAdapter<DDetailEntity.LotteryInfoBean, BaseViewHolder> {
    /**
     * These values must equal what LotteryInfoBean.getItemType returns, so that the layout
     * registered for each type in the constructor is inflated.
     */
    public static final int TYPEMN = 0;
    public static final int TYPEMB = 1;
    /**
     * Region labels read from string resources once. Every MB row is headed with mXSMB, while
     * MN-type rows choose mXSMN or mXSMT from their region code.
     */
    private String mXSMB, mXSMT, mXSMN;
    /**
     * mWidth is the pixel size of each number chip in the last-two strip, taken from the dp_24
     * dimension. The two colors mark chips as highlighted (white) or plain (grey).
     */
    private int mWidth,color999999,colorffffff;
    /**
     * Passed unchanged to every DTextView.setText call; it stays null until setPosArr is called.
     */
    private int[] mPosArr;

    public DDetailAdapter(Context context, List<DDetailEntity.LotteryInfoBean> data) {
        super(data);
        addItemType(TYPEMN, R.layout.adapter_d_detail_mn);
        addItemType(TYPEMB, R.layout.adapter_d_detail_mb);
        color999999 = ZUiUtils.getColor(context, R.color.color_999999);
        colorffffff = ZUiUtils.getColor(context, R.color.color_text_white);
        mWidth = ZUiUtils.getDimens(context, R.dimen.dp_24);
        mXSMB = ZUiUtils.getString(context, R.string.xsmb);
        mXSMN = ZUiUtils.getString(context, R.string.xsmn);
        mXSMT = ZUiUtils.getString(context, R.string.xsmt);
    }

    /**
     * Only stores the array reference, so it affects rows bound after the call.
     */
    public void setPosArr(int[] posArr) {
        this.mPosArr = posArr;
    }

    @Override
    protected void convert(BaseViewHolder helper, DDetailEntity.LotteryInfoBean item) {
        // Item types other than the two constants bind nothing.
        switch (item.getItemType()) {
            case TYPEMN:
                //mn
                try {
                    // Views filled before an exception keep their new values, and views after it
                    // keep their old ones.
                    setAllDataMN(helper, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case TYPEMB:
                //mb
                try {
                    setAllDataMB(helper, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 填充mb数据
     *
     * @param helper helper
     * @param item   bean
     */
    private void setAllDataMB(BaseViewHolder helper, DDetailEntity.LotteryInfoBean item) {
        TextView tv_date = helper.getView(R.id.tv_date);
        FlexboxLayout flex_layout = helper.getView(R.id.flex_layout);
        DTextView tvZero = helper.getView(R.id.tv_zero);
        DTextView tvOne = helper.getView(R.id.tv_one);
        DTextView tvTwo1 = helper.getView(R.id.tv_two1);
        DTextView tvTwo2 = helper.getView(R.id.tv_two2);
        DTextView tvThree1 = helper.getView(R.id.tv_three1);
        DTextView tvThree2 = helper.getView(R.id.tv_three2);
        DTextView tvThree3 = helper.getView(R.id.tv_three3);
        DTextView tvThree4 = helper.getView(R.id.tv_three4);
        DTextView tvThree5 = helper.getView(R.id.tv_three5);
        DTextView tvThree6 = helper.getView(R.id.tv_three6);
        DTextView tvFour1 = helper.getView(R.id.tv_four1);
        DTextView tvFour2 = helper.getView(R.id.tv_four2);
        DTextView tvFour3 = helper.getView(R.id.tv_four3);
        DTextView tvFour4 = helper.getView(R.id.tv_four4);
        DTextView tvFive1 = helper.getView(R.id.tv_five1);
        DTextView tvFive2 = helper.getView(R.id.tv_five2);
        DTextView tvFive3 = helper.getView(R.id.tv_five3);
        DTextView tvFive4 = helper.getView(R.id.tv_five4);
        DTextView tvFive5 = helper.getView(R.id.tv_five5);
        DTextView tvFive6 = helper.getView(R.id.tv_five6);
        DTextView tvSix1 = helper.getView(R.id.tv_six1);
        DTextView tvSix2 = helper.getView(R.id.tv_six2);
        DTextView tvSix3 = helper.getView(R.id.tv_six3);
        DTextView tvSeven1 = helper.getView(R.id.tv_seven1);
        DTextView tvSeven2 = helper.getView(R.id.tv_seven2);
        DTextView tvSeven3 = helper.getView(R.id.tv_seven3);
        DTextView tvSeven4 = helper.getView(R.id.tv_seven4);
        //日期
        String preDrawDate = item.getPreDrawDate();
        //星期
        String week = VnHelp.getWeek(mContext, item.getWeek());
        // The heading reads "<MB label> » <province> <date> <weekday>".
        tv_date.setText(String.format("%s » %s %s %s", mXSMB, VnHelp.getProvince(item.getRegionCode()), preDrawDate, week));
        //最后两条 数据
        setLastTwo(flex_layout, formatLastTwoData1(helper, item.getLasttwoArr()));
        // Slots the data does not reach stay null. setText then throws on s.length(), convert
        // catches it, and the remaining slots of that row are left unset.
        String[] arr = formatDataMB(item.getPreDrawCodeArr());
        // Each slot is paired with the running length for its index, e.g. slot 1 pairs with 10 and
        // slot 10 with 54.
        setText(tvZero, arr[0], getTotalLengthMB(0)); //1
        setText(tvOne, arr[1], getTotalLengthMB(1)); //2

        setText(tvTwo1, arr[2], getTotalLengthMB(2)); //3
        setText(tvTwo2, arr[3], getTotalLengthMB(3)); //4

        setText(tvThree1, arr[4], getTotalLengthMB(4)); //5
        setText(tvThree2, arr[5], getTotalLengthMB(5)); //6
        setText(tvThree3, arr[6], getTotalLengthMB(6)); //7
        setText(tvThree4, arr[7], getTotalLengthMB(7)); //8
        setText(tvThree5, arr[8], getTotalLengthMB(8)); //9
        setText(tvThree6, arr[9], getTotalLengthMB(9)); //10

        setText(tvFour1, arr[10], getTotalLengthMB(10)); //11
        setText(tvFour2, arr[11], getTotalLengthMB(11)); //12
        setText(tvFour3, arr[12], getTotalLengthMB(12)); //13
        setText(tvFour4, arr[13], getTotalLengthMB(13)); //14

        setText(tvFive1, arr[14], getTotalLengthMB(14)); //15
        setText(tvFive2, arr[15], getTotalLengthMB(15)); //16
        setText(tvFive3, arr[16], getTotalLengthMB(16)); //17
        setText(tvFive4, arr[17], getTotalLengthMB(17)); //18
        setText(tvFive5, arr[18], getTotalLengthMB(18)); //19
        setText(tvFive6, arr[19], getTotalLengthMB(19)); //20

        setText(tvSix1, arr[20], getTotalLengthMB(20)); //21
        setText(tvSix2, arr[21], getTotalLengthMB(21)); //22
        setText(tvSix3, arr[22], getTotalLengthMB(22)); //23

        setText(tvSeven1, arr[23], getTotalLengthMB(23)); //24
        setText(tvSeven2, arr[24], getTotalLengthMB(24)); //25
        setText(tvSeven3, arr[25], getTotalLengthMB(25)); //26
        setText(tvSeven4, arr[26], getTotalLengthMB(26)); //27
    }

    /**
     * 填充mn数据
     *
     * @param helper helper
     * @param item   bean
     */
    private void setAllDataMN(BaseViewHolder helper, DDetailEntity.LotteryInfoBean item) {
        TextView tv_date = helper.getView(R.id.tv_date);
        FlexboxLayout flex_layout = helper.getView(R.id.flex_layout);
        DTextView tv_g8 = helper.getView(R.id.tv_g8);
        DTextView tv_g7 = helper.getView(R.id.tv_g7);
        DTextView tv_g61 = helper.getView(R.id.tv_g61);
        DTextView tv_g62 = helper.getView(R.id.tv_g62);
        DTextView tv_g63 = helper.getView(R.id.tv_g63);
        DTextView tv_g5 = helper.getView(R.id.tv_g5);
        DTextView tv_g41 = helper.getView(R.id.tv_g41);
        DTextView tv_g42 = helper.getView(R.id.tv_g42);
        DTextView tv_g43 = helper.getView(R.id.tv_g43);
        DTextView tv_g44 = helper.getView(R.id.tv_g44);
        DTextView tv_g45 = helper.getView(R.id.tv_g45);
        DTextView tv_g46 = helper.getView(R.id.tv_g46);
        DTextView tv_g47 = helper.getView(R.id.tv_g47);
        DTextView tv_g31 = helper.getView(R.id.tv_g31);
        DTextView tv_g32 = helper.getView(R.id.tv_g32);
        DTextView tv_g2 = helper.getView(R.id.tv_g2);
        DTextView tv_g1 = helper.getView(R.id.tv_g1);
        DTextView tv_g0 = helper.getView(R.id.tv_g0);
        //日期
        String preDrawDate = item.getPreDrawDate();
        //星期
        String week = VnHelp.getWeek(mContext, item.getWeek());

        // Region codes whose decimal text starts with "2" get the MN label and all others the MT
        // label. The rest of the heading has the same shape as the MB heading.
        tv_date.setText(String.format("%s » %s %s %s", String.valueOf(item.getRegionCode()).startsWith("2") ? mXSMN : mXSMT, VnHelp.getProvince(item.getRegionCode()), preDrawDate, week));
        //最后两条 数据
        setLastTwo(flex_layout, formatLastTwoData1(helper, item.getLasttwoArr()));
        // The MN layout maps the first value to tv_g0 and the eighteenth to tv_g8, so the data
        // must arrive in that order.
        String[] arr = formatDataMN(item.getPreDrawCodeArr());
        setText(tv_g0, arr[0], getTotalLengthMN(0)); //1
        setText(tv_g1, arr[1], getTotalLengthMN(1)); //2
        setText(tv_g2, arr[2], getTotalLengthMN(2)); //3

        setText(tv_g31, arr[3], getTotalLengthMN(3)); //4
        setText(tv_g32, arr[4], getTotalLengthMN(4)); //5

        setText(tv_g41, arr[5], getTotalLengthMN(5)); //6
        setText(tv_g42, arr[6], getTotalLengthMN(6)); //7
        setText(tv_g43, arr[7], getTotalLengthMN(7)); //8
        setText(tv_g44, arr[8], getTotalLengthMN(8)); //9
        setText(tv_g45, arr[9], getTotalLengthMN(9)); //10
        setText(tv_g46, arr[10], getTotalLengthMN(10)); //11
        setText(tv_g47, arr[11], getTotalLengthMN(11)); //12

        setText(tv_g5, arr[12], getTotalLengthMN(12)); //13

        setText(tv_g61, arr[13], getTotalLengthMN(13)); //14
        setText(tv_g62, arr[14], getTotalLengthMN(14)); //15
        setText(tv_g63, arr[15], getTotalLengthMN(15)); //16

        setText(tv_g7, arr[16], getTotalLengthMN(16)); //17

        setText(tv_g8, arr[17], getTotalLengthMN(17)); //18
    }

    /**
     * Null views are skipped, but s must be non-null. The call passes the value, the shared
     * position array, the running length up to this slot, and the value's own length.
     */
    private void setText(DTextView text, String s, int len) {
        if (text == null) return;
        text.setText(s, mPosArr, len, s.length());
    }

    /**
     * 填充最后两条号码
     *
     * @param data ;
     */
    private void setLastTwo(FlexboxLayout cv, List<String> data) {
        // A null list leaves the strip as it was.
        if (data == null) return;
        // Views are recycled, so chips from the previous binding are cleared before new ones are
        // added.
        if (cv.getChildCount() > 0) cv.removeAllViews();
        // formatLastTwoData1 returns n values separated by n−1 commas, so the count is odd or
        // zero.
        int size = data.size();
        if (size == 2) data.remove(1);
        for (int i = 0; i < size; i++) {
            TextView tv = new TextView(cv.getContext());
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(mWidth, mWidth);
            //文本水平垂直居中
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            String str = data.get(i);
            // Comma separators size to their text, and numbers get a fixed square chip of mWidth.
            if (str.equals(",")) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = mWidth;
            }
            // A leading "-" marks a value as highlighted. All dashes are stripped and the value is
            // shown white on a red oval, e.g. "-45" shows as "45" in a red chip.
            if (str.startsWith("-")) {
                String newStr = str.replaceAll("-", "");
                tv.setTextColor(colorffffff);
                tv.setBackgroundResource(R.drawable.oval_e63939_bg);
                tv.setText(newStr);
            } else {
                tv.setTextColor(color999999);
                // Resource id 0 clears any background left on the view.
                tv.setBackgroundResource(0);
                tv.setText(str);
            }
            tv.setLayoutParams(params);
            cv.addView(tv);
        }
    }

    /**
     * 最后两条数据
     */
    private List<String> formatLastTwoData1(BaseViewHolder holder, List<List<String>> list) {
        // Flattens the nested lists into one list with "," after each value, then drops the
        // trailing comma. With exactly one inner group, values are prefixed with "-" (highlighted)
        // on every row except the adapter's last. With several groups, values pass through as
        // given, but on the last row their dashes are removed. Example: one group [12, 34] on a
        // non-last row gives ["-12", ",", "-34"].
        int size = list.size();
        List<String> data = new ArrayList<>();
        for (int i = 0; i < size; i++) {   //1
            List<String> arr = list.get(i);
            int size1 = arr.size();
            for (int j = 0; j < size1; j++) {  //2
                String str = arr.get(j);
                if (size == 1) {
                    // The last row is identified by comparing the holder's adapter position with
                    // getItemCount() − 1.
                    if (holder.getAdapterPosition() != getItemCount() - 1) {
                        data.add(String.format("-%s", str));
                    } else {
                        data.add(str);
                    }
                    data.add(",");
                } else {
                    if (holder.getAdapterPosition() == getItemCount() - 1) {
                        data.add(str.replace("-", ""));
                        data.add(",");
                    } else {
                        data.add(str);
                        data.add(",");
                    }
                }
            }
        }
        // Removes only the final separator; an empty input stays empty.
        if (data.size() > 0)
            data.remove(data.size() - 1);
        return data;
    }

    /**
     * 格式化 岀番 中 号码数据
     *
     * @param list ;
     * @return ;
     */
    private String[] formatDataMN(List<List<String>> list) {
        // Values are copied group by group into 18 slots. Fewer values leave null slots, and more
        // than 18 throws ArrayIndexOutOfBoundsException, which convert catches.
        String[] resultArr = new String[18];
        int row = list.size();
        int count = 0;
        for (int i = 0; i < row; i++) {
            List<String> col = list.get(i);
            int size = col.size();
            for (int j = 0; j < size; j++) {
                resultArr[count] = col.get(j);
                count++;
            }
        }
        return resultArr;
    }

    /**
     * 格式化 岀番 北 号码数据
     *
     * @param list ;
     * @return ;
     */
    private String[] formatDataMB(List<List<String>> list) {
        // Same flattening as formatDataMN but into 27 slots; more values than that throw and are
        // caught in convert.
        String[] resultArr = new String[27];
        int row = list.size();
        int count = 0;
        for (int i = 0; i < row; i++) {
            List<String> col = list.get(i);
            int size = col.size();
            for (int j = 0; j < size; j++) {
                resultArr[count] = col.get(j);
                count++;
            }
        }
        return resultArr;
    }

    /*
    * 按序号返回累计字符长度
    * (数据填充)
    * */
    private int getTotalLengthMB(int pos) {
        // Slot widths step by 5 for slots 0–9, 4 for 10–19, 3 for 20–22 and 2 for 23–26. For
        // example, slot 10 is 50 + 4 = 54 and slot 26 is 105 + 2 = 107. Out-of-range positions
        // return 0.
        switch (pos) {
            case 0:
                return 5;
            case 1:
                return 10;
            case 2:
                return 15;
            case 3:
                return 20;
            case 4:
                return 25;
            case 5:
                return 30;
            case 6:
                return 35;
            case 7:
                return 40;
            case 8:
                return 45;
            case 9:
                return 50;
            case 10:
                return 54;
            case 11:
                return 58;
            case 12:
                return 62;
            case 13:
                return 66;
            case 14:
                return 70;
            case 15:
                return 74;
            case 16:
                return 78;
            case 17:
                return 82;
            case 18:
                return 86;
            case 19:
                return 90;
            case 20:
                return 93;
            case 21:
                return 96;
            case 22:
                return 99;
            case 23:
                return 101;
            case 24:
                return 103;
            case 25:
                return 105;
            case 26:
                return 107;
            default:
                return 0;
        }
    }

    /*
     * 按序号返回累计字符长度
     * (数据填充)
     * */
    private int getTotalLengthMN(int pos) {
        // Slot 0 counts 6, slots 1–11 add 5 each, slots 12–15 add 4, slot 16 adds 3 and slot 17
        // adds 2. For example, slot 12 is 61 + 4 = 65. Out-of-range positions return 0.
        switch (pos) {
            case 0:
                return 6;
            case 1:
                return 11;
            case 2:
                return 16;
            case 3:
                return 21;
            case 4:
                return 26;
            case 5:
                return 31;
            case 6:
                return 36;
            case 7:
                return 41;
            case 8:
                return 46;
            case 9:
                return 51;
            case 10:
                return 56;
            case 11:
                return 61;
            case 12:
                return 65;
            case 13:
                return 69;
            case 14:
                return 73;
            case 15:
                return 77;
            case 16:
                return 80;
            case 17:
                return 82;
            default:
                return 0;
        }
    }
}
