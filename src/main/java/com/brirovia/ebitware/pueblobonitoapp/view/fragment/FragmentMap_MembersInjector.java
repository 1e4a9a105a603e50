/*
 * Sets the Resources and map presenter on a FragmentMap that already exists. The constructor or
 * create stores two providers, and injectMembers later takes one value from each and assigns it to
 * the fragment's fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentIMapContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the res and presenter fields of a FragmentMap directly. The providers are kept rather
 * than their values, so every call asks them again.
 */
public final class FragmentMap_MembersInjector implements MembersInjector<FragmentMap> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentIMapContract.Presenter> presenterProvider;

  public FragmentMap_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentIMapContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentMap> create(Provider<Resources> resProvider,
      Provider<FragmentIMapContract.Presenter> presenterProvider) {
    return new FragmentMap_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentMap instance) {
    // A null target is rejected before either provider is asked, so nothing is fetched or written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters on failure: if the presenter provider throws, res has already been set and
    // presenter keeps its old value.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
