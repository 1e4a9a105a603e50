/*
 * Provides a FragmentRestaurantDetails with Resources and a FragmentRestaurantDetailsContract
 * presenter after the fragment is created. The class keeps providers rather than values, and each
 * injectMembers call asks both again and overwrites the two fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantDetailsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentRestaurantDetails_MembersInjector
    implements MembersInjector<FragmentRestaurantDetails> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentRestaurantDetailsContract.Presenter> presenterProvider;

  /**
   * The providers are stored without any check and are first called inside injectMembers.
   */
  public FragmentRestaurantDetails_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentRestaurantDetailsContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentRestaurantDetails> create(Provider<Resources> resProvider,
      Provider<FragmentRestaurantDetailsContract.Presenter> presenterProvider) {
    return new FragmentRestaurantDetails_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentRestaurantDetails instance) {
    // A null target throws before anything is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If presenterProvider throws here, res has already changed.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
