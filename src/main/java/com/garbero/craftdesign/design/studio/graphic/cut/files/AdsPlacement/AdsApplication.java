/*
 * Creates the single OpenAdsManager once per process and keeps it in a field for the life of the
 * application.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.AdsPlacement;

import android.app.Application;

/** The app's Application: it starts the app-open ads, which follow every activity of the process. */
public final class AdsApplication extends Application {
    public OpenAdsManager openAdsManager;

    @Override
    public void onCreate() {
        super.onCreate();
        this.openAdsManager = new OpenAdsManager(this);
    }
}
