/*
 * Wires the app's dependency graph by hand, from AppComponentImpl with ApplicationModule and
 * AppModule, and takes the ApiInterface from the component's Retrofit. It then runs
 * WalletPresenterImpl.loadTransactions against the server. The view records each call as a string.
 * The test waits for "hide" and compares the whole sequence, so a missing loading call, an added
 * error or a change of order all fail it.
 */
package syvoto.app.user.wallet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Injection.ApiServiceFactory;
import syvoto.app.user.Injection.ApiServiceModule;
import syvoto.app.user.Injection.AppComponent;
import syvoto.app.user.Injection.AppComponentImpl;
import syvoto.app.user.Injection.AppModule;
import syvoto.app.user.Injection.ApplicationModule;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.data.wallet.TransactionResponse;
import syvoto.app.user.features.activities.wallet.WalletPresenter;
import syvoto.app.user.features.activities.wallet.WalletPresenterImpl;
import syvoto.app.user.features.activities.wallet.WalletRepositoryImpl;
import syvoto.app.user.features.activities.wallet.WalletView;

/**
 * The wallet presenter through its repository, ApiInterface and Retrofit, wired as App and AppInjectorImpl wire them,
 * against the stand-in: what reaches a recording view.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletPresenterTest {

    private final List<String> calls = new ArrayList<>();

    private final WalletView view = new WalletView() {
        public void showServerError() { calls.add("error"); }
        public void showWallet(TransactionResponse r) {
            // Records the balance and only the first transaction's description, for example
            // "wallet 300000" followed by that description.
            calls.add("wallet " + r.getData().getBalance() + " " + r.getData().getTransactions().get(0).getDescription());
        }
        public void showMessage(String message) { calls.add("message " + message); }
        public void hideLoading() { calls.add("hide"); }
        public void showLoading() { calls.add("show"); }
        // Not recorded, so it never appears in the compared sequence.
        public void setPresenter(WalletPresenter presenter) { }
    };

    @Test
    public void loadShowsBalanceAndNewestTransactionBetweenLoadingAndDone() throws Exception {
        ShopServer server = ShopTestSupport.startServer();
        AppComponent component = AppComponentImpl.builder()
                .setApplicationModule(new ApplicationModule(ShopTestSupport.app()))
                .setAppModule(new AppModule())
                .build();
        // Calls the module's provider directly, handing it the Retrofit the component built.
        ApiInterface api = ApiServiceFactory.proxyProvideApiInterface(new ApiServiceModule(), component.getRetrofit());
        new WalletPresenterImpl(view, WalletRepositoryImpl.getInstance(api)).loadTransactions();
        // Waits for the last expected call before stopping the server, so the load is not cut off.
        ShopTestSupport.waitFor(() -> calls.contains("hide"));
        server.stop();
        assertEquals(List.of("show", "wallet 300000 پرداخت سفارش SY100000", "hide"), calls);
    }
}
