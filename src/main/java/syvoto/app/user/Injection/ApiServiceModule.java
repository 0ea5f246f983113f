/*
 * Builds the ApiInterface from a given Retrofit through Retrofit.create.
 */
package syvoto.app.user.Injection;

import retrofit2.Retrofit;

public class ApiServiceModule {

    ApiInterface createApiService(Retrofit retrofit) {
        return retrofit.create(ApiInterface.class);
    }

}
