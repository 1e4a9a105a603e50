/*
 * Gives a FragmentRestaurantsInformation its res field, the only member injected here, from a
 * Resources provider kept since construction.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentRestaurantsInformation_MembersInjector
    implements MembersInjector<FragmentRestaurantsInformation> {
  private final Provider<Resources> resProvider;

  public FragmentRestaurantsInformation_MembersInjector(Provider<Resources> resProvider) {
    this.resProvider = resProvider;
  }

  public static MembersInjector<FragmentRestaurantsInformation> create(
      Provider<Resources> resProvider) {
    return new FragmentRestaurantsInformation_MembersInjector(resProvider);
  }

  @Override
  public void injectMembers(FragmentRestaurantsInformation instance) {
    // Null is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, and the result overwrites whatever res held.
    instance.res = resProvider.get();
  }
}
