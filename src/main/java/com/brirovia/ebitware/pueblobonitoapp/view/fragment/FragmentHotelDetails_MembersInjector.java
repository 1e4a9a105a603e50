package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentHotelsDetailsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FragmentHotelsDetailsContract presenter on a FragmentHotelDetails by direct field
 * writes, so both fields must stay visible to this package.
 */
public final class FragmentHotelDetails_MembersInjector implements MembersInjector<FragmentHotelDetails> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentHotelsDetailsContract.Presenter> presenterProvider;

  public FragmentHotelDetails_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentHotelsDetailsContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentHotelDetails> create(Provider<Resources> resProvider,
      Provider<FragmentHotelsDetailsContract.Presenter> presenterProvider) {
    return new FragmentHotelDetails_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentHotelDetails instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
