/*
 * Shows the service categories for a utility page. It reads them from a local table when that
 * table has rows and otherwise requests them from the server. onCreate picks the table from the
 * pagenm and otherpagenm extras, then either shows the cached rows or sends an NPWAGSTL request
 * with a reply callback. handleCategoryResponse parses such a reply, shows it and rewrites the
 * same table, so a later visit can read the cache. showCategories either jumps straight to
 * NPUtilityService for a known selected service id or binds the list to categorylistrv.
 */
package com.nornenix

import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnolio.R
import app.adapter.ReportAdapter3
import app.listeners.ActionListener
import app.listeners.DatabaseHelper
import app.listeners.NpResponseHandler
import app.listeners.ServiceListCallback
import app.listeners.ServiceTypeCallback
import app.dispatch4.CallbackDispatcher
import f8.AppConfig as GatewayConstants
import app.model.ReportTransaction
import androidx.recyclerview.widget.DefaultItemAnimator
import org.json.JSONArray
import org.json.JSONObject

class NPUtilityCategory : MainActivity() {
    /**
     * Set only when showCategories binds a non-empty list that matched no known service id;
     * reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var OthermAdapter: ReportAdapter3
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Current categories, replaced by the cached rows in onCreate or by the parsed server reply.
     */
    var serviceList = ArrayList<ReportTransaction>()
    private var pageName = ""
    private var otherPageName = ""
    /**
     * Table that loadCachedServices reads and handleCategoryResponse rewrites. onCreate sets it to
     * serviceTypeTable or defaultTable on every path before either of them runs.
     */
    private var tableName = ""
    var finishOnExit: Boolean = true

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Created with this activity as context while the object is constructed. Its name is NP
     * followed by the configured suffix, and it supplies the table and column names used below.
     */
    private val dbHelper = DatabaseHelper(
        GatewayConstants.dbVersion,
        this@NPUtilityCategory,
        "NP" + GatewayConstants.dbNameSuffix
    )

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.np_utility_services)
        val colorCode = Color.parseColor(GatewayConstants.actionBarColor)
        val colorDrawable = ColorDrawable(colorCode)
        supportActionBar!!.setBackgroundDrawable(colorDrawable)
        val intent = intent
        // pagenm is required, because without it the !! throws and onCreate fails; otherpagenm
        // simply stays empty when absent.
        pageName = intent.getStringExtra("pagenm")!!
        finishOnExit = intent.getBooleanExtra("isFinish", true)

        if (intent.hasExtra("otherpagenm")) otherPageName = intent.getStringExtra("otherpagenm")!!
        // When pageName matches the other-utility string, the service-type table is used and a
        // missing cache is fetched with the OU element and ServiceListCallback. On a cache hit
        // loadCachedServices runs twice, once to test the size and once to keep the rows.
        if (pageName == resources.getString(R.string.otherutility)) {
            tableName = dbHelper.serviceTypeTable
            if (loadCachedServices().size > 0) {
                serviceList = loadCachedServices()
                showCategories(serviceList)
            } else {
                sendRequest("<REQTYPE>NPWAGSTL</REQTYPE><OU>1</OU>","NPWA_GetServiceTypeList",this@NPUtilityCategory,
                    ServiceListCallback(0, this@NPUtilityCategory))
            }
        }
        // This check does not depend on the one above, so when pageName and otherPageName both
        // match, the table is loaded or requested twice; this branch hands the reply to
        // ServiceTypeCallback.
        if (otherPageName == resources.getString(R.string.otherutility)) {
            tableName = dbHelper.serviceTypeTable
            if (loadCachedServices().size > 0) {
                serviceList = loadCachedServices()
                showCategories(serviceList)
            } else {
                sendRequest("<REQTYPE>NPWAGSTL</REQTYPE><OU>1</OU>","NPWA_GetServiceTypeList",this@NPUtilityCategory,
                    ServiceTypeCallback(1, this@NPUtilityCategory))
            }
        }

        // This block is skipped when otherPageName matched above. Otherwise the default table is
        // used when tableName is still empty.
        else if (pageName != resources.getString(R.string.otherutility)) {
            if (tableName == "") {
                tableName = dbHelper.defaultTable
            }

            if (loadCachedServices().size > 0) {
                serviceList = loadCachedServices()
                showCategories(serviceList)
            } else {
                // The default request leaves out the OU element that the other-utility requests
                // send.
                sendRequest("<REQTYPE>NPWAGSTL</REQTYPE>","NPWA_GetServiceTypeList",this@NPUtilityCategory,
                    CallbackDispatcher(
                        29, this@NPUtilityCategory
                    )
                )
            }

        }
    }

    /**
     * Reads every row of tableName into ReportTransaction objects, using the id and name columns
     * named by dbHelper. A SQLiteException, such as a missing table, leaves the cursor null and
     * gives an empty list. onCreate treats that as no cache and sends a server request. The
     * readable database is also stored on dbHelper as its active database.
     */
    fun loadCachedServices(): java.util.ArrayList<ReportTransaction> {
        val table = this.tableName
        var c: Cursor? = null
        try {
            val db = dbHelper.readableDatabase
            dbHelper.activeDatabase = db
            c = db.rawQuery("select * from $table ", null)
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }

        val services = ArrayList<ReportTransaction>()
        if (c != null && c.count > 0) {
            c.moveToFirst()
            do {
                val id = c.getString(c.getColumnIndex(dbHelper.idColumn))
                val name = c.getString(c.getColumnIndex(dbHelper.nameColumn))
                val transaction: ReportTransaction = ReportTransaction()
                transaction.serviceTypeId = id
                transaction.serviceTypeName = name
                services.add(transaction)
            } while (c.moveToNext())
        }
        // Runs on every path, including the failed-query case where the cursor is null.
        c?.close()
        return services
    }

    /**
     * Does nothing for an empty list, leaving service_not_found as the layout sets it. For a
     * non-empty list, it compares the selected service id with ten resource strings in order. The
     * first match opens NPUtilityService with a fixed sertype and pagenm, finishes this activity
     * and returns without showing the list. For example, an id equal to npgasserviceid sends
     * sertype 13.
     */
    fun showCategories(catlist: java.util.ArrayList<ReportTransaction>) {


        if (!catlist.isEmpty()) {
            (findCachedView(R.id.service_not_found) as TextView).visibility = View.GONE
            if (GatewayConstants.selectedServiceId == resources.getString(R.string.npelectricityserviceid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "15")
                intent.putExtra("pagenm", pageName)
                this.startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
                return
            } else if (GatewayConstants.selectedServiceId == resources.getString(R.string.nplandserviceid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "16")
                intent.putExtra("pagenm", pageName)
                this.startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
                return
            } else if (GatewayConstants.selectedServiceId == resources.getString(R.string.npgasserviceid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "13")
                intent.putExtra("pagenm", pageName)
                this.startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
                return
            } else if (GatewayConstants.selectedServiceId == resources.getString(R.string.npbillcreditcard)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "47")
                intent.putExtra("pagenm", pageName)
                this.startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
                return
            } else if (GatewayConstants.selectedServiceId == resources.getString(R.string.npinsuranceid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "19")
                intent.putExtra("pagenm", pageName)
                this.startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
                return
            } else if (GatewayConstants.selectedServiceId == resources.getString(R.string.npwaterid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "18")
                intent.putExtra("pagenm", pageName)
                this.startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
                return
            } else if (GatewayConstants.selectedServiceId == resources.getString(R.string.nploanser)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "49")
                intent.putExtra("pagenm", pageName)
                this.startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
                return
            } else if (GatewayConstants.selectedServiceId == resources.getString(R.string.nppostpaid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "12")
                intent.putExtra("pagenm", pageName)
                this.startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
                return
            } else if (GatewayConstants.selectedServiceId == resources.getString(R.string.npfastag)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "37")
                intent.putExtra("pagenm", pageName)
                this.startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
                return
            } else if (GatewayConstants.selectedServiceId == resources.getString(R.string.nplpggas) ){
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "39")
                intent.putExtra("pagenm", pageName)
                this.startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
                return
            }

            // Reached only when no service id matched. The unchecked cast to ArrayList<Any?>
            // succeeds because generic types are erased, and the same list object goes to the
            // adapter.
            OthermAdapter = ReportAdapter3(this, catlist as ArrayList<Any?>, pageName)
            (findCachedView(R.id.categorylistrv) as RecyclerView).layoutManager =
                LinearLayoutManager(
                    this,
                    RecyclerView.VERTICAL,
                    false
                )
            (findCachedView(R.id.categorylistrv) as RecyclerView).itemAnimator =
                DefaultItemAnimator()
            (findCachedView(R.id.categorylistrv) as RecyclerView).adapter = OthermAdapter

        }
    }

    /**
     * Needs the menu to hold action_search with a SearchView action view, because a null result
     * fails the cast. Query text goes to the listener built with code 2.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.np_search_category, menu)
        val searchView =
            menu?.findItem(R.id.action_search)?.actionView as SearchView
        searchView.setOnQueryTextListener(ActionListener(2,this@NPUtilityCategory))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onBackPressed() {
        // When logged in with a service selected, back only sends the NPWASC session-close
        // request, with a handler built with code 0, and does no navigation itself. Otherwise it
        // opens NPHomePage and finishes.
        if (GatewayConstants.isLoggedIn && GatewayConstants.selectedServiceId != "") {
            Log.e("TAG", "onBackPressed: LOGOUT")
            sendRequest(
                "<REQTYPE>NPWASC</REQTYPE>",
                "NPWA_SessionClose",
                this@NPUtilityCategory,
                NpResponseHandler(
                    0,
                    this@NPUtilityCategory
                )
            )
        } else {
            startActivity(Intent(this, NPHomePage::class.java))
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
            finish()
        }
    }

    companion object {
        /** The name the module's reply dispatcher uses. */
        @JvmStatic
        fun handleResponse(category: NPUtilityCategory, json: JSONObject) = handleCategoryResponse(category, json)

        @JvmStatic
        fun handleCategoryResponse(category: NPUtilityCategory, json: JSONObject) {
            val dbHelper = category.dbHelper
            val catlist = ArrayList<ReportTransaction>()
            var catObject: JSONObject
            try {
                if (json.getInt("STCODE") == 0) {
                    val jsonData2 = json.get("STMSG")
                    if (jsonData2 is JSONArray) {
                        val catArray = json.getJSONArray("STMSG")
                        for (i in 0 until catArray.length()) {
                            catObject = catArray.getJSONObject(i)
                            val catResObj = ReportTransaction()
                            catResObj.serviceTypeId = catObject.getString("SERTYPEID")
                            catResObj.serviceTypeName = catObject.getString("SERTYPENAME")
                            catlist.add(catResObj)
                        }
                    } else {
                        // A plain-string STMSG with STCODE 0 makes getJSONObject throw, and the
                        // catch below swallows it, so nothing is shown or stored.
                        catObject = json.getJSONObject("STMSG")
                        val catResObj = ReportTransaction()
                        catResObj.serviceTypeId = catObject.getString("SERTYPEID")
                        catResObj.serviceTypeName = catObject.getString("SERTYPENAME")
                        catlist.add(catResObj)
                    }

                    if (catlist.size > 0) {
                        category.serviceList = catlist
                        category.showCategories(catlist)
                        // Still runs when showCategories has just started NPUtilityService and
                        // called finish, since finish does not end this method.
                        dbHelper.clearTable(category.tableName)
                        dbHelper.saveServices(category.tableName, catlist)
                    }

                } else {
                    MainActivity.showAlert(R.drawable.nperror, category, json.getString("STMSG"))
                }
            } catch (e: Exception) {
                // Catches every exception, so parse and database errors are only printed. If the
                // failure happens inside showCategories, the table keeps its old rows.
                e.printStackTrace()
            }
        }
    }
}
