/*
 * Injects a Login screen with the base presenter, context and resources plus a LoginContract
 * presenter. The providers are held for the injector's lifetime, and each injectMembers call takes
 * exactly one value from each. Two calls may therefore leave different or identical instances,
 * depending on provider scope.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Login_MembersInjector implements MembersInjector<Login> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<LoginContract.Presenter> presenterProvider;

  public Login_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<LoginContract.Presenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Builds an injector from the same four providers the constructor takes.
   */
  public static MembersInjector<Login> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider, Provider<Context> contextProvider, Provider<Resources> resProvider, Provider<LoginContract.Presenter> presenterProvider) {
    return new Login_MembersInjector(basePresenterProvider, contextProvider, resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Login instance) {
    // Rejecting null up front keeps the providers from being asked for values nobody will receive.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are field writes from this package, so the fields must not be private.
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
