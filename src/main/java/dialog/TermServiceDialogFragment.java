package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.jalbenor.mengguodj.databinding.FragmentDialogTermServiceBinding;

import listener.TermsListener;

/**
 * The terms and privacy dialog of the first launch. Its buttons call the listener that is set when
 * they are pressed.
 */
public class TermServiceDialogFragment extends DialogFragment {
    public static TermsListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back presses and outside taps cannot close the dialog, so one of the two buttons is the
        // only way out.
        setCancelable(false);
        FragmentDialogTermServiceBinding binding = FragmentDialogTermServiceBinding.inflate(inflater, container, false);
        // Both buttons share this handler, and the listener tells them apart by view id. The
        // dialog is dismissed even when no listener is set.
        View.OnClickListener onButton = v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        };
        binding.agree.setOnClickListener(onButton);
        binding.disagree.setOnClickListener(onButton);
        return binding.getRoot();
    }
}
