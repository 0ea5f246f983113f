/*
 * Builds three sort rows with addChoice. A row is checked when its shown text equals the current
 * label in the arguments, but a tap publishes the matching constant inside a SortChosen. So the
 * label passed in is display text, while the one sent out is the constant.
 */
package syvoto.app.user.Sheets;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import syvoto.app.user.App;
import syvoto.app.user.R;

/**
 * Sort choice for the market list. The chosen sort goes out on the app bus as a SortChosen holding
 * the label the market list switches on; the current one (as the list shows it) is checked.
 */
public class SortSheet extends BaseSheet {

    /** The bus event of a choice, typed so that other sheets' strings on the same bus are not taken for it. */
    public static final class SortChosen {
        /**
         * Holds the constant label, not the text shown on the row.
         */
        public final String label;

        SortChosen(String label) {
            this.label = label;
        }
    }

    private static final String KEY_CURRENT = "current";

    /**
     * These fixed label strings are the values published; the row text comes from resources.
     */
    private static final String SORT_COMMISSION = "بیشترین درصد تخفیف";
    private static final String SORT_POPULAR = "محبوب ترین";
    private static final String SORT_LOCATION = "اطراف من";

    public static SortSheet newInstance(String currentLabel) {
        SortSheet sheet = new SortSheet();
        Bundle args = new Bundle();
        args.putString(KEY_CURRENT, currentLabel);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_sort;
    }

    @Override
    protected void initViews(View view) {
        RadioGroup rgSort = view.findViewById(R.id.rgSort);
        // For example, if the current label equals getString(R.string.filterByBrand), the second
        // row is checked, and tapping it publishes SORT_POPULAR.
        addSort(rgSort, getString(R.string.filterByCommission), SORT_COMMISSION);
        addSort(rgSort, getString(R.string.filterByBrand), SORT_POPULAR);
        addSort(rgSort, getString(R.string.filterByLocation), SORT_LOCATION);
    }

    private void addSort(RadioGroup group, String text, String label) {
        addChoice(group, text, text.equals(requireArguments().getString(KEY_CURRENT))).setOnClickListener(v -> {
            // Published before dismiss, so subscribers get the choice while the sheet is closing.
            App.getRxBus().publish(new SortChosen(label));
            dismiss();
        });
    }
}
