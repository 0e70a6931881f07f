/*
 * Dexter callback for the storage permission request. When every requested permission is granted
 * it marks the view activity ready and downloads the image; otherwise it shows a toast.
 */
package app.launch;

import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import lk.pattaapps.pattawadan.ViewActivity;

public class PermissionsListener implements MultiplePermissionsListener {

    public final ViewActivity activity;

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing without showing a rationale lets the request go straight to the system
        // prompt.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            activity.downloadReady = true;
            activity.downloadImage();
        } else {
            Toast.makeText(activity, "You need to allow write permission for download this wadan!", Toast.LENGTH_SHORT).show();
        }
    }

    public PermissionsListener(final ViewActivity activity) {
        this.activity = activity;
    }
}
