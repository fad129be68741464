/*
 * Shows a receipt in a bottom sheet. onCreateView inflates the layout and fills viewBinding.
 * onViewCreated builds config from the arguments, colors and starts the printer animation,
 * launches a coroutine on coroutineScope and wires the three buttons. animateToReady later fades
 * the printer out and slides the receipt layout in, but only when viewReady and receiptReady are
 * both true and the fragment is still added. onDestroyView cancels the scope and clears the
 * binding, which ends the window where the binding getter and the !! reads succeed.
 */
package app.auth

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.database.ActionCallable
import app.handlers.ActivityLoadCoroutine
import app.receipt.ReceiptConfig
import app.receipt.ReceiptField
import app.viewbinding.ComplaintBinding
import com.elnolio.R
import com.elnolio.receiptUtils.PrinterAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ReceiptDialogFragment : BottomSheetDialogFragment() {

    /**
     * Non-null only from a successful onCreateView until onDestroyView, so every !! read of it
     * must happen inside that span.
     */
    @JvmField var viewBinding: ComplaintBinding? = null
    lateinit var config: ReceiptConfig
    @JvmField var receiptBitmap: Bitmap? = null
    /**
     * Together with receiptReady this gates animateToReady: with either flag false the call
     * returns without animating.
     */
    @JvmField var viewReady = false
    @JvmField var receiptReady = false
    /**
     * The Main dispatcher lets launched work touch views. The SupervisorJob keeps one failing
     * child from cancelling its siblings.
     */
    @JvmField val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_receipt, container, false)

        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.btnDownload
        // Each lookup nests the next, so the first null falls through to the throw with id still
        // naming that view. For example, a missing btnPrint leaves id as R.id.btnPrint.
        val btnDownload: Button? = ViewBindings.findChildViewById(view, id)
        if (btnDownload != null) {
            id = R.id.btnPrint
            val btnPrint: Button? = ViewBindings.findChildViewById(view, id)
            if (btnPrint != null) {
                id = R.id.btnShare
                val btnShare: Button? = ViewBindings.findChildViewById(view, id)
                if (btnShare != null) {
                    id = R.id.imgReceiptPreview
                    val imgReceiptPreview: ImageView? = ViewBindings.findChildViewById(view, id)
                    if (imgReceiptPreview != null) {
                        id = R.id.layoutReceiptReady
                        val layoutReceiptReady: LinearLayout? = ViewBindings.findChildViewById(view, id)
                        if (layoutReceiptReady != null) {
                            id = R.id.printerAnimationView
                            val printerAnimationView: PrinterAnimationView? = ViewBindings.findChildViewById(view, id)
                            if (printerAnimationView != null) {
                                // The root cast throws ClassCastException if the layout root is
                                // not a NestedScrollView.
                                viewBinding = ComplaintBinding(
                                    root = view as NestedScrollView,
                                    btnDownload = btnDownload,
                                    btnPrint = btnPrint,
                                    btnShare = btnShare,
                                    imgReceiptPreview = imgReceiptPreview,
                                    layoutReceiptReady = layoutReceiptReady,
                                    printerAnimationView = printerAnimationView
                                )

                                return view
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels work launched in onViewCreated so it cannot reach views after they are gone.
        coroutineScope.cancel()
        viewBinding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Fails early when the dialog is not a bottom sheet
        dialog as BottomSheetDialog

        // Must run before config is read below, because reading a lateinit property before it is
        // assigned throws.
        setupConfig()

        val binding = viewBinding!!

        // Start state: the animation is shown and the ready layout is hidden at alpha 0, so the
        // later fade-in starts from fully transparent.
        binding.printerAnimationView.visibility = View.VISIBLE
        binding.layoutReceiptReady.visibility = View.INVISIBLE
        binding.layoutReceiptReady.alpha = 0f

        binding.printerAnimationView.setPrinterColor(config.primaryColor)
        binding.printerAnimationView.setAccentColor(config.accentColor)

        val callback = ActionCallable(15, this)

        binding.printerAnimationView.animatePrintCycle(callback)

        coroutineScope.launch(block = ActivityLoadCoroutine(this, null, 7))

        // One listener class serves all three buttons, which are told apart only by the second
        // argument.
        binding.btnPrint.setOnClickListener(ReceiptClickListener(this, 0))
        binding.btnShare.setOnClickListener(ReceiptClickListener(this, 1))
        binding.btnDownload.setOnClickListener(ReceiptClickListener(this, 2))
    }

    private fun setupConfig() {
        val args = requireArguments()

        // A missing array becomes empty. zip then stops at the shorter list, so 3 labels with 2
        // values give 2 fields and the extra label is dropped.
        val labels = args.getStringArray("arg_field_labels") ?: emptyArray()
        val values = args.getStringArray("arg_field_values") ?: emptyArray()

        // Each string falls back to the given default when its key is absent or null. The colors
        // fall back to the app's colorPrimaryApp and colorAccentApp resources.
        config = ReceiptConfig(
            args.getString("arg_app_name", "App"),
            args.getString("arg_title", "Receipt"),
            args.getString("arg_number", ""),
            args.getString("arg_status", "Completed"),
            args.getString("arg_footer", "Thank you"),
            ArrayList(labels.zip(values) { l, v -> ReceiptField(l, v) }),
            args.getString("arg_total_label", ""),
            args.getString("arg_total_value", ""),
            args.getInt(
                "arg_primary_color",
                requireContext().getColor(R.color.colorPrimaryApp)
            ),
            args.getInt(
                "arg_accent_color",
                requireContext().getColor(R.color.colorAccentApp)
            )
        )
    }

    fun animateToReady() {
        if (!viewReady || !receiptReady || !isAdded) return

        val binding = viewBinding!!

        // The printer fades over 280 ms. The ready layout's 160 ms start delay makes it run from
        // 160 to 540 ms, overlapping the fade.
        binding.printerAnimationView.animate()
            .alpha(0f)
            .setDuration(280)
            .withEndAction(ReceiptAnimator(this, 0))
            .start()

        binding.layoutReceiptReady.apply {
            visibility = View.VISIBLE
            alpha = 0f
            // translationY is in pixels, so the layout rises 80 px to its resting place while the
            // OvershootInterpolator briefly carries it past that place.
            translationY = 80f

            animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(380)
                .setStartDelay(160)
                .setInterpolator(OvershootInterpolator(1.1f))
                .withEndAction(ReceiptAnimator(this@ReceiptDialogFragment, 1))
                .start()
        }
    }

    /**
     * requireContext throws if the fragment is not attached.
     */
    fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /** The binding while the view exists (set in onCreateView). */
    val binding: ComplaintBinding
        get() = viewBinding!!

    /** The receipt image is ready (same flag as receiptReady). */
    var contentReady: Boolean
        get() = receiptReady
        set(value) { receiptReady = value }

    /**
     * Reads config, so it works only after setupConfig has run in onViewCreated.
     */
    fun renderReceiptBitmap(): Bitmap = app.receipt.ReceiptRenderer.render(config)
}
