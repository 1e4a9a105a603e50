/*
 * Fills the dependency fields of a CuentaPropietarioActivity from four providers captured at
 * construction. The constructor or the static create method stores the providers, and each
 * injectMembers call then pulls one value from every provider and writes it straight into the
 * activity. Nothing is cached, so every call asks each provider again.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RegistroContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CuentaPropietarioActivity_MembersInjector implements MembersInjector<CuentaPropietarioActivity> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  /**
   * Supplies the RegistroContract presenter; whether two activities get the same object depends on
   * this provider, not on this class.
   */
  private final Provider<RegistroContract.Presenter> presenterProvider;

  public CuentaPropietarioActivity_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<RegistroContract.Presenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CuentaPropietarioActivity> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<RegistroContract.Presenter> presenterProvider) {
    return new CuentaPropietarioActivity_MembersInjector(basePresenterProvider, contextProvider, resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CuentaPropietarioActivity instance) {
    // Null is rejected before any provider is touched; after that the four fields are set in
    // order, so if a get() throws, fields already written stay set and later ones keep their
    // previous values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
