package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the @Named("baseUrl") string from the module. It is not scoped, so each get() asks the
 * module again.
 */
public final class ApplicationModule_ProvideBaseUrlFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBaseUrlFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Each call asks the module again. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApplicationModule module) {
    return new ApplicationModule_ProvideBaseUrlFactory(module);
  }
}
