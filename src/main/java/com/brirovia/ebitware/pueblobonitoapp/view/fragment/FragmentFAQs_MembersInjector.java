package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FAQsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FAQsContract presenter on a FragmentFAQs by direct field writes, so both fields
 * must stay visible to this package.
 */
public final class FragmentFAQs_MembersInjector implements MembersInjector<FragmentFAQs> {
  private final Provider<Resources> resProvider;

  private final Provider<FAQsContract.Presenter> presenterProvider;

  public FragmentFAQs_MembersInjector(Provider<Resources> resProvider,
      Provider<FAQsContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentFAQs> create(Provider<Resources> resProvider,
      Provider<FAQsContract.Presenter> presenterProvider) {
    return new FragmentFAQs_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentFAQs instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
