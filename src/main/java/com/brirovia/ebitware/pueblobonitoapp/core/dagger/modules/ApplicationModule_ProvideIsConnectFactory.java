/*
 * Produces the connectivity flag for injection. Each time get is called, it fetches a Context from
 * its provider and hands it to ApplicationModule.provideIsConnect.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideIsConnectFactory implements Factory<Boolean> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideIsConnectFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    // The boolean result is boxed to Boolean, so this null check cannot fail. It follows the same
    // pattern as the other factories.
    return Preconditions.checkNotNull(
        module.provideIsConnect(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideIsConnectFactory(module, contextProvider);
  }
}
