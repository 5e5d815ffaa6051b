/*
 * Keeps one server per JVM and readies each test around it. server() points the address properties
 * at the server, gives the shadow media player its media info and clears the tap guard.
 * idleUntil() is the wait that every helper uses: it runs the main looper in 50 ms steps and also
 * clears the tap guard. The two shadows are registered in robolectric.properties; they give
 * MediaPlayer a stored speed and TextureView a surface once it is sized.
 */
package com.melriza.mljcaz.testing;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import com.melriza.mljcaz.tool.Click_Util;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import stubserver.StubServer;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Test support: starts the backend stand-in (stubserver.StubServer) once per JVM and points the
 * app at it through the address settings (app.api.url for the Kotlin program, app.http.url for
 * the Java version), and waits on the main looper until a condition holds. Robolectric's media
 * player plays any source as a 90 s video, ready 100 ms after it is asked to prepare (it knows
 * none by itself; a device takes a while to open a stream) that shows its first frame as soon as
 * it plays, so the app's players start, and keeps the playback speed it is given
 * (MediaPlayerWithSpeed, named in robolectric.properties). As a device's compositor would, a
 * TextureView that is laid out in a window gets its surface (TextureViewWithSurface).
 */
public final class TestBackend {
    /**
     * Started on first use; no shown code ever stops it.
     */
    private static StubServer server;

    private TestBackend() {
    }

    /**
     * The running server; the first call starts it and sets the address properties. Each call
     * (once per test, before the app starts) also sets up the media player, which Robolectric
     * resets between tests.
     */
    public static synchronized StubServer server() {
        // Set on every call, ahead of the check below, because Robolectric clears the provider
        // between tests.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(90_000, 100);
            info.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return info;
        });
        if (server == null) {
            server = StubServer.start();
        }
        // Also cleared here, for taps a test makes before its first wait.
        forgetTaps();
        // each Robolectric sandbox (one per configuration, e.g. graphics mode) has its own server:
        // the settings point at this one before the test's app classes read them
        System.setProperty("app.api.url", server.baseUrl() + "app-api/");
        // app.http.url is the bare base URL, and app.api.url is that base plus app-api/.
        System.setProperty("app.http.url", server.baseUrl());
        return server;
    }

    /**
     * Runs the main looper (and gives background threads time) until the condition holds; fails
     * with the message after the timeout (three times it, for a machine busy with other work).
     */
    public static void idleUntil(String what, Duration timeout, BooleanSupplier condition) {
        // Cleared before the first check, so a tap made after this wait counts as new even if the
        // condition already holds.
        forgetTaps();
        // The deadline is three times the given timeout, so 10 s allows 30 s of real time;
        // nanoTime does not jump when the wall clock is changed.
        long end = System.nanoTime() + 3 * timeout.toNanos();
        // The condition is checked first, so a condition that already holds returns without
        // running the looper.
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out waiting for " + what);
            // Runs the tasks due within the next 50 ms of looper time and moves its clock; the 10
            // ms sleep gives other threads time to post their results.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and ends the wait as a failure.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The Java version's tap guard (Click_Util) keeps the last tap's time, by the real clock, in static
     * fields. A test is a new start, as a new process would be, and its waits stand for the user's
     * pauses (the looper's clock runs ahead of the real one): a tap after either is a new tap.
     */
    private static void forgetTaps() {
        try {
            for (String name : new String[] {"lastClick", "lastLong_Click"}) {
                // setAccessible is needed for a non-public field; if either field is missing,
                // every call fails with an AssertionError.
                Field last = Click_Util.class.getDeclaredField(name);
                last.setAccessible(true);
                // Null is the target because the fields are static; 0 puts the last tap far in the
                // past.
                last.setLong(null, 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The device's media player as Robolectric's, plus the playback params (speed) that it lacks. */
    @Implements(MediaPlayer.class)
    public static class MediaPlayerWithSpeed extends ShadowMediaPlayer {
        /**
         * Normal speed until setPlaybackParams is called.
         */
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            // The object is stored as given, so a caller that changes it later changes what
            // getPlaybackParams returns.
            this.params = params;
        }
    }

    /**
     * A TextureView as on a device: once laid out with a size in a window it gets its surface, and
     * its listener hears of it (Robolectric draws no hardware layers, which is where a device
     * makes it).
     */
    @Implements(TextureView.class)
    public static class TextureViewWithSurface extends ShadowTextureView {
        @RealObject
        private TextureView view;
        /**
         * Becomes true on the first size with both sides above zero, so the listener hears of a
         * surface once per view, not on every resize.
         */
        private boolean given;

        @Implementation
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // The @Direct reflector runs TextureView's own onSizeChanged, so the real layout work
            // still happens first.
            reflector(TextureViewReflector.class, view).onSizeChanged(w, h, oldw, oldh);
            // A zero width or height gives no surface and leaves given false, so a later real size
            // still gives one.
            if (given || w == 0 || h == 0) return;
            given = true;
            // Posted so the listener is called after layout; by then the view may be detached or
            // have lost its listener, and both are checked.
            new Handler(Looper.getMainLooper()).post(() -> {
                TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
                if (listener != null && view.isAttachedToWindow()) {
                    // The size is read when the task runs, so a change in between is reflected.
                    listener.onSurfaceTextureAvailable(new SurfaceTexture(false), view.getWidth(), view.getHeight());
                }
            });
        }
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }
}
