package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ConfirmDataReserveContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a ConfirmDataReserveContract presenter on a ConfirmDataReserveFragment by direct
 * field writes, so both fields must stay visible to this package.
 */
public final class ConfirmDataReserveFragment_MembersInjector implements MembersInjector<ConfirmDataReserveFragment> {
  private final Provider<Resources> resProvider;

  private final Provider<ConfirmDataReserveContract.Presenter> presenterProvider;

  public ConfirmDataReserveFragment_MembersInjector(Provider<Resources> resProvider,
      Provider<ConfirmDataReserveContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmDataReserveFragment> create(Provider<Resources> resProvider,
      Provider<ConfirmDataReserveContract.Presenter> presenterProvider) {
    return new ConfirmDataReserveFragment_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmDataReserveFragment instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
