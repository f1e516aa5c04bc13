// Stand-in for the User Messaging Platform's ConsentInformation (see UserMessagingPlatform): the
// user's consent state. Unknown until requestConsentInfoUpdate; then "not required", so ads may be
// requested.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private boolean updated;

    ConsentInformation() {
    }

    /** Learns the user's consent state; success is reported on the main thread. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // The activity and params are ignored, and onFailure is never called here; the SDK may
        // report a failure, for example when the device is offline.
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                updated = true;
            }
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    /** True once the consent state is known: consent is not required here. */
    public synchronized boolean canRequestAds() {
        return updated;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
