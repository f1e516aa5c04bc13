package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.StickerEditor.StickerView;

/** The binding of activity_save as SaveActivity builds it, with the views in layout id order. */
public final class ActivitySaveBinding extends SaveBinding {
    public ActivitySaveBinding(ConstraintLayout rootView, ImageView imgBack, ImageView imgPrint, ImageView imgShare,
            ConstraintLayout layoutFileSize, ConstraintLayout layoutImageFormat, ConstraintLayout layoutPremium,
            ProgressBar loadingBar, ImageView mainImageview, ImageView mainImageview2, RadioButton rbHigh,
            RadioButton rbJpeg, RadioButton rbLow, RadioButton rbMedium, RadioButton rbPdf, RadioButton rbPng,
            RecyclerView rvMockupColorsItems, RecyclerView rvMockupsItems, StickerView stickerView,
            TextView tvMockups, TextView tvQuality, TextView tvsave) {
        super(rootView, imgBack, imgPrint, imgShare, layoutFileSize, layoutImageFormat, layoutPremium, loadingBar,
                mainImageview, mainImageview2, rbHigh, rbJpeg, rbLow, rbMedium, rbPdf, rbPng, rvMockupColorsItems,
                rvMockupsItems, stickerView, tvMockups, tvQuality, tvsave);
    }
}
