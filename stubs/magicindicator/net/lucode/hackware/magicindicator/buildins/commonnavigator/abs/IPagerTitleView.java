// Stand-in for MagicIndicator (net.lucode.hackware, not served here): one title of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Told when its page is selected or left, and how far the pager has moved to or from it.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * leavePercent runs from 0 (still on this page) to 1 (fully on another page).
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * enterPercent runs from 0 (on another page) to 1 (fully on this page).
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
