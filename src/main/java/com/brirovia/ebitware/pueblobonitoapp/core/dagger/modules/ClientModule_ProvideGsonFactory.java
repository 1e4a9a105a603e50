/*
 * Supplies a Gson from ClientModule.provideGson() through Dagger's Factory interface. Nothing is
 * cached here, so each get() returns whatever the module builds on that call.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no providers. The Gson instance comes from the module alone.
 */
public final class ClientModule_ProvideGsonFactory implements Factory<Gson> {
  private final ClientModule module;

  public ClientModule_ProvideGsonFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // A null Gson fails fast here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(ClientModule module) {
    return new ClientModule_ProvideGsonFactory(module);
  }
}
