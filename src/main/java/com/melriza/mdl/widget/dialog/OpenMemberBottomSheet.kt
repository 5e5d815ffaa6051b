/*
 * Shows a bottom sheet for buying a VIP membership, with a two-column product grid, two payment
 * options, an agreement link and a pay button. onCreateView wires each clickable view to this
 * class's onClick, which dispatches on view id. The chosen payment type lives in selectedPayType
 * and the chosen product in the adapter's selectedPosition. The pay button reads both, closes the
 * sheet and hands them to the activity's view model to create an order. Paying does nothing unless
 * dialogCallback was set beforehand, and its preActivity must be a MemberPermissionActivity.
 */
package com.melriza.mdl.widget.dialog

import client.DataReportClient
import app.ui.dialog.BottomSheetShowListener
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melriza.mdl.R
import com.melriza.mdl.model.VipProductBean
import com.melriza.mdl.ui.member.MemberPermissionActivity
import com.melriza.mdl.ui.member.VipProductAdapter
import com.melriza.mdl.ui.splash.CommWebViewActivity
import com.melriza.mdl.widget.GridItemDecoration
import callback.AgreementDialogCallback
import util.DensityUtils

/**
 * vipProductList must hold at least one product by the time the view is created, since the pay
 * button text is built from its first entry.
 */
class OpenMemberBottomSheet(
    val vipProductList: List<VipProductBean> = emptyList()
) : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var rvVipProduct: RecyclerView

    lateinit var vipProductAdapter: VipProductAdapter

    /**微信支付*/
    private lateinit var flPayWechat: FrameLayout
    private lateinit var flPayAli: FrameLayout

    /**支付文案 内容*/
    lateinit var tvPayContent: TextView

    private lateinit var tvMemberAgreement: TextView

    /**选中支付方式*/
    private lateinit var ivWechatCheckedIcon: ImageView
    private lateinit var ivAliCheckedIcon: ImageView

    /**退出对话框  回调*/
    var dialogCallback : DataReportClient ?= null

    /**支付方式*/
    var selectedPayType:Int = 1    //1 微信  2 支付宝

    /**
     * Returns the default bottom sheet dialog unchanged; onCreateView adjusts it afterwards.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog already exists when onCreateView runs, so the show listener and the no-title
        // feature are applied here; if it is null, both calls are skipped.
        dialog?.setOnShowListener(BottomSheetShowListener())
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val rootView = inflater.inflate(R.layout.dialog_open_member, container, false)

        /**关闭Dialog*/
        val closeDialogIcon = rootView.findViewById<ImageView>(R.id.closeDialogIcon)
        /**支付按钮*/
        val payButtonLayout = rootView.findViewById<FrameLayout>(R.id.payButtonLayout)
        tvPayContent = rootView.findViewById<TextView>(R.id.payContentView)
        flPayWechat = rootView.findViewById<FrameLayout>(R.id.wechatPayLayout)
        flPayAli = rootView.findViewById<FrameLayout>(R.id.aliPayLayout)
        tvMemberAgreement = rootView.findViewById<TextView>(R.id.memberAgreementView)
        ivWechatCheckedIcon = rootView.findViewById<ImageView>(R.id.wechatCheckedIcon)
        ivAliCheckedIcon = rootView.findViewById<ImageView>(R.id.aliCheckedIcon)
        rvVipProduct = rootView.findViewById<RecyclerView>(R.id.vipProductRecycler)

        closeDialogIcon.setOnClickListener(this)
        flPayWechat.setOnClickListener(this)
        flPayAli.setOnClickListener(this)
        payButtonLayout.setOnClickListener(this)
        tvMemberAgreement.setOnClickListener(this)
        rvVipProduct.layoutManager = GridLayoutManager(context, 2)
        val horizontalSpacing = DensityUtils.dpToPx(15f,requireContext()).toInt() // 水平间距
        val verticalSpacing = DensityUtils.dpToPx(15f,requireContext()).toInt() // 垂直间距
        rvVipProduct.addItemDecoration(GridItemDecoration(horizontalSpacing, verticalSpacing))
        // The adapter gets its own ArrayList copy of the product list.
        vipProductAdapter = VipProductAdapter().apply { context = requireContext(); items = ArrayList(vipProductList) }

        // The label always uses the first product's price, formatted to two decimals, so a price
        // of 30 shows as 30.00.
        val price = String.format("%.2f",vipProductList[0].price.toFloat())
        tvPayContent.text = "确认协议并支付 ￥${price}"
        rvVipProduct.adapter = vipProductAdapter

        // AgreementDialogCallback receives this sheet as the adapter's listener.
        vipProductAdapter.listener = AgreementDialogCallback(this)

        return rootView
    }


    override fun onClick(v: View?) {
        when(v?.id){
            R.id.closeDialogIcon -> {
                dismiss()
            }
            R.id.wechatPayLayout -> {
                selectPayType(1)
            }
            R.id.aliPayLayout -> {
                selectPayType(2)
            }
            R.id.payButtonLayout -> {
                // Without a callback the pay button does nothing and the sheet stays open.
                if (dialogCallback != null) {
                    // Both selections are copied into locals before the sheet is dismissed.
                    val selectedPosition = vipProductAdapter.selectedPosition
                    val selectedPayType = selectedPayType
                    (dialogCallback!!.bottomSheet as OpenMemberBottomSheet).dismiss()
                    val activity = dialogCallback!!.preActivity as MemberPermissionActivity
                    activity.payType = selectedPayType
                    // The product id is looked up at the adapter's selected position in the
                    // activity's members list, not in vipProductList, so that position has to
                    // index both lists alike. It falls back to 0 when the live data holds no value
                    // or the item's id is null.
                    val productId = activity.memberPermissionViewModel.membersListLiveData.value?.get(selectedPosition)?.id ?: 0
                    // The pay type is stored on the activity before the order request is made.
                    activity.memberPermissionViewModel.createPayOrder(productId, selectedPayType)
                }
            }
            // Opens the agreement page in CommWebViewActivity, passing the title and page address
            // as the "title" and "load_url" extras.
            R.id.memberAgreementView -> {
                val intent = Intent(
                    requireActivity(), CommWebViewActivity::class.java
                )
                val i = CommWebViewActivity.defaultValue
                intent.putExtra("title", "VIP会员服务协议")
                intent.putExtra("load_url", "https://app.example/MEMBERSHIP_AGREEMENT.html")
                startActivity(intent)
            }
        }
    }

    /**
     * Any value other than 1 takes the second branch and is styled as option 2, but the raw value
     * is still stored: selectPayType(3) highlights the second option and leaves selectedPayType at
     * 3. The two branches swap the color3 stroke and the checked icon, so exactly one option shows
     * as selected.
     */
    fun selectPayType(payType:Int) {

        selectedPayType = payType
        if (payType == 1) {
            flPayWechat.setBackgroundResource(R.drawable.bg_stroke_color3)
            flPayAli.setBackgroundResource(R.drawable.bg_stroke_gary_rect_10)
            ivWechatCheckedIcon.visibility = View.VISIBLE
            ivAliCheckedIcon.visibility = View.GONE
        } else {
            flPayWechat.setBackgroundResource(R.drawable.bg_stroke_gary_rect_10)
            flPayAli.setBackgroundResource(R.drawable.bg_stroke_color3)
            ivWechatCheckedIcon.visibility = View.GONE
            ivAliCheckedIcon.visibility = View.VISIBLE
        }
    }
}
