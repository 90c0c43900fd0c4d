/*
 * Builds AccountApi objects for the Dagger object graph from seven dependency providers. Either
 * the constructor or create stores the providers. Each get call then asks every provider for a
 * value and passes all seven values to newInstance, which calls the AccountApi constructor
 * directly. This class caches nothing, so whether callers share one AccountApi depends on how this
 * factory is scoped or wrapped elsewhere in the graph.
 */
package tv.twitch.android.shared.login.components.api;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.GooglePlayServicesHelper;
import tv.twitch.android.shared.login.components.pub.GqlAccountApi;
import tv.twitch.android.shared.preferences.DeviceTokenPreferencesFile;
import tv.twitch.android.util.CoreDateUtil;
import tv.twitch.android.util.UniqueDeviceIdentifier;

/**
 * Dagger's Factory extends javax.inject.Provider, so this class can be handed to any code that
 * expects a Provider of AccountApi.
 */
public final class AccountApi_Factory implements Factory<AccountApi> {
  /**
   * Only the providers are held, not their values, so no dependency is resolved until get runs.
   */
  private final Provider<AccountApi.AccountService> accountServiceProvider;

  private final Provider<UniqueDeviceIdentifier> uniqueDeviceIdentifierProvider;

  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  private final Provider<GooglePlayServicesHelper> googlePlayServicesHelperProvider;

  private final Provider<GqlAccountApi> gqlAccountApiProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  private final Provider<DeviceTokenPreferencesFile> deviceTokenPreferencesFileProvider;

  /**
   * The parameter order matches newInstance and the AccountApi constructor, because every value is
   * passed by position further down.
   */
  public AccountApi_Factory(
      Provider<AccountApi.AccountService> accountServiceProvider,
      Provider<UniqueDeviceIdentifier> uniqueDeviceIdentifierProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<GooglePlayServicesHelper> googlePlayServicesHelperProvider,
      Provider<GqlAccountApi> gqlAccountApiProvider,
      Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<DeviceTokenPreferencesFile> deviceTokenPreferencesFileProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.uniqueDeviceIdentifierProvider = uniqueDeviceIdentifierProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
    this.googlePlayServicesHelperProvider = googlePlayServicesHelperProvider;
    this.gqlAccountApiProvider = gqlAccountApiProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
    this.deviceTokenPreferencesFileProvider = deviceTokenPreferencesFileProvider;
  }

  @Override
  public AccountApi get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order.
    // If any provider throws, AccountApi is never built and the exception reaches the caller.
    return newInstance(
        accountServiceProvider.get(),
        uniqueDeviceIdentifierProvider.get(),
        firebaseInstanceIdProvider.get(),
        googlePlayServicesHelperProvider.get(),
        gqlAccountApiProvider.get(),
        coreDateUtilProvider.get(),
        deviceTokenPreferencesFileProvider.get());
  }

  /**
   * This static entry point has the same effect as the public constructor and returns a new
   * factory that wraps the given providers.
   */
  public static AccountApi_Factory create(
      Provider<AccountApi.AccountService> accountServiceProvider,
      Provider<UniqueDeviceIdentifier> uniqueDeviceIdentifierProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<GooglePlayServicesHelper> googlePlayServicesHelperProvider,
      Provider<GqlAccountApi> gqlAccountApiProvider,
      Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<DeviceTokenPreferencesFile> deviceTokenPreferencesFileProvider) {
    return new AccountApi_Factory(
        accountServiceProvider,
        uniqueDeviceIdentifierProvider,
        firebaseInstanceIdProvider,
        googlePlayServicesHelperProvider,
        gqlAccountApiProvider,
        coreDateUtilProvider,
        deviceTokenPreferencesFileProvider);
  }

  /**
   * Builds an AccountApi from values that are already resolved, with no provider involved. Each
   * call returns a new object.
   */
  public static AccountApi newInstance(
      AccountApi.AccountService accountService,
      UniqueDeviceIdentifier uniqueDeviceIdentifier,
      FirebaseInstanceId firebaseInstanceId,
      GooglePlayServicesHelper googlePlayServicesHelper,
      GqlAccountApi gqlAccountApi,
      CoreDateUtil coreDateUtil,
      DeviceTokenPreferencesFile deviceTokenPreferencesFile) {
    return new AccountApi(
        accountService,
        uniqueDeviceIdentifier,
        firebaseInstanceId,
        googlePlayServicesHelper,
        gqlAccountApi,
        coreDateUtil,
        deviceTokenPreferencesFile);
  }
}
