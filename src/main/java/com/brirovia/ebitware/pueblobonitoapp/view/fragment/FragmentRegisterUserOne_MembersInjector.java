/*
 * Sets only the res field of a FragmentRegisterUserOne from a stored Resources provider; there is
 * no presenter to inject.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentRegisterUserOne_MembersInjector
    implements MembersInjector<FragmentRegisterUserOne> {
  private final Provider<Resources> resProvider;

  public FragmentRegisterUserOne_MembersInjector(Provider<Resources> resProvider) {
    this.resProvider = resProvider;
  }

  public static MembersInjector<FragmentRegisterUserOne> create(Provider<Resources> resProvider) {
    return new FragmentRegisterUserOne_MembersInjector(resProvider);
  }

  @Override
  public void injectMembers(FragmentRegisterUserOne instance) {
    // A null target throws before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injectMembers call, so repeated injection fetches a new
    // value each time.
    instance.res = resProvider.get();
  }
}
