/*
 * Handles taps on the main screen and its navigation drawer, with one listener instance per button
 * told apart by an integer action code. Each routine opens a screen or an external app from the
 * held MainActivity, and most drawer routines then call toggleDrawer. The premium routines require
 * connectivity and show a toast otherwise. Several routines log a parameterless analytics event
 * inside a try that swallows failures. The create routine reads the activity's remoteConfig to
 * choose between handing off to the interstitial manager and opening the customize screen
 * directly.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.ads.InterstitialManager
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity
import com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork.HowToUseMockups
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityOne
import com.garbero.craftdesign.design.studio.graphic.cut.files.R
import com.google.firebase.analytics.FirebaseAnalytics
import app.utils.ImageUtils
import app.state.AdCounter

class MainActivityClickListener(
    @JvmField val activity: MainActivity,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Codes 0 to 8 map one-to-one onto routines. Any other value, including a negative one,
        // opens the privacy policy.
        when (action) {
            0 -> openPremium()
            1 -> openDrawer()
            2 -> openPremiumFromDrawer()
            3 -> openHowToUse()
            4 -> rateUs()
            5 -> moreApps()
            6 -> shareApp()
            7 -> createCard()
            8 -> sendFeedback()
            else -> privacyPolicy()
        }
    }

    /**
     * Leaves the drawer untouched, unlike the drawer variant below.
     */
    private fun openPremium() {
        if (ImageUtils.isNetworkAvailable(activity)) {
            //Analytics
            try {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                val args = Bundle()
                firebaseAnalytics.logEvent(
                    "btnOpenPremium_MainActivity",
                    args
                )
            } catch (ignored: Exception) {
            }
            val intent = Intent(activity, PremiumActivityOne::class.java)
            // The parentActivity extra is the string "null", not a null value.
            intent.putExtra("parentActivity", "null")
            activity.startActivity(intent)
        } else Toast.makeText(
            activity,
            "No Internet Connection",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun openDrawer() {
        //Analytics
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val args = Bundle()
            firebaseAnalytics.logEvent(
                "btnOpenDrawer_MainActivity",
                args
            )
        } catch (ignored: Exception) {
        }
        // The drawer tap is counted even when analytics logging has failed.
        AdCounter.clickCount++
        activity.toggleDrawer()

        //Hiding Keyboard
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // hideSoftInputFromWindow only runs while the keyboard accepts text and a view has focus.
        if (imm.isAcceptingText) activity.currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    /**
     * Toggles the drawer only when connected. Offline, the drawer stays as it was and a toast
     * appears.
     */
    private fun openPremiumFromDrawer() {
        if (ImageUtils.isNetworkAvailable(activity)) {
            //Analytics
            try {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                val args = Bundle()
                firebaseAnalytics.logEvent(
                    "btnOpenPremium_DrawerActivity",
                    args
                )
            } catch (ignored: Exception) {
            }

            val intent = Intent(activity, PremiumActivityOne::class.java)
            intent.putExtra("parentActivity", "null")
            activity.startActivity(intent)
            activity.toggleDrawer()
        } else Toast.makeText(
            activity,
            "No Internet Connection",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun openHowToUse() {
        //Analytics
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val args = Bundle()
            firebaseAnalytics.logEvent(
                "btnOpenHowToUse_DrawerActivity",
                args
            )
        } catch (ignored: Exception) {
        }
        val nextActivity = Intent(activity, HowToUseMockups::class.java)
        // Passes "MainActivity" as the parent, while the premium screens receive "null".
        nextActivity.putExtra("parentActivity", "MainActivity")
        activity.startActivity(nextActivity)
        activity.toggleDrawer()
    }

    private fun rateUs() {
        activity.showRatingDialog(1)
        activity.toggleDrawer()
    }

    private fun moreApps() {
        // startActivity throws ActivityNotFoundException when no installed app handles the view
        // intent. The catch prints the error and the drawer is still toggled below.
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity.toggleDrawer()
    }

    private fun shareApp() {
        // The raw string keeps its line break and the second line's leading spaces, so the shared
        // text contains that indentation before the listing link built from packageName.
        val shareAppMsg = """Download this app
                http://play.google.com/store/apps/details?id=${activity.packageName}"""
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, activity.resources.getString(R.string.app_name))
        share.putExtra(Intent.EXTRA_TEXT, shareAppMsg)
        // The chooser offers every app that accepts plain-text ACTION_SEND, with the app name as
        // the subject.
        activity.startActivity(Intent.createChooser(share, "Share via"))
        activity.toggleDrawer()
    }

    private fun createCard() {
        //Analytics
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val args = Bundle()
            firebaseAnalytics.logEvent(
                "btnCreate_MainActivity",
                args
            )
        } catch (ignored: Exception) {
        }
        // remoteConfig must be non-null. The key is read with true as the fallback argument, and a
        // true result takes the interstitial path.
        val delayAdOnCreateButtonClick = activity.remoteConfig!!.getBoolean("remoteConfig_createOptionInterstitialAd", true)

        //Interstitial Ad
        if (delayAdOnCreateButtonClick) {

            //Showing Interstitial Ad on create button click
            if (InterstitialManager.instance == null) {
                InterstitialManager.instance = InterstitialManager()
            }
            val interstitialManager: InterstitialManager = InterstitialManager.instance!!
            // No click is counted and no activity is started here. The activity and code 1 go into
            // an ActionHandler that showAdWithDelay receives.
            interstitialManager.showAdWithDelay(activity, ActionHandler(activity, 1))

        } else { //Normal

            // Within this routine, only the direct path increments the click counter.
            AdCounter.clickCount++

            //Going to customize activity
            activity.startActivity(
                Intent(activity, CustomizeActivity::class.java)
                    .putExtra("logoPath", "")
            )

        }
    }

    private fun sendFeedback() {
        activity.sendFeedbackEmail()
        activity.toggleDrawer()
    }

    private fun privacyPolicy() {
        // Same guard as moreApps: a missing handler is caught and printed, then the drawer is
        // toggled regardless.
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://samplestudio.example/privacy-policy.html")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity.toggleDrawer()
    }
}
