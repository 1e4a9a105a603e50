package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentChatContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets res and a FragmentChatContract presenter on a ChatFragment by direct field writes, so both
 * fields must stay visible to this package.
 */
public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentChatContract.Presenter> presenterProvider;

  public ChatFragment_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentChatContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatFragment> create(Provider<Resources> resProvider,
      Provider<FragmentChatContract.Presenter> presenterProvider) {
    return new ChatFragment_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
    // If this get() throws, res is already assigned.
    instance.presenter = presenterProvider.get();
  }
}
