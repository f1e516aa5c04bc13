/*
 * An immutable pair of int values kept together, so a page's picture and its indicator always
 * change together.
 */
package app.howtouse;

/** One tutorial picture: the page image and the indicator that marks the page. */
public final class HowToUseItem {
    public final int image;
    public final int indicator;

    public HowToUseItem(int image, int indicator) {
        this.image = image;
        this.indicator = indicator;
    }
}
