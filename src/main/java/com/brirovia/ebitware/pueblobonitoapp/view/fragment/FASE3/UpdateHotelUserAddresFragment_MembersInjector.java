package com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RegistroContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a RegistroContract presenter on a UpdateHotelUserAddresFragment by direct field
 * writes, so both fields must stay visible to this package.
 */
public final class UpdateHotelUserAddresFragment_MembersInjector implements MembersInjector<UpdateHotelUserAddresFragment> {
  private final Provider<Resources> resProvider;

  private final Provider<RegistroContract.Presenter> presenterProvider;

  public UpdateHotelUserAddresFragment_MembersInjector(Provider<Resources> resProvider,
      Provider<RegistroContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateHotelUserAddresFragment> create(Provider<Resources> resProvider,
      Provider<RegistroContract.Presenter> presenterProvider) {
    return new UpdateHotelUserAddresFragment_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UpdateHotelUserAddresFragment instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
