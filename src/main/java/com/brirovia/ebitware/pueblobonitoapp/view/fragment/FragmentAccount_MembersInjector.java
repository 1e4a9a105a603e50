package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentAccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FragmentAccountContract presenter on a FragmentAccount by direct field writes, so
 * both fields must stay visible to this package.
 */
public final class FragmentAccount_MembersInjector implements MembersInjector<FragmentAccount> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentAccountContract.Presenter> presenterProvider;

  public FragmentAccount_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentAccountContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentAccount> create(Provider<Resources> resProvider,
      Provider<FragmentAccountContract.Presenter> presenterProvider) {
    return new FragmentAccount_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentAccount instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
