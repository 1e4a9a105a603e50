package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.CheckInFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a CheckInFragmentContract presenter on a CheckInFragment by direct field writes, so
 * both fields must stay visible to this package.
 */
public final class CheckInFragment_MembersInjector implements MembersInjector<CheckInFragment> {
  private final Provider<Resources> resProvider;

  private final Provider<CheckInFragmentContract.Presenter> presenterProvider;

  public CheckInFragment_MembersInjector(Provider<Resources> resProvider,
      Provider<CheckInFragmentContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckInFragment> create(Provider<Resources> resProvider,
      Provider<CheckInFragmentContract.Presenter> presenterProvider) {
    return new CheckInFragment_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CheckInFragment instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
