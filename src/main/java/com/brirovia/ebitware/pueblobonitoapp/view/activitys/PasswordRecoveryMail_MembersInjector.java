/*
 * Supplies a PasswordRecoveryMail screen with the base presenter, context and resources plus a
 * RecoveryPasswordContract presenter, the same presenter contract PasswordRecoverySms receives.
 * Its four providers are fixed at construction, and each injectMembers call takes one value from
 * each. Whether the mail and SMS screens share a presenter instance therefore rests on the
 * providers passed in.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RecoveryPasswordContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordRecoveryMail_MembersInjector implements MembersInjector<PasswordRecoveryMail> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<RecoveryPasswordContract.Presenter> presenterProvider;

  public PasswordRecoveryMail_MembersInjector(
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
   * Static factory equal to the constructor; each call returns a new injector.
   */
  public static MembersInjector<PasswordRecoveryMail> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider, Provider<Context> contextProvider, Provider<Resources> resProvider, Provider<RecoveryPasswordContract.Presenter> presenterProvider) {
    return new PasswordRecoveryMail_MembersInjector(basePresenterProvider, contextProvider, resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PasswordRecoveryMail instance) {
    // Throws before any provider runs, so nothing is built for a null screen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are direct writes, so the target fields cannot be private.
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
