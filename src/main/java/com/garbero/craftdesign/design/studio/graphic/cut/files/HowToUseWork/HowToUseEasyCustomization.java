/*
 * Supplies this page's picture and indicator drawables to HowToUsePage and returns a
 * HowToUseEasyClickListener for every type, so next and skip both get a listener and the skip
 * button stays visible.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork;

import android.view.View;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import app.howtouse.HowToUseEasyClickListener;

/** Tutorial page 4 of 4: easy customization. Next and skip both end the tutorial. */
public final class HowToUseEasyCustomization extends HowToUsePage {
    public HowToUseEasyCustomization() {
        super(R.drawable.howto_easy, R.drawable.indicator_4);
    }

    @Override
    View.OnClickListener clickListener(int type) {
        return new HowToUseEasyClickListener(this, type);
    }
}
