package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentChangePasswordContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FragmentChangePasswordContract presenter on a ChangePasswordFragment by direct
 * field writes, so both fields must stay visible to this package.
 */
public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentChangePasswordContract.Presenter> presenterProvider;

  public ChangePasswordFragment_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentChangePasswordContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(Provider<Resources> resProvider,
      Provider<FragmentChangePasswordContract.Presenter> presenterProvider) {
    return new ChangePasswordFragment_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
