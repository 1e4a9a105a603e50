/*
 * Injects a CreateClientAccountActivity with the base presenter, context and resources plus a
 * CreateClientAccountContract presenter. The constructor or the create factory fixes the four
 * providers for the injector's lifetime. injectMembers then pulls exactly one value from each,
 * writing the base fields before the screen's own presenter. Calling it twice on one activity
 * overwrites the fields with whatever the providers return the second time.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.CreateClientAccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateClientAccountActivity_MembersInjector implements MembersInjector<CreateClientAccountActivity> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<CreateClientAccountContract.Presenter> presenterProvider;

  public CreateClientAccountActivity_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<CreateClientAccountContract.Presenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that simply forwards its four providers to the constructor.
   */
  public static MembersInjector<CreateClientAccountActivity> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider, Provider<Context> contextProvider, Provider<Resources> resProvider, Provider<CreateClientAccountContract.Presenter> presenterProvider) {
    return new CreateClientAccountActivity_MembersInjector(basePresenterProvider, contextProvider, resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CreateClientAccountActivity instance) {
    // The null check precedes every get(), so a missing target creates nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment means these fields cannot be private in the activity.
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
