/*
 * Fills FragmentSettings with Resources and a SharePreferencesInteractor rather than a presenter.
 * Both providers are fixed at construction. injectMembers rejects null, then writes res and
 * interactorSharedPref in that order, taking one value from each provider per call.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSettings_MembersInjector implements MembersInjector<FragmentSettings> {
  private final Provider<Resources> resProvider;

  private final Provider<SharePreferencesInteractor> interactorSharedPrefProvider;

  public FragmentSettings_MembersInjector(Provider<Resources> resProvider,
      Provider<SharePreferencesInteractor> interactorSharedPrefProvider) {
    this.resProvider = resProvider;
    this.interactorSharedPrefProvider = interactorSharedPrefProvider;
  }

  public static MembersInjector<FragmentSettings> create(Provider<Resources> resProvider,
      Provider<SharePreferencesInteractor> interactorSharedPrefProvider) {
    return new FragmentSettings_MembersInjector(resProvider, interactorSharedPrefProvider);
  }

  @Override
  public void injectMembers(FragmentSettings instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // Reached only after res is assigned, so an exception here leaves interactorSharedPref at its
    // prior value while res has already been replaced.
    instance.interactorSharedPref = interactorSharedPrefProvider.get();
  }
}
