/*
 * Launches the app from its splash screen against a ShopServer seeded with 13 extra markets, walks
 * to a category's market list, and gives tests helpers to read and drive it. openMarkets calls
 * start to seed, launch and tap through. It then waits for the fragment and its first page and
 * clears the log, so tests count only their own requests. leave must come last: it backs out,
 * detaches logging and stops the server. As a java.util.logging Handler, the object gathers every
 * message OkHttp's logger publishes into sent, always under sent's lock, since publish and the
 * test's reads can run on different threads.
 */
package syvoto.app.user.subcategory;

import static syvoto.app.user.ShopTestSupport.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import shopserver.ShopServer;
import syvoto.app.user.R;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.Sheets.SortSheet;
import syvoto.app.user.features.activities.enterPorcess.splashScreen.SplashScreen;
import syvoto.app.user.features.activities.mainActivity.MainActivity;
import syvoto.app.user.features.fragments.subCategory.SubCategoryFragment;

/**
 * The app from its start against the seed plus Salon 1..13 in آرایشگاه (Tehran; commission 20+i, followers 10i+5,
 * at 35.70+i/1000, 51.40; Salon 12 far away, Salon 13 closed), so that category's markets take two pages.
 * Keeps the lines OkHttp logs (requests and bodies) in sent.
 */
final class MarketsScreen extends Handler {

    /** Held, so that OkHttp logs to the logger holding this handler. */
    private static final Logger OKHTTP = Logger.getLogger("okhttp3.OkHttpClient");
    /**
     * Guarded by its own monitor in publish, sent(String) and openMarkets.
     */
    final List<String> sent = new ArrayList<>();
    ShopServer server;
    MainActivity main;
    RecyclerView list;
    private SubCategoryFragment fragment;

    /** Starts the app, opens a bottom tab and taps each named group in turn. */
    MarketsScreen start(int tab, String... groups) throws Exception {
        // Salon i gets id 100+i. For example, Salon 5 sits at latitude 35.705 with commission 25
        // and 55 followers. Locale.ROOT keeps %f writing a dot as the decimal mark whatever the
        // default locale is, so the JSON stays parseable.
        server = ShopTestSupport.startServer(seed -> {
            for (int i = 1; i <= 13; i++)
                seed.getAsJsonArray("markets").add(JsonParser.parseString(String.format(Locale.ROOT, "{id:%d,title:'Salon %d',"
                        + "city:1,groups:[21],lat:%f,lng:51.40,commission:%d,followers:%d,open:%b}", 100 + i, i,
                        i == 12 ? 36.6 : 35.70 + i / 1000.0, 20 + i, 10 * i + 5, i != 13)));
        });
        // Hooked in before the app starts, so the splash and home requests are captured too.
        // openMarkets clears them later.
        OKHTTP.addHandler(this);
        main = ShopTestSupport.next(Robolectric.buildActivity(SplashScreen.class).setup().get(), MainActivity.class);
        waitFor(() -> main.findViewById(R.id.bottomNavigation) != null);
        ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(tab).performClick();
        for (String group : groups) {
            // isShown skips views that carry the same text but are hidden, such as those on other
            // tabs.
            Predicate<View> shown = v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(group);
            waitFor(() -> find(main.getWindow().getDecorView(), shown) != null);
            View view = find(main.getWindow().getDecorView(), shown);
            while (!view.hasOnClickListeners()) view = (View) view.getParent();
            view.performClick();
        }
        return this;
    }

    /** Services tab → آرایشگاه: its markets, the first page shown. */
    MarketsScreen openMarkets() throws Exception {
        start(3, "آرایشگاه");
        // The fragment field is set inside the condition, so view(int) works once this returns.
        waitFor(() -> (fragment = fragment(SubCategoryFragment.class)) != null && fragment.getView() != null);
        list = view(R.id.rvSubCategory);
        // Ten rows is a full first page; the Salons make the category need a second.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        synchronized (sent) { sent.clear(); }
        return this;
    }

    /** Back out of the screen (the markets stop listening to the bus), and stop the server. */
    void leave() {
        // Backing out first removes the fragment while the server still answers. Only then is
        // logging detached and the server stopped.
        main.onBackPressed();
        waitFor(() -> fragment(SubCategoryFragment.class) == null);
        OKHTTP.removeHandler(this);
        server.stop();
    }

    void sort(String choice) {
        view(R.id.layerFilter).performClick();
        waitFor(() -> fragment(SortSheet.class) != null && fragment(SortSheet.class).getView() != null);
        // find returns null when no option has exactly this text, and the click then throws.
        find(fragment(SortSheet.class).getView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(choice)).performClick();
    }

    long sent(String text) {
        // Counts logged lines containing the text; for example, sent("\"page\":3,") counts the
        // requests for a third page.
        synchronized (sent) { return sent.stream().filter(line -> line.contains(text)).count(); }
    }

    /** The titles of every row the list holds, in order. */
    List<String> titles() {
        // One holder of view type 0 is rebound to every position, so rows that are off screen or
        // not yet laid out are read too. Every row must therefore use that type's layout with
        // txtTitle.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.getAdapter().bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(R.id.txtTitle)).getText().toString());
        }
        return out;
    }

    <T extends View> T view(int id) {
        // Needs the fragment found by openMarkets; before that it throws.
        return fragment.getView().findViewById(id);
    }

    <T extends Fragment> T fragment(Class<T> type) {
        // Searches only the activity's top-level fragments and returns the first of the type. It
        // returns null when there is none, which is how leave sees that the screen has closed.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The first view under view, itself included, that matches. */
    static View find(View view, Predicate<View> matches) {
        // Pre-order and depth-first: the view itself is tested before any child, and children are
        // tested in index order.
        if (matches.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), matches);
            if (found != null) return found;
        }
        return null;
    }

    @Override
    public void publish(LogRecord record) {
        // Keeps the raw message without formatting or level, which is what sent(String) matches
        // against.
        synchronized (sent) { sent.add(record.getMessage()); }
    }

    /**
     * Nothing is buffered, so there is nothing to flush or release.
     */
    @Override public void flush() { }

    @Override public void close() { }
}
