/*
 * Builds a new HTTP client and Retrofit instance on each createAPI call and returns the generated
 * ApiInterface. Reusing the returned object avoids rebuilding them.
 */
package com.ralrorex.indoredoorstep.Retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClass {

    /**
     * The setting that points the app at another server, such as the stand-in in stubs/.
     */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    public static ApiInterface createAPI(){

        HttpLoggingInterceptor logging= new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(null)
                .addInterceptor(logging)
                .build();

        Retrofit retrofit= new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, ApiInterface.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        return retrofit.create(ApiInterface.class);

    }

}
