package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentShuttleContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FragmentShuttleContract presenter on a ShuttleFragment by direct field writes, so
 * both fields must stay visible to this package.
 */
public final class ShuttleFragment_MembersInjector implements MembersInjector<ShuttleFragment> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentShuttleContract.Presenter> presenterProvider;

  public ShuttleFragment_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentShuttleContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShuttleFragment> create(Provider<Resources> resProvider,
      Provider<FragmentShuttleContract.Presenter> presenterProvider) {
    return new ShuttleFragment_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShuttleFragment instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
