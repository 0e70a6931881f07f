/*
 * Value object for a post, holding a name, three image references and a timestamp, all strings. It
 * is parcelled in declaration order and sorted by its medium image text. The parcel constructor
 * and writeToParcel must keep the same five-field order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Post implements Parcelable, Comparable {

    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel in) {
            return new Post(in);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };
    public String postName;
    public String smallImg;
    public String mediumImg;
    public String largeImg;
    public String timestamp;

    public Post(Parcel in) {
        postName = in.readString();
        smallImg = in.readString();
        mediumImg = in.readString();
        largeImg = in.readString();
        timestamp = in.readString();
    }

    public Post(String postName, String smallImg, String mediumImg, String largeImg, String timestamp) {
        this.postName = postName;
        this.smallImg = smallImg;
        this.mediumImg = mediumImg;
        this.largeImg = largeImg;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "Post{" +
                "postName='" + postName + '\'' +
                ", smallImg='" + smallImg + '\'' +
                ", mediumImg='" + mediumImg + '\'' +
                ", largeImg='" + largeImg + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }

    /**
     * Orders posts by the text of their medium image references; equal text gives 0.
     */
    @Override
    public int compareTo(Object o) {
        // Reference equality shortcut, which also makes two null references compare equal; a
        // non-Post argument fails the cast with ClassCastException.
        if (((Post) o).mediumImg == this.mediumImg) {
            return 0;
        }
        // String.valueOf turns a null reference into the text "null", so for example a null image
        // against "a" gives a positive result because 'n' sorts after 'a'.
        return String.valueOf(this.mediumImg).compareTo(String.valueOf(((Post) o).mediumImg));
    }

    public String getSmallImg() {
        return smallImg;
    }

    public String getMediumImg() {
        return mediumImg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the reads in the parcel constructor.
        dest.writeString(postName);
        dest.writeString(smallImg);
        dest.writeString(mediumImg);
        dest.writeString(largeImg);
        dest.writeString(timestamp);
    }


}
