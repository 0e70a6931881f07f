/*
 * Delivers a simulated FCM message to the messaging service under Robolectric, with an image URL
 * on a local HTTP server, then waits for exactly one notification and checks its title, text and
 * picture.
 */
package lk.pattaapps.pattawadan.firebaseutils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.sun.net.httpserver.HttpServer;

import quoteserver.QuoteServer;

/**
 * NATIVE graphics makes Robolectric really decode images, so the bitmap's width and height reflect
 * the file that was fetched.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aDeliveredMessageIsShownWithItsImage() throws Exception {
        HttpServer server = QuoteServer.start(0);
        try {
            // The port is read back from the running server rather than fixed, so the image URL
            // points at this test's own server.
            Intent delivery = new Intent("com.google.android.c2dm.intent.RECEIVE")
                    .putExtra("title", "Quote of the day")
                    .putExtra("body", "A new quote is here")
                    .putExtra("image", "http://127.0.0.1:" + server.getAddress().getPort() + "/images/quote02.png");
            Robolectric.buildService(MyFirebaseMessagingService.class, delivery).create().startCommand(0, 1);
            NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            // Polls instead of asserting at once, so the test does not depend on the notification
            // being posted within startCommand.
            lk.pattaapps.pattawadan.AppTestSupport.await(() -> shadowOf(manager).getAllNotifications().size() == 1);

            Notification notification = shadowOf(manager).getAllNotifications().get(0);
            assertEquals("Quote of the day", notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("A new quote is here", notification.extras.getString(Notification.EXTRA_TEXT));
            Bitmap image = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
            assertEquals(60, image.getWidth());
            assertEquals(80, image.getHeight());
        } finally {
            // In finally so the server and its port are freed even when an assertion fails.
            server.stop(0);
        }
    }
}
