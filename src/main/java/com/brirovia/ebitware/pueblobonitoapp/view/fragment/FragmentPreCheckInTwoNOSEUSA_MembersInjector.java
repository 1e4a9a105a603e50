/*
 * Writes a Resources object and a FragmentPreCheckInContractTwo presenter into a
 * FragmentPreCheckInTwoNOSEUSA. The providers held from construction are queried on each
 * injectMembers call, so calling it twice runs both providers twice.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPreCheckInContractTwo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPreCheckInTwoNOSEUSA_MembersInjector implements MembersInjector<FragmentPreCheckInTwoNOSEUSA> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentPreCheckInContractTwo.Presenter> presenterProvider;

  public FragmentPreCheckInTwoNOSEUSA_MembersInjector(Provider<Resources> resProvider, Provider<FragmentPreCheckInContractTwo.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentPreCheckInTwoNOSEUSA> create(Provider<Resources> resProvider, Provider<FragmentPreCheckInContractTwo.Presenter> presenterProvider) {
    return new FragmentPreCheckInTwoNOSEUSA_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentPreCheckInTwoNOSEUSA instance) {
    // The null check comes before any get, so a null target fetches nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment order is res then presenter, so an exception from the second leaves the first in
    // place.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
