/*
 * Populates a SearchAccountOwner activity with a base presenter, Context, Resources and a
 * SearchAccountOwnerContract presenter. The providers are captured once by the constructor or
 * create; afterwards any number of activities can be injected, each call fetching new values from
 * the same four providers and overwriting the activity's fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys;

import android.content.Context;
import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.SearchAccountOwnerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAccountOwner_MembersInjector implements MembersInjector<SearchAccountOwner> {
  private final Provider<BaseActivityContract.Presenter> basePresenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<SearchAccountOwnerContract.Presenter> presenterProvider;

  /**
   * Stores the four providers as given, in the same order the injection later reads them.
   */
  public SearchAccountOwner_MembersInjector(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<SearchAccountOwnerContract.Presenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchAccountOwner> create(
      Provider<BaseActivityContract.Presenter> basePresenterProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resProvider,
      Provider<SearchAccountOwnerContract.Presenter> presenterProvider) {
    return new SearchAccountOwner_MembersInjector(basePresenterProvider, contextProvider, resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchAccountOwner instance) {
    // A null target throws at once, so the method has no partial effect in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If basePresenterProvider.get() throws, none of the four fields is changed; a failure further
    // down leaves the earlier ones set.
    instance.basePresenter = basePresenterProvider.get();
    instance.context = contextProvider.get();
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
