// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: only the members this app calls.
package net.lucode.hackware.magicindicator.abs;

/** The view a MagicIndicator shows; it gets the pager's page callbacks. */
public interface IPagerNavigator {
    /**
     * This stub lacks the library's onDetachFromMagicIndicator.
     */
    void onAttachToMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
