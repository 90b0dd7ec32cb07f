/*
 * Tests one step-2 picture of shop S1004 from picking to saving. A pick made while the file server
 * is stopped must show the connection error as a toast. A pick made after the server is restarted
 * on the same port must show the picture. Confirming must then save a URL on that server whose
 * bytes equal the picked file, while the licence URL that was not re-picked keeps its earlier
 * value.
 */
package com.evlavik.business.ui.shopcreate.shopcreate2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavik.business.AppTestBase;
import com.evlavik.business.R;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.QualificationInfoBean;
import com.evlavik.business.ui.shopcreate.shopcreate1.ShopCreate1Fragment;
import com.evlavik.business.ui.shopcreate.shopcreate3.ShopCreate3Fragment;
import com.evlavik.business.ui.shoplist.ShopListFragment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import okio.Okio;
import stub.oss.OssServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Step 2's pictures: picked through PictureSelector, uploaded to the OSS stand-in, shown and saved. */
public class ShopCreate2PictureTest extends AppTestBase {

    @Test
    public void pickedLicenseIsUploadedShownAndSaved() throws Exception {
        login();
        launch();
        waitForTop(ShopListFragment.class);
        RecyclerView list = find(R.id.rv);
        waitUntil("shops", () -> list.getAdapter().getItemCount() == 6);
        click(row(list, 3).findViewById(R.id.tv_again));   // S1004: its address and licence were refused
        waitForTop(ShopCreate1Fragment.class);
        waitForRequests();
        // Step 1's prefilled data is saved unchanged only to reach step 2.
        click(find(R.id.tv_confirm));
        waitForTop(ShopCreate2Fragment.class);
        // The fragment is kept so its ivBusinessLicense view can be handed straight to
        // pickPicture.
        ShopCreate2Fragment step2 = (ShopCreate2Fragment) top();
        waitForRequests();
        File png = pngFile("license.png");

        // With the store down the upload fails, showing the OSS client's message.
        int port = Integer.parseInt(oss.getEndpoint().replaceFirst(".*:", ""));
        // The port is taken from the endpoint before stopping, so the restarted server answers at
        // the address already in use.
        oss.stop();
        pickPicture(step2.ivBusinessLicense, png);
        // String.valueOf turns a missing toast into the text "null", so startsWith can run before
        // any toast has appeared.
        waitUntil("failure message", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Failed to connect to localhost"));
        // The field is reassigned so later endpoint reads refer to the restarted server.
        oss = OssServer.start(port);

        pickPicture(step2.ivBusinessLicense, png);
        waitUntil("picture shown", () -> step2.ivBusinessLicense.getDrawable() != null);
        click(find(R.id.tv_confirm));
        waitForTop(ShopCreate3Fragment.class);

        QualificationInfoBean saved = BusinessApi.getQualificationInfo("S1004").blockingFirst().getData();
        assertTrue(saved.getBusinessLicenseUrl(), saved.getBusinessLicenseUrl().startsWith(oss.getEndpoint() + "/"));
        // Downloading the saved URL and comparing bytes proves the file itself was stored, not
        // only a URL recorded.
        try (InputStream in = new URL(saved.getBusinessLicenseUrl()).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), Okio.buffer(Okio.source(in)).readByteArray());
        }
        // Only the business licence was picked again, so the licence URL must still be the one
        // saved before.
        assertEquals("https://evlavik.oss-cn-hangzhou.aliyuncs.com/shop/S1004/licence.jpg", saved.getLicenceUrl());
    }
}
