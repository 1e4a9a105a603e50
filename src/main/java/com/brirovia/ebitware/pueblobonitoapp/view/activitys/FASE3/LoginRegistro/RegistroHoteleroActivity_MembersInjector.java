/*
 * Completes a hotel registration activity by writing a base presenter, a context, resources and a
 * registration presenter into its fields. The four providers are kept from construction, and
 * injectMembers calls get on each of them every time it runs. The registration presenter has the
 * same contract type that the other registration screens in this package receive.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RegistroContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistroHoteleroActivity_MembersInjector implements MembersInjector<RegistroHoteleroActivity> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<RegistroContract.Presenter> presenterProvider;

  public RegistroHoteleroActivity_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<RegistroContract.Presenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Works the same as the constructor and keeps no state of its own.
   */
  public static MembersInjector<RegistroHoteleroActivity> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<RegistroContract.Presenter> presenterProvider) {
    return new RegistroHoteleroActivity_MembersInjector(basePresenterProvider, contextProvider, resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegistroHoteleroActivity instance) {
    // The null check comes first, so a null activity never causes a provider to create anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a shared or a fresh presenter depends on the provider's own binding, not
    // on this class.
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
