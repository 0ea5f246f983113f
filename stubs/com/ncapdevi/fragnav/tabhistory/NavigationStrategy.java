// Stand-in for FragNav's navigation strategy type (com.ncapdevi:frag-nav, not served by any registry here).
// FragNavController tells it about tab switches and asks it where to go when a tab's root is popped.
package com.ncapdevi.fragnav.tabhistory;

public abstract class NavigationStrategy {

    /** Called after the controller has shown tab index. */
    public abstract void onTabSwitched(int index);

    /** Called when currentIndex is at its root; returns the tab it went back to, or -1. */
    public abstract int popTab(int currentIndex);
}
