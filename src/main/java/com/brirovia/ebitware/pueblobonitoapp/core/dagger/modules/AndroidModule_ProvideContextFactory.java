/*
 * Adapts AndroidModule.provideContext() to Dagger's Factory interface so a component can request a
 * Context. Each get() calls the module again and rejects a null result.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no providers. The Context comes from the module alone.
 */
public final class AndroidModule_ProvideContextFactory implements Factory<Context> {
  private final AndroidModule module;

  public AndroidModule_ProvideContextFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Throws NullPointerException with this message if the module returns null, so consumers never
    // receive a null Context.
    return Preconditions.checkNotNull(
        module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AndroidModule module) {
    return new AndroidModule_ProvideContextFactory(module);
  }
}
