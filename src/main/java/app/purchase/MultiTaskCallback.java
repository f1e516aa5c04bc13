/*
 * Bundles several unrelated callback roles in one class: the constructor's type code picks the
 * behaviour, and the two untyped fields carry that role's inputs, which each callback casts back
 * to the classes it expects. Billing acknowledgement with type 2 serves PremiumActivityOne, and
 * any other type serves PremiumActivityTwo. run() deletes events for type 4 and records
 * dropped-event counts otherwise. then() chains a config fetch for type 7, records the fetch
 * outcome for type 8, and otherwise handles a realtime connection. dispatch() and
 * onUserEarnedReward() ignore the type, and a mismatched type and argument pair only shows up as a
 * ClassCastException when the callback fires.
 */
package app.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.state.AppPreferences;

import app.premium.PremiumDelayedTask;
import app.premium.PremiumActionTask;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityOne;
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.ConfigMetadata;
import config.FetchHandler;
import config.RealtimeConnection;

import dispatch.Event;
import dispatch.EventDispatcher;

import errors.ServerException;
import errors.ThrottledFetchException;

import guard.GuardedWork;

import metrics.DropReason;

import app.ads.AdManager;
import app.ads.ResultCallback;

import app.state.AdCounter;

import storage.EventStore;

import upload.DroppedEventsRecord;
import upload.Uploader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MultiTaskCallback implements OnUserEarnedRewardListener, AcknowledgePurchaseResponseListener, GuardedWork, EventDispatcher, Continuation {
    // Selects which of the callbacks this instance acts as.
    public final int type;
    /**
     * The runtime classes of first and second depend on type and on which callback is invoked, so
     * the constructor accepts any object and every callback casts.
     */
    public final Object first;
    public final Object second;

    public MultiTaskCallback(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * first is the RealtimeConnection and second the finished task yielding an HttpURLConnection.
     * Whatever happens, the finally block closes the connection, marks it inactive, and then
     * either reports a fatal error or schedules another attempt. The returned task always succeeds
     * with null, so continuations chained on it never see a failure from here.
     */
    private final Task connectRealtime() {
        RealtimeConnection realtime = (RealtimeConnection) this.first;
        Task connectionTask = (Task) this.second;
        HttpURLConnection connection = null;
        Integer responseCode = null;
        try {
            // Wrapping the task's failure as an IOException sends it down the same catch-and-retry
            // path as network errors, with responseCode still null.
            if (!connectionTask.isSuccessful()) {
                throw new IOException(connectionTask.getException());
            }
            realtime.setConnectionActive(true);
            connection = (HttpURLConnection) connectionTask.getResult();
            responseCode = connection.getResponseCode();
            if (responseCode.intValue() == 200) {
                synchronized (realtime) {
                    // A successful connect restores the retry budget to 8 under the instance lock
                    // and then clears the realtime backoff before the stream is listened to.
                    realtime.retriesRemaining = 8;
                }
                realtime.metadata.setRealtimeBackoff(0, ConfigMetadata.NO_BACKOFF_TIME);
                realtime.createStreamReader(connection).listen();
            }
        } catch (IOException e) {
            Log.d("FirebaseRemoteConfig",
                    "Exception connecting to real-time RC backend. Retrying the connection...", e);
        } finally {
            RealtimeConnection.closeConnection(connection);
            realtime.setConnectionActive(false);
            // A null code means no status was read, from a failed task or an I/O error, and counts
            // as retryable. For example, a failed task leaves null here, so backoff advances and
            // the else branch schedules a retry.
            boolean retryable = responseCode == null || RealtimeConnection.isStatusRetryable(responseCode);
            if (retryable) {
                // Backoff is advanced from the injected clock's current time on every retryable
                // outcome.
                realtime.updateBackoff(new Date(realtime.clock.currentTimeMillis()));
            }
            // Only a non-retryable status other than 200 is fatal, so a 200 also ends in
            // scheduleRetry once this block runs.
            if (!retryable && responseCode.intValue() != 200) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        responseCode);
                // For 403 the server's error body replaces the generic message. connection is
                // non-null here because a status code was read from it.
                String errorMessage = responseCode.intValue() == 403
                        ? RealtimeConnection.readErrorMessage(connection.getErrorStream())
                        : message;
                realtime.reportFatalError(new ServerException(responseCode.intValue(), errorMessage, 0));
            } else {
                realtime.scheduleRetry();
            }
        }
        return Tasks.forResult(null);
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        switch (type) {
            case 2: {
                Purchase purchase = (Purchase) first;
                PremiumActivityOne activityOne = (PremiumActivityOne) second;
                if (billingResult.getResponseCode() == 0) {
                    LocalBroadcastManager broadcaster;
                    Intent intent;
                    // Only the first product id is matched against the screen's package ids. A
                    // purchase matching none of them sets no flag and sends no broadcast, yet the
                    // delayed task below is still posted.
                    if (Objects.equals(purchase.getProducts().get(0), activityOne.monthlyPackageId)) {
                        AppPreferences prefs = activityOne.premiumPrefs;
                        // Ownership is written to persistent preferences and to the static
                        // AdCounter flag, so code in this process that reads AdCounter sees it
                        // without a preferences read.
                        prefs.setSubscriptionOwned(true);
                        AdCounter.subscriptionOwned = true;
                        try {
                            // Analytics is best-effort: any exception from getInstance or logEvent
                            // is swallowed so it cannot stop the broadcast below.
                            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activityOne);
                            Bundle bundle = new Bundle();
                            analytics.logEvent("purchasedPremiumOne_monthly", bundle);
                        } catch (Exception e) {
                            // analytics failures are ignored
                        }
                        // The in-process broadcast with action premiumPurchasedBroadcast is sent
                        // only after both flags are set.
                        broadcaster = LocalBroadcastManager.getInstance(activityOne);
                        intent = new Intent("premiumPurchasedBroadcast");
                        broadcaster.sendBroadcast(intent);
                    } else if (Objects.equals(purchase.getProducts().get(0), activityOne.yearlyPackageId)) {
                        AppPreferences prefs = activityOne.premiumPrefs;
                        prefs.setSubscriptionOwned(true);
                        AdCounter.subscriptionOwned = true;
                        try {
                            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activityOne);
                            Bundle bundle = new Bundle();
                            analytics.logEvent("purchasedPremiumOne_yearly", bundle);
                        } catch (Exception e) {
                            // analytics failures are ignored
                        }
                        broadcaster = LocalBroadcastManager.getInstance(activityOne);
                        intent = new Intent("premiumPurchasedBroadcast");
                        broadcaster.sendBroadcast(intent);
                    } else if (Objects.equals(purchase.getProducts().get(0), activityOne.lifetimePackageId)) {
                        AppPreferences prefs = activityOne.premiumPrefs;
                        // The lifetime product sets the in-app flag rather than the subscription
                        // flag.
                        prefs.setInAppOwned(true);
                        AdCounter.inAppOwned = true;
                        try {
                            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activityOne);
                            Bundle bundle = new Bundle();
                            analytics.logEvent("purchasedPremiumOne_lifetime", bundle);
                        } catch (Exception e) {
                            // analytics failures are ignored
                        }
                        broadcaster = LocalBroadcastManager.getInstance(activityOne);
                        intent = new Intent("premiumPurchasedBroadcast");
                        broadcaster.sendBroadcast(intent);
                    }
                    Handler handler = activityOne.handler;
                    // Runs on the screen's handler 10 ms later with code 2 whenever the
                    // acknowledgement succeeded, whichever product matched.
                    handler.postDelayed(new PremiumDelayedTask(activityOne, 2), 10L);
                }
                return;
            }
            // PremiumActivityTwo adds a weekly package to monthly, yearly and lifetime. The steps
            // mirror the branch above, with PremiumActionTask as the follow-up.
            default: {
                Purchase purchase = (Purchase) first;
                PremiumActivityTwo activityTwo = (PremiumActivityTwo) second;
                if (billingResult.getResponseCode() == 0) {
                    LocalBroadcastManager broadcaster;
                    Intent intent;
                    if (Objects.equals(purchase.getProducts().get(0), activityTwo.weeklyPackageId)) {
                        AppPreferences prefs = activityTwo.premiumPrefs;
                        prefs.setSubscriptionOwned(true);
                        AdCounter.subscriptionOwned = true;
                        try {
                            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activityTwo);
                            Bundle bundle = new Bundle();
                            analytics.logEvent("purchasedPremiumTwo_weekly", bundle);
                        } catch (Exception e) {
                            // analytics failures are ignored
                        }
                        broadcaster = LocalBroadcastManager.getInstance(activityTwo);
                        intent = new Intent("premiumPurchasedBroadcast");
                        broadcaster.sendBroadcast(intent);
                    } else if (Objects.equals(purchase.getProducts().get(0), activityTwo.monthlyPackageId)) {
                        AppPreferences prefs = activityTwo.premiumPrefs;
                        prefs.setSubscriptionOwned(true);
                        AdCounter.subscriptionOwned = true;
                        try {
                            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activityTwo);
                            Bundle bundle = new Bundle();
                            analytics.logEvent("purchasedPremiumTwo_monthly", bundle);
                        } catch (Exception e) {
                            // analytics failures are ignored
                        }
                        broadcaster = LocalBroadcastManager.getInstance(activityTwo);
                        intent = new Intent("premiumPurchasedBroadcast");
                        broadcaster.sendBroadcast(intent);
                    } else if (Objects.equals(purchase.getProducts().get(0), activityTwo.yearlyPackageId)) {
                        AppPreferences prefs = activityTwo.premiumPrefs;
                        prefs.setSubscriptionOwned(true);
                        AdCounter.subscriptionOwned = true;
                        try {
                            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activityTwo);
                            Bundle bundle = new Bundle();
                            analytics.logEvent("purchasedPremiumTwo_yearly", bundle);
                        } catch (Exception e) {
                            // analytics failures are ignored
                        }
                        broadcaster = LocalBroadcastManager.getInstance(activityTwo);
                        intent = new Intent("premiumPurchasedBroadcast");
                        broadcaster.sendBroadcast(intent);
                    } else if (Objects.equals(purchase.getProducts().get(0), activityTwo.lifetimePackageId)) {
                        AppPreferences prefs = activityTwo.premiumPrefs;
                        prefs.setInAppOwned(true);
                        AdCounter.inAppOwned = true;
                        try {
                            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activityTwo);
                            Bundle bundle = new Bundle();
                            analytics.logEvent("purchasedPremiumTwo_lifetime", bundle);
                        } catch (Exception e) {
                            // analytics failures are ignored
                        }
                        broadcaster = LocalBroadcastManager.getInstance(activityTwo);
                        intent = new Intent("premiumPurchasedBroadcast");
                        broadcaster.sendBroadcast(intent);
                    }
                    Handler handler = activityTwo.handler;
                    handler.postDelayed(new PremiumActionTask(activityTwo, 2), 10L);
                }
                return;
            }
        }
    }

    @Override
    public final Object run() {
        switch (type) {
            case 4: {
                Uploader uploader = (Uploader) first;
                Iterable events = (Iterable) second;
                EventStore eventStore = (EventStore) uploader.eventStore;
                // An empty batch issues no statement at all.
                if (events.iterator().hasNext()) {
                    // Deletes every given event by its _id in a single statement.
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(events);
                    eventStore.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                Uploader uploader = (Uploader) first;
                Map droppedCounts = (Map) second;
                // Each entry maps a log source name to an Integer drop count. Every count is
                // stored as its own DroppedEventsRecord with the same reason, INVALID_PAYLOD. The
                // value is widened to long, and a non-Integer value throws ClassCastException.
                for (Map.Entry entry : (Set<Map.Entry>) droppedCounts.entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String logSource = (String) entry.getKey();
                    EventStore metricsStore = (EventStore) uploader.metricsStore;
                    metricsStore.execute(new DroppedEventsRecord(logSource, count, reason));
                }
                return null;
            }
        }
    }

    @Override
    public final void dispatch(Event event) {
        // Fans the event out to first and then second. If the first throws, the second never
        // receives it.
        EventDispatcher loggerFirst = (EventDispatcher) this.first;
        EventDispatcher loggerSecond = (EventDispatcher) this.second;
        loggerFirst.dispatch(event);
        loggerSecond.dispatch(event);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // first is only null-checked and second receives the flag. The reward item's type and
        // amount are never read.
        ResultCallback adHolder = (ResultCallback) this.first;
        AdManager adHelper = (AdManager) this.second;
        if (adHolder != null) {
            adHelper.rewardEarned = true;
        }
    }

    @Override
    public final Object then(Task task) {
        switch (type) {
            case 7: {
                FetchHandler fetchHandler = (FetchHandler) this.first;
                Map customValues = (Map) this.second;
                // Chains a fetch onto the preceding task, passing 0L and the custom values from
                // second. The fetch's return value becomes this continuation's result.
                return fetchHandler.fetch(0L, task, customValues);
            }
            case 8: {
                FetchHandler fetchHandler = (FetchHandler) this.first;
                Date fetchTime = (Date) this.second;
                // On success the status -1 and the Date from second, as epoch milliseconds, go
                // into one preferences edit under the metadata lock. apply() persists it
                // asynchronously.
                if (task.isSuccessful()) {
                    ConfigMetadata metadata = fetchHandler.metadata;
                    synchronized (metadata.lock) {
                        metadata.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime())
                                .apply();
                    }
                } else {
                    Exception exception = task.getException();
                    // A failed task with no exception records nothing. Throttling is recorded
                    // apart from other failures.
                    if (exception != null) {
                        boolean throttled = exception instanceof ThrottledFetchException;
                        ConfigMetadata metadata = fetchHandler.metadata;
                        if (throttled) {
                            metadata.recordThrottledFetch();
                        } else {
                            metadata.recordFailedFetch();
                        }
                    }
                }
                // The incoming task is returned unchanged, so the chain's result is the fetch
                // outcome itself.
                return task;
            }
            default:
                // Every type other than 7 and 8 treats this continuation as the realtime
                // connection handler.
                return connectRealtime();
        }
    }
}
