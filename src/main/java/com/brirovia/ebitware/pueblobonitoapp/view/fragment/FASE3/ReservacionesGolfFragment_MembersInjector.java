package com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FragmentGolfContract presenter on a ReservacionesGolfFragment by direct field
 * writes, so both fields must stay visible to this package.
 */
public final class ReservacionesGolfFragment_MembersInjector implements MembersInjector<ReservacionesGolfFragment> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentGolfContract.Presenter> presenterProvider;

  public ReservacionesGolfFragment_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentGolfContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReservacionesGolfFragment> create(Provider<Resources> resProvider,
      Provider<FragmentGolfContract.Presenter> presenterProvider) {
    return new ReservacionesGolfFragment_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ReservacionesGolfFragment instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
