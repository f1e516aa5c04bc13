package app.purchase;

import android.app.PendingIntent;
import android.content.IntentSender;

import appupdate.UpdateInfo;
import appupdate.UpdateOptions;

import channels.ValueReceiver;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;

import coroutines.DeferredResult;

import functions.UnaryFunction;

import futures.FutureCompleter;
import futures.SafeFuture;

import java.util.concurrent.CancellationException;

import lambdas.LambdaBase;

import results.NoResult;

public final class ResultCallback extends LambdaBase implements UnaryFunction {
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
                    Object result = ((DeferredResult) second).getCompleted();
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
        NoResult done = NoResult.INSTANCE;
        switch (type) {
            case 0:
                complete((Throwable) obj);
                return done;
            case 1: {
                UpdateInfo updateInfo = (UpdateInfo) obj;
                if (updateInfo.availability == 2) {
                    PendingIntent pendingIntent = updateInfo.getUpdateIntent(UpdateOptions.defaultOptions());
                    if (pendingIntent != null) {
                        try {
                            MainActivity activity = (MainActivity) second;
                            UpdateOptions options = UpdateOptions.defaultOptions();
                            if (activity != null && updateInfo.getUpdateIntent(options) != null && !updateInfo.updateIntentUsed) {
                                updateInfo.updateIntentUsed = true;
                                activity.startIntentSenderForResult(updateInfo.getUpdateIntent(options).getIntentSender(), 112, null, 0, 0, 0, null);
                            }
                        } catch (IntentSender.SendIntentException e) {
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
