/*
 * apply is left to each subclass, while addCompatExtras is shared. Because it writes
 * getClass().getName(), the recorded value is the concrete subclass's full name, not this base
 * class's.
 */
package app.notification;

import android.os.Bundle;

/** A notification's layout style (big text, big picture, …): applied to the platform builder at build time. */
public abstract class NotificationStyle {
    public NotificationCompatBuilder builder;

    /** Sets this style on helper.platformBuilder. */
    public abstract void apply(NotificationBuildHelper helper);

    /** Records in the built notification's extras which style made it. */
    public void addCompatExtras(Bundle extras) {
        extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", getClass().getName());
    }
}
