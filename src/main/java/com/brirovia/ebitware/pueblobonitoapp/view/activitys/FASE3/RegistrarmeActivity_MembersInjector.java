/*
 * Injects a RegistrarmeActivity with four values drawn from providers: a base presenter, a
 * Context, Resources and a RegistroContract presenter. create or the constructor must run first to
 * capture the providers; injectMembers can then be called for each activity instance, and it
 * overwrites all four fields every time.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RegistroContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrarmeActivity_MembersInjector implements MembersInjector<RegistrarmeActivity> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<RegistroContract.Presenter> presenterProvider;

  /**
   * Keeps the providers themselves rather than their values, so each injection gets its values at
   * the time it runs.
   */
  public RegistrarmeActivity_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<RegistroContract.Presenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrarmeActivity> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<RegistroContract.Presenter> presenterProvider) {
    return new RegistrarmeActivity_MembersInjector(
        basePresenterProvider, contextProvider, resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegistrarmeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order is base presenter, context, res, presenter; an exception from one get() leaves the
    // fields after it untouched.
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
