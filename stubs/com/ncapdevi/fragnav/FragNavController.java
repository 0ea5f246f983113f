// Stand-in for FragNavController of FragNav (com.ncapdevi:frag-nav), which no registry here serves.
// Written from the calls in MainActivity: one fragment stack per tab inside one container.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ncapdevi.fragnav.tabhistory.NavigationStrategy;

import java.util.ArrayList;
import java.util.List;

public class FragNavController {

    /** Fragments left behind are hidden; any other strategy detaches them. */
    public static final int HIDE = 1;

    private static final String KEY_CURRENT_INDEX = "fragnav_current_index";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<List<Fragment>> stacks = new ArrayList<>();
    private RootFragmentListener rootFragmentListener;
    private NavigationStrategy navigationStrategy;
    private int fragmentHideStrategy;
    private int currentIndex = -1;

    public FragNavController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setRootFragmentListener(RootFragmentListener rootFragmentListener) {
        this.rootFragmentListener = rootFragmentListener;
    }

    public void setFragmentHideStrategy(int fragmentHideStrategy) {
        this.fragmentHideStrategy = fragmentHideStrategy;
    }

    public void setNavigationStrategy(NavigationStrategy navigationStrategy) {
        this.navigationStrategy = navigationStrategy;
    }

    /**
     * Picks up fragments the FragmentManager restored (found by their tags) and shows tab index,
     * or the tab saved by onSaveInstanceState.
     */
    public void initialize(int index, Bundle savedInstanceState) {
        stacks.clear();
        for (int tab = 0; tab < rootFragmentListener.getNumberOfRootFragments(); tab++) {
            List<Fragment> stack = new ArrayList<>();
            Fragment restored;
            while ((restored = fragmentManager.findFragmentByTag(tag(tab, stack.size()))) != null)
                stack.add(restored);
            stacks.add(stack);
        }
        if (savedInstanceState != null)
            index = savedInstanceState.getInt(KEY_CURRENT_INDEX, index);
        currentIndex = -1;
        switchTab(index);
    }

    public void pushFragment(Fragment fragment) {
        List<Fragment> stack = stacks.get(currentIndex);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        leave(transaction, stack.get(stack.size() - 1));
        transaction.add(containerId, fragment, tag(currentIndex, stack.size()));
        transaction.commitNow();
        stack.add(fragment);
    }

    /** Pops the current tab; at its root the navigation strategy may go back to an earlier tab. */
    public boolean popFragment() {
        List<Fragment> stack = stacks.get(currentIndex);
        if (stack.size() > 1) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(stack.remove(stack.size() - 1));
            enter(transaction, stack.get(stack.size() - 1));
            transaction.commitNow();
            return true;
        }
        if (navigationStrategy == null)
            return false;
        int previous = navigationStrategy.popTab(currentIndex);
        if (previous < 0)
            return false;
        // The switch controller usually switched already; this covers one that only updates a view.
        switchTab(previous);
        return true;
    }

    public void onSaveInstanceState(Bundle outState) {
        // Only the tab index is saved, and initialize rebuilds the stacks from fragment tags; the
        // real controller stores each stack's tags in the bundle.
        outState.putInt(KEY_CURRENT_INDEX, currentIndex);
    }

    /** Pops the current tab back to its root fragment. */
    public void clearStack() {
        List<Fragment> stack = stacks.get(currentIndex);
        if (stack.size() < 2)
            return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        while (stack.size() > 1)
            transaction.remove(stack.remove(stack.size() - 1));
        enter(transaction, stack.get(0));
        transaction.commitNow();
    }

    public void switchTab(int index) {
        if (index == currentIndex)
            return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentIndex >= 0) {
            List<Fragment> current = stacks.get(currentIndex);
            leave(transaction, current.get(current.size() - 1));
        }
        List<Fragment> stack = stacks.get(index);
        if (stack.isEmpty()) {
            Fragment root = rootFragmentListener.getRootFragment(index);
            transaction.add(containerId, root, tag(index, 0));
            stack.add(root);
        } else {
            enter(transaction, stack.get(stack.size() - 1));
        }
        transaction.commitNow();
        currentIndex = index;
        if (navigationStrategy != null)
            navigationStrategy.onTabSwitched(index);
    }

    /**
     * Any strategy but HIDE detaches here; the real library's REMOVE strategy removes the fragment
     * it leaves instead.
     */
    private void leave(FragmentTransaction transaction, Fragment fragment) {
        if (fragmentHideStrategy == HIDE)
            transaction.hide(fragment);
        else
            transaction.detach(fragment);
    }

    private void enter(FragmentTransaction transaction, Fragment fragment) {
        if (fragmentHideStrategy == HIDE)
            transaction.show(fragment);
        else
            transaction.attach(fragment);
    }

    private static String tag(int tab, int depth) {
        return "fragnav_" + tab + "_" + depth;
    }

    public interface RootFragmentListener {
        int getNumberOfRootFragments();

        Fragment getRootFragment(int index);
    }
}
