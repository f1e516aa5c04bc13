package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;

import app.category.CategorySelectCallback;

/**
 * Both action values forward the positions unchanged to loadTab with the stored RecyclerView. The
 * action field does not change behaviour.
 */
public final class CustomizeItemCallback implements CategorySelectCallback {
    public final int action;
    public final CustomizeActivity activity;
    public final RecyclerView recyclerView;

    public CustomizeItemCallback(CustomizeActivity customizeActivity, RecyclerView recyclerView, int i2) {
        this.action = i2;
        this.activity = customizeActivity;
        this.recyclerView = recyclerView;
    }

    /**
     * mainPos and subPos are passed through unchecked, so they must already be valid for loadTab.
     */
    @Override // app.category.CategorySelectCallback
    public final void onSelect(int mainPos, int subPos) {
        int i2 = this.action;
        RecyclerView recyclerView = this.recyclerView;
        CustomizeActivity customizeActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = CustomizeActivity.DEFAULT_INDEX;
                customizeActivity.loadItems(mainPos, subPos, recyclerView);
                break;
            default:
                int i4 = CustomizeActivity.DEFAULT_INDEX;
                customizeActivity.loadItems(mainPos, subPos, recyclerView);
                break;
        }
    }
}
