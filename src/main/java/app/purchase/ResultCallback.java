/*
 * A single-argument function object whose type code selects the job. Type 0 settles a
 * FutureCompleter from a finished Deferred or a failure. Type 1 starts an immediate in-app update
 * when one is available. Any other type hands second to the ValueReceiver held in first. invoke()
 * casts its argument for the chosen job and always returns Unit.
 */
package app.purchase;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import channels.ValueReceiver;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;

import kotlinx.coroutines.Deferred;

import kotlin.jvm.functions.Function1;

import futures.FutureCompleter;
import futures.SafeFuture;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ResultCallback extends Lambda implements Function1 {
    // Selects which of the callbacks this instance acts as.
    public final int type;
    public final Object first;
    public final Object second;

    public ResultCallback(int type, Object first, Object second) {
        super(1);
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * A cancellation cancels the future and any other throwable fails it. A null throwable means
     * the Deferred in second finished normally, so its value is set. attemptedSetting is always
     * marked first. The completer's references are cleared only when the future accepts the
     * outcome, and stay when the future is null or already settled.
     */
    public final void complete(Throwable th) {
        switch (type) {
            case 0: {
                if (th != null) {
                    FutureCompleter completer = (FutureCompleter) first;
                    if (th instanceof CancellationException) {
                        completer.attemptedSetting = true;
                        SafeFuture future = completer.future;
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    } else {
                        completer.attemptedSetting = true;
                        SafeFuture future = completer.future;
                        if (future != null && future.delegate.setException(th)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    }
                } else {
                    FutureCompleter completer = (FutureCompleter) first;
                    // getCompleted is called only on this path, where no throwable was passed,
                    // meaning the Deferred finished normally.
                    Object result = ((Deferred) second).getCompleted();
                    completer.attemptedSetting = true;
                    SafeFuture future = completer.future;
                    if (future != null && future.delegate.set(result)) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationFuture = null;
                    }
                }
                return;
            }
            default:
                ((ValueReceiver) first).receive(second);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit done = Unit.INSTANCE;
        switch (type) {
            case 0:
                complete((Throwable) obj);
                return done;
            case 1: {
                AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
                // 2 is UPDATE_AVAILABLE: the update flow is started with request code 112.
                if (updateInfo.updateAvailability() == 2) {
                    if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                        try {
                            MainActivity activity = (MainActivity) second;
                            AppUpdateOptions options = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE);
                            // With a null activity no update flow starts, and nothing is reported.
                            if (activity != null) {
                                ((AppUpdateManager) first).startUpdateFlowForResult(updateInfo, activity, options, 112);
                            }
                        } catch (IntentSender.SendIntentException e) {
                            // A failure to launch the update intent is only printed, and the app
                            // goes on without updating.
                            e.printStackTrace();
                        }
                    }
                }
                return done;
            }
            default:
                complete((Throwable) obj);
                return done;
        }
    }
}
