/*
 * Downloads trickplay thumbnail images for a streaming session, caches them on disk under a root
 * directory and reports when enough of them are ready to show. Each ImageDownloadLoop is a
 * Callable that walks the image stream one chunk at a time, forward or backward, and blocks on one
 * request at a time through the shared priority download service. The loops share mMutex, the set
 * of in-progress chunk ids, the trickplay manifest and three rolling medians. If the cache grows
 * past its limit, trimIfMaxSizeExceeded coarsens every loop and deletes files. stop() must run
 * before dispose(), which deletes the cache and reports the totals that stopLoop collected.
 */
package com.amazon.avod.content.image;

import android.content.Context;

import com.amazon.avod.content.ContentException;
import com.amazon.avod.content.ContentSessionContext;
import com.amazon.avod.content.smoothstream.ImageDownloader;
import com.amazon.avod.content.smoothstream.manifest.StreamIndex;
import com.amazon.avod.content.urlvending.ContentUrlSelector;
import com.amazon.avod.fileio.DiskIOException;
import com.amazon.avod.fileio.DiskUtils;
import com.amazon.avod.media.TimeSpan;
import com.amazon.avod.media.downloadservice.BasicDownloadRequest;
import com.amazon.avod.media.downloadservice.BlockingDownloadAdapter;
import com.amazon.avod.media.downloadservice.DownloadRequestPriority;
import com.amazon.avod.media.downloadservice.DownloadStatistics;
import com.amazon.avod.media.downloadservice.PriorityTier;
import com.amazon.avod.media.downloadservice.internal.PrioritizingDownloadService;
import com.amazon.avod.media.framework.storage.DiskStorage;
import com.amazon.avod.media.framework.storage.FileLockManager;
import com.amazon.avod.media.framework.util.RollingMedian;
import com.amazon.avod.threading.Tickers;
import com.amazon.avod.util.CastUtils;
import com.amazon.avod.util.DLog;
import com.amazon.avod.util.DataUnit;
import com.google.common.base.Preconditions;
import com.google.common.base.Stopwatch;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Fetch trickplay images from the server defined in the given image stream.
 *
 * <p>
 * Each download direction runs its own download loop. The backward loop downloads images going backward in time
 * till the start of the window.
 *
 * <p>
 * If the cache size exceeds a certain threshold, we double the download granularity of all download loops and trim
 * by deleting every other file starting with the oldest file.
 *
 * <p>
 * If the download success rate of a backward download loop does not exceed the configured minimum,
 * the download is cancelled.
 */

public abstract class BaseImageDownloader implements ImageDownloader {
    /**
     * Guards the cancellation and running flags, the trim flag, the in-progress set and the
     * manifest reference. Java monitors are reentrant, so methods that already hold it can still
     * call validateImageStream, stop and dispose.
     */
    protected final Object mMutex = new Object();
    protected final Context mAppContext;
    protected final ContentSessionContext mSessionContext;
    protected final ImageStreamIndexInterface mImageStreamIndex;
    protected final File mRootDir;
    protected final ImageDownloaderReporter mImageDownloaderReporter;
    protected final ImageFileManager mImageFileManager;
    protected final ImageDownloaderConfig mConfig;
    protected final DiskStorage mDiskStorage;
    protected final PrioritizingDownloadService mDownloadService;
    /**
     * Counts time from a start that is made outside this class; its elapsed value is the
     * time-to-ready sent to listeners and to the finished and cancelled reports.
     */
    protected final Stopwatch mDownloadTrackerStopwatch = Stopwatch.createUnstarted(Tickers.androidTicker());
    /**
     * Holds "periodId-chunkIndex" ids shared by every loop, so two loops never fetch the same
     * chunk at the same time.
     */
    protected final Set<String> mInProgressDownloads;
    /**
     * Each running loop, keyed by its direction and granularity attribute; stop() and trimming
     * iterate it.
     */
    protected final Map<ImageDownloadAttribute, ImageDownloadLoop> mDownloadLoopMap;
    protected final List<Future<Void>> mDownloadFutureList;
    protected final TimeSpan mImageDownloadTimeout;
    protected final TimeSpan mImageDownloadRetryDelay;
    protected final TimeSpan mImageDownloadTickInterval;
    /**
     * Cache limit converted from the configured megabytes, compared against the recursive size of
     * mRootDir.
     */
    protected final long mMaxImageCacheSizeKB;
    /**
     * Added to every media-relative time so thumbnail timecodes and window bounds are on the same
     * absolute millisecond scale.
     */
    private final long mManifestAvailabilityStartTimeMillis;
    protected final int mImageHorizontalResolution;
    protected final float mMinPercentageRequiredToShowThumbnails;
    protected final List<Integer> mSortedImageDownloadGranularitiesInSeconds;
    /**
     * Last entry of the sorted granularity list; with a list such as [10, 5, 2] it is 2.
     * validateImageStream requires a quality level at least this fine.
     */
    protected final int mFinestImageDownloadGranularityInSeconds;
    private final boolean mIsMultiPeriodSupported;
    private final ContentUrlSelector mContentUrlSelector;
    protected final TimeSpan mDurationThresholdForCurrentTierMultipass;
    /**
     * Only this loop sends reportFinished when it reaches the window start.
     */
    protected ImageDownloadLoop mLastBackwardDownloadLoop;
    protected ScheduledExecutorService mExecutor;
    protected boolean mIsRunning;
    protected TrickplayManifest mTrickplayManifest;
    protected boolean mIsCancelled = false;
    /**
     * These three medians get one sample per successful download from any loop; dispose() uses
     * their sums and medians for the final report.
     */
    private final RollingMedian mMedianDownloadSizeBytes;
    private final RollingMedian mMedianDownloadTimeNanos;
    private final RollingMedian mMedianDownloadLatencyNanos;
    private final List<ImageDownloaderListener> mImageDownloaderListeners;
    /**
     * Set once, by a backward loop whose success rate passes the threshold, so the "ready"
     * notification goes out at most once.
     */
    private volatile boolean mIsReadyForConsumption = false;
    private boolean mIsTrimmingInProgress = false;
    /**
     * The last status given to notifyListeners, replayed to listeners that register later;
     * mSavedTimeToReady stays null until the first notification.
     */
    private Boolean mSavedIsReady;
    private TimeSpan mSavedTimeToReady;
    /**
     * Totals from all loops, added by stopLoop, reported and then reset by dispose().
     */
    private int mDownloadCount;
    private int mFailedCount;
    private int mCancelledCount;

    /**
     * The size hint for the first request's priority; each loop then replaces it with the size of
     * its latest successful download.
     */
    private static final int ESTIMATED_IMAGE_SIZE_BYTES = (int) DataUnit.KILOBITS.toBytes(10f);
    private static final int DOUBLING_FACTOR = 2;

    BaseImageDownloader(@Nonnull final Context appContext,
                        @Nonnull ContentSessionContext sessionContext,
                        @Nonnull final StreamIndex imageStreamIndex,
                        @Nonnull final File rootDir,
                        @Nonnull final ImageDownloaderReporter imageDownloaderReporter,
                        @Nonnull final FileLockManager fileLockManager,
                        @Nonnull final DiskStorage diskStorage,
                        @Nonnull final ImageDownloaderConfig imageDownloaderConfig,
                        @Nonnull final PrioritizingDownloadService prioritizingDownloadService,
                        @Nonnull final Set<String> inProgressDownloads,
                        @Nonnull final Map<ImageDownloadAttribute, ImageDownloadLoop> downloadLoopMap,
                        @Nonnull final List<Future<Void>> downloadFutureList,
                        @Nonnull final RollingMedian medianDownloadSizeBytes,
                        @Nonnull final RollingMedian medianDownloadTimeNanos,
                        @Nonnull final RollingMedian medianDownloadLatencyNanos,
                        @Nonnull final List<ImageDownloaderListener> imageDownloaderListeners) {
        // The package-private constructor takes every collaborator, which lets a caller inject its
        // own collections and medians.
        mAppContext = Preconditions.checkNotNull(appContext, "appContext");
        mSessionContext = Preconditions.checkNotNull(sessionContext, "sessionContext");
        mManifestAvailabilityStartTimeMillis = sessionContext.getManifest().getAvailabilityStartTimeMillis();
        // The stream must implement ImageStreamIndexInterface; a failed cast gives null, which is
        // rejected just below.
        mImageStreamIndex = CastUtils.castTo(Preconditions.checkNotNull(imageStreamIndex, "imageStreamIndex"), ImageStreamIndexInterface.class);
        if (mImageStreamIndex == null) {
            throw new IllegalArgumentException("Given stream is not a image stream");
        }
        mRootDir = Preconditions.checkNotNull(rootDir, "rootDir");
        mImageDownloaderReporter = Preconditions.checkNotNull(imageDownloaderReporter, "imageDownloaderReporter");
        mDiskStorage = Preconditions.checkNotNull(diskStorage, "diskStorage");
        mImageFileManager = new ImageFileManager(fileLockManager, diskStorage, rootDir);
        mConfig = Preconditions.checkNotNull(imageDownloaderConfig, "imageDownloaderConfig");
        mDownloadService = Preconditions.checkNotNull(prioritizingDownloadService, "prioritizingDownloadService");
        mInProgressDownloads = Preconditions.checkNotNull(inProgressDownloads, "inProgressDownloads");
        mDownloadLoopMap = Preconditions.checkNotNull(downloadLoopMap, "downloadLoopMap");
        mDownloadFutureList = Preconditions.checkNotNull(downloadFutureList, "downloadFutureList");
        mImageDownloadTimeout = mConfig.getImageDownloadTimeout();
        mImageDownloadRetryDelay = mConfig.getImageDownloadRetryDelay();
        mImageDownloadTickInterval = mConfig.getImageDownloadTickInterval();
        // The config gives megabytes and the trimming check works in kilobytes, so the limit is
        // converted once here.
        mMaxImageCacheSizeKB = (long) DataUnit.MEGABYTES.toKiloBytes(mConfig.getMaxImageCacheSizeMB());
        mImageHorizontalResolution = mConfig.getImageHorizontalResolution(mAppContext);
        mMinPercentageRequiredToShowThumbnails = mConfig.getMinPercentageRequiredToShowThumbnails();
        mSortedImageDownloadGranularitiesInSeconds = mConfig.getSortedImageDownloadGranularitiesInSeconds();
        // An empty granularity list throws IndexOutOfBoundsException here, which stops
        // construction.
        mFinestImageDownloadGranularityInSeconds = mSortedImageDownloadGranularitiesInSeconds.get(mSortedImageDownloadGranularitiesInSeconds.size() - 1);
        mIsMultiPeriodSupported = mConfig.isMultiPeriodSupported();
        mDurationThresholdForCurrentTierMultipass = mConfig.getDurationThresholdForCurrentTierMultipass();
        mMedianDownloadSizeBytes = Preconditions.checkNotNull(medianDownloadSizeBytes, "medianDownloadSizeBytes");
        mMedianDownloadTimeNanos = Preconditions.checkNotNull(medianDownloadTimeNanos, "medianDownloadTimeNanos");
        mMedianDownloadLatencyNanos = Preconditions.checkNotNull(medianDownloadLatencyNanos, "medianDownloadLatencyNanos");
        mImageDownloaderListeners = Preconditions.checkNotNull(imageDownloaderListeners, "imageDownloaderListeners");
        mContentUrlSelector = Preconditions.checkNotNull(mSessionContext.getContentUrlSelector(), "contentUrlSelector");
    }

    public BaseImageDownloader(@Nonnull final Context appContext,
                               @Nonnull ContentSessionContext sessionContext,
                               @Nonnull final StreamIndex imageStreamIndex,
                               @Nonnull final File rootDir,
                               @Nonnull final ImageDownloaderReporter imageDownloaderReporter) {
        // The convenience constructor supplies new file-lock and disk-storage objects, the config
        // and download-service singletons, and empty collections and medians.
        this(appContext, sessionContext, imageStreamIndex, rootDir, imageDownloaderReporter,
                new FileLockManager(), new DiskStorage(), ImageDownloaderConfig.getInstance(), PrioritizingDownloadService.getInstance(),
                new HashSet<String>(), new HashMap<ImageDownloadAttribute, ImageDownloadLoop>(), Lists.newArrayList(),
                new RollingMedian(), new RollingMedian(), new RollingMedian(), Lists.<ImageDownloaderListener>newArrayList());
    }

    /**
     * Validate a image stream and indicates if it is valid for trickplay.
     */
    protected boolean validateImageStream() {
        // Once cancelled, the stream is never validated again, so every loop leaves at its next
        // iteration.
        synchronized (mMutex) {
            if (mIsCancelled) {
                return false;
            }
            // A manifest with more than one period is only allowed when the config supports
            // multiple periods; otherwise the whole downloader is cancelled.
            if (mImageStreamIndex.getNumPeriods() > 1) {
                DLog.logf("ImageDownloader attempting download trickplay images on a multiperiod manifest");
                if (!mIsMultiPeriodSupported) {
                    cancelDownload(LiveTrickplayCancellationCause.MULTIPERIOD_MANIFEST);
                    return false;
                }
            }
            for (final String periodId : mImageStreamIndex.getAllPeriodIds()) {
                final ImageQualityLevelInterface[] qualityLevels = mImageStreamIndex.getSortedImageQualityLevels(periodId);
                if (qualityLevels.length == 0) {
                    DLog.warnf("periodId: %s no image quality levels - stopping", periodId);
                    cancelDownload(LiveTrickplayCancellationCause.NO_QUALITY_LEVELS);
                    return false;
                }

                // Picks the level that matches the finest granularity and checks that its
                // thumbnails are no longer than that granularity. For example, a finest
                // granularity of 2 s and a selected level with 5 s thumbnails cancels with
                // NO_FINEST_QUALITY_LEVEL.
                final ImageQualityLevelInterface finestImageQualityLevel = ImageDownloadUtil.selectQualityLevel(qualityLevels, mFinestImageDownloadGranularityInSeconds);
                // ensure the finest quality level has the finest granularity, just in-case...
                //noinspection ConstantConditions
                final int thumbInSeconds = (int) TimeUnit.NANOSECONDS.toSeconds(finestImageQualityLevel.getThumbnailDurationNanos());
                if (thumbInSeconds > mFinestImageDownloadGranularityInSeconds) {
                    DLog.warnf("periodId: %s no finest image quality level - stopping", periodId);
                    cancelDownload(LiveTrickplayCancellationCause.NO_FINEST_QUALITY_LEVEL);
                    return false;
                }

                // Every quality level of every period must pass. The first bad level has already
                // cancelled inside validateImageQualityLevel, so this method only returns false.
                for (ImageQualityLevelInterface level : qualityLevels) {
                    if (!validateImageQualityLevel(level)) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Validates a image quality and cancels the download if it is malformed.
     * This prevents any chunk of the image set from being downloaded.
     */
    protected boolean validateImageQualityLevel(@Nonnull final ImageQualityLevelInterface imageQualityLevel) {
        // Reads mIsCancelled without taking mMutex; validateImageStream calls it while holding the
        // lock.
        Preconditions.checkNotNull(imageQualityLevel, "imageQualityLevel");
        if (mIsCancelled) {
            return false;
        }
        if (!imageQualityLevel.isInitialized()) {
            DLog.warnf("ImageQuality level is malformed, cancelling trickplay download");
            cancelDownload(LiveTrickplayCancellationCause.QUALITY_LEVEL_UNINITIALIZED);
            return false;
        }
        try {
            // Probes the URL of chunk 0 only as a sanity check. An IllegalArgumentException while
            // building it counts the same as an empty URL.
            final String url = imageQualityLevel.getImageMediaUrl(0);
            if (Strings.isNullOrEmpty(url)) {
                DLog.warnf("Null or empty base image url, cancelling trickplay download");
                cancelDownload(LiveTrickplayCancellationCause.NULL_OR_EMPTY_URL);
                return false;
            }
        } catch (IllegalArgumentException e) {
            DLog.exceptionf(e, "Catching IllegalArgumentException while trying to extract image url: ");
            cancelDownload(LiveTrickplayCancellationCause.NULL_OR_EMPTY_URL);
            return false;
        }
        // A zero image duration would keep isChunkAvailable from adding any time to a chunk's
        // start, so such a level is refused.
        if (imageQualityLevel.getImageDurationNanos() == 0) {
            DLog.warnf("Image duration is 0, cancelling trickplay download");
            cancelDownload(LiveTrickplayCancellationCause.ZERO_IMAGE_DURATION);
            return false;
        }
        return true;
    }

    /**
     * Cancel the image downloader and mark it as being cancelled.
     */
    private void cancelDownload(@Nonnull final LiveTrickplayCancellationCause cause) {
        // Reports the cause, sets the flag that makes each later validation fail, and tells
        // listeners the images will not be ready, with the elapsed tracking time.
        synchronized (mMutex) {
            mImageDownloaderReporter.reportCancelled(cause);
            mIsCancelled = true;
            notifyListeners(false, new TimeSpan(mDownloadTrackerStopwatch));
        }
    }

    @Override
    public void stop() {
        synchronized (mMutex) {
            // Does nothing unless running, so a second call, or the call from a loop that is
            // already stopping, has no effect.
            if (!mIsRunning) {
                return;
            }
            mIsRunning = false;

            // Stopping each loop first sets its own running flag, cancels its blocked request and
            // adds its counts to the totals. Only after that are the futures interrupted.
            for (final ImageDownloadLoop downloadLoop : mDownloadLoopMap.values()) {
                downloadLoop.stopLoop();
            }
            mDownloadLoopMap.clear();

            for (final Future<Void> future : mDownloadFutureList) {
                future.cancel(true);
            }
            mDownloadFutureList.clear();

            // Listeners use their own lock, separate from mMutex, so registering and notifying do
            // not wait on the download state.
            synchronized (mImageDownloaderListeners) {
                mImageDownloaderListeners.clear();
            }
            // mExecutor is dereferenced here, so it must be assigned whenever mIsRunning is true.
            // shutdownNow also interrupts any loop sleeping in delay().
            mExecutor.shutdownNow();

            DLog.logf("%s stopped.", this.getClass().getSimpleName());
        }
    }

    protected long getImageCacheSizeKB() {
        // Walks the whole cache directory on each call, so the cost grows with the number of
        // cached files.
        final long sizeBytesTotal = DiskUtils.getSizeRecursiveInBytes(mRootDir);
        return (long) DataUnit.BYTES.toKiloBytes(sizeBytesTotal);
    }

    @Override
    public void dispose() {
        synchronized (mMutex) {
            // Throws IllegalStateException if still running; call() always runs stop() first,
            // which clears the flag.
            Preconditions.checkState(!mIsRunning, "Can't call dispose() when running!");
            try {
                // A failed delete is only logged, and the totals are still reported.
                mDiskStorage.delete(mRootDir.getAbsolutePath());
            } catch (DiskIOException e) {
                DLog.warnf("%s failed to delete downloaded content at: %s, error: %s",
                        this.getClass().getSimpleName(), mRootDir.getAbsolutePath(), e);
            }

            final long totalDownloadTimeNanos = (long) this.mMedianDownloadTimeNanos.getSum();
            // Returns 0 kbps when no successful download recorded any time, which avoids dividing
            // by zero. Otherwise the rate is total bytes over total time from the median sums.
            final int totalDownloadBitRateKbps = totalDownloadTimeNanos == 0 ? 0 : (int) DataUnit.BITS
                    .toKiloBits(DownloadStatistics.getBitRateSeconds((long) mMedianDownloadSizeBytes.getSum(), totalDownloadTimeNanos));
            final long medianDownloadTimeMillis = TimeUnit.NANOSECONDS.toMillis((long) this.mMedianDownloadTimeNanos.getMedian());
            final long medianDownloadLatencyMillis = TimeUnit.NANOSECONDS.toMillis((long) this.mMedianDownloadLatencyNanos.getMedian());

            mImageDownloaderReporter.reportDisposed(this.mDownloadCount, this.mFailedCount, this.mCancelledCount,
                                                    totalDownloadBitRateKbps, medianDownloadTimeMillis, medianDownloadLatencyMillis,
                                                    getImageDownloaderStrategy());

            // Counters reset after reporting, so a second dispose() reports zero downloads.
            this.mDownloadCount = 0;
            this.mFailedCount = 0;
            this.mCancelledCount = 0;
        }

    }

    @Override
    @Nonnull
    public TrickplayManifest getTrickplayManifest() {
        synchronized (mMutex) {
            return mTrickplayManifest;
        }
    }

    @Override
    public void addListener(@Nonnull final ImageDownloaderListener imageDownloaderListener) {
        synchronized (mImageDownloaderListeners) {
            this.mImageDownloaderListeners.add(Preconditions.checkNotNull(imageDownloaderListener, "imageDownloaderListener"));
            // A listener that registers after a status was sent gets the last status at once, so
            // it does not wait for the next change.
            if (mSavedTimeToReady != null) {
                imageDownloaderListener.onStatusUpdated(mSavedIsReady, mSavedTimeToReady, this.getImageDownloaderStrategy());
            }
        }
    }

    @Override
    public void notifyListeners(final boolean isReady, @Nonnull final TimeSpan timeToReady) {
        synchronized (mImageDownloaderListeners) {
            // Saves the status before the loop so that addListener, under the same lock, can
            // replay it.
            mSavedIsReady = isReady;
            mSavedTimeToReady = Preconditions.checkNotNull(timeToReady, "timeToReady");
            for (ImageDownloaderListener imageDownloaderListener : this.mImageDownloaderListeners) {
                imageDownloaderListener.onStatusUpdated(isReady, timeToReady, this.getImageDownloaderStrategy());
            }
        }
    }

    protected long getThumbnailTimecodeMillis(final long chunkIndex, final int thumbnailIndex, @Nonnull final ImageQualityLevelInterface qualityLevel) {
        Preconditions.checkNotNull(qualityLevel, "qualityLevel");
        // Converts a position (chunk, thumbnail) into absolute milliseconds: for example, an
        // availability start of 1,000,000 ms and a thumbnail at 5 s media time give 1,005,000.
        return mManifestAvailabilityStartTimeMillis + TimeUnit.NANOSECONDS.toMillis(qualityLevel.getThumbnailTimeInNanos(chunkIndex, thumbnailIndex));
    }

    protected boolean isAfterWindowEnd(final long timecodeMillis, @Nonnull final ImageQualityLevelInterface qualityLevel) {
        Preconditions.checkNotNull(qualityLevel, "qualityLevel");
        // The end limit is the session's window end plus the level's availability time offset in
        // seconds. With a window end of 60 s and an offset of 4 s, timecodes up to start+64,000 ms
        // are still inside.
        return timecodeMillis > mManifestAvailabilityStartTimeMillis
                + TimeUnit.NANOSECONDS.toMillis(mSessionContext.getState().getMediaTimeWindowEndNanos())
                + TimeUnit.SECONDS.toMillis(qualityLevel.getAvailabilityTimeOffsetSeconds());
    }

    protected boolean isBeforeWindowStart(final long timecodeMillis) {
        // The start limit has no offset: any timecode before the availability start plus the
        // window start is outside.
        return timecodeMillis < mManifestAvailabilityStartTimeMillis
                + TimeUnit.NANOSECONDS.toMillis(mSessionContext.getState().getMediaTimeWindowStartNanos());
    }

    protected boolean isChunkAvailable(final long chunkIndex, @Nonnull final ImageQualityLevelInterface imageQualityLevel) {
        Preconditions.checkNotNull(imageQualityLevel, "imageQualityLevel");
        // A chunk counts as available once its first thumbnail time plus one image duration is not
        // past the window end. This means the whole chunk must fit, not just its start.
        return !(isAfterWindowEnd(getThumbnailTimecodeMillis(chunkIndex, 0, imageQualityLevel)
                + TimeUnit.NANOSECONDS.toMillis(imageQualityLevel.getImageDurationNanos()), imageQualityLevel));
    }

    protected void trimIfMaxSizeExceeded() {
        // The size check runs outside the lock because it walks the disk; only the in-progress
        // flag is taken under mMutex.
        if (getImageCacheSizeKB() <= mMaxImageCacheSizeKB) {
            return;
        }

        synchronized (mMutex) {
            // Several loops may pass the size check at once; the flag lets only one of them trim,
            // and the others return at once.
            if (mIsTrimmingInProgress) {
                return;
            }
            mIsTrimmingInProgress = true;
        }

        // Double the download granularity
        for (final ImageDownloadLoop downloadLoop : mDownloadLoopMap.values()) {
            // Coarser granularity makes every loop skip more thumbnails from its next advance on,
            // so the cache grows more slowly after the trim.
            downloadLoop.doubleGranularity();
        }

        int deleteCount = 0;
        // Clone the key set to avoid "java.util.ConcurrentModificationException"
        final Set<Long> timecodeSet = mTrickplayManifest.getTimecodeToFilepathMap().keySet();
        // Copies the keys into an array, so deleting manifest entries inside the loop does not
        // change what is being iterated.
        final Long[] timecodes = timecodeSet.toArray(new Long[0]);
        // Delete every other file starting at the oldest
        for (int i = 0; i < timecodes.length; i += 2) {
            // Reads the downloader's running flag, not a loop's, so trimming stops as soon as
            // stop() runs.
            if (!mIsRunning) {
                return;
            }
            final long timecodeMillis = timecodes[i];
            try {
                // The file path comes from the manifest's closest entry for the timecode; the file
                // is deleted from disk before its manifest entry is removed.
                final Map.Entry<Long, String> timecodeToImagePath = mTrickplayManifest.getClosest(timecodeMillis);
                if (timecodeToImagePath != null) {
                    mImageFileManager.deleteFile(new File(timecodeToImagePath.getValue()));
                    mTrickplayManifest.delete(timecodeMillis);
                    deleteCount++;
                    DLog.warnf("ImageDownloader trimmed image timecodeMillis: %s, totalImageCacheSizeKb: %s", timecodeMillis, getImageCacheSizeKB());
                }
            } catch (ContentException e) {
                DLog.warnf("ImageDownloader failed to delete image at timecodeMillis: %s, error: %s", timecodeMillis, e);
            }
        }

        final String message = String.format(Locale.ENGLISH, "maxImageCacheSizeKB: %s postTrimImageCacheSizeKB: %s deleteCount: %s ", mMaxImageCacheSizeKB,
                getImageCacheSizeKB(), deleteCount);
        DLog.warnf("ImageDownloader trimming complete: %s", message);
        mImageDownloaderReporter.reportTrimmed(message);

        // Clears the flag so a later download that pushes the cache over the limit can trim again.
        synchronized (mMutex) {
            mIsTrimmingInProgress = false;
        }
    }

    /**
     * Internal Callable class to serve as the download loop for a single download direction.
     */
    protected class ImageDownloadLoop implements Callable<Void> {

        /**
         * Each loop owns its adapter, so stopLoop can cancel this loop's in-flight request without
         * touching the others.
         */
        private final BlockingDownloadAdapter mBlockingDownloadAdapter;
        /**
         * URLs this loop has fetched; on a later visit to the same URL the chunk is skipped
         * without a request.
         */
        private final HashSet<String> mDownloadedImageUrls = Sets.newHashSet();
        private final ImageDownloadAttribute mImageDownloadAttribute;
        private final ImageDownloadRetryPolicy mRetryPolicy;

        private ImageQualityLevelInterface mImageQualityLevel;
        /**
         * The current position is a period, a chunk within it and a thumbnail within the chunk,
         * all measured against mImageQualityLevel; advancing and period changes rewrite these
         * fields together.
         */
        private long mChunkIndex;
        private String mPeriodId;
        private int mThumbnailIndex;

        /**
         * Failures of the current chunk; advanceToNextChunk resets it to zero.
         */
        private int mRetryCount;
        private int mLoopDownloadCount;
        private int mLoopFailedCount;
        private int mLoopCancelledCount;
        private long mLoopDownloadSizeBytes;
        private long mLoopDownloadTimeNanos;
        private long mLoopDownloadLatencyNanos;
        /**
         * This loop's own flag, which hides the downloader's mIsRunning inside this class;
         * stopLoop clears it and call() checks it each iteration.
         */
        private volatile boolean mIsRunning = true;
        private int mEstimatedSizeBytes = ESTIMATED_IMAGE_SIZE_BYTES;

        private ImageDownloadLoop(@Nonnull final ImageQualityLevelInterface startImageQualityLevel,
                                  @Nonnull final BlockingDownloadAdapter blockingDownloadAdapter,
                                  final ImageDownloadAttribute downloadAttribute,
                                  @Nonnull final long startChunkIndex,
                                  final String startPeriod,
                                  @Nonnull final int startThumbnailIndex,
                                  final ImageDownloadRetryPolicy retryPolicy) {
            mImageQualityLevel = Preconditions.checkNotNull(startImageQualityLevel, "startImageQualityLevel");
            mBlockingDownloadAdapter = Preconditions.checkNotNull(blockingDownloadAdapter, "blockingDownloadAdapter");
            mImageDownloadAttribute = Preconditions.checkNotNull(downloadAttribute);
            mChunkIndex = startChunkIndex;
            mPeriodId = Preconditions.checkNotNull(startPeriod, "startPeriod");
            mThumbnailIndex = startThumbnailIndex;
            mRetryPolicy = Preconditions.checkNotNull(retryPolicy, "retryPolicy");
        }

        protected ImageDownloadLoop(@Nonnull final ImageQualityLevelInterface startImageQualityLevel,
                                    @Nonnull final BlockingDownloadAdapter blockingDownloadAdapter,
                                    final ImageDownloadAttribute downloadAttribute,
                                    @Nonnull final long startChunkIndex,
                                    final String startPeriod,
                                    final int startThumbnailIndex) {
            // Builds a default retry policy from the attribute and the outer reporter.
            this(startImageQualityLevel, blockingDownloadAdapter, downloadAttribute, startChunkIndex, startPeriod, startThumbnailIndex,
                 new ImageDownloadRetryPolicy(downloadAttribute, mImageDownloaderReporter));
        }

        public void stopLoop() {
            // Makes stopping idempotent, so the loop's counts are added to the downloader totals
            // only once.
            if (!mIsRunning) {
                return;
            }
            mIsRunning = false;
            // Cancelling the adapter unblocks a submitRequestAndBlock call in progress, whose
            // result then comes back as CANCELLED.
            mBlockingDownloadAdapter.cancel();

            final Long totalDownloadSizeKb = (long) DataUnit.BYTES.toKiloBytes(mLoopDownloadSizeBytes);
            final Long totalDownloadTimeMillis = TimeUnit.NANOSECONDS.toMillis(mLoopDownloadTimeNanos);
            final Long totalDownloadLatencyMillis = TimeUnit.NANOSECONDS.toMillis(mLoopDownloadLatencyNanos);

            DLog.logf("ImageDownloader %s stopped aggregate stats totalDownloads: %s totalFailed: %s totalCancelled: %s totalDownloadSizeKB: %s "
                            + "totalDownloadTimeMillis: %s totalDownloadLatencyMillis: %s",
                    mImageDownloadAttribute, mLoopDownloadCount, mLoopFailedCount, mLoopCancelledCount, totalDownloadSizeKb, totalDownloadTimeMillis, totalDownloadLatencyMillis);

            // These totals are what dispose() later reports.
            mDownloadCount += mLoopDownloadCount;
            mFailedCount += mLoopFailedCount;
            mCancelledCount += mLoopCancelledCount;
        }

        public void doubleGranularity() {
            // Changes the shared attribute, which advanceToNextThumbnail asks for its step size
            // each time it runs.
            mImageDownloadAttribute.doubleGranularityFactor();
            DLog.logf("ImageDownloader %s doubled download granularity.", mImageDownloadAttribute);
        }

        @Nullable
        @Override
        public Void call() {
            DLog.logf("ImageDownloader starting download loop: %s periodId: %s chunkIndex: %s thumbnailIndex: %s qualityLevel: %s cacheSize: %s",
                    mImageDownloadAttribute, mPeriodId, mChunkIndex, mThumbnailIndex, mImageQualityLevel, getImageCacheSizeKB());

            // Each pass validates the stream, checks the window bounds for the direction, skips
            // unavailable, already fetched or in-progress chunks, and then downloads one chunk
            // while blocking.
            while (mIsRunning) {
                synchronized (mMutex) {
                    // An invalid or cancelled stream ends the whole downloader, not just this
                    // loop; holding mMutex keeps the validation and the teardown together.
                    if (!validateImageStream()) {
                        stop();
                        dispose();
                        return null;
                    }
                }
                final long thumbnailTimecodeMillis = getThumbnailTimecodeMillis(mChunkIndex, mThumbnailIndex, mImageQualityLevel);
                switch (mImageDownloadAttribute.getDirection()) {
                    case FORWARD:
                        // A forward loop that has caught up with the live edge waits and retries
                        // the same position. updatePeriod may move it into a new period first.
                        if (isAfterWindowEnd(thumbnailTimecodeMillis, mImageQualityLevel)) {
                            DLog.logf("ImageDownloader %s periodId: %s chunkIndex: %s out of bounds, delaying.",
                                    mImageDownloadAttribute, mPeriodId, mChunkIndex);
                            delay(mImageDownloadRetryDelay);
                            updatePeriod();
                            continue;
                        }
                        break;
                    case BACKWARD:
                        if (isBeforeWindowStart(thumbnailTimecodeMillis)) {
                            // Reaching the window start ends a backward loop. stopLoop clears this
                            // loop's flag, so the continue below leaves the while loop.
                            stopLoop();
                            float percentSuccess = 0;
                            final int totalDownloadAttemptCount = mLoopDownloadCount + mLoopFailedCount;
                            if (totalDownloadAttemptCount != 0) {
                                // The success rate is a ratio from 0 to 1: for example, 8
                                // successes and 2 failures give 0.8. Cancelled downloads are not
                                // counted.
                                percentSuccess = (float) mLoopDownloadCount / (float) totalDownloadAttemptCount;
                            }
                            DLog.logf("ImageDownloader %s periodId: %s chunkIndex: %s download loop completed, stopping. Success rate:%.2f",
                                    mImageDownloadAttribute, mPeriodId, mChunkIndex, percentSuccess);

                            // A rate equal to the minimum also counts as insufficient. With zero
                            // attempts the loop neither cancels nor marks the images ready.
                            if (!(percentSuccess > mMinPercentageRequiredToShowThumbnails) /* insufficient download success rate */
                                    && totalDownloadAttemptCount != 0) {
                                synchronized (mMutex) {
                                    mIsCancelled = true;
                                    mImageDownloaderReporter.reportCancelled(LiveTrickplayCancellationCause.THUMBNAIL_DOWNLOAD_FAILURE_THRESHOLD_EXCEEDED);
                                    notifyListeners(false, new TimeSpan(mDownloadTrackerStopwatch));
                                    stop();
                                    dispose();
                                    return null;
                                }
                            } else if (!mIsReadyForConsumption && totalDownloadAttemptCount != 0) {
                                mIsReadyForConsumption = true;
                                notifyListeners(true, new TimeSpan(mDownloadTrackerStopwatch));
                            }

                            if (this == mLastBackwardDownloadLoop) {
                                mImageDownloaderReporter.reportFinished(new TimeSpan(mDownloadTrackerStopwatch), getImageDownloaderStrategy());
                            }
                            continue;
                        }
                        break;
                    default:
                        throw new IllegalStateException(String.format(Locale.ENGLISH, "Unknown download direction: %s", mImageDownloadAttribute));
                }

                // Only backward loops skip chunks that are not yet available; forward loops are
                // held back by the window end check above.
                if (mImageDownloadAttribute.getDirection() == DownloadDirection.BACKWARD && !isChunkAvailable(mChunkIndex, mImageQualityLevel)) {
                    DLog.logf("ImageDownloader %s periodId: %s chunkIndex: %s not available yet, advancing.",
                            mImageDownloadAttribute, mPeriodId, mChunkIndex);
                    advanceToNextChunk();
                    continue;
                }
                final String baseUrl = mContentUrlSelector.getCurrentContentUrl().getUrl();
                // The URL is built from the URL the selector currently picks, so a change of base
                // URL gives a new URL that is not in mDownloadedImageUrls.
                final String imageUrl = mImageStreamIndex.getImageUrl(baseUrl, mImageQualityLevel, (int) mChunkIndex, mPeriodId);
                if (mDownloadedImageUrls.contains(imageUrl)) {
                    DLog.logf("ImageDownloader %s periodId: %s chunkIndex: %s already downloaded, advancing.",
                            mImageDownloadAttribute, mPeriodId, mChunkIndex);
                    advanceToNextChunk();
                    continue;
                }
                final String uniqueId = String.format(Locale.ENGLISH, "%s-%s", mPeriodId, mChunkIndex);
                boolean isAlreadyInProgress = false;
                // Checking and adding the id under one lock stops two loops from both claiming the
                // same chunk.
                synchronized (mMutex) {
                    if (!mInProgressDownloads.contains(uniqueId)) {
                        mInProgressDownloads.add(uniqueId);
                    } else {
                        DLog.logf("ImageDownloader %s periodId: %s chunkIndex: %s download already in-progress, advancing.",
                                mImageDownloadAttribute, mPeriodId, mChunkIndex);
                        isAlreadyInProgress = true;
                    }
                }
                if (isAlreadyInProgress) {
                    advanceToNextChunk();
                    continue;
                }

                // The save callback is handed everything it needs to store the image and record it
                // in the trickplay manifest; the priority uses the estimated size from this loop's
                // last download.
                final BasicDownloadRequest request = new BasicDownloadRequest(
                        imageUrl,
                        new ImageDownloadSaveCallback(mImageFileManager, mTrickplayManifest, mManifestAvailabilityStartTimeMillis, mImageDownloadAttribute,
                                mImageQualityLevel, mChunkIndex, mThumbnailIndex, mPeriodId, imageUrl, mImageStreamIndex, mImageHorizontalResolution,
                                mContentUrlSelector),
                        mBlockingDownloadAdapter,
                        mImageDownloadTimeout.getTotalNanoSeconds(),
                        new DownloadRequestPriority(PriorityTier.AUXILIARY, mEstimatedSizeBytes, 0L),
                        true,
                        false
                );

                DLog.logf("ImageDownloader %s downloading: %s, periodId: %s, chunkIndex: %s", mImageDownloadAttribute, imageUrl, mPeriodId, mChunkIndex);
                final BlockingDownloadAdapter.BlockingDownloadResult blockingDownloadResult = mBlockingDownloadAdapter.submitRequestAndBlock(request, false);
                synchronized (mMutex) {
                    // The id is released whatever the outcome, so a failed or cancelled chunk can
                    // be claimed again.
                    mInProgressDownloads.remove(uniqueId);
                }
                switch (blockingDownloadResult.getType()) {
                    case FAILURE:
                        mRetryCount++;
                        // If the policy allows a retry, the loop waits and fetches the same chunk
                        // again; otherwise it moves on and counts one failure. A chunk that is
                        // retried three times and then given up counts as one failure.
                        if (mRetryPolicy.shouldRetryWithDownloadFailure(imageUrl, blockingDownloadResult.getException(), mRetryCount, (int) mChunkIndex)) {
                            delay(mImageDownloadRetryDelay);
                            continue;
                        }
                        advanceToNextChunk();
                        mLoopFailedCount++;
                        break;
                    case SUCCESS:
                        mLoopDownloadCount++;
                        final DownloadStatistics downloadStatistics = blockingDownloadResult.getStatistics();
                        if (downloadStatistics != null) {
                            final long downloadSizeBytes = downloadStatistics.getBytesProcessed();
                            mLoopDownloadSizeBytes += downloadSizeBytes;
                            mMedianDownloadSizeBytes.addSample(downloadSizeBytes);

                            final long downloadTimeNanos = downloadStatistics.getTotalTimeInNanos();
                            mLoopDownloadTimeNanos += downloadTimeNanos;
                            mMedianDownloadTimeNanos.addSample(downloadTimeNanos);

                            final long downloadLatencyNanos = downloadStatistics.getLatencyInNanos();
                            mLoopDownloadLatencyNanos += downloadLatencyNanos;
                            mMedianDownloadLatencyNanos.addSample(downloadLatencyNanos);

                            // The latest size becomes the next request's priority hint. The cast
                            // to int assumes one image fits in an int.
                            mEstimatedSizeBytes = (int) downloadSizeBytes;

                            final Long downloadSizeKb = (long) DataUnit.BYTES.toKiloBytes(downloadSizeBytes);
                            final Long downloadTimeMillis = TimeUnit.NANOSECONDS.toMillis(downloadTimeNanos);
                            final Long downloadLatencyMillis = TimeUnit.NANOSECONDS.toMillis(downloadLatencyNanos);

                            DLog.logf("ImageDownloader %s download successful url: %s periodId: %s chunkIndex: %s downloadSizeKB: %s "
                                            + "downloadTimeMillis: %s downloadLatencyMillis: %s",
                                    mImageDownloadAttribute, imageUrl, mPeriodId, mChunkIndex, downloadSizeKb, downloadTimeMillis, downloadLatencyMillis);
                        }
                        mDownloadedImageUrls.add(imageUrl);
                        advanceToNextChunk();
                        // Trimming runs after each success, since that is the only point where the
                        // cache grows.
                        trimIfMaxSizeExceeded();
                        break;
                    // A cancelled download does not move the position; if the loop is still
                    // running, the next pass requests the same chunk again.
                    case CANCELLED:
                        mLoopCancelledCount++;
                        DLog.warnf("ImageDownloader %s download cancelled for: %s, periodId: %s, chunkIndex: %s", mImageDownloadAttribute, imageUrl, mPeriodId, mChunkIndex);
                        break;
                    default:
                        throw new IllegalStateException(String.format(Locale.ENGLISH, "ImageDownloader unexpected result type: %s", blockingDownloadResult.getType()));
                }
            }
            return null;
        }

        private void advanceToNextChunk() {
            // Steps thumbnail by thumbnail until the chunk or the period changes, so each call
            // moves to a new chunk or to a position set by updatePeriod.
            while (advanceToNextThumbnail()) {
                // Advance thumbnails until the chunk or the period changes
            }
            // reset retry count per chunk
            mRetryCount = 0;
            // The tick sleep paces the loop between chunks, including chunks that are skipped.
            delay(mImageDownloadTickInterval);
        }

        /**
         * @return true if neither the period nor the chunk changed.
         */
        private boolean advanceToNextThumbnail() {
            final int thumbDurationSeconds = (int) TimeUnit.NANOSECONDS.toSeconds(mImageQualityLevel.getThumbnailDurationNanos());
            // The step is a count of thumbnails, worked out from the thumbnail duration and the
            // current granularity factor.
            int granularitySeconds = mImageDownloadAttribute.getDownloadGranularityInThumbnails(thumbDurationSeconds);
            final int totalThumbnailsPerChunk = mImageQualityLevel.getTotalThumbnailPerChunk();

            switch (mImageDownloadAttribute.getDirection()) {
                case FORWARD:
                    break;
                case BACKWARD:
                    granularitySeconds *= -1;
                    break;
                default:
                    throw new IllegalStateException(String.format(Locale.ENGLISH, "Unknown download direction: %s", mImageDownloadAttribute.getDirection()));
            }

            final int previousThumbnailIndex = mThumbnailIndex;
            final long previousChunkIndex = mChunkIndex;
            final int nextThumbnailIndex = previousThumbnailIndex + granularitySeconds;
            // The modulo, the negative correction and the floor together keep the thumbnail index
            // in [0, total). Forward, with 10 per chunk, index 8 and step 3, the next index is 11,
            // which becomes index 1 of chunk +1. Backward, index 1 and step -3 give -2, which
            // becomes index 8 of chunk -1.
            mThumbnailIndex = (nextThumbnailIndex) % totalThumbnailsPerChunk;
            mThumbnailIndex = mThumbnailIndex < 0 ? mThumbnailIndex + totalThumbnailsPerChunk : mThumbnailIndex;
            mChunkIndex += Math.floor((double) nextThumbnailIndex / totalThumbnailsPerChunk);

            DLog.devf("ImageDownloader %s advanceToNextThumbnail periodId: %s, chunkIndex: %s, thumbnailIndex: %s",
                    mImageDownloadAttribute, mPeriodId, mChunkIndex, mThumbnailIndex);
            // updatePeriod runs on every step, so a period change also ends the stepping, even
            // when the chunk index has not changed.
            if (!updatePeriod() && previousChunkIndex == mChunkIndex) {
                return true;
            }
            return false;
        }

        /**
         * @return true if period was updated or the position went beyond the start of the first period.
         */
        private boolean updatePeriod() {
            // The position is turned into a timestamp so it can be matched to a period and, after
            // a switch, mapped into the new period's quality level.
            final long timestampNanos = mImageQualityLevel.getThumbnailTimeInNanos(mChunkIndex, mThumbnailIndex);
            final String updatedPeriod = mImageStreamIndex.getPeriodIdWithTimestampNanos(timestampNanos);
            // A null period means the timestamp is before the first period; returning true stops
            // the stepping in advanceToNextChunk.
            if (updatedPeriod == null) {
                DLog.logf("ImageDownloader %s went beyond the start of the first period", mImageDownloadAttribute);
                return true;
            }
            if (!updatedPeriod.equals(mPeriodId)) {
                DLog.logf("ImageDownloader %s before updating period, timestamp: %s periodId: %s chunkIndex: %s thumbnailIndex: %s ",
                        mImageDownloadAttribute, timestampNanos, mPeriodId, mChunkIndex, mThumbnailIndex);

                // Update the Period
                mPeriodId = updatedPeriod;

                // Pick the quality level of the updated Period among those matching the horizontal resolution.
                final ImageQualityLevelInterface[] filteredImageQualityLevels =
                        ImageDownloadUtil.filterImageQualities(mImageStreamIndex.getSortedImageQualityLevels(updatedPeriod), mImageHorizontalResolution);
                // Forward loops take the first level that matches the resolution; backward loops
                // pick the level that suits their granularity. An empty filtered array would throw
                // here.
                switch (mImageDownloadAttribute.getDirection()) {
                    case FORWARD:
                        mImageQualityLevel = filteredImageQualityLevels[0];
                        break;
                    case BACKWARD:
                        mImageQualityLevel = ImageDownloadUtil
                                .selectQualityLevel(filteredImageQualityLevels, mImageDownloadAttribute.getDownloadGranularitySeconds());
                        break;
                    default:
                        throw new IllegalStateException(String.format(Locale.ENGLISH, "Unknown download direction: %s", mImageDownloadAttribute.getDirection()));
                }

                // update the chunkIndex and thumbnailIndex in the new quality
                mChunkIndex = mImageQualityLevel.getChunkIndexFromNanos(timestampNanos);
                mThumbnailIndex = mImageQualityLevel.getThumbnailIndexFromNanos(timestampNanos);

                DLog.logf("ImageDownloader %s after updating period, timestamp: %s periodId: %s chunkIndex: %s thumbnailIndex: %s ",
                            mImageDownloadAttribute, timestampNanos, mPeriodId, mChunkIndex, mThumbnailIndex);
                return true;
            }
            return false;
        }

        private void delay(@Nonnull final TimeSpan delayTimeSpan) {
            // A zero span returns without sleeping.
            if (delayTimeSpan.isZero()) {
                return;
            }
            try {
                // An interrupt from future.cancel(true) or shutdownNow ends the sleep early; it is
                // only logged, and the loop's next check of its running flag decides whether to go
                // on.
                Thread.sleep(delayTimeSpan.getTotalMilliseconds());
            } catch (InterruptedException e) {
                DLog.warnf("ImageDownloader %s interrupted during sleep, the downloader is likely being stopped, note: %s, periodId: %s chunkIndex: %s",
                        mImageDownloadAttribute, e, mPeriodId, mChunkIndex);
            }
        }
    }
}
