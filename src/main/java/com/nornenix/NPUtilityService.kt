/*
 * Lists the services of one service type from a local database and asks the server for the list
 * when the local table has none for that type. onCreate takes the type and page name from the
 * launching intent, requests storage permissions when needed, then either fills the RecyclerView
 * or sends the service-list request. The search menu is built only when serviceList holds
 * services. Back navigation either sends a session-close request or reopens NPUtilityCategory with
 * the same type and page name.
 */
package com.nornenix

import adapters.OtherReportAdapter
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import com.elnolio.R
import f8.AppConfig
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.listeners.CreditCardCallback
import app.listeners.DatabaseHelper
import app.listeners.ServiceListCallback
import app.listeners.ServiceTypeCallback
import app.model.ReportTransaction

class NPUtilityService : MainActivity() {

    /**
     * The database name is the configured name prefixed with NP, and it is created as a property
     * initializer, before onCreate runs.
     */
    val database = DatabaseHelper(AppConfig.dbVersion, this, "NP" + AppConfig.dbName)

    var serviceType = ""
    var pageName = ""

    lateinit var categoryAdapter: OtherReportAdapter
    var serviceList: ArrayList<ReportTransaction>? = null
    /**
     * Maps view ids to views already found so repeated lookups skip findViewById; entries are
     * never removed, so they stay valid only while the same content view is in place.
     */
    val viewCache = mutableMapOf<Int, View>()


    /**
     * Returns RESULT_OK with the message and session service type, then calls the base back
     * handling directly, which skips this class's onBackPressed and so sends no session-close
     * request.
     */
    fun finishWithResult()
    {
        val returnIntent = Intent()
        returnIntent.putExtra("msg", resultMessage)
        returnIntent.putExtra("Sertype", AppConfig.sessionServiceType)
        setResult(Activity.RESULT_OK,returnIntent)
        super.onBackPressed()
    }

    fun findViewCached(id: Int): View? {
        // A view that is not found is not cached, so a later call tries findViewById again.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    fun loadServices(servicetype: String): ArrayList<ReportTransaction> {
        val c: Cursor? = database.getRecords(database.serviceTable, database.serviceTypeColumn, servicetype)
        var lst = ArrayList<ReportTransaction>()


        // A null or empty cursor gives an empty list.
        if (c != null && c.count > 0) {
            c.moveToFirst()

            do {
                val servisid = c.getString(c.getColumnIndex(database.serviceIdColumn))
                val cid = c.getString(c.getColumnIndex(database.categoryIdColumn))
                val opname = c.getString(c.getColumnIndex(database.operatorNameColumn))
                val ReportTransaction = ReportTransaction()
                ReportTransaction.serviceId = servisid
                ReportTransaction.categoryId = cid
                ReportTransaction.operatorName = opname
                ReportTransaction.info = c.getString(c.getColumnIndex(database.infoColumn))
                ReportTransaction.status = c.getInt(c.getColumnIndex(database.statusColumn))
                // only services with status 1 are listed
                if (ReportTransaction.status == 1)
                    lst.add(ReportTransaction)

            } while (c.moveToNext())
        }

        // The cursor is closed whether or not any rows were read.
        c?.close()
        return lst
    }

    fun showServices(lst: ArrayList<ReportTransaction>) {
        // An empty list only shows the not-found text and leaves any earlier adapter in place.
        if (lst.size > 0) {
            val serviceNF = findViewCached(R.id.service_not_found) as TextView
            serviceNF.visibility = View.GONE

            // Builds a new adapter on every call; categoryAdapter is lateinit and is assigned only
            // here.
            categoryAdapter = OtherReportAdapter(this, lst,pageName)
            (findViewCached(R.id.categorylistrv) as RecyclerView).layoutManager= LinearLayoutManager(this)
            (findViewCached(R.id.categorylistrv) as RecyclerView).itemAnimator= DefaultItemAnimator()
            (findViewCached(R.id.categorylistrv) as RecyclerView).adapter = categoryAdapter
        } else {
            val serviceNF = findViewCached(R.id.service_not_found) as TextView
            serviceNF.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // With an active session and a non-empty session type, back sends the session-close
        // request and does not leave the screen at this point.
        if (AppConfig.isSessionActive && !AppConfig.sessionServiceType.equals("")) {
            sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose",
                this@NPUtilityService, ServiceListCallback(2,this@NPUtilityService))

        } else {
            // Otherwise reopens the category screen with the same type and page name and slides it
            // in from the left before the base back handling runs.
            val intent = Intent(this@NPUtilityService, NPUtilityCategory::class.java)
            intent.putExtra("sertype", serviceType)
            intent.putExtra("pagenm", pageName)
            startActivity(intent)
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
            super.onBackPressed()
        }
    }


    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.np_utility_services)

        val colorActionbar = Color.parseColor(AppConfig.actionBarColor)
        val colorDrawableActionbar = ColorDrawable(colorActionbar)
        // The !! makes a null from p() throw NullPointerException during onCreate.
        p()!!.setBackgroundDrawable(colorDrawableActionbar)

        // toString on a missing extra gives the text "null" rather than a Kotlin null, so
        // serviceType is never null.
        serviceType = intent.getStringExtra("sertype").toString()
        pageName = intent.getStringExtra("pagenm").toString()

        val permissions = arrayOf(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
        )
        // asks for the storage permissions only when one of them is not granted yet
        if (!permissions.all { ContextCompat.checkSelfPermission(this, it) == 0 }) {
            // Request code 1 identifies this request in the permission result.
            ActivityCompat.requestPermissions(this, permissions, 1)
        }

        (findViewById<View>(R.id.img_bbps) as ImageView).visibility = View.VISIBLE
        // Local rows are used when present; otherwise serviceList stays null and the service list
        // is requested from the server.
        if (loadServices(serviceType).isNotEmpty()) {
            serviceList=loadServices(serviceType)
            showServices(serviceList!!)
        } else {


            sendRequest("<REQTYPE>NPWAGSL</REQTYPE><OU>0</OU>","NPWA_GetServiceList",this@NPUtilityService,
                ServiceTypeCallback(3,this@NPUtilityService)
            )

        }


    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // While serviceList is null or empty no menu is inflated, so the search action appears
        // only once services are held.
        if (!serviceList.isNullOrEmpty()) {
            val inflater = menuInflater
            inflater.inflate(R.menu.np_search_category, menu)
            val searchItem = menu?.findItem(R.id.action_search)
            val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
            // A missing search item or action view makes the !! below throw, and query text goes
            // to a CreditCardCallback built with this activity.
            val searchView = searchItem?.actionView as SearchView?
            searchView!!.setOnQueryTextListener(CreditCardCallback(1,this,))

        }
        return super.onCreateOptionsMenu(menu)

    }


}
