/*
 * Handles the result of the ad shown from the save-mockup dialog. When the result reports a
 * reward, it caps the shared click counter, asks the SaveActivity behind the adapter's click
 * listener to show the chosen category's subcategories, and moves the adapter's highlight.
 * Otherwise it shows an interstitial whose SaveSelectionCallback makes the same selection. The
 * dialog is dismissed in both cases.
 */
package app.categories;

import android.app.Dialog;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;

import java.util.List;

import app.ads.InterstitialManager;
import app.ads.ResultCallback;
import app.state.AdCounter;

public final class AdResultHandler implements ResultCallback {
    public final CategoryAdapter adapter;
    public final int position;
    public final List items;
    public final Dialog dialog;

    public AdResultHandler(CategoryAdapter adapter, int position, List items, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.items = items;
        this.dialog = dialog;
    }

    @Override // app.ads.ResultCallback
    public final void onResult(boolean rewarded) {
        List items = this.items;
        int position = this.position;
        CategoryAdapter adapter = this.adapter;
        if (rewarded) {
            int count = AdCounter.clickCount;
            int threshold = AdCounter.clickLimit;
            // Keep the counter just below the threshold
            if (count >= threshold) {
                // Example: with a limit of 5 and a count of 7, the count becomes 4, while a count
                // of 3 is left alone.
                AdCounter.clickCount = threshold - 1;
            }
            ((SaveActivity) adapter.itemClickListener).showSubCategories(position, items);
            // The old row is refreshed before selectedPosition changes, so both the previous and
            // the new row rebind with the right background.
            adapter.notifyItemChanged(adapter.selectedPosition);
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(position);
        } else {
            if (InterstitialManager.instance == null) {
                InterstitialManager.instance = new InterstitialManager();
            }
            InterstitialManager interstitialManager = InterstitialManager.instance;
            interstitialManager.showAd(adapter.activity, new SaveSelectionCallback(adapter, position, items));
        }
        this.dialog.dismiss();
    }
}
