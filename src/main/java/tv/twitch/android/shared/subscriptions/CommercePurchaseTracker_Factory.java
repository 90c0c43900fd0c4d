/*
 * Constructs a CommercePurchaseTracker from four injected collaborators: an analytics tracker, a
 * Context, a billing client and a crash reporter. The constructor stores only providers, and
 * nothing is resolved until get(), which resolves all four and hands them to newInstance. create
 * and the public constructor are equivalent ways to build the factory.
 */
package tv.twitch.android.shared.subscriptions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.billing.RxBillingClient;

public final class CommercePurchaseTracker_Factory implements Factory<CommercePurchaseTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Whatever Context this provider yields is passed straight through as the tracker's
   * englishContext argument; this class neither checks nor alters it.
   */
  private final Provider<Context> englishContextProvider;

  private final Provider<RxBillingClient> billingClientProvider;

  private final Provider<CrashReporterUtil> crashReporterProvider;

  public CommercePurchaseTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Context> englishContextProvider, Provider<RxBillingClient> billingClientProvider,
      Provider<CrashReporterUtil> crashReporterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.englishContextProvider = englishContextProvider;
    this.billingClientProvider = billingClientProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public CommercePurchaseTracker get() {
    // Providers are read in constructor-parameter order, and newInstance always calls new, so
    // every get() yields a distinct tracker however the providers themselves are scoped.
    return newInstance(analyticsTrackerProvider.get(), englishContextProvider.get(), billingClientProvider.get(), crashReporterProvider.get());
  }

  public static CommercePurchaseTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Context> englishContextProvider, Provider<RxBillingClient> billingClientProvider,
      Provider<CrashReporterUtil> crashReporterProvider) {
    return new CommercePurchaseTracker_Factory(analyticsTrackerProvider, englishContextProvider, billingClientProvider, crashReporterProvider);
  }

  public static CommercePurchaseTracker newInstance(AnalyticsTracker analyticsTracker,
      Context englishContext, RxBillingClient billingClient, CrashReporterUtil crashReporter) {
    return new CommercePurchaseTracker(analyticsTracker, englishContext, billingClient, crashReporter);
  }
}
