/*
 * Fills FragmentSelectRoomByPointsPbMemberNOSEUSA with Resources and a
 * FragmentSelectRoomByPointsPbMemberContract.Presenter. The two providers arrive through the
 * constructor or create and stay fixed. injectMembers checks the target, then reads the res
 * provider before the presenter provider, writing each result directly into the instance.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSelectRoomByPointsPbMemberContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSelectRoomByPointsPbMemberNOSEUSA_MembersInjector implements MembersInjector<FragmentSelectRoomByPointsPbMemberNOSEUSA> {
  private final Provider<Resources> resProvider;

  /**
   * Typed to the contract's Presenter interface, so whichever implementation this provider returns
   * is what lands in the presenter field.
   */
  private final Provider<FragmentSelectRoomByPointsPbMemberContract.Presenter> presenterProvider;

  public FragmentSelectRoomByPointsPbMemberNOSEUSA_MembersInjector(
      Provider<Resources> resProvider,
      Provider<FragmentSelectRoomByPointsPbMemberContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentSelectRoomByPointsPbMemberNOSEUSA> create(
      Provider<Resources> resProvider,
      Provider<FragmentSelectRoomByPointsPbMemberContract.Presenter> presenterProvider) {
    return new FragmentSelectRoomByPointsPbMemberNOSEUSA_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentSelectRoomByPointsPbMemberNOSEUSA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the presenter provider throws after this line, the instance is left with res set and
    // presenter unchanged.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
