/*
 * Keeps a single Api built by Retrofit, with Gson bodies and RxJava2 call types, and rebuilds it
 * only when the resolved address changes.
 */
package com.fenvilio.shopmanager.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Api. The server address is the system property shopmanager.baseurl when set, else
 * Contant.BASEURL.
 */
public class RetrofitManager {
    private static Api api;
    private static String apiUrl;

    /**
     * Synchronized so two threads cannot build at once, and api and apiUrl always change together.
     */
    public static synchronized Api createRetrofitApi() {
        String url = System.getProperty("shopmanager.baseurl", Contant.BASEURL);
        // A build happens on the first call, or when the property now names a different address
        // than api was built for. Otherwise every call gets the same instance.
        if (api == null || !url.equals(apiUrl)) {
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
            apiUrl = url;
        }
        return api;
    }
}
