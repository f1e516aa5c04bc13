/*
 * Holds the save screen's views as final fields, each set once by the constructor. These include a
 * StickerView, two main image views, two RecyclerViews, two tab labels and six radio buttons.
 * getRoot returns the root typed as a ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.StickerEditor.StickerView;

/**
 * View binding of activity_save: the views SaveActivity finds and keeps, under the names the save
 * screen's listeners read.
 */
public final class ActivitySaveBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imgBack;
    public final ImageView imgPrint;
    public final ImageView imgShare;
    public final ConstraintLayout secondTabLayout;
    public final ConstraintLayout secondTabOptions;
    public final ConstraintLayout qualityLayout;
    public final ProgressBar loadingBar;
    public final ImageView mainImageview;
    public final ImageView mainImageview2;
    /**
     * radioLow breaks the rb prefix its five sibling radio buttons share; code must use it under
     * that name.
     */
    public final RadioButton rbHigh;
    public final RadioButton rbJpeg;
    public final RadioButton radioLow;
    public final RadioButton rbMedium;
    public final RadioButton rbPdf;
    public final RadioButton rbPng;
    /**
     * rvMockupColorsItems and rvMockupsItems are both RecyclerViews and differ only by name, so
     * take care to pick the right one.
     */
    public final RecyclerView rvMockupColorsItems;
    public final RecyclerView rvMockupsItems;
    public final StickerView stickerView;
    public final TextView firstTab;
    public final TextView secondTab;
    public final TextView tvsave;

    /**
     * Takes twenty-two views in field order. With five ImageViews, six RadioButtons and four
     * ConstraintLayouts among them, a swapped pair of the same type compiles but wires the wrong
     * view.
     */
    public ActivitySaveBinding(ConstraintLayout rootView, ImageView imgBack, ImageView imgPrint, ImageView imgShare,
            ConstraintLayout secondTabLayout, ConstraintLayout secondTabOptions, ConstraintLayout qualityLayout,
            ProgressBar loadingBar, ImageView mainImageview, ImageView mainImageview2, RadioButton rbHigh,
            RadioButton rbJpeg, RadioButton radioLow, RadioButton rbMedium, RadioButton rbPdf, RadioButton rbPng,
            RecyclerView rvMockupColorsItems, RecyclerView rvMockupsItems, StickerView stickerView,
            TextView firstTab, TextView secondTab, TextView tvsave) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgPrint = imgPrint;
        this.imgShare = imgShare;
        this.secondTabLayout = secondTabLayout;
        this.secondTabOptions = secondTabOptions;
        this.qualityLayout = qualityLayout;
        this.loadingBar = loadingBar;
        this.mainImageview = mainImageview;
        this.mainImageview2 = mainImageview2;
        this.rbHigh = rbHigh;
        this.rbJpeg = rbJpeg;
        this.radioLow = radioLow;
        this.rbMedium = rbMedium;
        this.rbPdf = rbPdf;
        this.rbPng = rbPng;
        this.rvMockupColorsItems = rvMockupColorsItems;
        this.rvMockupsItems = rvMockupsItems;
        this.stickerView = stickerView;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.tvsave = tvsave;
    }

    /**
     * Returns the same object passed first to the constructor, narrowed from View so callers need
     * no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
