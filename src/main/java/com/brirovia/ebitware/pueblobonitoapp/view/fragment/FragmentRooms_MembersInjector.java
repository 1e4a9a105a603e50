/*
 * Injects FragmentRooms with a Resources object and a FragmentRoomsContract.Presenter. It holds
 * the two providers, and on each injectMembers call it writes one value from each into the
 * target's fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRoomsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentRooms_MembersInjector implements MembersInjector<FragmentRooms> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentRoomsContract.Presenter> presenterProvider;

  public FragmentRooms_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentRoomsContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentRooms> create(Provider<Resources> resProvider,
      Provider<FragmentRoomsContract.Presenter> presenterProvider) {
    return new FragmentRooms_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentRooms instance) {
    // A null target fails fast with a NullPointerException, before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
