package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentContactUsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FragmentContactUsContract presenter on a ContactUsFragment by direct field writes,
 * so both fields must stay visible to this package.
 */
public final class ContactUsFragment_MembersInjector implements MembersInjector<ContactUsFragment> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentContactUsContract.Presenter> presenterProvider;

  public ContactUsFragment_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentContactUsContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactUsFragment> create(Provider<Resources> resProvider,
      Provider<FragmentContactUsContract.Presenter> presenterProvider) {
    return new ContactUsFragment_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ContactUsFragment instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
