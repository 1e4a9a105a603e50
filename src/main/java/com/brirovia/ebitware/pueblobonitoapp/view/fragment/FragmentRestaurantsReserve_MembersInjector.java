/*
 * Injects a Resources object and a FragmentRestaurantsReserveContract.Presenter into a
 * FragmentRestaurantsReserve through Dagger's MembersInjector interface. Both providers are held
 * in final fields. injectMembers reads each provider once per call and assigns res before
 * presenter.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantsReserveContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentRestaurantsReserve_MembersInjector implements MembersInjector<FragmentRestaurantsReserve> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentRestaurantsReserveContract.Presenter> presenterProvider;

  public FragmentRestaurantsReserve_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentRestaurantsReserveContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does nothing beyond the constructor, but it returns the MembersInjector
   * interface type rather than the concrete class.
   */
  public static MembersInjector<FragmentRestaurantsReserve> create(
      Provider<Resources> resProvider,
      Provider<FragmentRestaurantsReserveContract.Presenter> presenterProvider) {
    return new FragmentRestaurantsReserve_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentRestaurantsReserve instance) {
    // Because null is rejected first, neither provider is called for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
