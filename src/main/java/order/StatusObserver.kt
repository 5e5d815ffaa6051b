/*
 * Acts as a callback for values produced on the order and membership screens. For payment payloads
 * it either sends a PayReq built from the decoded PrePayBean through the WXAPI, or runs PayTask on
 * IO and navigates on success. Order values are bound to OrderDetailActivity. Countdown values are
 * shown as mm:ss, or trigger a detail reload at zero.
 */
package order

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.melriza.mdl.MainActivity
import com.melriza.mdl.model.OrderBean
import com.melriza.mdl.model.PrePayBean
import com.melriza.mdl.base.BaseActivity
import com.melriza.mdl.ui.member.MemberPermissionActivity
import com.melriza.mdl.ui.member.OrderDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.crashreport.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ToastUtil
import app.session.AppLog2
import app.session.JsonUtil

/**
 * payResultCase picks how the value is read. 0 means a payment payload string, 1 an OrderBean, and
 * anything else a remaining time in milliseconds. Case 0 also pays the order MemberPermissionActivity
 * has just created, with the pay app chosen in its sheet.
 */
class StatusObserver(private val activity: BaseActivity,val payResultCase : Int): (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (payResultCase) {
            0 -> {
                if (null != it) {
                    // The pay method is read from OrderDetailActivity.selectedTab when the host is
                    // that activity, otherwise from MemberPermissionActivity.payType, so the host
                    // must be one of the two. A value of 1 takes the PayReq path; any other value
                    // takes the PayTask path.
                    if (((activity as? OrderDetailActivity)?.selectedTab ?: (activity as MemberPermissionActivity).payType) == 1) {
                        // The payload is a JSON string parsed into PrePayBean, whose fields are
                        // copied one to one into the PayReq; a null bean leaves them all null.
                        val prepayOrderBean = JsonUtil.fromJson(it as String, PrePayBean::class.java)
                        AppLog2.log("PrepayOrderBean>>>>>", JsonUtil.toJson2(prepayOrderBean))
                        val req = PayReq()
                        req.appId = prepayOrderBean?.appid
                        req.partnerId = prepayOrderBean?.partnerId
                        req.prepayId = prepayOrderBean?.prepayId
                        req.packageValue = prepayOrderBean?.packageVal
                        req.nonceStr = prepayOrderBean?.nonceStr
                        req.timeStamp = prepayOrderBean?.timestamp
                        req.sign = prepayOrderBean?.sign
                        val msgApi = WXAPIFactory.createWXAPI(activity, req.appId)
                        msgApi.registerApp(req.appId)
                        msgApi.sendReq(req)
                    } else {
                        AppLog2.log("MemberPermissionActivity","zfbPay")
                        this.activity.lifecycleScope.launch(Dispatchers.IO) {
                            // payV2 blocks until the pay flow returns a result map, so it runs
                            // inside this IO launch, which is tied to the activity's
                            // lifecycleScope.
                            val resultInfo = PayTask(this@StatusObserver.activity).payV2(it as String?, true)
                            AppLog2.log("MemberPermissionActivity","resultInfo$resultInfo")
                            // Only resultStatus "9000" counts as paid. AppConfig.presentType then
                            // picks the target: 0 opens MainActivity at presentPosition 2, and any
                            // other value opens VideoDetailActivity with the stored play index and
                            // series.
                            if (resultInfo["resultStatus"] == "9000") {
                                AppConfig.isPaid = true
                                if (AppConfig.presentType == 0) {
                                    val intent = Intent(this@StatusObserver.activity, MainActivity::class.java)
                                    intent.putExtra("presentPosition", 2)
                                    this@StatusObserver.activity.startActivity(intent)
                                } else {
                                    val intent = Intent(this@StatusObserver.activity, VideoDetailActivity::class.java)
                                    intent.putExtra(
                                        "play_index",
                                        AppConfig.playIndex
                                    )
                                    intent.putExtra(
                                        "presentDramsSeriesBean",
                                        AppConfig.seriesBean
                                    )
                                    this@StatusObserver.activity.startActivity(intent)
                                }
                            } else {
                                // The toast switches to Main because this branch still runs in the
                                // IO coroutine; the result's memo is preferred, with a fixed
                                // message as the fallback.
                                withContext(Dispatchers.Main) {
                                    // 错误提示
                                    ToastUtil.show(
                                        this@StatusObserver.activity,
                                        resultInfo["memo"] ?: "支付失败"
                                    )
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val orderBean = it as OrderBean?
                if(orderBean != null)(activity as OrderDetailActivity).bindOrder(orderBean)
            }
            else -> {
                val activity = activity as OrderDetailActivity
                if (it != null && it as Long == -1L) {
                    // -1 时不处理
                } else if (it != null && it as Long == 0L) {

                    AppLog2.log("OrderDetailActivity","it is o >>>> $it")
                    activity.order?.let {order->
                        val viewModel = activity.orderDetailViewModel
                        // The reload runs in the view model's scope on IO, so it outlives this
                        // call; orderDetailLoader then posts the fresh detail through
                        // payResultSource.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            orderDetailLoader(viewModel, order.id)
                        }
                    }
                } else {
                    // Example: 125000 ms gives totalSec 125, min 2 and sec 5, shown as 02:05;
                    // minutes are not capped at 59.
                    val totalSec = (it as Long) / 1000
                    val min = totalSec / 60
                    val sec = (it / 1000) % 60
                    val minStr = if (min < 10) "0$min" else min.toString()
                    val secStr = if (sec < 10) "0$sec" else sec.toString()
                    activity.binding!!.countdownText.setText("$minStr:$secStr 后自动取消订单")
                }
            }
        }
    }
}
