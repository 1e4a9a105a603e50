/*
 * Fills a FragmentMoreMenu with a Resources object and a SharePreferencesInteractor rather than a
 * presenter. Both providers are captured once, and every injectMembers call asks each for a value
 * and stores it in the fragment.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMoreMenu_MembersInjector implements MembersInjector<FragmentMoreMenu> {
  private final Provider<Resources> resProvider;

  private final Provider<SharePreferencesInteractor> interactorPreferencesProvider;

  public FragmentMoreMenu_MembersInjector(Provider<Resources> resProvider, Provider<SharePreferencesInteractor> interactorPreferencesProvider) {
    this.resProvider = resProvider;
    this.interactorPreferencesProvider = interactorPreferencesProvider;
  }

  /**
   * Gives the same result as calling the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<FragmentMoreMenu> create(Provider<Resources> resProvider, Provider<SharePreferencesInteractor> interactorPreferencesProvider) {
    return new FragmentMoreMenu_MembersInjector(resProvider, interactorPreferencesProvider);
  }

  @Override
  public void injectMembers(FragmentMoreMenu instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These direct writes need res and interactorPreferences to be non-private, and because this
    // class is in the same package, package access is enough.
    instance.res = resProvider.get();
    instance.interactorPreferences = interactorPreferencesProvider.get();
  }
}
