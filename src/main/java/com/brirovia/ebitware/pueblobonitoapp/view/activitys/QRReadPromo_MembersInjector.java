/*
 * Gives a QRReadPromo activity its base presenter, Context, Resources and QRPromoContract
 * presenter. The injector holds the four providers for its whole life; injectMembers is the only
 * place they are read, once each per call, and the values go directly into the target's fields
 * with no checks on what comes back.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.QRPromoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRReadPromo_MembersInjector implements MembersInjector<QRReadPromo> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<QRPromoContract.Presenter> presenterProvider;

  public QRReadPromo_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<QRPromoContract.Presenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector on each call; callers see only the MembersInjector interface.
   */
  public static MembersInjector<QRReadPromo> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<QRPromoContract.Presenter> presenterProvider) {
    return new QRReadPromo_MembersInjector(
        basePresenterProvider, contextProvider, resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(QRReadPromo instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target fields cannot be private, because this class writes them directly; the order
    // shown is the order in which the providers are called.
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
