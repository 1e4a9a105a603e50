package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FragmentGolfContract presenter on a FragmentDetailGolf by direct field writes, so
 * both fields must stay visible to this package.
 */
public final class FragmentDetailGolf_MembersInjector implements MembersInjector<FragmentDetailGolf> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentGolfContract.Presenter> presenterProvider;

  public FragmentDetailGolf_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentGolfContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentDetailGolf> create(Provider<Resources> resProvider,
      Provider<FragmentGolfContract.Presenter> presenterProvider) {
    return new FragmentDetailGolf_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentDetailGolf instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
