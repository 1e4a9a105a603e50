/*
 * Exposes ClientModule.provideLoginInterceptor() as a Dagger Factory of OkHttp's
 * HttpLoggingInterceptor, and each get() asks the module anew.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Takes no providers. The logging interceptor comes from the module alone.
 */
public final class ClientModule_ProvideLoginInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final ClientModule module;

  public ClientModule_ProvideLoginInterceptorFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Turns a null interceptor from the module into a NullPointerException carrying this message
    // instead of returning null.
    return Preconditions.checkNotNull(
        module.provideLoginInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(ClientModule module) {
    return new ClientModule_ProvideLoginInterceptorFactory(module);
  }
}
