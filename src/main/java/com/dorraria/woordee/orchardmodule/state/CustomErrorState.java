/*
 * onCreateMultiStateView inflates the binding that onMultiStateViewCreate and setErrorMsg both
 * use, so it must run before either of them. errorMsg is kept alongside the text view so
 * getErrorMsg can return it.
 */
package com.dorraria.woordee.orchardmodule.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorraria.woordee.orchardmodule.databinding.CustomStateErrorBinding;
import com.zy.multistatepage.MultiState;
import com.zy.multistatepage.MultiStateContainer;

/**
 * The orchard's error state (layout custom_state_error): a message and a retry button that runs
 * the action given to {@link #retry}.
 */
public class CustomErrorState extends MultiState {
    private CustomStateErrorBinding binding;
    private String errorMsg;
    private Runnable retryAction;

    @NonNull
    @Override
    public View onCreateMultiStateView(@NonNull Context context, @NonNull LayoutInflater inflater,
                                       @NonNull MultiStateContainer container) {
        binding = CustomStateErrorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onMultiStateViewCreate(@NonNull View view) {
        // The action is read when the button is tapped, so retry() may be called before or after
        // the view exists. With no action set, a tap does nothing.
        binding.slRetry.setOnClickListener(v -> {
            if (retryAction != null) {
                retryAction.run();
            }
        });
    }

    public void retry(Runnable action) {
        retryAction = action;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        // Needs the binding from onCreateMultiStateView; if called earlier, this line throws
        // NullPointerException.
        binding.tvErrorMsg.setText(errorMsg);
    }
}
