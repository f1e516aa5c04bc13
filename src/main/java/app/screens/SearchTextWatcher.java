/*
 * Filters the home category list as the user types. Each text change runs a new CategoryFilter
 * over the fragment's current adapter. After CategorySelectListener swaps adapters, the search
 * therefore applies to the new one.
 */
package app.screens;

import android.text.Editable;
import android.text.TextWatcher;

import app.categories.CategoryFilter;
import app.categories.MainCategoryAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {

    public final HomeFragment homeFragment;


    public SearchTextWatcher(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");

        MainCategoryAdapter mainCategoryAdapter = homeFragment.adapter;
        // Before any adapter has been set, typing does nothing.
        if (mainCategoryAdapter != null) {
            new CategoryFilter(mainCategoryAdapter).filter(s);
        }

    }
}
