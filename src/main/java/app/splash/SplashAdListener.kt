/*
 * Handles both splash-ad events and deep-link callbacks for the splash activity. The link and
 * install callbacks pull out a distributorLinkId and save it on the activity's lifecycle scope.
 * The loaded, no-ad and timeout callbacks set activity.adFinished, and open the splash ad screen
 * only when activity.canJump is also true. onInstall makes the same check, so either path can
 * trigger navigation once both flags hold. No-ad and timeout outcomes are also reported to the
 * splash view model.
 */
package app.splash

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.google.gson.Gson
import com.melriza.mdl.ui.splash.SplashActivity
import com.umeng.umlink.UMLinkListener
import app.session.AppLog2
import app.session.JsonUtil
import util.ToastUtil
import kotlinx.coroutines.launch
import java.util.HashMap

class SplashAdListener(
    private val activity: SplashActivity,
) : ATSplashAdListener, UMLinkListener {

    override fun onLink(p0: String?, p1: HashMap<*, *>?) {
        AppLog2.log("SplashActivity", "onLink p0>>>$p0" + "   p1>>>${JsonUtil.toJson2(p1)}")
        // The save is launched only when the map holds a non-null distributorLinkId. It runs on
        // the activity's lifecycle scope, so destroying the activity cancels it.
        if (p1 != null && p1["distributorLinkId"] != null) { //取出推荐人id 并存入本地
            activity.lifecycleScope.launch {
                SaveLinkParamTask(activity, p1).run()
            }
        }
    }

    override fun onInstall(p0: HashMap<*, *>?, p1: Uri?) {
        AppLog2.log("SplashActivity", "onInstall p0>>>$p1" + "   p1>>>${JsonUtil.toJson2(p0)}")
        if (p1 != null) {
            AppLog2.log("SplashActivity", "onInstall startIndex")
            AppLog2.log("SplashActivity", "onInstall ${p1.path}")
            val queryData: String = p1.toString()
            // Only the text after the first '?' is searched. Without a '?', no id is saved.
            // Example: for ".../x?a=1&distributorLinkId=42", the parts are "a=1" and
            // "distributorLinkId=42", so "42" is saved.
            val psrData = queryData.indexOf("?", 0)
            AppLog2.log("SplashActivity", "onInstall startIndex>>>$psrData")

            if (psrData != -1) {
                // take the first distributorLinkId parameter after '?'
                var distributorLinkId: String? = null
                // The split covers the whole Uri string after the '?'. Values are compared and
                // kept as written, without URL decoding.
                for (param in p1.toString().subSequence(psrData + 1, p1.toString().length).toString().split("&")) {
                    AppLog2.log("SplashActivity", "onInstall paramsData>>>$param")
                    if (param.startsWith("distributorLinkId=")) {
                        distributorLinkId = param
                        break
                    }
                }
                distributorLinkId?.let {
                    // replace removes every occurrence of the prefix in the parameter, not only
                    // the leading one.
                    val distributorLinkIds= it.replace("distributorLinkId=","")
                    AppLog2.log("SplashActivity", "onInstall distributorLinkId>>>$distributorLinkIds")
                    activity.lifecycleScope.launch {
                        SaveDistributorIdTask(activity, distributorLinkIds).run()
                    }
                }
            }
        }
        // This check runs whether or not a Uri arrived. So if install data arrives after the ad
        // phase has finished, the splash still moves on when canJump is set.
        if (activity.adFinished && activity.canJump) {
            activity.openSplashAdActivity()
        }
    }


    /**
     * If canJump is false at this point, navigation is left to a later caller that sees both
     * flags, such as onInstall.
     */
    override fun onAdLoaded(p0: Boolean) {
        AppLog2.log("SplashActivity", "onAdLoaded()")
        activity.adFinished = true
        if (activity.canJump) {
            activity.openSplashAdActivity()
        }
    }

    override fun onNoAdError(p0: AdError?) {
        AppLog2.log("SplashActivity", "onNoAdError() $p0")
        activity.adFinished = true
        // Navigation is attempted before the report is sent, so a slow report does not hold up the
        // screen change.
        if (activity.canJump) {
            activity.openSplashAdActivity()
        }
        //上报
        val reportMap = mutableMapOf<String, Any>(
            "adId" to "",
            "adsId" to "",
            "adSource" to "",
            "adCodeId" to 0,
            "adType" to "开屏广告",
            "income" to 0.0,
            "currency" to "",
            "recordType" to "onNoAdError"
        )
        // This map matches the timeout report field for field except recordType, which names the
        // callback that produced it.
        activity.getSplashViewModel().reportAdWatch(reportMap)

    }

    override fun onAdShow(p0: ATAdInfo?) {
        AppLog2.log("SplashActivity", "onAdShow() ${p0?.ecpm}")
    }

    override fun onAdClick(p0: ATAdInfo?) {
        AppLog2.log("SplashActivity", "onAdClick()")
    }

    /**
     * Dismissal only logs the extra info as JSON and does not navigate.
     */
    override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
        AppLog2.log("SplashActivity", "onAdDismiss() ---> " + Gson().toJson(p1))
    }

    override fun onAdLoadTimeout() {
        AppLog2.log("SplashActivity", "onAdLoadTimeout()")
        activity.adFinished = true
        if (activity.canJump) {
            activity.openSplashAdActivity()
        }
        val reportMap = mutableMapOf<String, Any>(
            "adId" to "",
            "adsId" to "",
            "adCodeId" to 0,
            "adType" to "开屏广告",
            "income" to 0.0,
            "adSource" to "",
            "currency" to "",
            "recordType" to "onAdLoadTimeout"
        )
        activity.getSplashViewModel().reportAdWatch(reportMap)
    }

    /**
     * Only logs and shows a toast with the raw message. adFinished is not set, so this callback
     * never opens the splash ad screen.
     */
    override fun onError(p0: String?) {
        AppLog2.log("SplashActivity", "onError p0>>>$p0")
        ToastUtil.show(activity, "onError p0>>>$p0")

    }


}
