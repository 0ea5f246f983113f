/*
 * Builds an Intent for a target screen, attaches the extras that screen reads under fixed keys,
 * and hands it to start, which launches it and, if asked, finishes the caller. Every public method
 * except openImageViewer goes through start, so the finish flag behaves the same everywhere. The
 * key strings must match what each target reads, or the target gets defaults. Models are wrapped
 * with Parcels.wrap, so the target must unwrap them with Parcels.unwrap.
 */
package syvoto.app.user.common.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.parceler.Parcels;

import java.util.List;

import syvoto.app.user.Models.BaseModel.AddressBase;
import syvoto.app.user.Models.BaseModel.CartBase;
import syvoto.app.user.Models.BaseModel.Markets;
import syvoto.app.user.Models.BaseModel.Products;
import syvoto.app.user.Models.order.OrderCreate;
import syvoto.app.user.features.activities.BaseActivity.FullscreenImageActivity;

/**
 * Starts a screen, with finish closing the current one. Extras the screens read: "list" a model
 * wrapped by Parceler, "int" and "int2" ids, "Boolean" a flag, "String" a title or text, and for
 * the web screen "title" and "url".
 */
public class Navigator {

    /**
     * Launches with no extras at all, as the address list does for a new address.
     */
    public static void openActivity(Activity activity, Class<?> target, boolean finish) {
        start(activity, new Intent(activity, target), finish);
    }

    /**
     * A product (may be null) and an id: the market's, or the product's place in a list.
     */
    public static void navigateWithExtras(Activity activity, Class<?> target, boolean finish, Products product, int id) {
        Intent intent = new Intent(activity, target);
        intent.putExtra("list", Parcels.wrap(product));
        intent.putExtra("int", id);
        start(activity, intent, finish);
    }

    public static void openActivityWithMarket(Activity activity, Class<?> target, boolean finish, Markets market, String title) {
        Intent intent = new Intent(activity, target);
        intent.putExtra("list", Parcels.wrap(market));
        intent.putExtra("String", title);
        start(activity, intent, finish);
    }

    /**
     * Passes a cart under "list" with no id or title.
     */
    public static void navigate(Activity activity, Class<?> target, boolean finish, CartBase cart) {
        Intent intent = new Intent(activity, target);
        intent.putExtra("list", Parcels.wrap(cart));
        start(activity, intent, finish);
    }

    /**
     * The chat: the market or support id, the chat id, and whether it is the support chat.
     */
    public static void navigate(Activity activity, Class<?> target, boolean finish, int id, int id2, boolean flag) {
        // The support chat is opened with both ids 0 and the flag true, and a conversation row
        // opens with its market and chat ids and false.
        Intent intent = new Intent(activity, target);
        intent.putExtra("int", id);
        intent.putExtra("int2", id2);
        intent.putExtra("Boolean", flag);
        start(activity, intent, finish);
    }

    /**
     * The web screen reads "title" and "url" rather than the generic keys the other screens use.
     */
    public static void openActivityWithExtras(Activity activity, Class<?> target, boolean finish, String title, String url) {
        Intent intent = new Intent(activity, target);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        start(activity, intent, finish);
    }

    public static void openWithOrderResults(Activity activity, Class<?> target, boolean finish, OrderCreate.Results order) {
        Intent intent = new Intent(activity, target);
        intent.putExtra("list", Parcels.wrap(order));
        start(activity, intent, finish);
    }

    public static void openWithId(Activity activity, Class<?> target, boolean finish, int id, String text) {
        Intent intent = new Intent(activity, target);
        intent.putExtra("int", id);
        intent.putExtra("String", text);
        start(activity, intent, finish);
    }

    public static void startWithExtra(Activity activity, Class<?> target, boolean finish, AddressBase address) {
        Intent intent = new Intent(activity, target);
        intent.putExtra("list", Parcels.wrap(address));
        start(activity, intent, finish);
    }

    /**
     * Full-screen images of a product, opened at the tapped one.
     */
    public static void openImageViewer(Activity activity, Context context, List<Products.Image> images, String path, int index) {
        // Built from the separate context rather than the activity, and it never finishes the
        // caller, so the calling screen stays beneath the viewer.
        Intent intent = new Intent(context, FullscreenImageActivity.class);
        intent.putExtra("list", Parcels.wrap(images));
        intent.putExtra("String", path);
        intent.putExtra("int", index);
        activity.startActivity(intent);
    }

    /**
     * Shared tail of every launch: start the Intent, then close the caller only when finish is
     * true, which takes it off the back stack so Back skips it.
     */
    private static void start(Activity activity, Intent intent, boolean finish) {
        activity.startActivity(intent);
        if (finish)
            activity.finish();
    }
}
