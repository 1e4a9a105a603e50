/*
 * Injects a TermsAndConditions activity with five dependencies: the base presenter, Context,
 * Resources, a SharePreferencesInteractor and a TermsAndConditionsContract presenter. Besides the
 * base presenter, Context and Resources providers, it takes a provider for the shared-preferences
 * interactor, passed fourth, between the resources and presenter providers, in both the
 * constructor and create. injectMembers reads every provider once per call and writes the results
 * into the activity's fields in that same order.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.TermsAndConditionsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsAndConditions_MembersInjector implements MembersInjector<TermsAndConditions> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  /**
   * Its value is assigned to the activity's sharedPreferences field before the presenter is set.
   */
  private final Provider<SharePreferencesInteractor> sharedPreferencesProvider;

  private final Provider<TermsAndConditionsContract.Presenter> presenterProvider;

  public TermsAndConditions_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<SharePreferencesInteractor> sharedPreferencesProvider,
      Provider<TermsAndConditionsContract.Presenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Argument order mirrors the constructor; the last two parameters have different types, so
   * swapping them does not compile.
   */
  public static MembersInjector<TermsAndConditions> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<SharePreferencesInteractor> sharedPreferencesProvider,
      Provider<TermsAndConditionsContract.Presenter> presenterProvider) {
    return new TermsAndConditions_MembersInjector(
        basePresenterProvider, contextProvider, resProvider, sharedPreferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TermsAndConditions instance) {
    if (instance == null) {
      // A null target throws before any of the five providers is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
    // Filled before presenter, so if the presenter provider throws, sharedPreferences is already
    // set.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
