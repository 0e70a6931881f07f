package app.notification;

/**
 * The image URL of the push message being shown, read by NotificationImageLoader when it runs.
 */
public final class NotificationImage {

    /**
     * Set just before the loader is posted; it is null when the message has no "image" key.
     */
    public static String imageUrl;
}
