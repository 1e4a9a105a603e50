package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the res field of a FragmentMap directly. The provider is kept rather than its value, so
 * every call asks it again.
 */
public final class FragmentMap_MembersInjector implements MembersInjector<FragmentMap> {
  private final Provider<Resources> resProvider;

  public FragmentMap_MembersInjector(Provider<Resources> resProvider) {
    this.resProvider = resProvider;
  }

  public static MembersInjector<FragmentMap> create(Provider<Resources> resProvider) {
    return new FragmentMap_MembersInjector(resProvider);
  }

  @Override
  public void injectMembers(FragmentMap instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
  }
}
