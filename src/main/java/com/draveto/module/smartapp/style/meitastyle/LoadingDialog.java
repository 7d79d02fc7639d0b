/*
 * Dialog whose whole content is a ProgressBar built in code, padded on every side by 24
 * density-independent pixels converted to pixels.
 */
package com.draveto.module.smartapp.style.meitastyle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A progress indicator shown as a dialog while a step runs; the user cannot cancel it.
 */
public class LoadingDialog extends DialogFragment {
    /**
     * Making it non-cancelable here means back presses and outside taps cannot close it; only a
     * dismiss call from code can.
     */
    public LoadingDialog() {
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        // Converts dp to px and truncates the result. For example, a density of 2.0 gives 48 px
        // and 1.5 gives 36 px.
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        progressBar.setPadding(padding, padding, padding, padding);
        return progressBar;
    }
}
