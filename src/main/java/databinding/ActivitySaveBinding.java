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

/** View binding of activity_save: the views SaveActivity finds and keeps. */
public final class ActivitySaveBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imgBack;
    public final ImageView imgPrint;
    public final ImageView imgShare;
    public final ConstraintLayout layoutFileSize;
    public final ConstraintLayout layoutImageFormat;
    public final ConstraintLayout layoutPremium;
    public final ProgressBar loadingBar;
    public final ImageView mainImageview;
    public final ImageView mainImageview2;
    public final RadioButton rbHigh;
    public final RadioButton rbJpeg;
    public final RadioButton rbLow;
    public final RadioButton rbMedium;
    public final RadioButton rbPdf;
    public final RadioButton rbPng;
    public final RecyclerView rvMockupColorsItems;
    public final RecyclerView rvMockupsItems;
    public final StickerView stickerView;
    public final TextView tvMockups;
    public final TextView tvQuality;
    public final TextView tvsave;

    public ActivitySaveBinding(ConstraintLayout rootView, ImageView imgBack, ImageView imgPrint, ImageView imgShare,
            ConstraintLayout layoutFileSize, ConstraintLayout layoutImageFormat, ConstraintLayout layoutPremium,
            ProgressBar loadingBar, ImageView mainImageview, ImageView mainImageview2, RadioButton rbHigh,
            RadioButton rbJpeg, RadioButton rbLow, RadioButton rbMedium, RadioButton rbPdf, RadioButton rbPng,
            RecyclerView rvMockupColorsItems, RecyclerView rvMockupsItems, StickerView stickerView,
            TextView tvMockups, TextView tvQuality, TextView tvsave) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgPrint = imgPrint;
        this.imgShare = imgShare;
        this.layoutFileSize = layoutFileSize;
        this.layoutImageFormat = layoutImageFormat;
        this.layoutPremium = layoutPremium;
        this.loadingBar = loadingBar;
        this.mainImageview = mainImageview;
        this.mainImageview2 = mainImageview2;
        this.rbHigh = rbHigh;
        this.rbJpeg = rbJpeg;
        this.rbLow = rbLow;
        this.rbMedium = rbMedium;
        this.rbPdf = rbPdf;
        this.rbPng = rbPng;
        this.rvMockupColorsItems = rvMockupColorsItems;
        this.rvMockupsItems = rvMockupsItems;
        this.stickerView = stickerView;
        this.tvMockups = tvMockups;
        this.tvQuality = tvQuality;
        this.tvsave = tvsave;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
