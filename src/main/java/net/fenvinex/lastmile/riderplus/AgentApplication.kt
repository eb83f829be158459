/*
 * Builds the app's dependency graph by hand and starts the process-wide background work when the
 * app launches. applicationInjector chains the components in dependency order: base component,
 * then shared HTTP client, then agreement and network components, then data and trace components,
 * then AppComponent, which it hands back to Dagger. onCreate relies on the injected fields, so it
 * runs only after super.onCreate(). It then launches each long-running subscription as its own
 * coroutine in applicationScope, initializes WorkManager, analytics and notification channels, and
 * uses updatePersistentService to start or stop PersistentService for whichever rider is logged
 * in.
 */
package net.fenvinex.lastmile.riderplus

import android.content.Intent
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.work.Configuration
import androidx.work.WorkManager

import com.kakao.sdk.common.KakaoSdk

import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.di.AgentComponent
import app.di.AgentResetOnLogout
import app.di.AgentStatusSync
import app.di.AppComponent
import app.di.Flags
import app.di.LogoutCauseHandler
import app.di.PermissionAcquiredObserver
import app.di.clearSession
import app.di.collectLoggedInUser
import app.di.subscribeLoggedIn
import app.di.subscribeLoggedInUserUpdated
import app.di.RemoteConfigDefaults
import app.location.stream.AgentStatusFlow
import app.location.stream.LogoutEventChannelHolder
import app.location.stream.ProgressChannelHolder
import app.location.stream.StatusFlowHolder
import app.auth.session.GetLoggedInUser
import app.media.ActivityStackHolder
import app.media.AppWorkerFactory
import app.media.CrashlyticsTree
import app.media.analytics.AnalyticsConfig
import app.notification2.NotificationSound
import app.base.AppLog
import app.base.BaseApplication
import app.base.DefaultAppComponent
import app.network.client.ClientModule
import app.network.client.HttpClientFactory
import agent.data.injection.DaggerTraceComponent
import agent.data.injection.TraceComponent
import app.agent.data.common.AgentDataComponent
import app.agent.data.common.DaggerAgentDataComponent
import app.agent.data.common.ServerEnvironment
import agent.service.injection.DaggerNetworkLastmileAgentComponent
import agent.service.injection.NetworkLastmileAgentComponent
import app.network.auth.AgreementComponent
import app.network.auth.DaggerAgreementComponent
import app.network.auth.Environment2
import app.notification.NotificationHelper

import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import net.fenvinex.lastmile.riderplus.presentation.service.persistent.PersistentService

class AgentApplication : BaseApplication() {

    @Inject
    lateinit var activityStackHolder: ActivityStackHolder

    /**
     * Given to WorkManager's Configuration in onCreate, so every worker in this process is created
     * through it.
     */
    @Inject
    lateinit var factory: AppWorkerFactory

    /**
     * Read once, synchronously, in onCreate to choose the first PersistentService state before any
     * subscription runs.
     */
    @Inject
    lateinit var getLoggedInUserUseCase: GetLoggedInUser

    @Inject
    lateinit var loggedInSubscribeUseCase: ProgressChannelHolder

    @Inject
    lateinit var loggedOutSubscribeUseCase: AgentStatusFlow

    @Inject
    lateinit var loggedInUserUpdatedSubscribeUseCase: StatusFlowHolder

    @Inject
    lateinit var permissionAcquiredSubscribeUseCase: LogoutEventChannelHolder

    /**
     * onCreate creates one channel on it for every NotificationSound value.
     */
    @Inject
    lateinit var appNotification: NotificationHelper<NotificationSound>

    @Inject
    lateinit var analyticsInitializer: AnalyticsConfig

    /**
     * Every subscription in onCreate runs in its own launch on this scope, so one collector that
     * suspends forever cannot hold back the ones after it.
     */
    @Inject
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var firebaseRemoteConfig: RemoteConfigDefaults

    /**
     * Each builder below takes components built earlier in this method, so the order of the blocks
     * must stay as it is.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        // 생성된 AppComponent 를 보관하며, 하위 네트워크 컴포넌트에 의존성으로 전달된다.
        val provider = AgentComponent.ComponentProvider()
        val debuggable: Boolean = Flags.DEBUG
        // The label set here is the only value the two when blocks below read; "prod" maps to
        // Environment2.PROD and ServerEnvironment.PROD.
        val commonComponent: DefaultAppComponent = DefaultAppComponent.builder()
                .context(this)
                .debuggable(false)
                .key("release")
                .label("prod")
                .releaseBuild(debuggable)
                .baseUrl("friends")
                .versionCode(2)
                .serverName("1.1.0")
                .build()
        // This one client instance goes to the agreement, data and app components alike.
        val client: ClientModule = HttpClientFactory.newBuilder()
                .setComponent(commonComponent)
                .build()
        // Any label not listed throws during injection, so app start fails; a new flavor label
        // must be added both here and in the ServerEnvironment mapping below.
        val environment: Environment2 = when (commonComponent.getLabel()) {
            "qa1" -> Environment2.QA1
            "qa2" -> Environment2.QA2
            "qa3" -> Environment2.QA3
            "qa4" -> Environment2.QA4
            "demo1" -> Environment2.DEMO1
            "staging1" -> Environment2.STAGING1
            "dev1" -> Environment2.DEV1
            "prod" -> Environment2.PROD
            else -> throw IllegalArgumentException("Invalid flavor type :${commonComponent.getLabel()}")
        }
        // The provider passed in here only gets its component at the end of this method, so code
        // that reads it must not run before applicationInjector returns.
        val agreementComponent: AgreementComponent = DaggerAgreementComponent.builder()
                .agentComponent(commonComponent)
                .networkModule(client)
                .environment(environment)
                .componentProvider(provider)
                .build()
        val activityComponent: NetworkLastmileAgentComponent = DaggerNetworkLastmileAgentComponent.builder()
                .component(agreementComponent)
                .build()
        // Same label mapping as above, but into the data layer's own environment type; the two
        // lists have to agree.
        val serverEnv: ServerEnvironment = when (commonComponent.getLabel()) {
            "qa1" -> ServerEnvironment.QA1
            "qa2" -> ServerEnvironment.QA2
            "qa3" -> ServerEnvironment.QA3
            "qa4" -> ServerEnvironment.QA4
            "demo1" -> ServerEnvironment.DEMO1
            "staging1" -> ServerEnvironment.STAGING1
            "dev1" -> ServerEnvironment.DEV1
            "prod" -> ServerEnvironment.PROD
            else -> throw IllegalArgumentException("Invalid flavor type :${commonComponent.getLabel()}")
        }
        val dataComponent: AgentDataComponent = DaggerAgentDataComponent.builder()
                .contextModule(commonComponent)
                .clientModule(client)
                .serverEnvironment(serverEnv)
                .build()
        val dataAgentComponent: TraceComponent = DaggerTraceComponent.builder()
                .component(dataComponent)
                .build()
        val appComponent: AgentComponent = AppComponent.builder()
                .application(this)
                .defaultAppComponent(commonComponent)
                .networkCoreComponent(client)
                .networkCoreComponent(client)
                .agreementComponent(agreementComponent)
                .networkLastmileAgentComponent(activityComponent)
                .agentDataComponent(dataComponent)
                .networkDataAgentComponent(dataAgentComponent)
                .build()
        // Stored before returning so the components built above can reach the finished graph
        // through the provider.
        provider.component = appComponent
        return appComponent
    }

    /**
     * Both stop branches send the same stop intent; stopService only returns false when the
     * service is not running, so stopping repeatedly is harmless.
     */
    fun updatePersistentService(loggedInUser: LoggedInUser?) {
        when {
            // 로그인 사용자가 없으면 서비스 정지
            loggedInUser == null -> {
                stopService(Intent(this, PersistentService::class.java))
                AppLog.info("PersistentService", "stop PersistentService")
            }

            // 로그인 사용자의 운행 상태가 OFF_DUTY 면 서비스 정지
            loggedInUser.agentStatus == AgentStatus.OFF_DUTY -> {
                stopService(Intent(this, PersistentService::class.java))
                AppLog.info("PersistentService", "stop PersistentService")
            }

            // 로그인 사용자의 status 가 OFF_DUTY 가 아니면 서비스 실행 조건 체크해서 실행
            else -> {
                // checkServiceStartConditions may throw, and any exception is caught and logged at
                // debug level, so the service stays down and the caller is not told.
                try {
                    PersistentService.checkServiceStartConditions(this, loggedInUser)
                    // On Android O and later the service must call startForeground soon after
                    // this, or the system ends it.
                    ContextCompat.startForegroundService(this, Intent(this, PersistentService::class.java))
                    AppLog.info("PersistentService", "start PersistentService")
                } catch (e: Exception) {
                    AppLog.debug(tag = "AgentApplication", message = "Failed to start service", throwable = e)
                }
            }
        }
    }

    override fun onCreate() {
        // DaggerApplication injects the lateinit fields inside super.onCreate(), so no field may
        // be used before this call.
        super.onCreate()
        // Set before any coroutine is launched so that their log calls go through this logger.
        AppLog.logger = CrashlyticsTree(deviceIdProvider.deviceId, stethoEnabled)

        applicationScope.launch {
            collectLoggedInUser(this@AgentApplication)
        }

        applicationScope.launch {
            AgentStatusSync(this@AgentApplication)()
        }

        applicationScope.launch {
            AgentResetOnLogout(this@AgentApplication)()
        }

        val workConfig = Configuration.Builder()
                .setWorkerFactory(factory)
                .setMinimumLoggingLevel(Log.DEBUG)
                .build()
        // WorkManager.initialize throws if WorkManager is already initialized, so this must stay
        // the only call in the process.
        WorkManager.initialize(this, workConfig)

        analyticsInitializer.initialize()

        registerActivityLifecycleCallbacks(activityStackHolder)

        NotificationSound.values().forEach {
            appNotification.createChannel(it)
        }

        // For example, a stored user whose agentStatus is OFF_DUTY stops the service here; later
        // changes reach updatePersistentService through the subscriptions launched below.
        updatePersistentService(getLoggedInUserUseCase.execute())

        applicationScope.launch {
            subscribeLoggedInUserUpdated(this@AgentApplication)
        }

        applicationScope.launch {
            LogoutCauseHandler(this@AgentApplication)()
        }

        applicationScope.launch {
            PermissionAcquiredObserver(this@AgentApplication)()
        }

        applicationScope.launch {
            clearSession(this@AgentApplication)
        }

        KakaoSdk.init(this, getString(R.string.kakao_api_key))
        // The fetch is asynchronous and is not awaited; values fetched now become active when it
        // completes.
        firebaseRemoteConfig.remoteConfig.fetchAndActivate()

        applicationScope.launch {
            subscribeLoggedIn(this@AgentApplication)
        }
    }

    companion object {
        /**
         * Starts or stops PersistentService for the given rider (null: nobody logged in).
         */
        @JvmStatic
        fun handleLoggedInUser(application: AgentApplication, loggedInUser: LoggedInUser?) {
            application.updatePersistentService(loggedInUser)
        }
    }
}
