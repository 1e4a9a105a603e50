/*
 * Supplies Android Resources by calling AndroidModule.provideResources on every get. It takes no
 * other inputs.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AndroidModule module;

  public AndroidModule_ProvideResourcesFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    // A null from provideResources is turned into a NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(
        module.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(AndroidModule module) {
    return new AndroidModule_ProvideResourcesFactory(module); 
  }
}
