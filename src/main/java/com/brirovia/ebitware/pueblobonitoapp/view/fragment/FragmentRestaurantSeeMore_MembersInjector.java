/*
 * Injects a FragmentRestaurantSeeMore with Resources and a FragmentRestaurantSeeMoreContract
 * presenter. Each provider saved at construction is asked once per injectMembers call, and the
 * results are written straight into the fragment's res and presenter fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantSeeMoreContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentRestaurantSeeMore_MembersInjector
    implements MembersInjector<FragmentRestaurantSeeMore> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentRestaurantSeeMoreContract.Presenter> presenterProvider;

  public FragmentRestaurantSeeMore_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentRestaurantSeeMoreContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentRestaurantSeeMore> create(Provider<Resources> resProvider,
      Provider<FragmentRestaurantSeeMoreContract.Presenter> presenterProvider) {
    return new FragmentRestaurantSeeMore_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentRestaurantSeeMore instance) {
    // The null guard runs first, so a null target never triggers a provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is fixed, res then presenter, so a failure on the second leaves only res updated.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
