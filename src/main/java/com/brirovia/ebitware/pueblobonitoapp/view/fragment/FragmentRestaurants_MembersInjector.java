/*
 * Supplies FragmentRestaurants with its res and presenter fields. The two providers are captured
 * once and never replaced. Every injectMembers call asks each provider for a value, so any reuse
 * of the returned objects depends on how the providers themselves are bound.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentRestaurants_MembersInjector implements MembersInjector<FragmentRestaurants> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentRestaurantsContract.Presenter> presenterProvider;

  public FragmentRestaurants_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentRestaurantsContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentRestaurants> create(Provider<Resources> resProvider,
      Provider<FragmentRestaurantsContract.Presenter> presenterProvider) {
    return new FragmentRestaurants_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentRestaurants instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in field order, so a failure in presenterProvider.get() leaves res already
    // written.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
