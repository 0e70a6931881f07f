package app.notification;

import android.content.Context;
import android.graphics.Bitmap;

import h.b.a.h_2;
import h.b.a.i_2;

import lk.pattaapps.pattawadan.firebaseutils.MyFirebaseMessagingService;

/**
 * Runnable that starts a bitmap load of the notification image for the messaging service.
 */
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
    i_2 requestManager = h.b.a.b.d(context);
    // The URL is read from a static field when the runnable runs, so the image loaded is whichever
    // URL is set at that moment.
    new h_2(requestManager.b, requestManager, Bitmap.class, requestManager.c).a(i_2.l).E(NotificationImage.imageUrl).B(service.placeholderImage);
  }
}
