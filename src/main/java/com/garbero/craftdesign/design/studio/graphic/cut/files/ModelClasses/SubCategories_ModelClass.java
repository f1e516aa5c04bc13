/*
 * Read-only pair of a name and an item list; nothing here assigns the fields, so they are set when
 * MainCategories_ModelClass is parsed, or stay null.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses;

import java.util.List;

/** A sub-category of a main category: a named list of items. */
public class SubCategories_ModelClass {
    private String subCategoryName;
    private List<CategoriesDetail_ModelClass> subCategoryChildsArray;

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public List<CategoriesDetail_ModelClass> getSubCategoryChildsArray() {
        return subCategoryChildsArray;
    }
}
