package app.config;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import app.log.ApiProvider;
import app.log.CollectApi;
import app.log.CollectorComponent;
import app.log.CollectorDatabaseFactory;
import app.log.CollectorHolderProvider;
import app.log.CollectorType;
import app.log.EnvironmentProvider;
import app.log.LogCollectorModule;
import app.log.LogEntityDaoProvider;
import app.log.LogMetaEntityDaoProvider;
import app.log.LogUploader;
import app.log.LogUploaderProvider;
import app.log.MoshiFactory;
import app.log.OkHttpClientProvider;
import app.log.RetrofitProvider;
import app.log.entity.LogEntityDao;
import app.log.entity.LogMetaEntityDao;
import dagger.internal.DoubleCheck;
import net.fenvinex.android.logcollector.internal.Environment;
import net.fenvinex.android.logcollector.internal.PeriodicFlushWorker;
import net.fenvinex.android.logcollector.internal.persist.CollectorDatabase;

/**
 * The process-wide log collector. collector is a mutable static with no initializer, so it reads
 * null until init assigns it.
 */
public final class CollectorHolder {
  public static final CollectorHolder INSTANCE = new CollectorHolder();
  public static CollectorComponent collector;

  private static final String TAG = "CollectorHolder";
  /** The unique name of the periodic upload of stored logs. */
  public static final String PERIODIC_FLUSH_WORK = "logcollector_periodic_flush";

  /**
   * Builds the collector's graph (as its Dagger component would: one database, DAOs, HTTP client,
   * Retrofit service, uploader and environment), then schedules the periodic upload. Runs once per
   * process; later calls keep the first collector.
   *
   * @param serviceName     the service name stamped on every log
   * @param appName         the application name (screen logs)
   * @param appId           the application id (screen logs)
   * @param platform        the platform stamped on every log
   * @param uploadThreshold stored rows that start an upload
   * @param chunkSize       rows sent per request
   */
  @SuppressWarnings("unchecked")
  public static synchronized void init(Application application, okhttp3.OkHttpClient okHttpClient,
      ServerEnvironment serverEnvironment, String serviceName, String appName, String appId, String platform,
      int uploadThreshold, int chunkSize) {
    if (collector != null) {
      return;
    }
    LogCollectorModule module = new LogCollectorModule();
    Provider<Context> context = () -> application;
    Provider<Application> applicationProvider = () -> application;
    Provider<String> serviceNameProvider = () -> serviceName;
    Provider<String> platformProvider = () -> platform;
    Provider<CollectorDatabase> database = DoubleCheck.provider(
        new CollectorDatabaseFactory(module, context, () -> CollectorType.DEFAULT));
    Provider<LogEntityDao> logDao = (Provider<LogEntityDao>) (Provider) DoubleCheck.provider(
        new LogEntityDaoProvider(module, database));
    Provider<LogMetaEntityDao> metaDao = (Provider<LogMetaEntityDao>) (Provider) DoubleCheck.provider(
        new LogMetaEntityDaoProvider(module, database));
    Provider<okhttp3.OkHttpClient> client = (Provider<okhttp3.OkHttpClient>) (Provider) DoubleCheck.provider(
        new OkHttpClientProvider(module, () -> okHttpClient));
    Provider<com.squareup.moshi.Moshi> moshi = DoubleCheck.provider(new MoshiFactory(module));
    Provider<retrofit2.Retrofit> retrofit = DoubleCheck.provider(
        new RetrofitProvider(module, () -> serverEnvironment, client, moshi));
    Provider<CollectApi> api = (Provider<CollectApi>) (Provider) DoubleCheck.provider(new ApiProvider(module, retrofit));
    Provider<LogUploader> uploader = (Provider<LogUploader>) (Provider) DoubleCheck.provider(
        new LogUploaderProvider(logDao, metaDao, api, moshi, () -> uploadThreshold, () -> chunkSize));
    Provider<Environment> environment = (Provider<Environment>) (Provider) DoubleCheck.provider(
        new EnvironmentProvider(applicationProvider, serviceNameProvider, platformProvider));
    collector = (CollectorComponent) new CollectorHolderProvider(context, serviceNameProvider, platformProvider,
        environment, moshi, uploader).get();
    schedulePeriodicFlush(application);
  }

  /** Uploads what is stored every 15 minutes (WorkManager's shortest period) while online. */
  private static void schedulePeriodicFlush(Application application) {
    try {
      PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PeriodicFlushWorker.class, 15, TimeUnit.MINUTES)
          .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
          .build();
      WorkManager.getInstance(application)
          .enqueueUniquePeriodicWork(PERIODIC_FLUSH_WORK, ExistingPeriodicWorkPolicy.KEEP, request);
    } catch (IllegalStateException e) {
      // WorkManager is initialized by the application before analytics; without it logs are still
      // stored and uploaded when the threshold is reached.
      Log.w(TAG, "periodic log upload not scheduled", e);
    }
  }
}
