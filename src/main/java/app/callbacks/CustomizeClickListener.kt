/*
 * Routes each button of the customize screen to one action. Each instance is built with a fixed
 * position code, and onClick switches on that code rather than on the clicked view. The actions
 * work directly on the CustomizeActivity's view binding and sticker view, and on its shared state:
 * the initial, applied and redo change lists, the pending text alignment, color and font path, the
 * detail-panel flag and the categories dialog. Cases 13 to 15 store an alignment that case 20
 * later reads when it builds a text sticker. Undo (9) pops the newest applied change onto the redo
 * list, and redo (11) moves it back. Many actions also log an analytics event and bump the shared
 * AdCounter click counter.
 */
package app.callbacks

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo
import com.garbero.craftdesign.design.studio.graphic.cut.files.R
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.utils.ImageUtils
import stickers.DrawableSticker
import stickers.Sticker
import stickers.TextSticker
import history.StickerChange
import app.state.AdCounter
import app.ads.InterstitialManager

/**
 * One listener is made per control. The position passed in picks the action for every click, and
 * the clicked view v is never read. Positions 0 to 24 have their own branches, and any other value
 * opens the premium screen.
 */
class CustomizeClickListener(private val activity: CustomizeActivity, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {

        // The when tests the constructor's position, so a given listener always does the same
        // thing. To change a button's action, build its listener with a different number.
        when (position) {
            0 -> {
                //banner ad cross button
                if (ImageUtils.isNetworkAvailable(activity)) {
                    // Every analytics call in this class sits in a try with an empty catch, so a
                    // failure to log never stops the action after it. Here the event is logged
                    // only after the network check passed.
                    try {
                        val analytics = FirebaseAnalytics.getInstance(activity)
                        val bundle = Bundle()
                        analytics.logEvent("btnCross_EditScreenBannerAd", bundle)
                    } catch (e: Exception) {
                    }
                    // The extra carries the literal string "null", not a null value, so the
                    // premium screen always receives a non-null string for parentActivity.
                    activity.startActivity(
                        Intent(
                            activity,
                            PremiumActivityTwo::class.java
                        ).putExtra("parentActivity", "null")
                    )
                } else {
                    // Offline, nothing opens and this toast is the whole effect.
                    Toast.makeText(
                        activity,
                        "No Internet Connection",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Apply closes the editing UI and returns to the bottom bar. It hides the apply image,
            // the text input, the tabs and all five tab panels, so whichever tab was open is
            // hidden too.
            1 -> {
                //Apply
                AdCounter.clickCount++

                try {
                    val analytics = FirebaseAnalytics.getInstance(activity)
                    val bundle = Bundle()
                    analytics.logEvent("btnApply_CustomizeActivity", bundle)
                } catch (e: Exception) {
                }
                // The reset button is made clickable and tinted appGreen here, as in the flip
                // cases 6 and 7 and at the end of case 20. MULTIPLY tinting multiplies each color
                // channel of the icon by the tint.
                activity.binding!!.resetButton.isClickable = true
                val appGreen =
                    ContextCompat.getColor(activity, R.color.appGreen)
                activity.binding!!.resetButton.setColorFilter(appGreen, PorterDuff.Mode.MULTIPLY)



                // Cases 12 and 16 set isDetailPanelShown when they open panels. This case and case
                // 18 clear it, and case 20 clears it only when a text sticker was actually added.
                activity.isDetailPanelShown = false
                activity.binding!!.imgApply.visibility = View.GONE
                activity.binding!!.bottomBar.visibility = View.VISIBLE
                activity.binding!!.textInputPanel.visibility = View.GONE
                activity.binding!!.controlsPanel.visibility = View.GONE
                activity.binding!!.colorsPanel.visibility = View.GONE
                activity.binding!!.opacityPanel.visibility = View.GONE
                activity.binding!!.sizePanel.visibility = View.GONE
                activity.binding!!.rotationPanel.visibility = View.GONE
                activity.binding!!.customizeTabs.visibility = View.GONE
            }

            // Size tab. Cases 2, 3 and 21 and the two tab methods below share one pattern: show
            // one of the five panels and hide the other four, set the five icons to selected or
            // unselected, and color the chosen label appGreen and the rest grey. A new panel must
            // be added to all five, or it stays visible when another tab opens.
            2 -> {
                AdCounter.clickCount++

                try {
                    val analytics = FirebaseAnalytics.getInstance(activity)
                    val bundle = Bundle()
                    analytics.logEvent("layoutSize_CustomizeActivity", bundle)
                } catch (e: Exception) {
                }

                activity.binding!!.controlsPanel.visibility = View.GONE
                activity.binding!!.colorsPanel.visibility = View.GONE
                activity.binding!!.opacityPanel.visibility = View.GONE
                activity.binding!!.sizePanel.visibility = View.VISIBLE
                activity.binding!!.rotationPanel.visibility = View.GONE

                // All five icons and labels are set every time, not only the old and new tab's.
                // The result therefore does not depend on which tab was open before.
                activity.binding!!.imgControls.setImageResource(R.drawable.ic_controlls_unselected)
                activity.binding!!.imgColors.setImageResource(R.drawable.ic_colors_unselected)
                activity.binding!!.imgOpacity.setImageResource(R.drawable.ic_opacity_unselected)
                activity.binding!!.imgSize.setImageResource(R.drawable.ic_size_selected)
                activity.binding!!.imgRotation.setImageResource(R.drawable.ic_rotation_unselected)

                activity.binding!!.txtControls.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.grey
                    )
                )
                activity.binding!!.txtColors.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.grey
                    )
                )
                activity.binding!!.txtOpacity.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.grey
                    )
                )
                activity.binding!!.txtSize.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.appGreen
                    )
                )
                activity.binding!!.txtRotation.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.grey
                    )
                )
            }

            // Rotation tab. It follows the same pattern as case 2, with rotationPanel, its icon
            // and its label in the selected state.
            3 -> {
                AdCounter.clickCount++

                try {
                    val analytics = FirebaseAnalytics.getInstance(activity)
                    val bundle = Bundle()
                    analytics.logEvent("layoutRotation_CustomizeActivity", bundle)
                } catch (e: Exception) {
                }

                activity.binding!!.controlsPanel.visibility = View.GONE
                activity.binding!!.colorsPanel.visibility = View.GONE
                activity.binding!!.opacityPanel.visibility = View.GONE
                activity.binding!!.sizePanel.visibility = View.GONE
                activity.binding!!.rotationPanel.visibility = View.VISIBLE


                activity.binding!!.imgControls.setImageResource(R.drawable.ic_controlls_unselected)
                activity.binding!!.imgColors.setImageResource(R.drawable.ic_colors_unselected)
                activity.binding!!.imgOpacity.setImageResource(R.drawable.ic_opacity_unselected)
                activity.binding!!.imgSize.setImageResource(R.drawable.ic_size_unselected)
                activity.binding!!.imgRotation.setImageResource(R.drawable.ic_rotation_selected)

                activity.binding!!.txtControls.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.grey
                    )
                )
                activity.binding!!.txtColors.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.grey
                    )
                )
                activity.binding!!.txtOpacity.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.grey
                    )
                )
                activity.binding!!.txtSize.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.grey
                    )
                )
                activity.binding!!.txtRotation.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.appGreen
                    )
                )
            }

            // Delete removes whatever the sticker view reports as the current sticker. Unlike
            // clone, this case shows no toast when nothing is selected, and the call goes to
            // remove as it is.
            4 -> {
                val current = activity.binding!!.stickerView.currentSticker
                activity.binding!!.stickerView.remove(current)
            }

            5 -> {
                //clone
                val sticker = activity.binding!!.stickerView.currentSticker
                val stickerView = activity.binding!!.stickerView
                // The branch is chosen by the sticker's runtime type. A null current sticker
                // matches neither is check and falls through to the toast.
                if (sticker is DrawableSticker) {
                    val drawableSource = sticker
                    // newDrawable() builds a second drawable from the same constant state, and
                    // mutate() gives it state of its own. Later tint or alpha changes on the clone
                    // therefore do not reach the source. constantState!! throws
                    // NullPointerException for a drawable without a constant state, and nothing in
                    // this method catches it.
                    val cloneDrawable =
                        drawableSource.drawable.constantState!!.newDrawable().mutate()
                    // The original drawable is copied apart from the displayed one, so the clone
                    // keeps a separate original of its own as well.
                    val cloneOriginal =
                        drawableSource.originalDrawable.constantState!!.newDrawable()
                            .mutate().constantState!!.newDrawable().mutate()
                    val newSticker = DrawableSticker(cloneDrawable)
                    newSticker.originalDrawable = cloneOriginal.constantState!!.newDrawable().mutate()
                    stickerView.addSticker(newSticker)
                    // Matrix(sticker.matrix) copies the values, so moving the clone later leaves
                    // the source where it is. postTranslate(0f, 30f) adds 30 to the y translation
                    // after all other transforms. For example, a source at translation (100, 200)
                    // gives a clone at (100, 230).
                    val cloneMatrix = Matrix(sticker.matrix)
                    cloneMatrix.postTranslate(0f, 30f)
                    // setMatrix runs after addSticker, so the copied matrix is the last one
                    // applied to the clone.
                    newSticker.setMatrix(cloneMatrix)
                } else if (sticker is TextSticker) {
                    val textSource = sticker
                    val cloneSticker =
                        TextSticker(stickerView.context)
                    cloneSticker.text = textSource.text
                    // Copying the paint keeps later color or typeface edits on one sticker from
                    // reaching the other. resizeText runs only after text, paint and alignment are set.
                    cloneSticker.textPaint =
                        TextPaint(textSource.textPaint)
                    cloneSticker.alignment = textSource.alignment
                    cloneSticker.resizeText()
                    stickerView.addSticker(cloneSticker)
                    // The text clone is placed the same way as the drawable clone: the source's
                    // transform moved 30 units down.
                    val cloneMatrix = Matrix(sticker.matrix)
                    cloneMatrix.postTranslate(0f, 30f)
                    cloneSticker.setMatrix(cloneMatrix)
                } else {
                    // This toast appears when nothing is selected, or when the current sticker is
                    // some other Sticker type.
                    Toast.makeText(activity, "Please Select Sticker", Toast.LENGTH_SHORT)
                        .show()
                }
                // invalidate runs on every path, including the toast one, so the view redraws
                // after a clone is added.
                stickerView.invalidate()
            }

            // Flip the current sticker. Cases 6 and 7 differ only in the flag passed to flip, 1
            // here and 2 in case 7, and both first enable and tint the reset button.
            6 -> {
                activity.binding!!.resetButton.isClickable = true
                val appGreen =
                    ContextCompat.getColor(activity, R.color.appGreen)
                activity.binding!!.resetButton.setColorFilter(appGreen, PorterDuff.Mode.MULTIPLY)

                val currentSticker = activity.binding!!.stickerView.currentSticker
                activity.binding!!.stickerView.flip(
                    currentSticker,
                    1
                )
            }

            7 -> {
                activity.binding!!.resetButton.isClickable = true
                val appGreen =
                    ContextCompat.getColor(activity, R.color.appGreen)
                activity.binding!!.resetButton.setColorFilter(appGreen, PorterDuff.Mode.MULTIPLY)
                val sticker = activity.binding!!.stickerView.currentSticker
                activity.binding!!.stickerView.flip(
                    sticker,
                    2
                )
            }

            8 -> {
                val dialog: Dialog = Dialog(activity)
                // A transparent window background leaves only the layout's own drawing visible. A
                // Dialog built on an activity has a window, which is what window!! relies on.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.show_reset_dialog)
                // Being cancelable, the dialog can also be closed with the back key without either
                // button running.
                dialog.setCancelable(true)
                dialog.show()
                // Dialog.findViewById searches the content set by setContentView, so these lookups
                // must come after that call.
                val btnReset = dialog.findViewById<TextView>(R.id.btnReset)
                val btnNo = dialog.findViewById<TextView>(R.id.btnNo)

                // No and Reset get separate listeners that share this dialog instance. The 1
                // passed to each is read by those classes.
                btnNo.setOnClickListener(
                    DialogDismissListener(
                        dialog,
                        1
                    )
                )
                btnReset.setOnClickListener(
                    CustomizeDialogClickListener(
                        activity,
                        dialog,
                        1
                    )
                )
            }

            9 -> {
                //Moves the latest change to the redo list and reapplies the one before it
                val appGreen =
                    ContextCompat.getColor(activity, R.color.appGreen)
                // The undo button turns green and redo turns unselectedUndoRedo before any check,
                // so the tints change even when there is nothing to undo.
                activity.binding!!.undoButton.setColorFilter(appGreen, PorterDuff.Mode.MULTIPLY)
                val unselectedColor: Int = ContextCompat.getColor(
                    activity, R.color.unselectedUndoRedo
                )
                activity.binding!!.redoButton.setColorFilter(
                    unselectedColor,
                    PorterDuff.Mode.MULTIPLY
                )

                val initialChanges = activity.initialChanges
                val appliedChanges = activity.appliedChanges

                // The whole undo sits in one try. An index or cast failure ends it with a printed
                // stack trace, and any list edits made before the failure stay done.
                try {

                    // An empty appliedChanges throws here, and the catch below only logs it, so undo
                    // with no history does nothing. undoneType is the type of the change being undone, but
                    // the values reapplied further down come from the entry before it.
                    val newest: Any = appliedChanges[appliedChanges.size - 1]
                    val undoneType = (newest as StickerChange).changeType

                    // count stops increasing at 2, so count <= 1 means appliedChanges holds exactly one
                    // entry, since the read above already proved it is not empty.
                    var count = 0
                    for (s in appliedChanges) {
                        count++
                        if (count > 1) {
                            break
                        }
                    }
                    // Only a history of exactly one entry takes this branch. With two or more
                    // entries, the code goes straight to moving the newest entry onto the redo
                    // list.
                    if (count <= 1) {

                        // Equal sizes here mean both lists hold one entry. The return then leaves
                        // all three lists untouched and also skips the Log.d at the end.
                        if (appliedChanges.size == initialChanges.size) {
                            return
                        }

                        val onlyChange = newest as StickerChange
                        // With initialChanges empty, appliedChanges [A] becomes [A, A] and initialChanges
                        // becomes [A]. The removeAt below then trims appliedChanges back to [A]. If
                        // initialChanges already holds more than one entry, add throws
                        // IndexOutOfBoundsException and the catch ends the undo.
                        appliedChanges.add(initialChanges.size, onlyChange)

                        initialChanges.add(onlyChange)


                        appliedChanges.removeAt(appliedChanges.size - 1)

                    }



                    // The newest applied change goes onto redoChanges before it leaves appliedChanges.
                    // Redo in case 11 takes from the same end, so the two lists stay in step.
                    activity.redoChanges.add(appliedChanges[appliedChanges.size - 1])

                    // Take appliedChanges [A, B] as an example. B goes to redoChanges,
                    // appliedChanges becomes [A], and A is the entry reapplied below.
                    appliedChanges.removeAt(appliedChanges.size - 1)

                    var previous: StickerChange? = null

                    // previous ends as the last remaining entry. It is null when appliedChanges is now
                    // empty, and then nothing is reapplied.
                    for (change in appliedChanges) {
                        previous = change as StickerChange?
                    }

                    var target: Sticker? = null

                    // This takes the entry's own sticker while it is still in the view, and only
                    // when there is an entry to restore. That is what keeps previous!! below from
                    // being null.
                    for (s in activity.binding!!.stickerView.stickers) {
                        // The match is by identity (===), so only the very object stored in the
                        // entry counts. A clone from case 5 never matches its source's entries.
                        if (previous != null && s === previous.sticker) {
                            target = s
                            break
                        }
                    }

                    // The lists are already updated by now. So when the sticker is gone, the entry
                    // still moves to redo and only the replay is skipped. Redo in case 11 acts the
                    // other way and leaves its entry in place.
                    if (target != null) {
                        // The branch follows the undone change's type, but the values come from
                        // previous. For example, undoing a scale B that came after A calls
                        // scaleSticker(target, A.scale). Ordinals 0, 1 and 2 lead to move, scale
                        // and rotate, and any other ordinal replays nothing.
                        when (undoneType.ordinal) {

                            0 -> {
                                activity.binding!!.stickerView.moveSticker(
                                    target,
                                    previous!!.moveX,
                                    previous.moveY
                                )
                            }

                            1 -> {
                                activity.binding!!.stickerView.scaleSticker(
                                    target,
                                    previous!!.scale
                                )
                            }

                            2 -> {
                                activity.binding!!.stickerView.rotateSticker(
                                    target,
                                    previous!!.rotation
                                )
                            }
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This runs after the try even when the try failed, but not after the early return
                // above.
                Log.d("debug", initialChanges.toString())

            }

            // Back counts the click, then hands over to the activity's own back handling.
            10 -> {
                //Back
                AdCounter.clickCount++
                activity.onBackPressed()
            }

            11 -> {
                //Reapplies the latest change from the redo list
                val appGreen =
                    ContextCompat.getColor(activity, R.color.appGreen)
                // As in undo, the tints change first, here redo green and undo unselected, even
                // when the redo list is empty.
                activity.binding!!.redoButton.setColorFilter(appGreen, PorterDuff.Mode.MULTIPLY)

                val unselectedColor: Int = ContextCompat.getColor(
                    activity, R.color.unselectedUndoRedo
                )
                activity.binding!!.undoButton.setColorFilter(
                    unselectedColor,
                    PorterDuff.Mode.MULTIPLY
                )

                val redoChanges = activity.redoChanges
                try {
                    if (redoChanges.isNotEmpty()) {
                        // The last entry is the one undo pushed most recently, so successive redos
                        // replay the undos in reverse order.
                        val last = redoChanges[redoChanges.size - 1] as StickerChange
                        val stickers =
                            activity.binding!!.stickerView.stickers
                        var target: Sticker? = null
                        // Like undo, redo acts on the entry's own sticker. With that sticker gone
                        // from the view, the entry stays on the redo list.
                        for (s in stickers) {
                            if (s === last.sticker) {
                                target = s
                                break
                            }
                        }

                        if (target != null) {
                            // A null changeType matches no branch, but the entry is still moved
                            // back to appliedChanges below.
                            when (last.changeType?.ordinal) {

                                // Redo uses the entry's own values with its own type, unlike undo,
                                // which takes the type from one entry and the values from another.
                                // For example, redoing B, a rotation, calls rotateSticker(target,
                                // B.rotation).
                                0 -> {

                                    activity.binding!!.stickerView.moveSticker(
                                        target,
                                        last.moveX,
                                        last.moveY
                                    )
                                }

                                1 -> {
                                    activity.binding!!.stickerView.scaleSticker(
                                        target,
                                        last.scale
                                    )
                                }


                                2 -> {
                                    activity.binding!!.stickerView.rotateSticker(
                                        target,
                                        last.rotation
                                    )
                                }
                            }
                            // The entry goes back onto appliedChanges only after its replay, so a
                            // later undo finds it as the newest change. removeAt then drops it
                            // from the same end of the redo list it was read from.
                            activity.appliedChanges.add(
                                last
                            )
                            redoChanges.removeAt(redoChanges.size - 1)

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            12 -> {
                //New Text
                activity.isDetailPanelShown = true
                AdCounter.clickCount++
                try {
                    val analytics =
                        FirebaseAnalytics.getInstance(activity)
                    val bundle = Bundle()
                    analytics.logEvent("layoutText_CustomizeActivity", bundle)
                } catch (e: Exception) {
                }
                // This opens the text input and hides the tabs, controls and bottom bar. The flag
                // set above marks a detail panel as open until case 18, or a successful case 20,
                // clears it.
                activity.binding!!.textInputPanel.visibility = View.VISIBLE
                activity.binding!!.customizeTabs.visibility = View.GONE
                activity.binding!!.controlsPanel.visibility = View.GONE
                activity.binding!!.bottomBar.visibility = View.GONE
            }

            // Left alignment. Cases 13 to 15 only store the choice in activity.textAlignment and
            // restyle the three buttons. Stickers already on the view keep their alignment, and
            // the stored value is read when case 20 builds a new text sticker.
            13 -> {
                //Left Aligned
                activity.textAlignment = Layout.Alignment.ALIGN_NORMAL

                // The chosen button gets the selected background and an appGreen tint.
                // setBackgroundResource(0) removes the other two backgrounds, and those two are
                // tinted black.
                activity.binding!!.alignLeftButton.setBackgroundResource(R.drawable.bg_selected_premium_item)
                activity.binding!!.alignCenterButton.setBackgroundResource(0)
                activity.binding!!.alignRightButton.setBackgroundResource(0)

                val leftTint =
                    ContextCompat.getColor(activity, R.color.appGreen)
                activity.binding!!.alignLeftButton.setColorFilter(leftTint, PorterDuff.Mode.MULTIPLY)
                val centerTint: Int = ContextCompat.getColor(
                    activity, R.color.black
                )
                activity.binding!!.alignCenterButton.setColorFilter(centerTint, PorterDuff.Mode.MULTIPLY)
                val rightTint: Int = ContextCompat.getColor(
                    activity, R.color.black
                )
                activity.binding!!.alignRightButton.setColorFilter(rightTint, PorterDuff.Mode.MULTIPLY)

            }

            // Center alignment follows the same pattern as case 13, with the center button
            // selected.
            14 -> {
                //Center Aligned
                activity.textAlignment = Layout.Alignment.ALIGN_CENTER

                activity.binding!!.alignLeftButton.setBackgroundResource(0)
                activity.binding!!.alignCenterButton.setBackgroundResource(R.drawable.bg_selected_premium_item)
                activity.binding!!.alignRightButton.setBackgroundResource(0)

                val leftTint =
                    ContextCompat.getColor(activity, R.color.black)
                activity.binding!!.alignLeftButton.setColorFilter(leftTint, PorterDuff.Mode.MULTIPLY)
                val centerTint: Int = ContextCompat.getColor(
                    activity, R.color.appGreen
                )
                activity.binding!!.alignCenterButton.setColorFilter(centerTint, PorterDuff.Mode.MULTIPLY)
                val rightTint: Int = ContextCompat.getColor(
                    activity, R.color.black
                )
                activity.binding!!.alignRightButton.setColorFilter(rightTint, PorterDuff.Mode.MULTIPLY)

            }

            // For right alignment, ALIGN_OPPOSITE is the end side of the paragraph direction,
            // which is the right edge for left-to-right text.
            15 -> {
//Right Aligned
                activity.textAlignment = Layout.Alignment.ALIGN_OPPOSITE

                activity.binding!!.alignLeftButton.setBackgroundResource(0)
                activity.binding!!.alignCenterButton.setBackgroundResource(0)
                activity.binding!!.alignRightButton.setBackgroundResource(R.drawable.bg_selected_premium_item)


                val leftTint =
                    ContextCompat.getColor(activity, R.color.black)
                activity.binding!!.alignLeftButton.setColorFilter(leftTint, PorterDuff.Mode.MULTIPLY)
                val centerTint: Int = ContextCompat.getColor(
                    activity, R.color.black
                )
                activity.binding!!.alignCenterButton.setColorFilter(centerTint, PorterDuff.Mode.MULTIPLY)
                val rightTint: Int = ContextCompat.getColor(
                    activity, R.color.appGreen
                )
                activity.binding!!.alignRightButton.setColorFilter(rightTint, PorterDuff.Mode.MULTIPLY)

            }

            16 -> {
                //Customize Tab
                activity.isDetailPanelShown = true

                // stickerCount > 0 gates the whole panel change, including the click count and the
                // analytics event. An empty view only gets the toast.
                if (activity.binding!!.stickerView.stickerCount > 0) {
                    AdCounter.clickCount++

                    try {
                        val analytics =
                            FirebaseAnalytics.getInstance(activity)
                        val bundle = Bundle()
                        analytics.logEvent("layoutCustomize_CustomizeActivity", bundle)
                    } catch (e: Exception) {
                    }

                    activity.binding!!.textInputPanel.visibility = View.GONE
                    activity.binding!!.customizeTabs.visibility = View.VISIBLE
                    activity.binding!!.controlsPanel.visibility = View.VISIBLE
                    // imgApply is shown here, and case 1 hides it again on the way back to the
                    // bottom bar.
                    activity.binding!!.imgApply.visibility = View.VISIBLE
                    activity.binding!!.bottomBar.visibility = View.GONE
                } else {
                    Toast.makeText(
                        activity,
                        "No template to customize",
                        Toast.LENGTH_SHORT
                    ).show()
                }


            }

            17 -> {
//categories
                try {
                    val analytics =
                        FirebaseAnalytics.getInstance(activity)
                    val bundle = Bundle()
                    analytics.logEvent("layoutCategories_CustomizeActivity", bundle)
                } catch (e: java.lang.Exception) {
                }
                try {
                    // The remote config flag defaults to true, so the interstitial path is taken
                    // when the key is absent. remoteConfig!! throws if the activity has none,
                    // which lands in the catch below.
                    if ((activity.remoteConfig!!).getBoolean(
                            "remoteConfig_addCategoriesInterstitialAd",
                            true
                        )
                    ) {
                        // InterstitialManager.instance is created here on first use and reused on
                        // later clicks.
                        if (InterstitialManager.instance == null) InterstitialManager.instance = InterstitialManager()
                        InterstitialManager.instance!!.showAdWithDelay(
                            activity,
                            ActionHandler(
                                activity,
                                0
                            )
                        )
                    } else {
                        // The click count is bumped only on this direct path, not when the
                        // interstitial is shown.
                        AdCounter.clickCount++
                        activity.showCategoriesDialog()
                    }
                } catch (e: Exception) {
                    // On any failure the categories dialog is dismissed if it exists. A null
                    // dialog throws inside this inner try and is only printed, and the toast still
                    // shows.
                    try {
                        activity.categoriesDialog!!.dismiss()
                    } catch (dismissError: Exception) {
                        dismissError.printStackTrace()
                    }

                    Toast.makeText(
                        activity,
                        "Something went wrong",
                        Toast.LENGTH_SHORT
                    ).show()
                }


            }

            18 -> {
//New Text Cancel
                AdCounter.clickCount++
                activity.isDetailPanelShown = false
                // Cancel closes the text panel without adding a sticker and clears
                // isDetailPanelShown.
                activity.binding!!.bottomBar.visibility = View.VISIBLE
                activity.binding!!.textInputPanel.visibility = View.GONE
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // hideSoftInputFromWindow needs a window token from the focused window, and the
                // edit text's token serves here, with flags 0.
                imm.hideSoftInputFromWindow(activity.binding!!.editText.windowToken, 0)
                // Clearing the text means the panel starts empty the next time case 12 opens it.
                activity.binding!!.editText.text.clear()
            }

            19 -> {
                //Save
                try {
                    val analytics =
                        FirebaseAnalytics.getInstance(activity)
                    val bundle = Bundle()
                    analytics.logEvent("btnSave_CustomizeActivity", bundle)
                } catch (e: Exception) {
                }

                // A fresh Main-dispatched scope runs saveTemplate. Nothing here keeps a reference
                // to the scope or its job, so nothing here cancels it.
                CoroutineScope(Dispatchers.Main).launch {
                    saveTemplate(activity)
                }.start()


            }

            20 -> {
                //New Text Done
                AdCounter.clickCount++

                val text = activity.binding!!.editText.text.toString()
                // Input with no characters only sets an error on the field and shows a toast, and
                // no sticker is made. Text made only of spaces still passes this check.
                if (TextUtils.isEmpty(text)) {
                    activity.binding!!.editText.error =
                        "Enter Text!"
                    Toast.makeText(activity, "No text", Toast.LENGTH_SHORT).show()
                } else {
                    activity.isDetailPanelShown = false
                    val sticker = TextSticker(activity)
                    sticker.text = text


                    // textColor!! throws NullPointerException if the activity holds no color, and
                    // nothing here catches it, so the sticker is then never added.
                    val colorCode: Int = activity.textColor!!
                    (sticker.textPaint).color = colorCode


                    // selectedText is used as a font file path, and with null the paint keeps its
                    // default typeface. resizeText runs again after the alignment below, so the
                    // final size reflects the text, font and alignment together.
                    if (activity.selectedText != null) {
                        val typeface =
                            Typeface.createFromFile(activity.selectedText)
                        (sticker.textPaint).typeface = typeface
                        sticker.resizeText()
                    }
                    // The alignment is whichever of cases 13 to 15 ran last.
                    sticker.alignment = activity.textAlignment
                    sticker.resizeText()



                    // addSticker comes after every paint and size setting, so the sticker enters
                    // the view in its finished form.
                    activity.binding!!.stickerView.addSticker(
                        sticker
                    )

                    activity.binding!!.bottomBar.visibility = View.VISIBLE
                    activity.binding!!.textInputPanel.visibility = View.GONE


                    val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(activity.binding!!.editText.windowToken, 0)
                    activity.binding!!.editText.text.clear()


                }
                // These lines follow the if/else, so the reset button is enabled and tinted even
                // when the text was empty and nothing was added.
                activity.binding!!.resetButton.isClickable = true
                val appGreen =
                    ContextCompat.getColor(activity, R.color.appGreen)
                activity.binding!!.resetButton.setColorFilter(appGreen, PorterDuff.Mode.MULTIPLY)
            }

            // Controls tab. It follows the same pattern as case 2, with controlsPanel, its icon
            // and its label selected.
            21 -> {
                //Controls tab
                AdCounter.clickCount++

                try {
                    val analytics =
                        FirebaseAnalytics.getInstance(activity)
                    val bundle = Bundle()
                    analytics.logEvent("layoutControls_CustomizeActivity", bundle)
                } catch (e: Exception) {
                }
                activity.binding!!.controlsPanel.visibility = View.VISIBLE
                activity.binding!!.colorsPanel.visibility = View.GONE
                activity.binding!!.opacityPanel.visibility = View.GONE
                activity.binding!!.sizePanel.visibility = View.GONE
                activity.binding!!.rotationPanel.visibility = View.GONE

                activity.binding!!.imgControls.setImageResource(R.drawable.ic_controlls_selected)
                activity.binding!!.imgColors.setImageResource(R.drawable.ic_colors_unselected)
                activity.binding!!.imgOpacity.setImageResource(R.drawable.ic_opacity_unselected)
                activity.binding!!.imgSize.setImageResource(R.drawable.ic_size_unselected)
                activity.binding!!.imgRotation.setImageResource(R.drawable.ic_rotation_unselected)

                activity.binding!!.txtControls.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.appGreen
                    )
                )
                activity.binding!!.txtColors.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.grey
                    )
                )
                activity.binding!!.txtOpacity.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.grey
                    )
                )
                activity.binding!!.txtSize.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.grey
                    )
                )
                activity.binding!!.txtRotation.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.grey
                    )
                )
            }

            22 -> {
                //colors tab
                showColorsTab()
            }

            23 -> {
                //opacity tab
                showOpacityTab()
            }

            // categoriesDialog!! throws NullPointerException if the dialog was never created, and
            // nothing here catches it.
            24 -> {
                //categories cross button
                activity.categoriesDialog!!.dismiss()
            }


            else -> {
                //premium panel open
                openPremiumScreen()
            }

        }
    }

    /**
     * Shows colorsPanel alone, with its icon selected and its label in appGreen. It counts the
     * click and logs the event first, in the same steps as the inline tab cases.
     */
    private fun showColorsTab() {
        AdCounter.clickCount++

        try {
            val analytics = FirebaseAnalytics.getInstance(activity)
            val bundle = Bundle()
            analytics.logEvent("layoutColors_CustomizeActivity", bundle)
        } catch (e: Exception) {
        }

        activity.binding!!.controlsPanel.visibility = View.GONE
        activity.binding!!.colorsPanel.visibility = View.VISIBLE
        activity.binding!!.opacityPanel.visibility = View.GONE
        activity.binding!!.sizePanel.visibility = View.GONE
        activity.binding!!.rotationPanel.visibility = View.GONE

        activity.binding!!.imgControls.setImageResource(R.drawable.ic_controlls_unselected)
        activity.binding!!.imgColors.setImageResource(R.drawable.ic_colors_selected)
        activity.binding!!.imgOpacity.setImageResource(R.drawable.ic_opacity_unselected)
        activity.binding!!.imgSize.setImageResource(R.drawable.ic_size_unselected)
        activity.binding!!.imgRotation.setImageResource(R.drawable.ic_rotation_unselected)

        activity.binding!!.txtControls.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.grey
            )
        )
        activity.binding!!.txtColors.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.appGreen
            )
        )
        activity.binding!!.txtOpacity.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.grey
            )
        )
        activity.binding!!.txtSize.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.grey
            )
        )
        activity.binding!!.txtRotation.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.grey
            )
        )
    }

    /**
     * This is the opacity counterpart of showColorsTab: only opacityPanel, its icon and its label
     * switch to the selected state.
     */
    private fun showOpacityTab() {
        AdCounter.clickCount++

        try {
            val analytics = FirebaseAnalytics.getInstance(activity)
            val bundle = Bundle()
            analytics.logEvent("layoutOpacity_CustomizeActivity", bundle)
        } catch (e: Exception) {
        }

        activity.binding!!.controlsPanel.visibility = View.GONE
        activity.binding!!.colorsPanel.visibility = View.GONE
        activity.binding!!.opacityPanel.visibility = View.VISIBLE
        activity.binding!!.sizePanel.visibility = View.GONE
        activity.binding!!.rotationPanel.visibility = View.GONE

        activity.binding!!.imgControls.setImageResource(R.drawable.ic_controlls_unselected)
        activity.binding!!.imgColors.setImageResource(R.drawable.ic_colors_unselected)
        activity.binding!!.imgOpacity.setImageResource(R.drawable.ic_opacity_selected)
        activity.binding!!.imgSize.setImageResource(R.drawable.ic_size_unselected)
        activity.binding!!.imgRotation.setImageResource(R.drawable.ic_rotation_unselected)

        activity.binding!!.txtControls.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.grey
            )
        )
        activity.binding!!.txtColors.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.grey
            )
        )
        activity.binding!!.txtOpacity.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.appGreen
            )
        )
        activity.binding!!.txtSize.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.grey
            )
        )
        activity.binding!!.txtRotation.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.grey
            )
        )
    }

    /**
     * Renders the design into the cache and opens the save screen with it, in this scope
     * (StickerCacheLauncher launches StickerCacheSaver on Dispatchers.IO).
     */
    private fun CoroutineScope.saveTemplate(activity: CustomizeActivity) {
        // A new launcher is built on each save, and this coroutine scope is handed to invoke along
        // with two nulls.
        StickerCacheLauncher(activity, null).invoke(this, null)
    }

    /**
     * This runs for any position without its own branch. It uses the same online check and
     * PremiumActivityTwo start as case 0, but logs a different event name and builds the intent
     * through setClass.
     */
    private fun openPremiumScreen() {
        val intent = Intent()
        if (ImageUtils.isNetworkAvailable(activity)) {
            try {
                val analytics = FirebaseAnalytics.getInstance(activity)
                val bundle = Bundle()
                analytics.logEvent("btnCross_AddCateNativeAd", bundle)
            } catch (e: Exception) {
            }
            // parentActivity again carries the literal string "null".
            intent.setClass(activity, PremiumActivityTwo::class.java).putExtra("parentActivity", "null")
            activity.startActivity(intent)
        } else {
            Toast.makeText(
                activity,
                "No Internet Connection",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
