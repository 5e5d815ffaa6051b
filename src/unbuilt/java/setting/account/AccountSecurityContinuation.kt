/*
 * Stores the value checkOrder is resumed with, then calls checkOrder again with itself as the
 * holder of its state.
 */
package setting.account

import com.melriza.mdl.ui.setting.AccountSecurityViewModel

/**
 * Holds the suspended state of [AccountSecurityViewModel.checkOrder] and resumes it.
 */
class AccountSecurityContinuation(
    val viewModel: AccountSecurityViewModel
) {
    var result: Any? = null
    var label: Int = 0
    var vm: AccountSecurityViewModel? = null

    fun resume(value: Any?): Any? {
        result = value
        // Sets the top bit of label and keeps its lower bits.
        this.label = label or Int.MIN_VALUE
        return viewModel.checkOrder(null, this)
    }
}
