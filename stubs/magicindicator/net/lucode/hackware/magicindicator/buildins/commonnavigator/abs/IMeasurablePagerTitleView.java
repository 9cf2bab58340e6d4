// Stand-in for MagicIndicator (net.lucode.hackware, not served here): a title that reports where its text is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Content bounds in the same coordinates as the view's getLeft()/getTop(); used by indicators
 * that wrap the text.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
