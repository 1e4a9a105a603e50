package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

/**
 * Wraps the Gson the provider supplies in a converter factory through the module.
 */
public final class ClientModule_ProvideGsonConverterFactoryFactory implements Factory<Converter.Factory> {
  private final ClientModule module;

  private final Provider<Gson> gsonProvider;

  public ClientModule_ProvideGsonConverterFactoryFactory(ClientModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    // The providers are resolved in argument order before the module call.
    return Preconditions.checkNotNull(
        module.provideGsonConverterFactory(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter.Factory> create(ClientModule module, Provider<Gson> gsonProvider) {
    return new ClientModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }
}
