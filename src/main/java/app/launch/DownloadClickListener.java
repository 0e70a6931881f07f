/*
 * Click handler that starts an image download when both storage permissions are already granted.
 * Otherwise it warns the user and asks for the permissions through Dexter, and PermissionsListener
 * finishes the download if they are granted.
 */
package app.launch;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;

import lk.pattaapps.pattawadan.ViewActivity;

public final class DownloadClickListener implements View.OnClickListener {

    public final ViewActivity activity;


    @Override
    public final void onClick(final View view) {
        // Below API 23 this block is skipped, so older devices always take the toast-and-request
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int read = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            int write = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED) {
                activity.downloadReady = true;
                activity.downloadImage();
                return;
            }
        }
        Toast.makeText(activity, "You need to allow write permission for download this wadan!", Toast.LENGTH_SHORT).show();
        // The flag is cleared before the request, so a denied request leaves the activity marked
        // not ready.
        activity.downloadReady = false;
        Dexter.withActivity(activity).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionsListener(activity)).check();
    }

    public DownloadClickListener(final ViewActivity activity) {
        this.activity = activity;
    }
}
