/*
 * Supplies a PasswordRecovery screen with the base presenter, context and resources only, unlike
 * the mail and SMS recovery screens, which also get a RecoveryPasswordContract presenter. Each
 * injectMembers call pulls one value from each of the three stored providers.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordRecovery_MembersInjector implements MembersInjector<PasswordRecovery> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  public PasswordRecovery_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
  }

  /**
   * Static factory equal to the constructor.
   */
  public static MembersInjector<PasswordRecovery> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider, Provider<Context> contextProvider, Provider<Resources> resProvider) {
    return new PasswordRecovery_MembersInjector(basePresenterProvider, contextProvider, resProvider);
  }

  @Override
  public void injectMembers(PasswordRecovery instance) {
    // Rejects null before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field writes from this package require the fields to be non-private.
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
  }
}
