package com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentAccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FragmentAccountContract presenter on a FragmentMisContratos by direct field
 * writes, so both fields must stay visible to this package.
 */
public final class FragmentMisContratos_MembersInjector implements MembersInjector<FragmentMisContratos> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentAccountContract.Presenter> presenterProvider;

  public FragmentMisContratos_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentAccountContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentMisContratos> create(Provider<Resources> resProvider,
      Provider<FragmentAccountContract.Presenter> presenterProvider) {
    return new FragmentMisContratos_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentMisContratos instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
