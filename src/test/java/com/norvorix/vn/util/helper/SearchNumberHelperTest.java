/*
 * Pins SearchNumberHelper's number presets and its pair table by their sizes, their first and last
 * entries and their exact contents. A small helper reduces the returned entities to their number
 * strings, so whole lists can be compared as text.
 */
package com.norvorix.vn.util.helper;

import com.norvorix.vn.entity.SearchNumberContentEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SearchNumberHelperTest {

    /**
     * Keeps the helper's own order, so the index checks below address positions exactly as the
     * helper returns them.
     */
    private static List<String> numbers(List<SearchNumberContentEntity> list) {
        List<String> out = new ArrayList<>();
        for (SearchNumberContentEntity entity : list) {
            out.add(entity.getNumber());
        }
        return out;
    }

    @Test
    public void presetsCoverAllOddEvenHeadsAndTails() {
        // Type 0 is the full 100-number set, while type 23 returns null rather than an empty list.
        assertEquals(100, SearchNumberHelper.getNumberList(0).size());
        List<String> odd = numbers(SearchNumberHelper.getNumberList(1));
        assertEquals(50, odd.size());
        assertEquals("01", odd.get(0));
        List<String> even = numbers(SearchNumberHelper.getNumberList(2));
        assertEquals(50, even.size());
        assertEquals("98", even.get(49));
        assertEquals("[30, 31, 32, 33, 34, 35, 36, 37, 38, 39]", numbers(SearchNumberHelper.getNumberList(6)).toString());
        assertEquals("[07, 17, 27, 37, 47, 57, 67, 77, 87, 97]", numbers(SearchNumberHelper.getNumberList(20)).toString());
        assertNull(SearchNumberHelper.getNumberList(23));
    }

    @Test
    public void pairsShowReversalsAndDoublesFiveHigher() {
        // A null source list with type 0 builds the full pair table, where each entry joins two
        // two-digit numbers with an em dash.
        List<String> all = numbers(SearchNumberHelper.getNumberPairList(null, 0));
        assertEquals("00—55", all.get(0));
        assertEquals("27—72", all.get(all.indexOf("27—72")));
        // Doubles are capped at 99, and from row 5 on the double itself is skipped.
        assertEquals(true, all.contains("44—99"));
        assertEquals(false, all.contains("55—99"));
        // Feeding the full table back in with type 4 filters it, and every remaining pair must
        // contain the digit 3.
        List<String> withThree = numbers(SearchNumberHelper.getNumberPairList(SearchNumberHelper.getNumberPairList(null, 0), 4));
        for (String pair : withThree) {
            assertEquals(pair, true, pair.contains("3"));
        }
    }
}
