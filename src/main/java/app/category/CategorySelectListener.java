package app.category;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.AddNewSticker.AddCategoryActivity;

// Forwards a selection to the activity, whatever the mode
public final class CategorySelectListener implements CategorySelectCallback {

    public final int mode;
    public final AddCategoryActivity activity;

    /**
     * mode only picks a switch branch; the indices reach loadData unchanged and unchecked.
     */
    public CategorySelectListener(AddCategoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSelect(int categoryIndex, int subCategoryIndex) {
        switch (this.mode) {
            case 0:
                this.activity.loadData(categoryIndex, subCategoryIndex);
                break;
            default:
                this.activity.loadData(categoryIndex, subCategoryIndex);
        }
    }
}
