/*
 * Carries two strings across an Intent as a Parcelable. The parcel constructor reads them in the
 * same order writeToParcel writes them, thumbnail first, and CREATOR rebuilds single instances and
 * arrays on the receiving side.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a sub-category: its thumbnail and its asset (a template, a mockup, or for colour
 * items the colour code), both paths under the content server's base URL.
 */
public class CategoriesDetail_ModelClass implements Parcelable {
    private String thumbnailUrl;
    private String assetsUrl;

    /**
     * This order must match writeToParcel; swapping either side alone would put the asset path in
     * the thumbnail field and the reverse.
     */
    protected CategoriesDetail_ModelClass(Parcel in) {
        thumbnailUrl = in.readString();
        assetsUrl = in.readString();
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getAssetsUrl() {
        return assetsUrl;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumbnailUrl);
        dest.writeString(assetsUrl);
    }

    public static final Creator<CategoriesDetail_ModelClass> CREATOR = new Creator<CategoriesDetail_ModelClass>() {
        @Override
        public CategoriesDetail_ModelClass createFromParcel(Parcel in) {
            return new CategoriesDetail_ModelClass(in);
        }

        @Override
        public CategoriesDetail_ModelClass[] newArray(int size) {
            return new CategoriesDetail_ModelClass[size];
        }
    };
}
