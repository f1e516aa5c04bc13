/*
 * Serves three buttons of the sticker preview screen, chosen by action. 0 shares the previewed
 * image file. 1 deletes that file and closes the screen with RESULT_OK. Any other value opens the
 * premium screen when a network is available. Branches 0 and 1 read the activity's imagePath, and
 * every branch calls back into the activity for toasts and navigation.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.PreviewStickerActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import app.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewActionListener implements View.OnClickListener {
    public final int action;
    public final PreviewStickerActivity activity;

    public PreviewActionListener(PreviewStickerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        PreviewStickerActivity previewStickerActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(previewStickerActivity, "this$0");
                // An empty VmPolicy clears StrictMode VM checks before the file URI is handed to
                // another app.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                ArrayList uris = new ArrayList();
                // The authority is the package name plus .provider, so it has to match a provider
                // the app declares; String.valueOf turns a null imagePath into a file named null.
                Uri uri = FileProvider.getUriForFile(previewStickerActivity, previewStickerActivity.getPackageName() + ".provider", new File(String.valueOf(previewStickerActivity.imagePath)));
                uris.add(uri);
                Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                intent.setType("image/*");
                // setFlags first replaces all flags with read permission, then addFlags adds
                // write, so the receiving app can open the URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.SUBJECT", previewStickerActivity.getString(R.string.app_name));
                StringBuilder sb = new StringBuilder("Let me recommend you this application https://play.google.com/store/apps/details?id=");
                sb.append(previewStickerActivity.getPackageName());
                intent.putExtra("android.intent.extra.TEXT", sb.toString());
                previewStickerActivity.startActivity(Intent.createChooser(intent, "via"));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(previewStickerActivity, "this$0");
                // imagePath is parsed as a URI before its path is taken; delete returns false for
                // a missing or undeletable file, which shows the error toast and keeps the screen
                // open.
                if (new File(Uri.parse(previewStickerActivity.imagePath).getPath()).delete()) {
                    // RESULT_OK is set before finish so the launching screen receives it.
                    previewStickerActivity.setResult(Activity.RESULT_OK);
                    Toast.makeText(previewStickerActivity, "Saved template deleted", Toast.LENGTH_SHORT).show();
                    previewStickerActivity.finish();
                    break;
                } else {
                    Toast.makeText(previewStickerActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
                Intrinsics.checkNotNullParameter(previewStickerActivity, "this$0");
                // The premium screen opens only when ImageUtils reports a network, and it gets the
                // parentActivity extra set to the text null.
                if (ImageUtils.isNetworkAvailable(previewStickerActivity)) {
                    previewStickerActivity.startActivity(new Intent(previewStickerActivity, PremiumActivityTwo.class).putExtra("parentActivity", "null"));
                    break;
                } else {
                    Toast.makeText(previewStickerActivity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    break;
                }
        }
    }
}
