/*
 * Copies Remote Config values into AppPreferences once a fetch task completes. Kind 0 expects a
 * PreSplashActivity as target and writes to its configStore. Any other kind expects a
 * HomeFragment, writes to its prefsHelper and then reloads its categories. The target must be the
 * type its kind expects, or the cast throws ClassCastException. A failed task writes nothing, so
 * values stored by an earlier run stay in place. The two branches copy overlapping but different
 * key sets, and only kind 0 sets AdCounter's limit and count.
 */
package app.callbacks;

import android.content.Context;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.PreSplashActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.state.AppPreferences;
import app.screens.HomeFragment;
import app.state.AdCounter;
import views.ViewColors;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigCompleteListener
    implements OnCompleteListener
{
    /**
     * Held as Object because its real type depends on kind; onComplete casts it.
     */
    public final Object target;
    public final FirebaseRemoteConfig remoteConfig;
    public final int kind;

    public RemoteConfigCompleteListener(Object target, FirebaseRemoteConfig remoteConfig, int kind) {
        this.kind = kind;
        this.target = target;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(Task task) {
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        Object target = this.target;
        switch (kind) {
            case 0: {
                PreSplashActivity activity = (PreSplashActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(remoteConfig, "$remoteConfig");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    // configStore must be non-null by the time the task completes; checkNotNull
                    // throws otherwise, before anything is stored.
                    AppPreferences mainLogosStore = activity.configStore;
                    Intrinsics.checkNotNull(mainLogosStore);
                    // The preference key comes from the aa_main_logos string resource, while
                    // Remote Config is queried with the literal text, so the two keys need not
                    // match. Reading the logos back needs the resource value, not the literal.
                    String mainLogosKey = activity.getResources().getString(R.string.aa_main_logos);
                    String mainLogos = remoteConfig.getString("aa_main_logos");
                    // The logos value is stored as the raw string Remote Config returns, with no
                    // parsing.
                    mainLogosStore.putString(mainLogosKey, mainLogos);
                    AppPreferences editorItemsStore = activity.configStore;
                    Intrinsics.checkNotNull(editorItemsStore);
                    String editorItemsKey = activity.getResources().getString(R.string.aa_editor_items);
                    String editorItems = remoteConfig.getString("aa_editor_items");
                    // Editor items follow the same pattern: a resource-string key for storage and
                    // a literal key for the remote lookup.
                    editorItemsStore.putString(editorItemsKey, editorItems);
                    // Each flag is passed with identical source and target names. Readers such as
                    // CustomizeDialogClickListener therefore look up the store with the remote key
                    // itself.
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_editScreenBannerAd", "remoteConfig_editScreenBannerAd");
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_openAd", "remoteConfig_openAd");
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_allInterstitialAd", "remoteConfig_allInterstitialAd");
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_editOptionInterstitialAd", "remoteConfig_editOptionInterstitialAd");
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_saveOptionInterstitialAd", "remoteConfig_saveOptionInterstitialAd");
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_createOptionInterstitialAd", "remoteConfig_createOptionInterstitialAd");
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_addCategoriesInterstitialAd", "remoteConfig_addCategoriesInterstitialAd");
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "btnDone_InterstitialAd", "btnDone_InterstitialAd");
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_seeAllInterstitialAd", "remoteConfig_seeAllInterstitialAd");
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_saveLogoInterstitialAd", "remoteConfig_saveLogoInterstitialAd");
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_savedProjectsInterstitialAd", "remoteConfig_savedProjectsInterstitialAd");
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_discardEditingInterstitialAd", "remoteConfig_discardEditingInterstitialAd");
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_customInterstitialAd", "remoteConfig_customInterstitialAd");
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_seeAllNativeAd", "remoteConfig_seeAllNativeAd");
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_addCategoriesNativeAd", "remoteConfig_addCategoriesNativeAd");
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_exitActivityNativeAd", "remoteConfig_exitActivityNativeAd");
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_addRewardedAd", "remoteConfig_addRewardedAd");
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_mainActivityNativeAd", "remoteConfig_mainActivityNativeAd");
                    AppPreferences splashImageStore = activity.configStore;
                    Intrinsics.checkNotNull(splashImageStore);
                    splashImageStore.putBoolean("premiumSplashWhiteImage", remoteConfig.getBoolean("premiumSplashWhiteImage"));
                    // Integer.parseInt needs the remote string to be a plain decimal integer. "4"
                    // sets clickLimit to 4, while a value such as "4.5" throws
                    // NumberFormatException. That ends this block before clickCount and the splash
                    // flag are written.
                    AdCounter.clickLimit = Integer.parseInt(remoteConfig.getString("remoteConfig_InterstitialAdCounter"));
                    // The count starts from the same value as the limit, not from 0. After that it
                    // only grows through the ++ sites in DialogDismissListener and
                    // CustomizeDialogClickListener.
                    AdCounter.clickCount = Integer.parseInt(remoteConfig.getString("remoteConfig_InterstitialAdCounter"));
                    // In kind 0 the splash interstitial flag is the last write and comes after the
                    // counter parsing, unlike the other branch where it is the fourth flag. If
                    // parsing throws, this flag keeps its earlier stored value.
                    ViewColors.applyRemoteFlag(activity.configStore, remoteConfig, "remoteConfig_splashInterstitialAd", "remoteConfig_splashInterstitialAd");
                }
                break;
            }
            // Kind 1 and any other kind take this branch. It copies the same two strings, 11 flags
            // through applyRemoteFlag and one through putBoolean, against 19 applyRemoteFlag calls
            // in kind 0. It leaves untouched AdCounter's limit and count, and keys such as
            // remoteConfig_addRewardedAd, remoteConfig_mainActivityNativeAd and
            // premiumSplashWhiteImage, which only kind 0 refreshes.
            default: {
                // Cast as in kind 0; a PreSplashActivity passed with this kind fails here with
                // ClassCastException.
                HomeFragment fragment = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(remoteConfig, "$remoteConfig");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    AppPreferences mainLogosStore = fragment.prefsHelper;
                    Intrinsics.checkNotNull(mainLogosStore);
                    // The fragment's hostActivity supplies the resources for the preference keys;
                    // if it is null, checkNotNull throws before the first putString.
                    Context context = fragment.hostActivity;
                    Intrinsics.checkNotNull(context);
                    String mainLogosKey = context.getResources().getString(R.string.aa_main_logos);
                    String mainLogos = remoteConfig.getString("aa_main_logos");
                    mainLogosStore.putString(mainLogosKey, mainLogos);
                    AppPreferences editorItemsStore = fragment.prefsHelper;
                    Intrinsics.checkNotNull(editorItemsStore);
                    Context itemsContext = fragment.hostActivity;
                    Intrinsics.checkNotNull(itemsContext);
                    String editorItemsKey = itemsContext.getResources().getString(R.string.aa_editor_items);
                    String editorItems = remoteConfig.getString("aa_editor_items");
                    editorItemsStore.putString(editorItemsKey, editorItems);
                    ViewColors.applyRemoteFlag(fragment.prefsHelper, remoteConfig, "remoteConfig_editScreenBannerAd", "remoteConfig_editScreenBannerAd");
                    ViewColors.applyRemoteFlag(fragment.prefsHelper, remoteConfig, "remoteConfig_openAd", "remoteConfig_openAd");
                    ViewColors.applyRemoteFlag(fragment.prefsHelper, remoteConfig, "remoteConfig_allInterstitialAd", "remoteConfig_allInterstitialAd");
                    ViewColors.applyRemoteFlag(fragment.prefsHelper, remoteConfig, "remoteConfig_splashInterstitialAd", "remoteConfig_splashInterstitialAd");
                    ViewColors.applyRemoteFlag(fragment.prefsHelper, remoteConfig, "remoteConfig_editOptionInterstitialAd", "remoteConfig_editOptionInterstitialAd");
                    ViewColors.applyRemoteFlag(fragment.prefsHelper, remoteConfig, "remoteConfig_saveOptionInterstitialAd", "remoteConfig_saveOptionInterstitialAd");
                    ViewColors.applyRemoteFlag(fragment.prefsHelper, remoteConfig, "remoteConfig_createOptionInterstitialAd", "remoteConfig_createOptionInterstitialAd");
                    ViewColors.applyRemoteFlag(fragment.prefsHelper, remoteConfig, "remoteConfig_addCategoriesInterstitialAd", "remoteConfig_addCategoriesInterstitialAd");
                    ViewColors.applyRemoteFlag(fragment.prefsHelper, remoteConfig, "remoteConfig_saveLogoInterstitialAd", "remoteConfig_saveLogoInterstitialAd");
                    ViewColors.applyRemoteFlag(fragment.prefsHelper, remoteConfig, "remoteConfig_savedProjectsInterstitialAd", "remoteConfig_savedProjectsInterstitialAd");
                    ViewColors.applyRemoteFlag(fragment.prefsHelper, remoteConfig, "remoteConfig_seeAllNativeAd", "remoteConfig_seeAllNativeAd");
                    AppPreferences nativeAdStore = fragment.prefsHelper;
                    Intrinsics.checkNotNull(nativeAdStore);
                    // This key is written through putBoolean with remoteConfig.getBoolean, the way
                    // premiumSplashWhiteImage is in kind 0, rather than through applyRemoteFlag.
                    nativeAdStore.putBoolean("remoteConfig_addCategoriesNativeAd", remoteConfig.getBoolean("remoteConfig_addCategoriesNativeAd"));
                    // The category reload runs only after a successful fetch, once every write
                    // above has been issued; a failed fetch skips it.
                    fragment.loadCategories();
                }
                break;
            }
        }
    }
}
