/*
 * Supplies a QRReadActivity with its base presenter, context, resources and RegistroContract
 * presenter. The providers are fixed when the injector is created and shared by every later call,
 * while injectMembers reads one value from each on every call and assigns it to the matching
 * field. The class itself holds no other state.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RegistroContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRReadActivity_MembersInjector implements MembersInjector<QRReadActivity> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<RegistroContract.Presenter> presenterProvider;

  /**
   * No provider is checked here; a null one only shows up as a NullPointerException when
   * injectMembers calls get() on it.
   */
  public QRReadActivity_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<RegistroContract.Presenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QRReadActivity> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<RegistroContract.Presenter> presenterProvider) {
    return new QRReadActivity_MembersInjector(
        basePresenterProvider, contextProvider, resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(QRReadActivity instance) {
    // A null activity fails fast with a NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
