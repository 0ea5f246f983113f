package syvoto.app.user.Injection;

import android.app.Application;

import i.d0;
import i.g0;
import i.i0;
import i.n0.a_2;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import syvoto.app.user.R;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;

public class AppModule {

    /**
     * This object is handed to GsonConverterFactory, so its LOWER_CASE_WITH_UNDERSCORES policy
     * applies to every JSON body. For example, a field orderId pairs with the JSON key order_id.
     */
    d.b.c.f_2 provideGson() {
        d.b.c.g_2 gsonBuilder = new d.b.c.g_2();
        gsonBuilder.c(d.b.c.d_2.LOWER_CASE_WITH_UNDERSCORES);
        return gsonBuilder.b();
    }

    /**
     * Android may clear the app cache directory when storage runs low. The size is 10 * 1024 *
     * 1024 = 10,485,760 bytes.
     */
    i.h_2 provideCache(Application application) {
        return new i.h_2(
                application.getCacheDir(),
                10 * 1024 * 1024 // 10MB
        );
    }

    d0 provideOkHttpClient(i.h_2 cache, LoginStorage localStorage) {
        a_2 loggingInterceptor = new a_2();
        loggingInterceptor.e(a_2.a_3.BODY);
        d0.b_2 builder = new d0.b_2();
        builder.e(1, TimeUnit.MINUTES);
        builder.f(1, TimeUnit.MINUTES);
        builder.h(1, TimeUnit.MINUTES);
        builder.a(loggingInterceptor);
        // Adds the auth token and client headers to every request
        builder.a(chain -> {
            g0.a_2 request = chain.request().h();
            // localStorage.e() is called inside the lambda, so each request reads the current
            // value rather than one captured when the client was built.
            request.d("Authorization", "Bearer " + localStorage.e());
            request.d("Cache-control", "no-cache");
            request.d("Language", "fa");
            request.d("Device", "android");
            request.d("AppName", "customer");
            request.d("ReceiveStatusCode", "200");
            request.d("Version", "0.1.4");
            g0 response1 = request.b();
            i0 response = chain.e(response1);
            response.m();
            return response;

        });
        builder.c(cache);
        builder.g(true);
        return builder.b();
    }

    Retrofit provideRetrofit(d.b.c.f_2 gson, d0 okHttpClient) {
        // Retrofit consults converter factories in the order added, so the Gson one is tried
        // before the scalars one. The base URL must end in "/"; endpoint paths resolve against it,
        // so dropping the slash or "api/" changes every request path.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://shop.example/api/")
                .client(okHttpClient)
                .build();
    }


    com.bumptech.glide.j_2 provideRequestManager(Application application, com.bumptech.glide.q.h_2 requestOptions) {
        com.bumptech.glide.j_2 requestManager = com.bumptech.glide.b_2.t(application);
        requestManager.b(requestOptions);
        return requestManager;
    }

    /**
     * RequestManagerFactory passes these options into provideRequestManager together with the
     * application.
     */
    com.bumptech.glide.q.h_2 provideRequestOptions() {
        return new com.bumptech.glide.q.h_2()
                .e(com.bumptech.glide.load.o.j_2.a)
                .g(R.drawable.placeholder);
    }


    /**
     * Builds a new BasketStorage on each call and keeps no reference to it.
     */
    BasketStorage provideSessionManager(Application application) {
        return new BasketStorage(application);
    }

    /**
     * Builds a new LoginStorage on each call; the same provider also feeds the OkHttp client.
     */
    LoginStorage provideLocalStorage(Application application) {
        return new LoginStorage(application);
    }
}
