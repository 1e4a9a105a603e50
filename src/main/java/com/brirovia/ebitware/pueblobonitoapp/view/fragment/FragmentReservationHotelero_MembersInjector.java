/*
 * Injects a FragmentReservationHotelero with a single dependency, a Resources object taken from
 * the provider stored at construction.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentReservationHotelero_MembersInjector implements MembersInjector<FragmentReservationHotelero> {
  private final Provider<Resources> resProvider;

  public FragmentReservationHotelero_MembersInjector(Provider<Resources> resProvider) {
    this.resProvider = resProvider;
  }

  public static MembersInjector<FragmentReservationHotelero> create(Provider<Resources> resProvider) {
    return new FragmentReservationHotelero_MembersInjector(resProvider);
  }

  @Override
  public void injectMembers(FragmentReservationHotelero instance) {
    // A null fragment fails fast, before resProvider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call asks the provider anew and overwrites res, so injecting the same
    // fragment twice replaces the first value.
    instance.res = resProvider.get();
  }
}
