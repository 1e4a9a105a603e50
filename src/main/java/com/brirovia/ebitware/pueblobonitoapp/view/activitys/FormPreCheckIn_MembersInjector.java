/*
 * Fills a FormPreCheckIn screen with the base presenter, context and resources, then its
 * PreCheckinContract presenter. The four providers are fixed at construction. Each injectMembers
 * call requests one value from every provider via get(), so whether the presenter is shared across
 * screens depends on its provider's scope.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.PreCheckinContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormPreCheckIn_MembersInjector implements MembersInjector<FormPreCheckIn> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<PreCheckinContract.Presenter> presenterProvider;

  public FormPreCheckIn_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<PreCheckinContract.Presenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, with no caching.
   */
  public static MembersInjector<FormPreCheckIn> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider, Provider<Context> contextProvider, Provider<Resources> resProvider, Provider<PreCheckinContract.Presenter> presenterProvider) {
    return new FormPreCheckIn_MembersInjector(basePresenterProvider, contextProvider, resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FormPreCheckIn instance) {
    // A null target fails here, before any dependency is built.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are written first and the screen presenter last.
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
    // Assigned by field access, so presenter cannot be private in FormPreCheckIn.
    instance.presenter = presenterProvider.get();
  }
}
