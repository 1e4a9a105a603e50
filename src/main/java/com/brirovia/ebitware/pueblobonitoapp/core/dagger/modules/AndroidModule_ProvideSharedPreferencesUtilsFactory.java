/*
 * Supplies a SharePreferencesInteractor by passing the SharedPreferences from its provider to
 * AndroidModule.provideSharedPreferencesUtils. Each get resolves the preferences again and calls
 * the module again, and no result is kept.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import android.content.SharedPreferences;

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideSharedPreferencesUtilsFactory implements Factory<SharePreferencesInteractor> {
  private final AndroidModule module;

  /**
   * A provider is held, so the preferences are fetched at each get, not at construction.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AndroidModule_ProvideSharedPreferencesUtilsFactory(AndroidModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharePreferencesInteractor get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        module.provideSharedPreferencesUtils(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharePreferencesInteractor> create(AndroidModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AndroidModule_ProvideSharedPreferencesUtilsFactory(module, sharedPreferencesProvider); 
  }
}
