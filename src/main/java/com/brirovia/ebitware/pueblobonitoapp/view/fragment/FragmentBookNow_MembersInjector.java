package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentBookNowContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FragmentBookNowContract presenter on a FragmentBookNow by direct field writes, so
 * both fields must stay visible to this package.
 */
public final class FragmentBookNow_MembersInjector implements MembersInjector<FragmentBookNow> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentBookNowContract.Presenter> presenterProvider;

  public FragmentBookNow_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentBookNowContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentBookNow> create(Provider<Resources> resProvider,
      Provider<FragmentBookNowContract.Presenter> presenterProvider) {
    return new FragmentBookNow_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentBookNow instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
