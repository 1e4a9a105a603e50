/*
 * Sets up a ConfirmOwnerAccount screen by writing four fields: the base presenter, context and
 * resources, then the ConfirmOwnerAccountContract presenter. The four providers come in once,
 * through the constructor or create, and stay fixed. Every injectMembers call draws one value from
 * each via get(), so the providers' scope decides whether two screens share a presenter, not this
 * class.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ConfirmOwnerAccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmOwnerAccount_MembersInjector implements MembersInjector<ConfirmOwnerAccount> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<ConfirmOwnerAccountContract.Presenter> presenterProvider;

  public ConfirmOwnerAccount_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<ConfirmOwnerAccountContract.Presenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Convenience factory that only forwards to the constructor.
   */
  public static MembersInjector<ConfirmOwnerAccount> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider, Provider<Context> contextProvider, Provider<Resources> resProvider, Provider<ConfirmOwnerAccountContract.Presenter> presenterProvider) {
    return new ConfirmOwnerAccount_MembersInjector(basePresenterProvider, contextProvider, resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmOwnerAccount instance) {
    // Guarding first means a null target leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
    // The screen-specific presenter is assigned last, after the shared base fields.
    instance.presenter = presenterProvider.get();
  }
}
