/*
 * Runs the follow-up step for an ad, chosen by the integer kind and applied to the target object,
 * which each case casts to the type it expects. Kind 0 resumes the customize screen. Kinds 1 and 4
 * open the customize screen with an empty logo path, from an activity and from a fragment. Kind 2
 * saves the sticker canvas from the save screen, and kind 3 moves the splash screen on. Any other
 * kind opens a preview of a saved item. If the kind and the target don't match, onComplete throws
 * ClassCastException.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.PreviewStickerActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SplashActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork.HowToUseMockups;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.SavedItemsModel;
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.StickerEditor.StickerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.state.AppPreferences;
import app.ads.AdCallback;
import app.state.AdCounter;
import databinding.ActivitySaveBinding;
import app.screens.HomeFragment;
import app.screens.ItemClickListener;
import app.screens.SavedItemsAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.utils.ImageUtils;

public final class ActionHandler implements AdCallback {

    /**
     * Kinds 0 to 4 each have their own case in onComplete. Every other value, including negatives,
     * falls to the saved-item preview.
     */
    public final int kind;

    /**
     * Its runtime type must match kind. For example, kind 2 needs a SaveActivity, and the default
     * branch needs an ItemClickListener whose owner is a SavedItemsAdapter.
     */
    public final Object target;

    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CustomizeActivity customizeActivity = (CustomizeActivity) target;
                customizeActivity.continueAfterAd();

                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.startActivity(new Intent(mainActivity, CustomizeActivity.class).putExtra("logoPath", ""));
                return;
            case 2:
                SaveActivity saveActivity = (SaveActivity) target;

                ActivitySaveBinding binding = saveActivity.binding;
                // checkNotNull throws if the save screen's binding is null, so kind 2 must run
                // while that binding is set.
                Intrinsics.checkNotNull(binding);

                // Quality and file format come from the save screen's selections.
                int quality;
                // Low gives 50, medium 75 and high 100. With none of the three checked, quality
                // falls back to 75, the same as medium.
                if (binding.radioLow.isChecked()) {
                    quality = 50;
                } else {
                    ActivitySaveBinding binding2 = saveActivity.binding;
                    Intrinsics.checkNotNull(binding2);
                    if (binding2.rbMedium.isChecked()) {
                        quality = 75;
                    } else {
                        ActivitySaveBinding binding3 = saveActivity.binding;
                        Intrinsics.checkNotNull(binding3);
                        quality = binding3.rbHigh.isChecked() ? 100 : 75;
                    }
                }

                ActivitySaveBinding binding4 = saveActivity.binding;
                Intrinsics.checkNotNull(binding4);
                // PNG is the default. JPEG gives .jpg and PDF gives .pdf; with no format checked,
                // the file still ends in .png.
                String extension = ".png";
                if (!binding4.rbPng.isChecked()) {
                    ActivitySaveBinding binding5 = saveActivity.binding;
                    Intrinsics.checkNotNull(binding5);
                    if (binding5.rbJpeg.isChecked()) {
                        extension = ".jpg";
                    } else {
                        ActivitySaveBinding binding6 = saveActivity.binding;
                        Intrinsics.checkNotNull(binding6);
                        if (binding6.rbPdf.isChecked()) {
                            extension = ".pdf";
                        }
                    }
                }

                // The name is the local time to the second plus the extension; for example,
                // 14:05:09 becomes yyyyMMdd_140509. Two saves within the same second therefore get
                // the same path.
                File file = new File(SaveActivity.getSaveDirectory() + File.separator + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + extension);
                // A second path in the app's cache directory, named by createCacheFile for the
                // same extension, is passed to saveImage together with the public file.
                File cacheFile = new File(saveActivity.getCacheDir().getAbsolutePath() + File.separator + SaveActivity.createCacheFile(extension));

                ActivitySaveBinding binding7 = saveActivity.binding;
                // Unlike the earlier reads, this one skips the write on a null binding or sticker
                // view. The delayed runnable below is still posted in that case.
                if (binding7 != null) {
                    StickerView stickerView = binding7.stickerView;
                    if (stickerView != null) {
                        stickerView.saveImage(saveActivity, quality, file, cacheFile, extension);
                    }
                }
                // SaveFileRunnable with mode 1 receives the public file and the activity. It runs
                // on the main thread 500 ms after saveImage is called.
                new Handler(Looper.getMainLooper()).postDelayed(new SaveFileRunnable(file, saveActivity, 1), 500L);

                return;
            case 3:
                SplashActivity splashActivity = (SplashActivity) target;

                AppPreferences prefsHelper = splashActivity.prefsHelper;
                Intrinsics.checkNotNull(prefsHelper);
                // A missing firstTimeUser key reads as true, so a fresh install takes the
                // walkthrough branch.
                boolean isFirstTimeUser = prefsHelper.getBoolean("firstTimeUser", Boolean.TRUE);

                Intent intent;
                if (isFirstTimeUser) {
                    intent = new Intent(splashActivity, HowToUseMockups.class);
                    intent.putExtra("parentActivity", "SplashActivity");
                    splashActivity.startActivity(intent);
                    splashActivity.finish();

                    AppPreferences prefsHelper2 = splashActivity.prefsHelper;
                    Intrinsics.checkNotNull(prefsHelper2);
                    // The flag is cleared only after the walkthrough is started, so later launches
                    // go to the main or premium screen.
                    prefsHelper2.putBoolean("firstTimeUser", Boolean.FALSE);
                } else {
                    // Users with a subscription or an in-app purchase, and anyone offline, go to
                    // the main screen. Only an online user with neither sees the premium screen.
                    if (AdCounter.subscriptionOwned || AdCounter.inAppOwned || !ImageUtils.isNetworkAvailable(splashActivity)) {
                        intent = new Intent(splashActivity, MainActivity.class);
                    } else {
                        intent = new Intent(splashActivity, PremiumActivityTwo.class);
                        intent.putExtra("parentActivity", "SplashActivity");
                    }
                    splashActivity.startActivity(intent);
                    splashActivity.finish();
                }

                return;
            case 4:
                HomeFragment homeFragment = (HomeFragment) target;
                homeFragment.startActivity(new Intent(homeFragment.requireActivity(), CustomizeActivity.class).putExtra("logoPath", ""));
                return;
            default:
                ItemClickListener itemClickListener = (ItemClickListener) target;
                // The listener's owner must be a SavedItemsAdapter. Its position indexes the
                // fragment's savedItems, so a position past the end throws.
                SavedItemsAdapter savedItemsAdapter = (SavedItemsAdapter) itemClickListener.owner;

                // The preview is started from the fragment's host, with the saved image's URL in
                // the ImgUrl extra.
                Intent previewIntent = new Intent(savedItemsAdapter.fragment.host, PreviewStickerActivity.class);
                String savedImageUrl = ((SavedItemsModel) savedItemsAdapter.fragment.savedItems.get(itemClickListener.position)).getSavedImageUrl();
                previewIntent.putExtra("ImgUrl", savedImageUrl);
                savedItemsAdapter.fragment.host.startActivity(previewIntent);
                return;
        }
    }
}
