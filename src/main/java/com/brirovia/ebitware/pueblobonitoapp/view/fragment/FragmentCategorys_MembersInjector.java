package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSpasContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FragmentSpasContract presenter on a FragmentCategorys by direct field writes, so
 * both fields must stay visible to this package.
 */
public final class FragmentCategorys_MembersInjector implements MembersInjector<FragmentCategorys> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentSpasContract.Presenter> presenterProvider;

  public FragmentCategorys_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentSpasContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentCategorys> create(Provider<Resources> resProvider,
      Provider<FragmentSpasContract.Presenter> presenterProvider) {
    return new FragmentCategorys_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentCategorys instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
