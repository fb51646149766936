/*
 * Holds four untyped values whose meaning depends on the entry point. As a track factory, they are
 * selection parameters, a string, per-index sizes and an optional Point limit, used to build one
 * candidate per track in a group. As a failure listener, they are handed with the exception to the
 * credential provider's clear-failure handler. Candidate building first finds the smallest track
 * that nearly fills the limit. It then marks each track within constraints if it is no larger than
 * that track.
 */
package unnamed;

import android.graphics.Point;
import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

public final class SizeCandidateFactory
		implements TrackInfoFactory, FailureListener {
	public final Object config;
	public final Object key;
	public final Object sizes;
	public final Object maxSize;
	
	public SizeCandidateFactory(
			final Object config,
			final Object key,
			final Object sizes,
			final Object maxSize) {
		this.config = config;
		this.key = key;
		this.sizes = sizes;
		this.maxSize = maxSize;
	}
	
	@Override
	public ItemList createCandidates(
			final int sizeIndex,
			final TrackGroup trackGroup,
			final int[] formatSupport) {
		final SelectionParameters config = (SelectionParameters) this.config;
		final String key = (String) this.key;
		final int[] sizes = (int[]) this.sizes;
		final Point maxSize = (Point) this.maxSize;
		final int bitrate = sizes[sizeIndex];
		// A non-null Point overrides the configured max width and height as the limit.
		final int maxPixelsPerSide = maxSize != null ? maxSize.x : config.maxWidth;
		final int maxPixels = maxSize != null ? maxSize.y : config.maxHeight;
		final boolean allowRotation = config.allowRotation;
		
		// Smallest pixel count among tracks that nearly fill the viewport.
		int minVisualSetupPixelCount = Integer.MAX_VALUE;
		// With either side unbounded there is nothing to fill, so minVisualSetupPixelCount stays
		// MAX_VALUE and every track is marked within constraints.
		if (maxPixelsPerSide != Integer.MAX_VALUE
		&&  maxPixels != Integer.MAX_VALUE) {
			for (int i = 0; i < trackGroup.length; i++) {
				final TrackFormat format = trackGroup.formats[i];
				final int visualSetupPixelCount = format.width;
				final int visualSetupHeight = format.height;
				if (visualSetupPixelCount <= 0
				||  visualSetupHeight <= 0) { continue; }
				final int viewportWidth;
				final int viewportHeight;
				// When rotation is allowed and the track's landscape or portrait shape differs
				// from the limit's, the limit's sides are swapped before fitting.
				if (allowRotation
						&& (visualSetupPixelCount > visualSetupHeight) != (maxPixelsPerSide > maxPixels)) {
					viewportWidth = maxPixels;
					viewportHeight = maxPixelsPerSide;
				} else {
					viewportHeight = maxPixels;
					viewportWidth = maxPixelsPerSide;
				}
				final int scaledWidth = visualSetupPixelCount * viewportHeight;
				final int scaledHeight = visualSetupHeight * viewportWidth;
				final Point fittedSize;
				// Fits the track's aspect ratio inside the limit. E.g. limit 1920x1080 and track
				// 3840x2160: 3840*1080 equals 2160*1920, so the fitted size is 1920 by
				// 4,147,200/3840 = 1080.
				if (scaledWidth >= scaledHeight) {
					fittedSize = new Point(viewportWidth, ArithmeticUtils.divide(scaledHeight, visualSetupPixelCount));
				} else {
					fittedSize = new Point(ArithmeticUtils.divide(scaledWidth, visualSetupHeight), viewportHeight);
				}
				final int formatWidth = format.width;
				final int pixelCount = formatWidth * visualSetupHeight;
				// A track counts when both sides reach 98% of the fitted size. E.g. 3840x2160
				// passes 1881 and 1058 and sets the minimum to 8,294,400, while 1280x720 does not
				// count.
				if (formatWidth >= (int) (fittedSize.x * 0.98F)
						&& visualSetupHeight >= (int) (fittedSize.y * 0.98F)
						&& pixelCount < minVisualSetupPixelCount) {
					minVisualSetupPixelCount = pixelCount;
				}
			}
		}
		
		final ListBuilder builder = ItemList.builder();
		for (int i = 0; i < trackGroup.length; i++) {
			final TrackFormat format = trackGroup.formats[i];
			final int visualSetupPixelCount = format.width;
			final int visualSetupHeight = format.height;
			final int visualSetupHouse;
			// A side of -1 marks an unknown size; such a track is within constraints only when no
			// minimum was found.
			if (visualSetupPixelCount != -1
			&&  visualSetupHeight != -1) {
				visualSetupHouse = visualSetupPixelCount * visualSetupHeight;
			} else {
				visualSetupHouse = -1;
			}
			// With a minimum of 8,294,400, tracks of 1280x720 and 3840x2160 are within constraints
			// and 7680x4320 is not.
			final boolean isWithinConstraints =
					minVisualSetupPixelCount == Integer.MAX_VALUE
				||  (
						visualSetupHouse != -1
						&& visualSetupHouse <= minVisualSetupPixelCount);
			// formatSupport must be at least as long as the group, since it is indexed by track.
			builder.add(
					new TrackCandidate(
							sizeIndex,
							trackGroup,
							i,
							config,
							formatSupport[i],
							key,
							bitrate,
							isWithinConstraints)
			);
		}
		return builder.build();
	}
	
	@Override
	public void onFailure(final Exception exception) {
		// On this path the same four fields are cast to the credential provider, cancellation
		// signal, executor and callback.
		CredentialProviderPlayServicesImpl.onClearCredentialFailure(
				(CredentialProviderPlayServicesImpl) config,
				(CancellationSignal) key,
				(Executor) sizes,
				(CredentialCallback) maxSize,
				exception);
	}
}
