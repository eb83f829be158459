/*
 * Dagger factory that wraps the FcmTokenSource from its provider in a new PushTokenSource each
 * time get is called.
 */
package app.sysavio;

import app.device.registration.FcmTokenSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestOnlyFactory implements Factory {
  public final Provider<FcmTokenSource> questProvider;

  public QuestOnlyFactory(Provider<FcmTokenSource> questProvider) {
    this.questProvider = questProvider;
  }

  @Override
  public Object get() {
    final FcmTokenSource questDelegate = questProvider.get();
    return new PushTokenSource(questDelegate);
  }
}
