package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ReservationFixedWeeksPbContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a ReservationFixedWeeksPbContract presenter on a ReservationFixedOrFloatPbFragment
 * by direct field writes, so both fields must stay visible to this package.
 */
public final class ReservationFixedOrFloatPbFragment_MembersInjector implements MembersInjector<ReservationFixedOrFloatPbFragment> {
  private final Provider<Resources> resProvider;

  private final Provider<ReservationFixedWeeksPbContract.Presenter> presenterProvider;

  public ReservationFixedOrFloatPbFragment_MembersInjector(Provider<Resources> resProvider,
      Provider<ReservationFixedWeeksPbContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReservationFixedOrFloatPbFragment> create(Provider<Resources> resProvider,
      Provider<ReservationFixedWeeksPbContract.Presenter> presenterProvider) {
    return new ReservationFixedOrFloatPbFragment_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ReservationFixedOrFloatPbFragment instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
