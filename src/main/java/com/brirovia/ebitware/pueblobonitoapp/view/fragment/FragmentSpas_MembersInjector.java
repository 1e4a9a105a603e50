/*
 * Supplies FragmentSpas with res and presenter. Each injectMembers call checks the instance, then
 * calls resProvider.get() and presenterProvider.get() once each, in that order. The results go
 * straight into the fragment's fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSpasContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSpas_MembersInjector implements MembersInjector<FragmentSpas> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentSpasContract.Presenter> presenterProvider;

  public FragmentSpas_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentSpasContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the constructor, but it returns the interface type so callers depend only on
   * MembersInjector.
   */
  public static MembersInjector<FragmentSpas> create(Provider<Resources> resProvider,
      Provider<FragmentSpasContract.Presenter> presenterProvider) {
    return new FragmentSpas_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentSpas instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
