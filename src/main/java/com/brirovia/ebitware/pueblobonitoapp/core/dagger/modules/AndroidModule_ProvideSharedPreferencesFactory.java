/*
 * Hands AndroidModule.provideSharedPreferences() to Dagger as a Factory, calling the module on
 * every get() and keeping no instance of its own between calls.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no providers. The SharedPreferences come from the module alone.
 */
public final class AndroidModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AndroidModule module;

  public AndroidModule_ProvideSharedPreferencesFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Rejects a null SharedPreferences with NullPointerException, so the value is never handed on
    // as null.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AndroidModule module) {
    return new AndroidModule_ProvideSharedPreferencesFactory(module);
  }
}
