/*
 * Exposes AndroidModule.provideDBHelper() as a Dagger Factory. The factory caches nothing, so
 * whether callers share one DBHelper depends on what the module's method returns.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.model.database.DBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no providers. The DBHelper comes from the module alone.
 */
public final class AndroidModule_ProvideDBHelperFactory implements Factory<DBHelper> {
  private final AndroidModule module;

  public AndroidModule_ProvideDBHelperFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public DBHelper get() {
    // A null from the module becomes a NullPointerException here rather than a null DBHelper
    // handed on.
    return Preconditions.checkNotNull(
        module.provideDBHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DBHelper> create(AndroidModule module) {
    return new AndroidModule_ProvideDBHelperFactory(module);
  }
}
