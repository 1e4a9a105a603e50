package com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentAccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FragmentAccountContract presenter on a FragmentMiPerfilPasos by direct field
 * writes, so both fields must stay visible to this package.
 */
public final class FragmentMiPerfilPasos_MembersInjector implements MembersInjector<FragmentMiPerfilPasos> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentAccountContract.Presenter> presenterProvider;

  public FragmentMiPerfilPasos_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentAccountContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentMiPerfilPasos> create(Provider<Resources> resProvider,
      Provider<FragmentAccountContract.Presenter> presenterProvider) {
    return new FragmentMiPerfilPasos_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentMiPerfilPasos instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
