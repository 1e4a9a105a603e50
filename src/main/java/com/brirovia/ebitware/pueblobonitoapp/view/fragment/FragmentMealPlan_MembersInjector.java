/*
 * Assigns a Resources object and a meal plan presenter to a FragmentMealPlan that already exists.
 * The constructor stores the two providers, and each injectMembers call fetches one value from
 * each and writes it straight into the fragment's fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMealPlanContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMealPlan_MembersInjector implements MembersInjector<FragmentMealPlan> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentMealPlanContract.Presenter> presenterProvider;

  public FragmentMealPlan_MembersInjector(Provider<Resources> resProvider, Provider<FragmentMealPlanContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentMealPlan> create(Provider<Resources> resProvider, Provider<FragmentMealPlanContract.Presenter> presenterProvider) {
    return new FragmentMealPlan_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentMealPlan instance) {
    // Null is refused first, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // res is set before presenter, so a throwing presenter provider leaves res already written.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
