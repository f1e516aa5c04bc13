package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;

import app.category.CategorySelectCallback;

/**
 * Both action values forward the positions unchanged to loadItems with the stored RecyclerView. The
 * action field does not change behaviour.
 */
public final class CustomizeItemCallback implements CategorySelectCallback {
    public final int action;
    public final CustomizeActivity activity;
    public final RecyclerView recyclerView;

    public CustomizeItemCallback(CustomizeActivity activity, RecyclerView recyclerView, int action) {
        this.action = action;
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    /**
     * mainPos and subPos are passed through unchecked, so they must already be valid for loadItems.
     */
    @Override // app.category.CategorySelectCallback
    public final void onSelect(int mainPos, int subPos) {
        int action = this.action;
        RecyclerView recyclerView = this.recyclerView;
        CustomizeActivity customizeActivity = this.activity;
        switch (action) {
            case 0:
                customizeActivity.loadItems(mainPos, subPos, recyclerView);
                break;
            default:
                customizeActivity.loadItems(mainPos, subPos, recyclerView);
                break;
        }
    }
}
