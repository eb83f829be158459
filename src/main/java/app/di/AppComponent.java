/*
 * Builds the application's object graph once from seven components built elsewhere, then hands it
 * out by setting fields. The Builder collects and null-checks those components, and the
 * constructor wires every application-wide provider in dependency order. inject(AgentApplication)
 * gives the application its fields plus a dispatcher that maps each activity and service class to
 * a factory. The activity injectors in turn install per-screen maps, so each fragment is injected
 * by whichever ancestor holds its class. Push handlers, services and screens are tied together by
 * DoubleCheck-memoized providers: one channel per event type, one user repository, one order
 * tracker and one location reader.
 */
package app.di;

import agent.data.injection.TraceComponent;
import agent.service.injection.NetworkLastmileAgentComponent;
import android.content.Context;
import app.agent.data.common.AgentDataComponent;
import app.appupdate.InvalidAppVersionDialogFragment;
import app.appupdate.InvalidAppVersionViewModelFactory;
import app.auth.session.DirectLogoutHandler;
import app.agreement.signing.SignAgreementsUseCase;
import app.auth.session.ChangePassword;
import app.auth.session.ChangePasswordDependencies;
import app.auth.session.LoginUseCase;
import app.auth.session.LoginUseCase2;
import app.device.registration.ChildWorkerFactory;
import app.device.registration.FcmTokenSource;
import net.fenvinex.lastmile.riderplus.data.DeviceRegistrationWorker;
import app.feature.password.find.FindPasswordViewModelFactory;
import app.login.LoginViewModelFactory;
import app.media.PreferenceStore;
import app.password.reset.ResetPasswordViewModelFactory;
import app.sysavio.AuthNumberRepository;
import app.sysavio.PushRegistrationRepository;
import app.sysavio.PushTokenSource;
import app.sysavio.TokenRepository;
import net.fenvinex.lastmile.riderplus.presentation.activity.auth.AuthActivity;
import net.fenvinex.lastmile.riderplus.presentation.fragment.login.LoginFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.find.FindPasswordFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordFragment;
import app.auth.session.RequiredLoggedInUser;
import app.cert.CertViewModelFactory;
import app.login.agreement.LoginAgreementFragment;
import app.login.agreement.LoginAgreementViewModelFactory;
import app.passwordchange.RequestPasswordChangeFragment;
import app.passwordchange.RequestPasswordChangeViewModelFactory;
import app.repository.AccountApi;
import app.requirement.certification.CertGuideFragment;
import app.sysavio.CompositeRequestFactory;
import net.fenvinex.lastmile.riderplus.presentation.activity.requirement.RequirementActivity;
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.RequirementFragment;
import app.error.dialog.DialogErrorHandler;
import app.session.cert.CertLogoutUseCase;
import app.sysavio.CertificationRepository;
import net.fenvinex.lastmile.riderplus.presentation.activity.deeplink.DeeplinkActivity;
import net.fenvinex.lastmile.riderplus.presentation.activity.permission.PermissionActivity;
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.CertFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.permission.PermissionDetailFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.permission.PermissionFragment;
import app.auth.session.GetLoggedInUser;
import app.auth.session.RootingChecker;
import app.auth.session.SessionRestorer;
import app.base.DefaultAppComponent;
import app.base.DeviceId;
import app.channel.EventChannel;
import app.channel.LoggedInEvent;
import app.channel.LoggedInUserUpdatedEvent;
import app.channel.LoggedOutEvent;
import app.channel.NotifyPermissionAcquired;
import app.device.registration.MigrationRunner;
import app.device.registration.SchedulerProvider;
import app.kis.di.DataSourcePair;
import app.kis.di.PaymentModule;
import app.kis.di.ScopeFactory01;
import app.kis.di.ScopeFactory02;
import app.kis.di.ScopeFactory03;
import app.kis.di.ScopeFactory04;
import app.kis.di.ScopeFactory05;
import app.kis.di.ScopeFactory06;
import app.kis.di.ScopeFactory07;
import app.kis.di.ScopeFactory08;
import app.kis.di.ScopeFactory09;
import app.kis.di.ScopeFactory10;
import announcement.list.actions.AnnouncementListViewModelFactory;
import app.activities.income.ActivitiesListener;
import app.agent.profile.MyInfoLoader;
import app.agreement.signing.GetInformedAgreementsUseCase;
import app.announcement.detail.actions.AnnouncementDetailListener;
import app.announcement.usecase.GetAnnouncement;
import app.announcement.usecase.GetAnnouncementDetail;
import app.announcement.usecase.GetAnnouncementPage;
import app.announcement.usecase.UnreadAnnouncementChecker;
import app.auth.session.AgentStatusUseCase;
import app.auth.session.GetCurrentAgent;
import app.auth.session.SessionInitializer;
import app.changepassword.ui.ChangePasswordViewModelFactory;
import app.completed.orders.items.CompletedOrderListListener;
import app.device.registration.di.NetworkModule;
import app.device.registration.di.RetrofitProvider;
import app.device.registration.di.RetrofitServiceProvider;
import app.device.registration.di.UploadApi;
import app.dorrotec.detail.AgreementViewModelFactory;
import app.drawer.DrawerViewModelFactory;
import app.error.snackbar.SnackbarErrorHandler;
import app.feature.password.confirm.ConfirmPasswordDialogFragment;
import app.kis.payment.KisErrorResolver;
import app.kis.payment.KisModuleViewModelFactory;
import app.kis.payment2.CashPaymentUseCase;
import app.kis.request.CancelCardPaymentRequestFactory;
import app.kis.request.CardPaymentCanceller;
import app.kis.request.CardPaymentRequestFactory;
import app.kis.request.CardPaymentSubmitter;
import app.kis.request.CashReceiptSubmitter;
import app.kis.request.IssuanceCashReceiptRequestFactory;
import app.location.stream.AgentChannelHolder;
import app.location.stream.DeliveryChannelHolder;
import app.location.stream.DeliveryFlowHolder;
import app.location.stream.DriverLicenseChannelHolder;
import app.location.stream.PickUpChannelHolder;
import app.main.nav.DrawerOpenSubjectProvider;
import app.main.nav.MainModule;
import app.main.nav.SubjectProvider;
import app.mcash.GetBankListUseCase;
import app.mcash.McashEntryQuery;
import app.mcash.McashSchedulerCheckUseCase;
import app.mcash.McashSchedulerQuery;
import app.mcash.accountinfo.McashAccountInfoViewModelFactory;
import app.mcash.adjustment.McashAdjustmentListFragment;
import app.mcash.adjustment.McashAdjustmentListViewModelFactory;
import app.mcash.history.McashHistoryViewModelFactory;
import app.media.ByteStreamReader;
import app.media.ImageRotator;
import app.myinfo.MyInfoViewModelFactory;
import app.navigation.apps.NavigationLauncher;
import app.order.detail.OrderCommonDetailFragment;
import app.order.detail.OrderCommonDetailViewModelFactory;
import app.order.overlay.DordaVelDialog;
import app.order.pending.detail.PendingOrderDetailDialogFragment;
import app.order.pending.detail.PendingOrderDetailListener;
import app.order.pending.dialog.PendingOrderListListener;
import app.order.usecase.DeliverOrderUseCase;
import app.order.usecase.DeliveredPhotoChecker;
import app.order.usecase.GetFinishedOrdersUseCase;
import app.order.usecase.GetGiveUpPlanUseCase;
import app.order.usecase.GetOrderGuideUseCase;
import app.order.usecase.InProgressOrdersUseCase;
import app.order.usecase.OrderClaimHandler;
import app.order.usecase.OrderFetcher;
import app.order.usecase.OrderGiveUpHandler;
import app.order.usecase.OrderPaymentDependencies;
import app.order.usecase.OrderRefresher;
import app.order.usecase.OrderRepositoryHolder;
import app.order.usecase.OrderUpdateLoader;
import app.order.usecase.PickUpOrderUseCase;
import app.order.usecase.RepositoryHolder;
import app.order.usecase.SubmitOrderImageUseCase;
import app.order.usecase.SubmittedOrderLoader;
import app.order.usecase.UnreadPendingOrderCountUseCase;
import app.ordermap.OrderMapFragment;
import app.payment.history.PaymentHistoryViewModelFactory;
import app.payment.selector.PaymentFragment;
import app.payment.selector.PaymentSelectorViewModelFactory;
import app.periodselector.PeriodSelectorDialog;
import app.periodselector.PeriodSelectorViewModelFactory;
import app.repository.BankApi;
import app.repository.ConfigApi;
import app.repository.PaymentApi;
import app.settings.info.agreement.InfoSettingsViewModelFactory;
import app.statistics.GetAgentIncomeUseCase;
import app.sysavio.AgentStatsRepository;
import app.sysavio.ClientOrderFactory;
import app.sysavio.ImageUploadRepository;
import app.sysavio.PaymentRepository;
import app.sysavio.RouteRequestFactory;
import app.sysavio.UploadRepositoryFactory;
import app.ui.completed.detail.CompletedOrderDetailListener;
import app.ui.deliveryguide.DeliveryGuideDialogFragment;
import app.ui.deliveryguide.DeliveryGuideListener;
import app.ui.inprogress.helper.InprogressOrderDetailFragment;
import app.ui.inprogress.map.InprogressOrderMapListener;
import app.ui.pickupadjustment.PickUpAdjustmentDialogFragment;
import dagger.MembersInjector;
import giveup.order.dialog.GiveUpOrderDialog;
import io.reactivex.subjects.BehaviorSubject;
import navigation.selector.NavigationSelectorDialog;
import net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity;
import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.ActivitiesFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail.AnnouncementDetailFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.AnnouncementListFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.McashAdjustmentFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo.MyInfoFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail.CompletedOrderDetailFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.CompletedOrderListFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapControllerFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.change.ChangePasswordFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.PaymentHistoryFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.SettingsFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.DorroTecDetailFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.application.ApplicationSettingsFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.info.InfoSettingsFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.notification.NotificationSettingsFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.notification.NotificationSoundSettings26Fragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.notification.NotificationSoundSettingsFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.web.WebFragment;
import app.order.pending.dialog.PendingOrderListFragment;
import app.agent.session.*;
import app.auth.session.LogoutUseCase;
import app.auth.session.RequiredLoggedInUser;
import app.auth.session.GetOperationInfo;
import app.order.usecase.GetActiveOrdersUseCase;
import app.order.usecase.InprogressOrdersFlow;
import app.config.RemoteConfigChangedUseCase;
import app.dordavel.PositionPreferences;
import app.event.handler.EventHandler;
import app.location.stream.LocationProgressFlow;
import app.location.trace.LocationProgressUploader;
import app.log2.LogUploader;
import app.sysavio.ClientConfigFactory;
import app.push.handler.*;
import com.squareup.moshi.Moshi;
import net.fenvinex.lastmile.riderplus.presentation.service.fcm.AgentFirebaseMessagingService;
import net.fenvinex.lastmile.riderplus.presentation.service.fcm.handler.EnforcedAssignmentConfirmHandler;
import net.fenvinex.lastmile.riderplus.presentation.service.kis.PaymentInProgressService;
import net.fenvinex.lastmile.riderplus.presentation.service.persistent.DordaVelController;
import net.fenvinex.lastmile.riderplus.presentation.service.persistent.PersistentService;
import app.kis.di.ScopeFactory11;
import app.kis.di.ScopeFactory12;
import app.kis.di.ScopeFactory13;
import app.kis.di.ScopeFactory14;
import app.kis.di.ScopeFactory15;
import app.channel.OrderActionEvent;
import app.channel.MyOrderCashPaymentCanceledEvent;
import app.channel.RemoteAgentLocationCreatedEvent;
import app.channel.RemoteAgentLocationExpiredEvent;
import app.channel.EnforcedAssignmentConfirmEvent;
import app.media.AppTextToSpeech;
import app.navigation.apps.NavigatorRegistry;
import app.repository.UnreadOrderTracker;
import app.kis.store.KisResponseStore;
import app.kis.store.KisResponseStoreFactory;
import net.fenvinex.lastmile.riderplus.presentation.service.kis.KisResponseReceiver;
import app.kis.store.KisResponseReceiverFactory;
import app.channel.LocationProgressUpdatedEvent;
import app.location.LocationProgressCommand;
import app.location.LocationProgressQuery;
import app.location.progress.LocationProgressCreator;
import app.location.progress.LocationTracker;
import app.location.progress.OverlayFactory;
import app.repository.LocationTrackerFactory;
import app.repository.RecentLocationReader;
import app.sysavio.LocationProgressStore;
import app.repository.OrderApi;
import app.repository.AnnouncementApi;
import app.repository.McashApi;
import app.channel.McashBalanceChangedEvent;
import app.channel.McashAdjustmentAddedEvent;
import app.channel.OrderSource;
import app.channel.OrderUpdatesConfirmedEvent;
import net.fenvinex.lastmile.riderplus.domain.model.PickUpDelayTime;
import app.repository.OrderCacheProvider;
import app.repository.OrderRepositoryFactory;
import app.repository.OrderTracker;
import app.sysavio.DefaultServiceFactory;
import app.sysavio.OrderRequestFactory;
import app.sysavio.QuestRequestFactory;
import app.sysavio.ServiceRequestFactory;
import app.location.stream.AgentStatusFlow;
import app.location.stream.LogoutEventChannelHolder;
import app.location.stream.ProgressChannelHolder;
import app.location.stream.StatusFlowHolder;
import app.media.ActivityStackHolder;
import app.media.AppWorkerFactory;
import app.media.analytics.AnalyticsConfig;
import app.network.auth.AgreementComponent;
import app.network.auth.SessionStore;
import app.network.client.ClientModule;
import app.notification.NotificationHelper;
import app.notification2.AppChannelFactory;
import app.notification2.AppPriorityFactory;
import app.notification2.AppSoundFactory;
import app.notification2.ChannelManagerProvider;
import app.notification2.NotificationModule;
import app.notification2.NotificationSound;
import app.repository.AgreementApi;
import app.repository.DriverApi;
import app.repository.LoggedInUserRepository;
import app.repository.LogoutApi;
import app.repository.TokenUpdater;
import app.repository.UserSession;
import app.splash.update.NetworkErrorHandler;
import app.splash.update.SplashFragment;
import app.splash.update.SplashViewModelFactory;
import app.sysavio.ClientSessionFactory;
import app.sysavio.ConfigOnlyFactory;
import app.sysavio.ContextFactory;
import app.sysavio.ContextServiceFactory;
import app.sysavio.ProfileClientFactory;
import app.sysavio.ServiceClientFactory;
import com.google.android.play.core.appupdate.AppUpdateManager;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import net.fenvinex.lastmile.riderplus.AgentApplication;
import net.fenvinex.lastmile.riderplus.presentation.activity.splash.SplashActivity;

/**
 * The app's Dagger graph (AgentComponent) as Dagger generates it: the application-level bindings,
 * the components built before it as dependencies, and a subcomponent per injected screen, service
 * and worker. The inner classes with one-letter names are the subcomponent factories that the
 * providers of this package hand out.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponent implements AgentComponent {
    // This is the same object applicationProvider returns, and it is passed wherever a Context or
    // the application is needed.
    public final AgentApplication application;
    // Only getStorage is read from it, through deviceIdProvider.
    public final DefaultAppComponent defaultAppComponent;
    // Only getClient is read from it, by AnalyticsConfig.
    public final ClientModule networkCoreComponent;
    // Supplies the token manager, device API, Moshi, OkHttp client, token interceptor, call
    // adapter and bank service used by login, push registration, uploads and push handlers.
    public final AgreementComponent agreementComponent;
    // Its infra-service accessors are mostly passed as method references rather than values, so a
    // service is read when the factory calls the reference, not when this constructor runs.
    public final NetworkLastmileAgentComponent networkLastmileAgentComponent;
    public final AgentDataComponent agentDataComponent;
    // Only getTraceApi is used from it, by PersistentService's trace uploader.
    public final TraceComponent networkDataAgentComponent;

    // Field initializers run before the constructor body, so these modules already exist when the
    // constructor passes them to the factories below.
    public final AppModuleEmpty appModule = new AppModuleEmpty();
    public final PaymentModule paymentModule = new PaymentModule();
    public final NotificationModule notificationModule = new NotificationModule();

    public final Provider<AgentApplication> applicationProvider;
    // This is applicationProvider cast, so every Context consumer in the graph receives the
    // application itself and never an activity.
    public final Provider<Context> contextProvider;
    public final Provider<DeviceId> deviceIdProvider;
    // One coroutine scope serves the whole process. Every event channel, one push handler and the
    // persistent service's collaborators are built with it.
    public final Provider<CoroutineScope> applicationScopeProvider;
    public final Provider<DataSourcePair> dataSourcePairProvider;
    // Each event type has one memoized EventChannel. The application, screens and push handlers
    // each build their own wrapper objects, but all of them wrap this same channel.
    public final Provider<EventChannel<LoggedInEvent>> loggedInChannelProvider;
    public final Provider<EventChannel<LoggedOutEvent>> loggedOutChannelProvider;
    public final Provider<EventChannel<LoggedInUserUpdatedEvent>> loggedInUserUpdatedChannelProvider;
    public final Provider<EventChannel<NotifyPermissionAcquired>> permissionAcquiredChannelProvider;
    public final Provider<UserSession> userSessionProvider;
    // This is the single holder of the logged-in user. It receives the logged-in, updated and
    // logged-out channels, and nearly every use case below is built over it.
    public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;
    public final Provider<SessionStore> sessionStoreProvider;
    public final Provider<TokenUpdater> tokenUpdaterProvider;
    // Not memoized, so each get builds a new handler. Every error handler and screen therefore
    // holds its own instance, all over the one repository and token updater.
    public final Provider<DirectLogoutHandler> directLogoutHandlerProvider;
    public final Provider<LogoutApi> logoutApiProvider;
    public final Provider<DriverApi> driverApiProvider;
    public final Provider<AgreementApi> agreementApiProvider;
    public final Provider<MigrationRunner> migrationRunnerProvider;
    // Not memoized, so each get builds a new SessionRestorer and a new RootingChecker over the
    // memoized runner, repository and three APIs.
    public final Provider<SessionRestorer> sessionRestorerProvider;
    public final Provider<AppUpdateManager> appUpdateManagerProvider;
    public final Provider<GetLoggedInUser> getLoggedInUserProvider;
    public final Provider<ActivityStackHolder> activityStackHolderProvider;
    public final Provider<AppWorkerFactory> appWorkerFactoryProvider;
    public final Provider<NotificationHelper<NotificationSound>> notificationHelperProvider;
    public final Provider<AnalyticsConfig> analyticsConfigProvider;
    // This one RemoteConfigDefaults instance goes to the application, OrderCommonDetailFragment
    // and the REMOTE_CONFIG_CHANGED handler, so values that push activates are seen by the other
    // two.
    public final Provider<RemoteConfigDefaults> remoteConfigDefaultsProvider;
    public final Provider<PreferenceStore> preferenceStoreProvider;
    public final Provider<OrderApi> orderApiProvider;
    public final Provider<AnnouncementApi> announcementApiProvider;
    public final Provider<McashApi> mcashApiProvider;
    public final Provider<EventChannel<McashBalanceChangedEvent>> mcashBalanceChangedChannelProvider;
    public final Provider<EventChannel<McashAdjustmentAddedEvent>> mcashAdjustmentAddedChannelProvider;
    public final Provider<EventChannel<OrderSource>> orderUpdatedChannelProvider;
    public final Provider<EventChannel<OrderUpdatesConfirmedEvent>> orderUpdatesConfirmedChannelProvider;
    public final Provider<EventChannel<PickUpDelayTime>> pickUpDelayTimeChannelProvider;
    public final Provider<OrderTracker> orderTrackerProvider;
    public final Provider<EventChannel<LocationProgressUpdatedEvent>> locationProgressUpdatedChannelProvider;
    public final Provider<RecentLocationReader> recentLocationReaderProvider;
    public final Provider<LocationProgressCreator> locationProgressCreatorProvider;
    public final Provider<LocationTracker> locationTrackerProvider;
    public final Provider<UnreadOrderTracker> unreadOrderTrackerProvider;
    public final Provider<EventChannel<OrderActionEvent>> orderActionChannelProvider;
    public final Provider<EventChannel<MyOrderCashPaymentCanceledEvent>> myOrderCashPaymentCanceledChannelProvider;
    public final Provider<EventChannel<RemoteAgentLocationCreatedEvent>> remoteAgentLocationCreatedChannelProvider;
    public final Provider<EventChannel<RemoteAgentLocationExpiredEvent>> remoteAgentLocationExpiredChannelProvider;
    public final Provider<EventChannel<EnforcedAssignmentConfirmEvent>> enforcedAssignmentConfirmChannelProvider;
    public final Provider<AppTextToSpeech> appTextToSpeechProvider;
    public final Provider<NavigatorRegistry> navigatorRegistryProvider;
    // One store is shared by PaymentInProgressService, the response receiver and
    // KisModuleFragment, so all three see the same stored responses.
    public final Provider<KisResponseStore> kisResponseStoreProvider;
    public final Provider<KisResponseReceiver> kisResponseReceiverProvider;

    // Each provider is assigned only after every final field it names. Java's definite-assignment
    // rules reject a lambda or argument that names a blank final field before its assignment, so
    // reordering these lines can stop compilation. Only factories and wrappers are made here;
    // DoubleCheck defers each real instance to its first get and returns that instance afterwards.
    private AppComponent(Builder builder) {
        this.application = builder.application;
        this.defaultAppComponent = builder.defaultAppComponent;
        this.networkCoreComponent = builder.networkCoreComponent;
        this.agreementComponent = builder.agreementComponent;
        this.networkLastmileAgentComponent = builder.networkLastmileAgentComponent;
        this.agentDataComponent = builder.agentDataComponent;
        this.networkDataAgentComponent = builder.networkDataAgentComponent;

        // InstanceFactory always returns this one application object.
        this.applicationProvider = InstanceFactory.create(application);
        this.contextProvider = (Provider) applicationProvider;
        // This is a method reference, so getStorage runs on every get; this provider adds no
        // caching of its own.
        this.deviceIdProvider = defaultAppComponent::getStorage;
        // The factory runs on the first get, and every later get returns that same scope.
        this.applicationScopeProvider = DoubleCheck.provider(new ApplicationScopeProvider(appModule));
        // SchedulerProvider.INSTANCE is handed to every API factory and repository below as their
        // DataSourcePair.
        this.dataSourcePairProvider = InstanceFactory.create(SchedulerProvider.INSTANCE);
        // ScopeFactory01 through ScopeFactory15 each build one channel type from paymentModule and
        // the application scope. Wrapping each in DoubleCheck keeps exactly one channel per type
        // for this component.
        this.loggedInChannelProvider = DoubleCheck.provider(new ScopeFactory01(paymentModule, applicationScopeProvider));
        this.loggedOutChannelProvider = DoubleCheck.provider(new ScopeFactory02(paymentModule, applicationScopeProvider));
        this.loggedInUserUpdatedChannelProvider = DoubleCheck.provider(new ScopeFactory03(paymentModule, applicationScopeProvider));
        this.permissionAcquiredChannelProvider = DoubleCheck.provider(new ScopeFactory04(paymentModule, applicationScopeProvider));
        this.userSessionProvider = DoubleCheck.provider(new ContextServiceFactory(contextProvider));
        // Built on first get from the session service and three channels, so the loggedIn,
        // loggedInUserUpdated and loggedOut providers must be assigned before this line.
        this.loggedInUserRepositoryProvider = DoubleCheck.provider(() -> new LoggedInUserRepository(
                userSessionProvider.get(), loggedInChannelProvider.get(), loggedInUserUpdatedChannelProvider.get(), loggedOutChannelProvider.get()));
        this.sessionStoreProvider = DoubleCheck.provider(new ConfigOnlyFactory(loggedInUserRepositoryProvider));
        this.tokenUpdaterProvider = DoubleCheck.provider(new ContextFactory(contextProvider));
        this.directLogoutHandlerProvider = () -> new DirectLogoutHandler(loggedInUserRepositoryProvider.get(), tokenUpdaterProvider.get());
        // Unlike driverApi and agreementApi below, logoutApi is built on the partner service
        // without auth.
        this.logoutApiProvider = DoubleCheck.provider(new ProfileClientFactory(networkLastmileAgentComponent::partnerInfraServiceWithoutAuth, dataSourcePairProvider));
        this.driverApiProvider = DoubleCheck.provider(new ServiceClientFactory(networkLastmileAgentComponent::partnerInfraService, dataSourcePairProvider));
        this.agreementApiProvider = DoubleCheck.provider(new ClientSessionFactory(agreementComponent::agreementInfraService, dataSourcePairProvider));
        this.migrationRunnerProvider = DoubleCheck.provider(() -> new MigrationRunner(application, dataSourcePairProvider.get(), Collections.emptyList()));
        this.sessionRestorerProvider = () -> new SessionRestorer(new RootingChecker(), migrationRunnerProvider.get(),
                loggedInUserRepositoryProvider.get(), logoutApiProvider.get(), driverApiProvider.get(), agreementApiProvider.get());
        this.appUpdateManagerProvider = DoubleCheck.provider(new ProvideAppUpdateManagerFactory(appModule, applicationProvider));
        // Each get builds a new GetLoggedInUser, and every one reads the one memoized repository.
        this.getLoggedInUserProvider = () -> new GetLoggedInUser(loggedInUserRepositoryProvider.get());
        this.activityStackHolderProvider = DoubleCheck.provider(ActivityStackHolder::new);
        // The first map is empty. The second maps DeviceRegistrationWorker to a ChildWorkerFactory
        // whose create builds a new worker on every call. Each such worker gets a fresh
        // FcmTokenSource, the device id read at that moment, and the token manager and device API
        // fetched from agreementComponent again.
        this.appWorkerFactoryProvider = DoubleCheck.provider(() -> new AppWorkerFactory(Collections.emptyMap(),
                Collections.singletonMap(DeviceRegistrationWorker.class, (Provider<ChildWorkerFactory>) () -> (context, params) ->
                        new DeviceRegistrationWorker(context, params, agreementComponent.tokenManager(), agreementComponent.deviceApi(),
                                deviceIdProvider.get(), new FcmTokenSource()))));
        // The channel, sound and priority factories are passed as providers, so each is built only
        // when ChannelManagerProvider calls get. The result is memoized as the one notification
        // helper.
        this.notificationHelperProvider = DoubleCheck.provider((Provider) new ChannelManagerProvider(notificationModule, contextProvider,
                () -> new AppChannelFactory(application), () -> new AppSoundFactory(application), AppPriorityFactory::new));
        // The network client and device id are read once, at the first get, and kept by the single
        // AnalyticsConfig.
        this.analyticsConfigProvider = DoubleCheck.provider(() -> new AnalyticsConfig(application, networkCoreComponent.getClient(), deviceIdProvider.get()));
        this.remoteConfigDefaultsProvider = DoubleCheck.provider(() -> new RemoteConfigDefaults(application));
        this.preferenceStoreProvider = DoubleCheck.provider(() -> new PreferenceStore(application));
        // orderApi, announcementApi and mcashApi are each built once, on the order, partner and
        // payment infra services respectively.
        this.orderApiProvider = DoubleCheck.provider((Provider) new QuestRequestFactory(networkLastmileAgentComponent::orderInfraService, dataSourcePairProvider));
        this.announcementApiProvider = DoubleCheck.provider((Provider) new ServiceRequestFactory(networkLastmileAgentComponent::partnerInfraService, dataSourcePairProvider));
        this.mcashApiProvider = DoubleCheck.provider((Provider) new OrderRequestFactory(networkLastmileAgentComponent::paymentInfraService, dataSourcePairProvider));
        this.mcashBalanceChangedChannelProvider = DoubleCheck.provider(new ScopeFactory05(paymentModule, applicationScopeProvider));
        this.mcashAdjustmentAddedChannelProvider = DoubleCheck.provider(new ScopeFactory06(paymentModule, applicationScopeProvider));
        this.orderUpdatedChannelProvider = DoubleCheck.provider(new ScopeFactory07(paymentModule, applicationScopeProvider));
        this.orderUpdatesConfirmedChannelProvider = DoubleCheck.provider(new ScopeFactory08(paymentModule, applicationScopeProvider));
        this.pickUpDelayTimeChannelProvider = DoubleCheck.provider(new ScopeFactory09(paymentModule, applicationScopeProvider));
        // OrderCacheProvider's holder is memoized again here. The pending-order screens, the
        // in-progress map and the push handlers' unread counter all use this instance.
        this.unreadOrderTrackerProvider = DoubleCheck.provider((Provider) OrderCacheProvider.InstanceHolder.INSTANCE);
        // The inner DoubleCheck memoizes DefaultServiceFactory's holder on its own, so the tracker
        // sees one service instance. The tracker also needs the user, order-updated and
        // confirmation channels, which must already be assigned.
        this.orderTrackerProvider = DoubleCheck.provider((Provider) new OrderRepositoryFactory(DoubleCheck.provider((Provider) DefaultServiceFactory.Holder.instance), orderApiProvider,
                loggedInUserRepositoryProvider, loggedInUserUpdatedChannelProvider, orderUpdatedChannelProvider,
                orderUpdatesConfirmedChannelProvider, applicationScopeProvider));
        this.locationProgressUpdatedChannelProvider = DoubleCheck.provider(new ScopeFactory10(paymentModule, applicationScopeProvider));
        // The single RecentLocationReader keeps progress in a LocationProgressStore built at first
        // get and is linked to the progress channel. Queries, commands, flows and
        // SubmittedOrderLoader all read this same reader.
        this.recentLocationReaderProvider = DoubleCheck.provider((Provider) new LocationTrackerFactory(() -> new LocationProgressStore(application),
                locationProgressUpdatedChannelProvider));
        // The query and command are passed as providers, and each get of them wraps the same
        // memoized reader.
        this.locationProgressCreatorProvider = DoubleCheck.provider(new LocationListenerFactory(appModule,
                () -> new LocationProgressQuery(recentLocationReaderProvider.get()), () -> new LocationProgressCommand(recentLocationReaderProvider.get())));
        // This single LocationTracker is what PersistentService receives as its locationUpdater.
        this.locationTrackerProvider = DoubleCheck.provider((Provider) new OverlayFactory(contextProvider, locationProgressCreatorProvider));
        this.orderActionChannelProvider = DoubleCheck.provider(new ScopeFactory11(paymentModule, applicationScopeProvider));
        this.myOrderCashPaymentCanceledChannelProvider = DoubleCheck.provider(new ScopeFactory12(paymentModule, applicationScopeProvider));
        this.remoteAgentLocationCreatedChannelProvider = DoubleCheck.provider(new ScopeFactory13(paymentModule, applicationScopeProvider));
        this.remoteAgentLocationExpiredChannelProvider = DoubleCheck.provider(new ScopeFactory14(paymentModule, applicationScopeProvider));
        this.enforcedAssignmentConfirmChannelProvider = DoubleCheck.provider(new ScopeFactory15(paymentModule, applicationScopeProvider));
        // Text-to-speech and the navigator registry are single for the process, so push handlers,
        // the navigation screens and settings all share them.
        this.appTextToSpeechProvider = DoubleCheck.provider(() -> new AppTextToSpeech(application));
        this.navigatorRegistryProvider = DoubleCheck.provider(() -> new NavigatorRegistry(application));
        this.kisResponseStoreProvider = DoubleCheck.provider((Provider) KisResponseStoreFactory.Holder.INSTANCE);
        // Needs the memoized store and the GetLoggedInUser provider, so kisResponseStoreProvider
        // must be assigned first.
        this.kisResponseReceiverProvider = DoubleCheck.provider((Provider) new KisResponseReceiverFactory(contextProvider, getLoggedInUserProvider,
                kisResponseStoreProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The injectors of the activities, services and receivers the application dispatches to.
     */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        // A new HashMap is built on every call. Lookup goes by the exact runtime class name, so a
        // subclass of one of these activities has no entry.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(SplashActivity.class, (Provider) new AProvider(this));
        map.put(PermissionActivity.class, (Provider) new CProviderW(this));
        map.put(DeeplinkActivity.class, (Provider) new FProvider(this));
        map.put(RequirementActivity.class, (Provider) new LProvider(this));
        map.put(AuthActivity.class, (Provider) new HProvider(this));
        map.put(MainActivity.class, (Provider) new PProvider(this));
        map.put(AgentFirebaseMessagingService.class, (Provider) new ServiceSubcomponentFactoryProvider(this));
        map.put(PersistentService.class, (Provider) new TProvider(this));
        // The only entry built inline. Its factory ignores the instance passed to create, and the
        // injector it returns only sets the receiver and the shared response store on the service.
        map.put(PaymentInProgressService.class, (Provider) () -> (AndroidInjector.Factory<PaymentInProgressService>) instance -> service -> {
            service.kisResponseReceiver = kisResponseReceiverProvider.get();
            service.kisTransactionResponseQueue = kisResponseStoreProvider.get();
        });
        return map;
    }

    // Called for each injection, so the application receives a dispatcher built from a fresh map.
    // The string-keyed map is empty.
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.emptyMap());
    }

    @Override
    public void inject(AgentApplication instance) {
        // The dispatcher is set first. Each later field comes from a memoized provider, from a new
        // wrapper around a memoized channel, or from a new use case over the repository.
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        instance.deviceIdProvider = deviceIdProvider.get();
        instance.activityStackHolder = activityStackHolderProvider.get();
        instance.factory = appWorkerFactoryProvider.get();
        instance.getLoggedInUserUseCase = getLoggedInUserProvider.get();
        // These wrappers are new objects, but each wraps the one channel for its event type. The
        // application therefore shares each channel with the screens and push handlers that wrap
        // the same provider.
        instance.loggedInSubscribeUseCase = new ProgressChannelHolder(loggedInChannelProvider.get());
        instance.loggedOutSubscribeUseCase = new AgentStatusFlow(loggedOutChannelProvider.get());
        instance.loggedInUserUpdatedSubscribeUseCase = new StatusFlowHolder(loggedInUserUpdatedChannelProvider.get());
        // This is the same permission channel that PermissionFragment wraps, which links that
        // screen to the application.
        instance.permissionAcquiredSubscribeUseCase = new LogoutEventChannelHolder(permissionAcquiredChannelProvider.get());
        instance.appNotification = notificationHelperProvider.get();
        instance.analyticsInitializer = analyticsConfigProvider.get();
        instance.applicationScope = applicationScopeProvider.get();
        instance.firebaseRemoteConfig = remoteConfigDefaultsProvider.get();
    }

    @Override
    public SessionStore sessionStore() {
        return sessionStoreProvider.get();
    }

    /** SplashActivity's injector factory. */
    public final class a implements AndroidInjector.Factory<SplashActivity> {
        a(Object unused) {
        }

        @Override
        public AndroidInjector<SplashActivity> create(SplashActivity instance) {
            // checkNotNull throws NullPointerException on a null activity before anything is
            // built. Most other factories here ignore the instance they are given.
            Preconditions.checkNotNull(instance);
            // Each SplashActivity instance gets a new component.
            return new SplashActivityComponent(instance);
        }
    }

    public final class SplashActivityComponent implements AndroidInjector<SplashActivity> {
        public final SplashActivity activity;

        SplashActivityComponent(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void inject(SplashActivity instance) {
            // Only SplashFragment is registered. A fragment of any other class that is injected
            // through this activity finds no factory, and injection throws.
            instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                    Collections.singletonMap(SplashFragment.class, (Provider) new UAProvider(this)), Collections.emptyMap());
        }

        /** SplashFragment's injector factory. */
        public final class a implements AndroidInjector.Factory<SplashFragment> {
            a(Object unused) {
            }

            @Override
            public AndroidInjector<SplashFragment> create(SplashFragment instance) {
                Preconditions.checkNotNull(instance);
                return fragment -> {
                    // The dialog is registered on the fragment rather than the activity. It must
                    // therefore be a child of SplashFragment, shown through its child fragment
                    // manager, to find this factory.
                    fragment.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                            Collections.singletonMap(InvalidAppVersionDialogFragment.class, (Provider) () -> invalidAppVersionInjectorFactory()),
                            Collections.emptyMap());
                    // The factory receives providers, not instances, so a SessionRestorer is built
                    // only when the factory asks for one, and each get makes a new one.
                    fragment.viewModelFactory = new SplashViewModelFactory(sessionRestorerProvider, appUpdateManagerProvider);
                    fragment.appUpdateManager = appUpdateManagerProvider.get();
                    // Each fragment gets its own handler, bound to that fragment and to a new
                    // DirectLogoutHandler.
                    fragment.splashErrorResolution = new NetworkErrorHandler(fragment, directLogoutHandlerProvider.get());
                };
            }
        }
    }

    // A dispatcher with no factories. A child fragment that reaches a holder of this for injection
    // throws, so screens given it cannot host injectable children.
    static DispatchingAndroidInjector<Object> noInjectors() {
        return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    /** PermissionActivity's injector factory. */
    public final class c implements AndroidInjector.Factory<PermissionActivity> {
        c(Object unused) {
        }

        @Override
        public AndroidInjector<PermissionActivity> create(PermissionActivity instance) {
            // Each create builds a new injector, and the PermissionActivity argument is not read.
            return new PermissionActivityInjector();
        }
    }

    public final class PermissionActivityInjector implements AndroidInjector<PermissionActivity> {
        @Override
        public void inject(PermissionActivity instance) {
            // Both permission pages are registered on the activity, so they are found when
            // attached directly to it.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(PermissionFragment.class, (Provider) new OAProvider(this));
            map.put(PermissionDetailFragment.class, (Provider) new OCProvider(this));
            instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
        }

        /** PermissionFragment's injector factory. */
        public final class a implements AndroidInjector.Factory<PermissionFragment> {
            a(Object unused) {
            }

            @Override
            public AndroidInjector<PermissionFragment> create(PermissionFragment instance) {
                return fragment -> {
                    fragment.androidInjector = noInjectors();
                    // Wraps the same memoized permission channel that the application's
                    // permissionAcquiredSubscribeUseCase wraps.
                    fragment.notifyPermissionAcquiredUseCase = new LogoutEventChannelHolder(permissionAcquiredChannelProvider.get());
                };
            }
        }

        /** PermissionDetailFragment's injector factory. */
        public final class c implements AndroidInjector.Factory<PermissionDetailFragment> {
            c(Object unused) {
            }

            @Override
            public AndroidInjector<PermissionDetailFragment> create(PermissionDetailFragment instance) {
                return fragment -> fragment.androidInjector = noInjectors();
            }
        }
    }

    /** DeeplinkActivity's injector factory. */
    public final class f implements AndroidInjector.Factory<DeeplinkActivity> {
        f(Object unused) {
        }

        @Override
        public AndroidInjector<DeeplinkActivity> create(DeeplinkActivity instance) {
            // DeeplinkActivity gets only an empty dispatcher, so no fragment under it can be
            // injected through it.
            return activity -> activity.androidInjector = noInjectors();
        }
    }

    public final Provider<AccountApi> accountApiProvider() {
        // Not memoized. Every get builds a new CompositeRequestFactory over both the authenticated
        // and the unauthenticated partner service, then returns what that factory's get yields.
        return () -> (AccountApi) new CompositeRequestFactory(networkLastmileAgentComponent::partnerInfraService,
                networkLastmileAgentComponent::partnerInfraServiceWithoutAuth, dataSourcePairProvider).get();
    }

    /** RequirementActivity's injector factory. */
    public final class l implements AndroidInjector.Factory<RequirementActivity> {
        l(Object unused) {
        }

        @Override
        public AndroidInjector<RequirementActivity> create(RequirementActivity instance) {
            // Each activity instance gets a new injector, which installs both the fragment map and
            // the logged-in user use case.
            return new RequirementActivityInjector();
        }
    }

    public final class RequirementActivityInjector implements AndroidInjector<RequirementActivity> {
        @Override
        public void inject(RequirementActivity instance) {
            // FindPassword, ResetPassword and Cert pages reuse the shared factory methods. Their
            // injection is therefore identical here, under AuthActivity and, for Cert, under
            // MainActivity.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(RequirementFragment.class, (Provider) new SAProvider(this));
            map.put(CertFragment.class, (Provider) new SCProvider(this));
            map.put(FindPasswordFragment.class, (Provider) new SEProvider(this));
            map.put(ResetPasswordFragment.class, (Provider) new SGProvider(this));
            instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
            instance.getLoggedInUserUseCase = getLoggedInUserProvider.get();
        }

        /** FindPasswordFragment's injector factory. */
        public final class e implements AndroidInjector.Factory<FindPasswordFragment> {
            e(Object unused) {
            }

            @Override
            public AndroidInjector<FindPasswordFragment> create(FindPasswordFragment instance) {
                // Delegates to the shared factory, so a change to findPasswordInjectorFactory
                // affects every activity that hosts this page.
                return findPasswordInjectorFactory().create(instance);
            }
        }

        /** ResetPasswordFragment's injector factory. */
        public final class g implements AndroidInjector.Factory<ResetPasswordFragment> {
            g(Object unused) {
            }

            @Override
            public AndroidInjector<ResetPasswordFragment> create(ResetPasswordFragment instance) {
                return resetPasswordInjectorFactory().create(instance);
            }
        }

        /** RequirementFragment's injector factory. */
        public final class a implements AndroidInjector.Factory<RequirementFragment> {
            a(Object unused) {
            }

            @Override
            public AndroidInjector<RequirementFragment> create(RequirementFragment instance) {
                // Each create builds a new injector. Its map serves the onboarding steps held in
                // RequirementFragment's child fragment manager.
                return new RequirementFragmentInjector();
            }
        }

        /** CertFragment's injector factory. */
        public final class c implements AndroidInjector.Factory<CertFragment> {
            c(Object unused) {
            }

            @Override
            public AndroidInjector<CertFragment> create(CertFragment instance) {
                return certInjectorFactory().create(instance);
            }
        }

        /** The onboarding steps are RequirementFragment's children. */
        public final class RequirementFragmentInjector implements AndroidInjector<RequirementFragment> {
            @Override
            public void inject(RequirementFragment instance) {
                // These steps are registered only on RequirementFragment, not on
                // RequirementActivity. They must be added as its children, because attached
                // directly to the activity they find no factory.
                Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
                map.put(RequestPasswordChangeFragment.class, (Provider) new FAProvider(this));
                map.put(CertGuideFragment.class, (Provider) new FCProvider(this));
                map.put(LoginAgreementFragment.class, (Provider) new EFProvider(this));
                instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
                // Each injection makes its own RequiredLoggedInUser over the one repository.
                instance.requireLoggedInUserUseCase = new RequiredLoggedInUser(loggedInUserRepositoryProvider.get());
            }

            /** The forced password change step. */
            public final class a implements AndroidInjector.Factory<RequestPasswordChangeFragment> {
                a(Object unused) {
                }

                @Override
                public AndroidInjector<RequestPasswordChangeFragment> create(RequestPasswordChangeFragment instance) {
                    return fragment -> {
                        fragment.androidInjector = noInjectors();
                        // The ChangePassword provider builds a new AccountApi on each get, through
                        // accountApiProvider.
                        fragment.viewModelFactory = new RequestPasswordChangeViewModelFactory(
                                () -> new ChangePassword(loggedInUserRepositoryProvider.get(), accountApiProvider().get()));
                        // logoutUseCase and the error handler's logout are two separate
                        // DirectLogoutHandler instances over the same repository and token
                        // updater.
                        fragment.logoutUseCase = directLogoutHandlerProvider.get();
                        fragment.dialogErrorResolution = new DialogErrorHandler(directLogoutHandlerProvider.get());
                    };
                }
            }

            /** The name-certification guide step. */
            public final class c implements AndroidInjector.Factory<CertGuideFragment> {
                c(Object unused) {
                }

                @Override
                public AndroidInjector<CertGuideFragment> create(CertGuideFragment instance) {
                    return fragment -> fragment.androidInjector = noInjectors();
                }
            }

            /** The login agreements step. */
            public final class e implements AndroidInjector.Factory<LoginAgreementFragment> {
                e(Object unused) {
                }

                @Override
                public AndroidInjector<LoginAgreementFragment> create(LoginAgreementFragment instance) {
                    return fragment -> {
                        fragment.androidInjector = noInjectors();
                        // SignAgreementsUseCase gets the one agreement API and the one user
                        // repository. DorroTecDetailFragment's factory under MainActivity builds
                        // it the same way.
                        fragment.viewModelFactory = new LoginAgreementViewModelFactory(
                                () -> new SignAgreementsUseCase(agreementApiProvider.get(), loggedInUserRepositoryProvider.get()));
                        fragment.dialogErrorResolution = new DialogErrorHandler(directLogoutHandlerProvider.get());
                    };
                }
            }
        }
    }

    /** AuthActivity's injector factory. */
    public final class h implements AndroidInjector.Factory<AuthActivity> {
        h(Object unused) {
        }

        @Override
        public AndroidInjector<AuthActivity> create(AuthActivity instance) {
            return new AuthActivityComponent();
        }
    }

    public final class AuthActivityComponent implements AndroidInjector<AuthActivity> {
        @Override
        public void inject(AuthActivity instance) {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(LoginFragment.class, (Provider) new DAProvider(this));
            map.put(FindPasswordFragment.class, (Provider) new DCProvider(this));
            map.put(ResetPasswordFragment.class, (Provider) new DEProvider(this));
            // All three pages must be attached to AuthActivity itself, since LoginFragment's own
            // dispatcher is empty.
            instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
        }

        /** LoginFragment's injector factory. */
        public final class a implements AndroidInjector.Factory<LoginFragment> {
            a(Object unused) {
            }

            @Override
            public AndroidInjector<LoginFragment> create(LoginFragment instance) {
                return fragment -> {
                    fragment.androidInjector = noInjectors();
                    // The provider builds a whole new LoginUseCase on each get, with its own
                    // token, push-registration and push-token objects.
                    fragment.viewModelFactory = new LoginViewModelFactory(loginUseCaseProvider(), preferenceStoreProvider);
                    fragment.dialogErrorResolution = new DialogErrorHandler(directLogoutHandlerProvider.get());
                    // appConfig is the same memoized PreferenceStore that the factory's provider
                    // returns.
                    fragment.appConfig = preferenceStoreProvider.get();
                };
            }
        }

        /** FindPasswordFragment's injector factory. */
        public final class c implements AndroidInjector.Factory<FindPasswordFragment> {
            c(Object unused) {
            }

            @Override
            public AndroidInjector<FindPasswordFragment> create(FindPasswordFragment instance) {
                return findPasswordInjectorFactory().create(instance);
            }
        }

        /** ResetPasswordFragment's injector factory. */
        public final class e implements AndroidInjector.Factory<ResetPasswordFragment> {
            e(Object unused) {
            }

            @Override
            public AndroidInjector<ResetPasswordFragment> create(ResetPasswordFragment instance) {
                return resetPasswordInjectorFactory().create(instance);
            }
        }
    }

    /** The password grant, then the rider's profile, and the device registered for push. */
    Provider<LoginUseCase> loginUseCaseProvider() {
        // Every get builds new TokenRepository, PushRegistrationRepository, PushTokenSource and
        // FcmTokenSource objects and reads the token manager and device API from
        // agreementComponent again. The repository, driver and agreement APIs and token updater
        // are the shared singletons.
        return () -> new LoginUseCase(loggedInUserRepositoryProvider.get(),
                new TokenRepository(agreementComponent.tokenManager(), dataSourcePairProvider.get()),
                driverApiProvider.get(), agreementApiProvider.get(),
                new PushRegistrationRepository(agreementComponent.deviceApi(), dataSourcePairProvider.get()),
                tokenUpdaterProvider.get(), new PushTokenSource(new FcmTokenSource()), deviceIdProvider.get());
    }

    Provider<LoginUseCase2> authNumberUseCaseProvider() {
        // Each get builds a new LoginUseCase2 and AuthNumberRepository, reading the
        // unauthenticated partner service at that moment.
        return () -> new LoginUseCase2(new AuthNumberRepository(networkLastmileAgentComponent.partnerInfraServiceWithoutAuth(), dataSourcePairProvider.get()));
    }

    AndroidInjector.Factory<FindPasswordFragment> findPasswordInjectorFactory() {
        // Shared by AuthActivity and RequirementActivity. The instance passed to create is
        // ignored, and the same field setting runs on whatever fragment inject receives.
        return instance -> fragment -> {
            fragment.androidInjector = noInjectors();
            fragment.viewModelFactory = new FindPasswordViewModelFactory(authNumberUseCaseProvider());
            fragment.dialogErrorResolution = new DialogErrorHandler(directLogoutHandlerProvider.get());
            fragment.getLoggedInUserUseCase = getLoggedInUserProvider.get();
        };
    }

    AndroidInjector.Factory<ResetPasswordFragment> resetPasswordInjectorFactory() {
        return instance -> fragment -> {
            fragment.androidInjector = noInjectors();
            // Both dependencies are provided lazily, and ChangePasswordDependencies gets a new
            // AccountApi on each get.
            fragment.viewModelFactory = new ResetPasswordViewModelFactory(authNumberUseCaseProvider(),
                    () -> new ChangePasswordDependencies(accountApiProvider().get()));
            fragment.dialogErrorResolution = new DialogErrorHandler(directLogoutHandlerProvider.get());
            fragment.logoutUseCase = directLogoutHandlerProvider.get();
        };
    }

    /** CertFragment's injector, for the activities whose graphs host the certification page. */
    AndroidInjector.Factory<CertFragment> certInjectorFactory() {
        // Shared by RequirementActivity and MainActivity. CertificationRepository reads the
        // authenticated partner service each time a CertLogoutUseCase is built.
        return instance -> fragment -> {
            fragment.androidInjector = noInjectors();
            fragment.logoutUseCase = directLogoutHandlerProvider.get();
            fragment.dialogErrorResolution = new DialogErrorHandler(directLogoutHandlerProvider.get());
            fragment.viewModelFactory = new CertViewModelFactory(() -> new CertLogoutUseCase(loggedInUserRepositoryProvider.get(),
                    new CertificationRepository(networkLastmileAgentComponent.partnerInfraService(), dataSourcePairProvider.get())));
        };
    }

    /** The blocking invalid-app-version dialog's injector: it is shown on the screen that met the error. */
    AndroidInjector.Factory<InvalidAppVersionDialogFragment> invalidAppVersionInjectorFactory() {
        return instance -> dialog -> {
            // An empty dispatcher built separately, with the same effect as noInjectors.
            dialog.androidInjector = DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
            // The factory's provider and the dialog's field both yield the same memoized
            // AppUpdateManager.
            dialog.viewModelFactory = new InvalidAppVersionViewModelFactory(appUpdateManagerProvider);
            dialog.appUpdateManager = appUpdateManagerProvider.get();
        };
    }

    /** MainActivity's injector factory. */
    public final class p implements AndroidInjector.Factory<MainActivity> {
        p(Object unused) {
        }

        @Override
        public AndroidInjector<MainActivity> create(MainActivity instance) {
            // Each MainActivity instance gets a new MainActivityComponent, so its two subjects
            // belong to that activity, and a recreated activity starts with fresh subjects.
            return new MainActivityComponent();
        }
    }

    /**
     * MainActivity's subcomponent: the drawer, the in-progress map and every screen of the main graph with their
     * dialogs. As in Dagger's subcomponents, each screen's injector map holds the bindings of the whole activity, so a
     * child fragment or dialog finds its factory through any parent. The subjects the drawer and the map share live as
     * long as the activity.
     */
    public final class MainActivityComponent implements AndroidInjector<MainActivity> {
        public final MainModule mainModule = new MainModule();
        /**
         * Memoized per component, so the drawer and the in-progress map injected under one
         * activity receive the same subject.
         */
        public final Provider<BehaviorSubject<Boolean>> drawerBadgeVisibilitySubjectProvider =
                DoubleCheck.provider(new DrawerOpenSubjectProvider(mainModule));
        /**
         * Likewise for operation info. The subject is typed BehaviorSubject<Object> and cast raw
         * at its two injection sites.
         */
        public final Provider<BehaviorSubject<Object>> operationInfoSubjectProvider =
                DoubleCheck.provider(new SubjectProvider(mainModule));

        @Override
        public void inject(MainActivity instance) {
            // The activity's dispatcher holds every main-graph screen, so any of them can be
            // attached directly to MainActivity.
            instance.androidInjector = screens();
            instance.getLoggedInUserUseCase = getLoggedInUserProvider.get();
            instance.appConfig = preferenceStoreProvider.get();
        }

        DispatchingAndroidInjector<Object> screens() {
            // Each call rebuilds the whole map, so injecting several screens builds several maps.
            // The entries are lambdas, so no dependency is created until its screen is injected.
            return DispatchingAndroidInjector_Factory.newInstance(injectors(), Collections.emptyMap());
        }

        <T> Provider<AndroidInjector.Factory<?>> injector(MembersInjector<T> members) {
            // Adapts a field-setting lambda into a factory. create ignores its argument and
            // returns members::injectMembers, so injection runs on whatever instance inject
            // receives.
            return () -> (AndroidInjector.Factory<T>) instance -> members::injectMembers;
        }

        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            // DrawerFragment is the only screen here that uses a nested factory class; all others
            // go through injector().
            map.put(DrawerFragment.class, (Provider) new AProviderW(this));
            // Every get in this block runs at injection time, so the fragment receives the current
            // singletons plus new use-case wrappers over them.
            map.put(InprogressOrderMapFragment.class, injector((InprogressOrderMapFragment f) -> {
                f.androidInjector = screens();
                // The factory receives the provider rather than an instance and builds
                // RequiredLoggedInUser when it needs one.
                f.viewModelFactory = new InprogressOrderMapListener(requiredLoggedInUserProvider());
                f.resetOrderPollingUseCase = new InProgressOrdersUseCase(orderTrackerProvider.get());
                f.loggedInUserUpdatedSubscribeUseCase = new StatusFlowHolder(loggedInUserUpdatedChannelProvider.get());
                f.ordersSubscribeUseCase = new InprogressOrdersFlow(orderTrackerProvider.get());
                f.locationProgressUpdatedSubscribeUseCase = locationProgressFlowProvider().get();
                f.orderActionSubscribeUseCase = new DeliveryChannelHolder(orderActionChannelProvider.get());
                // RepositoryHolder wraps the same unread-order tracker that the pending-order list
                // and the push handlers' counter use.
                f.unreadPendingOrderCountSubscribeUseCase = new RepositoryHolder(unreadOrderTrackerProvider.get());
                f.appConfig = preferenceStoreProvider.get();
                // Each injection makes a new PositionPreferences, and PersistentService's
                // controller builds its own separately.
                f.dordaVelConfig = new PositionPreferences(application);
                f.dialogErrorResolution = dialogErrorHandler();
                f.navigator = navigationLauncher();
                // Raw cast from BehaviorSubject<Object>. The drawer receives this same instance,
                // so the two screens share operation info through it.
                f.operationInfoSubject = (BehaviorSubject) operationInfoSubjectProvider.get();
                f.drawerBadgeVisibilitySubject = drawerBadgeVisibilitySubjectProvider.get();
            }));
            map.put(OrderMapFragment.class, injector((OrderMapFragment f) -> {
                f.androidInjector = screens();
                // Reads the last progress from the one reader that the location flow also reads.
                f.getLastLocationProgressUseCase = new LocationProgressQuery(recentLocationReaderProvider.get());
                f.requireLoggedInUserUseCase = requiredLoggedInUserProvider().get();
                f.locationProgressUpdatedSubscribeUseCase = locationProgressFlowProvider().get();
                f.loggedInUserUpdatedSubscribeUseCase = new StatusFlowHolder(loggedInUserUpdatedChannelProvider.get());
            }));
            map.put(PendingOrderListFragment.class, injector((PendingOrderListFragment f) -> {
                f.androidInjector = screens();
                // SubmittedOrderLoader is built on each get from the shared location reader and
                // order API.
                f.viewModelFactory = new PendingOrderListListener(() -> new SubmittedOrderLoader(recentLocationReaderProvider.get(), orderApiProvider.get()));
                f.snackbarErrorHandler = snackbarErrorHandler();
                f.orderUpdatedSubscribeUseCase = new DeliveryFlowHolder(orderUpdatedChannelProvider.get());
                f.requireLoggedInUserUseCase = requiredLoggedInUserProvider().get();
                f.statusFlowHolder = new StatusFlowHolder(loggedInUserUpdatedChannelProvider.get());
                f.appConfig = preferenceStoreProvider.get();
                f.unreadPendingOrderCountUseCase = new UnreadPendingOrderCountUseCase(unreadOrderTrackerProvider.get());
            }));
            map.put(PendingOrderDetailDialogFragment.class, injector((PendingOrderDetailDialogFragment f) -> {
                f.androidInjector = screens();
                f.viewModelFactory = new PendingOrderDetailListener();
                // InprogressOrdersFlow is built over the same order tracker that the in-progress
                // map and the persistent service use.
                f.detailUseCase = new InprogressOrdersFlow(orderTrackerProvider.get());
                f.orderUpdatedSubscribeUseCase = new DeliveryFlowHolder(orderUpdatedChannelProvider.get());
                f.locationProgressUpdatedSubscribeUseCase = locationProgressFlowProvider().get();
                f.requireLoggedUserUseCase = requiredLoggedInUserProvider().get();
                f.orderMapUseCase = new DeliveryChannelHolder(orderActionChannelProvider.get());
            }));
            map.put(InprogressOrderDetailFragment.class, injector((InprogressOrderDetailFragment f) -> f.androidInjector = screens()));
            map.put(OrderCommonDetailFragment.class, injector((OrderCommonDetailFragment f) -> {
                f.androidInjector = screens();
                // Every collaborator is passed as a provider and built when the factory asks,
                // while the OrderApi and channels inside them are the shared singletons.
                // SubmitOrderImageUseCase's provider builds a new upload chain, with its own
                // NetworkModule and client, on each get.
                f.viewModelFactory = new OrderCommonDetailViewModelFactory(requiredLoggedInUserProvider(),
                        () -> new OrderRefresher(orderApiProvider.get(), orderUpdatedChannelProvider.get()),
                        () -> new OrderUpdateLoader(orderApiProvider.get()),
                        () -> new OrderRepositoryHolder(orderApiProvider.get()),
                        () -> new OrderClaimHandler(orderApiProvider.get(), orderUpdatedChannelProvider.get(), orderActionChannelProvider.get()),
                        () -> new GetGiveUpPlanUseCase(orderApiProvider.get()),
                        () -> new OrderGiveUpHandler(orderApiProvider.get(), orderUpdatedChannelProvider.get(), orderActionChannelProvider.get()),
                        () -> new PickUpOrderUseCase(orderApiProvider.get(), orderUpdatedChannelProvider.get(), orderActionChannelProvider.get()),
                        () -> new DeliverOrderUseCase(orderApiProvider.get(), orderUpdatedChannelProvider.get(), orderActionChannelProvider.get()),
                        () -> new OrderFetcher(orderApiProvider.get(), orderUpdatedChannelProvider.get()),
                        () -> new DeliveredPhotoChecker(orderApiProvider.get()),
                        () -> new SubmitOrderImageUseCase(orderApiProvider.get(), (ConfigApi) new UploadRepositoryFactory(uploadApiProvider(), dataSourcePairProvider).get()),
                        ImageRotator::new,
                        () -> new ByteStreamReader(application, new ImageRotator()));
                f.appConfig = preferenceStoreProvider.get();
                // The same RemoteConfigDefaults that the REMOTE_CONFIG_CHANGED push refreshes.
                f.remoteConfig = remoteConfigDefaultsProvider.get();
                // Moshi comes from agreementComponent, the same source the push handlers use.
                f.moshi = agreementComponent.moshi();
                f.snackbarErrorResolution = snackbarErrorHandler();
                f.dialogErrorResolution = dialogErrorHandler();
                f.locationProgressUpdatedSubscribeUseCase = locationProgressFlowProvider().get();
                f.orderUpdatedSubscribeUseCase = new DeliveryFlowHolder(orderUpdatedChannelProvider.get());
                f.orderUpdatesConfirmedSubscribeUseCase = new app.location.stream.OrderChannelHolder(orderUpdatesConfirmedChannelProvider.get());
                f.navigator = navigationLauncher();
            }));
            map.put(GiveUpOrderDialog.class, injector((GiveUpOrderDialog f) -> f.androidInjector = screens()));
            map.put(PickUpAdjustmentDialogFragment.class, injector((PickUpAdjustmentDialogFragment f) -> f.androidInjector = screens()));
            map.put(DeliveryGuideDialogFragment.class, injector((DeliveryGuideDialogFragment f) -> {
                f.androidInjector = screens();
                f.viewModelFactory = new DeliveryGuideListener(() -> new GetOrderGuideUseCase(orderApiProvider.get()));
                f.snackbarErrorResolution = snackbarErrorHandler();
            }));
            map.put(NavigationSelectorDialog.class, injector((NavigationSelectorDialog f) -> {
                f.androidInjector = screens();
                f.config = preferenceStoreProvider.get();
                // The one registry for the process, which navigationLauncher and application
                // settings also use.
                f.provider = navigatorRegistryProvider.get();
            }));
            map.put(PaymentFragment.class, injector((PaymentFragment f) -> {
                f.androidInjector = screens();
                f.viewModelFactory = new PaymentSelectorViewModelFactory(() -> new OrderPaymentDependencies(orderApiProvider.get()),
                        () -> new CashPaymentUseCase(orderApiProvider.get(), orderUpdatedChannelProvider.get(), orderActionChannelProvider.get()));
                f.snackbarErrorResolution = snackbarErrorHandler();
                f.dialogErrorResolution = dialogErrorHandler();
            }));
            map.put(KisModuleFragment.class, injector((KisModuleFragment f) -> {
                // Built once per injection and captured by all six providers below. Requests,
                // submissions, cancellations and receipts from one fragment instance therefore go
                // through the same PaymentApi, and a new fragment instance gets a new one.
                PaymentApi payments = (PaymentApi) new ClientOrderFactory(dataSourcePairProvider, networkLastmileAgentComponent::paymentInfraService).get();
                f.androidInjector = screens();
                // The shared store that PaymentInProgressService and the response receiver also
                // hold.
                f.kisTransactionResponseQueue = kisResponseStoreProvider.get();
                // KisErrorResolver is bound to this fragment instance and to a new dialog handler.
                f.kisModuleResolution = new KisErrorResolver(f, dialogErrorHandler());
                f.moduleViewModelFactory = new KisModuleViewModelFactory(() -> new CardPaymentRequestFactory(payments),
                        () -> new CancelCardPaymentRequestFactory(payments), () -> new IssuanceCashReceiptRequestFactory(payments),
                        () -> new CardPaymentSubmitter(payments, orderApiProvider.get(), orderUpdatedChannelProvider.get(), orderActionChannelProvider.get()),
                        () -> new CardPaymentCanceller(payments, orderApiProvider.get()),
                        () -> new CashReceiptSubmitter(payments, orderApiProvider.get()));
            }));
            map.put(PaymentHistoryFragment.class, injector((PaymentHistoryFragment f) -> {
                f.androidInjector = screens();
                f.viewModelFactory = new PaymentHistoryViewModelFactory(() -> new OrderPaymentDependencies(orderApiProvider.get()));
                f.snackbarErrorResolution = snackbarErrorHandler();
                // Wraps the cash-payment-canceled channel that the PAYMENT_CANCELED_CASH handler's
                // holder also wraps.
                f.myOrderCashPaymentCanceledSubscribeUseCase = new PickUpChannelHolder(myOrderCashPaymentCanceledChannelProvider.get());
            }));
            map.put(CompletedOrderListFragment.class, injector((CompletedOrderListFragment f) -> {
                f.androidInjector = screens();
                f.viewModelFactory = new CompletedOrderListListener(() -> new GetFinishedOrdersUseCase(orderApiProvider.get()));
                f.appConfig = preferenceStoreProvider.get();
                f.snackbarErrorResolution = snackbarErrorHandler();
                f.orderUpdatedSubscribeUseCase = new DeliveryFlowHolder(orderUpdatedChannelProvider.get());
            }));
            map.put(CompletedOrderDetailFragment.class, injector((CompletedOrderDetailFragment f) -> {
                f.androidInjector = screens();
                f.viewModelFactory = new CompletedOrderDetailListener();
                f.orderUpdatedSubscribeUseCase = new DeliveryFlowHolder(orderUpdatedChannelProvider.get());
                f.requireLoggedUserUseCase = requiredLoggedInUserProvider().get();
            }));
            map.put(McashHistoryFragment.class, injector((McashHistoryFragment f) -> {
                f.androidInjector = screens();
                // Each get builds a new GetCurrentAgent over the driver API, the same way the
                // account-info screen builds it.
                f.viewModelFactory = new McashHistoryViewModelFactory(() -> new GetCurrentAgent(driverApiProvider.get()),
                        () -> new McashEntryQuery(mcashApiProvider.get()));
                f.snackbarErrorResolution = snackbarErrorHandler();
                // Wraps the balance channel that the drawer and the MCASH_BALANCE_CHANGED handler
                // also wrap.
                f.mcashHelper = new AgentChannelHolder(mcashBalanceChangedChannelProvider.get());
            }));
            map.put(PeriodSelectorDialog.class, injector((PeriodSelectorDialog f) -> {
                f.androidInjector = screens();
                f.viewModelFactory = new PeriodSelectorViewModelFactory();
            }));
            map.put(McashAccountInfoFragment.class, injector((McashAccountInfoFragment f) -> {
                f.androidInjector = screens();
                // The bank list uses agreementComponent's bank service, a different source from
                // the driver API the other two use. A new RouteRequestFactory and BankApi are
                // built on each get.
                f.viewModelFactory = new McashAccountInfoViewModelFactory(() -> new GetCurrentAgent(driverApiProvider.get()),
                        () -> new app.mcash.UserRepositoryHolder(driverApiProvider.get()),
                        () -> new GetBankListUseCase((BankApi) new RouteRequestFactory(agreementComponent::bankInfraService, dataSourcePairProvider).get()));
                f.snackbarErrorResolution = snackbarErrorHandler();
                f.dialogErrorResolution = dialogErrorHandler();
            }));
            map.put(ConfirmPasswordDialogFragment.class, injector((ConfirmPasswordDialogFragment f) -> f.androidInjector = screens()));
            map.put(McashAdjustmentFragment.class, injector((McashAdjustmentFragment f) -> f.androidInjector = screens()));
            map.put(McashAdjustmentListFragment.class, injector((McashAdjustmentListFragment f) -> {
                f.androidInjector = screens();
                f.viewModelFactory = new McashAdjustmentListViewModelFactory(() -> new McashSchedulerQuery(mcashApiProvider.get()));
            }));
            map.put(ActivitiesFragment.class, injector((ActivitiesFragment f) -> {
                f.androidInjector = screens();
                // AgentStatsRepository reads the authenticated partner service directly rather
                // than through a request factory, and is rebuilt with each use case.
                f.viewModelFactory = new ActivitiesListener(() -> new GetAgentIncomeUseCase(new AgentStatsRepository(networkLastmileAgentComponent.partnerInfraService())));
                f.snackbarErrorResolution = snackbarErrorHandler();
            }));
            map.put(AnnouncementListFragment.class, injector((AnnouncementListFragment f) -> {
                f.androidInjector = screens();
                f.viewModelFactory = new AnnouncementListViewModelFactory(() -> new GetAnnouncementPage(announcementApiProvider.get()));
                f.snackbarErrorResolution = snackbarErrorHandler();
            }));
            map.put(AnnouncementDetailFragment.class, injector((AnnouncementDetailFragment f) -> {
                f.androidInjector = screens();
                f.viewModelFactory = new AnnouncementDetailListener(() -> new GetAnnouncement(announcementApiProvider.get()),
                        () -> new GetAnnouncementDetail(announcementApiProvider.get()));
                f.snackbarErrorResolution = snackbarErrorHandler();
            }));
            map.put(MyInfoFragment.class, injector((MyInfoFragment f) -> {
                f.androidInjector = screens();
                f.viewModelFactory = new MyInfoViewModelFactory(() -> new MyInfoLoader(driverApiProvider.get()));
                f.logoutUseCase = directLogoutHandlerProvider.get();
                f.snackbarErrorResolution = snackbarErrorHandler();
            }));
            map.put(ChangePasswordFragment.class, injector((ChangePasswordFragment f) -> {
                f.androidInjector = screens();
                f.viewModelFactory = new ChangePasswordViewModelFactory(
                        () -> new ChangePassword(loggedInUserRepositoryProvider.get(), accountApiProvider().get()));
                f.logoutUseCase = directLogoutHandlerProvider.get();
                f.dialogErrorResolution = dialogErrorHandler();
            }));
            // Reuses the component-level factories, so the cert page and invalid-version dialog
            // are injected here exactly as under RequirementActivity and SplashFragment.
            map.put(CertFragment.class, () -> (AndroidInjector.Factory) certInjectorFactory());
            map.put(InvalidAppVersionDialogFragment.class, () -> (AndroidInjector.Factory) invalidAppVersionInjectorFactory());
            map.put(SettingsFragment.class, injector((SettingsFragment f) -> f.androidInjector = screens()));
            map.put(ApplicationSettingsFragment.class, injector((ApplicationSettingsFragment f) -> {
                f.androidInjector = screens();
                f.navigationProvider = navigatorRegistryProvider.get();
                f.appConfig = preferenceStoreProvider.get();
            }));
            map.put(DordaVelDialog.class, injector((DordaVelDialog f) -> {
                f.androidInjector = screens();
                f.appConfig = preferenceStoreProvider.get();
            }));
            map.put(NotificationSettingsFragment.class, injector((NotificationSettingsFragment f) -> {
                f.androidInjector = screens();
                // The child fragment is created here, at injection time, by the fragment's own
                // static factory.
                f.notificationChildFragment = NotificationSettingsFragment.newChildFragment();
            }));
            map.put(NotificationSoundSettingsFragment.class, injector((NotificationSoundSettingsFragment f) -> f.androidInjector = screens()));
            map.put(NotificationSoundSettings26Fragment.class, injector((NotificationSoundSettings26Fragment f) -> f.androidInjector = screens()));
            map.put(InfoSettingsFragment.class, injector((InfoSettingsFragment f) -> {
                f.androidInjector = screens();
                f.viewModelFactory = new InfoSettingsViewModelFactory(() -> new GetInformedAgreementsUseCase(agreementApiProvider.get()));
            }));
            map.put(DorroTecDetailFragment.class, injector((DorroTecDetailFragment f) -> {
                f.androidInjector = screens();
                f.viewModelFactory = new AgreementViewModelFactory(
                        () -> new SignAgreementsUseCase(agreementApiProvider.get(), loggedInUserRepositoryProvider.get()));
                f.dialogErrorResolution = dialogErrorHandler();
            }));
            map.put(WebFragment.class, injector((WebFragment f) -> {
                f.androidInjector = screens();
                f.getLoggedInUserUseCase = getLoggedInUserProvider.get();
            }));
            return map;
        }

        /** DrawerFragment's injector factory. */
        public final class a implements AndroidInjector.Factory<DrawerFragment> {
            a(Object unused) {
            }

            @Override
            public AndroidInjector<DrawerFragment> create(DrawerFragment instance) {
                // The drawer's own dispatcher also holds every main-graph screen.
                return fragment -> {
                    fragment.androidInjector = screens();
                    // All eight collaborators are built lazily. The operation-info and
                    // active-orders providers come from component methods, and each get makes new
                    // use cases over the shared APIs.
                    fragment.viewModelFactory = new DrawerViewModelFactory(
                            () -> new AgentStatusUseCase(loggedInUserRepositoryProvider.get(), driverApiProvider.get()),
                            getOperationInfoProvider(), requiredLoggedInUserProvider(),
                            () -> new SessionInitializer(driverApiProvider.get(), loggedInUserRepositoryProvider.get()),
                            () -> new UnreadAnnouncementChecker(announcementApiProvider.get()),
                            getActiveOrdersProvider(),
                            () -> new InProgressOrdersUseCase(orderTrackerProvider.get()),
                            () -> new McashSchedulerCheckUseCase(mcashApiProvider.get()));
                    fragment.loggedInUserUpdatedSubscribeUseCase = new StatusFlowHolder(loggedInUserUpdatedChannelProvider.get());
                    fragment.mcashBalanceChangedSubscribeUseCase = new AgentChannelHolder(mcashBalanceChangedChannelProvider.get());
                    fragment.mcashAdjustmentAddedSubscribeUseCase = new DriverLicenseChannelHolder(mcashAdjustmentAddedChannelProvider.get());
                    fragment.orderUpdatedSubscribeUseCase = new DeliveryFlowHolder(orderUpdatedChannelProvider.get());
                    fragment.requireLoggedInUserUseCase = requiredLoggedInUserProvider().get();
                    fragment.pickUpDelayTimeUpdatedSubscribeUseCase = new app.location.stream.PickUpDelayChannelHolder(pickUpDelayTimeChannelProvider.get());
                    fragment.deviceIdProvider = deviceIdProvider.get();
                    fragment.dialogErrorResolution = dialogErrorHandler();
                    // The same per-activity subjects that the in-progress map receives.
                    fragment.drawerBadgeVisibilitySubject = drawerBadgeVisibilitySubjectProvider.get();
                    fragment.operationInfoSubject = (BehaviorSubject) operationInfoSubjectProvider.get();
                };
            }
        }
    }

    DialogErrorHandler dialogErrorHandler() {
        // Each call makes a new handler with its own DirectLogoutHandler, so screens never share
        // an error handler.
        return new DialogErrorHandler(directLogoutHandlerProvider.get());
    }

    SnackbarErrorHandler snackbarErrorHandler() {
        return new SnackbarErrorHandler(directLogoutHandlerProvider.get());
    }

    NavigationLauncher navigationLauncher() {
        // Each call makes a new launcher over the one navigator registry and preference store.
        return new NavigationLauncher(navigatorRegistryProvider.get(), preferenceStoreProvider.get());
    }

    /** The delivered-photo upload service, on its own host. */
    Provider<UploadApi> uploadApiProvider() {
        // Each call makes a new NetworkModule and provider chain. The OkHttp client is built
        // lazily from agreementComponent's client and token interceptor, so uploads pass through
        // that interceptor.
        NetworkModule module = new NetworkModule();
        return new RetrofitServiceProvider(module, new RetrofitProvider(module,
                () -> module.okHttpClient(agreementComponent.okHttpClient(), agreementComponent.tokenAuthInterceptor()),
                agreementComponent::moshi, agreementComponent::callAdapterFactory));
    }

    /** AgentFirebaseMessagingService's injector factory: the push handlers by their `event` names. */
    public final class ServiceSubcomponentFactory implements AndroidInjector.Factory<AgentFirebaseMessagingService> {
        ServiceSubcomponentFactory(Object unused) {
        }

        @Override
        public AndroidInjector<AgentFirebaseMessagingService> create(AgentFirebaseMessagingService instance) {
            // Handlers are built afresh for each service instance, but they hold the shared
            // singletons.
            return service -> {
                service.fcmEventHandler = pushEventHandlers();
                service.deviceRegistrationUseCase = new LogoutUseCase(loggedInUserRepositoryProvider.get(), tokenUpdaterProvider.get());
            };
        }
    }

    // Keys are matched as exact strings in a HashMap, so a repeated key would replace the earlier
    // handler.
    Map<String, EventHandler> pushEventHandlers() {
        // Fetched once and shared by every handler built in this call, as are the notification
        // helper, Moshi, speech, preferences and required user below.
        LoggedInUserRepository users = loggedInUserRepositoryProvider.get();
        NotificationHelper<NotificationSound> notification = notificationHelperProvider.get();
        Moshi moshi = agreementComponent.moshi();
        AppTextToSpeech speech = appTextToSpeechProvider.get();
        PreferenceStore preferences = preferenceStoreProvider.get();
        RequiredLoggedInUser requiredUser = requiredLoggedInUserProvider().get();
        // One counter, over the unread tracker and the order-updated channel, is shared by the
        // return-requested and status-changed handlers.
        UnreadPendingOrderCountUpdater unreadCount = new UnreadPendingOrderCountUpdater(unreadOrderTrackerProvider.get(), orderUpdatedChannelProvider.get());
        Map<String, EventHandler> map = new HashMap<>();
        map.put("AGENT_ASSIGNING_TYPE_CHANGED", new AgentAssigningTypeChangedHandler(new AgentSessionRepositoryHolder(users)));
        map.put("AGENT_OFF_DUTY", new AgentOffDutyHandler(new UserRepositoryHolder(users), notification, application));
        map.put("AGENT_ORDER_ACCESS_STATUS", new AgentOrderAccessStatusHandler(new LoggedInUserHolder(users)));
        // Gets the application-wide scope rather than one tied to the messaging service.
        map.put("AGENT_STATUS_CHANGED", new AgentStatusChangedHandler(applicationScopeProvider.get(), new AgentFetchUseCase(driverApiProvider.get(), users)));
        map.put("CUSTOM_NOTIFICATION", new CustomNotificationHandler(getLoggedInUserProvider.get(), notification, application, moshi));
        map.put("FORCE_LOGOUT", new ForceLogoutHandler(new ForceLogoutUseCase(users, tokenUpdaterProvider.get()), notification, application));
        map.put("MCASH_ADJUSTMENT_ADDED", new McashAdjustmentAddedHandler(new ForceLogoutChannelHolder(mcashAdjustmentAddedChannelProvider.get()), notification, application));
        map.put("MCASH_BALANCE_CHANGED", new McashBalanceChangedHandler(new AgentEventHolder(mcashBalanceChangedChannelProvider.get()), notification, application));
        map.put("ORDER_RETURN_REQUESTED", new OrderReturnRequestedHandler(orderApiProvider.get(), unreadCount, requiredUser, moshi, notification, speech, application, preferences));
        map.put("ORDER_STATUS_CHANGED", new OrderStatusChangedHandler(unreadCount, requiredUser, notification, speech, application, preferences, moshi));
        // Screens reach the same order-updated channel through their DeliveryFlowHolder wrappers.
        map.put("ORDER_UPDATED", new OrderUpdatedHandler(moshi, new LoggedInUserChannelHolder2(users, orderUpdatedChannelProvider.get()), requiredUser,
                notification, speech, application, preferences));
        map.put("ORDER_UPDATES_CONFIRMED", new OrderUpdatesConfirmedHandler(new OrderChannelHolder(orderUpdatesConfirmedChannelProvider.get())));
        map.put("PAYMENT_CANCELED_CASH", new PaymentCanceledCashHandler(new LoggedInUserChannelHolder(users, myOrderCashPaymentCanceledChannelProvider.get()),
                moshi, notification, speech, application, preferences));
        // SET and UNSET get separate holders over the one pick-up delay channel that the drawer
        // wraps.
        map.put("PICK_UP_DELAY_TIME_SET", new PickUpDelayTimeSetHandler(new PickUpDelayChannelHolder(pickUpDelayTimeChannelProvider.get())));
        map.put("PICK_UP_DELAY_TIME_UNSET", new PickUpDelayTimeUnsetHandler(new PickUpDelayChannelHolder(pickUpDelayTimeChannelProvider.get())));
        map.put("REMOTE_AGENT_LOCATION_CREATED", new RemoteAgentLocationCreatedHandler(new LoggedInUserStatusChannelHolder(users, remoteAgentLocationCreatedChannelProvider.get())));
        map.put("REMOTE_AGENT_LOCATION_EXPIRED", new RemoteAgentLocationExpiredHandler(new LoggedInUserInfoChannelHolder(users, remoteAgentLocationExpiredChannelProvider.get())));
        // Runs RemoteConfigChangedUseCase over the single RemoteConfigDefaults the rest of the
        // graph reads.
        map.put("REMOTE_CONFIG_CHANGED", new RemoteConfigChangedHandler(new RemoteConfigChangedUseCase(remoteConfigDefaultsProvider.get())));
        map.put("ENFORCED_ASSIGNMENT_CONFIRM", new EnforcedAssignmentConfirmHandler(new AgentEventChannelHolder(enforcedAssignmentConfirmChannelProvider.get()), moshi, preferences));
        return map;
    }

    /** PersistentService's injector factory: location tracking, trace upload and the order bubbles. */
    public final class t implements AndroidInjector.Factory<PersistentService> {
        t(Object unused) {
        }

        @Override
        public AndroidInjector<PersistentService> create(PersistentService instance) {
            // The tracer and controller are new for each service injection, while the location
            // tracker is the process-wide singleton.
            return service -> {
                service.requireLoggedInUserUseCase = requiredLoggedInUserProvider().get();
                service.locationUpdater = locationTrackerProvider.get();
                // The trace API is built once per injection from networkDataAgentComponent's trace
                // source, and the uploader also receives a new location flow.
                service.agentTracer = new LocationProgressUploader(application, deviceIdProvider.get(), applicationScopeProvider.get(),
                        new LogUploader(loggedInUserRepositoryProvider.get(),
                                (app.repository.TraceApi) new ClientConfigFactory(dataSourcePairProvider, networkDataAgentComponent::getTraceApi).get()), locationProgressFlowProvider().get());
                // The controller gets its own PositionPreferences and an InprogressOrdersFlow over
                // the shared order tracker.
                service.dordaVelController = new DordaVelController(application, preferenceStoreProvider.get(), new PositionPreferences(application),
                        applicationScopeProvider.get(), new InprogressOrdersFlow(orderTrackerProvider.get()));
            };
        }
    }

    Provider<LocationProgressFlow> locationProgressFlowProvider() {
        // Each get builds a new flow, always over the one reader and the one progress channel that
        // the map screens, pending-order dialog and trace uploader all use.
        return () -> new LocationProgressFlow(recentLocationReaderProvider.get(), locationProgressUpdatedChannelProvider.get());
    }

    Provider<RequiredLoggedInUser> requiredLoggedInUserProvider() {
        // Each get builds a new wrapper, so callers that need it more than once get separate
        // instances over one repository.
        return () -> new RequiredLoggedInUser(loggedInUserRepositoryProvider.get());
    }

    Provider<GetActiveOrdersUseCase> getActiveOrdersProvider() {
        return () -> new GetActiveOrdersUseCase(orderApiProvider.get());
    }

    Provider<GetOperationInfo> getOperationInfoProvider() {
        // Each get builds a new GetActiveOrdersUseCase inside, separate from the drawer's own
        // active-orders provider.
        return () -> new GetOperationInfo(driverApiProvider.get(), loggedInUserRepositoryProvider.get(), getActiveOrdersProvider().get());
    }

    // Holds the seven dependencies until build. Every setter rejects null at once with
    // checkNotNull, so build only has to check for fields never set.
    public static final class Builder {
        private AgentApplication application;
        private DefaultAppComponent defaultAppComponent;
        private ClientModule networkCoreComponent;
        private AgreementComponent agreementComponent;
        private NetworkLastmileAgentComponent networkLastmileAgentComponent;
        private AgentDataComponent agentDataComponent;
        private TraceComponent networkDataAgentComponent;

        private Builder() {
        }

        public Builder application(AgentApplication application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public Builder defaultAppComponent(DefaultAppComponent defaultAppComponent) {
            this.defaultAppComponent = Preconditions.checkNotNull(defaultAppComponent);
            return this;
        }

        public Builder networkCoreComponent(ClientModule networkCoreComponent) {
            this.networkCoreComponent = Preconditions.checkNotNull(networkCoreComponent);
            return this;
        }

        public Builder agreementComponent(AgreementComponent agreementComponent) {
            this.agreementComponent = Preconditions.checkNotNull(agreementComponent);
            return this;
        }

        public Builder networkLastmileAgentComponent(NetworkLastmileAgentComponent networkLastmileAgentComponent) {
            this.networkLastmileAgentComponent = Preconditions.checkNotNull(networkLastmileAgentComponent);
            return this;
        }

        public Builder agentDataComponent(AgentDataComponent agentDataComponent) {
            this.agentDataComponent = Preconditions.checkNotNull(agentDataComponent);
            return this;
        }

        public Builder networkDataAgentComponent(TraceComponent networkDataAgentComponent) {
            this.networkDataAgentComponent = Preconditions.checkNotNull(networkDataAgentComponent);
            return this;
        }

        public AgentComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the first unset
            // dependency, checked in this order.
            Preconditions.checkBuilderRequirement(application, AgentApplication.class);
            Preconditions.checkBuilderRequirement(defaultAppComponent, DefaultAppComponent.class);
            Preconditions.checkBuilderRequirement(networkCoreComponent, ClientModule.class);
            Preconditions.checkBuilderRequirement(agreementComponent, AgreementComponent.class);
            Preconditions.checkBuilderRequirement(networkLastmileAgentComponent, NetworkLastmileAgentComponent.class);
            Preconditions.checkBuilderRequirement(agentDataComponent, AgentDataComponent.class);
            Preconditions.checkBuilderRequirement(networkDataAgentComponent, TraceComponent.class);
            // The result is typed as AgentComponent, so callers reach only that interface and not
            // the provider fields.
            return new AppComponent(this);
        }
    }
}
