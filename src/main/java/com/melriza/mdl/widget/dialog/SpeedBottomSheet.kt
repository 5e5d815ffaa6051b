/*
 * Shows a bottom sheet of six fixed playback-speed rows and marks the chosen one with an end-side
 * drawable. onCreateView inflates the layout, binds the six TextViews, routes their clicks to this
 * fragment, and applies initialSpeed without notifying. A click maps the row's id to its speed and
 * calls updateSpeedUi with notify set, which moves the marker and reports the speed to
 * speedListener. Both paths use the same TextView fields, so onCreateView must bind them before
 * updateSpeedUi runs.
 */
package com.melriza.mdl.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melriza.mdl.R
import listener.SpeedListener

/**
 * initialSpeed only chooses which row is marked when the view is first built; it is never passed
 * to the listener.
 */
class SpeedBottomSheet constructor(@JvmField val initialSpeed: Float = 1f) : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Receives onSpeedChanged only for clicks, since the initial sync passes notify as false;
     * while null, changes are not reported.
     */
    @JvmField
    var speedListener: SpeedListener? = null

    /**
     * Each field is bound in onCreateView to one row, from tvSpeed0 for 3x down to tvSpeed5 for
     * 0.75x; reading one before that throws UninitializedPropertyAccessException.
     */
    lateinit var tvSpeed0: TextView
    lateinit var tvSpeed1: TextView
    lateinit var tvSpeed2: TextView
    lateinit var tvSpeed3: TextView
    lateinit var tvSpeed4: TextView
    lateinit var tvSpeed5: TextView

    /**
     * Clears the end drawable on five rows and sets it on the row matching speed, so one row is
     * marked at a time. Speed is matched by exact float equality: 1.5f selects tvSpeed2, while a
     * value such as 1.1f matches no branch and leaves every row as it was, yet the listener is
     * still called when notify is true.
     */
    fun updateSpeedUi(speed: Float, notify: Boolean) {
        // Without an attached context the drawable is null, so the matching branch clears the
        // selected row along with the others.
        val drawable = context?.getDrawable(2131623983)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        when (speed) {
            3f -> {
                tvSpeed0.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                tvSpeed1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed4.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed5.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
            2f -> {
                tvSpeed0.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                tvSpeed2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed4.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed5.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
            1.5f -> {
                tvSpeed0.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                tvSpeed3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed4.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed5.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
            1.25f -> {
                tvSpeed0.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                tvSpeed4.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed5.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
            1f -> {
                tvSpeed0.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed4.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                tvSpeed5.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
            0.75f -> {
                tvSpeed0.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed4.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                tvSpeed5.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            }
        }
        // notify separates a user's choice from the silent sync done when the view is created.
        if (notify) {
            speedListener?.onSpeedChanged(speed)
        }
    }

    override fun onClick(v: View?) {
        // A null view or an id other than the six rows falls through and changes nothing.
        when (v?.id) {
            R.id.tv_speed_3 -> updateSpeedUi(speed = 3f, notify = true)
            R.id.tv_speed_2 -> updateSpeedUi(speed = 2f, notify = true)
            R.id.tv_speed_1_5 -> updateSpeedUi(speed = 1.5f, notify = true)
            R.id.tv_speed_1_25 -> updateSpeedUi(speed = 1.25f, notify = true)
            R.id.tv_speed_1 -> updateSpeedUi(speed = 1f, notify = true)
            R.id.tv_speed_0_75 -> updateSpeedUi(speed = 0.75f, notify = true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rv = inflater.inflate(2131427498, container, false)
        val window = requireActivity().window
        // Puts the host activity's window into sticky immersive mode with the navigation bar
        // hidden, each time the sheet's view is created.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Rows are bound in descending speed order, matching the field used in each branch of
        // updateSpeedUi.
        tvSpeed0 = rv.findViewById(R.id.tv_speed_3) as TextView
        tvSpeed1 = rv.findViewById(R.id.tv_speed_2) as TextView
        tvSpeed2 = rv.findViewById(R.id.tv_speed_1_5) as TextView
        tvSpeed3 = rv.findViewById(R.id.tv_speed_1_25) as TextView
        tvSpeed4 = rv.findViewById(R.id.tv_speed_1) as TextView
        tvSpeed5 = rv.findViewById(R.id.tv_speed_0_75) as TextView
        // This fragment is the single click listener for all rows; onClick tells them apart by
        // view id.
        tvSpeed0.setOnClickListener(this)
        tvSpeed1.setOnClickListener(this)
        tvSpeed2.setOnClickListener(this)
        tvSpeed3.setOnClickListener(this)
        tvSpeed4.setOnClickListener(this)
        tvSpeed5.setOnClickListener(this)
        // Must follow the six bindings above, since updateSpeedUi writes to every row; notify is
        // false so recreating the view does not report the speed again.
        updateSpeedUi(initialSpeed, false)
        return rv
    }
}
