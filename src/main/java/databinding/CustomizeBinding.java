/*
 * Holds every view of the editor screen as a final field, each set once by the constructor, often
 * under names that differ from the layout ids noted beside them. The views come in families:
 * colors, controls, opacity, rotation and size each have a layout container, an icon, a label and
 * a detail panel. Opacity, rotation and size also each have a seek bar and a value text. getRoot
 * narrows the return type to ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.StickerEditor.StickerView;

/** View binding of activity_customize (the editor). Each field's layout id is noted where it differs. */
public final class CustomizeBinding implements ViewBinding {
    public final ConstraintLayout root;
    /** et_addText */
    public final EditText editText;
    /** iconColors, iconControlls, iconOpacity, iconRotation, iconSize */
    public final ImageView imgColors;
    /**
     * The five icon fields follow the same colors, controls, opacity, rotation, size order as the
     * five label fields and their layout containers.
     */
    public final ImageView imgControls;
    public final ImageView imgOpacity;
    public final ImageView imgRotation;
    public final ImageView imgSize;
    /** imageviewForLoading: the Glide target of the template; hidden once it is on the canvas. */
    public final ImageView logoLoadingView;
    /** imageviewForLoading2: the Glide target of a catalogue item; hidden once it is on the canvas. */
    public final ImageView itemLoadingView;
    public final ImageView imgAddText;
    /**
     * imgApply, like imgSave, is a TextView despite its img prefix, so it can't be treated as an
     * ImageView.
     */
    public final TextView imgApply;
    public final ImageView imgBack;
    public final ImageView imgCancelText;
    public final ImageView imgCopy;
    public final ImageView imgDelete;
    public final ImageView imgFlipHorizontally;
    public final ImageView imgFlipVertically;
    public final ImageView imgMoveDown;
    /**
     * The four move buttons are separate from the flip buttons above them and from the undo and
     * redo buttons.
     */
    public final ImageView imgMoveLeft;
    public final ImageView imgMoveRight;
    public final ImageView imgMoveUp;
    /** imgRedo */
    public final ImageView redoButton;
    /** imgReset: disabled until the design is edited. */
    public final ImageView resetButton;
    public final TextView imgSave;
    /** imgTextCenter, imgTextLeft, imgTextRight */
    public final ImageView alignCenterButton;
    public final ImageView alignLeftButton;
    public final ImageView alignRightButton;
    /** imgUndo */
    public final ImageView undoButton;
    public final LinearLayout layoutBannerAd;
    public final LinearLayout layoutCategories;
    public final LinearLayout layoutColors;
    /** layoutColorsDetail */
    public final RecyclerView colorsPanel;
    public final LinearLayout layoutControlls;
    /** layoutControllsDetail */
    public final ConstraintLayout controlsPanel;
    public final LinearLayout layoutCustomize;
    public final LinearLayout layoutOpacity;
    /** layoutOpacityDetail */
    public final ConstraintLayout opacityPanel;
    public final LinearLayout layoutRotation;
    /** layoutRotationDetail */
    public final ConstraintLayout rotationPanel;
    public final LinearLayout layoutSize;
    /** layoutSizeDetail */
    public final ConstraintLayout sizePanel;
    public final LinearLayout layoutText;
    /** layoutTextControlsandCategories */
    public final LinearLayout bottomBar;
    /** layoutTextDetail */
    public final ConstraintLayout textInputPanel;
    /**
     * opacitySeekBar, rotationSeekBar and sizeSeekBar are AppCompatSeekBars, each paired by name
     * with opacityText, rotationText and sizeText.
     */
    public final AppCompatSeekBar opacitySeekBar;
    /** opacitySize */
    public final TextView opacityText;
    public final ProgressBar progressBar;
    public final AppCompatSeekBar rotationSeekBar;
    /** rotationSize */
    public final TextView rotationText;
    /**
     * Two lists for the text tools, separate from colorsPanel, which is also a RecyclerView.
     */
    public final RecyclerView rvTextColors;
    public final RecyclerView rvTextFonts;
    /** scrollViewControlls */
    public final LinearLayout customizeTabs;
    public final ImageView showPremiumScreen;
    public final AppCompatSeekBar sizeSeekBar;
    /** sizeSize */
    public final TextView sizeText;
    public final StickerView stickerView;
    public final TextView tvAd;
    /** tvColors, tvControlls, tvOpacity, tvRotation, tvSize */
    public final TextView txtColors;
    public final TextView txtControls;
    public final TextView txtOpacity;
    public final TextView txtRotation;
    public final TextView txtSize;

    /**
     * Takes sixty-two views in field order. Twenty-five of them are ImageViews, many in an
     * unbroken run, so swapping two compiles yet binds a button to the wrong view. Add any new
     * view to the field list and to this parameter list at the same position.
     */
    public CustomizeBinding(ConstraintLayout root, EditText editText, ImageView imgColors, ImageView imgControls,
            ImageView imgOpacity, ImageView imgRotation, ImageView imgSize, ImageView logoLoadingView,
            ImageView itemLoadingView, ImageView imgAddText, TextView imgApply, ImageView imgBack,
            ImageView imgCancelText, ImageView imgCopy, ImageView imgDelete, ImageView imgFlipHorizontally,
            ImageView imgFlipVertically, ImageView imgMoveDown, ImageView imgMoveLeft, ImageView imgMoveRight,
            ImageView imgMoveUp, ImageView redoButton, ImageView resetButton, TextView imgSave,
            ImageView alignCenterButton, ImageView alignLeftButton, ImageView alignRightButton, ImageView undoButton,
            LinearLayout layoutBannerAd, LinearLayout layoutCategories, LinearLayout layoutColors,
            RecyclerView colorsPanel, LinearLayout layoutControlls, ConstraintLayout controlsPanel,
            LinearLayout layoutCustomize, LinearLayout layoutOpacity, ConstraintLayout opacityPanel,
            LinearLayout layoutRotation, ConstraintLayout rotationPanel, LinearLayout layoutSize,
            ConstraintLayout sizePanel, LinearLayout layoutText, LinearLayout bottomBar,
            ConstraintLayout textInputPanel, AppCompatSeekBar opacitySeekBar, TextView opacityText,
            ProgressBar progressBar, AppCompatSeekBar rotationSeekBar, TextView rotationText, RecyclerView rvTextColors,
            RecyclerView rvTextFonts, LinearLayout customizeTabs, ImageView showPremiumScreen,
            AppCompatSeekBar sizeSeekBar, TextView sizeText, StickerView stickerView, TextView tvAd,
            TextView txtColors, TextView txtControls, TextView txtOpacity, TextView txtRotation, TextView txtSize) {
        this.root = root;
        this.editText = editText;
        this.imgColors = imgColors;
        this.imgControls = imgControls;
        this.imgOpacity = imgOpacity;
        this.imgRotation = imgRotation;
        this.imgSize = imgSize;
        this.logoLoadingView = logoLoadingView;
        this.itemLoadingView = itemLoadingView;
        this.imgAddText = imgAddText;
        this.imgApply = imgApply;
        this.imgBack = imgBack;
        this.imgCancelText = imgCancelText;
        this.imgCopy = imgCopy;
        this.imgDelete = imgDelete;
        this.imgFlipHorizontally = imgFlipHorizontally;
        this.imgFlipVertically = imgFlipVertically;
        this.imgMoveDown = imgMoveDown;
        this.imgMoveLeft = imgMoveLeft;
        this.imgMoveRight = imgMoveRight;
        this.imgMoveUp = imgMoveUp;
        this.redoButton = redoButton;
        this.resetButton = resetButton;
        this.imgSave = imgSave;
        this.alignCenterButton = alignCenterButton;
        this.alignLeftButton = alignLeftButton;
        this.alignRightButton = alignRightButton;
        this.undoButton = undoButton;
        this.layoutBannerAd = layoutBannerAd;
        this.layoutCategories = layoutCategories;
        this.layoutColors = layoutColors;
        this.colorsPanel = colorsPanel;
        this.layoutControlls = layoutControlls;
        this.controlsPanel = controlsPanel;
        this.layoutCustomize = layoutCustomize;
        this.layoutOpacity = layoutOpacity;
        this.opacityPanel = opacityPanel;
        this.layoutRotation = layoutRotation;
        this.rotationPanel = rotationPanel;
        this.layoutSize = layoutSize;
        this.sizePanel = sizePanel;
        this.layoutText = layoutText;
        this.bottomBar = bottomBar;
        this.textInputPanel = textInputPanel;
        this.opacitySeekBar = opacitySeekBar;
        this.opacityText = opacityText;
        this.progressBar = progressBar;
        this.rotationSeekBar = rotationSeekBar;
        this.rotationText = rotationText;
        this.rvTextColors = rvTextColors;
        this.rvTextFonts = rvTextFonts;
        this.customizeTabs = customizeTabs;
        this.showPremiumScreen = showPremiumScreen;
        this.sizeSeekBar = sizeSeekBar;
        this.sizeText = sizeText;
        this.stickerView = stickerView;
        this.tvAd = tvAd;
        this.txtColors = txtColors;
        this.txtControls = txtControls;
        this.txtOpacity = txtOpacity;
        this.txtRotation = txtRotation;
        this.txtSize = txtSize;
    }

    /**
     * Always returns the first constructor argument, narrowed from View so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
