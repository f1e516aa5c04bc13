/*
 * Dispatches a click by type and casts target to the class that case expects. 0 advances the
 * how-to mockups screen, 1 selects a color swatch, 2 selects a font, 3 toggles a date picker's
 * month view, 4 clears a text field, 5 forwards to an end-icon handler, and any other value
 * toggles password masking. A target of the wrong class fails with ClassCastException. The color
 * and font cases both record the clicked position in the ItemAdapter, report the choice to its
 * callback, then call refresh.
 */
package app.howtouse;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.state.AdCounter;

import androidx.core.content.ContextCompat;

import app.callbacks.CustomizeCallback;
import app.callbacks.StickerCallback;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork.HowToUseMockup_SubActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork.HowToUseMockups;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.StickerEditor.StickerView;
import com.google.android.material.datepicker.MaterialCalendar;

import databinding.CustomizeBinding;

import app.fonts.FontViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import selection.ColorSelectionListener;
import selection.ColorViewHolder;
import itemlist.ItemAdapter;

import stickers.DrawableSticker;
import stickers.Sticker;
import stickers.TextSticker;

import textfield.ClearTextDelegate;
import textfield.EndIconHandler;
import textfield.PasswordToggleDelegate;

// One listener shared by several targets; the type picks which one is handled.
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values 0 to 5 pick their own case, and every other value, negative
     * ones included, reaches the password toggle.
     */
    public final int type;
    public final Object target;

    public MultiClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        // Left null unless masking must be turned on, because setting a null transformation method
        // shows the text plainly. selected defaults to row 0 for the font case.
        PasswordTransformationMethod passwordTransformationMethod = null;
        int selected = 0;
        switch (type) {
            case 0:
                HowToUseMockups howToUseMockups = (HowToUseMockups) target;
                Intrinsics.checkNotNullParameter(howToUseMockups, "this$0");
                // Counts the click, then opens the mockup sub-step with the same parentActivity
                // and finishes this screen.
                AdCounter.clickCount++;
                Intent intent = new Intent(howToUseMockups, HowToUseMockup_SubActivity.class);
                intent.putExtra("parentActivity", howToUseMockups.parentActivity);
                howToUseMockups.startActivity(intent);
                howToUseMockups.overridePendingTransition(R.anim.enter, R.anim.exit);
                howToUseMockups.finish();
                return;
            case 1:
                ColorViewHolder colorViewHolder = (ColorViewHolder) target;
                // -1 is RecyclerView.NO_POSITION, as for a holder no longer bound to a row; such
                // clicks are ignored, and the list is not even refreshed.
                if (colorViewHolder.getAdapterPosition() != -1) {
                    int position = colorViewHolder.getAdapterPosition();
                    ItemAdapter colorAdapter = colorViewHolder.adapter;
                    // Stored before the callback and refresh so the redraw highlights the new
                    // swatch.
                    colorAdapter.selectedPosition = position;
                    // The color adapter keeps its listener in the second slot and its colors in the first.
                    ColorSelectionListener colorListener = (ColorSelectionListener) colorAdapter.listenerOrItems;
                    // With no listener the selection still moves and the list still refreshes.
                    if (colorListener != null) {
                        int colorRes = ((int[]) colorAdapter.itemsOrListener)[colorViewHolder.getAdapterPosition()];
                        // The array holds color resource ids, which ContextCompat.getColor turns
                        // into ARGB color values.
                        int color = ContextCompat.getColor(colorAdapter.context, colorRes);
                        CustomizeCallback callback = (CustomizeCallback) colorListener;
                        CustomizeActivity customizeActivity = callback.activity;
                        // Kind 0 recolors the selected sticker right away; any other kind stores
                        // the color as textColor for later use.
                        switch (callback.kind) {
                            case 0:
                                CustomizeBinding binding = customizeActivity.binding;
                                Intrinsics.checkNotNull(binding);
                                StickerView stickerView = binding.stickerView;
                                Intrinsics.checkNotNullExpressionValue(stickerView, "stickerView");
                                if (stickerView.getStickerCount() > 0) {
                                    Sticker currentSticker = stickerView.getCurrentSticker();
                                    // MULTIPLY tints the drawable: white areas take the chosen
                                    // color and black areas stay black.
                                    if (currentSticker instanceof DrawableSticker) {
                                        ((DrawableSticker) currentSticker).drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                                    } else if (currentSticker instanceof TextSticker) {
                                        ((TextSticker) currentSticker).textPaint.setColor(color);
                                    } else {
                                        // Any other sticker, including a null current sticker that
                                        // fails both instanceof checks, gets a toast and no
                                        // update.
                                        Toast.makeText(customizeActivity, "Error Occured", Toast.LENGTH_SHORT).show();
                                        // This break leaves only the inner switch, so the adapter
                                        // below still refreshes.
                                        break;
                                    }
                                    // The changed sticker is handed back to the view and the view
                                    // is redrawn, so the new color shows at once.
                                    stickerView.updateSticker(currentSticker);
                                    stickerView.invalidate();
                                }
                                break;
                            default:
                                customizeActivity.textColor = color;
                                break;
                        }
                    }
                    colorAdapter.refresh();
                    return;
                }
                return;
            case 2:
                FontViewHolder fontViewHolder = (FontViewHolder) target;
                if (fontViewHolder.getAdapterPosition() != -1) {
                    // Clicking the fourth row gives 3, and the font name at index 3 of the
                    // adapter's list becomes the activity's selectedText.
                    selected = fontViewHolder.getAdapterPosition();
                }
                ItemAdapter fontAdapter = fontViewHolder.owner;
                // Written even when the holder had no position, in which case row 0 becomes
                // selected.
                fontAdapter.selectedPosition = selected;
                // The font adapter keeps its listener in the first slot and its names in the second.
                StickerCallback stickerCallback = (StickerCallback) fontAdapter.itemsOrListener;
                if (stickerCallback != null) {
                    String fontName = (String) ((List) fontAdapter.listenerOrItems).get(selected);
                    Intrinsics.checkNotNullParameter(fontName, "str");
                    stickerCallback.activity.selectedText = fontName;
                }
                fontAdapter.refresh();
                return;
            case 3:
                // A date picker calendar's month drop-down: its own toggle switches it between the
                // day grid and the year list.
                MaterialCalendar calendar = (MaterialCalendar) target;
                // requireView throws IllegalStateException if the calendar fragment has no view
                // yet.
                calendar.requireView().findViewById(R.id.month_navigation_fragment_toggle).performClick();
                return;
            case 4:
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate) target;
                EditText clearField = clearTextDelegate.editText;
                if (clearField != null) {
                    Editable text = clearField.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Called after clearing so the icon matches the now empty field; with no
                    // EditText the click does nothing.
                    clearTextDelegate.updateIconState();
                    return;
                }
                return;
            case 5:
                ((EndIconHandler) target).handleClick();
                return;
            default:
                PasswordToggleDelegate passwordDelegate = (PasswordToggleDelegate) target;
                if (passwordDelegate.editText != null) {
                    // The cursor position is read before the transformation changes and restored
                    // after it; -1, meaning no selection, is not restored.
                    int selectionEnd = passwordDelegate.editText.getSelectionEnd();
                    EditText passwordField = passwordDelegate.editText;
                    // Hidden text becomes visible, visible text becomes hidden.
                    if (!(passwordField != null && (passwordField.getTransformationMethod() instanceof PasswordTransformationMethod))) {
                        passwordTransformationMethod = PasswordTransformationMethod.getInstance();
                    }
                    passwordDelegate.editText.setTransformationMethod(passwordTransformationMethod);
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.updateIconState();
                    return;
                }
                return;
        }
    }
}
