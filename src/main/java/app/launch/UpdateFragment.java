/*
 * Dialog fragment that inflates the update layout and wires its update button to
 * OpenMarketClickListener, which opens the store page through this fragment.
 */
package app.launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import lk.pattaapps.pattawadan.R;

public class UpdateFragment extends DialogFragment {
    public Button updateButton;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.update_d_fragment, container, false);
        // The button field is set each time the view is created, so it stays null until
        // onCreateView has run.
        this.updateButton = view.findViewById(R.id.btnUpdate);
        this.updateButton.setOnClickListener(new OpenMarketClickListener(this));
        return view;
    }
}
