// Stand-in for Google's User Messaging Platform (consent) SDK: no consent service is reachable
// here, and for this app's user consent is not required, so there is never a form to show.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

public final class UserMessagingPlatform {
    /** One consent state per app (its application context). */
    private static final Map<Context, ConsentInformation> INFOS = new WeakHashMap<>();

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ConsentInformation info = INFOS.get(app);
        if (info == null) {
            info = new ConsentInformation();
            INFOS.put(app, info);
        }
        return info;
    }

    /**
     * Shows the consent form if consent is required and not yet obtained. It never is here, so the
     * listener is told at once (on the main thread) that no form was shown: no error.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
