/*
 * Sets the Resources and FragmentRestaurantReservationsContract presenter of a
 * FragmentRestaurantReservations. The two providers come in through create or the constructor and
 * are held unchanged, and injectMembers asks each for one value per call and assigns it to the
 * fragment.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantReservationsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentRestaurantReservations_MembersInjector
    implements MembersInjector<FragmentRestaurantReservations> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentRestaurantReservationsContract.Presenter> presenterProvider;

  public FragmentRestaurantReservations_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentRestaurantReservationsContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Does the same as the constructor, but hands back the MembersInjector interface.
   */
  public static MembersInjector<FragmentRestaurantReservations> create(
      Provider<Resources> resProvider,
      Provider<FragmentRestaurantReservationsContract.Presenter> presenterProvider) {
    return new FragmentRestaurantReservations_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentRestaurantReservations instance) {
    // A null target throws before either get is made.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // res is assigned before presenter, so an exception from the presenter provider leaves res
    // set.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
