/*
 * Injects a FragmentMyReservations by writing its res and presenter fields from two providers held
 * since construction. Nothing is cached here: each injectMembers call gets values from the
 * providers again, whatever those return.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMyReservationsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMyReservations_MembersInjector
    implements MembersInjector<FragmentMyReservations> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentMyReservationsContract.Presenter> presenterProvider;

  public FragmentMyReservations_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentMyReservationsContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentMyReservations> create(Provider<Resources> resProvider,
      Provider<FragmentMyReservationsContract.Presenter> presenterProvider) {
    return new FragmentMyReservations_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentMyReservations instance) {
    // Injecting into null throws at once, with no provider called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If resProvider throws, neither field changes; if presenterProvider throws, only res has been
    // replaced.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
