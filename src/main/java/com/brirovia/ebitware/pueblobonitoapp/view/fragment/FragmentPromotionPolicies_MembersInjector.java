/*
 * Injects a FragmentPromotionPolicies with Resources and a presenter typed as
 * TermsAndConditionsContract.Presenter. The two providers are kept from construction, and on each
 * call injectMembers pulls one value from each into the fragment's fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.TermsAndConditionsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPromotionPolicies_MembersInjector
    implements MembersInjector<FragmentPromotionPolicies> {
  private final Provider<Resources> resProvider;

  private final Provider<TermsAndConditionsContract.Presenter> presenterProvider;

  public FragmentPromotionPolicies_MembersInjector(Provider<Resources> resProvider,
      Provider<TermsAndConditionsContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentPromotionPolicies> create(Provider<Resources> resProvider,
      Provider<TermsAndConditionsContract.Presenter> presenterProvider) {
    return new FragmentPromotionPolicies_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentPromotionPolicies instance) {
    // Null is rejected up front, and no provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the presenter provider throws, res has already been replaced.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
