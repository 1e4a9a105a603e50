/*
 * Fills ProfileMoreDetailsFragment's res and presenter from two providers fixed at construction.
 * injectMembers is the only place the providers are read. It throws NullPointerException for a
 * null target, then calls get() once on each provider and stores the results, res before
 * presenter.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentProfileMoreDetailsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileMoreDetailsFragment_MembersInjector implements MembersInjector<ProfileMoreDetailsFragment> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentProfileMoreDetailsContract.Presenter> presenterProvider;

  public ProfileMoreDetailsFragment_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentProfileMoreDetailsContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileMoreDetailsFragment> create(
      Provider<Resources> resProvider,
      Provider<FragmentProfileMoreDetailsContract.Presenter> presenterProvider) {
    return new ProfileMoreDetailsFragment_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileMoreDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injecting the same instance again replaces both fields with new provider results.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
