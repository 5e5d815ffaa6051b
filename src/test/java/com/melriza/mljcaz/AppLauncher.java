/*
 * Runs one JUnit method under Robolectric from a plain `main`, so the app's start activity can be
 * launched, rendered and captured without a device. `main` hands the single method `Launch.launch`
 * to `JUnitCore`. That lets `RobolectricTestRunner` build the simulated device from the class's
 * `Config` and `GraphicsMode` annotations. `launch` resolves the intent, takes the activity
 * through setup, idles the main looper and lays out the decor view at full screen size, then
 * writes the view dump and a PNG. `dump` walks the views depth-first into one shared
 * `StringBuilder`, and the exit status reports the outcome.
 */
package com.melriza.mljcaz;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program on this machine, with Robolectric as the device: launches the manifest's
 * MAIN/LAUNCHER activity as the home screen would (or the declared activity named by
 * -Dlaunch.activity=...), lets the main looper run, prints the view tree and writes
 * target/launch/view-tree.txt and target/launch/screen.png.
 *
 *   mvn -q test-compile exec:exec@run-app [-Dlaunch.activity=com.melriza.mljcaz.WelcomeActivity]
 *
 * Not a test: surefire's default includes (*Test, Test*, *Tests, *TestCase) don't match this class.
 */
public final class AppLauncher {

    /**
     * Going through `JUnitCore` instead of calling `launch` directly is what makes the runner and
     * its annotations apply; a direct call would find no Android environment.
     */
    public static void main(String[] args) {
        Result r = new JUnitCore().run(Request.method(Launch.class, "launch"));
        // Failures are only printed here; the exit status below is the one signal the calling
        // build sees.
        r.getFailures().forEach(f -> {
            System.err.println(f.getDescription() + ": " + f.getMessage());
            System.err.println(f.getTrace());
        });
        // Status 0 only when the single request passed, 1 for any failure, such as an activity
        // name that the manifest does not declare.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)          // real Skia rendering, so the screenshot has pixels
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch {
        @Test
        public void launch() throws Exception {
            // The `launch.out` property overrides the output directory; the default is relative to
            // the working directory.
            Path out = Paths.get(System.getProperty("launch.out", "target/launch"));
            Files.createDirectories(out);
            // the backend stand-in (stubs/server) runs before the first activity; app.api.url points at it
            System.out.println("backend stand-in at " + com.melriza.mljcaz.testing.TestBackend.server().baseUrl());

            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            // An empty value selects the manifest's launcher intent; any other value is taken as a
            // class name in the app's package.
            String name = System.getProperty("launch.activity", "");
            Intent intent;
            if (name.isEmpty()) {
                // `getLaunchIntentForPackage` returns null when nothing is declared as
                // MAIN/LAUNCHER, so the check below gives a clearer message than a later
                // NullPointerException.
                intent = pm.getLaunchIntentForPackage(pkg);
                if (intent == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest of " + pkg);
            } else {
                intent = new Intent().setComponent(new ComponentName(pkg, name));
                pm.getActivityInfo(intent.getComponent(), 0);   // throws NameNotFoundException unless declared
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("launching " + intent.getComponent().flattenToShortString()
                    + " (application " + RuntimeEnvironment.getApplication().getClass().getName() + ")");

            // `setup` runs create, start, post-create, resume and makes the activity visible, so
            // its window and decor view exist before they are read below.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            // `idleFor` advances the main looper's clock by one second and runs the tasks that
            // fall due in that time.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // coroutines, DataStore, ...

            View root = activity.getWindow().getDecorView();
            int w = root.getResources().getDisplayMetrics().widthPixels;
            int h = root.getResources().getDisplayMetrics().heightPixels;
            // Measuring with EXACTLY specs and laying out at (0,0) makes the sizes in the dump and
            // in the drawing match the full screen, whatever layout pass has or hasn't run yet.
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);

            StringBuilder tree = new StringBuilder();
            dump(root, 0, tree);
            // a dialog (such as the privacy dialog of a first start) has a window of its own, above the activity's
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // Only a dialog that is still showing is included; a latest dialog that has already
            // been dismissed is ignored.
            View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
            if (dialogRoot != null) {
                tree.append("dialog ").append(dialog.getClass().getName()).append('\n');
                // Depth 1 indents the dialog's views under the line that names the dialog class.
                dump(dialogRoot, 1, tree);
            }
            System.out.print(tree);
            // UTF-8 is given explicitly because TextView texts may hold non-ASCII characters.
            Files.write(out.resolve("view-tree.txt"), tree.toString().getBytes(StandardCharsets.UTF_8));

            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialogRoot != null) {
                // The dialog window is narrower than the screen, so it is shifted by half the free
                // space. For example, a 600x400 dialog on 720x1280 is drawn from (60, 440).
                canvas.translate((w - dialogRoot.getWidth()) / 2f, (h - dialogRoot.getHeight()) / 2f);
                dialogRoot.draw(canvas);
            }
            try (OutputStream os = new FileOutputStream(out.resolve("screen.png").toFile())) {
                // PNG is lossless, so Android ignores the quality argument of 100 for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("screenshot " + w + "x" + h + " -> " + out.resolve("screen.png"));
            // Tearing down in lifecycle order lets the activity's pause, stop and destroy
            // callbacks run before the runner finishes.
            controller.pause().stop().destroy();
        }

        /**
         * Writes one line per view: two spaces of indent per depth, the class, the resource name
         * or hex id, left/top relative to the parent, the size, a visibility flag and any TextView
         * text. It then recurses into children in index order.
         */
        private static void dump(View v, int depth, StringBuilder sb) {
            sb.append("  ".repeat(depth)).append(v.getClass().getName());
            // Resource ids carry a nonzero package byte in their top 8 bits, while generated ids
            // stay below that range, so only resource ids are looked up.
            if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {   // skip View.generateViewId() ids
                try {
                    sb.append(" @").append(v.getResources().getResourceEntryName(v.getId()));
                } catch (RuntimeException e) {
                    sb.append(" #").append(Integer.toHexString(v.getId()));
                }
            }
            sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                    .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
            // Only non-visible views get a flag, so an unflagged line means `VISIBLE`.
            if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
            if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
            sb.append('\n');
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
            }
        }
    }
}
