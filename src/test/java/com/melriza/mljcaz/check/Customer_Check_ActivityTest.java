/*
 * Sends a feedback with one image from the Mine tab's customer-service entry and follows it to the
 * server. The test picks a service type and fills in the description. It grants all-files access
 * and photo access through Robolectric shadows, writes a real PNG into the shared Pictures
 * directory and selects it in the picture-selector gallery. It then submits the form and waits for
 * the feedback list. Finally it compares the server's stored feedback with what was entered,
 * including the uploaded image, which it fetches back over its URL and compares byte for byte.
 */
package com.melriza.mljcaz.check;

import static com.melriza.mljcaz.testing.FirstStart.tap;
import static com.melriza.mljcaz.testing.FirstStart.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.AppOpsManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.testing.JavaMine;
import com.melriza.mljcaz.testing.TestBackend;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

/** Customer service from the Mine tab: a feedback with one picked image is stored by the server and listed. */
@RunWith(RobolectricTestRunner.class)
public class Customer_Check_ActivityTest {

    @Test
    public void aFeedbackWithOnePickedImageIsStoredAndListed() throws Exception {
        MainActivity main = JavaMine.start();
        JavaMine.mine(main).getView().findViewById(R.id.lin_customer).performClick();
        Customer_Check_Activity form = JavaMine.open(Customer_Check_Activity.class, JavaMine.started("the feedback form"));

        ((View) withText(form.findViewById(R.id.rv_service), "名画咨询").getParent()).performClick();
        ((EditText) form.findViewById(R.id.et_describe)).setText("播放卡顿");
        // the device has shared storage and the user allowed the app all-files access
        ShadowEnvironment.addExternalDir("emulated/0");
        // The app op is set for this app's own uid and package, the pair an all-files access check
        // looks up.
        Shadows.shadowOf(form.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                form.getApplicationInfo().uid, form.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Tapping add image starts the gallery, which is built further down once the photo exists.
        form.findViewById(R.id.ll_add_image).performClick();
        // the gallery asks for photo access, which the user allows; the user picks one photo (a grid tap selects it) and confirms
        Shadows.shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // A 40 by 30 RGB image written as PNG gives the gallery a real file to list and upload.
        // mkdirs creates the Pictures directory, which may not exist yet.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.png");
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        PictureSelectorSupporterActivity gallery = JavaMine.open(PictureSelectorSupporterActivity.class, JavaMine.started("the gallery"));
        // The gallery's first fragment is the photo grid.
        PictureSelectorFragment grid = (PictureSelectorFragment) gallery.getSupportFragmentManager().getFragments().get(0);
        // The second argument is false, as for a single tap on a grid cell; the media entry is
        // built from the file's path.
        grid.confirmSelect(LocalMedia.generateLocalMedia(gallery, photo.getAbsolutePath()), false);
        gallery.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        // The gallery finishing shows that the selection has been handed back to the form.
        TestBackend.idleUntil("the picked photo", Duration.ofSeconds(5), () -> gallery.isFinishing());

        tap(form.findViewById(R.id.tx_service));
        Customer_List_Check_Activity list = JavaMine.open(Customer_List_Check_Activity.class, JavaMine.started("the feedback list"));
        TestBackend.idleUntil("the feedback list", Duration.ofSeconds(5), () -> withText(list.findViewById(R.id.rv_feedback_list), "播放卡顿") != null);
        // List rows show the feedback type wrapped in # signs, followed by a space.
        assertNotNull(withText(list.findViewById(R.id.rv_feedback_list), "#名画咨询# "));

        JsonObject stored = TestBackend.server().javaApi.user(Api.uid).getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("名画咨询", stored.get("feedbackType").getAsString());
        JsonArray images = stored.getAsJsonArray("imageUrl");
        assertEquals(1, images.size());
        // Reads the stored image back over its URL; equal bytes show that the upload was kept
        // unchanged.
        try (InputStream image = new URL(images.get(0).getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), image.readAllBytes());
        }
    }
}
