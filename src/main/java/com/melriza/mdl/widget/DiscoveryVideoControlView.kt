/*
 * Acts as a control component for the doikki video player. The player's ControlWrapper arrives
 * through attach and is kept for the tap handler, and play-state callbacks decide which overlays
 * show. The centred play icon is built in code and added in init. The two cover views are looked
 * up by id in this view's own tree on every state change, so they react only if the page puts them
 * inside this view; a cover that is missing is skipped. Only idle, playing and paused change
 * anything; any other state returns early and leaves the views as they were.
 */
package com.melriza.mdl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import com.melriza.mdl.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * Overlay of a discover page, the player's control component while that page plays: the covers
 * show until the video plays, a play icon shows while it is paused, and a tap plays or pauses.
 */
class DiscoveryVideoControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IControlComponent {

    /**
     * Set only by attach; reading it before then throws, which is why the click listener checks
     * isInitialized first.
     */
    lateinit var playerControl: ControlWrapper

    private val playIcon = ImageView(context).apply {
        setImageResource(R.mipmap.icon_play)
        visibility = GONE
    }

    init {
        addView(playIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // A page that has not played yet has no player to toggle.
        setOnClickListener { if (::playerControl.isInitialized) playerControl.togglePlay() }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        playerControl = controlWrapper
    }

    override fun getView(): View = this

    override fun onPlayStateChanged(playState: Int) {
        val coversShown = when (playState) {
            BaseVideoView.STATE_IDLE -> true
            BaseVideoView.STATE_PLAYING, BaseVideoView.STATE_PAUSED -> false
            else -> return
        }
        val covers = if (coversShown) VISIBLE else GONE
        findViewById<View>(R.id.iv_discover_play_cover)?.visibility = covers
        findViewById<View>(R.id.ibt_discover_drama_bg_cover)?.visibility = covers
        playIcon.visibility = if (playState == BaseVideoView.STATE_PAUSED) VISIBLE else GONE
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
