/*
 * Equips a SecondaryActivity with a base presenter, Context, Resources and a MainContract
 * presenter, each taken from a provider held by this injector. The providers are set once at
 * construction; injectMembers then reads each one a single time per call and assigns the value
 * straight into the activity's field, replacing whatever was there.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondaryActivity_MembersInjector implements MembersInjector<SecondaryActivity> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  /**
   * Whether SecondaryActivity shares a MainContract presenter with other screens depends on how
   * this provider is bound, not on anything here.
   */
  private final Provider<MainContract.Presenter> presenterProvider;

  public SecondaryActivity_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<MainContract.Presenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SecondaryActivity> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<MainContract.Presenter> presenterProvider) {
    return new SecondaryActivity_MembersInjector(
        basePresenterProvider, contextProvider, resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SecondaryActivity instance) {
    // The guard runs before any get(), so a null activity costs no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
