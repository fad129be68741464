/*
 * One class serves as many different listener and callback types at once. The primary constructor
 * stores an integer kind and a target object, and the secondary constructors and the companion
 * factory build the right target: the input field of a layout (4), an async main-looper Handler
 * (8), a list of work constraint controllers (13), a flow of per-table counters (11) or a
 * CollectionInfo (5). Each interface method casts target to the type it needs, so calling a method
 * on an instance built around a different target throws ClassCastException. handleResponse is the
 * only method that reads kind: 0 drives an NPUtilityCategory, 1 an NPUtilityDetails, and any other
 * value an NPWallet.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.dispatchChildDetached

import com.elnolio.R
import com.elnolio.customViews.SmartInputField
import com.elnolio.nppDMR.activities.NPPSendActivity
import com.nornenix.MainActivity
import com.nornenix.NPUtilityCategory
import com.nornenix.NPUtilityDetails
import com.nornenix.NPWallet
import com.nornenix.customEditTextView.NPCustomEditText

import otp.OtpRequestBuilder

import androidx.core.os.HandlerCompat as Api28Impl

import f8.AppConfig

import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.MutableStateFlow
import com.bumptech.glide.load.Options
import e1.AppContextHolder
import com.bumptech.glide.load.engine.Resource
import service.ServiceType
import app.session.ApiCallType
import l7.FilterComparator
import ld.FilterListener
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import m9.FilterMapper
import androidx.work.impl.constraints.trackers.Trackers
import pa.EncryptionHelper
import pd.FieldInfo
import qd.ProviderHolder
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import app.auth.OtpListener
import androidx.work.Logger
import t9.ContextProvider
import u8.BaseBottomSheetFragment
import u9.ResultAwaiter
import kotlinx.coroutines.flow.FlowCollector
import vd.ProviderBuilder
import x2.WorkConstraintsTrackerKt
import androidx.work.impl.constraints.controllers.BatteryChargingController
import androidx.work.impl.constraints.controllers.BatteryNotLowController
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.controllers.NetworkConnectedController
import androidx.work.impl.constraints.controllers.NetworkMeteredController
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController
import androidx.work.impl.constraints.controllers.StorageNotLowController
import z6.ResponseCallbacks
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.lang.reflect.InvocationTargetException
import java.security.NoSuchAlgorithmException
import javax.crypto.NoSuchPaddingException
import javax.inject.Provider

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Shared listener and callback implementation; [kind] selects the behaviour and [target] holds the object it works on. */
class NpResponseHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : ProviderBuilder, Provider<Any>, ResourceTranscoder<Bitmap, BitmapDrawable>,
    ResultAwaiter, OtpListener, ResponseCallbacks, Callback<Any?> {

    // kind 4 — keeps the input field of the layout
    constructor(
        layout: LinearLayout,
        button: Button,
        button1: Button,
        button2: Button,
        inputField: SmartInputField,
        view: TextView,
    ) : this(4, inputField)

    // kind 8 — async handler on the main looper
    constructor() : this(8, mainHandler())

    // kind 13 — constraint controllers built from the trackers
    constructor(trackers: Trackers) : this(13, buildControllers(trackers))

    // kind 11 — table versions, one counter per table
    constructor(size: Int) : this(11, MutableStateFlow(IntArray(size)))

    /**
     * Factory and helpers that build the target object passed to the primary constructor by the
     * secondary constructors.
     */
    companion object {
        /** kind 5 — wraps a non-hierarchical AccessibilityNodeInfo.CollectionInfo. */
        @JvmStatic
        fun obtainCollectionInfo(rows: Int, columns: Int, selectionMode: Int): NpResponseHandler =
            NpResponseHandler(5, AccessibilityNodeInfo.CollectionInfo.obtain(rows, columns, false, selectionMode))

        /** Creates an async Handler on the main looper, via reflection below API 28. */
        private fun mainHandler(): Handler {
            // The Handler is tied to the main looper, so its messages run on the UI thread.
            val looper = Looper.getMainLooper()
            // From API 28 the public async factory exists, so reflection is needed only on older
            // releases.
            if (Build.VERSION.SDK_INT >= 28) return Api28Impl.createAsync(looper)

            // Below API 28 the Handler(Looper, Callback, boolean) constructor is not public, so it
            // is looked up by reflection.
            return try {
                val ctor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE
                )
                // The null callback and TRUE flag request an async handler, whose messages are not
                // held back by sync barriers.
                ctor.newInstance(looper, null, java.lang.Boolean.TRUE) as Handler
            } catch (e: IllegalAccessException) {
                // If the hidden constructor cannot be reached, the code logs a warning and falls
                // back to an ordinary synchronous Handler, so callers still get a working handler.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(looper)
            } catch (e: InvocationTargetException) {
                // An exception thrown inside the reflected constructor is unwrapped: runtime
                // exceptions and errors are rethrown unchanged, and checked causes are wrapped in
                // a RuntimeException.
                when (val cause = e.cause) {
                    is RuntimeException -> throw cause
                    is Error -> throw cause
                    else -> throw RuntimeException(cause)
                }
            }
        }

        // Builds seven controllers. The four network controllers share the one network state
        // tracker, and each checks a different condition of it.
        private fun buildControllers(trackers: Trackers): List<ConstraintController<*>> {
            val network = trackers.networkStateTracker
            return listOf(
                BatteryChargingController(trackers.batteryChargingTracker),
                BatteryNotLowController(trackers.batteryNotLowTracker),
                StorageNotLowController(trackers.storageNotLowTracker),
                NetworkConnectedController(network),
                NetworkUnmeteredController(network),
                NetworkNotRoamingController(network),
                NetworkMeteredController(network),
            )
        }
    }

    /**
     * Expects target to be a ProviderHolder whose contextHolder is an AppContextHolder, and wraps
     * that holder's context in a ContextProvider.
     */
    override fun buildProvider(): Any =
        ContextProvider(((target as ProviderHolder).contextHolder as AppContextHolder).context)

    /**
     * Returns true when no controller reports the work as constrained. For example, if only the
     * battery-not-low check fails, broken holds one controller, its class name is logged and the
     * result is false.
     */
    fun isWorkConstrained(workSpec: WorkSpec): Boolean {
        val controllers = target as List<ConstraintController<Any?>>
        // filter asks every controller rather than stopping at the first hit, so the log line
        // names all failing constraints.
        val broken = controllers.filter { constraint ->
            constraint.isConstrained(workSpec)
        }
        if (broken.isNotEmpty()) {
            Logger.get().debug(
                WorkConstraintsTrackerKt.TAG,
                "Work ${workSpec.id} constrained by ${broken.joinToString { it.javaClass.simpleName }}"
            )
        }
        return broken.isEmpty()
    }

    /**
     * Wraps the bitmap resource lazily as a BitmapDrawable resource, using the Resources held in
     * target.
     */
    override fun transcode(toTranscode: Resource<Bitmap>, options: Options): Resource<BitmapDrawable>? {
        val r0 = target as Resources
        return toTranscode?.let { LazyBitmapDrawableResource.obtain(r0, it) }
    }

    /**
     * collect on a state flow never completes normally, so this suspends until cancelled, which is
     * why the return type is Nothing.
     */
    suspend fun awaitResult(collector: FlowCollector<IntArray>): Nothing {
        (target as MutableStateFlow<IntArray>).collect(collector)
    }

    /**
     * target is the continuation of a suspended caller; this call resumes it exactly once per
     * response.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val k = target as CancellableContinuation<Any?>
        // Success is judged on the raw HTTP response. Otherwise the continuation resumes with the
        // HttpException built from that response.
        if (response.raw().isSuccessful) k.resumeWith(Result.success(response.body()))
        else k.resumeWith(Result.failure(retrofit2.HttpException(response)))
    }

    /** Adds one to the version of every table in [tableIds], retrying until the swap succeeds. */
    fun incrementTableVersions(tableIds: Set<Int>) {
        // An empty set returns at once, so there is no pointless swap and collectors get no new
        // emission.
        if (tableIds.isNotEmpty()) {
            val versions = target as MutableStateFlow<IntArray>
            // Optimistic update: take a snapshot, build a changed copy, and retry if another
            // thread swapped the value in between.
            do {
                val current = versions.value
                // A new array is built instead of editing current in place, so the flow holds a
                // different value and collectors see the change. For example, [0, 3, 5] with
                // tableIds {1} becomes [0, 4, 5]; ids outside 0 until size are ignored.
                val next = IntArray(current.size) { i -> if (i in tableIds) current[i] + 1 else current[i] }
            } while (!versions.compareAndSet(current, next))
        }
    }

    /**
     * Success of the bottom sheet needs no action here.
     */
    override fun onSuccess(f: BaseBottomSheetFragment) {}

    /**
     * target must be a ValueHolder whose own target is a Context; a fresh FilterListener is built
     * on every call to get.
     */
    override fun get(): Any {
        val context = (target as ValueHolder).target as Context
        return FilterListener(context, FilterMapper(7), FilterComparator(7), 25)
    }

    /**
     * Detaches the child at index from the RecyclerView and removes it.
     */
    fun removeChildAt(index: Int) {
        val recyclerView = target as RecyclerView
        val view = recyclerView.getChildAt(index)
        // getChildAt returns null for an index with no child; then only removeViewAt runs.
        if (view != null) {
            // The detach notice and clearAnimation come before removal, so listeners hear about
            // the child and any running animation is stopped while the view is still attached.
            recyclerView.dispatchChildDetached(view)
            view.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    /**
     * A transport failure, such as a network error, resumes the suspended caller with that
     * throwable.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
    }

    @Throws(JSONException::class)
    override fun handleResponse(json: JSONObject) {
        // Picks the target type by kind. Only 0 and 1 are matched; every other kind takes the
        // NPWallet branch.
        when (kind) {
            0 -> { // NPUtilityCategory: finishOnExit → finish(); else setResult(-1, {Sertype}) then finish()
                val d = target as NPUtilityCategory
                if (d.finishOnExit) {
                    d.finish()
                } else {
                    // Result code -1 is Activity.RESULT_OK, and the caller receives the configured
                    // service type under "Sertype".
                    val intent = Intent()
                    intent.putExtra("Sertype", AppConfig.serviceType)
                    d.setResult(-1, intent)
                    d.finish()
                }
            }
            1 -> { // NPUtilityDetails
                val d = target as NPUtilityDetails
                // Set to 1 when a field with ISAF 1 is met, and reset to 0 by any later master or
                // choice field. For example, an ISAF text field followed by a choice field leaves
                // 0, so amountEdit is not bound.
                var isAf = 0
                try {
                    // STCODE 0 builds the form from STMSG; any other code shows STMSG as an error
                    // text.
                    if (json.getInt("STCODE") == 0) {
                        // A new list per response keeps fields from an earlier response from
                        // piling up.
                        d.fieldList = ArrayList()
                        // STMSG may be an array of field objects or a single object; both branches
                        // read the same keys.
                        if (json.get("STMSG") is JSONArray) {
                            val jSONArray = json.getJSONArray("STMSG")
                            val length = jSONArray.length()
                            for (i in 0 until length) {
                                val jSONObject = jSONArray.getJSONObject(i)
                                val fieldInfo = FieldInfo()
                                fieldInfo.fieldId = jSONObject.getString("FLDID")
                                fieldInfo.fieldName = jSONObject.getString("FLDNAME")
                                fieldInfo.fieldType = jSONObject.getString("FLDTYPE")
                                jSONObject.getInt("MAXLEN")
                                fieldInfo.isPf = jSONObject.getInt("ISPF")
                                fieldInfo.isAf = jSONObject.getInt("ISAF")
                                // Only an ISMND of exactly 1 marks the field as mandatory; any
                                // other value leaves it optional.
                                fieldInfo.mandatory = if (jSONObject.getInt("ISMND") == 1) true else false
                                val fieldList = d.fieldList!!
                                fieldList.add(fieldInfo)
                                if (jSONObject.getString("FLDNAME") == "Customer Name") {
                                    jSONObject.getString("FLDID")
                                }
                                if (jSONObject.getInt("ISAF") == 1) {
                                    isAf = 1
                                    // The tag "FIELD" plus the field id is what the container
                                    // lookup after the loop searches for.
                                    d.fieldTag = "FIELD" + jSONObject.getString("FLDID")
                                }
                                // Text-like fields get an input field; master and choice fields
                                // get a choice field and reset isAf.
                                if (!jSONObject.getString("FLDTYPE").equals("master", ignoreCase = true) && !jSONObject.getString("FLDTYPE").equals("choice", ignoreCase = true)) {
                                    val str = jSONObject.getString("FLDNAME")
                                    val str2 = jSONObject.getString("FLDID")
                                    // In the array branch a Numeric type gives 2 and any other
                                    // type gives 1, whatever ISAF is.
                                    val i2 =
                                        if (jSONObject.getString("FLDTYPE").equals("Numeric", ignoreCase = true)) 2 else 1
                                    d.addField(i2, jSONObject.getInt("MAXLEN"), str, str2)
                                } else {
                                    isAf = 0
                                    d.addChoiceField(
                                        jSONObject.getString("FLDNAME"),
                                        jSONObject.getString("FLDID")
                                    )
                                }
                            }
                        } else {
                            val jSONObject2 = json.getJSONObject("STMSG")
                            val fieldInfo2 = FieldInfo()
                            fieldInfo2.fieldId = jSONObject2.getString("FLDID")
                            fieldInfo2.fieldName = jSONObject2.getString("FLDNAME")
                            fieldInfo2.fieldType = jSONObject2.getString("FLDTYPE")
                            jSONObject2.getInt("MAXLEN")
                            fieldInfo2.isPf = jSONObject2.getInt("ISPF")
                            fieldInfo2.isAf = jSONObject2.getInt("ISAF")
                            fieldInfo2.mandatory = if (jSONObject2.getInt("ISMND") == 1) true else false
                            val fieldList = d.fieldList!!
                            fieldList.add(fieldInfo2)
                            if (jSONObject2.getInt("ISAF") == 1) {
                                isAf = 1
                                d.fieldTag = "FIELD" + jSONObject2.getString("FLDID")
                            }
                            if (!jSONObject2.getString("FLDTYPE").equals(
                                    "master",
                                    ignoreCase = true
                                ) && !jSONObject2.getString("FLDTYPE").equals("choice", ignoreCase = true)
                            ) {
                                // In the single-object branch a Numeric field gives 8194 when it
                                // has ISAF 1 and 2 otherwise; non-numeric fields give 1.
                                d.addField(
                                    if (jSONObject2.getString("FLDTYPE").equals("Numeric", ignoreCase = true)) {
                                        if (isAf == 1) 8194 else 2
                                    } else 1,
                                    jSONObject2.getInt("MAXLEN"),
                                    jSONObject2.getString("FLDNAME"),
                                    jSONObject2.getString("FLDID")
                                )
                            } else {
                                isAf = 0
                                d.addChoiceField(
                                    jSONObject2.getString("FLDNAME"),
                                    jSONObject2.getString("FLDID")
                                )
                            }
                        }
                        // Runs after all fields are added, so a view carrying fieldTag exists when
                        // isAf is 1.
                        val linearLayout = d.findCachedViewById(R.id.detail_container) as LinearLayout
                        if (isAf == 1) {
                            // The cast throws if the tagged view is not an EditText; the catch
                            // below then swallows it.
                            d.amountEdit = linearLayout.findViewWithTag<View>(d.fieldTag) as EditText
                        }
                        // ISVBE 1 shows verify and hides recharge and the amount layout, and 2
                        // does the reverse. Any other value only shows recharge and leaves the
                        // rest untouched.
                        if (json.getInt("ISVBE") == 1) {
                            (d.findCachedViewById(R.id.npverify_btn) as Button).visibility = View.VISIBLE
                            (d.findCachedViewById(R.id.nprecharge_btn) as Button).visibility = View.GONE
                            d.getAmountLayout()
                            d.getAmountLayout().visibility = View.GONE
                        } else if (json.getInt("ISVBE") == 2) {
                            (d.findCachedViewById(R.id.npverify_btn) as Button).visibility = View.GONE
                            (d.findCachedViewById(R.id.nprecharge_btn) as Button).visibility = View.VISIBLE
                            d.getAmountLayout()
                            d.getAmountLayout().visibility = View.VISIBLE
                        } else {
                            (d.findCachedViewById(R.id.nprecharge_btn) as Button).visibility = View.VISIBLE
                        }
                    } else {
                        // The error path clears any fields from an earlier response before showing
                        // the message, then hides both buttons.
                        if ((d.findCachedViewById(R.id.detail_container) as LinearLayout).childCount > 0) {
                            (d.findCachedViewById(R.id.detail_container) as LinearLayout).removeAllViews()
                        }
                        MainActivity.showMessage(
                            R.drawable.nperror,
                            d,
                            json.getString("STMSG")
                        )
                        (d.findCachedViewById(R.id.npverify_btn) as Button).visibility = View.GONE
                        (d.findCachedViewById(R.id.nprecharge_btn) as Button).visibility = View.GONE
                    }
                } catch (e: Exception) {
                    // Any exception, including a missing JSON key, is caught here. Views and
                    // fields added before the failure stay on screen.
                    e.printStackTrace()
                }
            }
            else -> { // NPWallet: success → message, clear fields, dismiss dialog; else error message
                // Success shows STMSG, clears both inputs and then dismisses the dialog; failure
                // shows STMSG and leaves inputs and dialog as they are.
                val d = target as NPWallet
                if (json.getInt("STCODE") == 0) {
                    MainActivity.showMessage(
                        R.drawable.npsuccess,
                        d,
                        json.getString("STMSG")
                    )
                    (d.findCachedViewById(R.id.npet_walletmobile) as NPCustomEditText).setText("")
                    (d.findCachedViewById(R.id.npet_walletamount) as NPCustomEditText).setText("")
                    d.getDialog().dismiss()
                } else {
                    MainActivity.showMessage(
                        R.drawable.nperror,
                        d,
                        json.getString("STMSG")
                    )
                }
            }
        }
    }

    /**
     * NPPSendActivity: apiCallType = OTP → builds the request with OtpRequestBuilder.build(...)
     * and sends it to NPP_VerifyCustomer.
     */
    override fun onError(s: String) {
        // apiCallType is set to OTP before the request is sent.
        val nppSendActivity = target as NPPSendActivity
        nppSendActivity.apiCallType = ApiCallType.OTP
        // The provider picked in the spinner and the entered amount are read when the request is
        // built and passed along with s.
        val selectedValue = nppSendActivity.binding().providerSpinner.getSelectedValue()
        val text = nppSendActivity.binding().amountField.getText()
        val request = OtpRequestBuilder.buildVerify(
            selectedValue, text,
            s
        )
        nppSendActivity.getApiClient().send(
            nppSendActivity, request, "NPP_VerifyCustomer", ServiceType.DMR)
    }

    /**
     * Encrypts s through the EncryptionHelper in target, with null as the second argument; the
     * cipher setup exceptions propagate to the caller.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun encodeValue(s: String): Any? = (target as EncryptionHelper).encrypt(s, null)
}
