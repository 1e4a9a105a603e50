package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import android.util.Log;

import com.google.gson.Gson;
import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Modulo de dependencias de cliente que ayudará a tener una sola instancia de cada objeto
 */

@Module
public class ClientModule {

    /**
     * The API proxy comes from the shared Retrofit, so every call uses the base URL, Gson
     * converter and OkHttp client set up below.
     */
    @Singleton
    @Provides
    public ServicesManager provideServiceManager(Retrofit retrofit){
        return retrofit.create(ServicesManager.class);
    }

    @Singleton
    @Provides
    public Retrofit provideRetrofit(@Named("baseUrl") String baseUrl, Converter.Factory converterFactory, OkHttpClient okHttpClient){
        // Retrofit rejects a base URL whose path lacks a trailing slash. The trailing "/appmovil/"
        // keeps relative endpoint paths under that segment.
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .client(okHttpClient)
                .build();
    }

    @Singleton
    @Provides
    public OkHttpClient provideOkHttpClient(@Named("networkTimeoutInSeconds") int networkTimeoutInSeconds,
                                            HttpLoggingInterceptor httpLoggingInterceptor){
        return new OkHttpClient.Builder().connectTimeout(networkTimeoutInSeconds,TimeUnit.SECONDS)
                .readTimeout(networkTimeoutInSeconds, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor).build();
    }

    @Singleton
    @Provides
    public HttpLoggingInterceptor provideLoginInterceptor(){
        // BODY level logs headers plus full request and response bodies for every call made
        // through this client; it is used only when debug logging is enabled for the "OkHttp" tag.
        return new HttpLoggingInterceptor().setLevel(Log.isLoggable("OkHttp", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    }

    @Singleton
    @Provides
    public Converter.Factory provideGsonConverterFactory(Gson gson){
        return GsonConverterFactory.create(gson);
    }

    /**
     * This one Gson instance is shared through the converter factory by every Retrofit call.
     */
    @Singleton
    @Provides
    public Gson provideGson(){
        return new Gson();
    }
}
