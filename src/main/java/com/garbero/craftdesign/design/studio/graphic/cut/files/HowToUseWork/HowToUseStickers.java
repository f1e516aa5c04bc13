/*
 * Supplies this page's picture and indicator drawables to HowToUsePage and returns a
 * HowToUseStickersClickListener for every type, so next and skip both get a listener and skip
 * stays visible.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork;

import android.view.View;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import app.howtouse.HowToUseStickersClickListener;

/** Tutorial page 3 of 4: stickers. Next leads to page 4, skip ends the tutorial. */
public final class HowToUseStickers extends HowToUsePage {
    public HowToUseStickers() {
        super(R.drawable.howto_stickers, R.drawable.indicator_3);
    }

    @Override
    View.OnClickListener clickListener(int type) {
        return new HowToUseStickersClickListener(this, type);
    }
}
