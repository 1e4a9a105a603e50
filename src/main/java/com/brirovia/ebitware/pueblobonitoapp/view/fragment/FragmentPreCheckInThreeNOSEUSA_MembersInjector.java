/*
 * Sets the res and presenter fields of a FragmentPreCheckInThreeNOSEUSA, using a
 * FragmentPreCheckInContractThree presenter. Construction only saves the two providers, and
 * injectMembers is where they are asked for values, once each per call.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPreCheckInContractThree;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPreCheckInThreeNOSEUSA_MembersInjector implements MembersInjector<FragmentPreCheckInThreeNOSEUSA> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentPreCheckInContractThree.Presenter> presenterProvider;

  public FragmentPreCheckInThreeNOSEUSA_MembersInjector(Provider<Resources> resProvider, Provider<FragmentPreCheckInContractThree.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * This static factory returns the interface type and does exactly what the constructor does.
   */
  public static MembersInjector<FragmentPreCheckInThreeNOSEUSA> create(Provider<Resources> resProvider, Provider<FragmentPreCheckInContractThree.Presenter> presenterProvider) {
    return new FragmentPreCheckInThreeNOSEUSA_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentPreCheckInThreeNOSEUSA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are plain assignments, so res and presenter must stay visible within this package. res
    // is set first, so a failing presenter provider leaves it written.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
