package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentDailyActivitieContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FragmentDailyActivitieContract presenter on a FragmentDailyActivitie by direct
 * field writes, so both fields must stay visible to this package.
 */
public final class FragmentDailyActivitie_MembersInjector implements MembersInjector<FragmentDailyActivitie> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentDailyActivitieContract.Presenter> presenterProvider;

  public FragmentDailyActivitie_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentDailyActivitieContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentDailyActivitie> create(Provider<Resources> resProvider,
      Provider<FragmentDailyActivitieContract.Presenter> presenterProvider) {
    return new FragmentDailyActivitie_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentDailyActivitie instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
