package com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSpasContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FragmentSpasContract presenter on a ReservarSpaFragment by direct field writes, so
 * both fields must stay visible to this package.
 */
public final class ReservarSpaFragment_MembersInjector implements MembersInjector<ReservarSpaFragment> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentSpasContract.Presenter> presenterProvider;

  public ReservarSpaFragment_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentSpasContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReservarSpaFragment> create(Provider<Resources> resProvider,
      Provider<FragmentSpasContract.Presenter> presenterProvider) {
    return new ReservarSpaFragment_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ReservarSpaFragment instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
