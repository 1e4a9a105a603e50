/*
 * Supplies a FragmentPromotions with its Resources and a FragmentPromotionsContract presenter.
 * Creation stores only the providers, and each injectMembers call fetches a value from each and
 * writes it into the matching field.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPromotionsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPromotions_MembersInjector implements MembersInjector<FragmentPromotions> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentPromotionsContract.Presenter> presenterProvider;

  public FragmentPromotions_MembersInjector(Provider<Resources> resProvider, Provider<FragmentPromotionsContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentPromotions> create(Provider<Resources> resProvider, Provider<FragmentPromotionsContract.Presenter> presenterProvider) {
    return new FragmentPromotions_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentPromotions instance) {
    // The target must be non-null, and the check runs before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // res is written first, so it stays set even when presenterProvider.get() fails.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
