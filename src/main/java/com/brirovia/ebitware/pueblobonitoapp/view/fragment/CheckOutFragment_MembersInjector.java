package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentCheckOutContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FragmentCheckOutContract presenter on a CheckOutFragment by direct field writes,
 * so both fields must stay visible to this package.
 */
public final class CheckOutFragment_MembersInjector implements MembersInjector<CheckOutFragment> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentCheckOutContract.Presenter> presenterProvider;

  public CheckOutFragment_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentCheckOutContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckOutFragment> create(Provider<Resources> resProvider,
      Provider<FragmentCheckOutContract.Presenter> presenterProvider) {
    return new CheckOutFragment_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CheckOutFragment instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
