/*
 * Builds and shows the episode picker. It adds one centered cell per episode, numbered from 1 to
 * the current drama's total, to the dialog's grid. Tapping a cell moves the detail widget to that
 * episode and closes the dialog.
 */
package drama;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import com.jalbenor.mengguodj.DramaDetailActivity;
import com.jalbenor.mengguodj.R;
import com.jalbenor.mengguodj.databinding.DialogGalleryBinding;

/**
 * The episode picker of the detail screen: one cell an episode, and a pick moves the widget to it.
 */
public final class DramaDetailHelper {
    public final DramaDetailActivity activity;

    public DramaDetailHelper(DramaDetailActivity activity) {
        this.activity = activity;
    }

    public void showGalleryDialog() {
        DialogGalleryBinding binding = DialogGalleryBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity);
        // Converts 12 dp to pixels: at density 3.0 the padding is 36 px.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        // A total of 0 or less leaves the grid empty.
        for (int episode = 1; episode <= activity.currentDrama.total; episode++) {
            TextView cell = new TextView(activity);
            cell.setText(String.valueOf(episode));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(padding, padding, padding, padding);
            cell.setTextColor(activity.getColor(R.color.text_primary));
            // A fresh local on each pass gives the lambda an effectively final copy of the episode
            // number.
            int picked = episode;
            cell.setOnClickListener(v -> {
                // While the widget has not been built yet, a pick only closes the dialog. The
                // index passed counts from 1, as the cells do.
                if (activity.widget != null) {
                    activity.widget.setCurrentDramaIndex(picked);
                }
                dialog.dismiss();
            });
            binding.gridNumbers.addView(cell);
        }
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
