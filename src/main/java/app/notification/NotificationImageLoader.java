/*
 * Runnable that loads the image at NotificationImage.imageUrl as a bitmap through Glide and
 * delivers it into the messaging service's placeholderImage target.
 */
package app.notification;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import lk.pattaapps.pattawadan.firebaseutils.MyFirebaseMessagingService;

public final class NotificationImageLoader implements Runnable {
  public final MyFirebaseMessagingService service;

  public final Context context;

  public NotificationImageLoader(MyFirebaseMessagingService myFirebaseMessagingService, Context context) {
    this.service = myFirebaseMessagingService;
    this.context = context;
  }

  // Loads the notification image as a bitmap into the service's target
  @Override
  public final void run() {
    RequestManager requestManager = Glide.with(context);
    // The builder is created directly with Bitmap.class and the bitmap decode options, so the
    // result is decoded as a bitmap rather than a drawable.
    new RequestBuilder<>(requestManager.glide, requestManager, Bitmap.class, requestManager.context).apply(RequestManager.DECODE_TYPE_BITMAP).load(NotificationImage.imageUrl).into(service.placeholderImage);
  }
}
