/*
 * Keeps an AppPreferences in a public field, sends both the start button and the privacy link to
 * StartButtonClickListener with types 0 and 1, and starts FontUnzipTask as the screen is created.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.Activities;

import android.os.Bundle;

import app.state.AppPreferences;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import app.callbacks.StartButtonClickListener;
import app.fonts.FontUnzipTask;
import base.BaseActivity;

/**
 * The start screen: the start button leads to the onboarding on the first run and to the premium
 * or main screen after that; the link opens the privacy policy. The text fonts the editor offers
 * are unpacked here, in the background.
 */
public final class SplashActivity extends BaseActivity {
    public AppPreferences prefsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefsHelper = new AppPreferences(this);
        // Both listeners receive this activity, so they can read prefsHelper.
        findViewById(R.id.btnStart).setOnClickListener(new StartButtonClickListener(this, 0));
        findViewById(R.id.tvPrivacyPolicy).setOnClickListener(new StartButtonClickListener(this, 1));
        new FontUnzipTask(this).execute();
    }
}
