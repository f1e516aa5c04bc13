/*
 * Dispatches the save screen's clicks by action. 0 goes back, 1 saves after checking storage
 * permissions, 2 prints the design, 3 shares it as a PNG, and 4 and 5 switch between two tabs. 6
 * to 8 reset the quality choice to low, while 9 and every unmatched value offer medium or high
 * quality. Every branch works through the activity's binding, which must be set or checkNotNull
 * throws. Actions 0, 2, 4 and 5 raise the shared AdCounter.clickCount before acting. The quality
 * branches re-check radioLow and uncheck the others, leaving any other choice to
 * showQualityDialog.
 */
package app.callbacks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.content.FileProvider;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import app.state.AdCounter;
import databinding.ActivitySaveBinding;
import androidx.print.PrintHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class SaveActionListener implements View.OnClickListener {
    public final int action;
    public final SaveActivity activity;

    public SaveActionListener(SaveActivity saveActivity, int action) {
        this.action = action;
        this.activity = saveActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // allGranted starts at 0 and becomes 1 only when the loop gets past the last permission
        // without finding one refused.
        int allGranted = 0;
        int action = this.action;
        SaveActivity saveActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                // The count is raised before the activity handles back, so it still counts when
                // the screen closes.
                AdCounter.clickCount++;
                saveActivity.onBackPressed();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                // Storage permissions are only needed below Android 11
                if (Build.VERSION.SDK_INT < 30) {
                    String[] permissions = saveActivity.storagePermissions;
                    int length = permissions.length;
                    int index = 0;
                    // The loop stops at the first permission not granted; with two entries where
                    // the first is refused, index stays 0 and allGranted stays 0.
                    while (true) {
                        if (index >= length) {
                            allGranted = 1;
                            break;
                        }
                        if (androidx.core.content.ContextCompat.checkSelfPermission(saveActivity, permissions[index]) != PackageManager.PERMISSION_GRANTED) {
                            break;
                        }
                        index++;
                    }
                    // When any permission is missing, the request is made and this branch ends
                    // without calling saveLogo; on API 30 and up the check is skipped and saving
                    // starts at once.
                    if (allGranted == 0) {
                        androidx.core.app.ActivityCompat.requestPermissions(saveActivity, permissions, saveActivity.permissionRequestCode);
                        break;
                    }
                }
                saveActivity.saveLogo();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                AdCounter.clickCount++;
                PrintHelper printHelper = new PrintHelper(saveActivity);
                // SCALE_MODE_FIT scales the whole bitmap to fit the page, so none of the design is
                // cropped.
                printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                ActivitySaveBinding binding1 = saveActivity.binding;
                Intrinsics.checkNotNull(binding1);
                // Print and share both render the stickerView to a new bitmap at click time, so
                // they reflect the current edits.
                Bitmap bitmap = binding1.stickerView.createBitmap();
                Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                // Mockup print is the job name shown by the system print UI.
                printHelper.printBitmap("Mockup print", bitmap);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                ActivitySaveBinding binding2 = saveActivity.binding;
                Intrinsics.checkNotNull(binding2);
                Bitmap bitmap2 = binding2.stickerView.createBitmap();
                Intrinsics.checkNotNullExpressionValue(bitmap2, "createBitmap(...)");
                // The PNG goes to an images folder under the app cache, and the name
                // shared_image.png is reused, so each share overwrites the previous file.
                File imagesDir = new File(saveActivity.getCacheDir(), "images");
                try {
                    // mkdirs returns false when the folder already exists; its result is ignored,
                    // so an existing folder is simply reused.
                    imagesDir.mkdirs();
                    File imageFile = new File(imagesDir, "shared_image.png");
                    FileOutputStream stream = new FileOutputStream(imageFile);
                    // PNG is lossless, so compress ignores the quality value 90.
                    bitmap2.compress(Bitmap.CompressFormat.PNG, 90, stream);
                    stream.flush();
                    stream.close();
                    // The authority is the same package-name-plus-.provider form that the preview
                    // screen uses for its share.
                    Uri uri = FileProvider.getUriForFile(saveActivity, saveActivity.getPackageName() + ".provider", imageFile);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("image/*");
                    // Unlike the preview share, this intent carries one stream and is started
                    // directly, without a chooser.
                    saveActivity.startActivity(intent);
                } catch (IOException e) {
                    // Sharing is skipped when the image cannot be written
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                AdCounter.clickCount++;
                ActivitySaveBinding binding3 = saveActivity.binding;
                Intrinsics.checkNotNull(binding3);
                // Branch 4 highlights firstTab, shows both mockup lists and hides the second-tab
                // views; branch 5 is its exact mirror, so the two must change together for only
                // one tab's content to show.
                binding3.firstTab.setBackgroundResource(R.drawable.bg_yellowfulround);
                ActivitySaveBinding binding4 = saveActivity.binding;
                Intrinsics.checkNotNull(binding4);
                binding4.secondTab.setBackgroundResource(R.drawable.bg_lightgreyfullround);
                ActivitySaveBinding binding5 = saveActivity.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.rvMockupsItems.setVisibility(View.VISIBLE);
                ActivitySaveBinding binding6 = saveActivity.binding;
                Intrinsics.checkNotNull(binding6);
                binding6.rvMockupColorsItems.setVisibility(View.VISIBLE);
                ActivitySaveBinding binding7 = saveActivity.binding;
                Intrinsics.checkNotNull(binding7);
                binding7.secondTabLayout.setVisibility(View.GONE);
                ActivitySaveBinding binding8 = saveActivity.binding;
                Intrinsics.checkNotNull(binding8);
                binding8.secondTabOptions.setVisibility(View.GONE);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                AdCounter.clickCount++;
                ActivitySaveBinding binding9 = saveActivity.binding;
                Intrinsics.checkNotNull(binding9);
                binding9.firstTab.setBackgroundResource(R.drawable.bg_lightgreyfullround);
                ActivitySaveBinding binding10 = saveActivity.binding;
                Intrinsics.checkNotNull(binding10);
                binding10.secondTab.setBackgroundResource(R.drawable.bg_yellowfulround);
                ActivitySaveBinding binding11 = saveActivity.binding;
                Intrinsics.checkNotNull(binding11);
                binding11.rvMockupsItems.setVisibility(View.GONE);
                ActivitySaveBinding binding12 = saveActivity.binding;
                Intrinsics.checkNotNull(binding12);
                binding12.rvMockupColorsItems.setVisibility(View.GONE);
                ActivitySaveBinding binding13 = saveActivity.binding;
                Intrinsics.checkNotNull(binding13);
                binding13.secondTabLayout.setVisibility(View.VISIBLE);
                ActivitySaveBinding binding14 = saveActivity.binding;
                Intrinsics.checkNotNull(binding14);
                binding14.secondTabOptions.setVisibility(View.VISIBLE);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                ActivitySaveBinding binding15 = saveActivity.binding;
                Intrinsics.checkNotNull(binding15);
                // Branch 6 closes the quality panel as well as resetting the choice to low.
                binding15.qualityLayout.setVisibility(View.GONE);
                ActivitySaveBinding binding16 = saveActivity.binding;
                Intrinsics.checkNotNull(binding16);
                binding16.radioLow.setChecked(true);
                ActivitySaveBinding binding17 = saveActivity.binding;
                Intrinsics.checkNotNull(binding17);
                binding17.rbMedium.setChecked(false);
                ActivitySaveBinding binding18 = saveActivity.binding;
                Intrinsics.checkNotNull(binding18);
                binding18.rbHigh.setChecked(false);
                break;
            case 7:
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                ActivitySaveBinding binding19 = saveActivity.binding;
                Intrinsics.checkNotNull(binding19);
                binding19.radioLow.setChecked(true);
                ActivitySaveBinding binding20 = saveActivity.binding;
                Intrinsics.checkNotNull(binding20);
                binding20.rbMedium.setChecked(false);
                ActivitySaveBinding binding21 = saveActivity.binding;
                Intrinsics.checkNotNull(binding21);
                binding21.rbHigh.setChecked(false);
                // Visibility 0 is VISIBLE and 8 is GONE: the quality panel opens only when neither
                // ownership flag is set, and owning either hides it.
                if (!AdCounter.subscriptionOwned && !AdCounter.inAppOwned) {
                    ActivitySaveBinding binding22 = saveActivity.binding;
                    Intrinsics.checkNotNull(binding22);
                    binding22.qualityLayout.setVisibility(0);
                } else {
                    ActivitySaveBinding binding23 = saveActivity.binding;
                    Intrinsics.checkNotNull(binding23);
                    binding23.qualityLayout.setVisibility(8);
                }
                break;
            // Branch 8 repeats branch 7 step for step, so both buttons give the same reset and
            // panel choice.
            case 8:
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                ActivitySaveBinding binding24 = saveActivity.binding;
                Intrinsics.checkNotNull(binding24);
                binding24.radioLow.setChecked(true);
                ActivitySaveBinding binding25 = saveActivity.binding;
                Intrinsics.checkNotNull(binding25);
                binding25.rbMedium.setChecked(false);
                ActivitySaveBinding binding26 = saveActivity.binding;
                Intrinsics.checkNotNull(binding26);
                binding26.rbHigh.setChecked(false);
                if (!AdCounter.subscriptionOwned && !AdCounter.inAppOwned) {
                    ActivitySaveBinding binding27 = saveActivity.binding;
                    Intrinsics.checkNotNull(binding27);
                    binding27.qualityLayout.setVisibility(0);
                } else {
                    ActivitySaveBinding binding28 = saveActivity.binding;
                    Intrinsics.checkNotNull(binding28);
                    binding28.qualityLayout.setVisibility(8);
                }
                break;
            case 9:
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                ActivitySaveBinding binding29 = saveActivity.binding;
                Intrinsics.checkNotNull(binding29);
                // The medium and high branches do nothing unless the quality panel is visible,
                // which in this listener only branches 7 and 8 bring about.
                if (binding29.qualityLayout.getVisibility() == View.VISIBLE) {
                    ActivitySaveBinding binding30 = saveActivity.binding;
                    Intrinsics.checkNotNull(binding30);
                    // Low is re-checked before the dialog opens, so the screen shows low while the
                    // dialog is up.
                    binding30.rbMedium.setChecked(false);
                    ActivitySaveBinding binding31 = saveActivity.binding;
                    Intrinsics.checkNotNull(binding31);
                    binding31.radioLow.setChecked(true);
                    ActivitySaveBinding binding32 = saveActivity.binding;
                    Intrinsics.checkNotNull(binding32);
                    RadioButton mediumButton = binding32.rbMedium;
                    Intrinsics.checkNotNullExpressionValue(mediumButton, "rbMedium");
                    // The dialog receives the medium button itself, which tells it which option
                    // was tapped.
                    saveActivity.showQualityDialog(mediumButton);
                }
                break;
            // The default branch takes every value not matched above, including 10 and negatives,
            // and does for rbHigh what branch 9 does for rbMedium.
            default:
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                ActivitySaveBinding binding33 = saveActivity.binding;
                Intrinsics.checkNotNull(binding33);
                if (binding33.qualityLayout.getVisibility() == View.VISIBLE) {
                    ActivitySaveBinding binding34 = saveActivity.binding;
                    Intrinsics.checkNotNull(binding34);
                    binding34.rbHigh.setChecked(false);
                    ActivitySaveBinding binding35 = saveActivity.binding;
                    Intrinsics.checkNotNull(binding35);
                    binding35.radioLow.setChecked(true);
                    ActivitySaveBinding binding36 = saveActivity.binding;
                    Intrinsics.checkNotNull(binding36);
                    RadioButton highButton = binding36.rbHigh;
                    Intrinsics.checkNotNullExpressionValue(highButton, "rbHigh");
                    saveActivity.showQualityDialog(highButton);
                }
                break;
        }
    }
}
