/*
 * Builds the app's object graph as a tree of nested Hilt components, rooted in AppComponentImpl.
 * The root holds lazily built, once-per-graph providers for shared objects such as preferences,
 * the event tracker, the config manager, the database, the player and the network client. Control
 * starts at AppComponent.builder() and build2(). The root then hands out builders for
 * retained-activity, service and further child components, and each child keeps references to its
 * parents. Each inject method copies values into the target's fields through injector helpers, and
 * every such value comes from the root. Providers choose what to build by an integer id inside a
 * switch class, so each field's id must match the case that builds its type. Helpers for
 * WallpaperDao, OkHttpClient and AdsManager are not memoized, so every caller triggers a fresh
 * call.
 */
package app.core;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.veltania.parallax.freewallpaper.MainApplication;
import com.veltania.parallax.freewallpaper.data.db.AppDatabase;
import com.veltania.parallax.freewallpaper.data.network.ApiClient;
import com.veltania.parallax.freewallpaper.model.CommonInfo;
import com.veltania.parallax.freewallpaper.service.LiveWallpaperInjections;
import com.veltania.parallax.freewallpaper.service.LiveWallpaperService;
import com.veltania.parallax.freewallpaper.service.parallax.wallservice.ParallaxWallpaperInjections;
import com.veltania.parallax.freewallpaper.service.parallax.wallservice.ParallaxWallpaperService;
import com.veltania.parallax.freewallpaper.ui.detail.DetailViewModel;
import com.veltania.parallax.freewallpaper.ui.detail.live.DetailLiveActivity;
import com.veltania.parallax.freewallpaper.ui.detail.live.DetailLiveInjections;
import com.veltania.parallax.freewallpaper.ui.detail.parallax.ParallaxDetailActivity;
import com.veltania.parallax.freewallpaper.ui.detail.parallax.ParallaxDetailMembersInjector;
import com.veltania.parallax.freewallpaper.ui.home.HomeViewModel;
import com.veltania.parallax.freewallpaper.ui.home.live.LiveViewModel;
import com.veltania.parallax.freewallpaper.ui.home.parallax.ParallaxViewModel;
import com.veltania.parallax.freewallpaper.ui.main.MainActivity;
import com.veltania.parallax.freewallpaper.ui.main.MainActivityMembersInjector;
import com.veltania.parallax.freewallpaper.ui.main.MainViewModel;
import com.veltania.parallax.freewallpaper.ui.main.MainViewModelKeyProvider;
import com.veltania.parallax.freewallpaper.ui.profile.ProfileViewModel;
import com.veltania.parallax.freewallpaper.ui.profile.account.AccountViewModel;
import com.veltania.parallax.freewallpaper.ui.profile.policy.PolicyViewModel;
import com.veltania.parallax.freewallpaper.ui.profile.setting.SettingViewModel;
import com.veltania.parallax.freewallpaper.ui.profile.wallpaper.LibraryWallViewModel;
import com.veltania.parallax.freewallpaper.ui.splash.SplashActivity;
import com.veltania.parallax.freewallpaper.ui.splash.SplashActivityMembersInjector;
import com.veltania.parallax.freewallpaper.ui.splash.SplashViewModel;
import com.veltania.parallax.freewallpaper.ui.splash.SplashViewModelFactory;
import com.veltania.parallax.freewallpaper.ui.splash.SplashViewModelKeyProvider;
import com.veltania.parallax.freewallpaper.ui.splash.SplashViewModelMembersInjector;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import account.AccountViewModelKeyProvider;
import ads.AdsManager;
import age.ui.AgeEditFragment;
import age.AgeEditFragmentInjector;
import age.ui.AgeOnboardingFragment;
import age.AgeOnboardingFragmentInjector;
import base.BaseActivityInjector;
import base.BaseFragmentInjector;
import base.DetailActivityInjector;
import app.config.ConfigManager;
import app.data.dao.CacheDao;
import app.data.dao.WallpaperDao;
import detail.DetailViewModelKeyProvider;
import di.ApiClientFactory;
import di.ApiKeyFactory;
import di.ApiRetrofitFactory;
import di.AppDatabaseFactory;
import di.BaseUrlFactory;
import di.CacheDaoFactory;
import di.ConfigManagerFactory;
import di.DatabaseModule;
import di.DownloadRepositoryFactory;
import di.EventTrackerFactory;
import di.HttpClientFactory;
import di.MobileIdFactory;
import di.MusicPlaybackManagerFactory;
import di.NotificationLifecycleFactory;
import di.PlayerFactory;
import di.TrackerPrimaryFactory;
import di.TrackerSecondaryFactory;
import di.UserAgentFactory;
import di.WallpaperDaoFactory;
import di.WallpaperPreferencesFactory;
import di.WallpaperStateFactory;
import dialog.ConfigDialogFragment;
import dialog.ConfigDialogFragmentInjector;
import download.DownloadRepository;
import app.ui.download.DownloadFragment;
import app.favorite.FavoriteFragment;
import app.home.HomeFragment;
import home.HomeViewModelCreator;
import home.HomeViewModelInjector;
import home.HomeViewModelKeyProvider;
import ui.splash.intro.Intro1Fragment;
import ui.splash.intro.Intro2Fragment;
import library.LibraryWallViewModelKeyProvider;
import app.wallpaper.WallpaperLibraryFragment;
import library.WallpaperLibraryFragmentInjector;
import live.LiveViewModelCreator;
import live.LiveViewModelInjector;
import live.LiveViewModelKeyProvider;
import ui.home.live.LiveWallpaperFragment;
import live.LiveWallpaperFragmentInjector;
import wallpaper.player.MusicPlaybackManager;
import dialog.NativeAdDialog;
import nativead.NativeAdDialogInjector;
import notification.NotificationLifecycle;
import okhttp3.OkHttpClient;
import parallax.ParallaxFragment;
import parallax.ParallaxFragmentInjector;
import parallax.ParallaxViewModelCreator;
import parallax.ParallaxViewModelInjector;
import parallax.ParallaxViewModelKeyProvider;
import app.parallax.ui.ParallaxLibraryFragment;
import parallaxlibrary.ParallaxLibraryFragmentInjector;
import policy.PolicyFragment;
import policy.PolicyViewModelKeyProvider;
import app.preferences.WallpaperPreferences;
import profile.ProfileViewModelKeyProvider;
import app.repository.DetailRepository;
import app.repository.WallpaperRepository;
import app.repository.WallpaperStore;
import retrofit2.Retrofit;
import settings.SettingFragment;
import setting.SettingViewModelKeyProvider;
import app.config3.ConfigLoader;
import tracking.EventTracker;
import widget.WallpaperView;
import widget.WallpaperViewInjector;

/**
 * The Builder constructor is private, so builder() is the only way in; every component class below
 * is private, so callers can reach them only through the builders that the root and its children
 * return.
 */
public final class AppComponent {

    /**
     * Returns a fresh Builder on each call; builders share no state, so two builders yield two
     * unrelated graphs with separate singletons.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the modules before the root exists. The caller must supply appModule; dataModule
     * has no setter here and is filled with a default DatabaseModule when the component is built.
     */
    public static final class Builder {
        /**
         * Source of the application Context, and of the Application object used by the database;
         * most providers in the root switch read it at get() time, not at build time.
         */
        private ApplicationContextModule appModule;
        private DatabaseModule dataModule;

        private Builder() {
        }

        public Builder appModule(ApplicationContextModule appModule) {
            // checkNotNull throws a NullPointerException on null, so a bad argument fails at this
            // call instead of later; calling the setter again replaces the earlier module.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Throws through Preconditions.checkBuilderRequirement if appModule() was never called. Each call
         * returns a separate AppComponentImpl with its own providers, so building twice yields two
         * independent graphs. A second call reuses the DatabaseModule created by the first.
         */
        public SingletonEntryPoints build2() {
            // Runs before the database module is defaulted, so a builder with no appModule throws
            // without creating anything.
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            if (dataModule == null) {
                this.dataModule = new DatabaseModule();
            }
            // The new root runs initialize() inside its constructor, so the returned object has
            // every provider field set but has built no dependency yet.
            return new AppComponentImpl(appModule, dataModule);
        }
    }

    /**
     * Root of the graph and owner of all application-wide state. Every child component keeps a
     * reference to this instance and reads its provider fields directly, so a memoized object such
     * as WallpaperPreferences is the same instance in the application and in every activity,
     * fragment, view, service and view model built under this root.
     */
    private static final class AppComponentImpl extends SingletonEntryPoints {
        /**
         * Alias for this, passed to each ProviderSwitch and child builder so they resolve
         * dependencies through this exact instance.
         */
        private final AppComponentImpl self = this;
        private final ApplicationContextModule appModule;
        private final DatabaseModule dataModule;
        /**
         * Each provider field is assigned once in initialize() as a ProviderSwitch wrapped in
         * DoubleCheck. The value is built on the first get() and the same object is returned
         * afterwards, including under concurrent first calls. The fields are null only while the
         * constructor is still running.
         */
        private Provider<String> userAgent;
        private Provider<String> baseUrl;
        private Provider<String> apiKey;
        private Provider<EventTracker> eventTracker;
        private Provider<ConfigManager<CommonInfo>> configManager;
        private Provider<WallpaperState> wallpaperState;
        private Provider<WallpaperPreferences> wallpaperPreferences;
        private Provider<ExoPlayer> exoPlayer;
        private Provider<MusicPlaybackManager> musicPlaybackManager;
        private Provider<DownloadRepository> downloadRepository;
        private Provider<NotificationLifecycle> notificationLifecycle;
        private Provider<AppDatabase> appDatabase;
        private Provider<String> mobileId;
        private Provider<CacheDao> cacheDao;
        private Provider<Retrofit> retrofit;
        private Provider<ApiClient> apiClient;

        /**
         * Not cached itself, but its only caller is the Retrofit case of ProviderSwitch, which is
         * memoized, so one client is built per graph. Its first call forces the cache DAO, and
         * through it the database, as well as the preferences and the mobile id.
         */
        private OkHttpClient createOkHttpClient() {
            return HttpClientFactory.provide(cacheDao.get(), wallpaperPreferences.get(), mobileId.get());
        }

        /**
         * Calls WallpaperDaoFactory.provide again for every caller instead of caching the result;
         * the database passed in is the memoized one, so every result is derived from the same
         * AppDatabase.
         */
        private WallpaperDao createAppApiHelper() {
            return WallpaperDaoFactory.provide(dataModule, appDatabase.get());
        }

        /**
         * Constructs a new AdsManager on every call over the application Context, so each
         * injection target that asks for one, from the application to each fragment, receives its
         * own instance rather than a shared one.
         */
        private AdsManager provideAppModuleHelper() {
            return new AdsManager(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
        }

        /**
         * Both modules are stored before initialize() runs, so any provider that reads appModule
         * or dataModule finds them set once get() is first called.
         */
        private AppComponentImpl(ApplicationContextModule appModule, DatabaseModule dataModuleParam) {
            this.appModule = appModule;
            this.dataModule = dataModuleParam;
            initialize(appModule, dataModuleParam);
        }

        /**
         * Assignment order here need not follow dependency order. Each ProviderSwitch reads the
         * fields it depends on only inside get(), and nothing calls get() until the constructor
         * has returned. For example, configManager is assigned after eventTracker even though it
         * depends on it, and either order works.
         */
        private void initialize(final ApplicationContextModule appModule, final DatabaseModule dataModuleParam) {
            // The integer selects the case in ProviderSwitch.get() that builds the value. Ids are
            // not in field order: configManager uses 1 and eventTracker uses 2. A new binding
            // therefore needs an unused id here and a matching case there.
            this.userAgent = DoubleCheck.provider(new ProviderSwitch<String>(self, 0));
            this.baseUrl = DoubleCheck.provider(new ProviderSwitch<String>(self, 3));
            this.apiKey = DoubleCheck.provider(new ProviderSwitch<String>(self, 4));
            this.eventTracker = DoubleCheck.provider(new ProviderSwitch<EventTracker>(self, 2));
            this.configManager = DoubleCheck.provider(new ProviderSwitch<ConfigManager<CommonInfo>>(self, 1));
            this.wallpaperState = DoubleCheck.provider(new ProviderSwitch<WallpaperState>(self, 5));
            this.wallpaperPreferences = DoubleCheck.provider(new ProviderSwitch<WallpaperPreferences>(self, 6));
            this.exoPlayer = DoubleCheck.provider(new ProviderSwitch<ExoPlayer>(self, 8));
            this.musicPlaybackManager = DoubleCheck.provider(new ProviderSwitch<MusicPlaybackManager>(self, 7));
            this.downloadRepository = DoubleCheck.provider(new ProviderSwitch<DownloadRepository>(self, 9));
            this.notificationLifecycle = DoubleCheck.provider(new ProviderSwitch<NotificationLifecycle>(self, 10));
            this.appDatabase = DoubleCheck.provider(new ProviderSwitch<AppDatabase>(self, 11));
            this.mobileId = DoubleCheck.provider(new ProviderSwitch<String>(self, 12));
            // cacheDao, retrofit and apiClient form one chain: apiClient (13) needs retrofit (14),
            // whose OkHttpClient needs cacheDao (15), which needs appDatabase (11). The first
            // apiClient.get() therefore opens the database before any HTTP client exists.
            this.cacheDao = DoubleCheck.provider(new ProviderSwitch<CacheDao>(self, 15));
            this.retrofit = DoubleCheck.provider(new ProviderSwitch<Retrofit>(self, 14));
            this.apiClient = DoubleCheck.provider(new ProviderSwitch<ApiClient>(self, 13));
        }

        /**
         * Fills the application's fields in one pass; the first call creates every memoized object
         * it touches, including the event tracker chain and the playback manager with its
         * ExoPlayer.
         */
        @Override
        public void injectApplication(MainApplication application) {
            injectApplication2(application);
        }

        private MainApplication injectApplication2(MainApplication mainApplication) {
            // The user agent is resolved first and builds independently of the other bindings, so
            // it exists even if a later get() in this method throws.
            ApplicationFieldInjector.injectUserAgent(mainApplication, userAgent.get());
            // configManager.get() forces eventTracker, which in turn forces baseUrl and apiKey. By
            // the next line the tracker already exists, and its get() just returns the cached
            // instance.
            ApplicationFieldInjector.injectCommonInfoCache(mainApplication, configManager.get());
            ApplicationFieldInjector.injectWallpaperState(mainApplication, wallpaperState.get());
            // Both preference setters, here and injectPrimaryPreferences below, go through the
            // same memoized provider, so the application holds one WallpaperPreferences object in
            // two fields.
            ApplicationFieldInjector.injectSecondaryPreferences(mainApplication, wallpaperPreferences.get());
            ApplicationFieldInjector.injectEventTracker(mainApplication, eventTracker.get());
            // Building the playback manager forces exoPlayer (case 8) and wallpaperPreferences,
            // both memoized, so this player is the one the main activity and the parallax detail
            // screen later receive.
            ApplicationFieldInjector.injectMusicPlaybackManager(mainApplication, musicPlaybackManager.get());
            ApplicationFieldInjector.injectPrimaryPreferences(mainApplication, wallpaperPreferences.get());
            ApplicationFieldInjector.injectAdsManager(mainApplication, provideAppModuleHelper());
            return mainApplication;
        }

        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            // Returns a new builder on every call; each service then gets its own
            // ServiceComponentImpl, yet all of them read the same root providers.
            return new ServiceComponentBuilder(self);
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // Returns an empty immutable set on every call, so this component contributes no value
            // to that flag.
            return ImmutableSet.of();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each returned builder creates a new ActivityRetainedComponentImpl whose only parent
            // is this root.
            return new ActivityRetainedComponentBuilder(self);
        }

        /**
         * Serves all sixteen root bindings. The id fixed at construction picks a branch of get(),
         * and the unchecked cast to T is correct only if that id matches the declared type of the
         * field holding the provider. Example: new ProviderSwitch<String>(self, 3) returns
         * BaseUrlFactory.provide(). Storing id 3 in a Provider<Retrofit> field would compile, but
         * would throw ClassCastException when a caller used the value.
         */
        private static final class ProviderSwitch<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;
            private final int switchId;

            ProviderSwitch(AppComponentImpl appComponentImpl, int i) {
                this.appComponentImpl = appComponentImpl;
                this.switchId = i;
            }

            @Override // javax.inject.Provider
            public T get() {
                // Cases reach other bindings only through the root's memoized provider fields,
                // never by calling another case directly. A dependency shared by two cases is
                // therefore built once, such as wallpaperPreferences, which case 7 uses directly
                // and case 14 uses through createOkHttpClient().
                switch (switchId) {
                    case 0:
                        // The user agent is derived from the Context alone, with no other binding
                        // involved.
                        return (T) UserAgentFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 1:
                        // ConfigManager depends on the event tracker, so its first get() also
                        // builds the tracker if nothing has done so yet.
                        return (T) ConfigManagerFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), appComponentImpl.eventTracker.get());
                    case 2:
                        // The two tracker factories are called inline rather than through provider
                        // fields, so they run whenever this case runs; DoubleCheck limits that to
                        // once per graph.
                        return (T) EventTrackerFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), TrackerPrimaryFactory.provide(), TrackerSecondaryFactory.provide(), appComponentImpl.baseUrl.get(), appComponentImpl.apiKey.get());
                    case 3:
                        // The base URL needs no Context, but like every root binding it is cached
                        // once built.
                        return (T) BaseUrlFactory.provide();
                    case 4:
                        return (T) ApiKeyFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 5:
                        return (T) WallpaperStateFactory.provide();
                    case 6:
                        return (T) WallpaperPreferencesFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 7:
                        // Depends on exoPlayer and wallpaperPreferences through their providers,
                        // so asking for the playback manager first still yields the same player
                        // that a later exoPlayer.get() would return.
                        return (T) MusicPlaybackManagerFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), appComponentImpl.exoPlayer.get(), appComponentImpl.wallpaperPreferences.get());
                    case 8:
                        return (T) PlayerFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 9:
                        // The download repository depends only on the Context, so it can be built
                        // before anything else in the graph.
                        return (T) DownloadRepositoryFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 10:
                        // NotificationLifecycleFactory takes no arguments; only SplashActivity
                        // requests this binding.
                        return (T) NotificationLifecycleFactory.provide();
                    case 11:
                        // This is the only case that takes the Application object and the
                        // DatabaseModule; every other case that needs Android state takes the
                        // Context.
                        return (T) AppDatabaseFactory.provide(appComponentImpl.dataModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appModule));
                    case 12:
                        return (T) MobileIdFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 13:
                        // ApiClient is built from the memoized Retrofit instance, so every
                        // consumer of apiClient shares that Retrofit and its HTTP client.
                        return (T) ApiClientFactory.provide(appComponentImpl.retrofit.get());
                    case 14:
                        // Builds the OkHttpClient inline through the uncached
                        // createOkHttpClient(), so that client is reachable only through this
                        // Retrofit.
                        return (T) ApiRetrofitFactory.provide(appComponentImpl.createOkHttpClient());
                    case 15:
                        // Forces the database before the cache DAO exists; the DAO is memoized, so
                        // the HTTP client and any later caller share it.
                        return (T) CacheDaoFactory.provide(appComponentImpl.appDatabase.get());
                    default:
                        // Reached only when a ProviderSwitch was created with an id outside 0 to
                        // 15; the AssertionError carries that id.
                        throw new AssertionError(switchId);
                }
            }
        }
    }

    /**
     * Both setters are mandatory, and each rejects null. build() throws through
     * Preconditions.checkBuilderRequirement if either was skipped.
     */
    private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        /**
         * Both parents are fixed by ActivityComponentImpl when it creates this builder; only the
         * two per-view-model values below come through setters.
         */
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        /**
         * Despite its name, owner holds the SavedStateHandle, and savedState holds the
         * ViewModelLifecycle; build() checks each against its own class.
         */
        private SavedStateHandle owner;
        private ViewModelLifecycle savedState;

        private ViewModelComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.owner = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.savedState = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public NavEntryPoints build() {
            // The two checks run in field order, so if both setters were skipped the error names
            // SavedStateHandle.
            Preconditions.checkBuilderRequirement(owner, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(savedState, ViewModelLifecycle.class);
            // Each build() yields a separate ViewModelComponentImpl, so one builder used twice
            // gives two independent sets of view-model providers.
            return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, owner, savedState);
        }
    }

    /**
     * Injection scope for a plain View inside an activity; WallpaperView is the only type it
     * fills, and both values come from the root's memoized providers.
     */
    private static final class ViewComponentImpl extends SensorEntryPoints {
        private final ViewComponentImpl self = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        private ViewComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, View view) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public void inject(WallpaperView wallpaperView) {
            injectView(wallpaperView);
        }

        /**
         * The preferences and download repository handed to the view are the same objects that the
         * activity, its fragments and the wallpaper services receive.
         */
        private WallpaperView injectView(WallpaperView body) {
            WallpaperViewInjector.injectWallpaperPreferences(body, appComponentImpl.wallpaperPreferences.get());
            WallpaperViewInjector.injectDownloadRepository(body, appComponentImpl.downloadRepository.get());
            return body;
        }
    }

    /**
     * A new builder is created on each ActivityComponentImpl.viewComponentBuilder() call; the View
     * must be supplied before build(), which otherwise throws through checkBuilderRequirement.
     */
    private static final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private View view;

        private ViewComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
        @Override
        public ViewComponentBuilder view(View view) {
            // Rejects null at once with a NullPointerException; a second call simply replaces the
            // stored view.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public SensorEntryPoints build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, view);
        }
    }

    /**
     * Per-service scope that reaches only the root component; services are built outside the
     * activity tree, so no retained or activity parent takes part.
     */
    private static final class ServiceComponentImpl extends ServiceEntryPoints {
        private final ServiceComponentImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private ServiceComponentImpl(AppComponentImpl appComponentImpl, Service service) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(ParallaxWallpaperService parallaxWallpaperService) {
            injectParallaxWallpaperService(parallaxWallpaperService);
        }

        /**
         * The parallax and live services both receive the same memoized WallpaperPreferences as
         * the UI, so within one graph the service and the screens share one preferences object.
         */
        private ParallaxWallpaperService injectParallaxWallpaperService(ParallaxWallpaperService parallaxWallpaperService) {
            ParallaxWallpaperInjections.setWallpaperDependency(parallaxWallpaperService, appComponentImpl.wallpaperPreferences.get());
            return parallaxWallpaperService;
        }

        @Override
        public void inject(LiveWallpaperService liveWallpaperService) {
            injectLiveWallpaperService(liveWallpaperService);
        }

        private LiveWallpaperService injectLiveWallpaperService(LiveWallpaperService liveWallpaperService) {
            LiveWallpaperInjections.setWallpaperDependency(liveWallpaperService, appComponentImpl.wallpaperPreferences.get());
            return liveWallpaperService;
        }
    }

    /**
     * The service must be supplied through service() before build(); if it is missing, build()
     * throws through checkBuilderRequirement.
     */
    private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        private final AppComponentImpl appComponentImpl;
        private Service service;

        private ServiceComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceEntryPoints build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(appComponentImpl, service);
        }
    }

    /**
     * One instance per ViewModelComponentBuilder.build(). Unlike the app-level providers, the
     * view-model providers are not wrapped in DoubleCheck.
     */
    private static final class ViewModelComponentImpl extends NavEntryPoints {
        /**
         * Parents stored so the provider switch can reach them; every dependency a view model
         * receives comes from appComponentImpl, with the retained parent only passed along.
         */
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ViewModelComponentImpl self = this;
        /**
         * One provider per view-model type, each a bare ViewModelProviderSwitch, so every get()
         * constructs a new view model and rebuilds its uncached helpers.
         */
        private Provider<AccountViewModel> accountViewModel;
        private Provider<DetailViewModel> detailViewModel;
        private Provider<HomeViewModel> homeViewModel;
        private Provider<LibraryWallViewModel> libraryWallViewModel;
        private Provider<LiveViewModel> liveViewModel;
        private Provider<MainViewModel> mainViewModel;
        private Provider<ParallaxViewModel> parallaxViewModel;
        private Provider<PolicyViewModel> policyViewModel;
        private Provider<ProfileViewModel> profileViewModel;
        private Provider<SettingViewModel> settingViewModel;
        private Provider<SplashViewModel> splashViewModel;

        /**
         * Builds a new DetailRepository on each call over the shared, memoized database; only
         * DetailViewModel uses it.
         */
        private DetailRepository createAppUseCase() {
            return new DetailRepository(appComponentImpl.appDatabase.get());
        }

        private ViewModelComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            // Providers are created before the constructor returns, so getHiltViewModelMap()
            // always finds every field set.
            initializeViewModels(savedStateHandle, viewModelLifecycle);
        }

        /**
         * A new ConfigLoader on every call; no caller shares one.
         */
        private ConfigLoader createSplashRepository() {
            return new ConfigLoader(appComponentImpl.configManager.get(), appComponentImpl.wallpaperPreferences.get());
        }

        /**
         * Gives ProfileViewModel a new WallpaperStore combining a fresh WallpaperDao call with the
         * shared preferences.
         */
        private WallpaperStore createProfileRepository() {
            return new WallpaperStore(appComponentImpl.createAppApiHelper(), appComponentImpl.wallpaperPreferences.get());
        }

        /**
         * A new WallpaperRepository on every call, each with its own ConfigLoader and its own
         * WallpaperDao.
         */
        private WallpaperRepository createHomeRepository() {
            return new WallpaperRepository(appComponentImpl.mobileId.get(), appComponentImpl.apiClient.get(), appComponentImpl.wallpaperPreferences.get(), appComponentImpl.wallpaperState.get(), appComponentImpl.createAppApiHelper(), createSplashRepository());
        }

        /**
         * Ids 0 to 10 follow the alphabetical order of the view-model class names, the same order
         * as the map entries and the switch cases. A new view model needs a field here, a case in
         * the switch and a map entry, all with one id.
         */
        private void initializeViewModels(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.accountViewModel = new ViewModelProviderSwitch(this.appComponentImpl, this.activityRetainedComponentImpl, this.self, 0);
            this.detailViewModel = new ViewModelProviderSwitch(this.appComponentImpl, this.activityRetainedComponentImpl, this.self, 1);
            this.homeViewModel = new ViewModelProviderSwitch(this.appComponentImpl, this.activityRetainedComponentImpl, this.self, 2);
            this.libraryWallViewModel = new ViewModelProviderSwitch(this.appComponentImpl, this.activityRetainedComponentImpl, this.self, 3);
            this.liveViewModel = new ViewModelProviderSwitch(this.appComponentImpl, this.activityRetainedComponentImpl, this.self, 4);
            this.mainViewModel = new ViewModelProviderSwitch(this.appComponentImpl, this.activityRetainedComponentImpl, this.self, 5);
            this.parallaxViewModel = new ViewModelProviderSwitch(this.appComponentImpl, this.activityRetainedComponentImpl, this.self, 6);
            this.policyViewModel = new ViewModelProviderSwitch(this.appComponentImpl, this.activityRetainedComponentImpl, this.self, 7);
            this.profileViewModel = new ViewModelProviderSwitch(this.appComponentImpl, this.activityRetainedComponentImpl, this.self, 8);
            this.settingViewModel = new ViewModelProviderSwitch(this.appComponentImpl, this.activityRetainedComponentImpl, this.self, 9);
            this.splashViewModel = new ViewModelProviderSwitch(this.appComponentImpl, this.activityRetainedComponentImpl, this.self, 10);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Builds a new map on every call. Keys are fully qualified class names and values are
            // the providers above, raw-cast to Provider<ViewModel>. ImmutableMap's builder throws
            // on a repeated key at build(), so two entries with the same name would fail here
            // instead of one silently replacing the other.
            return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(11).put("com.veltania.parallax.freewallpaper.ui.profile.account.AccountViewModel", (Provider) this.accountViewModel).put("com.veltania.parallax.freewallpaper.ui.detail.DetailViewModel", (Provider) this.detailViewModel).put("com.veltania.parallax.freewallpaper.ui.home.HomeViewModel", (Provider) this.homeViewModel).put("com.veltania.parallax.freewallpaper.ui.profile.wallpaper.LibraryWallViewModel", (Provider) this.libraryWallViewModel).put("com.veltania.parallax.freewallpaper.ui.home.live.LiveViewModel", (Provider) this.liveViewModel).put("com.veltania.parallax.freewallpaper.ui.main.MainViewModel", (Provider) this.mainViewModel).put("com.veltania.parallax.freewallpaper.ui.home.parallax.ParallaxViewModel", (Provider) this.parallaxViewModel).put("com.veltania.parallax.freewallpaper.ui.profile.policy.PolicyViewModel", (Provider) this.policyViewModel).put("com.veltania.parallax.freewallpaper.ui.profile.ProfileViewModel", (Provider) this.profileViewModel).put("com.veltania.parallax.freewallpaper.ui.profile.setting.SettingViewModel", (Provider) this.settingViewModel).put("com.veltania.parallax.freewallpaper.ui.splash.SplashViewModel", (Provider) this.splashViewModel).build();
        }

        /**
         * Members are set only after HomeViewModelCreator.create() has returned, so the view
         * model's constructor cannot see them. Each call builds a fresh WallpaperRepository and
         * WallpaperDao.
         */
        private HomeViewModel injectHomeViewModel(HomeViewModel homeViewModel) {
            // createHomeRepository() runs once per view model here and again for each
            // SplashViewModel, so home and splash never share a repository.
            HomeViewModelInjector.injectHomeRepository(homeViewModel, createHomeRepository());
            HomeViewModelInjector.injectEventTracker(homeViewModel, appComponentImpl.eventTracker.get());
            HomeViewModelInjector.injectConfigManager(homeViewModel, appComponentImpl.configManager.get());
            HomeViewModelInjector.injectWallpaperState(homeViewModel, appComponentImpl.wallpaperState.get());
            // This WallpaperDao call is separate from the one inside the repository injected
            // above, so the view model reaches the database through two DAO results.
            HomeViewModelInjector.injectWallpaperDao(homeViewModel, appComponentImpl.createAppApiHelper());
            HomeViewModelInjector.injectWallpaperPreferences(homeViewModel, appComponentImpl.wallpaperPreferences.get());
            return homeViewModel;
        }

        /**
         * Sets the WallpaperDao only after LiveViewModelCreator.create() has returned, so the view
         * model's constructor cannot use it.
         */
        private LiveViewModel injectLiveViewModel(LiveViewModel liveViewModel) {
            LiveViewModelInjector.injectWallpaperDao(liveViewModel, appComponentImpl.createAppApiHelper());
            return liveViewModel;
        }

        /**
         * Same order as the live view model: the instance is created first, then its DAO field is
         * filled.
         */
        private ParallaxViewModel injectParallaxViewModel(ParallaxViewModel parallaxViewModel) {
            ParallaxViewModelInjector.injectWallpaperDao(parallaxViewModel, appComponentImpl.createAppApiHelper());
            return parallaxViewModel;
        }

        /**
         * Runs after SplashViewModelFactory.newInstance has received its constructor arguments, so
         * the five fields set here are available only once construction is done. The ads loader is
         * a new AdsManager, while the remote-flags source is the shared download repository.
         */
        private SplashViewModel injectSplashViewModel(SplashViewModel splashViewModel) {
            SplashViewModelMembersInjector.injectLoadConfigsFlow(splashViewModel, createSplashRepository());
            SplashViewModelMembersInjector.injectAppConfigSource(splashViewModel, appComponentImpl.createAppApiHelper());
            SplashViewModelMembersInjector.injectRemoteFlagsSource(splashViewModel, appComponentImpl.downloadRepository.get());
            SplashViewModelMembersInjector.injectConfigManager(splashViewModel, appComponentImpl.configManager.get());
            SplashViewModelMembersInjector.injectAdsLoader(splashViewModel, appComponentImpl.provideAppModuleHelper());
            return splashViewModel;
        }

        /**
         * Uses the same dispatch scheme as the root ProviderSwitch, without memoization; each
         * field in initializeViewModels has its own id, and the unchecked cast relies on that
         * pairing.
         */
        private static final class ViewModelProviderSwitch<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final int switchId;
            private final ViewModelComponentImpl viewModelComponentImpl;

            public ViewModelProviderSwitch(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ViewModelComponentImpl viewModelComponentImpl, int i) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.switchId = i;
            }

            @Override
            public T get() {
                switch (this.switchId) {
                    case 0: // com.veltania.parallax.freewallpaper.ui.profile.account.AccountViewModel
                        // AccountViewModel and PolicyViewModel take no dependencies and are
                        // constructed directly.
                        return (T) new AccountViewModel();
                    case 1: // com.veltania.parallax.freewallpaper.ui.detail.DetailViewModel
                        // Each DetailViewModel gets its own DetailRepository and its own
                        // WallpaperDao call, alongside the shared preferences.
                        return (T) new DetailViewModel(appComponentImpl.wallpaperPreferences.get(), viewModelComponentImpl.createAppUseCase(), appComponentImpl.createAppApiHelper());
                    case 2: // com.veltania.parallax.freewallpaper.ui.home.HomeViewModel
                        // Two steps: the creator builds the instance with no arguments, then
                        // injectHomeViewModel fills its six members.
                        return (T) viewModelComponentImpl.injectHomeViewModel(HomeViewModelCreator.create());
                    case 3: // com.veltania.parallax.freewallpaper.ui.profile.wallpaper.LibraryWallViewModel
                        return (T) new LibraryWallViewModel(appComponentImpl.createAppApiHelper());
                    case 4: // com.veltania.parallax.freewallpaper.ui.home.live.LiveViewModel
                        return (T) viewModelComponentImpl.injectLiveViewModel(LiveViewModelCreator.create());
                    case 5: // com.veltania.parallax.freewallpaper.ui.main.MainViewModel
                        // Receives the memoized apiClient. If nothing has used it yet, creating
                        // this view model opens the database and builds the whole HTTP stack along
                        // the apiClient chain.
                        return (T) new MainViewModel(appComponentImpl.configManager.get(), appComponentImpl.wallpaperPreferences.get(), appComponentImpl.apiClient.get());
                    case 6: // com.veltania.parallax.freewallpaper.ui.home.parallax.ParallaxViewModel
                        // Same two-step pattern as case 2, with only the WallpaperDao injected
                        // afterwards.
                        return (T) viewModelComponentImpl.injectParallaxViewModel(ParallaxViewModelCreator.create());
                    case 7: // com.veltania.parallax.freewallpaper.ui.profile.policy.PolicyViewModel
                        return (T) new PolicyViewModel();
                    case 8: // com.veltania.parallax.freewallpaper.ui.profile.ProfileViewModel
                        // The WallpaperStore comes from a helper on this component, not the root,
                        // because it combines a new DAO call with root preferences.
                        return (T) new ProfileViewModel(viewModelComponentImpl.createProfileRepository());
                    case 9: // com.veltania.parallax.freewallpaper.ui.profile.setting.SettingViewModel
                        return (T) new SettingViewModel(appComponentImpl.wallpaperPreferences.get());
                    case 10: // com.veltania.parallax.freewallpaper.ui.splash.SplashViewModel
                        // SplashViewModel ends up with two separate ConfigLoader instances.
                        // One is inside the WallpaperRepository passed to the factory, and
                        // injectSplashViewModel adds a second through createSplashRepository().
                        return (T) viewModelComponentImpl.injectSplashViewModel(SplashViewModelFactory.newInstance(viewModelComponentImpl.createHomeRepository(), appComponentImpl.wallpaperPreferences.get(), appComponentImpl.wallpaperState.get()));
                    default:
                        // Only ids 0 to 10 are created in initializeViewModels; any other id means
                        // a provider was registered without a matching case.
                        throw new AssertionError(this.switchId);
                }
            }
        }
    }

    /**
     * Keeps references to the root, retained, activity and fragment components it was built under,
     * so a fragment's views resolve within that fragment's graph.
     */
    private static final class ViewWithFragmentComponentImpl extends WorkEntryPoints {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final FragmentComponentImpl fragmentComponentImpl;
        private final ViewWithFragmentComponentImpl self = this;

        private ViewWithFragmentComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl, View view) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.fragmentComponentImpl = fragmentComponentImpl;
        }
    }

    /**
     * Created only by FragmentComponentImpl.viewWithFragmentComponentBuilder(), so the fragment
     * component it receives is always the one that created it.
     */
    private static final class ViewWithFragmentComponentBuilder implements dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final FragmentComponentImpl fragmentComponentImpl;
        private View view;

        private ViewWithFragmentComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.fragmentComponentImpl = fragmentComponentImpl;
        }
        @Override
        public ViewWithFragmentComponentBuilder view(View view) {
            // Rejects null with a NullPointerException; build() then checks that this setter was
            // called at all.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public WorkEntryPoints build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
        }
    }

    /**
     * Per-fragment scope. Most fragment types get the same four base fields through
     * BaseFragmentInjector: the event tracker, preferences, wallpaper state and a new AdsManager.
     * Some then get extra fields of their own. ConfigDialogFragment and NativeAdDialog skip the
     * base set and receive only the config manager.
     */
    private static final class FragmentComponentImpl extends FragmentEntryPoints {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final FragmentComponentImpl self = this;

        private FragmentComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, Fragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Despite its name, this is the FavoriteFragment injection entry; it fills only the four
         * base fields.
         */
        @Override
        public void onResult(FavoriteFragment favoriteFragment) {
            injectFavoriteFragment(favoriteFragment);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments reuse the activity's method, so their view models are built under the same
            // retained component as the activity's; each call still returns a new factory holder.
            return this.activityComponentImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Passes self so views created inside this fragment get this fragment component as
            // their parent.
            return new ViewWithFragmentComponentBuilder(this.appComponentImpl, this.activityRetainedComponentImpl, this.activityComponentImpl, this.self);
        }

        /**
         * The AdsManager is new for this fragment; the other three base values are the graph-wide
         * instances.
         */
        private FavoriteFragment injectFavoriteFragment(FavoriteFragment favoriteFragment) {
            BaseFragmentInjector.injectEventTracker(favoriteFragment, appComponentImpl.eventTracker.get());
            BaseFragmentInjector.injectWallpaperPreferences(favoriteFragment, appComponentImpl.wallpaperPreferences.get());
            BaseFragmentInjector.injectWallpaperState(favoriteFragment, appComponentImpl.wallpaperState.get());
            BaseFragmentInjector.injectAdsManager(favoriteFragment, appComponentImpl.provideAppModuleHelper());
            return favoriteFragment;
        }

        @Override
        public void inject(LiveWallpaperFragment liveWallpaperFragment) {
            injectLiveWallpaperFragment(liveWallpaperFragment);
        }

        /**
         * Base fields first, then the download repository, a fresh WallpaperDao call and the
         * config manager; ParallaxFragment receives the same extra three.
         */
        private LiveWallpaperFragment injectLiveWallpaperFragment(LiveWallpaperFragment liveWallpaperFragment) {
            BaseFragmentInjector.injectEventTracker(liveWallpaperFragment, appComponentImpl.eventTracker.get());
            BaseFragmentInjector.injectWallpaperPreferences(liveWallpaperFragment, appComponentImpl.wallpaperPreferences.get());
            BaseFragmentInjector.injectWallpaperState(liveWallpaperFragment, appComponentImpl.wallpaperState.get());
            BaseFragmentInjector.injectAdsManager(liveWallpaperFragment, appComponentImpl.provideAppModuleHelper());
            LiveWallpaperFragmentInjector.injectDownloadRepository(liveWallpaperFragment, appComponentImpl.downloadRepository.get());
            LiveWallpaperFragmentInjector.injectWallpaperDao(liveWallpaperFragment, appComponentImpl.createAppApiHelper());
            LiveWallpaperFragmentInjector.injectConfigManager(liveWallpaperFragment, appComponentImpl.configManager.get());
            return liveWallpaperFragment;
        }

        @Override
        public void inject(ConfigDialogFragment configDialogFragment) {
            injectConfigDialogFragment(configDialogFragment);
        }

        /**
         * Only the config manager is set, and BaseFragmentInjector is not used for this type.
         */
        private ConfigDialogFragment injectConfigDialogFragment(ConfigDialogFragment configDialogFragment) {
            ConfigDialogFragmentInjector.injectConfigManager(configDialogFragment, appComponentImpl.configManager.get());
            return configDialogFragment;
        }

        @Override
        public void inject(Intro2Fragment intro2Fragment) {
            injectIntro2Fragment(intro2Fragment);
        }

        private Intro2Fragment injectIntro2Fragment(Intro2Fragment intro2Fragment) {
            BaseFragmentInjector.injectEventTracker(intro2Fragment, appComponentImpl.eventTracker.get());
            BaseFragmentInjector.injectWallpaperPreferences(intro2Fragment, appComponentImpl.wallpaperPreferences.get());
            BaseFragmentInjector.injectWallpaperState(intro2Fragment, appComponentImpl.wallpaperState.get());
            BaseFragmentInjector.injectAdsManager(intro2Fragment, appComponentImpl.provideAppModuleHelper());
            return intro2Fragment;
        }

        @Override
        public void inject(WallpaperLibraryFragment wallpaperLibraryFragment) {
            injectWallpaperLibraryFragment(wallpaperLibraryFragment);
        }

        /**
         * Base fields plus a fresh WallpaperDao call; ParallaxLibraryFragment is filled the same
         * way through its own injector.
         */
        private WallpaperLibraryFragment injectWallpaperLibraryFragment(WallpaperLibraryFragment wallpaperLibraryFragment) {
            BaseFragmentInjector.injectEventTracker(wallpaperLibraryFragment, appComponentImpl.eventTracker.get());
            BaseFragmentInjector.injectWallpaperPreferences(wallpaperLibraryFragment, appComponentImpl.wallpaperPreferences.get());
            BaseFragmentInjector.injectWallpaperState(wallpaperLibraryFragment, appComponentImpl.wallpaperState.get());
            BaseFragmentInjector.injectAdsManager(wallpaperLibraryFragment, appComponentImpl.provideAppModuleHelper());
            WallpaperLibraryFragmentInjector.injectWallpaperDao(wallpaperLibraryFragment, appComponentImpl.createAppApiHelper());
            return wallpaperLibraryFragment;
        }

        @Override
        public void inject(ParallaxFragment parallaxFragment) {
            injectParallaxFragment(parallaxFragment);
        }

        private ParallaxFragment injectParallaxFragment(ParallaxFragment parallaxFragment) {
            BaseFragmentInjector.injectEventTracker(parallaxFragment, appComponentImpl.eventTracker.get());
            BaseFragmentInjector.injectWallpaperPreferences(parallaxFragment, appComponentImpl.wallpaperPreferences.get());
            BaseFragmentInjector.injectWallpaperState(parallaxFragment, appComponentImpl.wallpaperState.get());
            BaseFragmentInjector.injectAdsManager(parallaxFragment, appComponentImpl.provideAppModuleHelper());
            ParallaxFragmentInjector.injectDownloadRepository(parallaxFragment, appComponentImpl.downloadRepository.get());
            ParallaxFragmentInjector.injectWallpaperDao(parallaxFragment, appComponentImpl.createAppApiHelper());
            ParallaxFragmentInjector.injectConfigManager(parallaxFragment, appComponentImpl.configManager.get());
            return parallaxFragment;
        }

        @Override
        public void inject(DownloadFragment downloadFragment) {
            injectDownloadFragment(downloadFragment);
        }

        /**
         * Base fields only, the same set that FavoriteFragment, SettingFragment, both intro
         * fragments, PolicyFragment and HomeFragment receive.
         */
        private DownloadFragment injectDownloadFragment(DownloadFragment downloadFragment) {
            BaseFragmentInjector.injectEventTracker(downloadFragment, appComponentImpl.eventTracker.get());
            BaseFragmentInjector.injectWallpaperPreferences(downloadFragment, appComponentImpl.wallpaperPreferences.get());
            BaseFragmentInjector.injectWallpaperState(downloadFragment, appComponentImpl.wallpaperState.get());
            BaseFragmentInjector.injectAdsManager(downloadFragment, appComponentImpl.provideAppModuleHelper());
            return downloadFragment;
        }

        @Override
        public void inject(SettingFragment settingFragment) {
            injectSettingFragment(settingFragment);
        }

        private SettingFragment injectSettingFragment(SettingFragment settingFragment) {
            BaseFragmentInjector.injectEventTracker(settingFragment, appComponentImpl.eventTracker.get());
            BaseFragmentInjector.injectWallpaperPreferences(settingFragment, appComponentImpl.wallpaperPreferences.get());
            BaseFragmentInjector.injectWallpaperState(settingFragment, appComponentImpl.wallpaperState.get());
            BaseFragmentInjector.injectAdsManager(settingFragment, appComponentImpl.provideAppModuleHelper());
            return settingFragment;
        }

        @Override
        public void inject(ParallaxLibraryFragment parallaxLibraryFragment) {
            injectParallaxLibraryFragment(parallaxLibraryFragment);
        }

        private ParallaxLibraryFragment injectParallaxLibraryFragment(ParallaxLibraryFragment parallaxLibraryFragment) {
            BaseFragmentInjector.injectEventTracker(parallaxLibraryFragment, appComponentImpl.eventTracker.get());
            BaseFragmentInjector.injectWallpaperPreferences(parallaxLibraryFragment, appComponentImpl.wallpaperPreferences.get());
            BaseFragmentInjector.injectWallpaperState(parallaxLibraryFragment, appComponentImpl.wallpaperState.get());
            BaseFragmentInjector.injectAdsManager(parallaxLibraryFragment, appComponentImpl.provideAppModuleHelper());
            ParallaxLibraryFragmentInjector.injectWallpaperDao(parallaxLibraryFragment, appComponentImpl.createAppApiHelper());
            return parallaxLibraryFragment;
        }

        @Override
        public void inject(AgeEditFragment ageEditFragment) {
            injectAgeEditFragment(ageEditFragment);
        }

        /**
         * Base fields plus the config manager; AgeOnboardingFragment gets the identical set
         * through its own injector.
         */
        private AgeEditFragment injectAgeEditFragment(AgeEditFragment ageEditFragment) {
            BaseFragmentInjector.injectEventTracker(ageEditFragment, appComponentImpl.eventTracker.get());
            BaseFragmentInjector.injectWallpaperPreferences(ageEditFragment, appComponentImpl.wallpaperPreferences.get());
            BaseFragmentInjector.injectWallpaperState(ageEditFragment, appComponentImpl.wallpaperState.get());
            BaseFragmentInjector.injectAdsManager(ageEditFragment, appComponentImpl.provideAppModuleHelper());
            AgeEditFragmentInjector.injectConfigManager(ageEditFragment, appComponentImpl.configManager.get());
            return ageEditFragment;
        }

        @Override
        public void inject(Intro1Fragment intro1Fragment) {
            injectIntro1Fragment(intro1Fragment);
        }

        private Intro1Fragment injectIntro1Fragment(Intro1Fragment intro1Fragment) {
            BaseFragmentInjector.injectEventTracker(intro1Fragment, appComponentImpl.eventTracker.get());
            BaseFragmentInjector.injectWallpaperPreferences(intro1Fragment, appComponentImpl.wallpaperPreferences.get());
            BaseFragmentInjector.injectWallpaperState(intro1Fragment, appComponentImpl.wallpaperState.get());
            BaseFragmentInjector.injectAdsManager(intro1Fragment, appComponentImpl.provideAppModuleHelper());
            return intro1Fragment;
        }

        @Override
        public void inject(PolicyFragment policyFragment) {
            injectPolicyFragment(policyFragment);
        }

        private PolicyFragment injectPolicyFragment(PolicyFragment policyFragment) {
            BaseFragmentInjector.injectEventTracker(policyFragment, appComponentImpl.eventTracker.get());
            BaseFragmentInjector.injectWallpaperPreferences(policyFragment, appComponentImpl.wallpaperPreferences.get());
            BaseFragmentInjector.injectWallpaperState(policyFragment, appComponentImpl.wallpaperState.get());
            BaseFragmentInjector.injectAdsManager(policyFragment, appComponentImpl.provideAppModuleHelper());
            return policyFragment;
        }

        @Override
        public void inject(NativeAdDialog nativeAdDialog) {
            injectNativeAdDialog(nativeAdDialog);
        }

        /**
         * As with ConfigDialogFragment, only the config manager is injected, with no base fields.
         */
        private NativeAdDialog injectNativeAdDialog(NativeAdDialog nativeAdDialog) {
            NativeAdDialogInjector.injectConfigManager(nativeAdDialog, appComponentImpl.configManager.get());
            return nativeAdDialog;
        }

        @Override
        public void inject(AgeOnboardingFragment ageOnboardingFragment) {
            injectAgeOnboardingFragment(ageOnboardingFragment);
        }

        private AgeOnboardingFragment injectAgeOnboardingFragment(AgeOnboardingFragment ageOnboardingFragment) {
            BaseFragmentInjector.injectEventTracker(ageOnboardingFragment, appComponentImpl.eventTracker.get());
            BaseFragmentInjector.injectWallpaperPreferences(ageOnboardingFragment, appComponentImpl.wallpaperPreferences.get());
            BaseFragmentInjector.injectWallpaperState(ageOnboardingFragment, appComponentImpl.wallpaperState.get());
            BaseFragmentInjector.injectAdsManager(ageOnboardingFragment, appComponentImpl.provideAppModuleHelper());
            AgeOnboardingFragmentInjector.injectConfigManager(ageOnboardingFragment, appComponentImpl.configManager.get());
            return ageOnboardingFragment;
        }

        @Override
        public void inject(HomeFragment homeFragment) {
            injectHomeFragment(homeFragment);
        }

        private HomeFragment injectHomeFragment(HomeFragment homeFragment) {
            BaseFragmentInjector.injectEventTracker(homeFragment, appComponentImpl.eventTracker.get());
            BaseFragmentInjector.injectWallpaperPreferences(homeFragment, appComponentImpl.wallpaperPreferences.get());
            BaseFragmentInjector.injectWallpaperState(homeFragment, appComponentImpl.wallpaperState.get());
            BaseFragmentInjector.injectAdsManager(homeFragment, appComponentImpl.provideAppModuleHelper());
            return homeFragment;
        }
    }

    /**
     * Created by ActivityComponentImpl each time a fragment needs a component; build() needs the
     * fragment set through fragment().
     */
    private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;

        private FragmentComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // Rejects null with a NullPointerException, so build() never receives a null fragment
            // from this setter.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentEntryPoints build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }
    }

    /**
     * Needs no inputs, so build() cannot fail its requirements and returns a new retained
     * component on every call.
     */
    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
        @Override
        public ViewEntryPoints build() {
            return new ActivityRetainedComponentImpl(appComponentImpl);
        }
    }

    /**
     * One per ActivityRetainedComponentBuilder.build(). Its ActivityRetainedLifecycle provider is created
     * once in the constructor, and every getActivityRetainedLifecycle() call goes through that same
     * wrapped provider.
     */
    private static final class ActivityRetainedComponentImpl extends ViewEntryPoints {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl self = this;
        /**
         * Despite its name, holds the ActivityRetainedLifecycle provider; it is set in the
         * constructor and never reassigned.
         */
        private Provider<ActivityRetainedLifecycle> viewModelFactoryProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            initializeViewModelMap();
        }

        private void initializeViewModelMap() {
            // DoubleCheck makes the lifecycle a single object per retained component, so every
            // activity built under this component sees that one lifecycle.
            this.viewModelFactoryProvider = DoubleCheck.provider(new ActivityRetainedProviderSwitch(this.appComponentImpl, this.self, 0));
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // View-model builders created by activities under this retained component point back
            // to it, so their view models are tied to the retained parent, not to one activity.
            return new ActivityComponentBuilder(this.appComponentImpl, this.self);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return this.viewModelFactoryProvider.get();
        }

        /**
         * Accepts only id 0; the check runs before the lookup, so any other id throws
         * AssertionError without creating a lifecycle.
         */
        private static final class ActivityRetainedProviderSwitch<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final int switchId;

            public ActivityRetainedProviderSwitch(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, int i) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.switchId = i;
            }

            @Override
            public T get() {
                if (this.switchId != 0) {
                    throw new AssertionError(this.switchId);
                }
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Handed out by ActivityRetainedComponentImpl; build() needs the Activity set through
     * activity().
     */
    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public UiEntryPoints build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * Per-activity scope with two groups. MainActivity and SplashActivity use BaseActivityInjector
     * for wallpaper state and a new AdsManager. The two detail activities use
     * DetailActivityInjector for wallpaper state, preferences and the event tracker, and get no
     * AdsManager from it.
     */
    private static final class ActivityComponentImpl extends UiEntryPoints {
        private final ActivityComponentImpl self = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private ActivityComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            injectMainActivity2(mainActivity);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call creates a new holder with a new ViewModelComponentBuilder. Its key set
            // must match getHiltViewModelMap(), or a view model is listed here without a provider
            // there.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(injectedClassNames(), new ViewModelComponentBuilder(this.appComponentImpl, this.activityRetainedComponentImpl));
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Passes self so each fragment component can later delegate
            // getHiltInternalFactoryFactory() back to this activity.
            return new FragmentComponentBuilder(this.appComponentImpl, this.activityRetainedComponentImpl, this.self);
        }

        /**
         * Base fields first, then three activity-specific setters: injectDataHelper receives the
         * EventTracker, and injectSettingsHelper receives the MusicPlaybackManager, so the
         * activity shares the player with the application.
         */
        private MainActivity injectMainActivity2(MainActivity mainActivity) {
            BaseActivityInjector.injectWallpaperState(mainActivity, appComponentImpl.wallpaperState.get());
            BaseActivityInjector.injectAdsManager(mainActivity, appComponentImpl.provideAppModuleHelper());
            MainActivityMembersInjector.injectWallpaperPreferences(mainActivity, appComponentImpl.wallpaperPreferences.get());
            MainActivityMembersInjector.injectDataHelper(mainActivity, appComponentImpl.eventTracker.get());
            MainActivityMembersInjector.injectSettingsHelper(mainActivity, appComponentImpl.musicPlaybackManager.get());
            return mainActivity;
        }

        @Override
        public void injectSplashActivity(SplashActivity splashActivity) {
            injectSplashActivity2(splashActivity);
        }

        /**
         * injectAppPreferencesHelper and injectPreferencesHelper both receive the one memoized
         * WallpaperPreferences.
         */
        private SplashActivity injectSplashActivity2(SplashActivity splashActivity) {
            BaseActivityInjector.injectWallpaperState(splashActivity, appComponentImpl.wallpaperState.get());
            BaseActivityInjector.injectAdsManager(splashActivity, appComponentImpl.provideAppModuleHelper());
            // No other injection requests notificationLifecycle, so its first creation happens
            // here.
            SplashActivityMembersInjector.injectNotificationLifecycle(splashActivity, appComponentImpl.notificationLifecycle.get());
            SplashActivityMembersInjector.injectAppPreferencesHelper(splashActivity, appComponentImpl.wallpaperPreferences.get());
            SplashActivityMembersInjector.injectEventTrackingManager(splashActivity, appComponentImpl.eventTracker.get());
            SplashActivityMembersInjector.injectPreferencesHelper(splashActivity, appComponentImpl.wallpaperPreferences.get());
            SplashActivityMembersInjector.injectConfigManager(splashActivity, appComponentImpl.configManager.get());
            return splashActivity;
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
            // Views of this activity get this activity component as their parent, along with the
            // same retained and root components.
            return new ViewComponentBuilder(this.appComponentImpl, this.activityRetainedComponentImpl, this.self);
        }

        @Override
        public void inject(DetailLiveActivity detailLiveActivity) {
            injectDetailLiveActivity(detailLiveActivity);
        }

        /**
         * setViewModelDependency receives a new AdsManager, the only ads object this activity
         * gets, while setActivityDependency receives the shared preferences.
         */
        private DetailLiveActivity injectDetailLiveActivity(DetailLiveActivity detailLiveActivity) {
            DetailActivityInjector.injectWallpaperState(detailLiveActivity, appComponentImpl.wallpaperState.get());
            DetailActivityInjector.injectWallpaperPreferences(detailLiveActivity, appComponentImpl.wallpaperPreferences.get());
            DetailActivityInjector.injectEventTracker(detailLiveActivity, appComponentImpl.eventTracker.get());
            DetailLiveInjections.setActivityDependency(detailLiveActivity, appComponentImpl.wallpaperPreferences.get());
            DetailLiveInjections.setViewModelDependency(detailLiveActivity, appComponentImpl.provideAppModuleHelper());
            return detailLiveActivity;
        }

        // Keys of the view models this component can create
        public Set<String> injectedClassNames() {
            // Uses ImmutableSet.of with six named arguments plus an array for the other five,
            // eleven names in all. A duplicate name is dropped silently, whereas the map builder
            // would reject it.
            return ImmutableSet.of(AccountViewModelKeyProvider.getClassName(), DetailViewModelKeyProvider.getClassName(), HomeViewModelKeyProvider.getClassName(), LibraryWallViewModelKeyProvider.getClassName(), LiveViewModelKeyProvider.getClassName(), MainViewModelKeyProvider.getClassName(), new String[]{ParallaxViewModelKeyProvider.getClassName(), PolicyViewModelKeyProvider.getClassName(), ProfileViewModelKeyProvider.getClassName(), SettingViewModelKeyProvider.getClassName(), SplashViewModelKeyProvider.getClassName()});
        }

        @Override
        public void injectParallaxDetail(ParallaxDetailActivity parallaxDetailActivity) {
            injectParallaxDetailActivity(parallaxDetailActivity);
        }

        /**
         * Detail base fields come first. Then injectUserPref receives the MusicPlaybackManager,
         * injectAppPref the preferences and injectDataStore the download repository. Unlike
         * DetailLiveActivity, no AdsManager is created for this activity.
         */
        private ParallaxDetailActivity injectParallaxDetailActivity(ParallaxDetailActivity parallaxDetailActivity) {
            DetailActivityInjector.injectWallpaperState(parallaxDetailActivity, appComponentImpl.wallpaperState.get());
            DetailActivityInjector.injectWallpaperPreferences(parallaxDetailActivity, appComponentImpl.wallpaperPreferences.get());
            DetailActivityInjector.injectEventTracker(parallaxDetailActivity, appComponentImpl.eventTracker.get());
            ParallaxDetailMembersInjector.injectUserPref(parallaxDetailActivity, appComponentImpl.musicPlaybackManager.get());
            ParallaxDetailMembersInjector.injectAppPref(parallaxDetailActivity, appComponentImpl.wallpaperPreferences.get());
            ParallaxDetailMembersInjector.injectDataStore(parallaxDetailActivity, appComponentImpl.downloadRepository.get());
            return parallaxDetailActivity;
        }
    }
}
