/*
 * Base of the app's fragments: subclasses fill in the abstract hooks, and the lifecycle overrides
 * call them in a fixed order. The host is probed once, in onAttach, for the navigation and header
 * interfaces. The two fields set there are what subclasses use to open fragments and what
 * showHeader uses to set the toolbar.
 */
package syvoto.app.user.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

/**
 * Inflates the subclass's layout, binds its views and runs its hooks: attachActivity on attach,
 * initPresenter then initViews on view creation, onResumeHook on resume and releaseResources when
 * the view goes. Each time the fragment comes to the front the host's header is set from getTitle
 * and hasToolbar, unless the fragment is a pager's page.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Opens a fragment on the host's current tab.
     */
    public interface FragmentNavigation {
        void pushFragment(Fragment fragment);
    }

    /**
     * Sets the host's toolbar: the title, and with isView the back icon.
     */
    public interface HeaderListener {
        void setHeader(String title, boolean isView);
    }

    /**
     * What a host activity implements to take both calls.
     */
    public interface Callback extends FragmentNavigation, HeaderListener {
    }

    /**
     * Null when the host does not implement the interface (MarketDetailParentActivity).
     */
    protected FragmentNavigation fragmentNavigation;
    /**
     * Set in onAttach, like fragmentNavigation; in this class only showHeader reads it.
     */
    protected HeaderListener headerListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The interfaces are checked on the value attachActivity returns, not on the context.
        // Because instanceof is false for null, a null return leaves both fields null.
        FragmentActivity host = attachActivity((Activity) context);
        if (host instanceof FragmentNavigation)
            fragmentNavigation = (FragmentNavigation) host;
        if (host instanceof HeaderListener)
            headerListener = (HeaderListener) host;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before the hooks, so initPresenter and initViews find the bound views
        // ready.
        ButterKnife.bind(this, view);
        // initViews reads the presenter, so it is built first.
        initPresenter();
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is set before onResumeHook, so a subclass hook runs with the toolbar already
        // showing this fragment's title.
        showHeader();
        onResumeHook();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tabs are switched by hiding and showing, which does not resume the fragment.
        if (!hidden)
            showHeader();
    }

    @Override
    public void onDestroyView() {
        // releaseResources runs before super, while the subclass's views still exist.
        releaseResources();
        super.onDestroyView();
    }

    /**
     * Before onCreateView returns, getView is null and the fragment counts as outside any pager. A
     * fragment whose view sits directly in a ViewPager returns without touching the header, even
     * when the host listens.
     */
    private void showHeader() {
        // A page inside a pager leaves the header to the screen that holds the pager.
        if (headerListener != null && !(getView() != null && getView().getParent() instanceof ViewPager))
            headerListener.setHeader(getTitle(), hasToolbar());
    }

    public abstract int getLayoutId();

    /**
     * Called from onAttach with the host activity; the FragmentActivity it returns is what gets
     * checked for the two interfaces.
     */
    public abstract FragmentActivity attachActivity(Activity activity);

    public abstract void initPresenter();

    public abstract void initViews();

    /**
     * Passed to setHeader as isView, the back-icon flag.
     */
    public abstract boolean hasToolbar();

    /**
     * Read each time the header is set, so a changed title shows on the next resume or unhide.
     */
    public abstract String getTitle();

    public void onResumeHook() {
    }

    public void releaseResources() {
    }

    public void refreshData() {
    }
}
