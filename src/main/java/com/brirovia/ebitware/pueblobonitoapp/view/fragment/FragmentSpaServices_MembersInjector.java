/*
 * Injects FragmentSpaServices with Resources and a Presenter typed by FragmentSpasContract, the
 * same contract that FragmentSpas_MembersInjector uses. The providers are held in final fields.
 * injectMembers rejects null, then assigns res and presenter from one get() each.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSpasContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSpaServices_MembersInjector implements MembersInjector<FragmentSpaServices> {
  private final Provider<Resources> resProvider;

  /**
   * Whether FragmentSpaServices and FragmentSpas receive the same presenter object depends on what
   * this provider returns; nothing in this class ties them together.
   */
  private final Provider<FragmentSpasContract.Presenter> presenterProvider;

  public FragmentSpaServices_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentSpasContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentSpaServices> create(Provider<Resources> resProvider,
      Provider<FragmentSpasContract.Presenter> presenterProvider) {
    return new FragmentSpaServices_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentSpaServices instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
