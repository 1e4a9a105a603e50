/*
 * Injects ProfileDetailsFragment with a Resources object and a
 * FragmentProfileDetailsContract.Presenter. Nothing is fetched at construction. Each injectMembers
 * call checks its argument, then writes one value from each provider into the fragment's fields,
 * res first.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentProfileDetailsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileDetailsFragment_MembersInjector implements MembersInjector<ProfileDetailsFragment> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentProfileDetailsContract.Presenter> presenterProvider;

  public ProfileDetailsFragment_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentProfileDetailsContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileDetailsFragment> create(Provider<Resources> resProvider,
      Provider<FragmentProfileDetailsContract.Presenter> presenterProvider) {
    return new ProfileDetailsFragment_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly rather than through setters, so ProfileDetailsFragment must
    // give res and presenter package access or wider.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
