/*
 * Supplies integer sizing values for a bordered element: border, padding, icon and text sizes plus
 * length limits. The text color defaults to 0.
 */
package unnamed;

public interface LayoutMetrics {

    int getBorderWidth();
    int getBorderHeight();
    int getPaddingLeft();
    int getPaddingTop();
    int getPaddingRight();
    int getPaddingBottom();
    int getIconWidth();
    int getIconHeight();
    int getTextSize();
    default int getTextColor() {return 0;}
    int getMaxLength();
    int getMinLength();

}
