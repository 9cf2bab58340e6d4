// Stand-in for MagicIndicator (net.lucode.hackware, not served here): what a MagicIndicator shows.
package net.lucode.hackware.magicindicator.abs;

/**
 * A navigator follows the pages: the MagicIndicator passes it the pager's events.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called when the navigator is set on a MagicIndicator; it builds its views here.
     */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /**
     * Rebuilds the navigator from its data.
     */
    void notifyDataSetChanged();
}
