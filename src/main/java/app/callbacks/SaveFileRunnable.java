/*
 * Completes a save once the output file has been written. If the file exists, it shows a toast,
 * opens PreviewStickerActivity with the absolute path in the ImgUrl extra, sets RESULT_OK and
 * closes the save screen. Both action branches run identical steps, so the action value makes no
 * difference. When the file is absent, nothing happens, and the save screen stays open with no
 * message.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.PreviewStickerActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class SaveFileRunnable implements Runnable {
    public final int action;
    public final File savingFile;
    public final SaveActivity activity;

    public SaveFileRunnable(File file, SaveActivity saveActivity, int action) {
        this.action = action;
        this.savingFile = file;
        this.activity = saveActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        SaveActivity saveActivity = this.activity;
        File file = this.savingFile;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(file, "$savingFilePath");
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                // Existence is the only success test, so a zero-byte file still counts as saved.
                if (file.exists()) {
                    Toast.makeText(saveActivity, "File Saved", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(saveActivity, PreviewStickerActivity.class);
                    intent.putExtra("ImgUrl", file.getAbsolutePath());
                    // The preview is started before finish, so it opens on top while the save
                    // screen closes and returns RESULT_OK with an empty intent to whatever
                    // launched it.
                    saveActivity.startActivity(intent);
                    saveActivity.setResult(Activity.RESULT_OK, new Intent());
                    saveActivity.finish();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(file, "$savingFilePath");
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                if (file.exists()) {
                    Toast.makeText(saveActivity, "File Saved", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(saveActivity, PreviewStickerActivity.class);
                    intent.putExtra("ImgUrl", file.getAbsolutePath());
                    saveActivity.startActivity(intent);
                    saveActivity.setResult(Activity.RESULT_OK, new Intent());
                    saveActivity.finish();
                }
                break;
        }
    }
}
