/*
 * Shared helpers for the Robolectric tests. startServer resets app-wide state (the RxBus subject
 * and every class's static instance), starts a ShopServer on the run's one port and publishes its
 * URL. It then signs the seed's user in through HTTP calls whose answer LoginStorage keeps. Tests
 * drive the screens and wait with waitFor, which idles the main looper between polls. They read
 * the screen back through texts, layOut and screenshot.
 */
package syvoto.app.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Stream;

import io.reactivex.subjects.PublishSubject;
import shopserver.ShopServer;
import syvoto.app.user.data.UserData;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Starts the shop server stand-in on 127.0.0.1 for one test, points the app at it, signs the seed's user in and
 * drives the main looper while the app's requests run on RxJava's io threads.
 */
public final class ShopTestSupport {

    /**
     * No instances; every member is static.
     */
    private ShopTestSupport() {
    }

    /** The seed's user's mobile number. */
    public static final String MOBILE = "09120000000";

    /** One port for the whole run: the app's repositories are singletons that keep the first ApiInterface (URL). */
    private static int port;

    public static ShopServer startServer() throws Exception {
        // A fresh event stream, as a new process has: the screens of earlier tests were never destroyed and
        // would still answer this test's events (their requests failing once a test stops its server).
        ReflectionHelpers.setField(App.getRxBus(), "bus", PublishSubject.create());
        // On the first call port still holds its default 0; afterwards it holds the port the first
        // server reported, so every later server gets that same number.
        ShopServer server = ShopServer.start(port);
        port = server.port();
        // Published only after the server reports its port, and before the singletons are cleared
        // and signIn runs.
        System.setProperty("shop.api.url", "http://127.0.0.1:" + server.port() + "/api/");
        // Fresh repository singletons, as a new process has: one kept from an earlier test sends that test's sign-in.
        try (Stream<Path> files = Files.walk(Paths.get("target/classes/syvoto/app/user"))) {
            // Visits every compiled class under the app's package. The cast turns the stream's
            // iterator into an Iterable so a for-each loop can walk it, and the try closes the
            // stream.
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                // For example, target/classes/syvoto/app/user/App.class relativizes to
                // syvoto/app/user/App.class and becomes syvoto.app.user.App.class once the
                // separators are dots.
                String name = Paths.get("target/classes").relativize(file).toString().replace(File.separatorChar, '.');
                // Dropping the six characters of ".class" leaves syvoto.app.user.App. Nested
                // classes keep their $ form, which forName accepts, and false means loading runs
                // no static initializer.
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, App.class.getClassLoader());
                // Only a static field named instance whose type is the class itself counts, and
                // App is excluded from the reset.
                if (type != App.class && Arrays.stream(type.getDeclaredFields()).anyMatch(f -> f.getName().equals("instance")
                        && f.getType() == type && Modifier.isStatic(f.getModifiers())))
                    ReflectionHelpers.setStaticField(type, "instance", null);
            }
        }
        // Sign-in comes last, so it talks to this server and stores this server's token.
        signIn(MOBILE);
        return server;
    }

    /** Starts the stand-in as startServer() does, on the seed (stubs/shopserver/seed.json) as the test changes it. */
    public static ShopServer startServer(Consumer<JsonObject> change) throws Exception {
        // The seed file is read fresh on each call, so one test's changes never carry over to the
        // next.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/shopserver/seed.json"))).getAsJsonObject();
        change.accept(seed);
        // The changed seed goes to a temporary file, whose path is passed in the shop.seed
        // property.
        System.setProperty("shop.seed", Files.writeString(Files.createTempFile("seed", ".json"), seed.toString()).toString());
        try {
            return startServer();
        } finally {
            // Cleared whether the start succeeds or throws, so a later plain startServer runs
            // without the property.
            System.clearProperty("shop.seed");
        }
    }

    /** Signs the number's user in as the sign-in screens do (a new number makes an account): a code, then the answer kept in LoginStorage. */
    public static void signIn(String mobile) throws IOException {
        // The code request must come first, since code(mobile) reads the code this request issued.
        call("POST", "/api/auth/code?mobile=" + mobile);
        String answer = call("POST", "/api/auth/verify?mobile=" + mobile + "&code=" + code(mobile));
        // Only the answer's data object is mapped to UserData. Saving it is what makes open, and
        // the app, send this user's token.
        new LoginStorage(app()).saveUser(new Gson().fromJson(JsonParser.parseString(answer).getAsJsonObject().get("data"), UserData.class));
    }

    /** The code last sent to the number, as the text message brings it. */
    public static String code(String mobile) throws IOException {
        // This path has no /api prefix, unlike the sign-in calls.
        return call("GET", "/auth/test/code?mobile=" + mobile);
    }

    /** A request to the stand-in as the signed-in user: the token that LoginStorage keeps, as the app sends it. */
    public static HttpURLConnection open(String method, String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        connection.setRequestMethod(method);
        // The token is read on every call, so requests made after signIn carry the new user's
        // token.
        connection.setRequestProperty("Authorization", "Bearer " + new LoginStorage(app()).getToken());
        return connection;
    }

    public static String call(String method, String path) throws IOException {
        // getInputStream throws IOException for an error status such as 404, so a failed request
        // surfaces as an exception rather than a body; a body is read whole as UTF-8.
        try (InputStream in = open(method, path).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is fixed once, 10 000 ms after the call starts.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs the tasks that io threads posted to the main thread, such as request
            // results reaching the screens, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The timeout is tested after the condition, so a condition met on the last pass still
            // succeeds.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                // The 20 ms pause lets the io threads make progress between passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that the given one asked for last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric's shadow records the intents the activity started, and
        // getNextStartedActivity takes one off that record.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing intent, or one for another class, fails with that intent in the message.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // Built from the recorded intent, so the extras the first activity put reach the new one;
        // setup runs create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // INVISIBLE and GONE views are both skipped, together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText and Button extend TextView, so typed text and button labels are collected too;
        // empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, depth first, which gives the order of the view
            // tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Lays the activity out at a phone's size. */
    public static View layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force 720 × 1440 pixels whatever the layout asks for, and layout then
        // places the root at the origin.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1440);
        return root;
    }

    /** Lays the activity out at a phone's size and saves it as target/screens/name.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = layOut(activity);
        // The bitmap matches the 720 × 1440 layout, so the drawing fills it.
        Bitmap bitmap = Bitmap.createBitmap(720, 1440, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens on the first run.
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }

    public static android.app.Application app() {
        // The application Robolectric created for the current test.
        return RuntimeEnvironment.getApplication();
    }
}
