/*
 * Gives a FragmentPreCheckInOneNOSEUSA its Resources and a FragmentPreCheckinContract presenter.
 * The constructor or create saves two providers, and on every call injectMembers draws one value
 * from each and assigns it to the fragment.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPreCheckinContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPreCheckInOneNOSEUSA_MembersInjector implements MembersInjector<FragmentPreCheckInOneNOSEUSA> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentPreCheckinContract.Presenter> presenterProvider;

  public FragmentPreCheckInOneNOSEUSA_MembersInjector(Provider<Resources> resProvider, Provider<FragmentPreCheckinContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentPreCheckInOneNOSEUSA> create(Provider<Resources> resProvider, Provider<FragmentPreCheckinContract.Presenter> presenterProvider) {
    return new FragmentPreCheckInOneNOSEUSA_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentPreCheckInOneNOSEUSA instance) {
    // A null fragment throws NullPointerException before any value is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order, so a failure in the second provider leaves res
    // already set.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
