/*
 * Wires a FragmentRoomDetailsNoSeUsa with Resources and a FragmentRoomDetailsContract.Presenter.
 * Callers build the injector through create or the constructor, then call injectMembers on each
 * target. That call checks for null and then assigns both fields from their providers.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRoomDetailsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentRoomDetailsNoSeUsa_MembersInjector implements MembersInjector<FragmentRoomDetailsNoSeUsa> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentRoomDetailsContract.Presenter> presenterProvider;

  public FragmentRoomDetailsNoSeUsa_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentRoomDetailsContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentRoomDetailsNoSeUsa> create(
      Provider<Resources> resProvider,
      Provider<FragmentRoomDetailsContract.Presenter> presenterProvider) {
    return new FragmentRoomDetailsNoSeUsa_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentRoomDetailsNoSeUsa instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are plain field stores on the instance, so res and presenter need at least package
    // access in FragmentRoomDetailsNoSeUsa, which shares this package.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
