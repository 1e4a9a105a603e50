/*
 * Supplies a CreateAccountActivity with only the base presenter, context and resources; it has no
 * screen-specific presenter provider. Each injectMembers call fetches one value per provider with
 * get(), leaving reuse of instances up to how those providers are scoped.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountActivity_MembersInjector implements MembersInjector<CreateAccountActivity> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  public CreateAccountActivity_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
  }

  /**
   * Same result as calling the constructor directly; no injector is cached.
   */
  public static MembersInjector<CreateAccountActivity> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider, Provider<Context> contextProvider, Provider<Resources> resProvider) {
    return new CreateAccountActivity_MembersInjector(basePresenterProvider, contextProvider, resProvider);
  }

  @Override
  public void injectMembers(CreateAccountActivity instance) {
    // Throws before any get() call, so no dependency is built for a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These writes need the target fields to be at least package-visible.
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
  }
}
