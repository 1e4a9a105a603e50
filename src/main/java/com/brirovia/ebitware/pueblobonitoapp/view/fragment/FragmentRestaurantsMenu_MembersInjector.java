/*
 * Fills the res and presenter fields of a FragmentRestaurantsMenu from two javax.inject providers,
 * under Dagger's MembersInjector interface. The constructor or create only records the providers.
 * Each injectMembers call then pulls one value from each provider and writes it straight into the
 * instance.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantMenuContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentRestaurantsMenu_MembersInjector implements MembersInjector<FragmentRestaurantsMenu> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentRestaurantMenuContract.Presenter> presenterProvider;

  public FragmentRestaurantsMenu_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentRestaurantMenuContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentRestaurantsMenu> create(
      Provider<Resources> resProvider, Provider<FragmentRestaurantMenuContract.Presenter> presenterProvider) {
    return new FragmentRestaurantsMenu_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentRestaurantsMenu instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are direct field writes, so res and presenter cannot be private in
    // FragmentRestaurantsMenu. res is set first, so if the presenter provider throws, res stays
    // assigned.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
