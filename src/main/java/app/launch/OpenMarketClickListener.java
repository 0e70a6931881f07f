/*
 * Click handler for the update dialog's button. It starts a VIEW intent for an app-store details
 * URI with a fixed package id, launched through the fragment that owns it.
 */
package app.launch;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class OpenMarketClickListener implements View.OnClickListener {

    public final UpdateFragment fragment;


    @Override
    public final void onClick(final View view) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.quotes")));
    }

    public OpenMarketClickListener(final UpdateFragment fragment) {
        this.fragment = fragment;
    }
}
