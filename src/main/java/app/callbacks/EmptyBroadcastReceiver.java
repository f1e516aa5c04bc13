package app.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Every delivered intent is discarded; neither the context nor the intent is read.
 */
public final class EmptyBroadcastReceiver extends BroadcastReceiver {

    // Receives the broadcast without acting on it.
    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
