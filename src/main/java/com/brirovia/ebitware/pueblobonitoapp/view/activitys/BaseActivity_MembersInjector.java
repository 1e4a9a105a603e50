/*
 * Fills the base presenter, context and resources fields of a BaseActivity. Each injectMembers
 * call requests one value from each stored provider, in the order presenter, context, resources.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  public BaseActivity_MembersInjector(Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider, Provider<Resources> resProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
  }

  /**
   * Static factory mirroring the constructor; each call returns a separate injector.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider, Provider<Context> contextProvider, Provider<Resources> resProvider) {
    return new BaseActivity_MembersInjector(basePresenterProvider, contextProvider, resProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target throws before any provider is asked, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are assigned straight into the fields, so those fields cannot be private in
    // BaseActivity.
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
  }
}
