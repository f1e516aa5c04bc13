/*
 * Builds one notification through NotificationCompatBuilder and checks that the channel id, title,
 * text, large icon and style all reach the platform Notification. The anonymous style sets a
 * BigTextStyle on helper.platformBuilder during build, and the style's class name is stored under
 * the compat template extra.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationCompatBuilderTest {

    @Test
    public void buildsThePlatformNotificationOnItsChannelWithItsStyle() {
        NotificationCompatBuilder builder = new NotificationCompatBuilder(RuntimeEnvironment.getApplication(), "updates");
        StringBuilder title = new StringBuilder();
        // A 6000-character title, longer than the 5120 characters the builder keeps, as asserted
        // below.
        for (int i = 0; i < 6000; i++) {
            title.append('t');
        }
        builder.setContentTitle(title.toString());
        // The text is assigned to the field directly rather than through a setter, and still ends
        // up in EXTRA_TEXT.
        builder.contentText = "body";
        builder.setLargeIcon(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        NotificationStyle style = new NotificationStyle() {
            @Override
            public void apply(NotificationBuildHelper helper) {
                helper.platformBuilder.setStyle(new Notification.BigTextStyle().bigText("the long text"));
            }
        };
        builder.setStyle(style);

        Notification notification = builder.build();

        // setStyle links the style back to the builder it was given to.
        assertSame(builder, style.builder);
        assertEquals("updates", notification.getChannelId());
        assertEquals(5120, builder.contentTitle.length());
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString().startsWith("ttt"));
        assertEquals("body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("the long text", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(style.getClass().getName(), notification.extras.getString("androidx.core.app.extra.COMPAT_TEMPLATE"));
        assertNotNull(notification.getLargeIcon());
    }
}
