/*
 * Builds an OkHttpClient for injection. The get method pulls the timeout and the logging
 * interceptor from their providers. It passes both to ClientModule.provideOkHttpClient, which
 * applies the timeout in seconds to connecting and reading and adds the interceptor. The factory
 * keeps no instance of its own, and create differs from the constructor only in its declared
 * return type.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ClientModule module;

  private final Provider<Integer> networkTimeoutInSecondsProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public ClientModule_ProvideOkHttpClientFactory(
      ClientModule module,
      Provider<Integer> networkTimeoutInSecondsProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.networkTimeoutInSecondsProvider = networkTimeoutInSecondsProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the timeout provider is queried before the
    // interceptor provider. With a timeout of 30, the client waits up to 30 seconds to connect and
    // 30 seconds to read.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            networkTimeoutInSecondsProvider.get(), loggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ClientModule module,
      Provider<Integer> networkTimeoutInSecondsProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new ClientModule_ProvideOkHttpClientFactory(
        module, networkTimeoutInSecondsProvider, loggingInterceptorProvider);
  }
}
