package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentHotelsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FragmentHotelsContract presenter on a FragmentHotels by direct field writes, so
 * both fields must stay visible to this package.
 */
public final class FragmentHotels_MembersInjector implements MembersInjector<FragmentHotels> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentHotelsContract.Presenter> presenterProvider;

  public FragmentHotels_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentHotelsContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentHotels> create(Provider<Resources> resProvider,
      Provider<FragmentHotelsContract.Presenter> presenterProvider) {
    return new FragmentHotels_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentHotels instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
