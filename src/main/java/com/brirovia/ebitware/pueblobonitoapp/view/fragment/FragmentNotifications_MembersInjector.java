/*
 * Populates a FragmentNotifications after it has been built, setting its Resources and
 * notifications presenter. The constructor only keeps the providers, and injectMembers draws the
 * values from them each time it runs, one get per field.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentNotificationsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentNotifications_MembersInjector
    implements MembersInjector<FragmentNotifications> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentNotificationsContract.Presenter> presenterProvider;

  /**
   * Providers are stored as given; they are not checked or called until injectMembers.
   */
  public FragmentNotifications_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentNotificationsContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentNotifications> create(Provider<Resources> resProvider,
      Provider<FragmentNotificationsContract.Presenter> presenterProvider) {
    return new FragmentNotifications_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentNotifications instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // res is fetched and written first, so an exception from the presenter provider leaves res
    // updated and presenter unchanged.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
