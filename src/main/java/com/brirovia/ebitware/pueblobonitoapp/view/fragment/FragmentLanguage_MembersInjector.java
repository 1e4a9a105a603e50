package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes only res on a FragmentLanguage; no presenter is injected. The provider is asked again on
 * every call.
 */
public final class FragmentLanguage_MembersInjector implements MembersInjector<FragmentLanguage> {
  private final Provider<Resources> resProvider;

  public FragmentLanguage_MembersInjector(Provider<Resources> resProvider) {
    this.resProvider = resProvider;
  }

  public static MembersInjector<FragmentLanguage> create(Provider<Resources> resProvider) {
    return new FragmentLanguage_MembersInjector(resProvider);
  }

  @Override
  public void injectMembers(FragmentLanguage instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
  }
}
