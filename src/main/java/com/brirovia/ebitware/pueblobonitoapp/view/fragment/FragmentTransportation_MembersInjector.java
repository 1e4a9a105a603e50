/*
 * Fills FragmentTransportation with Resources and a FragmentTransportationContract.Presenter under
 * Dagger's MembersInjector interface. create and the constructor store the two providers.
 * injectMembers then resolves each provider once and writes the results into the target's res and
 * presenter fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentTransportationContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentTransportation_MembersInjector implements MembersInjector<FragmentTransportation> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentTransportationContract.Presenter> presenterProvider;

  public FragmentTransportation_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentTransportationContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentTransportation> create(Provider<Resources> resProvider,
      Provider<FragmentTransportationContract.Presenter> presenterProvider) {
    return new FragmentTransportation_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentTransportation instance) {
    // Checked before any provider is touched, so a null argument has no effect beyond the
    // exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
