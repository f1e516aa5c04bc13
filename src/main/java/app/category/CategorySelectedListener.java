/*
 * A single-method callback, so it can be written as a lambda.
 */
package app.category;

/** Told which catalogue item (its asset path) was picked in a categories list. */
public interface CategorySelectedListener {
    void onCategorySelected(String categoryUrl);
}
