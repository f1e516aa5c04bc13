/*
 * Carries the editor and the cached file path to the main thread, where run starts the save screen
 * with them.
 */
package app;

import android.content.Intent;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;

/**
 * Runs once the editor's design is in the cache (mode 6, posted by StickerCacheSaver): opens the
 * save screen with that file as an edited design. The save screen's RESULT_OK closes the editor.
 */
public final class CacheCompleteRunnable implements Runnable {
    public final int mode;
    public final CustomizeActivity activity;
    public final String path;

    public CacheCompleteRunnable(int mode, CustomizeActivity activity, String path) {
        this.mode = mode;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, SaveActivity.class);
        intent.putExtra("logoPath", path);
        intent.putExtra("isEdited", true);
        // Started for a result under the editor's own requestCode, so the reply reaches the
        // editor's onActivityResult with that code.
        activity.startActivityForResult(intent, activity.requestCode);
    }
}
