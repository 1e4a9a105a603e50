/*
 * A Dagger members injector for FragmentGallery. It writes only the res field, directly, so that
 * field must stay visible to this package.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the res field of a FragmentGallery directly.
 */
public final class FragmentGallery_MembersInjector implements MembersInjector<FragmentGallery> {
  private final Provider<Resources> resProvider;

  public FragmentGallery_MembersInjector(Provider<Resources> resProvider) {
    this.resProvider = resProvider;
  }

  public static MembersInjector<FragmentGallery> create(Provider<Resources> resProvider) {
    return new FragmentGallery_MembersInjector(resProvider);
  }

  @Override
  public void injectMembers(FragmentGallery instance) {
    // A null fragment throws before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call.
    instance.res = resProvider.get();
  }
}
