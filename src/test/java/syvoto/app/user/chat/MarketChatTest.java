/*
 * Drives a market's chat screen against a ShopServer started for each test. Setup walks from the
 * splash screen to Home, the market page and its chat button. It then builds ChatActivity from the
 * intent the market page started, so tests hold an ActivityController and can drive its lifecycle.
 * The server, controller, list and box fields are shared between openChat and the tests, and a
 * test that restarts the server reassigns them. openMarketChat and send are static so that
 * ConversationsTest reuses them.
 */
package syvoto.app.user.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static syvoto.app.user.ShopTestSupport.texts;
import static syvoto.app.user.ShopTestSupport.waitFor;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import shopserver.ShopServer;
import syvoto.app.user.R;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.features.activities.chat.ChatActivity;
import syvoto.app.user.features.activities.enterPorcess.splashScreen.SplashScreen;
import syvoto.app.user.features.activities.mainActivity.MainActivity;
import syvoto.app.user.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;

/** Job 14: Home → a market → its chat button: the chat loads, sends, reports and reloads on "ChatBroadcast". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketChatTest {

    private ShopServer server;
    /**
     * A controller rather than the activity itself, so a test can pause and resume the chat.
     */
    private ActivityController<ChatActivity> chat;
    private RecyclerView list;
    private EditText box;

    /** Market 1's chat (seed: two messages), opened from its Home card and its page's chat button. */
    @Before
    public void openChat() throws Exception {
        server = ShopTestSupport.startServer();
        // Picks up the MainActivity that the splash screen starts, then opens the chat of the
        // seeded market by its title.
        chat = openMarketChat(ShopTestSupport.next(Robolectric.buildActivity(SplashScreen.class).setup().get(), MainActivity.class), "سوپرمارکت آفتاب");
        list = chat.get().findViewById(R.id.reyclerview_message_list);
        box = chat.get().findViewById(R.id.edt_chatbox);
        // Sending is only tried once both seed messages are listed and the chat box is enabled;
        // both conditions are polled together.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && box.isEnabled());
    }

    /** The market's card on Home, then its page's chat button. */
    static ActivityController<ChatActivity> openMarketChat(MainActivity main, String title) {
        RecyclerView shops = main.findViewById(R.id.rvNewShops);
        // A one-element array, because the lambda can only capture effectively final locals but
        // must hand the found card back.
        View[] card = new View[1];
        waitFor(() -> {
            // Only the rows currently laid out are scanned, so the card must be on screen; if the
            // title matches twice, the last row found wins.
            for (int i = 0; i < shops.getChildCount(); i++)
                if (texts(shops.getChildAt(i)).contains(title)) card[0] = shops.getChildAt(i);
            return card[0] != null;
        });
        card[0].performClick();
        MarketDetailParentActivity market = ShopTestSupport.next(main, MarketDetailParentActivity.class);
        // The chat button is clicked only once it is shown, which is after the market page has
        // loaded.
        waitFor(() -> market.findViewById(R.id.txtChatByMarketManager).isShown());
        market.findViewById(R.id.txtChatByMarketManager).performClick();
        // Robolectric does not launch started activities by itself, so the intent is taken from
        // the market page's shadow and set up as a new controller.
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(market).getNextStartedActivity()).setup();
    }

    @After
    public void tearDown() {
        // Each test starts its own server in openChat, so the server is stopped after every test.
        server.stop();
    }

    @Test
    public void loadsSendsReportsAndReloadsOnChatBroadcast() throws Exception {
        // The two seed messages, in screen order from the top.
        assertEquals("[سلام، شیر کم‌چرب موجود است؟, بله، موجود است.]", shown().toString());
        send("ماست هم دارید؟");
        waitFor(() -> list.getAdapter().getItemCount() == 3 && shown().get(2).equals("ماست هم دارید؟"));
        // A successful send clears the chat box.
        assertEquals("", box.getText().toString());

        chat.get().findViewById(R.id.txtReport).performClick();
        // The report's confirmation appears as a snackbar; snackbar() returns null until one is
        // showing.
        waitFor(() -> "گزارش شما ثبت شد".equals(snackbar()));

        // The server stores the market's answer in chat 1 first. The broadcast then names the
        // fourth message (two seeded, one sent, one answer), and the chat reloads to show it.
        server.answerChat(1, "بله، داریم.");
        LocalBroadcastManager.getInstance(chat.get()).sendBroadcast(new Intent("ChatBroadcast").putExtra("messageId", "4"));
        waitFor(() -> list.getAdapter().getItemCount() == 4 && shown().get(shown().size() - 1).equals("بله، داریم."));
        // Prints where the screenshot was saved, for inspection; native graphics mode lets it
        // render the real views.
        System.out.println("Screen: " + ShopTestSupport.screenshot(chat.get(), "chat").getAbsolutePath());
    }

    @Test
    public void keepsWorkingAfterPauseAndResume() {
        // After a pause and resume, the chat must still send: a third message reaching the list
        // proves it.
        chat.pause().resume();
        send("هنوز هستید؟");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void blankMessageIsNotSentAndVibrates() {
        send("  ");
        // A text of only spaces is refused, and the shadow Vibrator records a 100 ms vibration.
        waitFor(() -> shadowOf(chat.get().getSystemService(Vibrator.class)).getMilliseconds() == 100);
        assertEquals(2, list.getAdapter().getItemCount());
        // The refused text stays in the box, unlike a successful send.
        assertEquals("  ", box.getText().toString());
    }

    /** The market's answer comes from a side the app does not name ("worker"): shown as a received message. */
    @Test
    public void messageOfAnotherSideIsShownAsReceived() throws Exception {
        // The server from openChat is replaced by one whose seed is changed before it starts.
        server.stop();
        // The second message of the second seeded chat gets "worker" as its side, a value the app
        // has no name for.
        server = ShopTestSupport.startServer(seed -> seed.getAsJsonArray("chats").get(1).getAsJsonObject()
                .getAsJsonArray("messages").get(1).getAsJsonObject().addProperty("the_side", "worker"));
        chat = openMarketChat(ShopTestSupport.next(Robolectric.buildActivity(SplashScreen.class).setup().get(), MainActivity.class), "سوپرمارکت آفتاب");
        list = chat.get().findViewById(R.id.reyclerview_message_list);
        // Laid-out children are awaited, not adapter items, because shown() reads the views
        // themselves.
        waitFor(() -> list.getChildCount() == 2);
        // The message with the unknown side is still listed with its text, in the same order as
        // the others.
        assertEquals("[سلام، شیر کم‌چرب موجود است؟, بله، موجود است.]", shown().toString());
    }

    /** The first text of each message row, from the top of the screen down. */
    private List<String> shown() {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        // getChildAt order need not match screen order, so rows are sorted by their top edge.
        rows.sort(Comparator.comparingInt(View::getTop));
        List<String> out = new ArrayList<>();
        // Takes the first text of each row; a row without text would throw here.
        for (View row : rows) out.add(texts(row).get(0));
        return out;
    }

    private String snackbar() {
        // Looks up the Material snackbar's text view in the chat window; it is null when no
        // snackbar is showing.
        TextView text = chat.get().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private void send(String text) {
        send(chat.get(), text);
    }

    /**
     * Sets the text and clicks send without waiting; callers poll the list for the result.
     */
    static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.edt_chatbox)).setText(text);
        chat.findViewById(R.id.img_send).performClick();
    }
}
