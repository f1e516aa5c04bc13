package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.PreviewStickerActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both action values run the same code. Once the saved file exists, it opens the preview on that
 * file and closes the save screen with RESULT_OK.
 */
public final class SaveFileRunnable implements Runnable {
    public final int action;
    public final File savingFile;
    public final SaveActivity activity;

    public SaveFileRunnable(File file, SaveActivity saveActivity, int i2) {
        this.action = i2;
        this.savingFile = file;
        this.activity = saveActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.action;
        SaveActivity saveActivity = this.activity;
        File file = this.savingFile;
        switch (i2) {
            case 0:
                int i3 = SaveActivity.ZERO;
                Intrinsics.checkNotNullParameter(file, "$savingFilePath");
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                // If the file is missing, nothing happens: no toast, and the save screen stays
                // open.
                if (file.exists()) {
                    Toast.makeText(saveActivity, "File Saved", 0).show();
                    Intent intent = new Intent(saveActivity, PreviewStickerActivity.class);
                    // The absolute path is passed under "ImgUrl".
                    intent.putExtra("ImgUrl", file.getAbsolutePath());
                    saveActivity.startActivity(intent);
                    // The preview starts before finish, so it takes the save screen's place. The
                    // caller receives RESULT_OK with an empty intent.
                    saveActivity.setResult(-1, new Intent());
                    saveActivity.finish();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(file, "$savingFilePath");
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                if (file.exists()) {
                    Toast.makeText(saveActivity, "File Saved", 0).show();
                    Intent intent2 = new Intent(saveActivity, PreviewStickerActivity.class);
                    intent2.putExtra("ImgUrl", file.getAbsolutePath());
                    saveActivity.startActivity(intent2);
                    saveActivity.setResult(-1, new Intent());
                    saveActivity.finish();
                }
                break;
        }
    }
}
