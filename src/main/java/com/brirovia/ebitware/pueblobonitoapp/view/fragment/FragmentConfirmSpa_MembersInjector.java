package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSpasContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FragmentSpasContract presenter on a FragmentConfirmSpa by direct field writes, so
 * both fields must stay visible to this package.
 */
public final class FragmentConfirmSpa_MembersInjector implements MembersInjector<FragmentConfirmSpa> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentSpasContract.Presenter> presenterProvider;

  public FragmentConfirmSpa_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentSpasContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentConfirmSpa> create(Provider<Resources> resProvider,
      Provider<FragmentSpasContract.Presenter> presenterProvider) {
    return new FragmentConfirmSpa_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentConfirmSpa instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
