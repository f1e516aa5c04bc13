/*
 * Timer task that hands a Runnable to the host activity's handler, so work timed on a Timer thread
 * runs on the handler's thread; kind 0 uses PremiumActivityOne's handler and any other kind uses
 * PremiumActivityTwo's.
 */
package app.premium;

import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityOne;
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;

import base.BaseActivity;

import java.util.TimerTask;

public final class HandlerPostTask extends TimerTask {
    public final int kind;
    public final BaseActivity host;
    public final Runnable action;

    public HandlerPostTask(BaseActivity host, Runnable runnable, int i) {
        this.kind = i;
        this.host = host;
        this.action = runnable;
    }

    @Override
    public final void run() {
        int i = this.kind;
        BaseActivity host = this.host;
        Runnable action = this.action;
        switch (i) {
            case 0:
                // A host of the other activity type throws ClassCastException here.
                PremiumActivityOne premiumActivityOne = (PremiumActivityOne) host;

                premiumActivityOne.handler.post(action);
                return;

            default:
                PremiumActivityTwo premiumActivityTwo = (PremiumActivityTwo) host;

                premiumActivityTwo.handler.post(action);
                return;
        }
    }


}
