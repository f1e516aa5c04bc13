/*
 * Reports a chosen category and subcategory by their list indices.
 */
package app.category;

// Functional interface
public interface CategorySelectCallback {

    void onSelect(int categoryIndex, int subCategoryIndex);
}
