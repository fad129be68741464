/*
 * Shows a form with card number, mobile, card holder and amount fields, and obtains the device
 * location that is stored in AppConfig. When AppConfig has no stored Np latitude and longitude,
 * onCreate checks the two location permissions and requests them if missing. Otherwise it
 * registers this activity for network location updates and reads the last known position, falling
 * back to GPS when none is found. onLocationChanged keeps the fields and AppConfig in step, and
 * onDestroy unregisters the listener. Submitting is handled by a ClickListenerWrapper bound to
 * this activity.
 */
package com.nornenix

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import f8.AppConfig
import app.dialog.ExitClickListener
import app.listeners.CancelClickListener
import app.listeners.CardNumberWatcher
import app.menu.click.ClickListenerWrapper
import com.elnolio.R

class NPIPCreditCardActivity : MainActivity(), LocationListener {

    lateinit var np_etcreditcardno: EditText
    @JvmField var mobileField: EditText? = null
    @JvmField var cardHolderField: EditText? = null
    @JvmField var amountField: EditText? = null
    var submitButton: Button? = null
    var locationManager: LocationManager? = null
    var gpsEnabled = false
    var retryCount = 0
    var latitude = 0.0
    var longitude = 0.0
    var accuracy = 0.0
    var lastLocation: Location? = null
    /**
     * Both values are passed to requestLocationUpdates: an update arrives at most once per 60000
     * ms (one minute) and only after a move of 10 metres.
     */
    val DistanceInMeters: Long = 10
    val MinTime: Long = 60000
    var scannedString = ""
    var isServiceType = false

    /** The card information of the last verify reply, shown in the payment confirmation. */
    @JvmField var pendingText = ""


    /**
     * Spaces are removed from the raw text, so "1234 5678" becomes "12345678".
     */
    val cardNumber: String
        get() = np_etcreditcardno.text.toString().replace(" ", "")


    /**
     * When opened with isSerType true, back only closes this screen. Otherwise it opens NPHomePage
     * with backpage "home", closes this screen, and plays the slide-right animation.
     */
    override fun onBackPressed() {

        if (isServiceType) {
            finish()
        } else {
            val it = Intent(this@NPIPCreditCardActivity, NPHomePage::class.java)
            it.putExtra("backpage", "home")
            startActivity(it)
            finish()
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
        }
    }

    /**
     * Latitude, longitude and accuracy are stored here and passed to AppConfig.
     */
    override fun onLocationChanged(location: Location) {
        latitude = location.latitude
        longitude = location.longitude
        accuracy = location.accuracy.toDouble()
        AppConfig.latitude = "${latitude}"
        AppConfig.longitude = "${longitude}"
        AppConfig.accuracy = "${accuracy}"

    }

    /**
     * These three overrides only call the LocationListener defaults.
     */
    override fun onProviderDisabled(provider: String) {
        super<LocationListener>.onProviderDisabled(provider)
    }

    override fun onProviderEnabled(provider: String) {
        super<LocationListener>.onProviderEnabled(provider)
    }

    override fun onLocationChanged(locations: List<Location>) {
        super<LocationListener>.onLocationChanged(locations)
    }

    override fun onDestroy() {
        // Updates are removed before the activity is torn down, so this listener stops receiving
        // locations. The safe call covers the paths where no LocationManager was ever obtained.
        locationManager?.removeUpdates(this)
        super.onDestroy()
    }

    /**
     * The positive button uses an ExitClickListener created with code 4, and Cancel uses a
     * CancelClickListener created with code 2.
     */
    fun showGpsSettingsDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("GPS settings")
        builder.setMessage("GPS is not enabled. Do you want to go to settings menu?")
        builder.setPositiveButton("Settings", ExitClickListener(4, this))
        builder.setNegativeButton("Cancel", CancelClickListener(2))
        builder.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_npip_credit_card)
        // Color.parseColor throws if AppConfig.primaryColor is not a parseable colour string.
        val getcolor = Color.parseColor(AppConfig.primaryColor)
        val colorDrawable = ColorDrawable(getcolor)
        supportActionBar!!.setBackgroundDrawable(colorDrawable)
        val it = getIntent()

        isServiceType = it.getBooleanExtra("isSerType", false)
        submitButton = findViewById(R.id.npcreditsubmit_btn)
        np_etcreditcardno = findViewById(R.id.np_etcreditcardno)
        mobileField = findViewById(R.id.np_etmobno)
        cardHolderField = findViewById(R.id.np_etcredithname)
        amountField = findViewById(R.id.np_etamount)


        np_etcreditcardno.addTextChangedListener(CardNumberWatcher(this))
        var lattitude = AppConfig.getNplatitude()
        var longitude = AppConfig.getNplongitue()
        // Location is gathered only when both stored coordinates are empty. If either one has
        // text, this whole block is skipped.
        if (lattitude.length ==0 && longitude.length ==0) {
            val permissions = arrayOf<String>(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            var permission: Boolean = true
            // The loop stops at the first permission that is not granted, which leaves permission
            // false.
            for (i in 0..1) {
                if ((ContextCompat.checkSelfPermission(
                        this,
                        permissions[i]
                    )) != PackageManager.PERMISSION_GRANTED
                ) {
                    permission=false
                    break
                }
            }
            if (!permission) {
                // After asking for permissions with request code 1, no location is read during
                // this onCreate.
                ActivityCompat.requestPermissions(
                    this,
                    permissions,
                    1
                )
            } else {
                try {
                    locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
                    gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)!!
                    var networkEnabled: Boolean =
                        locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)!!

                    // A disabled GPS provider shows the settings dialog and registers no updates,
                    // even when the network provider is on.
                    if (!gpsEnabled) {
                        showGpsSettingsDialog()
                    } else {
                        if (networkEnabled) {
                            locationManager!!.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                MinTime,
                                DistanceInMeters.toFloat(),
                                this
                            )
                            Log.d("Network", "Network")
                            lastLocation =
                                locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                            if (lastLocation != null) {
                                // getLastKnownLocation may return null; GPS is then asked below,
                                // while the update registration already made stays active.
                                latitude = lastLocation!!.latitude
                                this.longitude = lastLocation!!.longitude
                                accuracy = lastLocation!!.accuracy.toDouble()
                                AppConfig.longitude = this.longitude.toString()
                                AppConfig.latitude = latitude.toString()
                                AppConfig.accuracy = accuracy.toString()
                            }
                        }
                        // GPS is used only when GPS is on and the network step left no location.
                        // This covers both a disabled network provider and a network provider with
                        // no known location.
                        if (gpsEnabled && lastLocation == null) {
                            locationManager!!.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                MinTime,
                                DistanceInMeters.toFloat(),
                                this
                            )
                            Log.d("GPS Enabled", "GPS Enabled")
                            if (locationManager != null) {
                                lastLocation =
                                    locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!
                                latitude = lastLocation!!.latitude
                                this.longitude = lastLocation!!.longitude
                                accuracy = lastLocation!!.accuracy.toDouble()
                                AppConfig.longitude = this.longitude.toString()
                                AppConfig.latitude = latitude.toString()
                                AppConfig.accuracy = accuracy.toString()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        // The submit listener is attached on every path, whether location was found, requested or
        // skipped.
        submitButton!!.setOnClickListener(ClickListenerWrapper(6, this))
    }

    companion object {
        const val DEFAULT_CODE = 0
    }


}
