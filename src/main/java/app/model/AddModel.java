/*
 * Holds string settings named with add_ keys plus one int, add_interval_count, and moves them
 * between Android components as a Parcelable. The parcel constructor must read fields in exactly
 * the order writeToParcel writes them; toString lists them all for logging.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddModel implements Parcelable {

    /**
     * Creator the platform uses to rebuild instances from a parcel; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<AddModel> CREATOR = new Creator<AddModel>() {
        @Override
        public AddModel createFromParcel(Parcel in) {
            return new AddModel(in);
        }

        @Override
        public AddModel[] newArray(int size) {
            return new AddModel[size];
        }
    };

    public String app_id;
    public String interstitial_add_key;
    public String banner_add_key;

    public String banner_add_key_main;
    public String banner_add_english;

    public String custom_add_img;
    public String custom_add_click_url;
    public String custom_add_show;

    public int add_interval_count;

    /**
     * Leaves every string field null and add_interval_count at 0 for later assignment.
     */
    public AddModel() {

    }

    public AddModel(Parcel in) {
        app_id = in.readString();
        interstitial_add_key = in.readString();
        banner_add_key = in.readString();
        banner_add_key_main = in.readString();
        // The int is read fourth because writeToParcel writes it fourth; reordering either side
        // shifts every later field.
        add_interval_count = in.readInt();

        custom_add_img = in.readString();
        custom_add_click_url = in.readString();
        custom_add_show = in.readString();
        // banner_add_english is last in the parcel even though it is declared beside the other
        // banner fields.
        banner_add_english = in.readString();
    }


    @Override
    public String toString() {
        return "AddModel{" +
                "app_id='" + app_id + '\'' +
                ", interstitial_add_key='" + interstitial_add_key + '\'' +
                ", banner_add_key='" + banner_add_key + '\'' +
                ", banner_add_key_main='" + banner_add_key_main + '\'' +
                ", banner_add_english='" + banner_add_english + '\'' +
                ", custom_add_img='" + custom_add_img + '\'' +
                ", custom_add_click_url='" + custom_add_click_url + '\'' +
                ", custom_add_show='" + custom_add_show + '\'' +
                ", add_interval_count=" + add_interval_count +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(app_id);
        dest.writeString(interstitial_add_key);
        dest.writeString(banner_add_key);
        dest.writeString(banner_add_key_main);
        dest.writeInt(add_interval_count);
        dest.writeString(custom_add_img);
        dest.writeString(custom_add_click_url);
        dest.writeString(custom_add_show);
        // Must stay last, matching the final read in the parcel constructor.
        dest.writeString(banner_add_english);
    }
}
