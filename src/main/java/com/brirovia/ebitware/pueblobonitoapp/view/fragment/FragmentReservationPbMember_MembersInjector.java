/*
 * Writes Resources and a FragmentReservationPbMemberContract presenter into a
 * FragmentReservationPbMember. The constructor or create keeps both providers, and injectMembers
 * gets one value from each per call and assigns them straight to the fragment's fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentReservationPbMemberContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentReservationPbMember_MembersInjector implements MembersInjector<FragmentReservationPbMember> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentReservationPbMemberContract.Presenter> presenterProvider;

  public FragmentReservationPbMember_MembersInjector(Provider<Resources> resProvider, Provider<FragmentReservationPbMemberContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentReservationPbMember> create(Provider<Resources> resProvider, Provider<FragmentReservationPbMemberContract.Presenter> presenterProvider) {
    return new FragmentReservationPbMember_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentReservationPbMember instance) {
    // Null is refused before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes need res and presenter to be non-private. res goes first, so a failing
    // presenter provider leaves res set.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
