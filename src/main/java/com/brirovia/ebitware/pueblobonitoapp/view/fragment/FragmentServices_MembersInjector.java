/*
 * Injects FragmentServices with Resources and a FragmentServicesContract.Presenter through two
 * stored providers. Construction only records the providers. Values are fetched inside
 * injectMembers, one get() per field per call, res before presenter.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentServicesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentServices_MembersInjector implements MembersInjector<FragmentServices> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentServicesContract.Presenter> presenterProvider;

  public FragmentServices_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentServicesContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentServices> create(Provider<Resources> resProvider,
      Provider<FragmentServicesContract.Presenter> presenterProvider) {
    return new FragmentServices_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentServices instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling injectMembers twice on the same instance overwrites both fields with whatever the
    // providers return the second time.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
