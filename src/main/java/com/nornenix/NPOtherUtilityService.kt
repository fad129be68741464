/*
 * Lists the services of one type for the user. onCreate reads the type and page name from the
 * intent and asks for storage permissions. It then loads enabled rows of that type from a
 * DatabaseHelper named "NP" plus the company code and shows them in a RecyclerView. When the
 * database has none, it sends a service-list request through y with a PropertyDelegate. Views are
 * looked up once through findCachedView. Back either sends a session-close request or returns to
 * NPUtilityCategory. The search menu appears only when services holds entries.
 */
package com.nornenix

import android.Manifest
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import app.callback.CallbackHandler
import f8.AppConfig
import app.delegate.PropertyDelegate
import app.qualelin.handler.ActionHandler
import app.listeners.DatabaseHelper
import app.model.ReportTransaction
import adapters.OtherReportAdapter
import com.elnolio.R

class NPOtherUtilityService : MainActivity() {

    var services: ArrayList<ReportTransaction>? = null
    lateinit var OthermAdapter: OtherReportAdapter
    val viewCache = mutableMapOf<Int, View>()
    /**
     * The database name is "NP" followed by AppConfig.companyCode; for example, the code "ABC"
     * gives "NPABC".
     */
    val serviceDb =
        DatabaseHelper(AppConfig.databaseVersion, this, "NP${AppConfig.companyCode}")
    var serviceType = ""
    var pageName = ""

    // Looks up a view once and keeps it by id for later calls
    fun findCachedView(id: Int): View? {
        // When findViewById returns null, the function returns null without storing anything. A
        // later call for the same id therefore looks it up again.
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }

    /**
     * A null cursor, or one with no rows, gives an empty list. The cursor is closed in both the
     * empty and the filled case.
     */
    fun loadServices(servicetype: String): ArrayList<ReportTransaction> {
        var servicelist = ArrayList<ReportTransaction>()
        var seriveCursor = serviceDb.query(
            serviceDb.tableName,
            serviceDb.whereColumn,
            servicetype
        )
        if (seriveCursor != null && seriveCursor.count > 0) {
            seriveCursor.moveToFirst()
            do {
                var id = seriveCursor.getString(seriveCursor.getColumnIndex(serviceDb.idColumn))
                var name = seriveCursor.getString(seriveCursor.getColumnIndex(serviceDb.nameColumn))
                var code = seriveCursor.getString(seriveCursor.getColumnIndex(serviceDb.codeColumn))
                var label =
                    seriveCursor.getString(seriveCursor.getColumnIndex(serviceDb.labelColumn))
                var enabled =
                    seriveCursor.getInt(seriveCursor.getColumnIndex(serviceDb.enabledColumn))
                var service = ReportTransaction()
                service.id = id
                service.name = name
                service.code = code
                service.label = label
                service.enabled = enabled

                // Only rows with enabled equal to 1 are kept, so a row with 0 is read and then
                // dropped.
                if (service.enabled == 1)
                    servicelist.add(service)

            } while (seriveCursor.moveToNext())
        }
        seriveCursor?.close()
        return servicelist
    }

    /**
     * The list must not be null. A non-empty list hides the not-found text and builds a new
     * adapter and layout manager on each call. An empty list only shows the not-found text.
     */
    fun showServices(list: ArrayList<ReportTransaction>?) {
        if (list!!.size > 0) {
            (findCachedView(R.id.service_not_found) as TextView?)!!.visibility = View.GONE
            OthermAdapter = OtherReportAdapter(this@NPOtherUtilityService, list, pageName)
            (findCachedView(R.id.categorylistrv) as RecyclerView?)!!.layoutManager =
                LinearLayoutManager(this)
            (findCachedView(R.id.categorylistrv) as RecyclerView?)!!.itemAnimator =
                DefaultItemAnimator()
            (findCachedView(R.id.categorylistrv) as RecyclerView?)!!.adapter = OthermAdapter
        } else {
            (findCachedView(R.id.service_not_found) as TextView?)!!.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // A session-close request is sent only when the user is logged in and sessionId is not
        // empty. In that branch the activity is not finished here.
        if (AppConfig.isLoggedIn && AppConfig.sessionId != "") {
            var requestContent = "<REQTYPE>NPWASC</REQTYPE>"
            y(
                requestContent,
                "NPWA_SessionClose",
                this,
                ActionHandler(24, this)
            )
        } else {
            val it = Intent(this@NPOtherUtilityService, NPUtilityCategory::class.java)
            it.putExtra("pagenm", pageName)
            startActivity(it)
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
            // The category screen is started with the current page name before super closes this
            // one.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.np_utility_services)

        val getcolor = Color.parseColor(AppConfig.primaryColor)
        val colorDrawable = ColorDrawable(getcolor)
        supportActionBar!!.setBackgroundDrawable(colorDrawable)
        var intent = getIntent()
        // A missing extra becomes the text "null" through toString(), and the database is then
        // queried with that text.
        serviceType = intent.getStringExtra("sertype").toString()
        pageName = intent.getStringExtra("pagenm").toString()
        val permissions = arrayOf<String>(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        var permission = true
        for (i in 0..1) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                permission= false
                break
            }
        }
        // Permissions are requested with code 1, but the service list loads whether or not they
        // are granted.
        if (!permission) {
            ActivityCompat.requestPermissions(
                this,
                permissions,
                1
            )
        }
        findViewById<ImageView>(R.id.img_bbps).setVisibility(View.GONE)
        // The database is consulted first, and the network request is made only when it returns no
        // enabled service.
        if (loadServices(serviceType).size > 0) {
            services = loadServices(serviceType)
            showServices(services)

        } else {
            var requestContent = "<REQTYPE>NPWAGSL</REQTYPE><OU>1</OU>"
            y(
                requestContent,
                "NPWA_GetServiceList",
                this@NPOtherUtilityService,
                PropertyDelegate(28, this)
            )

        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val services = this.services
        // No search menu is inflated while services is null or empty.
        if (services != null && services.size > 0) {
            menuInflater.inflate(R.menu.np_search_category, menu)
            val searchItem: MenuItem? = menu?.findItem(R.id.action_search)
            val searchManager =
                getSystemService(Context.SEARCH_SERVICE) as SearchManager
            val searchView = searchItem?.actionView as SearchView
            // Query text changes go to a CallbackHandler created with code 28 and this activity.
            searchView.setOnQueryTextListener(CallbackHandler(28, this))
        }
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }


}
