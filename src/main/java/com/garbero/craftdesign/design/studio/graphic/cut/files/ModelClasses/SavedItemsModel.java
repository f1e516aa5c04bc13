/*
 * Immutable holder of one saved file's path, set once in the constructor and read through the
 * getter.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses;

/** A design saved by the save screen: the path of its file. */
public class SavedItemsModel {
    private final String savedImageUrl;

    public SavedItemsModel(String savedImageUrl) {
        this.savedImageUrl = savedImageUrl;
    }

    public String getSavedImageUrl() {
        return savedImageUrl;
    }
}
