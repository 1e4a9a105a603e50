/*
 * Wraps ApplicationModule.provideNetworkTimeoutInSeconds as a Factory with no inputs and returns
 * the module's timeout boxed as an Integer.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNetworkTimeoutInSecondsFactory
    implements Factory<Integer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNetworkTimeoutInSecondsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // Each call runs the module method again; with ApplicationModule as shown, it yields 30.
    return Preconditions.checkNotNull(
        module.provideNetworkTimeoutInSeconds(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(ApplicationModule module) {
    return new ApplicationModule_ProvideNetworkTimeoutInSecondsFactory(module);
  }
}
