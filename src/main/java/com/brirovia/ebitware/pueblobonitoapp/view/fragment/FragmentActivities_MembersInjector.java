/*
 * A Dagger members injector for FragmentActivities. injectMembers writes res and then presenter
 * straight into the fragment's fields, so both fields must stay visible to this package. Each
 * provider is asked again on every call.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentDailyActivitieContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns res and the daily activities presenter on a FragmentActivities directly.
 */
public final class FragmentActivities_MembersInjector implements MembersInjector<FragmentActivities> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentDailyActivitieContract.Presenter> presenterProvider;

  public FragmentActivities_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentDailyActivitieContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory. It does the same as calling the constructor.
   */
  public static MembersInjector<FragmentActivities> create(Provider<Resources> resProvider,
      Provider<FragmentDailyActivitieContract.Presenter> presenterProvider) {
    return new FragmentActivities_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentActivities instance) {
    // A null fragment throws here, before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res has already been assigned.
    instance.presenter = presenterProvider.get();
  }
}
