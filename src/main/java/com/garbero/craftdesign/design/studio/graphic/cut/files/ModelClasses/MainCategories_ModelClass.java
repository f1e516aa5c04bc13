/*
 * Plain holder filled by Gson through its private fields, matched by name. With no setters it is
 * read-only, and any field missing from the JSON stays null, including the sub-category list.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses;

import java.util.List;

/** A main category of the catalogue (remote config aa_main_logos / aa_editor_items), as Gson reads it. */
public class MainCategories_ModelClass {
    private String mainCategoryName;
    private String mainCategoryUrl;
    private List<SubCategories_ModelClass> mainCategoryChildsArray;

    public String getMainCategoryName() {
        return mainCategoryName;
    }

    public String getMainCategoryUrl() {
        return mainCategoryUrl;
    }

    public List<SubCategories_ModelClass> getMainCategoryChildsArray() {
        return mainCategoryChildsArray;
    }
}
