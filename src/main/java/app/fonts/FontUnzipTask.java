/*
 * Extracts a bundled zip of text fonts into the app's files directory on a background thread,
 * unless a marker font file shows this has already happened. doInBackground either skips or calls
 * unzipFonts, which checks each entry's resolved path with checkEntryPath before writing it.
 * onPostExecute then runs on the main thread and logs the names found in the aa_textfonts folder.
 */
package app.fonts;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.callbacks.FontCallback;

public final class FontUnzipTask extends AsyncTask<Void, Void, Boolean> {

    public final Activity activity;

    public FontCallback listener;

    public FontUnzipTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... voidArgs) {
        Boolean result;
        Activity activity = this.activity;
        try {
            // An existing font1.ttf counts as success without unzipping, and any exception thrown
            // here turns the result into FALSE.
            result = new File(activity.getFilesDir() + "/aa_textfonts/font1.ttf").exists()
                    ? Boolean.TRUE
                    : Boolean.valueOf(unzipFonts(activity));
        } catch (Exception ignored) {
            result = Boolean.FALSE;
        }

        return result;
    }

    public static boolean unzipFonts(Activity activity) {
        try {
            InputStream fis = activity.getResources().openRawResource(R.raw.aa_textfonts);
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
            byte[] buffer = new byte[1024];
            // Makes sure the aa_textfonts folder exists. Entries are resolved against the files
            // directory itself, not against this folder.
            if (!new File(activity.getFilesDir() + "/aa_textfonts").exists()) {
                new File(activity.getFilesDir() + "/aa_textfonts").mkdir();
            }

            ZipEntry entry;

            while ((entry = zis.getNextEntry()) != null) {
                String entryName = entry.getName();
                File file = new File(activity.getFilesDir(), entryName);
                // Runs before any write, so an entry whose canonical path leaves the files
                // directory throws and stops extraction.
                checkEntryPath(file, activity.getFilesDir().toString());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    FileOutputStream fos = new FileOutputStream(activity.getFilesDir() + "/" + entryName);
                    int read;
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so each file gets only its own bytes.
                    while ((read = zis.read(buffer)) != -1) {
                        fos.write(buffer, 0, read);
                    }
                    fos.close();
                    zis.closeEntry();
                }
            }
            zis.close();
        } catch (IOException ioe) {
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    // Rejects zip entries that would resolve outside the base directory.
    public static void checkEntryPath(File file, String base) throws Exception {
        // Canonical paths resolve .. and symbolic links before the prefix test. Example: base
        // /files and entry ../x resolve to /files and /x, and /x lacks the prefix, so it throws.
        String basePath = new File(base).getCanonicalPath();
        String entryPath = file.getCanonicalPath();

        if (!entryPath.startsWith(basePath)) {
            throw new Exception(String.format("Found Zip Path Traversal Vulnerability with %s", entryPath));
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        File filesDir = new File(activity.getFilesDir().toString());
        File fontsDir = new File(filesDir.getPath() + "/aa_textfonts/");
        // listFiles returns null when the folder does not exist or cannot be read.
        if (fontsDir.listFiles() != null) {
            for (File file : fontsDir.listFiles()) {
                Log.d("onPostExecute:", "" + file.getName());
            }
        }

        if (listener != null) {
            result.booleanValue();
            Log.d("TAG", "onCreate: ");
        }
    }
}
