/*
 * Runs a profile-editing and KYC screen. On creation it fills a state spinner from two resource
 * arrays, asks for camera permission (and, below API 33, storage permission too) and requests the
 * agent's profile through callApi. Document images for four slots return through onActivityResult,
 * where documentType picks the slot; each image goes through correctDocumentBitmap and is kept as
 * Base64 text in the matching field. eKYC runs as a chain of activity results: service discovery
 * (7001) starts a fingerprint capture (7000), and that PID data, or a face response (7003) that
 * parses with code "0", is escaped into aadhaarCaptureData and posted by sendKycRequest. Back
 * either closes the session through callApi or returns to NPHomePage, and finishWithResult hands a
 * result back to the caller.
 */
package com.nornenix

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.ActionBar
import androidx.core.app.ActivityCompat

import com.elnolio.R
import com.squareup.picasso.Picasso

import contracts.PermissionRequestContract

import f8.AppConfig
import common.XmlResponseParser

import listeners.ActivityResultHandler
import listeners.DialogDismisser
import listeners.DialogItemHandler
import listeners.PixelBrightnessComparator
import listeners.ViewClickHandler

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashMap

import org.json.JSONObject

import androidx.core.util.Pair as ApiClient

import app.callback.ActionDispatcher
import app.callback.CallbackHandler

import adapters.StatusSpinnerAdapter

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANRequest.PostRequestBuilder

import app.dispatch4.CallbackDispatcher

import kotlin.math.pow
import kotlin.math.sqrt

class NPEditeProfile : MainActivity() {

    @JvmField
    val sdkTag: String = "DEMO_SDK-->"

    @JvmField
    var firstName: String = ""
    @JvmField
    var lastName: String = ""
    @JvmField
    var mobileNo: String = ""
    @JvmField
    var emailId: String = ""
    @JvmField
    var panNo: String = ""
    @JvmField
    var aadharNo: String = ""
    @JvmField
    var dateOfBirth: String = ""
    @JvmField
    var shopName: String = ""
    @JvmField
    var shopAddress: String = ""
    @JvmField
    var address: String = ""
    @JvmField
    var city: String = ""
    @JvmField
    var district: String = ""
    @JvmField
    var pincode: String = ""
    @JvmField
    var stateName: String = ""
    @JvmField
    var stateId: String = ""
    @JvmField
    var gstNo: String = ""
    @JvmField
    var kycStatus: String = ""

    // The rest of the agent profile (NPWA_GetAgentInfo: FRNM, AGTNM, AGTCD, PINCD, PANNM, PANDOB, KYCSTMSG,
    // ADRNO), filled by its reply handler, and the last eKYC answer.
    @JvmField var firmName = ""
    @JvmField var agentName = ""
    @JvmField var agentCode = ""
    @JvmField var pinCode = ""
    @JvmField var panName = ""
    @JvmField var panDob = ""
    @JvmField var kycStatusMessage = ""
    @JvmField var aadhaarNo = ""
    @JvmField var ekycResult = ""
    /**
     * Keyed by view id. Only non-null lookups are stored, so an id that is missing from the layout
     * is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /** A view of the form, looked up once. */
    fun getCachedView(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * Built in onCreate from two parallel resource arrays, mapping each state name to its state id
     * so a name picked in the spinner can be looked up as its id.
     */
    @JvmField
    var stateIdMap: HashMap<String, String>? = null
    /**
     * Picks which of the four image slots onActivityResult fills: "pancard", "aadhar",
     * "aadharback" or "shop". Any other value, including the initial empty one, means a returned
     * image is written nowhere.
     */
    @JvmField
    var documentType: String = ""
    /**
     * Base64 text of the corrected image for each slot, written in onActivityResult through
     * encodeBitmapToBase64. Each stays empty until an image for that slot is accepted.
     */
    @JvmField
    var panCardImageData: String = ""
    @JvmField
    var aadharImageData: String = ""
    @JvmField
    var aadharBackImageData: String = ""
    @JvmField
    var shopImageData: String = ""

    /**
     * Preview targets for the four slots. onActivityResult dereferences them with !!, so they must
     * be set before an image result for their slot arrives.
     */
    @JvmField
    var panCardImage: ImageView? = null
    @JvmField
    var aadharBackImage: ImageView? = null
    @JvmField
    var aadharImage: ImageView? = null
    @JvmField
    var shopImage: ImageView? = null

    @JvmField
    var stateSpinner: Spinner? = null

    @JvmField
    var stateLabel: TextView? = null
    @JvmField
    var panLabel: TextView? = null
    @JvmField
    var aadharLabel: TextView? = null

    @JvmField
    var dobLabel: TextView? = null

    /**
     * Used both as the camera result code in onActivityResult and as a permission request code in
     * onRequestPermissionsResult.
     */
    @JvmField
    val REQUEST_CAPTURE_IMAGE = 100
    /**
     * Checked only in onRequestPermissionsResult, where a granted result opens the gallery.
     */
    @JvmField
    val REQUEST_STORAGE_PERMISSION = 200

    @JvmField
    var progressDialog: Dialog? = null

    /**
     * Seeded with today's date in onCreate, with dobMonth stored 1-based.
     */
    @JvmField
    var dobYear: Int = 0
    @JvmField
    var dobDay: Int = 0
    @JvmField
    var dobMonth: Int = 0

    /**
     * Package passed to setPackage on the capture intent in startRdServiceCapture, which limits
     * the chooser to that app.
     */
    @JvmField
    var fingerprintPackage: String = ""
    /**
     * Result codes for the eKYC chain: 7001 carries the discovery result to startRdServiceCapture,
     * which launches the capture with 7000 for handlePidData; 7003 carries a face response for
     * handleResponseData.
     */
    @JvmField
    val REQUEST_RD_SERVICE_INFO = 7001
    @JvmField
    val REQUEST_PID_CAPTURE = 7000
    @JvmField
    val REQUEST_RESPONSE_CAPTURE = 7003
    /**
     * Sent unchanged as the wadh attribute of every PidOptions string built in
     * startRdServiceCapture.
     */
    @JvmField
    val wadhValue: String = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw="

    /**
     * Holds the raw capture XML between its arrival and sendKycRequest, which sends it as RDCI
     * after HTML escaping. It is reset to empty when a face response is rejected or cannot be
     * parsed.
     */
    @JvmField
    var aadhaarCaptureData: String = ""

    @JvmField
    var imageUri: Uri? = null

    /**
     * The three launchers are registered as field initializers, during construction, because the
     * activity result API accepts registration only before the activity reaches STARTED and throws
     * IllegalStateException after that.
     */
    @JvmField
    val pickImageLauncher: ActivityResultLauncher<Any> =
        registerForActivityResult(PermissionRequestContract(4), ActivityResultHandler(this, 0))

    @JvmField
    val captureImageLauncher: ActivityResultLauncher<Any> =
        registerForActivityResult(PermissionRequestContract(5), ActivityResultHandler(this, 1))

    @JvmField
    val permissionLauncher: ActivityResultLauncher<Any> =
        registerForActivityResult(PermissionRequestContract(0), ActivityResultHandler(this, 2))

    /**
     * Stops at the first permission that is not granted; an empty array returns true. The nullable
     * return type never carries null here, so callers unwrap it with !!.
     */
    fun hasPermissions(permissions: Array<String>): Boolean? {
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Builds the same permission set as onCreate: from API 33 on only CAMERA is requested, below
     * that both external-storage permissions are requested as well.
     */
    fun checkAndRequestPermissions() {
        val permissions: Array<String>

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = arrayOf(
                Manifest.permission.CAMERA
            )
        } else {
            permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }

        if (!hasPermissions(permissions)!!) {
            // Request code 1 matches neither branch of onRequestPermissionsResult, so the user's
            // answer only reaches its location lookup.
            ActivityCompat.requestPermissions(this, permissions, 1)
        }
    }


    /**
     * The type is sent as KYCTYP. handlePidData passes "2" after a fingerprint PID capture, and
     * handleResponseData passes "4" after a face response whose parsed code is "0".
     */
    fun sendKycRequest(type: String) {
        val obj = JSONObject()
        // If any put throws, the alert is shown but the method carries on and posts whatever keys
        // were set before the failure.
        try {
            obj.put("SSNID", AppConfig.sessionId)
            obj.put("ASKEY", AppConfig.accessKey)
            obj.put("Method", "17")
            obj.put("LAT", AppConfig.latitude)
            obj.put("LNG", AppConfig.longitude)
            // RDCI carries the capture XML that handlePidData or handleResponseData stored,
            // already HTML-escaped there, so trimming is the only change made here.
            obj.put("RDCI", this.aadhaarCaptureData.trim().toString())
            obj.put("TMD", "31")
            obj.put("KYCTYP", type)
        } catch (e: Exception) {
            MainActivity.showAlert(
                R.drawable.nperror,
                this,
                "Failed to parse JSON data :" + e.message
            )
            e.printStackTrace()
        }

        // The whole JSON is Base64-encoded from its UTF-8 bytes. DEFAULT flags insert a line break
        // every 76 characters and a trailing newline, and these become part of the CData value.
        val encoded: String =
            Base64.encodeToString(obj.toString().toByteArray(Charsets.UTF_8), Base64.DEFAULT)

        showProgress(this)

        // Method=17 is sent twice: in the query string here and as the Method key inside the
        // encoded JSON body.
        val request: PostRequestBuilder = AndroidNetworking.post(
            "https://api.service.example/NPWAPIWH/AEPS1Service.ashx?&Method=17"
        )
        request.requestMethod = 2
        request.bodyParameters["CData"] = encoded
        request.contentType = "application/text"
        // execute returns at once and the server reply is delivered later through CallbackHandler,
        // so this method ends before any KYC answer exists.
        request.build().execute(CallbackHandler(25, this))
    }


    /**
     * Reached from onActivityResult for REQUEST_PID_CAPTURE with RESULT_OK. A missing extras
     * bundle ends the method with no message; an empty PID_DATA shows an alert and sends nothing.
     */
    fun handlePidData(data: Intent) {
        val bundle: Bundle? = data.extras
        if (bundle != null) {
            this.aadhaarCaptureData = bundle.getString("PID_DATA", "")
            if (this.aadhaarCaptureData == "" || this.aadhaarCaptureData.length == 0) {
                MainActivity.showAlert(
                    R.drawable.nperror,
                    this as Context,
                    "Empty data capture , please try again"
                )
                return
            }
            // htmlEncode escapes <, >, &, the double quote and the apostrophe, so the capture XML
            // travels as escaped text inside the JSON.
            this.aadhaarCaptureData = TextUtils.htmlEncode(this.aadhaarCaptureData)
            sendKycRequest("2")
        }
    }

    /**
     * Reached for REQUEST_RESPONSE_CAPTURE. The raw response is parsed before it is escaped,
     * because the parser needs the unescaped XML; only an accepted response is escaped and sent.
     */
    fun handleResponseData(data: Intent) {
        val b: Bundle? = data.extras
        if (b != null) {
            this.aadhaarCaptureData = ""
            this.aadhaarCaptureData = b.getString("response", "")
            if (this.aadhaarCaptureData.length == 0) {
                MainActivity.showAlert(
                    R.drawable.nperror,
                    this as Context,
                    "Empty data capture , please try again"
                )
                return
            }
            // A null result means the text could not be parsed. Otherwise the first item is
            // compared with "0" and the second is shown as the alert text.
            val parsed: ApiClient<String, String>? = XmlResponseParser.parse(this.aadhaarCaptureData)
            if (parsed != null) {
                val errorCode: String = parsed.first
                val errorMessage: String = parsed.second
                // Example: a first item of "0" sends the escaped response with KYCTYP "4". A first
                // item of "1" clears the buffer and shows the second item as the error.
                if ("0" == errorCode) {
                    this.aadhaarCaptureData = TextUtils.htmlEncode(this.aadhaarCaptureData)
                    sendKycRequest("4")
                } else {
                    this.aadhaarCaptureData = ""
                    MainActivity.showAlert(R.drawable.nperror, this as Context, errorMessage)
                }
            } else {
                this.aadhaarCaptureData = ""
                MainActivity.showAlert(
                    R.drawable.nperror,
                    this as Context,
                    "Failed to parse XML Data"
                )
            }
        }
    }

    /**
     * Takes the discovery result and starts the real capture. requestCode is the code the capture
     * result comes back with; onActivityResult passes REQUEST_PID_CAPTURE, so the PID ends up in
     * handlePidData.
     */
    fun startRdServiceCapture(data: Intent, requestCode: Int) {
        val extras: Bundle? = data.extras
        if (extras != null) {
            val rdServiceInfoStatus: String? =
                extras.getString(
                    "RD_SERVICE_INFO",
                    ""
                )
            if (rdServiceInfoStatus != null) {
                // Any occurrence of NOTREADY anywhere in the service info text stops the chain
                // here with the device-status alert.
                if (rdServiceInfoStatus.contains("NOTREADY")) {
                    MainActivity.showAlert(
                        R.drawable.nperror, this,
                        getString(R.string.nprdservicestatus)
                    )
                    return
                } else {
                    val rdServiceInfo: String? = extras.getString("RD_SERVICE_INFO", "")
                    // With a default of "", getString does not return null here, so the test comes
                    // down to the info text being non-empty.
                    if (rdServiceInfo != null && rdServiceInfo != "" && rdServiceInfo.length != 0) {
                        try {
                            val callIntent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                            callIntent.setPackage(this@NPEditeProfile.fingerprintPackage)
                            var additionalInfo = ""
                            try {
                                val deviceInfo: String =
                                    extras.getString("DEVICE_INFO", "")
                                // Example: DEVICE_INFO "<x><additional_info><Param
                                // name="a"/></additional_info></x>" gives "<Param name="a"/>". If
                                // the closing tag is missing, the second substring throws, the
                                // catch prints it, and additionalInfo keeps everything after the
                                // opening tag.
                                if (deviceInfo.contains("<additional_info>")) {
                                    additionalInfo = deviceInfo.substring(
                                        deviceInfo.indexOf("<additional_info>") + "<additional_info>"
                                            .length
                                    )
                                    additionalInfo = additionalInfo.substring(
                                        0,
                                        additionalInfo.indexOf("</additional_info>")
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // The options embed wadhValue and the extracted additional info inside
                            // CustOpts. When DEVICE_INFO has no additional_info tag, CustOpts is
                            // sent empty.
                            val pidOptions = ("<PidOptions ver=\"1.0\">"
                                    + "<Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"50000\" otp=\"\" wadh=\"" + wadhValue
                                    + "\" posh=\"UNKNOWN\"/>"
                                    + "<CustOpts>" + additionalInfo + "</CustOpts>"
                                    + "</PidOptions>")

                            callIntent.putExtra("PID_OPTIONS", pidOptions)
                            // The chooser returns the chosen app's result under requestCode. A
                            // failure to start it is only printed, with no alert to the user.
                            startActivityForResult(
                                Intent.createChooser(
                                    callIntent,
                                    "Select app for fingerprint capture"
                                ), requestCode
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        MainActivity.showAlert(
                            R.drawable.nperror, this,
                            getString(R.string.nprdservicestatusother)
                        )
                        return
                    }
                }
            }
        } else {
            // A discovery result without extras shows only this toast and no alert.
            Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The result goes to the callback registered with pickImageLauncher, not to onActivityResult.
     */
    fun openGallery() {
        val pickPhotoIntent = Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickImageLauncher.launch(pickPhotoIntent)
    }

    /**
     * setItems reports the tapped index to DialogItemHandler, so index 0 stands for Camera and
     * index 1 for Gallery; reordering the array changes what each tap means.
     */
    fun showImageSourceDialog() {
        val options = arrayOfNulls<CharSequence>(2)
        options[0] = "Camera"
        options[1] = "Gallery"

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Pick Image From")
        builder.setItems(options, DialogItemHandler(this, 1))
        builder.create().show()
    }

    /**
     * Dispatches results started with startActivityForResult: the three eKYC codes, code 1 for a
     * picked image Uri and REQUEST_CAPTURE_IMAGE for a camera bitmap. Each image branch runs the
     * same stages: check the format, correct the image with correctDocumentBitmap, show it and
     * store it as Base64 in the slot named by documentType. Any result other than RESULT_OK only
     * shows an alert chosen by request code.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PID_CAPTURE) {
                if (data != null) {
                    handlePidData(data)
                }
            } else if (requestCode == REQUEST_RD_SERVICE_INFO) {
                if (data != null) {
                    startRdServiceCapture(data, REQUEST_PID_CAPTURE)
                }
            } else if (requestCode == REQUEST_RESPONSE_CAPTURE) {
                if (data != null) {
                    handleResponseData(data)
                }
            }else if (requestCode == 1) {
                // The four documentType blocks for code 1 differ only in the ImageView and Base64
                // field they write, so a change to one normally has to be repeated in the other
                // three.
                if(this.documentType == "pancard") {
                    try {
                        // A null Intent or a null Uri throws here, and the outer catch only prints
                        // the trace, so the slot keeps its previous image.
                        val selectedImage = data!!.data!!

                        // Starts an asynchronous load into the view. It is cancelled below once
                        // the corrected bitmap is set, so the pending load cannot later replace
                        // it.
                        Picasso.get().load(selectedImage).into(this.panCardImage)

                        // Example: a provider display name "scan_01.jpg" passes the check below,
                        // while a Uri with no display name falls back to its last path segment.
                        val originalFileName = getFileName(selectedImage, this)

                        // The check is case-sensitive and uses the display name: "SCAN.JPG" fails
                        // and shows the format alert, and "photo.webp" is refused too.
                        if (originalFileName.endsWith(".jpg") || originalFileName.endsWith(".jpeg") || originalFileName.endsWith(".png")) {
                            try {
                                // Opening and closing a stream only confirms that the Uri can be
                                // read. A FileNotFoundException skips the correction and leaves
                                // the stored Base64 unchanged.
                                val imageStream: InputStream? =
                                    contentResolver.openInputStream(selectedImage)
                                imageStream?.close()

                                // Decoding, EXIF rotation and corner correction all run here on
                                // the calling thread; an IOException from a failed decode reaches
                                // the outer catch.
                                var correctedBitmap: Bitmap =
                                    correctDocumentBitmap(this, this, selectedImage)

                                Picasso.get().cancelRequest(this.panCardImage!!)
                                this.panCardImage!!.setImageBitmap(correctedBitmap)
                                // Only the gallery branches call resizeImageView; the camera
                                // branches below keep the view's existing layout size.
                                resizeImageView(this.panCardImage!!)

                                if (selectedImage.toString().endsWith(".png")) {
                                    this.panCardImageData = encodeBitmapToBase64(correctedBitmap, Bitmap.CompressFormat.PNG)
                                } else {
                                    this.panCardImageData = encodeBitmapToBase64(correctedBitmap, Bitmap.CompressFormat.JPEG)
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        } else {
                            MainActivity.showAlert(R.drawable.nperror, this, "Support Only Image Formats(JPG,PNG)")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if(this.documentType == "aadhar") {
                    try {
                        // Same stages as the pancard block, writing aadharImage and
                        // aadharImageData.
                        val selectedImage = data!!.data!!

                        Picasso.get().load(selectedImage).into(this.aadharImage)

                        val originalFileName = getFileName(selectedImage, this)

                        if (originalFileName.endsWith(".jpg") || originalFileName.endsWith(".jpeg") || originalFileName.endsWith(".png")) {
                            try {
                                val imageStream: InputStream? =
                                    contentResolver.openInputStream(selectedImage)
                                imageStream?.close()

                                var correctedBitmap: Bitmap = correctDocumentBitmap(this, this, selectedImage)
                                val outputStream = ByteArrayOutputStream()

                                Picasso.get().cancelRequest(this.aadharImage!!)
                                this.aadharImage!!.setImageBitmap(correctedBitmap)
                                resizeImageView(this.aadharImage!!)

                                if (selectedImage.toString().endsWith(".png")) {
                                    this.aadharImageData = encodeBitmapToBase64(correctedBitmap, Bitmap.CompressFormat.PNG)
                                } else {
                                    this.aadharImageData = encodeBitmapToBase64(correctedBitmap, Bitmap.CompressFormat.JPEG)
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        } else {
                            MainActivity.showAlert(R.drawable.nperror, this, "Support Only Image Formats(JPG,PNG)")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if(this.documentType == "aadharback") {
                    try {
                        // Same stages as the pancard block, writing aadharBackImage and
                        // aadharBackImageData.
                        val selectedImage = data!!.data!!

                        Picasso.get().load(selectedImage).into(this.aadharBackImage)

                        val originalFileName = getFileName(selectedImage, this)

                        if (originalFileName.endsWith(".jpg") || originalFileName.endsWith(".jpeg") || originalFileName.endsWith(".png")) {
                            try {
                                val imageStream: InputStream? =
                                    contentResolver.openInputStream(selectedImage)
                                imageStream?.close()

                                var correctedBitmap: Bitmap =
                                    correctDocumentBitmap(this, this, selectedImage)
                                val outputStream = ByteArrayOutputStream()
                                Picasso.get().cancelRequest(this.aadharBackImage!!)
                                this.aadharBackImage!!.setImageBitmap(correctedBitmap)
                                resizeImageView(this.aadharBackImage!!)
                                if (selectedImage.toString().endsWith(".png")) {
                                    this.aadharBackImageData = encodeBitmapToBase64(correctedBitmap, Bitmap.CompressFormat.PNG)
                                } else {
                                    this.aadharBackImageData = encodeBitmapToBase64(correctedBitmap, Bitmap.CompressFormat.JPEG)
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        } else {
                            MainActivity.showAlert(R.drawable.nperror, this, "Support Only Image Formats(JPG,PNG)")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (this.documentType == "shop") {
                    try {
                        // Same stages as the pancard block, writing shopImage and shopImageData.
                        val selectedImage = data!!.data!!
                        Picasso.get().load(selectedImage).into(this.shopImage)
                        val originalFileName = getFileName(selectedImage, this)
                        if (originalFileName.endsWith(".jpg") || originalFileName.endsWith(".jpeg") || originalFileName.endsWith(".png")) {
                            try {
                                val imageStream: InputStream? =
                                    contentResolver.openInputStream(selectedImage)
                                imageStream?.close()
                                var correctedBitmap: Bitmap =
                                    correctDocumentBitmap(this, this, selectedImage)
                                val outputStream = ByteArrayOutputStream()
                                Picasso.get().cancelRequest(this.shopImage!!)
                                this.shopImage!!.setImageBitmap(correctedBitmap)
                                resizeImageView(this.shopImage!!)
                                if (selectedImage.toString().endsWith(".png")) {
                                    this.shopImageData = encodeBitmapToBase64(correctedBitmap, Bitmap.CompressFormat.PNG)
                                } else {
                                    this.shopImageData = encodeBitmapToBase64(correctedBitmap, Bitmap.CompressFormat.JPEG)
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        } else {
                            MainActivity.showAlert(R.drawable.nperror, this, "Support Only Image Formats(JPG,PNG)")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }else if (requestCode == REQUEST_CAPTURE_IMAGE) {
                // Camera results carry a Bitmap in the "data" extra. correctDocumentBitmap reads
                // from a Uri, so the bitmap is first written as a JPEG to a temp file under
                // cacheDir/.temp and read back from there.
                if(this.documentType == "pancard") {
                    try {
                        val extras = data!!.extras!!

                        val imageBitmap: Bitmap = extras.get("data") as Bitmap

                        val storageDir: File =
                            cacheDir
                        val folder = File(storageDir.absolutePath + "/.temp/")
                        // mkdir returns false when the folder already exists, and that result is
                        // ignored. If the folder cannot be made, createTempFile throws, tempFile
                        // stays null, and the FileOutputStream below throws into the outer catch.
                        folder.mkdir()
                        var tempFile: File? = null
                        try {
                            // The prefix gets a generated unique number, so repeated captures do
                            // not overwrite each other in the .temp folder.
                            tempFile = File.createTempFile("topup", ".jpg", folder)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        val bos = ByteArrayOutputStream()
                        // Quality 100 keeps the temp copy as close to the captured bitmap as JPEG
                        // allows. The copy that is finally stored is compressed again at 80 by
                        // encodeBitmapToBase64.
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                        val bitmapdata = bos.toByteArray()


                        var fos: FileOutputStream? = null
                        try {
                            fos = FileOutputStream(tempFile)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }

                        try {
                            fos!!.write(bitmapdata)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } // store bitmapdata bytearray to file

                        try {
                            fos!!.flush()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        try {
                            fos!!.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        val tempUri: Uri = Uri.fromFile(tempFile)
                        if (tempUri.toString().endsWith(".jpg") || tempUri.toString().endsWith(".jpeg") || tempUri.toString().endsWith(".png")) {
                            try {
                                val imageStream: InputStream? =
                                    contentResolver.openInputStream(tempUri)
                                imageStream?.close()

                                var correctedBitmap: Bitmap =
                                    correctDocumentBitmap(this, this, tempUri)
                                // The temp file is deleted only after correctDocumentBitmap has
                                // finished reading it. A failure before this line leaves the file
                                // in the cache folder.
                                tempFile?.delete()
                                val outputStream = ByteArrayOutputStream()

                                // Unlike the gallery branch, there is no Picasso request to cancel
                                // here and resizeImageView is not called.
                                this.panCardImage!!.setImageBitmap(correctedBitmap)

                                if (tempUri.toString().endsWith(".png")) {
                                    this.panCardImageData = encodeBitmapToBase64(correctedBitmap, Bitmap.CompressFormat.PNG)
                                } else {
                                    this.panCardImageData = encodeBitmapToBase64(correctedBitmap, Bitmap.CompressFormat.JPEG)
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        } else {
                            MainActivity.showAlert(R.drawable.nperror, this, "Support Only Image Formats(JPG,PNG)")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if(this.documentType == "aadhar") {
                    try {
                        // Same stages as the pancard camera block, writing aadharImage and
                        // aadharImageData. Its outer catch is empty, so a failure here shows
                        // nothing and prints nothing.
                        val extras = data!!.extras!!

                        val imageBitmap: Bitmap = extras.get("data") as Bitmap

                        val storageDir: File =
                            cacheDir
                        val folder = File(storageDir.absolutePath + "/.temp/")
                        folder.mkdir()
                        var tempFile: File? = null
                        try {
                            tempFile = File.createTempFile("topup", ".jpg", folder)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        val bos = ByteArrayOutputStream()
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                        val bitmapdata = bos.toByteArray()


                        var fos: FileOutputStream? = null
                        try {
                            fos = FileOutputStream(tempFile)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }

                        try {
                            fos!!.write(bitmapdata)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } // store bitmapdata bytearray to file

                        try {
                            fos!!.flush()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        try {
                            fos!!.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }


                        val tempUri: Uri = Uri.fromFile(tempFile)
                        if (tempUri.toString().endsWith(".jpg") || tempUri.toString().endsWith(".jpeg") || tempUri.toString().endsWith(".png")) {
                            try {
                                val imageStream: InputStream? =
                                    contentResolver.openInputStream(tempUri)
                                imageStream?.close()

                                var correctedBitmap: Bitmap =
                                    correctDocumentBitmap(this, this, tempUri)
                                tempFile?.delete()
                                val outputStream = ByteArrayOutputStream()

                                this.aadharImage!!.setImageBitmap(correctedBitmap)

                                if (tempUri.toString().endsWith(".png")) {
                                    this.aadharImageData = encodeBitmapToBase64(correctedBitmap, Bitmap.CompressFormat.PNG)
                                } else {
                                    this.aadharImageData = encodeBitmapToBase64(correctedBitmap, Bitmap.CompressFormat.JPEG)
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        } else {
                            MainActivity.showAlert(R.drawable.nperror, this, "Support Only Image Formats(JPG,PNG)")
                        }
                    } catch (e: Exception) {

                    }
                }
                if(this.documentType == "aadharback") {
                    try {
                        // Same stages as the pancard camera block, writing aadharBackImage and
                        // aadharBackImageData.
                        val extras = data!!.extras!!

                        val imageBitmap: Bitmap = extras.get("data") as Bitmap

                        val storageDir: File =
                            cacheDir
                        val folder = File(storageDir.absolutePath + "/.temp/")
                        folder.mkdir()
                        var tempFile: File? = null
                        try {
                            tempFile = File.createTempFile("topup", ".jpg", folder)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        val bos = ByteArrayOutputStream()
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                        val bitmapdata = bos.toByteArray()


                        var fos: FileOutputStream? = null
                        try {
                            fos = FileOutputStream(tempFile)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }

                        try {
                            fos!!.write(bitmapdata)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } // store bitmapdata bytearray to file

                        try {
                            fos!!.flush()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        try {
                            fos!!.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }


                        val tempUri: Uri = Uri.fromFile(tempFile)
                        if (tempUri.toString().endsWith(".jpg") || tempUri.toString().endsWith(".jpeg") || tempUri.toString().endsWith(".png")) {
                            try {
                                val imageStream: InputStream? =
                                    contentResolver.openInputStream(tempUri)
                                imageStream?.close()

                                var correctedBitmap: Bitmap =
                                    correctDocumentBitmap(this, this, tempUri)
                                tempFile?.delete()
                                val outputStream = ByteArrayOutputStream()

                                this.aadharBackImage!!.setImageBitmap(correctedBitmap)

                                if (tempUri.toString().endsWith(".png")) {
                                    this.aadharBackImageData = encodeBitmapToBase64(correctedBitmap, Bitmap.CompressFormat.PNG)
                                } else {
                                    this.aadharBackImageData = encodeBitmapToBase64(correctedBitmap, Bitmap.CompressFormat.JPEG)
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        } else {
                            MainActivity.showAlert(R.drawable.nperror, this, "Support Only Image Formats(JPG,PNG)")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (this.documentType == "shop") {
                    try {
                        // Same stages as the pancard camera block, writing shopImage and
                        // shopImageData. As in the aadhar block, its outer catch is empty.
                        val extras = data!!.extras!!

                        val imageBitmap: Bitmap = extras.get("data") as Bitmap

                        val storageDir: File =
                            cacheDir
                        val folder = File(storageDir.absolutePath + "/.temp/")
                        folder.mkdir()
                        var tempFile: File? = null
                        try {
                            tempFile = File.createTempFile("topup", ".jpg", folder)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        val bos = ByteArrayOutputStream()
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                        val bitmapdata = bos.toByteArray()

                        var fos: FileOutputStream? = null
                        try {
                            fos = FileOutputStream(tempFile)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }

                        try {
                            fos!!.write(bitmapdata)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } // store bitmapdata bytearray to file

                        try {
                            fos!!.flush()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        try {
                            fos!!.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        val tempUri: Uri = Uri.fromFile(tempFile)
                        if (tempUri.toString().endsWith(".jpg") || tempUri.toString().endsWith(".jpeg") || tempUri.toString().endsWith(".png")) {
                            try {
                                val imageStream: InputStream? =
                                    contentResolver.openInputStream(tempUri)
                                imageStream?.close()

                                var correctedBitmap: Bitmap =
                                    correctDocumentBitmap(this, this, tempUri)
                                tempFile?.delete()
                                val outputStream = ByteArrayOutputStream()

                                this.shopImage!!.setImageBitmap(correctedBitmap)

                                if (tempUri.toString().endsWith(".png")) {
                                    this.shopImageData = encodeBitmapToBase64(correctedBitmap, Bitmap.CompressFormat.PNG)
                                } else {
                                    this.shopImageData = encodeBitmapToBase64(correctedBitmap, Bitmap.CompressFormat.JPEG)
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        } else {
                            MainActivity.showAlert(R.drawable.nperror, this, "Support Only Image Formats(JPG,PNG)")
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        } else {
            // Any result other than RESULT_OK ends up here, cancellations included. Codes 1 and
            // REQUEST_CAPTURE_IMAGE get the generic alert in the last branch.
            if (requestCode == REQUEST_PID_CAPTURE) {
                MainActivity.showAlert(
                    R.drawable.nperror,
                    this,
                    "Fingerprint capture failed! , please try again"
                )
            } else if (requestCode == REQUEST_RD_SERVICE_INFO) {
                MainActivity.showAlert(
                    R.drawable.nperror,
                    this,
                    "Service Discovery Failed! , please try again"
                )
            } else if (requestCode == REQUEST_RESPONSE_CAPTURE) {
                MainActivity.showAlert(
                    R.drawable.nperror,
                    this,
                    "Face capture failed! , please try again"
                )
            } else {
                MainActivity.showAlert(
                    R.drawable.nperror, this, "Something went wrong! , please try again"
                )
            }
        }
    }

    /**
     * With a session open and a service type set, back does not leave the screen: it sends
     * NPWA_SessionClose and returns. Only the else branch opens the home page and finishes through
     * super.
     */
    override fun onBackPressed() {
        // Calling toString on a null serviceType gives "null", which is not empty, so a null type
        // with an open session still sends the close request.
        if (AppConfig.sessionOpen && AppConfig.serviceType.toString() != "") {
            callApi(
                "<REQTYPE>NPWASC</REQTYPE>",
                "NPWA_SessionClose",
                this,
                ActionDispatcher(26, this)
            )
        } else {
            // The home page is started before super finishes this activity, so the left slide
            // animation plays as the two screens switch.
            val intent = Intent(this, NPHomePage::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
            super.onBackPressed()
        }
    }

    // Runs the inherited back handling, skipping this class's override
    private fun superOnBackPressed() {
        // finishWithResult calls this instead of onBackPressed, because the override would send
        // another session-close request while the session is still open.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView has to run before every findViewById below, or those lookups return null
        // and the casts and !! throw.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_npediteprofile)

        // Color.parseColor throws IllegalArgumentException for text it cannot read, and
        // supportActionBar!! throws when the theme has no action bar; either one stops onCreate.
        val intColor: Int = Color.parseColor(AppConfig.themeColor)
        val icon: ColorDrawable = ColorDrawable(intColor)
        val bar: ActionBar = supportActionBar!!
        bar.setBackgroundDrawable(icon)

        this.stateIdMap = HashMap()
        this.stateSpinner = findViewById<View>(R.id.sp_npState) as Spinner

        // Names and ids are paired by index, so stateIds needs at least as many entries as
        // stateNames, and a repeated name keeps the id of its last occurrence. Example: names [A,
        // B] with ids [10, 20] give A→10 and B→20.
        val stateIds: Array<String> = resources.getStringArray(R.array.npstateID)
        val stateNames: Array<String> = resources.getStringArray(R.array.npstateOption)

        val statesList = ArrayList(stateNames.asList())

        for (i: Int in stateNames.indices) {
            stateIdMap!![stateNames[i]] = stateIds[i]
        }

        val permissions: Array<String>
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = arrayOf(
                Manifest.permission.CAMERA
            )
        } else {
            permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }

        // Same permission set and request code as checkAndRequestPermissions, asked for as soon as
        // the screen opens.
        if (!hasPermissions(permissions)!!) {
            ActivityCompat.requestPermissions(this, permissions, 1)
        }

        val stateAdapter: StatusSpinnerAdapter = StatusSpinnerAdapter(this, statesList)
        stateSpinner!!.adapter = stateAdapter

        try {
            val requestType = "<WAREQ><REQTYPE>NPWAGAI</REQTYPE></WAREQ>"
            // Starts the agent-info request as the screen opens. The try only catches errors
            // thrown while the request is being started.
            callApi(
                requestType,
                "NPWA_GetAgentInfo",
                this,
                CallbackDispatcher(24, this)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val proceedKYCButton: Button = findViewById(R.id.npbtn_kyc)
        proceedKYCButton.setOnClickListener(ViewClickHandler(this,0))

        val verifyWhitEkycButton: Button = findViewById(R.id.npbtn_ekyc)
        verifyWhitEkycButton.setOnClickListener(ViewClickHandler(this,5))

        // Calendar.MONTH counts from 0, so 1 is added here; March, for example, is stored as 3.
        val c1: Calendar = Calendar.getInstance()
        dobYear = c1.get(Calendar.YEAR)
        dobMonth = c1.get(Calendar.MONTH) + 1
        dobDay = c1.get(Calendar.DAY_OF_MONTH)

        val dobPickerButton: TextView = findViewById(R.id.npedt_dobpan)
        dobPickerButton.setOnClickListener(ViewClickHandler(this,6))


        val editeProceedButton: Button = findViewById(R.id.btn_npeditpro)
        editeProceedButton.setOnClickListener(ViewClickHandler(this,7))
    }

    /**
     * Every permission result, whatever its request code, first reads the last known location, but
     * only when both location permissions are granted. After that, codes 100 and 200 open the
     * gallery when their permissions were granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // These defaults of 0.0, 0.0 and empty text stay when a location permission is missing or
        // the provider has no cached fix.
        var currentLatitude: Double = 0.0
        var currentLongitude: Double = 0.0
        var currentAccuracy: String = ""

        val fineLocationPermission: Int = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseLocationPermission: Int = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)

        if (fineLocationPermission == PackageManager.PERMISSION_GRANTED &&
            coarseLocationPermission == PackageManager.PERMISSION_GRANTED) {

            val locationManager: LocationManager = getSystemService(LOCATION_SERVICE) as LocationManager

            // enabledOnly=false lets getBestProvider name a provider even if it is switched off;
            // its last known location can then be null, and the defaults above stay.
            val criteria: Criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_COARSE
            criteria.isCostAllowed = false

            val provider: String? = locationManager.getBestProvider(criteria, false)

            // The lint warning is silenced because the grant check above already guards this call.
            @SuppressLint("MissingPermission")
            val location: Location? = locationManager.getLastKnownLocation(provider!!)

            if (location != null) {
                currentLatitude = location.latitude
                currentLongitude = location.longitude
                currentAccuracy = "" + location.accuracy
            }
        }


        // Code 100 needs both grantResults[0] and grantResults[1] granted before the gallery
        // opens, so it expects at least two results.
        if (requestCode == REQUEST_CAPTURE_IMAGE) {
            if (grantResults.size > 0) {
                val cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val storagePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (cameraPermission && storagePermission) {
                    openGallery()
                } else {
                    Toast.makeText(this, "Please Enable Camera and Storage Permissions", Toast.LENGTH_LONG).show()
                }
            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // Code 200 checks only the first result.
            if (grantResults.size > 0) {
                val storagePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
                if (storagePermission) {
                    openGallery()
                } else {
                    Toast.makeText(this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show()
                }
            }
        }
    }


    companion object {
        const val DEFAULT_REQUEST_CODE = 0

        /**
         * Sets the activity result and runs the inherited back handling.
         * @param activity The NP Edit Profile activity instance.
         */
        /** The name the session-close reply handler uses for finishWithResult. */
        @JvmStatic
        fun onProfileSaved(activity: NPEditeProfile) = finishWithResult(activity)

        /**
         * Returns RESULT_OK with two extras: "msg" from activity.resultMessage and "Sertype" from
         * AppConfig.serviceType.
         */
        @JvmStatic
        fun finishWithResult(activity: NPEditeProfile) {
            val returnIntent = Intent()
            returnIntent.putExtra("msg", activity.resultMessage)
            returnIntent.putExtra("Sertype", AppConfig.serviceType)
            activity.setResult(Activity.RESULT_OK, returnIntent)
            activity.superOnBackPressed()
        }

        /**
         * Converts bitmap to Base64 string
         * @param image The bitmap to encode.
         * @param format The compression format (PNG/JPEG).
         * @return Base64 encoded string.
         */
        @JvmStatic
        fun encodeBitmapToBase64(image: Bitmap, format: Bitmap.CompressFormat): String {
            // Quality 80 applies to JPEG only, since PNG is lossless and ignores it.
            // Base64.DEFAULT inserts a line break every 76 characters and adds a trailing newline.
            val byteArrayOutputStream = ByteArrayOutputStream()
            image.compress(format, 80, byteArrayOutputStream)
            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
            return Base64.encodeToString(byteArray, Base64.DEFAULT)
        }

        @JvmStatic
        fun getFileName(uri: Uri, activity: NPEditeProfile): String {
            var result: String? = null
            if (uri.scheme.equals("content")) {
                val cursor: Cursor? = activity.contentResolver.query(uri, null, null, null, null)
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                } finally {
                    cursor!!.close()
                }
            }
            if (result == null) {
                result = uri.path
                val p: Int = result!!.lastIndexOf('/')
                if (p != -1) {
                    result = result.substring(p + 1)
                }
                return result
            }
            return result
        }

        /**
         * Decodes the image scaled down toward the target size and applies EXIF rotation. It then
         * looks for very dark spots and, when every quadrant yields one, warps the image with a
         * perspective matrix built from them; otherwise it returns the rotated image. The Uri is
         * opened three times because each decode consumes and closes its stream. A failed decode
         * throws IOException to the caller.
         */
        @JvmStatic
        fun correctDocumentBitmap(
            context: NPEditeProfile,
            activity: NPEditeProfile,
            imageUri: Uri
        ): Bitmap {

            // Target size for each document type
            val selectedSize = when ("id_card") {
                "id_card" -> Pair(1024, 640)    // ID card
                "passport" -> Pair(1024, 724)   // Passport
                "a4_doc" -> Pair(1654, 2339)    // A4 document
                else -> Pair(1024, 1024)        // Default square size
            }

            // The when subject is the fixed text "id_card", so the first branch is always taken:
            // maxWidth is 1024 and maxHeight is 640.
            val maxWidth: Int = selectedSize.first
            val maxHeight: Int = selectedSize.second

            // --- Step 1: Load the image with an inSampleSize ---
            val options = BitmapFactory.Options()

            // First decode just the dimensions
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds set, decodeStream returns null and only fills outWidth and
            // outHeight, so no pixel memory is used for this pass.
            var inputStream: InputStream? = activity.contentResolver.openInputStream(imageUri)
            inputStream?.use {
                BitmapFactory.decodeStream(it, null, options)
            }

            val imageHeight: Int = options.outHeight
            val imageWidth: Int = options.outWidth
            var sampleSize = 1  // Default: use full size image

            // Example: a 4000×3000 image against 1024×640 gives halves of 2000 and 1500. At
            // sampleSize 1 both reach the target, so it becomes 2; then 1000 < 1024 ends the loop
            // and the image decodes at 2000×1500. An image within the target keeps sampleSize 1.
            if (imageHeight > maxHeight || imageWidth > maxWidth) {
                val halfHeight = imageHeight / 2
                val halfWidth = imageWidth / 2

                // Double the sample size while the halved dimensions divided by it still reach the target size
                while ((halfHeight / sampleSize) >= maxHeight && (halfWidth / sampleSize) >= maxWidth) {
                    sampleSize *= 2
                }
            }

            // BitmapFactory treats inSampleSize as a power of two, which the doubling loop always
            // produces.
            options.inSampleSize = sampleSize
            options.inJustDecodeBounds = false  // Now load the actual pixels

            inputStream = activity.contentResolver.openInputStream(imageUri)
            // If the stream cannot be opened or the decoder returns null, IOException is thrown
            // and none of the later steps run.
            val originalBitmap: Bitmap = inputStream?.use {
                BitmapFactory.decodeStream(it, null, options)
            } ?: throw IOException("Failed to decode image")

            // --- Step 2: Apply rotation based on EXIF orientation data ---
            var rotatedBitmap: Bitmap = originalBitmap
            try {
                // ExifInterface(InputStream) needs API 24, and any failure here keeps the
                // unrotated bitmap. Mirrored orientations fall to the else branch and are left as
                // they are.
                inputStream = activity.contentResolver.openInputStream(imageUri)
                rotatedBitmap = inputStream?.use { stream ->
                    val exif = ExifInterface(stream)
                    val orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED
                    )

                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(originalBitmap, 90f)
                        ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(originalBitmap, 180f)
                        ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(originalBitmap, 270f)
                        else -> originalBitmap
                    }
                } ?: originalBitmap
            } catch (e: Exception) {
                // Continue with the unrotated bitmap if EXIF reading fails
                rotatedBitmap = originalBitmap
            }

            // --- Step 3: Color-inverted copy used for corner detection ---
            val negativeBitmap =
                Bitmap.createBitmap(
                    rotatedBitmap.width,
                    rotatedBitmap.height,
                    Bitmap.Config.ARGB_8888
                )

            // Each output channel is 255 minus the sum of the input channels
            val colorMatrix = ColorMatrix(
                floatArrayOf(
                    -1f,
                    -1f,
                    -1f,
                    0f,
                    255f,  // Red
                    -1f,
                    -1f,
                    -1f,
                    0f,
                    255f,  // Green
                    -1f,
                    -1f,
                    -1f,
                    0f,
                    255f,  // Blue
                    0f,
                    0f,
                    0f,
                    1f,
                    0f  // Alpha
                )
            )
            // Example: an original pixel (10, 20, 15) becomes 255 − 45 = 210 in every channel, and
            // white gives 255 − 765, clamped to 0. The negative is therefore grey, and bright only
            // where the original is close to black.
            val paint = Paint().apply {
                colorFilter = ColorMatrixColorFilter(colorMatrix)  // Apply the color transformation
            }
            val negativeCanvas = Canvas(negativeBitmap)
            // The filter is applied while drawing into negativeBitmap; rotatedBitmap itself is
            // left unchanged and is what gets warped later.
            negativeCanvas.drawBitmap(rotatedBitmap, 0f, 0f, paint)

            // --- Step 4: First pass - look for bright points far apart from each other ---

            val width: Int = negativeBitmap.width
            val height: Int = negativeBitmap.height

            // Holds the whole image as ARGB ints, row by row, at index y·width + x. A 2000×1500
            // image takes 3,000,000 ints, about 12 MB, and the second pass allocates another array
            // of the same size.
            val pixels: IntArray = IntArray(width * height)
            negativeBitmap.getPixels(pixels, 0, width, 0, 0, width, height)


            // Collect up to 4 bright points
            val brightPoints: MutableList<Point> = ArrayList()

            // Pixels with average RGB value above this count as bright
            val brightnessThreshold: Int = 200

            // Scan every 10th pixel in both directions
            val gridSkip: Int = 10
            // The scan runs row by row from the top, so the points kept are the first far-apart
            // dark spots in reading order, not necessarily the image corners.
            outerLoop@ for (y in 0 until height step gridSkip) {
                for (x in 0 until width step gridSkip) {
                    val pixel: Int = pixels[y * width + x]
                    val r: Int = Color.red(pixel)
                    val g: Int = Color.green(pixel)
                    val b: Int = Color.blue(pixel)
                    // All three channels are equal in the negative, so this average equals 255
                    // minus the original r+g+b, and a value above 200 means the original sum is
                    // under 55.
                    val brightness: Int = (r + g + b) / 3

                    if (brightness > brightnessThreshold) {
                        val point: Point = Point(x, y)

                        // Skip points within 50 pixels of an already collected point
                        var tooClose: Boolean = false
                        for (existingPoint: Point in brightPoints) {
                            // Example: (0,0) and (40,30) are exactly 50 apart, so the second point
                            // is skipped; (0,0) and (40,40) are about 56.6 apart, so both are
                            // kept.
                            val distance: Double = pointDistance(existingPoint, point)
                            if (distance <= 50) {
                                tooClose = true
                                break
                            }
                        }

                        if (!tooClose) {
                            brightPoints.add(point)

                            // Stop after finding 4 points
                            if (brightPoints.size >= 4) {
                                // The labelled break leaves both loops. If the whole scan finds
                                // fewer than 4 far-apart points, no perspective correction
                                // happens.
                                break@outerLoop
                            }
                        }
                    }
                }
            }

            // Only continue if we found at least 4 points
            if (brightPoints.size >= 4) {
                // --- Step 5: Second pass on a denser grid ---

                val width1: Int = negativeBitmap.width
                val height1: Int = negativeBitmap.height

                // The first pass only decides whether to go on, and its points are not reused.
                // This pass keeps every point above 220, meaning an original sum under 35, with no
                // spacing rule and no limit, so a dark area can yield many thousands of points.
                val pixels1: IntArray = IntArray(width1 * height1)
                negativeBitmap.getPixels(pixels1, 0, width1, 0, 0, width1, height1)
                val brightPoints1: MutableList<Point> = ArrayList()

                // Higher brightness threshold for this pass
                val brightnessThreshold1: Int = 220

                // Scan every 5th pixel in both directions
                val gridSkip1: Int = 5

                for (y in 0 until height1 step gridSkip1) {
                    for (x in 0 until width1 step gridSkip1) {
                        val pixel: Int = pixels1[y * width1 + x]
                        val r: Int = Color.red(pixel)
                        val g: Int = Color.green(pixel)
                        val b: Int = Color.blue(pixel)
                        val brightness: Int = (r + g + b) / 3

                        if (brightness > brightnessThreshold1) {
                            brightPoints1.add(Point(x, y))
                        }
                    }
                }

                // Order the points by their pixel values
                if (brightPoints1.size > 1) {
                    // Only the order from PixelBrightnessComparator decides which 20 points
                    // survive the take below, so changing that comparator changes which corners
                    // are found.
                    Collections.sort(brightPoints1, PixelBrightnessComparator(pixels1, width1))
                }

                // Keep at most 20 candidate points
                val sortedLimited: List<Point> =
                    brightPoints1.take(20)

                var finalCorners: List<Point> = ArrayList()

                if (sortedLimited.size >= 4) {
                    val halfWidth: Int = width1 / 2      // Midpoint horizontally
                    val halfHeight: Int = height1 / 2    // Midpoint vertically

                    // Divide points into 4 quadrants based on their position
                    val topLeft: MutableList<Point> =
                        ArrayList()   // Points in top-left quadrant
                    val topRight: MutableList<Point> =
                        ArrayList()  // Points in top-right quadrant
                    val bottomLeft: MutableList<Point> =
                        ArrayList() // Points in bottom-left quadrant
                    val bottomRight: MutableList<Point> =
                        ArrayList() // Points in bottom-right quadrant

                    // Points on a midline go right or down. In a 1000×600 image, (500,100) is
                    // top-right, (100,300) is bottom-left and (500,300) is bottom-right.
                    for (p: Point in sortedLimited) {
                        if (p.x < halfWidth && p.y < halfHeight) {
                            topLeft.add(p)
                        } else if (p.x >= halfWidth && p.y < halfHeight) {
                            topRight.add(p)
                        } else if (p.x < halfWidth) {
                            bottomLeft.add(p)
                        } else {
                            bottomRight.add(p)
                        }
                    }

                    val quadrants: MutableList<List<Point>> =
                        ArrayList()
                    quadrants.add(topLeft)
                    quadrants.add(topRight)
                    quadrants.add(bottomLeft)
                    quadrants.add(bottomRight)


                    // For each non-empty quadrant, take the first point with the highest x+y value
                    val finalcor: MutableList<Point> =
                        ArrayList()
                    for (quadrant: List<Point> in quadrants) {
                        // Example: (10,90) sums to 100 and (60,50) to 110, so (60,50) wins. In
                        // every quadrant this favours the point nearest the lower right, not the
                        // outermost one.
                        val bestPoint: Point? =
                            (quadrant.stream().max(java.util.Comparator.comparingDouble { p: Point ->
                                p.x.toDouble() + p.y.toDouble()
                            })
                                .orElse(null))
                        if (bestPoint != null) {
                            finalcor.add(bestPoint)
                        }
                    }
                    // This holds 4 entries only when each of the four quadrants received at least
                    // one of the 20 kept points.
                    finalCorners = finalcor
                }

                // Only proceed if we have exactly 4 corner candidates
                if (finalCorners.size == 4) {
                    // --- Step 6: Order the corners ---
                    val sorted: List<Point> = finalCorners.sortedWith(DialogDismisser(0))

                    // First two points of the sorted list
                    val topCorners: List<Point> = sorted.take(2).sortedWith(DialogDismisser(1))

                    // Last two points of the sorted list
                    val bottomCorners: List<Point> = sorted.takeLast(2).sortedWith(DialogDismisser(2))

                    // Read below as top-left, top-right, bottom-right, bottom-left, so the bottom
                    // pair is put in reverse order to run the corners around the rectangle.
                    val orderedCorners: List<Point> = listOf(
                        topCorners[0],
                        topCorners[1],
                        bottomCorners[1],
                        bottomCorners[0]
                    )

                    // --- Step 7: Size of the target rectangle ---
                    val topLeft2: Point = orderedCorners[0]
                    val topRight2: Point = orderedCorners[1]
                    val bottomRight2: Point = orderedCorners[2]
                    val bottomLeft2: Point = orderedCorners[3]

                    // Average of the top and bottom edge lengths
                    val topWidth: Double =
                        pointDistance(topLeft2, topRight2)
                    val bottomWidth: Double =
                        pointDistance(bottomLeft2, bottomRight2)
                    // Example: corners (0,0), (100,0), (104,62) and (2,60) give a top of 100 and a
                    // bottom of about 102.02, so maxWidth is about 101.01. This maxWidth and the
                    // maxHeight below shadow the 1024×640 targets above, which this step does not
                    // use.
                    val maxWidth: Double = (topWidth + bottomWidth) / 2

                    // Average of the left and right edge lengths
                    val leftHeight: Double =
                        pointDistance(topLeft2, bottomLeft2)
                    val rightHeight: Double =
                        pointDistance(topRight2, bottomRight2)
                    // With the same corners, the left edge is about 60.03 and the right about
                    // 62.13, so maxHeight is about 61.08.
                    val maxHeight: Double = (leftHeight + rightHeight) / 2


                    // --- Step 8: Map the corners onto the target rectangle ---

                    // Source points (the 4 corners from the image)
                    val srcPoints: MutableList<Float?> =
                        ArrayList()
                    srcPoints.add(orderedCorners[0].x.toFloat())
                    srcPoints.add(orderedCorners[0].y.toFloat())
                    srcPoints.add(orderedCorners[1].x.toFloat())
                    srcPoints.add(orderedCorners[1].y.toFloat())
                    srcPoints.add(orderedCorners[2].x.toFloat())
                    srcPoints.add(orderedCorners[2].y.toFloat())
                    srcPoints.add(orderedCorners[3].x.toFloat())
                    srcPoints.add(orderedCorners[3].y.toFloat())

                    // Destination points (rectangle corners in the transformed image)
                    val dstPoints: MutableList<Float?> =
                        ArrayList()
                    dstPoints.add(0f)  // Top-left x
                    dstPoints.add(0f)  // Top-left y
                    dstPoints.add(maxWidth.toFloat())  // Top-right x
                    dstPoints.add(0f)  // Top-right y
                    dstPoints.add(maxWidth.toFloat())  // Bottom-right x
                    dstPoints.add(maxHeight.toFloat())  // Bottom-right y
                    dstPoints.add(0f)  // Bottom-left x
                    dstPoints.add(maxHeight.toFloat())  // Bottom-left y

                    // Convert lists to primitive arrays for the transformation
                    val src: FloatArray = kotlin.FloatArray(srcPoints.size)
                    val dst: FloatArray = kotlin.FloatArray(dstPoints.size)

                    for (i: Int in srcPoints.indices) {
                        // The lists hold boxed Float? values; !! unwraps them, and no entry is
                        // null because each one was added just above.
                        src[i] = srcPoints[i]!!
                    }

                    for (i: Int in dstPoints.indices) {
                        dst[i] = dstPoints[i]!!
                    }


                    val matrix: Matrix = Matrix()

                    // With a count of 4, setPolyToPoly builds a perspective transform that sends
                    // each source corner to the destination corner at the same position.
                    matrix.setPolyToPoly(
                        src,
                        0,
                        dst,
                        0,
                        4
                    )

                    val bitmapWidth: Int = rotatedBitmap.width
                    val bitmapHeight: Int = rotatedBitmap.height

                    // The matrix is applied to the whole rotated image, not just the area inside
                    // the corners, and the result is sized to the bounds of the transformed image,
                    // so it is not cropped to maxWidth × maxHeight. filter=true smooths the
                    // resampling.
                    val resultBitmap: Bitmap = Bitmap.createBitmap(
                        rotatedBitmap,
                        0,
                        0,
                        bitmapWidth,
                        bitmapHeight,
                        matrix,
                        true
                    )
                    // createBitmap can return its source unchanged when the transform leaves it as
                    // it is, so each recycle below is guarded to avoid freeing the bitmap that is
                    // returned.
                    negativeBitmap.recycle()

                    // Free the intermediate bitmaps that are not returned
                    if (originalBitmap != rotatedBitmap && originalBitmap != resultBitmap) {
                        originalBitmap.recycle()
                    }
                    if (rotatedBitmap != resultBitmap) {
                        rotatedBitmap.recycle()
                    }
                    return resultBitmap
                }
            }

            // Reached when the first pass finds fewer than 4 points or the quadrants do not give 4
            // corners; the rotated bitmap is then returned with no perspective change.
            negativeBitmap.recycle()

            // Free the decoded bitmap if rotation produced a new one
            if (originalBitmap != rotatedBitmap) {
                originalBitmap.recycle()
            }

            return rotatedBitmap
        }

        /**
         * Rotates a bitmap by a specified angle.
         */
        @JvmStatic
        fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
            // Example: a 2000×1500 bitmap rotated by 90 comes back 1500×2000, because createBitmap
            // sizes the result to the rotated bounds. The source is not recycled here;
            // correctDocumentBitmap does that.
            val matrix: Matrix = Matrix()
            matrix.postRotate(angle)
            return Bitmap.createBitmap(
                source,
                0,
                0,
                source.width,
                source.height,
                matrix,
                true
            )
        }

        /**
         * Calculates the Euclidean distance between two points in 2D space.
         */
        @JvmStatic
        fun pointDistance(p1: Point, p2: Point): Double {
            // Example: (0,0) and (3,4) give sqrt(9 + 16) = 5. The differences are computed as
            // Double, so large coordinates cannot overflow Int.
            return sqrt(
                (p2.x - p1.x.toDouble()).pow(2.0) +
                        (p2.y - p1.y.toDouble()).pow(2.0)
            )
        }

        /**
         * Sets an ImageView to 200x150 pixels with FIT_XY scaling.
         */
        @JvmStatic
        fun resizeImageView(imageView: ImageView) {
            // The values are raw pixels, not density-independent units, so the preview looks
            // smaller on denser screens. The view's LayoutParams are changed in place and must
            // already exist, which is the case once the view sits in a layout.
            val layoutParams = imageView.layoutParams
            val uploadHeightPx = 150
            val uploadWidthPx = 200

            layoutParams.height = uploadHeightPx
            layoutParams.width = uploadWidthPx
            imageView.scaleType = ImageView.ScaleType.FIT_XY
        }

    }
}
