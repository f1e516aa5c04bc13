/*
 * Reacts to a main-category tap on one of two screens, picked by the action code: 0 treats the
 * target as a HomeFragment, and any other code treats it as an AddCategoryActivity. On either
 * screen a tap on the index already stored on the target shows an "Already Selected" toast. A new
 * index is stored on the target, and a fresh adapter built from the shared HomeFragment.categories
 * list is attached to that screen's recycler with a new linear layout manager. The target must be
 * the type that matches the action, or the cast throws ClassCastException.
 */
package app.screens;

import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.categories.MainCategoryAdapter;
import databinding.ActivityAddCategoryBinding;
import app.databinding.FragmentHomeBinding;
import app.listeners.MainCategoryClickListener;
import app.category.SubCategoryAdapter;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.AddNewSticker.AddCategoryActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CategorySelectListener implements MainCategoryClickListener {

    /**
     * Selects the branch in onSelect: 0 for the home screen, and every other value for the
     * add-category screen.
     */
    public final int action;
    public final Object target; // HomeFragment or AddCategoryActivity

    public CategorySelectListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onSelect(int position) {
        switch (action) {
            case 0: // HomeFragment Logic

                HomeFragment fragment = (HomeFragment) target;
                FragmentHomeBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The search box is emptied on every tap before the same-index check, so even a
                // repeated tap clears the query.
                binding.searchInput.setText(null);
                if (position == fragment.position) {
                    Toast.makeText(fragment.requireActivity(), "Already Selected ", Toast.LENGTH_LONG).show();

                } else {
                    // Storing the index first means a second tap on the same category takes the
                    // toast branch above.
                    fragment.position = position;

                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    ArrayList categories = HomeFragment.categories;
                    FragmentHomeBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    TextView noMatchFound = binding2.noMatchFound;
                    Intrinsics.checkNotNullExpressionValue(noMatchFound, "noMatchFound");
                    // The new adapter gets the selected position and the no-match label, and it
                    // replaces the fragment's previous adapter. SearchTextWatcher filters through
                    // fragment.adapter, so later typing filters this new one.
                    fragment.adapter = new MainCategoryAdapter(activity, categories, position, noMatchFound);
                    FragmentHomeBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    // getClass() is called only so that a null recycler throws
                    // NullPointerException here.
                    binding3.mainRecycler.getClass();
                    FragmentHomeBinding binding4 = fragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    fragment.requireActivity();
                    // The home screen lists categories vertically and not reversed.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    RecyclerView recyclerView = binding4.mainRecycler;
                    recyclerView.setLayoutManager(linearLayoutManager);
                    FragmentHomeBinding binding5 = fragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    MainCategoryAdapter mainCategoryAdapter = fragment.adapter;
                    binding5.mainRecycler.setAdapter(mainCategoryAdapter);
                }
                break;

            default: // AddCategoryActivity Logic

                AddCategoryActivity addCategoryActivity = (AddCategoryActivity) target;
                // loadData runs with the tapped position before the same-index check, so it runs
                // even when the toast is shown.
                addCategoryActivity.loadData(position, 0);
                if (position == addCategoryActivity.selectedIndex) {
                    Toast.makeText(addCategoryActivity, "Already Selected ", Toast.LENGTH_LONG).show();
                } else {
                    addCategoryActivity.selectedIndex = position;
                    ArrayList categories = HomeFragment.categories;
                    // The listener given to the sub-category adapter is the CategorySelectListener
                    // from the app.category package, built with action 1, not this class.
                    SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(addCategoryActivity, categories, position, new app.category.CategorySelectListener(addCategoryActivity, 1));
                    addCategoryActivity.categoryAdapter = subCategoryAdapter;
                    ActivityAddCategoryBinding addCategoryBinding = addCategoryActivity.binding;
                    Intrinsics.checkNotNull(addCategoryBinding);
                    RecyclerView selectedCategoryRecycler = addCategoryBinding.rvSelectedCategory;
                    // As on the home branch, getClass() makes a null recycler fail here with
                    // NullPointerException.
                    selectedCategoryRecycler.getClass();
                    ActivityAddCategoryBinding addCategoryBinding2 = addCategoryActivity.binding;
                    Intrinsics.checkNotNull(addCategoryBinding2);
                    // The selected-category recycler scrolls horizontally, unlike the vertical
                    // list on the home screen.
                    addCategoryBinding2.rvSelectedCategory.setLayoutManager(new LinearLayoutManager(addCategoryActivity, LinearLayoutManager.HORIZONTAL, false));
                    ActivityAddCategoryBinding addCategoryBinding3 = addCategoryActivity.binding;
                    Intrinsics.checkNotNull(addCategoryBinding3);
                    addCategoryBinding3.rvSelectedCategory.setAdapter(addCategoryActivity.categoryAdapter);
                }

                break;
        }
    }
}
