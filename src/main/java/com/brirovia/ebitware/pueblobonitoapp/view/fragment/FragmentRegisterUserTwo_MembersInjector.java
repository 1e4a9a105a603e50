/*
 * Fills a FragmentRegisterUserTwo with Resources and a FragmentRegisterUserTwoContract presenter.
 * The constructor keeps two providers, and every injectMembers call asks each for a value and
 * writes it into the fragment.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRegisterUserTwoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentRegisterUserTwo_MembersInjector implements MembersInjector<FragmentRegisterUserTwo> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentRegisterUserTwoContract.Presenter> presenterProvider;

  public FragmentRegisterUserTwo_MembersInjector(Provider<Resources> resProvider, Provider<FragmentRegisterUserTwoContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the constructor, but returned as the MembersInjector interface.
   */
  public static MembersInjector<FragmentRegisterUserTwo> create(Provider<Resources> resProvider, Provider<FragmentRegisterUserTwoContract.Presenter> presenterProvider) {
    return new FragmentRegisterUserTwo_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentRegisterUserTwo instance) {
    // Nothing is fetched when the target is null, because the exception comes first.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is res then presenter, so a throw in the second leaves res assigned.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
