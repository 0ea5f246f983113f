/*
 * Base for every sheet here. onCreateView inflates getLayoutId() and calls initViews on the
 * result. addChoice builds the radio rows that the choice sheets fill their lists with.
 */
package syvoto.app.user.Sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Common bottom sheet: inflates the subclass's layout and hands the view to initViews.
 */
public abstract class BaseSheet extends BottomSheetDialogFragment {

    public abstract int getLayoutId();

    /**
     * Fills the inflated view. Sheets with nothing to show keep this no-op.
     */
    protected void initViews(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Runs before the view is returned, so subclasses can look up child views and read their
        // arguments here.
        initViews(view);
        return view;
    }

    /**
     * Adds one choice row to a list of choices; the row is checked when it is the current choice.
     */
    protected RadioButton addChoice(RadioGroup group, String text, boolean checked) {
        RadioButton button = new RadioButton(group.getContext());
        button.setText(text);
        // Padding values are in pixels, not dp.
        button.setPadding(0, 16, 0, 16);
        // The row is added to the group before it is checked. Checking it afterwards lets the
        // RadioGroup record it as the checked row and uncheck the others.
        group.addView(button);
        button.setChecked(checked);
        return button;
    }
}
