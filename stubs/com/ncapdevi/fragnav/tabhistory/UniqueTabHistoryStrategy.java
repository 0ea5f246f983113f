// Stand-in for FragNav's UniqueTabHistoryStrategy (com.ncapdevi:frag-nav, not served by any registry here).
// Keeps each used tab once, most recent last; popping a tab's root goes back to the tab used before it.
package com.ncapdevi.fragnav.tabhistory;

import com.ncapdevi.fragnav.FragNavSwitchController;
import com.ncapdevi.fragnav.FragNavTransactionOptions;

import java.util.ArrayList;
import java.util.List;

public class UniqueTabHistoryStrategy extends NavigationStrategy {

    private final FragNavSwitchController switchController;
    private final List<Integer> history = new ArrayList<>();

    public UniqueTabHistoryStrategy(FragNavSwitchController switchController) {
        this.switchController = switchController;
    }

    @Override
    public void onTabSwitched(int index) {
        history.remove(Integer.valueOf(index));
        history.add(index);
    }

    @Override
    public int popTab(int currentIndex) {
        history.remove(Integer.valueOf(currentIndex));
        if (history.isEmpty()) {
            history.add(currentIndex);
            return -1;
        }
        int previous = history.get(history.size() - 1);
        switchController.switchTab(previous, new FragNavTransactionOptions());
        return previous;
    }
}
