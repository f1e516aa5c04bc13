/*
 * Gathers the settings of one notification in public fields and builds it. build passes this
 * builder to NotificationBuildHelper and lets any style write into the helper. It then builds the
 * platform Notification from the helper's platform builder, and the style adds its compat extras
 * to the result. setStyle links a style and this builder both ways, so the style can reach these
 * settings.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import java.util.ArrayList;

public final class NotificationCompatBuilder {
    public final ArrayList actions;
    public boolean localOnly;
    public final Context context;
    public String channelId;
    public Bundle extras;
    public final ArrayList extenders;
    public int color;
    public IconCompat largeIcon;
    public final ArrayList people;
    public final Notification notification;
    public PendingIntent contentIntent;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public final boolean visible;
    public NotificationStyle style;
    public final boolean showWhen;
    public final ArrayList wearableActions;

    public NotificationCompatBuilder(Context context, String channelId) {
        this.actions = new ArrayList();
        this.wearableActions = new ArrayList();
        this.people = new ArrayList();
        this.showWhen = true;
        this.localOnly = false;
        Notification newNotification = new Notification();
        this.notification = newNotification;
        this.context = context;
        this.channelId = channelId;
        newNotification.when = System.currentTimeMillis();
        this.notification.audioStreamType = Notification.STREAM_DEFAULT;
        this.color = 0;
        this.extenders = new ArrayList();
        this.visible = true;
    }

    // Caps text at 5120 characters.
    public static CharSequence truncate(String text) {
        if (text == null) {
            return text;
        }
        // Null passes through as null; a 6000-character title comes back as its first 5120
        // characters, and anything up to 5120 is returned unchanged.
        return text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public final Notification build() {
        NotificationBuildHelper helper = new NotificationBuildHelper(this);
        NotificationCompatBuilder compatBuilder = helper.compatBuilder;
        NotificationStyle notificationStyle = compatBuilder.style;
        if (notificationStyle != null) {
            notificationStyle.apply(helper);
        }
        int sdk = Build.VERSION.SDK_INT;
        Notification.Builder builder = helper.platformBuilder;
        // Any value below 24 is also below 26, so extras are copied onto the platform builder only
        // below API 24.
        if (sdk < 26 && sdk < 24) {
            builder.setExtras(helper.extras);
        }
        Notification built = builder.build();
        if (notificationStyle != null) {
            compatBuilder.style.getClass();
        }
        Bundle builtExtras;
        // Compat extras are added only when a style is set and the built notification has an
        // extras bundle.
        if (!(notificationStyle == null || (builtExtras = built.extras) == null)) {
            notificationStyle.addCompatExtras(builtExtras);
        }
        return built;
    }

    public final void setContentTitle(String title) {
        this.contentTitle = truncate(title);
    }

    public final void setLargeIcon(Bitmap bitmap) {
        // From API 27 on, the bitmap is used at its own size.
        if (Build.VERSION.SDK_INT < 27) {
            Resources resources = this.context.getResources();
            int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            // Scale down bitmaps larger than the allowed large icon size.
            if (!(bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight)) {
                // For a 256×128 bitmap against a 64×64 limit, scale is min(0.25, 0.5) = 0.25,
                // giving 64×32; Math.max(1, …) keeps a zero side from dividing by zero.
                double scale = Math.min(((double) maxWidth) / ((double) Math.max(1, bitmap.getWidth())), ((double) maxHeight) / ((double) Math.max(1, bitmap.getHeight())));
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(((double) bitmap.getWidth()) * scale), (int) Math.ceil(scale * ((double) bitmap.getHeight())), true);
            }
        }
        // Throws NullPointerException here for a null bitmap before any icon is made.
        bitmap.getClass();
        this.largeIcon = IconCompat.createWithBitmap(bitmap);
    }

    public final void setStyle(NotificationStyle newStyle) {
        if (this.style != newStyle) {
            this.style = newStyle;
            // On first linking, the style is pointed at this builder and setStyle runs again; that
            // call finds the style already current and stops, so the recursion goes one level
            // deep. A null style that differs from the current one fails at this dereference.
            if (newStyle.builder != this) {
                newStyle.builder = this;
                setStyle(newStyle);
            }
        }
    }
}
