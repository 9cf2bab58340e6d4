/*
 * Builds lists of the two-digit numbers "00" to "99" as SearchNumberContentEntity objects, each
 * flagged true. getNumberList turns a filter index into one of these lists: all numbers, odd ones,
 * even ones, one tens digit or one units digit. It passes the work to private builders that hold
 * no shared state. getNumberPairList either returns a fixed list of digit-pair labels or keeps
 * only the entities in a caller's list whose number text contains a given digit. getHeadString
 * returns the tens-digit block as plain strings.
 */
package com.norvorix.vn.util.helper;

import com.norvorix.vn.entity.SearchNumberContentEntity;
import com.norvorix.vn.util.ZDataTool;

import java.util.ArrayList;
import java.util.List;

public class SearchNumberHelper {

    /**
     * 获取号码列表
     *
     * @param position 0:全部，1:奇数，2:偶数，
     *                 3:0头，4:1头，5:2头，
     *                 6:3头，7:4头，8:5头，
     *                 9:6头，10:7头，11:8头，
     *                 12:9头，13:0尾，14:1尾，
     *                 15:2尾，16:3尾，17:4尾，
     *                 18:5尾，19:6尾，20:7尾，
     *                 21:8尾，22:9尾
     */
    public static List<SearchNumberContentEntity> getNumberList(int position) {
        // Stays null for any position outside 0–22, so callers get null rather than an empty list.
        List<SearchNumberContentEntity> numberList = null;
        switch (position) {
            case 0:
                numberList = getAll();
                break;
            case 1:
                numberList = getOdd();
                break;
            case 2:
                numberList = getDouble();
                break;
            // Positions 3–12 map to tens digits 0–9 (position minus 3), and positions 13–22 below
            // map to units digits 0–9 (position minus 13).
            case 3:
                numberList = getHead(0);
                break;
            case 4:
                numberList = getHead(1);
                break;
            case 5:
                numberList = getHead(2);
                break;
            case 6:
                numberList = getHead(3);
                break;
            case 7:
                numberList = getHead(4);
                break;
            case 8:
                numberList = getHead(5);
                break;
            case 9:
                numberList = getHead(6);
                break;
            case 10:
                numberList = getHead(7);
                break;
            case 11:
                numberList = getHead(8);
                break;
            case 12:
                numberList = getHead(9);
                break;
            case 13:
                numberList = getTail(0);
                break;
            case 14:
                numberList = getTail(1);
                break;
            case 15:
                numberList = getTail(2);
                break;
            case 16:
                numberList = getTail(3);
                break;
            case 17:
                numberList = getTail(4);
                break;
            case 18:
                numberList = getTail(5);
                break;
            case 19:
                numberList = getTail(6);
                break;
            case 20:
                numberList = getTail(7);
                break;
            case 21:
                numberList = getTail(8);
                break;
            case 22:
                numberList = getTail(9);
                break;
        }
        return numberList;
    }

    /**
     * 获取2值选号列表
     */
    public static List<SearchNumberContentEntity> getNumberPairList(List<SearchNumberContentEntity> numberList, int position) {
        // Position 0 builds the fixed pair labels and ignores numberList. Any other position
        // filters numberList on the text of position - 1, so 1 searches for "0" and 10 searches
        // for "9".
        return position == 0 ? getNumberPairAll() : getNumberPair(numberList, position - 1);
    }

    /**
     * 获取所有2值选号列表
     */
    private static List<SearchNumberContentEntity> getNumberPairAll() {
        List<SearchNumberContentEntity> numberList = new ArrayList<>();
        // i is the first digit. From i = 5 upward j starts after i, so doubles appear only for 0–4
        // and the list has 10+9+8+7+6+4+3+2+1+0 = 50 entries.
        for (int i = 0; i < 10; i++) {
            final int start = i >= 5 ? i + 1 : i;
            for (int j = start; j < 10; j++) {
                // The entity value is the two digits read as one number, e.g. i=3, j=7 gives 37.
                int value = i * 10 + j;
                if (i == j) {
                    String text = String.format("%s%s", i, j);
                    // A double is paired with the double of the digit five higher, so i=2 gives
                    // "22—77".
                    int end = i + 5;
                    if (end > 9) {
                        end = 9;
                    }
                    String endText = String.format("%s%s", end, end);
                    numberList.add(new SearchNumberContentEntity(String.format("%s—%s", text, endText), true, value));
                } else {
                    String text = String.format("%s%s", i, j);
                    // Any other pair is labelled with its reverse, so i=3, j=7 gives "37—73".
                    String endText = new StringBuilder(text).reverse().toString();
                    numberList.add(new SearchNumberContentEntity(String.format("%s—%s", text, endText), true, value));
                }
            }
        }
        return numberList;
    }

    /**
     * 获取2值选号列表
     */
    private static List<SearchNumberContentEntity> getNumberPair(List<SearchNumberContentEntity> numberList, int position) {
        // A null source list yields null, not an empty list.
        if (numberList == null) {
            return null;
        }

        List<SearchNumberContentEntity> pairList = new ArrayList<>();
        final int size = numberList.size();
        for (int a = 0; a < size; a++) {
            SearchNumberContentEntity entity = numberList.get(a);
            if (entity == null) {
                continue;
            }
            String number = entity.getNumber();
            // Null entities and numbers rejected by ZDataTool.isNullString are skipped, not
            // treated as errors.
            if (ZDataTool.isNullString(number)) {
                continue;
            }

            // This is a substring test, so digit 3 keeps "03", "30" and "33" alike. The kept
            // entities are the caller's own objects, in their original order.
            if (number.contains(String.valueOf(position))) {
                pairList.add(entity);
            }
        }

        return pairList;
    }

    /**
     * 获取全部号码
     */
    private static List<SearchNumberContentEntity> getAll() {
        // Gives 100 entries, "00" to "99", each flagged true.
        List<SearchNumberContentEntity> contentArr = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            // Single digits get a leading zero so every text has two characters, e.g. 7 becomes
            // "07".
            String text = i < 10 ? "0" + i : String.valueOf(i);
            SearchNumberContentEntity entity = new SearchNumberContentEntity(text, true);
            contentArr.add(entity);
        }
        return contentArr;
    }

    /**
     * 获取奇数号码
     */
    private static List<SearchNumberContentEntity> getOdd() {
        // Keeps the 50 odd values "01" to "99".
        List<SearchNumberContentEntity> contentArr = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            if (i % 2 == 1) {
                String text = i < 10 ? "0" + i : String.valueOf(i);
                SearchNumberContentEntity entity = new SearchNumberContentEntity(text, true);
                contentArr.add(entity);
            }
        }
        return contentArr;
    }

    /**
     * 获取偶数号码
     */
    private static List<SearchNumberContentEntity> getDouble() {
        List<SearchNumberContentEntity> contentArr = new ArrayList<>();
        // The bound of 99 drops only the odd value 99, so the result is the 50 even values "00" to
        // "98".
        for (int i = 0; i < 99; i++) {
            if (i % 2 == 0) {
                String text = i < 10 ? "0" + i : String.valueOf(i);
                SearchNumberContentEntity entity = new SearchNumberContentEntity(text, true);
                contentArr.add(entity);
            }
        }
        return contentArr;
    }

    /**
     * 获取0头
     */
    private static List<SearchNumberContentEntity> getHead0() {
        // Builds the ten entries "00" to "09", the same list that getHead(0) returns.
        List<SearchNumberContentEntity> contentArr = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            String text = "0" + i;
            SearchNumberContentEntity entity = new SearchNumberContentEntity(text, true);
            contentArr.add(entity);
        }
        return contentArr;
    }

    /**
     * 获取指定位置头
     */
    private static List<SearchNumberContentEntity> getHead(int position) {
        List<SearchNumberContentEntity> contentArr = new ArrayList<>();
        // The digit becomes the start of its block, e.g. 4 gives 40, and the loop emits "40" to
        // "49". Only block 0 needs zero padding.
        position = position * 10;
        for (int i = position; i < position + 10; i++) {
            String text = i < 10 ? "0" + i : String.valueOf(i);
            SearchNumberContentEntity entity = new SearchNumberContentEntity(text, true);
            contentArr.add(entity);
        }
        return contentArr;
    }

    /**
     * 获取指定位置头
     */
    public static List<String> getHeadString(int position) {
        List<String> contentArr = new ArrayList<>();
        // Covers the same range as getHead but returns plain strings. A digit above 9 runs past
        // two digits, e.g. 10 gives "100" to "109".
        position = position * 10;
        for (int i = position; i < position + 10; i++) {
            String text = i < 10 ? "0" + i : String.valueOf(i);
            contentArr.add(text);
        }
        return contentArr;
    }

    /**
     * 获取指定位置尾
     */
    private static List<SearchNumberContentEntity> getTail(int position) {
        List<SearchNumberContentEntity> contentArr = new ArrayList<>();
        // Starts at the units digit and steps by 10, so 4 gives "04", "14", … "94", ten entries in
        // all.
        for (int i = position; i < 100; i += 10) {
            String text = i < 10 ? "0" + i : String.valueOf(i);
            SearchNumberContentEntity entity = new SearchNumberContentEntity(text, true);
            contentArr.add(entity);
        }
        return contentArr;
    }
}
