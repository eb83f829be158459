package app.sysavio;

import app.device.registration.FcmTokenSource;

import r1.b.Factory;

import t1.a.Provider;

/**
 * Creates a new PushTokenSource per get(), wrapping the provided FcmTokenSource.
 */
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
