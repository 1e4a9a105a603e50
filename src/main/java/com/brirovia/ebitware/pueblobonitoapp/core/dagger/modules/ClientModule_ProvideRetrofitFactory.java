/*
 * Dagger factory that hands out a Retrofit built by ClientModule from a base URL, a converter
 * factory and an OkHttp client, each taken from its own provider. The constructor and create()
 * only store references, so any failure from a missing provider or a null module result shows up
 * inside get().
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Each get() resolves the three providers and builds a Retrofit through the module. This class
 * keeps no instance between calls.
 */
public final class ClientModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ClientModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * No argument is checked here; a null module or provider surfaces as a NullPointerException at
   * the first get().
   */
  public ClientModule_ProvideRetrofitFactory(
      ClientModule module,
      Provider<String> baseUrlProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Because every call resolves the providers anew, two calls can return different Retrofit
   * objects unless the providers or the module hand back a shared one.
   */
  @Override
  public Retrofit get() {
    // The providers are resolved in argument order before the module call.
    return Preconditions.checkNotNull(
        module.provideRetrofit(baseUrlProvider.get(), converterFactoryProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but typed as the Factory interface.
   */
  public static Factory<Retrofit> create(
      ClientModule module,
      Provider<String> baseUrlProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ClientModule_ProvideRetrofitFactory(module, baseUrlProvider, converterFactoryProvider, okHttpClientProvider);
  }
}
