/*
 * Produces an AppInfo on each get call by passing the Context from its provider to
 * AndroidModule.provideAppInfo, and rejects a null result with a NullPointerException.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import android.content.Context;

import com.brirovia.ebitware.pueblobonitoapp.model.requests.AppInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideAppInfoFactory implements Factory<AppInfo> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideAppInfoFactory(AndroidModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfo get() {  
    // No AppInfo is cached here; each call asks the provider for a Context and invokes the module
    // again.
    AppInfo provided = module.provideAppInfo(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static Factory<AppInfo> create(AndroidModule module, Provider<Context> contextProvider) {  
    return new AndroidModule_ProvideAppInfoFactory(module, contextProvider);
  }
}
