/*
 * Supplies this page's picture and indicator drawables to HowToUsePage and returns a
 * HowToUseMockupClickListener for every type, passing the type through, so next and skip both get
 * a listener and skip stays visible.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork;

import android.view.View;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import app.howtouse.HowToUseMockupClickListener;

/** Tutorial page 2 of 4: mockup colours. Next leads to page 3, skip ends the tutorial. */
public final class HowToUseMockup_SubActivity extends HowToUsePage {
    public HowToUseMockup_SubActivity() {
        super(R.drawable.howto_mockup_sub, R.drawable.indicator_2);
    }

    @Override
    View.OnClickListener clickListener(int type) {
        return new HowToUseMockupClickListener(this, type);
    }
}
