/*
 * Fills a PasswordRecoverySms screen with the base presenter, context and resources, then a
 * RecoveryPasswordContract presenter, the contract PasswordRecoveryMail also uses. The providers
 * are set once. Every injectMembers call asks each for one value via get(), so calling it again on
 * the same screen replaces all four fields with whatever the providers return then.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RecoveryPasswordContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordRecoverySms_MembersInjector implements MembersInjector<PasswordRecoverySms> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<RecoveryPasswordContract.Presenter> presenterProvider;

  public PasswordRecoverySms_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<RecoveryPasswordContract.Presenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Forwards its four providers to the constructor without caching.
   */
  public static MembersInjector<PasswordRecoverySms> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider, Provider<Context> contextProvider, Provider<Resources> resProvider, Provider<RecoveryPasswordContract.Presenter> presenterProvider) {
    return new PasswordRecoverySms_MembersInjector(basePresenterProvider, contextProvider, resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PasswordRecoverySms instance) {
    // Null is rejected before any get(), so no dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments go straight to fields, which must therefore be non-private; base fields come
    // before the presenter.
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
