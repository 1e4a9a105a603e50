/*
 * Sets the dependencies of a VerificaInformacionActivity, using a presenter contract from the
 * FASE3 contracts package alongside the base presenter, Context and Resources. The four providers
 * arrive through the constructor or create and never change afterwards. Each injectMembers call
 * takes one value from every provider and stores it in the activity's matching field, so calling
 * it twice replaces all four with fresh results.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FASE3.VerificaInformacionContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificaInformacionActivity_MembersInjector implements MembersInjector<VerificaInformacionActivity> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  /**
   * Typed to VerificaInformacionContract.Presenter, so the activity's presenter field must accept
   * that type.
   */
  private final Provider<VerificaInformacionContract.Presenter> presenterProvider;

  public VerificaInformacionActivity_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<VerificaInformacionContract.Presenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerificaInformacionActivity> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<VerificaInformacionContract.Presenter> presenterProvider) {
    return new VerificaInformacionActivity_MembersInjector(basePresenterProvider, contextProvider, resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VerificaInformacionActivity instance) {
    // Checked before any assignment so that a null target never triggers provider lookups.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
