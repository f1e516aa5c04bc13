/*
 * Does all of its copying in the constructor: it picks the platform builder, copies the common
 * fields, and then adds the large icon and the extras. The extras bundle is kept as a field of
 * this helper.
 */
package app.notification;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;

/** Copies a NotificationCompatBuilder's fields into a platform Notification.Builder on its channel. */
public final class NotificationBuildHelper {
    public final NotificationCompatBuilder compatBuilder;
    public final Notification.Builder platformBuilder;
    public final Bundle extras;

    public NotificationBuildHelper(NotificationCompatBuilder compatBuilder) {
        this.compatBuilder = compatBuilder;
        Notification notification = compatBuilder.notification;
        // API 26 and up requires a channel id, so only there is the channel constructor used.
        platformBuilder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(compatBuilder.context, compatBuilder.channelId)
                : new Notification.Builder(compatBuilder.context);
        platformBuilder.setWhen(notification.when)
                .setShowWhen(compatBuilder.showWhen)
                .setSmallIcon(notification.icon)
                .setContentTitle(compatBuilder.contentTitle)
                .setContentText(compatBuilder.contentText)
                .setContentIntent(compatBuilder.contentIntent)
                .setLocalOnly(compatBuilder.localOnly)
                .setColor(compatBuilder.color);
        // When there is no large icon, the platform builder keeps its default.
        if (compatBuilder.largeIcon != null) {
            platformBuilder.setLargeIcon(compatBuilder.largeIcon.toIcon(compatBuilder.context));
        }
        // The compat extras are copied, so changes to this bundle leave compatBuilder.extras
        // alone; a null source gives an empty bundle.
        extras = compatBuilder.extras != null ? new Bundle(compatBuilder.extras) : new Bundle();
        // The platform builder accepts extras only from API 24 on, so older releases get none of
        // them.
        if (Build.VERSION.SDK_INT >= 24) {
            platformBuilder.setExtras(extras);
        }
    }
}
