/*
 * Supplies page one's picture and indicator to HowToUsePage; only next (type 0) gets a
 * MultiClickListener, and the null returned for skip makes the base class hide the skip button.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork;

import android.view.View;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import app.howtouse.MultiClickListener;

/** Tutorial page 1 of 4: making mockups. Next leads to page 2; it has no skip. */
public final class HowToUseMockups extends HowToUsePage {
    public HowToUseMockups() {
        super(R.drawable.howto_mockups, R.drawable.indicator_1);
    }

    @Override
    View.OnClickListener clickListener(int type) {
        return type == 0 ? new MultiClickListener(this, 0) : null;
    }
}
