/*
 * Routes taps from several screens' dialogs and list rows to a few navigation routines, chosen by
 * an integer action code given at construction. The owner and extra fields carry the context
 * object and the dialog or view holder that each routine needs. They are cast to the expected
 * types only when a click arrives, so a mismatched pair fails at the cast. Most routines check
 * connectivity, log a parameterless analytics event and open the premium screen, dismissing the
 * dialog only on success. The See All route instead reads a stored flag and either hands off to
 * the interstitial manager or opens the See All screen directly.
 */
package app.callbacks

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.ads.InterstitialManager
import app.categories.CategoriesDetailAdapter
import app.categories.CategoryAdapter
import app.categories.MainCategoryAdapter
import app.categories.MainCategoryViewHolder
import app.category.SeeAllAdapter
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SeeAllActivity
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.CategoriesDetail_ModelClass
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.SubCategories_ModelClass
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo
import com.garbero.craftdesign.design.studio.graphic.cut.files.R
import com.google.firebase.analytics.FirebaseAnalytics
import app.utils.ImageUtils
import actions.AdCallbackAction
import app.state.AdCounter

/**
 * Owner and extra must match the types the chosen action casts to. Action 0 needs a MainActivity,
 * and action 2 needs a MainCategoryAdapter with a MainCategoryViewHolder; every code except 2
 * needs a Dialog as extra.
 */
class ActionClickListener(
    @JvmField val action: Int,
    @JvmField val owner: Any,
    @JvmField val extra: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Codes 3 and 5 reach the same CategoriesDetailAdapter routine. Any code outside 0 to 5
        // falls to the SeeAllAdapter routine, so an unknown code still casts owner to
        // SeeAllAdapter.
        when (action) {
            0 -> exitPopup(owner as MainActivity, extra as Dialog)
            1 -> onMoreDialogClick(owner as SaveActivity, extra as Dialog)
            2 -> onMoreDialogClick(owner as MainCategoryAdapter, extra as MainCategoryViewHolder)
            3 -> onMoreDialogClick(owner as CategoriesDetailAdapter, extra as Dialog)
            4 -> onMoreDialogClick(owner as CategoryAdapter, extra as Dialog)
            5 -> onMoreDialogClick(owner as CategoriesDetailAdapter, extra as Dialog)
            else -> onMoreDialogClick(owner as SeeAllAdapter, extra as Dialog)
        }
    }

    private fun exitPopup(mainActivity: MainActivity, exitPopup: Dialog) {
        // The flag is set first. finishAffinity then finishes this activity and the ones below it
        // in the task that share its affinity, and the dialog is dismissed last.
        AdCounter.exitRequested = true
        mainActivity.finishAffinity()
        exitPopup.dismiss()
    }

    private fun onMoreDialogClick(saveActivity: SaveActivity, moreDialog: Dialog) {
        // Without a connection, only a short toast appears and the dialog stays open.
        if (ImageUtils.isNetworkAvailable(saveActivity)) {
            //Analytics
            try {
                // Any exception from analytics is swallowed, so logging cannot stop the navigation
                // below. The event carries an empty Bundle, so it has no parameters.
                val firebaseAnalytics = FirebaseAnalytics.getInstance(saveActivity)
                val args = Bundle()
                firebaseAnalytics.logEvent(
                    "btnBuyPro_SaveActivityQualityDialog",
                    args
                )
            } catch (ignored: Exception) {
            }

            //Going to premium activity
            val intent = Intent(saveActivity, PremiumActivityTwo::class.java)
            // The extra is the literal string "null", not a Kotlin null, so the receiver sees a
            // non-null value.
            intent.putExtra("parentActivity", "null")
            saveActivity.startActivity(intent)
            // Dismissal happens only on the connected path, after startActivity has been called.
            moreDialog.dismiss()
        } else {
            Toast.makeText(saveActivity, "No Internet Connection", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onMoreDialogClick(categoryAdapter: CategoryAdapter, moreDialog: Dialog) {
        // Same flow as the SaveActivity routine, but with its own event name and the adapter's
        // activity as context. The startActivity call below asserts that this activity is
        // non-null.
        if (ImageUtils.isNetworkAvailable(categoryAdapter.activity)) {
            //Analytics
            try {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(categoryAdapter.activity)
                val args = Bundle()
                firebaseAnalytics.logEvent(
                    "btnBuyPro_SaveActivityMockupsDialog",
                    args
                )
            } catch (ignored: Exception) {
            }

            //Going to premium activity
            val intent = Intent(categoryAdapter.activity, PremiumActivityTwo::class.java)
            intent.putExtra("parentActivity", "null")
            categoryAdapter.activity!!.startActivity(intent)
            moreDialog.dismiss()
        } else {
            Toast.makeText(categoryAdapter.activity, "No Internet Connection", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun onMoreDialogClick(mainCategoryAdapter: MainCategoryAdapter, holder: MainCategoryViewHolder) {

        //Analytics
        try {
            // Unlike the premium routines, this one has no connectivity check. If activity is
            // null, the assertion throws inside the try and only the analytics event is skipped.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(mainCategoryAdapter.activity!!)
            val args = Bundle()
            firebaseAnalytics.logEvent(
                "btnSeeAll_MainActivity",
                args
            )
        } catch (ignored: Exception) {
        }

        // A missing key reads as true, so the interstitial path is the default. The preferences
        // field must be non-null.
        val delayAdOnSeeAllClick =
            mainCategoryAdapter.preferences!!.getBoolean("remoteConfig_seeAllInterstitialAd", true)

        //Interstitial Ad
        if (delayAdOnSeeAllClick) {

            //Showing Interstitial Ad
            if (InterstitialManager.instance == null) {
                // Creates the shared instance on first use; later clicks reuse it.
                InterstitialManager.instance = InterstitialManager()
            }
            val interstitialManager = InterstitialManager.instance!!
            // The adapter and holder travel inside AdCallbackAction with code 3. On this path the
            // See All screen is not opened from this routine.
            interstitialManager.showAdWithDelay(
                mainCategoryAdapter.activity,
                AdCallbackAction(3, mainCategoryAdapter, holder)
            )
        } else {

            seeAllClick(mainCategoryAdapter, holder)
        }
    }

    /**
     * Reached by both action 3 and action 5.
     */
    private fun onMoreDialogClick(categoriesDetailAdapter: CategoriesDetailAdapter, moreDialog: Dialog) {
        if (ImageUtils.isNetworkAvailable(categoriesDetailAdapter.activity)) {
            //Analytics
            try {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(categoriesDetailAdapter.activity)
                val args = Bundle()
                firebaseAnalytics.logEvent(
                    "btnBuyPro_MainActivityDialog",
                    args
                )
            } catch (ignored: Exception) {
            }

            //Going to premium activity
            val intent = Intent(categoriesDetailAdapter.activity, PremiumActivityTwo::class.java)
            intent.putExtra("parentActivity", "null")
            categoriesDetailAdapter.activity!!.startActivity(intent)
            moreDialog.dismiss()
        } else {
            Toast.makeText(categoriesDetailAdapter.activity, "No Internet Connection", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun onMoreDialogClick(seeAllAdapter: SeeAllAdapter, moreDialog: Dialog) {
        if (ImageUtils.isNetworkAvailable(seeAllAdapter.activity)) {
            //Analytics
            try {
                // Same premium flow again, with the adapter's activity as context and an event
                // name of its own.
                val firebaseAnalytics = FirebaseAnalytics.getInstance(seeAllAdapter.activity)
                val args = Bundle()
                firebaseAnalytics.logEvent(
                    "btnBuyPro_AddCategoryDialog",
                    args
                )
            } catch (ignored: Exception) {
            }

            //Going to premium activity
            val intent = Intent(seeAllAdapter.activity, PremiumActivityTwo::class.java)
            intent.putExtra("parentActivity", "null")
            seeAllAdapter.activity!!.startActivity(intent)
            moreDialog.dismiss()
        } else {
            Toast.makeText(seeAllAdapter.activity, "No Internet Connection", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun seeAllClick(mainCategoryAdapter: MainCategoryAdapter, holder: MainCategoryViewHolder) {
        // The counter rises before any lookup, so it is counted even if the lookups below throw.
        AdCounter.clickCount++
        val subCatName =
            (mainCategoryAdapter.subCategories!![holder.adapterPosition] as SubCategories_ModelClass).subCategoryName
        // Both lookups index subCategories by holder.adapterPosition, so the holder must still be
        // bound to a valid row. The element at that index must be a SubCategories_ModelClass, or
        // the cast throws.
        val subCatArray =
            (mainCategoryAdapter.subCategories!![holder.adapterPosition] as SubCategories_ModelClass).subCategoryChildsArray as ArrayList<CategoriesDetail_ModelClass>
        // The extra keys come from string resources, so SeeAllActivity must read them with the
        // same resource strings. The adapter's position must be non-null.
        val intent = Intent(mainCategoryAdapter.activity, SeeAllActivity::class.java)
        intent.putExtra(
            mainCategoryAdapter.activity!!.resources.getString(R.string.cat_pos_intent),
            mainCategoryAdapter.position!!
        )
        // putParcelableArrayListExtra requires CategoriesDetail_ModelClass to implement
        // Parcelable.
        intent.putParcelableArrayListExtra("subCategoryDetailList", subCatArray)
        intent.putExtra(
            mainCategoryAdapter.activity!!.resources.getString(R.string.cat_name_intent),
            subCatName
        )
        mainCategoryAdapter.activity!!.startActivity(intent)
    }
}
