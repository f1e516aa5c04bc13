/*
 * Satisfies a group of interfaces with fixed, pass-through or logging behaviour, so one object can
 * be supplied wherever any of them is required. The mode field, set at construction, is the only
 * state. It selects how apply converts its input and which collection createAnalytics builds.
 * onResult turns numeric install result codes into their names and logs them, at error level for
 * the not-found, I/O and parse codes. The companion adds static helpers that build a
 * ViewModelProvider, rebuild a SavedStateHandle from a Bundle and make a one-segment Path.
 */
package profileinstaller

import android.graphics.Path
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.SavedStateHandle
import app.engine.LockedResource
import engine.ProfileWriter
import profile.ProfileSource
import com.android.billingclient.api.BillingResult
import java.io.File
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import checks.Guard
import containers.Container
import com.google.gson.internal.LinkedTreeMap
import measure.Measurable
import resolve.ValueResolver
import collectors.Collector
import handlers.Handler
import cache.Cache
import factory.Factory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import diagnostics.Diagnostics

open class StubProfileInstaller : Collector, Handler, Cache, Factory,
    ValueResolver, Measurable, Container {
    override fun logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Returns a fixed weight of 1, and getElapsedTime below returns a fixed 0, so no timing state
     * is kept.
     */
    override fun weight(): Float {
        return 1f
    }

    open fun setEnabledState(enabled: Boolean) {
    }

    /**
     * Codes 9 and 0, negatives and values above 11 map to an empty message logged at debug level.
     */
    override fun onResult(code: Int, data: Any?) {
        val resultStr = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // For codes 6, 7 and 8, data is cast to Throwable?, so it must be null or a Throwable; any
        // other object makes the cast throw. Example: onResult(7, someIOException) logs
        // RESULT_IO_EXCEPTION together with that exception's stack trace.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", resultStr, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultStr)
        }
    }

    override fun prepareProfileWriter(
        profileSource: ProfileSource,
        writer: ProfileWriter
    ) {
        // No-op
    }

    override fun getPackageDirFile(profileSource: ProfileSource): File? {
        return null
    }

    override fun advance(duration: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun getElapsedTime(): Float {
        return 0f
    }

    /**
     * isInsertAll always answers false and isEmpty always answers true, since the class holds no
     * elements.
     */
    override fun isInsertAll(value: Float): Boolean {
        return false
    }

    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * Defaults to 20 with the no-argument constructor. The Int constructor replaces it, and the
     * Any? constructor ignores its argument and sets 24.
     */
    @JvmField
    var mode: Int = 20

    constructor()

    constructor(mode: Int) {
        this.mode = mode
    }

    constructor(ignored: Any?) : this(24)

    /**
     * In mode 21, null input returns null and an empty list returns a new empty list. Every other
     * mode casts input to BillingResult and gives its response code, so null or any other type fails there.
     */
    override fun apply(input: Any?): Any? {
        return when (mode) {
            21 -> {
                (input as List<*>?)?.let { inputList ->
                    ArrayList<Any?>(inputList.size).apply {
                        val iterator = inputList.iterator()
                        // A non-empty list never gets past its first element
                        if (iterator.hasNext()) {
                            Guard.requireValid(iterator.next())
                            throw NullPointerException()
                        }
                    }
                }
            }

            else -> (input as BillingResult).responseCode
        }
    }

    override fun createDiagnostics(): Diagnostics {
        throw IllegalStateException("not implemented")
    }

    /**
     * Each call returns a new LockedResource; nothing is cached between calls.
     */
    override fun createResource(): Any {
        return LockedResource()
    }

    override fun createAnalytics(): Any {
        // Modes 1 and 4 build containers sorted by natural ordering, so their entries must be
        // mutually comparable. Mode 2's ArrayDeque rejects null elements, and mode 3's skip-list
        // map rejects null keys and values. Every other mode, including the defaults 20 and 24,
        // gets a Gson LinkedTreeMap.
        return when (mode) {
            1 -> TreeSet<Any?>()
            2 -> ArrayDeque<Any?>()
            3 -> ConcurrentSkipListMap<Any?, Any?>()
            4 -> TreeMap<Any?, Any?>()
            else -> LinkedTreeMap<Any?, Any?>(true)
        }
    }

    /**
     * The open hooks below pass values through unchanged, refuse every spannable and do nothing on
     * reset.
     */
    open fun filterKeyListener(keyListener: KeyListener?): KeyListener? = keyListener

    open fun isSpannableAllowed(spannable: Spannable?): Boolean = false

    open fun reset() {}

    open fun wrapInputConnection(
        baseInputConnection: InputConnection?,
        editorInfo: EditorInfo?
    ): InputConnection? = baseInputConnection

    companion object {
        @JvmStatic
        fun forOwner(owner: ViewModelStoreOwner): ViewModelProvider {
            // Creates a new provider on each call. View models live in the owner's store, so
            // repeated calls for the same owner and class yield the same instance.
            return ViewModelProvider(owner)
        }

        @JvmStatic
        fun restoreSavedState(savedState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // With no saved state, the handle starts from defaultState's entries, or empty if that
            // is null as well.
            return if (savedState == null) {
                if (defaultState == null) SavedStateHandle()
                else SavedStateHandle(defaultState.keySet().associateWith { key -> defaultState[key] })
            } else {
                val keys = savedState.getParcelableArrayList<Parcelable>("keys")
                val values = savedState.getParcelableArrayList<Parcelable>("values")

                // Keys and values are parallel lists: keys ["a", "b"] with values [x, y] yield a=x
                // and b=y. A missing list or differing lengths throw.
                if (keys == null || values == null || keys.size != values.size) {
                    throw IllegalStateException("Invalid bundle passed as restored state")
                }

                SavedStateHandle(mutableMapOf<String, Any?>().apply {
                    for (i in keys.indices) {
                        // Each key must be a String, or the cast throws. A repeated key keeps the
                        // later value, because put overwrites.
                        put(keys[i] as String, values[i])
                    }
                })
            }
        }

        @JvmStatic
        fun makeLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            // The path holds one straight segment: moveTo sets the start without drawing, and
            // lineTo adds the line to the end point.
            return Path().apply {
                moveTo(startX, startY)
                lineTo(endX, endY)
            }
        }
    }
}
