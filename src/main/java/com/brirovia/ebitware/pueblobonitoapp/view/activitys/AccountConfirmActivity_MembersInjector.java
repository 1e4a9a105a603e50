/*
 * Fills an AccountConfirmActivity's dependency fields: the base presenter, context and resources,
 * plus its ConfirmarCuentaContract presenter. The providers are stored at construction, and each
 * injectMembers call asks every one of them for a value through get(), so whether instances are
 * shared depends on how the providers are scoped.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ConfirmarCuentaContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountConfirmActivity_MembersInjector implements MembersInjector<AccountConfirmActivity> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<ConfirmarCuentaContract.Presenter> presenterProvider;

  public AccountConfirmActivity_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<ConfirmarCuentaContract.Presenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor; nothing is cached, so every call
   * builds a new injector.
   */
  public static MembersInjector<AccountConfirmActivity> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider, Provider<Context> contextProvider, Provider<Resources> resProvider, Provider<ConfirmarCuentaContract.Presenter> presenterProvider) {
    return new AccountConfirmActivity_MembersInjector(basePresenterProvider, contextProvider, resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AccountConfirmActivity instance) {
    // Fails before any provider runs, so no dependency is created for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are plain field writes, so the fields must not be private in the activity.
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
