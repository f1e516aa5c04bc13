package app.screens;

import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.categories.MainCategoryAdapter;
import databinding.HomeClickListener;
import app.databinding.FragmentHomeBinding;
import app.listeners.MainCategoryClickListener;
import app.category.SubCategoryAdapter;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.AddNewSticker.AddCategoryActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selection callback shared by two screens. The target must be a HomeFragment when action is 0 and
 * an AddCategoryActivity otherwise, or the cast throws ClassCastException.
 */
public final class CategorySelectListener implements MainCategoryClickListener {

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
                // The search box is cleared before the same-position check, so even reselecting
                // the current category empties it. Clearing notifies text watchers, which then
                // filter the old adapter before it is replaced.
                binding.searchInput.setText(null);
                // Reselecting the current category keeps the existing adapter and only shows a
                // toast.
                if (position == fragment.position) {
                    Toast.makeText(fragment.requireActivity(), "Already Selected ", 1).show();

                } else {
                    // The position is stored before the adapter is rebuilt, so the next tap on
                    // this category counts as a reselect.
                    fragment.position = position;

                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    ArrayList arrayList = HomeFragment.categories;
                    FragmentHomeBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    TextView textView = binding2.noMatchFound;
                    Intrinsics.checkNotNullExpressionValue(textView, "noMatchFound");
                    // A fresh adapter over the shared static category list replaces the old one,
                    // so any filter state held by the old adapter is dropped.
                    fragment.adapter = new MainCategoryAdapter(activity, arrayList, position, textView);
                    FragmentHomeBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.mainRecycler.getClass();
                    FragmentHomeBinding binding4 = fragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    fragment.requireActivity();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, 1, false);
                    RecyclerView recyclerView = binding4.mainRecycler;
                    recyclerView.setLayoutManager(linearLayoutManager);
                    FragmentHomeBinding binding5 = fragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    MainCategoryAdapter mainCategoryAdapter = fragment.adapter;
                    binding5.mainRecycler.setAdapter(mainCategoryAdapter);
                }
                break;

            default: // AddCategoryActivity Logic

                AddCategoryActivity activity2 = (AddCategoryActivity) target;
                int mode = AddCategoryActivity.DEFAULT_MODE;
                // loadData runs before the same-index check, so it also runs when the current
                // category is tapped again.
                activity2.loadData(position, 0);
                if (position == activity2.selectedIndex) {
                    Toast.makeText(activity2, "Already Selected ", 1).show();
                } else {
                    activity2.selectedIndex = position;
                    ArrayList arrayList2 = HomeFragment.categories;
                    // The nested listener is the stickers package class with the same simple name,
                    // created with action 1.
                    SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(activity2, arrayList2, position, new app.category.CategorySelectListener(activity2, 1));
                    activity2.categoryAdapter = subCategoryAdapter;
                    HomeClickListener addCategoryBinding = activity2.binding;
                    Intrinsics.checkNotNull(addCategoryBinding);
                    RecyclerView recyclerView2 = (RecyclerView) addCategoryBinding.rvSelectedCategory;
                    recyclerView2.getClass();
                    HomeClickListener addCategoryBinding2 = activity2.binding;
                    Intrinsics.checkNotNull(addCategoryBinding2);
                    ((RecyclerView) addCategoryBinding2.rvSelectedCategory).setLayoutManager(new LinearLayoutManager(activity2, 0, false));
                    HomeClickListener addCategoryBinding3 = activity2.binding;
                    Intrinsics.checkNotNull(addCategoryBinding3);
                    ((RecyclerView) addCategoryBinding3.rvSelectedCategory).setAdapter(activity2.categoryAdapter);
                }

                break;
        }
    }
}
