/*
 * Binds to the Play in-app billing service when the activity is created, looks up one product and
 * starts its buy flow, then handles the flow's result by saving a purchase flag in the "purchases"
 * preferences and sending an analytics event. The billing service reference is null until the
 * static setter assigns it, so launchPurchaseFlow does nothing before that. The product JSON found
 * by launchPurchaseFlow is kept in productDetails and read later by onActivityResult to add price
 * and currency. Request code 1001 links the two.
 */
package io.vokal.d20

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import com.android.vending.billing.IInAppBillingService
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import io.vokal.d20.core.activity.BaseActivity
import kotlin.properties.Delegates
import org.json.JSONException
import org.json.JSONObject

open class BillingActivity : BaseActivity() {

    companion object {
        private var tag = "BillingActivity"

        @JvmStatic fun getTag() = tag

        /**
         * Static accessors let code outside the instance read and replace the private service
         * field; the setter casts, so a non-null value that does not implement
         * IInAppBillingService throws ClassCastException.
         */
        @JvmStatic fun getBillingService(activity: BillingActivity): IInAppBillingService? = activity.billingService

        @JvmStatic fun setBillingService(activity: BillingActivity, service: com.a.a.a.a_2?) {
            activity.billingService = service as IInAppBillingService?
        }
    }

    /**
     * The notNull delegate throws IllegalStateException if read before bindBillingService assigns
     * it, which onCreate does first.
     */
    private var serviceConn: ServiceConnection by Delegates.notNull()

    private var billingService: IInAppBillingService? = null
    /**
     * Holds the last matching product JSON from launchPurchaseFlow; it stays null if the flow was
     * not started by this instance, and then price is left out of the event.
     */
    private var productDetails: JSONObject? = null

    /**
     * Built on first access, so nothing is created until a purchase result is tracked.
     */
    val analytics: Analytics by lazy { SdkInstanceFactory(this).getInstance() }

    /**
     * Reads the same key that onActivityResult writes; a missing key counts as not purchased.
     */
    fun hasPurchased() = getSharedPreferences("purchases", Context.MODE_PRIVATE)
            .getBoolean(getString(R.string.purchase_sku), false)

    /**
     * Silently does nothing if the service is not bound yet or the details query returns a nonzero
     * response code.
     */
    protected fun launchPurchaseFlow() {
        if (billingService != null) {
            var productIds = ArrayList<String>()
            productIds.add("d20_unlock_v1.0")
            val query = Bundle()
            query.putStringArrayList("ITEM_ID_LIST", productIds)
            // Billing API version 3 with the "inapp" item type; the call is made on the calling
            // thread.
            val skuDetails = billingService!!.getSkuDetails(3, packageName, "inapp", query)
            val response = skuDetails.getInt("RESPONSE_CODE")
            if (response == 0) {
                val responseList = skuDetails.getStringArrayList("DETAILS_LIST")

                for (thisResponse in responseList) {
                    val object1 = JSONObject(thisResponse)
                    val sku = object1.getString("productId")
                    val price = object1.getString("price")
                    if (sku == "d20_unlock_v1.0") {
                        productDetails = object1
                        Log.i(tag, "Price: " + price)
                        val buyIntentBundle = billingService!!.getBuyIntent(3, packageName, sku, "inapp", "")
                        val pendingIntent: PendingIntent = buyIntentBundle.getParcelable("BUY_INTENT")
                        // Each entry whose SKU matches starts a buy flow; 1001 is the request code
                        // onActivityResult checks.
                        startIntentSenderForResult(pendingIntent.intentSender, 1001, Intent(), 0, 0, 0)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the purchase flow started in launchPurchaseFlow
        if (requestCode == 1001) {
            val responseCode = data?.getIntExtra("RESPONSE_CODE", 0)
            val purchaseData = data?.getStringExtra("INAPP_PURCHASE_DATA")
            val dataSignature = data?.getStringExtra("INAPP_DATA_SIGNATURE")

            if (resultCode == RESULT_OK) {
                try {
                    val jo = JSONObject(purchaseData)
                    val sku = jo.getString("productId")
                    // The flag is saved only for the configured SKU, and commit writes it
                    // synchronously, but the event below is still sent for any SKU.
                    if (sku == getString(R.string.purchase_sku)) {
                        getSharedPreferences("purchases", Context.MODE_PRIVATE)
                                .edit()
                                .putBoolean(sku, true)
                                .commit()
                    }

                    val properties = Properties(3)
                    properties.a("sku", sku)
                    properties.a("purchase_time", jo.getLong("purchaseTime"))
                    val purchaseState = when (jo.getInt("purchaseState")) {
                        0 -> {
                            productDetails?.let {
                                // Price comes in micros, so 1990000 becomes 1.99.
                                val price = it.getInt("price_amount_micros") / 1E6
                                val currencyCode = it.getString("price_currency_code")
                                properties.a(price)
                                properties.a(currencyCode)
                            }
                            "purchased"
                        }
                        1 -> "cancelled"
                        2 -> "refunded"
                        else -> "unknown"
                    }
                    properties.a("purchase_state", purchaseState)
                    properties.a("store", "play")
                    analytics.a("sku_purchased", properties)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindBillingService()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds only once the service reference has been set.
        if (billingService != null) {
            unbindService(serviceConn)
        }
    }

    private fun bindBillingService() {
        serviceConn = BillingServiceConnection(this)
        val iapServiceIntent = Intent("com.android.vending.billing.InAppBillingService.BIND")
        // The explicit package limits the bind to the Play Store's billing service.
        iapServiceIntent.`package` = "com.android.vending"
        bindService(iapServiceIntent, serviceConn, Context.BIND_AUTO_CREATE)
    }
}
