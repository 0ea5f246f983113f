package syvoto.app.user.Injection;

import android.app.Application;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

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
    com.google.gson.Gson provideGson() {
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return gsonBuilder.create();
    }

    /**
     * Android may clear the app cache directory when storage runs low. The size is 10 * 1024 *
     * 1024 = 10,485,760 bytes.
     */
    okhttp3.Cache provideCache(Application application) {
        return new okhttp3.Cache(
                application.getCacheDir(),
                10 * 1024 * 1024 // 10MB
        );
    }

    OkHttpClient provideOkHttpClient(okhttp3.Cache cache, LoginStorage localStorage) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.writeTimeout(1, TimeUnit.MINUTES);
        builder.addInterceptor(loggingInterceptor);
        // Adds the auth token and client headers to every request
        builder.addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            // localStorage.getToken() is called inside the lambda, so each request reads the current
            // value rather than one captured when the client was built.
            request.header("Authorization", "Bearer " + localStorage.getToken());
            request.header("Cache-control", "no-cache");
            request.header("Language", "fa");
            request.header("Device", "android");
            request.header("AppName", "customer");
            request.header("ReceiveStatusCode", "200");
            request.header("Version", "0.1.4");
            return chain.proceed(request.build());

        });
        builder.cache(cache);
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    Retrofit provideRetrofit(com.google.gson.Gson gson, OkHttpClient okHttpClient) {
        // Retrofit consults converter factories in the order added, so the scalars one is tried
        // before the Gson one, which claims every type. The base URL must end in "/"; endpoint
        // paths resolve against it, so dropping the slash or "api/" changes every request path.
        return new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("shop.api.url", "https://shop.example/api/"))
                .client(okHttpClient)
                .build();
    }


    com.bumptech.glide.RequestManager provideRequestManager(Application application, com.bumptech.glide.request.RequestOptions requestOptions) {
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(application);
        requestManager.applyDefaultRequestOptions(requestOptions);
        return requestManager;
    }

    /**
     * RequestManagerFactory passes these options into provideRequestManager together with the
     * application.
     */
    com.bumptech.glide.request.RequestOptions provideRequestOptions() {
        return new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder);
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
