/*
 * Injects FragmentTransportationDataFlight with Resources and a
 * FragmentTransportationContract.Presenter, the same contract type that
 * FragmentTransportation_MembersInjector uses. The providers are captured at construction. They
 * are consulted only when injectMembers runs, once per field, after a null check on the target.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentTransportationContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentTransportationDataFlight_MembersInjector implements MembersInjector<FragmentTransportationDataFlight> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentTransportationContract.Presenter> presenterProvider;

  public FragmentTransportationDataFlight_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentTransportationContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentTransportationDataFlight> create(
      Provider<Resources> resProvider,
      Provider<FragmentTransportationContract.Presenter> presenterProvider) {
    return new FragmentTransportationDataFlight_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentTransportationDataFlight instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A throw from either provider propagates out of injectMembers. res is written before
    // presenter, so a presenter failure leaves res set.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
