/*
 * Single-field injector: each injectMembers call rejects a null target with NullPointerException,
 * then copies one Resources value from the held provider into FragmentSecondaryMenu.res.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSecondaryMenu_MembersInjector implements MembersInjector<FragmentSecondaryMenu> {
  private final Provider<Resources> resProvider;

  public FragmentSecondaryMenu_MembersInjector(Provider<Resources> resProvider) {
    this.resProvider = resProvider;
  }

  /**
   * Factory with the same effect as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<FragmentSecondaryMenu> create(Provider<Resources> resProvider) {
    return new FragmentSecondaryMenu_MembersInjector(resProvider);
  }

  @Override
  public void injectMembers(FragmentSecondaryMenu instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
  }
}
