// Stand-in for the User Messaging Platform's ConsentForm (see UserMessagingPlatform): only its
// dismissal listener is used, as no form is ever shown here.
package com.google.android.ump;

/**
 * This stub declares no show method, unlike the SDK's ConsentForm.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** error is null when no error happened. */
        void onConsentFormDismissed(FormError error);
    }
}
