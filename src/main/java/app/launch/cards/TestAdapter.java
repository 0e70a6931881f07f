/*
 * Shows a list of strings in a RecyclerView, one test_lay row per string with the text set on
 * txtTestCount. Further pages of strings are appended through addItems, which reports only the new
 * rows as inserted.
 */
package app.launch.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lk.pattaapps.pattawadan.R;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.TestHolder> {

    /**
     * This is the same list object passed to the constructor; addItems writes into it directly.
     */
    public List<String> labels;


    @NonNull
    @Override
    public TestHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.test_lay, viewGroup, false);
        return new TestHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TestHolder TestHolder, int position) {
        final String count = labels.get(position);
        // A recycled row's old text is simply overwritten with the label at this position.
        TestHolder.countText.setText(count);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows, but addItems would still fail on it.
        return labels == null ? 0 : labels.size();
    }

    public TestAdapter(List<String> labels, Context context) {
        this.labels = labels;
    }

    /**
     * Appends a page of labels; the list passed in at creation must be mutable.
     */
    public void addItems(List<String> newLabels) {
        // Start is read before addAll, so it is the first new position. For example, 20 labels
        // plus 10 new ones notify rows 20 to 29 as inserted.
        int start = labels.size();
        labels.addAll(newLabels);
        notifyItemRangeInserted(start, newLabels.size());
    }

    public class TestHolder extends RecyclerView.ViewHolder {
        public TextView countText;

        public TestHolder(@NonNull View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.txtTestCount);
        }


    }
}
