package app.discover.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.view.Surface
import android.view.View
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitInfo
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.melriza.mdl.ui.discover.DiscoveryPlayFragment
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.pandora.ttlicense2.loader.LicenseReader
import com.ss.ttvideoengine.SubDesInfoModelProvider
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.TTVideoEngineImpl
import com.ss.ttvideoengine.log.EventSaver
import com.ss.ttvideoengine.preRender.PreRenderController
import kotlin.jvm.internal.Ref
import java.util.ArrayList

/**
 * One Runnable for many deferred calls: mode selects the call, and target and arg must hold the
 * types that mode casts them to, or run throws ClassCastException.
 */
class DispatchRunnable(
    val target: Any,
    val arg: Any,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            // Plays the page index saved in the IntRef; the ref is read when run, not when posted.
            0 -> {
                val savedIndex = arg as Ref.IntRef
                (target as DiscoveryPlayFragment).playAt(savedIndex.element)
            }
            // Same as mode 0 but replays an episode on the detail activity.
            1 -> {
                val savedIndex = arg as Ref.IntRef
                (target as VideoDetailActivity).playEpisode(savedIndex.element)
            }
            // Modes 2 to 19 each forward target and arg to a static helper of the named library
            // class, with no extra logic.
            2 -> {
                ViewTransition.a(target as ViewTransition, arg as Array<out View>)
            }
            3 -> {
                ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback, arg as Typeface)
            }
            4 -> {
                DispatchQueue.a(target as DispatchQueue, arg as Runnable)
            }
            5 -> {
                ProfileInstallerInitializer.a(target as ProfileInstallerInitializer, arg as Context)
            }
            6 -> {
                ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                    target as ExtensionEmbeddingBackend.SplitListenerWrapper,
                    arg as ArrayList<SplitInfo>
                )
            }
            7 -> {
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                    target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper,
                    arg as WindowLayoutInfo
                )
            }
            8 -> {
                FragmentStrictMode.b(target as FragmentStrictMode.Policy, arg as Violation)
            }
            9 -> {
                FragmentStrictMode.a(target as String, arg as Violation)
            }
            10 -> {
                AudioRendererEventListener.EventDispatcher.c(
                    target as AudioRendererEventListener.EventDispatcher,
                    arg as String
                )
            }
            11 -> {
                NetworkTypeObserver.a(target as NetworkTypeObserver, arg as NetworkTypeObserver.Listener)
            }
            12 -> {
                VideoRendererEventListener.EventDispatcher.f(
                    target as VideoRendererEventListener.EventDispatcher,
                    arg as VideoSize
                )
            }
            13 -> {
                VideoRendererEventListener.EventDispatcher.j(
                    target as VideoRendererEventListener.EventDispatcher,
                    arg as String
                )
            }
            14 -> {
                VideoRendererEventListener.EventDispatcher.b(
                    target as VideoRendererEventListener.EventDispatcher,
                    arg as Exception
                )
            }
            15 -> {
                SphericalGLSurfaceView.b(target as SphericalGLSurfaceView, arg as SurfaceTexture)
            }
            16 -> {
                LicenseReader.c(target as LicenseReader.Callback, arg as LicenseReader.Request)
            }
            17 -> {
                TTVideoEngineImpl.j(target as TTVideoEngineImpl, arg as Surface)
            }
            18 -> {
                TTVideoEngineImpl.k(target as TTVideoEngineImpl, arg as SubDesInfoModelProvider)
            }
            19 -> {
                EventSaver.a(target as EventSaver, arg as String)
            }
            else -> {
                PreRenderController.c(target as PreRenderController, arg as TTVideoEngine)
            }
        }
    }
}
