/*
 * Shows each push message as a notification with a picture. onMessageReceived copies the message's
 * title and body into instance fields and its image URL into the static
 * NotificationImage.imageUrl, then queues a NotificationImageLoader on the main thread.
 * placeholderImage, once it is handed a bitmap, builds the notification from those fields and
 * posts it. title, body and imageUrl hold one message at a time, so a later message overwrites
 * them before an earlier image has arrived.
 */
package lk.pattaapps.pattawadan.firebaseutils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.notification.NotificationImage;
import app.notification.NotificationImageLoader;
import lk.pattaapps.pattawadan.R;

/**
 * Receives push messages and shows each as a notification carrying the message's image.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Channel id that is both registered and passed to the builder on Android 8 and later; the two
     * must match for the notification to show.
     */
    public static final String CHANNEL_ID = "quotes";

    /**
     * Written by onMessageReceived and read later by onResourceReady; null when the data payload
     * has no "title" key.
     */
    public String title;
    /**
     * Null when the payload has no "body" key, and then the notification has no text line.
     */
    public String body;

    /**
     * Receives the message's image as a bitmap and posts the notification with it.
     */
    public final CustomTarget<Bitmap> placeholderImage = new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap image, Transition<? super Bitmap> transition) {
            // Runs once the bitmap is ready, so the notification is built only after the image has
            // loaded.
            NotificationManager manager = getSystemService(NotificationManager.class);
            Notification.Builder builder;
            // Notification channels exist from API 26 (O), and there a builder needs a channel id;
            // older versions use the context-only constructor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Registering the channel on every notification works because registering an id
                // that already exists does not add a second channel.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(MyFirebaseMessagingService.this, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(MyFirebaseMessagingService.this);
            }
            builder.setSmallIcon(R.drawable.image_placeholder)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setLargeIcon(image)
                    .setStyle(new Notification.BigPictureStyle().bigPicture(image))
                    .setAutoCancel(true);
            // The current time cast to int serves as the notification id, keeping only the low 32
            // bits, so notifications posted in different milliseconds get different ids and do not
            // replace each other.
            manager.notify((int) System.currentTimeMillis(), builder.build());
        }
    };

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Reads only the message's data payload; each get returns null for a key the sender left
        // out.
        Map<String, String> data = message.getData();
        title = data.get("title");
        body = data.get("body");
        // The loader reads the URL when it runs, on the main thread.
        NotificationImage.imageUrl = data.get("image");
        // The loader is queued and runs on the main thread after this method returns, so the
        // fields above must be set first.
        new Handler(Looper.getMainLooper()).post(new NotificationImageLoader(this, this));
    }
}
