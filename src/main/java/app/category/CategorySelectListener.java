package app.category;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.AddNewSticker.AddCategoryActivity;

// Forwards a selection to the activity, whatever the mode
public final class CategorySelectListener implements CategorySelectCallback {

    public final int position;
    public final AddCategoryActivity activity;

    /**
     * position only picks a switch branch; the indices reach loadData unchanged and unchecked.
     */
    public CategorySelectListener(AddCategoryActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onSelect(int categoryIndex, int subCategoryIndex) {
        switch (this.position) {
            case 0:
                this.activity.loadData(categoryIndex, subCategoryIndex);
                break;
            default:
                this.activity.loadData(categoryIndex, subCategoryIndex);
        }
    }
}
