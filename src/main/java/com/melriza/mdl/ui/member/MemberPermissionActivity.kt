/*
 * Shows the VIP benefits screen full screen and drives purchase through
 * MemberPermissionViewModel's LiveData. onCreate wires observers and then calls loadMembers: a
 * non-empty product list opens OpenMemberBottomSheet, whose callback is a DataReportClient built
 * from the sheet and this activity. A new rechargeOrder is handed to StatusObserver with its
 * orderStr, the loading flag shows or hides the loading dialog, and a positive price replaces the
 * button label. Until then the label shows a price read from preferences.
 */
package com.melriza.mdl.ui.member

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.melriza.mdl.base.BaseActivity
import com.melriza.mdl.widget.dialog.OpenMemberBottomSheet
import com.melriza.mljcaz.R
import com.melriza.mljcaz.databinding.ActivityMemberPermissionBinding
import kotlinx.coroutines.runBlocking
import client.DataReportClient
import app.session.PrefKeys
import app.session.readPreference
import com.melriza.mdl.model.VipProductBean
import order.StatusObserver

class MemberPermissionActivity : BaseActivity() {
    var binding: ActivityMemberPermissionBinding? = null
    lateinit var memberPermissionViewModel: MemberPermissionViewModel
    /** The payment app chosen in the sheet: 1 WeChat, 2 Alipay. */
    var payType = 1
    private var vipPrice:Double=0.0
    var autoOpen:Boolean=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMemberPermissionBinding.inflate(layoutInflater)
        // ViewModelProvider(this) returns the same model after a configuration change, so its
        // LiveData values outlive the recreated activity.
        memberPermissionViewModel = ViewModelProvider(this)[MemberPermissionViewModel::class.java]

        // Hides the navigation bar; sticky immersive mode lets a swipe show it briefly before it
        // hides again.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()

        // --- 始终保持全屏 ---
        window.statusBarColor = Color.TRANSPARENT
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        setContentView(binding!!.root)
        bindTitleBar(binding!!.root.findViewById<ImageView>(R.id.iv_back)
            ,binding!!.root.findViewById<TextView>(R.id.tv_title),"会员权益")
        // Edge-to-edge lets content draw under the system bars, so the view R.id.time is padded by
        // their sizes on every insets change.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.time)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Every loaded list opens a new sheet; the empty start value opens none (the sheet needs a product).
        memberPermissionViewModel.membersListLiveData.observe(this){
            if (it.isNotEmpty()) showMemberSheet()
        }
        // The order created for the chosen product is handed to the chosen pay app at once.
        val handledOrder = if (savedInstanceState != null) memberPermissionViewModel.rechargeOrder.value else null
        // A new observer receives the last stored value; on recreation the order captured before
        // observing is skipped by identity, so an order already handed to the pay app is not
        // opened again, while any newer order object still goes through.
        memberPermissionViewModel.rechargeOrder.observe(this){ if (it !== handledOrder) StatusObserver(this, 0)(it.orderStr) }
        memberPermissionViewModel.loadingLiveData.observe(this){ show->
            if (show){
                showLoadingDialog()
            }else{
                dismissLoadingDialog()
            }
        }
        // A null or non-positive price leaves the label from preferences unchanged.
        memberPermissionViewModel.priceLiveData.observe(this){ price->
            if (price != null && price > 0){
                vipPrice = price
                binding!!.tvAction.text ="立即升级为尊贵VIP ￥"+vipPrice
            }
        }
        // The stored minimum price, default 0.0, fills the label; runBlocking holds onCreate on
        // this thread until the read finishes.
        vipPrice = runBlocking {
            readPreference(PrefKeys.minPriceKey,0.0)
        }
        binding!!.tvAction.text ="立即升级为尊贵VIP ￥${vipPrice}"
        binding!!.btnAction.setOnClickListener {
            // An empty list reloads the products; the sheet then opens when loadMembers
            // posts its result.
            if (memberPermissionViewModel.membersListLiveData.value.isNullOrEmpty()) memberPermissionViewModel.loadMembers()
            else showMemberSheet()
        }
        autoOpen= intent.getBooleanExtra("isAutoOpen",false)
        memberPermissionViewModel.loadMembers()

    }

    fun showMemberSheet() {
        // A null list falls back to an empty one; both click paths reach here only with a
        // non-empty list.
        val data = memberPermissionViewModel.membersListLiveData.value?:ArrayList<VipProductBean>()
        val sheet = OpenMemberBottomSheet(data)
        sheet.dialogCallback = DataReportClient(sheet,this,false)
        sheet.show(supportFragmentManager, "OpenMemberBottomSheet")
    }

}
