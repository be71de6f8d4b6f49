/*
 * Opens the app's store listing. It prefers the store app's deep-link handler, falls back to the
 * web listing, and shows a toast when neither can be launched. Both paths start the activity for
 * result with FeedbackDialog.requestCode and read the package id and activity from RuntimeContext,
 * so that activity must be set first.
 */
package app.evnelor.text

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.yy.evnelor.R
import com.yy.evnelor.utils.ToastUtils

fun openInStore() {
    try {
        val uri = Uri.parse("market://details?id=" + RuntimeContext.packageId)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // Only this package query to search the GP.
        goToMarket.setPackage("com.android.vending")

        // Launches through the store app only when its resolved activity is the expected deep-link
        // handler class. Any other handler, or none, goes to the web URL.
        val allHandleApps = RuntimeContext.activity.packageManager.queryIntentActivities(goToMarket, 0)
        val storeApp = allHandleApps.find { it.activityInfo.applicationInfo.packageName == "com.android.vending" }
        if (storeApp != null) {
            if (storeApp.activityInfo.name == "com.google.android.finsky.activities.MarketDeepLinkHandlerActivity") {
                goToMarket.setPackage("com.android.vending")
                RuntimeContext.activity.startActivityForResult(goToMarket, FeedbackDialog.requestCode)
            } else {
                openInWebStore()
            }
        } else {
            openInWebStore()
        }
    } catch (anfe: ActivityNotFoundException) {
        // openInWebStore runs inside this try, so an ActivityNotFoundException from either launch
        // ends up here and shows the same error toast.
        anfe.printStackTrace()
        ToastUtils.showToast(RuntimeContext.activity, RuntimeContext.activity.getString(R.string.error_to_googleplay), Toast.LENGTH_LONG)
    }
}

fun openInWebStore() {
    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + RuntimeContext.packageId))
    if (webIntent.resolveActivity(RuntimeContext.activity.packageManager) != null) {
        RuntimeContext.activity.startActivityForResult(webIntent, FeedbackDialog.requestCode)
    } else {
        ToastUtils.showToast(RuntimeContext.activity, RuntimeContext.activity.getString(R.string.error_to_googleplay), Toast.LENGTH_LONG)
    }
}
