/*
 * Runs the app's main screen. It builds the view binding by hand from activity_main, wires the
 * drawer and toolbar controls to listeners, and swaps two long-lived fragments into flFragment
 * through switchFragment. currentTab and hasNavigated record which tab is shown and whether the
 * first switch has happened, and switchFragment uses them to feed AdCounter.clickCount. Back
 * presses go through onBackPressed: the projects tab returns to templates, and from templates a
 * rating or exit dialog appears, chosen by flags read through remoteConfig. binding and
 * remoteConfig are set in onCreate, and a local premium broadcast receiver is registered there and
 * removed in onDestroy.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.Activities

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import app.state.AppPreferences
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.garbero.craftdesign.design.studio.graphic.cut.files.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import base.BaseActivity
import drawercontent.DrawerBinding
import maincontent.MainBinding
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.purchase.ResultCallback
import databinding.ActivityMainBinding
import dispatch.CallbackDispatcher
import kotlin.jvm.internal.Ref
import app.callbacks.ActionClickListener
import app.callbacks.CategoryClickListener
import app.callbacks.DialogClickListener
import app.callbacks.DialogDismissListener
import app.callbacks.MainActivityClickListener
import app.receivers.PremiumPurchaseReceiver
import app.callbacks.RateUsCancelListener
import app.callbacks.RatingStarClickListener
import app.state.AdCounter
import app.screens.HomeFragment
import app.screens.ProjectsFragment

class MainActivity : BaseActivity() {

    /**
     * Stays false until the first switchFragment call for tab 1 completes. onCreate resets it, so
     * a recreated activity again skips counting its first switch.
     */
    var hasNavigated = false
    /**
     * Holds whatever tab code switchFragment last received. onBackPressed treats 2 as the projects
     * tab, and any other value leads to the rating or exit dialogs.
     */
    var currentTab = 1

    /**
     * Assembled in onCreate before anything else reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Read with a default on every lookup, so a missing key falls back to the default passed in.
     * It is assigned only in onCreate, which showExitDialog and onBackPressed rely on.
     */
    lateinit var remoteConfig: AppPreferences

    /**
     * Built when the field initialises, holding this activity and code 0, before onCreate runs. It
     * is registered and unregistered as a local receiver.
     */
    val premiumReceiver = PremiumPurchaseReceiver(this, 0)

    /**
     * Both instances live as long as the activity, so each tab switch puts the same fragment
     * object back rather than a new one.
     */
    val templatesFragment = HomeFragment()
    val projectsFragment = ProjectsFragment()


    /**
     * back is not used here except to pass it to the No Thanks and cancel listeners, so both ways
     * of leaving without submitting carry the same value. onBackPressed passes 2.
     */
    fun showRatingDialog(back: Int) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.rating_dialog)
        // A transparent window background leaves only the layout's own drawn shape visible.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        // One mutable cell is shared by all five star listeners and the submit listener, so a star
        // tap is seen on submit. It starts at 5, so submitting without tapping any star sends 5.
        val rating = Ref.IntRef()
        rating.element = 5

        val star1 = dialog.findViewById<ImageView>(R.id.star1)
        val star2 = dialog.findViewById<ImageView>(R.id.star2)
        val star3 = dialog.findViewById<ImageView>(R.id.star3)
        val star4 = dialog.findViewById<ImageView>(R.id.star4)
        val star5 = dialog.findViewById<ImageView>(R.id.star5)
        val btnSubmit = dialog.findViewById<TextView>(R.id.btnSubmit)
        val btnNoThanks = dialog.findViewById<TextView>(R.id.btnNoThanks)

        // Every star listener receives all five stars, the shared rating cell and its own index,
        // from 0 for star1 to 4 for star5.
        star1.setOnClickListener(
            RatingStarClickListener(
                star1,
                star2,
                star3,
                star4,
                star5,
                rating,
                0
            )
        )
        star2.setOnClickListener(
            RatingStarClickListener(
                star1,
                star2,
                star3,
                star4,
                star5,
                rating,
                1
            )
        )
        star3.setOnClickListener(
            RatingStarClickListener(
                star1,
                star2,
                star3,
                star4,
                star5,
                rating,
                2
            )
        )
        star4.setOnClickListener(
            RatingStarClickListener(
                star1,
                star2,
                star3,
                star4,
                star5,
                rating,
                3
            )
        )
        star5.setOnClickListener(
            RatingStarClickListener(
                star1,
                star2,
                star3,
                star4,
                star5,
                rating,
                4
            )
        )
        // The submit listener reads the same rating cell the stars write.
        btnSubmit.setOnClickListener(
            DialogClickListener(
                rating,
                this,
                dialog,
                0
            )
        )
        btnNoThanks.setOnClickListener(
            CategoryClickListener(
                back,
                this,
                dialog,
                0
            )
        )
        // A cancel listener runs when the dialog is cancelled, such as by the back key or an
        // outside touch. It does not run when the dialog is closed with dismiss().
        dialog.setOnCancelListener(
            RateUsCancelListener(
                back,
                this,
                dialog
            )
        )
        dialog.show()
    }

    /**
     * Shows the exit dialog, and fills its native ad slot only when an ad is held and no purchase
     * is recorded. Otherwise the whole ad layout is hidden.
     */
    fun showExitDialog() {
        val dialog = Dialog(this)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.show_exit_dialog)
        dialog.setCancelable(true)
        // The dialog is already on screen when the ad is bound below, so the ad slot fills in
        // while it is visible.
        dialog.show()
        val btnNo = dialog.findViewById<TextView>(R.id.btnNo)
        val btnYes = dialog.findViewById<TextView>(R.id.btnYes)
        val adFramelayout = dialog.findViewById<FrameLayout>(R.id.adFramelayout)

        val adLayout = dialog.findViewById<LinearLayout>(R.id.nativeAdLayout)

        // All three conditions must hold. onCreate clears AdCounter.nativeAd, so after launch this
        // branch is taken only once some other code assigns an ad again.
        if (AdCounter.nativeAd != null && !AdCounter.subscriptionOwned && !AdCounter.inAppOwned) {
            // A missing flag counts as true, so the ad shows unless the flag is explicitly false.
            val isNativeAdVisible = remoteConfig.getBoolean("remoteConfig_exitActivityNativeAd", true)
            if (isNativeAdVisible) {
                // The cast throws ClassCastException if the root of native_ad_main is not a
                // NativeAdView.
                val adView =
                    layoutInflater.inflate(R.layout.native_ad_main, null) as NativeAdView

                val nativeAd = AdCounter.nativeAd!!

                // The asset views are registered with the ad view before setNativeAd, so the ads
                // library knows which view shows which asset.
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.bodyView = adView.findViewById(R.id.ad_body)
                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                adView.iconView = adView.findViewById(R.id.ad_app_icon)
                adView.priceView = adView.findViewById(R.id.ad_price)
                adView.starRatingView = adView.findViewById(R.id.ad_stars)
                adView.storeView = adView.findViewById(R.id.ad_store)
                adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

                (adView.headlineView as TextView).text = nativeAd.headline

                // Missing text assets become INVISIBLE, so they keep their space and the layout
                // does not shift. Only the missing icon uses GONE, which frees its space.
                if (nativeAd.body == null) {
                    adView.bodyView!!.visibility = View.INVISIBLE
                } else {
                    adView.bodyView!!.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd.body
                }
                if (nativeAd.callToAction == null) {
                    adView.callToActionView!!.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView!!.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = nativeAd.callToAction
                }
                if (nativeAd.icon == null) {
                    adView.iconView!!.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                    adView.iconView!!.visibility = View.VISIBLE
                }
                if (nativeAd.price == null) {
                    adView.priceView!!.visibility = View.INVISIBLE
                } else {
                    adView.priceView!!.visibility = View.VISIBLE
                    (adView.priceView as TextView).text = nativeAd.price
                }
                if (nativeAd.store == null) {
                    adView.storeView!!.visibility = View.INVISIBLE
                } else {
                    adView.storeView!!.visibility = View.VISIBLE
                    (adView.storeView as TextView).text = nativeAd.store
                }
                if (nativeAd.starRating == null) {
                    adView.starRatingView!!.visibility = View.INVISIBLE
                } else {
                    (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                    adView.starRatingView!!.visibility = View.VISIBLE
                }
                if (nativeAd.advertiser == null) {
                    adView.advertiserView!!.visibility = View.INVISIBLE
                } else {
                    (adView.advertiserView as TextView).text = nativeAd.advertiser
                    adView.advertiserView!!.visibility = View.VISIBLE
                }

                // This is called after every asset is filled in and each visibility is set.
                adView.setNativeAd(nativeAd)
                // Drops whatever the layout placed in the frame, so only the one ad view remains.
                adFramelayout.removeAllViews()
                adFramelayout.addView(adView)

            } else {
                // With the flag off, the whole ad container collapses even though an ad is held.
                adLayout.visibility = View.GONE
            }
        } else {
            adLayout.visibility = View.GONE
        }

        // No gets the dialog and code 2. Yes gets code 0, this activity and the dialog.
        btnNo.setOnClickListener(
            DialogDismissListener(
                dialog,
                2
            )
        )

        btnYes.setOnClickListener(
            ActionClickListener(
                0,
                this,
                dialog
            )
        )
    }

    /**
     * super.onBackPressed is never called, so the back key never finishes the activity directly
     * from here.
     */
    override fun onBackPressed() {
        if (currentTab == 2) {
            // Setting selectedItemId goes through the selection listener attached in onCreate, the
            // same way a tap on that item would.
            binding.mainContent.bottomNavigationView.selectedItemId =
                R.id.menu_templates
        } else {
            // While this flag is true, which is the default, every back press from templates shows
            // the rating dialog, and the drawer is not checked.
            if (remoteConfig.getBoolean("showRateUsBeforeExit", true)) {
                showRatingDialog(2)
            } else {
                // Only when the flag is false does an open drawer take the first back press, and
                // the exit dialog waits for the next one.
                if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    binding.drawerLayout.closeDrawers()
                } else showExitDialog()

            }
        }
    }

    /**
     * Builds the binding from explicit lookups before calling setContentView, then resets shared
     * ad state, registers the receiver, wires the listeners and shows the templates tab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Same error the generated view binding raises for a missing view
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // The inflated root has no parent. Each lookup below throws the NullPointerException from
        // missingView when its id is absent.
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        // findChildViewById searches beneath rootView, not rootView itself.
        val drawerContent = ViewBindings.findChildViewById<View>(rootView, R.id.drawer_content)
            ?: throw missingView(rootView, R.id.drawer_content)
        // A view with the right id but the wrong type fails the cast with ClassCastException
        // rather than reaching missingView.
        val drawerHowToUse = ViewBindings.findChildViewById(drawerContent, R.id.drawerHowToUse) as ConstraintLayout?
            ?: throw missingView(drawerContent, R.id.drawerHowToUse)
        val drawerMoreApps = ViewBindings.findChildViewById(drawerContent, R.id.drawerMoreApps) as ConstraintLayout?
            ?: throw missingView(drawerContent, R.id.drawerMoreApps)
        val drawerPrivacyPolicy = ViewBindings.findChildViewById(drawerContent, R.id.drawerPrivacyPolicy) as ConstraintLayout?
            ?: throw missingView(drawerContent, R.id.drawerPrivacyPolicy)
        val drawerRateus = ViewBindings.findChildViewById(drawerContent, R.id.drawerRateus) as ConstraintLayout?
            ?: throw missingView(drawerContent, R.id.drawerRateus)
        val drawerReportaBug = ViewBindings.findChildViewById(drawerContent, R.id.drawerReportaBug) as ConstraintLayout?
            ?: throw missingView(drawerContent, R.id.drawerReportaBug)
        val drawerShareApps = ViewBindings.findChildViewById(drawerContent, R.id.drawerShareApps) as ConstraintLayout?
            ?: throw missingView(drawerContent, R.id.drawerShareApps)
        val icGetPro = ViewBindings.findChildViewById(drawerContent, R.id.icGetPro) as ImageView?
            ?: throw missingView(drawerContent, R.id.icGetPro)
        // The results of these lookups are thrown away. They only make onCreate fail early if an
        // id is missing under drawerContent.
        ViewBindings.findChildViewById(drawerContent, R.id.iconGetPro) as ImageView?
            ?: throw missingView(drawerContent, R.id.iconGetPro)
        ViewBindings.findChildViewById(drawerContent, R.id.imgMoreApps) as ImageView?
            ?: throw missingView(drawerContent, R.id.imgMoreApps)
        ViewBindings.findChildViewById(drawerContent, R.id.imgPrivacyPolicy) as ImageView?
            ?: throw missingView(drawerContent, R.id.imgPrivacyPolicy)
        ViewBindings.findChildViewById(drawerContent, R.id.imgRateus) as ImageView?
            ?: throw missingView(drawerContent, R.id.imgRateus)
        ViewBindings.findChildViewById(drawerContent, R.id.imgReportaBug) as ImageView?
            ?: throw missingView(drawerContent, R.id.imgReportaBug)
        ViewBindings.findChildViewById(drawerContent, R.id.imgShareApps) as ImageView?
            ?: throw missingView(drawerContent, R.id.imgShareApps)
        // imgShowLogo is looked up under drawerContent here and under mainContent further down.
        // Each lookup is scoped to its own parent, so each one finds the view below that parent.
        ViewBindings.findChildViewById(drawerContent, R.id.imgShowLogo) as ImageView?
            ?: throw missingView(drawerContent, R.id.imgShowLogo)
        ViewBindings.findChildViewById(drawerContent, R.id.tvCancelAnytime) as TextView?
            ?: throw missingView(drawerContent, R.id.tvCancelAnytime)
        ViewBindings.findChildViewById(drawerContent, R.id.tvHowToUse) as TextView?
            ?: throw missingView(drawerContent, R.id.tvHowToUse)
        ViewBindings.findChildViewById(drawerContent, R.id.tvMoreApps) as TextView?
            ?: throw missingView(drawerContent, R.id.tvMoreApps)
        ViewBindings.findChildViewById(drawerContent, R.id.tvRateus) as TextView?
            ?: throw missingView(drawerContent, R.id.tvRateus)
        ViewBindings.findChildViewById(drawerContent, R.id.tvReportaBug) as TextView?
            ?: throw missingView(drawerContent, R.id.tvReportaBug)
        ViewBindings.findChildViewById(drawerContent, R.id.tvShareApps) as TextView?
            ?: throw missingView(drawerContent, R.id.tvShareApps)
        // The arguments are positional and the first six share one type, so swapping two of them
        // still compiles but binds the wrong rows.
        val drawerBinding = DrawerBinding(
            drawerHowToUse,
            drawerMoreApps,
            drawerPrivacyPolicy,
            drawerRateus,
            drawerReportaBug,
            drawerShareApps,
            icGetPro
        )
        // The root of activity_main must itself be a DrawerLayout, or this cast throws. The same
        // instance fills both the first and third slots of the binding, so binding.rootView and
        // binding.drawerLayout are one view.
        val drawerLayout = rootView as DrawerLayout
        // A missing main_content throws before any of its children are looked up.
        val mainContent = ViewBindings.findChildViewById<View>(rootView, R.id.main_content)
            ?: throw missingView(rootView, R.id.main_content)
        val bottomNavigationView = ViewBindings.findChildViewById(mainContent, R.id.bottomNavigationView) as BottomNavigationView?
            ?: throw missingView(mainContent, R.id.bottomNavigationView)
        val flFragment = ViewBindings.findChildViewById(mainContent, R.id.flFragment) as FrameLayout?
            ?: throw missingView(mainContent, R.id.flFragment)
        val imgSetting = ViewBindings.findChildViewById(mainContent, R.id.imgSetting) as ImageView?
            ?: throw missingView(mainContent, R.id.imgSetting)
        val imgShowLogo = ViewBindings.findChildViewById(mainContent, R.id.imgShowLogo) as ImageView?
            ?: throw missingView(mainContent, R.id.imgShowLogo)
        val layoutCreate = ViewBindings.findChildViewById(mainContent, R.id.layoutCreate) as ImageView?
            ?: throw missingView(mainContent, R.id.layoutCreate)
        val proAnimation = ViewBindings.findChildViewById(mainContent, R.id.proAnimation) as LottieAnimationView?
            ?: throw missingView(mainContent, R.id.proAnimation)
        val toolbar = ViewBindings.findChildViewById(mainContent, R.id.toolbar) as ConstraintLayout?
            ?: throw missingView(mainContent, R.id.toolbar)
        val tvTitle = ViewBindings.findChildViewById(mainContent, R.id.tvTitle) as TextView?
            ?: throw missingView(mainContent, R.id.tvTitle)
        // mainContent must be a ConstraintLayout, or this cast throws.
        val mainBinding = MainBinding(
            mainContent as ConstraintLayout,
            bottomNavigationView,
            flFragment,
            imgSetting,
            imgShowLogo,
            layoutCreate,
            proAnimation,
            toolbar,
            tvTitle
        )
        binding = ActivityMainBinding(drawerLayout, drawerBinding, drawerLayout, mainBinding)
        setContentView(binding.rootView)
        // This reset comes before switchFragment below, so that first switch is not counted in
        // clickCount.
        hasNavigated = false

        // AdCounter state is static and outlives this activity, so each creation starts with
        // adShown false.
        AdCounter.adShown = false

        remoteConfig = AppPreferences(this)

        // Clearing the cached ad keeps showExitDialog from showing an ad until another one is
        // assigned.
        AdCounter.nativeAd = null

        // The receiver only gets in-process broadcasts whose action matches this exact string.
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        val intentFilter = IntentFilter("premiumPurchasedBroadcast")
        broadcastManager.registerReceiver(premiumReceiver, intentFilter)

        // Each control gets a MainActivityClickListener holding this activity and its own code,
        // from 0 through 9. The code is the only thing that differs between these listeners.
        binding.mainContent.proAnimation.setOnClickListener(
            MainActivityClickListener(
                this,
                0
            )
        )
        binding.mainContent.imgSetting.setOnClickListener(
            MainActivityClickListener(
                this,
                1
            )
        )

        binding.drawerContent.icGetPro.setOnClickListener(
            MainActivityClickListener(
                this,
                2
            )
        )
        binding.drawerContent.drawerHowToUse.setOnClickListener(
            MainActivityClickListener(
                this,
                3
            )
        )
        binding.drawerContent.drawerRateus.setOnClickListener(
            MainActivityClickListener(
                this,
                4
            )
        )
        binding.drawerContent.drawerMoreApps.setOnClickListener(
            MainActivityClickListener(
                this,
                5
            )
        )
        binding.drawerContent.drawerShareApps.setOnClickListener(
            MainActivityClickListener(
                this,
                6
            )
        )

        binding.mainContent.layoutCreate.setOnClickListener(
            MainActivityClickListener(
                this,
                7
            )
        )
        binding.drawerContent.drawerReportaBug.setOnClickListener(
            MainActivityClickListener(
                this,
                8
            )
        )
        binding.drawerContent.drawerPrivacyPolicy.setOnClickListener(
            MainActivityClickListener(
                this,
                9
            )
        )
        // The first fragment is shown before the navigation listener is attached on the next line,
        // so this call does not pass through that listener. Tab 1 matches currentTab's starting
        // value.
        switchFragment(templatesFragment, 1)
        // The dispatcher is given this activity and code 1.
        binding.mainContent.bottomNavigationView
            .setOnNavigationItemSelectedListener(CallbackDispatcher(this, 1))
    }

    /**
     * Creates a new update manager on every resume, so the update check runs each time the screen
     * comes back.
     */
    override fun onResume() {
        super.onResume()
        // Falls back to the activity itself if applicationContext is null.
        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext ?: this)
        // Without the Play Store the task fails at once with error code -9.
        val task: Task<*> = appUpdateManager.appUpdateInfo
        // Only a success listener is attached, so a failed update lookup produces no callback
        // here.
        task.addOnSuccessListener(
            CallbackDispatcher(
                ResultCallback(
                    1,
                    appUpdateManager,
                    this
                ), 2
            )
        )
    }

    /**
     * Only the left drawer is opened. closeDrawers closes every open drawer.
     */
    fun toggleDrawer() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            binding.drawerLayout.closeDrawers()
        } else {
            val drawerLayout = binding.drawerLayout
            drawerLayout.openDrawer(Gravity.LEFT)
        }
    }

    /**
     * Opens an email app addressed to the address in the emailAddress string resource, with the
     * app name plus " FeedBack" as the subject.
     */
    fun sendFeedbackEmail() {
        // runCatching swallows any failure, including the case where no app can handle the intent,
        // so the method may return without opening anything.
        runCatching {
            // The mailto: selector narrows the apps that can answer to email clients, while the
            // ACTION_SEND intent carries the recipient and subject extras.
            val selectorIntent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:") }

            val emailIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(
                    Intent.EXTRA_EMAIL, arrayOf(getString(R.string.emailAddress))
                )
                putExtra(
                    Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " FeedBack"
                )
                // This assignment replaces any flags already set on the intent.
                // FLAG_ACTIVITY_NEW_TASK starts the email app in its own task.
                flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
                selector = selectorIntent
            }
            startActivity(emailIntent)
        }
    }

    /**
     * tab is the tab code stored in currentTab. 1 selects the templates header and analytics event,
     * and any other value selects the projects ones.
     */
    fun switchFragment(fragment: Fragment, tab: Int) {
        // The transaction is opened first but committed last, after the header and counters
        // change.
        val transaction = supportFragmentManager.beginTransaction()
        // currentTab changes before the transaction commits, so onBackPressed sees the new tab at
        // once.
        currentTab = tab
        if (tab == 1) {
            binding.mainContent.imgShowLogo.visibility = View.VISIBLE
            binding.mainContent.tvTitle.visibility = View.INVISIBLE
            // Analytics is wrapped so that a failure there never stops the tab switch.
            try {
                val firebaseAnalytics =
                    FirebaseAnalytics.getInstance(this)
                val bundle = Bundle()
                firebaseAnalytics.logEvent(
                    "navTemplates_MainActivity", bundle
                )
            } catch (_: Exception) {
            }
            // The first switch to tab 1, made from onCreate, is not counted. Every later switch to
            // either tab adds one to AdCounter.clickCount. For example, launch, open projects,
            // then return to templates: the count rises by 2.
            if (hasNavigated) {
                AdCounter.clickCount++
            }
            hasNavigated = true
        } else {
            binding.mainContent.imgShowLogo.visibility = View.INVISIBLE
            binding.mainContent.tvTitle.visibility = View.VISIBLE
            // The projects tab is counted before its analytics event is logged, so a logging
            // failure never skips the count.
            AdCounter.clickCount++
            try {
                val firebaseAnalytics =
                    FirebaseAnalytics.getInstance(this)
                val bundle = Bundle()
                firebaseAnalytics.logEvent(
                    "navProjects_MainActivity", bundle
                )
            } catch (_: Exception) {
            }
        }
        // replace removes whatever fragment currently fills flFragment. commit only schedules the
        // change, and committing after the state has been saved throws IllegalStateException.
        transaction.replace(R.id.flFragment, fragment, null)
        transaction.commit()
    }

    /**
     * Unregisters the receiver after the base class tears down. Any exception is printed and not
     * rethrown.
     */
    override fun onDestroy() {
        super.onDestroy()

        try {
            val broadcastManager = LocalBroadcastManager.getInstance(this)
            broadcastManager.unregisterReceiver(premiumReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * INITIAL_TAB is 0, while currentTab starts at 1. switchFragment treats any code other
         * than 1 as the projects tab.
         */
        const val INITIAL_TAB = 0
    }

}
