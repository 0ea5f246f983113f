/*
 * Tests two more routes into ChatActivity, both reached from the profile screen that
 * ProfileTestBase provides. One route is the conversations list, whose rows reopen a chat by an id
 * passed in the intent. The other is the Contact us screen's support chat button. Each step clicks
 * through the UI and then polls with waitFor, because the server's answers arrive asynchronously.
 */
package syvoto.app.user.chat;

import static org.junit.Assert.assertEquals;
import static syvoto.app.user.ShopTestSupport.texts;
import static syvoto.app.user.ShopTestSupport.waitFor;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import syvoto.app.user.R;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.features.activities.chat.ChatActivity;
import syvoto.app.user.features.activities.contactUs.ContactUsActivity;
import syvoto.app.user.features.activities.conversation.ConversationActivity;
import syvoto.app.user.profile.ProfileTestBase;

/** Job 14's other ways in: the profile's conversations (a chat opened by its id) and Contact us (the support chat). */
public class ConversationsTest extends ProfileTestBase {

    @Test
    public void marketChatIsListedAndOpensByItsId() {
        // Starts the app so that main is set before openMarketChat looks for the market's card on
        // Home.
        start();
        ChatActivity chat = MarketChatTest.openMarketChat(main, "هایپر سبز").get(); // no chat with it in the seed
        MarketChatTest.send(chat, "نان تازه دارید؟");
        // The message must be listed before the profile is opened, so the new conversation exists
        // when the conversations list loads.
        waitFor(() -> messages(chat).getAdapter().getItemCount() == 1);
        openProfile(); // the app started again
        click(R.id.txtChat);
        ConversationActivity conversations = ShopTestSupport.next(main, ConversationActivity.class);
        RecyclerView rows = conversations.findViewById(R.id.rvConversation);
        waitFor(() -> rows.getChildCount() == 3);
        // The new conversation is expected as the top row, with the market's title and the last
        // sent text as the row's first two texts.
        assertEquals(List.of("هایپر سبز", "نان تازه دارید؟"), texts(rows.getChildAt(0)).subList(0, 2));
        rows.getChildAt(0).performClick();
        ChatActivity byId = ShopTestSupport.next(conversations, ChatActivity.class);
        // The row passes the conversation id in the "int2" extra, and 3 is the expected id. The
        // default of 0 makes a missing extra fail the check.
        assertEquals(3, byId.getIntent().getIntExtra("int2", 0));
        // Opened by id rather than by market, the chat still loads the one earlier message and
        // accepts another send.
        waitFor(() -> messages(byId).getAdapter().getItemCount() == 1);
        MarketChatTest.send(byId, "چند عدد مانده؟");
        waitFor(() -> messages(byId).getAdapter().getItemCount() == 2);
    }

    @Test
    public void contactUsOpensTheSupportChat() {
        openProfile();
        click(R.id.txtSupport);
        ContactUsActivity contactUs = ShopTestSupport.next(main, ContactUsActivity.class);
        contactUs.findViewById(R.id.btnSupportChat).performClick();
        ChatActivity chat = ShopTestSupport.next(contactUs, ChatActivity.class);
        // The support chat starts with one message: its text and its time are the only two texts
        // in the list.
        waitFor(() -> texts(messages(chat)).equals(List.of("سلام، چطور می‌توانیم کمک کنیم؟", "2024-06-01 09:00")));
        MarketChatTest.send(chat, "سفارشم هنوز نرسیده است");
        waitFor(() -> messages(chat).getAdapter().getItemCount() == 2);
    }

    private static RecyclerView messages(ChatActivity chat) {
        return chat.findViewById(R.id.reyclerview_message_list);
    }
}
