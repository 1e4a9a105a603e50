/*
 * Provides three named values: the server base URL, the network timeout and whether the device is
 * online.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import android.content.Context;

import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ApplicationModule {

    @Provides
    @Named("baseUrl")
    String provideBaseUrl() {
        // A pb.baseUrl system property overrides the built-in URL; without it, the default string
        // is returned.
        return System.getProperty("pb.baseUrl", "https://backend.example/appmovil/");
    }

    @Provides
    @Singleton
    @Named("networkTimeoutInSeconds")
    int provideNetworkTimeoutInSeconds() {
        // ClientModule uses this value as both the connect and read timeout.
        return 30;
    }

    @Provides
    @Named("isConnect")
    boolean provideIsConnect(final Context context) {
        // This provider is not singleton-scoped, so the connectivity check runs again each time
        // the value is requested.
        return MyUtils.isOnline(context);
    }
}
