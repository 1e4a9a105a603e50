/*
 * Injects an ExampleCoordinatorLayoutRestaurantActivity with the base presenter, context and
 * resources only; it takes no presenter of its own. Every injectMembers call asks each of the
 * three stored providers for a value once, so repeated calls on the same activity replace the
 * fields with whatever the providers return at that time.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExampleCoordinatorLayoutRestaurantActivity_MembersInjector implements MembersInjector<ExampleCoordinatorLayoutRestaurantActivity> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  public ExampleCoordinatorLayoutRestaurantActivity_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
  }

  /**
   * Forwards to the constructor; each call yields an independent injector.
   */
  public static MembersInjector<ExampleCoordinatorLayoutRestaurantActivity> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider, Provider<Context> contextProvider, Provider<Resources> resProvider) {
    return new ExampleCoordinatorLayoutRestaurantActivity_MembersInjector(basePresenterProvider, contextProvider, resProvider);
  }

  @Override
  public void injectMembers(ExampleCoordinatorLayoutRestaurantActivity instance) {
    // Checked before any provider is used, so a null activity triggers no object creation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, which requires them to be non-private.
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
  }
}
