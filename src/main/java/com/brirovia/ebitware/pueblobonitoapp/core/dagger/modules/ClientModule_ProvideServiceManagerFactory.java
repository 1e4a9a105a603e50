/*
 * Turns the Retrofit instance from its provider into the ServicesManager API. It calls
 * ClientModule.provideServiceManager, which asks Retrofit to create an implementation of that
 * interface.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ClientModule_ProvideServiceManagerFactory implements Factory<ServicesManager> {
  private final ClientModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ClientModule_ProvideServiceManagerFactory(
      ClientModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServicesManager get() {
    // A null from the module method stops injection here with a NullPointerException carrying this
    // message, instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideServiceManager(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServicesManager> create(
      ClientModule module, Provider<Retrofit> retrofitProvider) {
    return new ClientModule_ProvideServiceManagerFactory(module, retrofitProvider);
  }
}
