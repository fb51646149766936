/*
 * Decodes one still image from a video with MediaMetadataRetriever and returns it as a drawable
 * with a down-sampled flag. fetch points the retriever at the source through setDataSource and
 * reads dimensions that account for rotation. It works out the target size and frame time from the
 * options. It then takes the embedded picture, a frame by index or a frame by time, in that order
 * of preference. scaleBitmap brings the bitmap to the target size, and the retriever is closed
 * whatever the outcome.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;

public final class VideoFrameFetcher implements AsyncDecoder {
	public final MediaSourceRef request;
	public final DecodeOptions options;
	
	public VideoFrameFetcher(
			final MediaSourceRef request, final DecodeOptions options) {
		super();
		this.request = request;
		this.options = options;
	}
	
	/**
	 * Chooses how the retriever reads the source: by path, asset descriptor, content URI or
	 * resource URI. Anything else uses the request's file, read by path on the system file system
	 * and through an opened read-only handle otherwise.
	 */
	public final void setDataSource(
			final MediaMetadataRetriever retriever,
			final MediaSourceRef request) throws IOException {
		final SourceData data = request.data();
		if (data instanceof PathSource) {
			retriever.setDataSource(((PathSource) data).path);
		} else if (data instanceof AssetSource) {
			// The descriptor carries an offset and length because an asset can sit inside the
			// app's package file.
			final AssetFileDescriptor afd = options.context.getAssets().openFd(((AssetSource) data).fileName);
			try {
				retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			} catch (Throwable e) {
				// On failure, closeFinally closes the descriptor with the error as context, and
				// the error is rethrown. On success, the descriptor is closed right after the
				// retriever is set up.
				try {
					throw e;
				} finally {
					kotlin.io.CloseableKt.closeFinally(afd, e);
				}
			}
			afd.close();
		} else if (data instanceof UriSource) {
			retriever.setDataSource(options.context, Uri.parse(((UriSource) data).uri.value));
		} else if (data instanceof ResourceSource) {
			// Builds an android.resource URI string from the package name and the resource id.
			retriever.setDataSource("android.resource://"
					+ ((ResourceSource) data).packageName + '/'
					+ ((ResourceSource) data).resId);
		} else if (request.getFileSystem() == FileSystems.SYSTEM) {
			retriever.setDataSource(request.file().toFile().getPath());
		} else {
			// The handle is passed to the media data source that the retriever reads through; this
			// method does not close it.
			final okio.FileHandle fd = request.getFileSystem().openReadOnly(request.file());
			retriever.setDataSource(new HandleMediaDataSource(fd));
		}
	}
	
	@Override
	public final Object fetch(final kotlin.coroutines.Continuation continuation) {
		try {
			final OptionKey frameOptionKey = VideoFrameKeys.FRAME_OPTION;
			final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			final DecodeResult result;
			try {
				setDataSource(retriever, request);
				
				// Width and height swap places when the video is rotated by a quarter turn.
				final String rotation = retriever.extractMetadata(
						MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
				);
				// A missing or non-numeric rotation counts as 0. E.g. rotation 90 on a stream
				// stored as 1920x1080 gives width 1080 and height 1920.
				final Integer rotationValue = rotation != null ? kotlin.text.StringsKt.toIntOrNull(rotation) : null;
				final int rotationDegrees = rotationValue != null ? rotationValue : 0;
				final int widthKey;
				final int heightKey;
				if (rotationDegrees != 90 && rotationDegrees != 270) {
					widthKey = MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
					heightKey = MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
				} else {
					widthKey = MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
					heightKey = MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
				}
				final String widthText = retriever.extractMetadata(widthKey);
				final Integer widthValue = widthText != null ? kotlin.text.StringsKt.toIntOrNull(widthText) : null;
				int width = widthValue != null ? widthValue : 0;
				final String heightText = retriever.extractMetadata(heightKey);
				final Integer heightValue = heightText != null ? kotlin.text.StringsKt.toIntOrNull(heightText) : null;
				int height = heightValue != null ? heightValue : 0;
				
				final TargetSize computedSize;
				// Unknown or zero dimensions skip sizing and request the original size.
				if (width > 0 && height > 0) {
					final TargetSize requestedSize = options.size;
					final ScaleMode scale = options.scale;
					final OptionKey maxSizeKey = ImageKeys.MAX_SIZE;
					// The packed result is read as width from the high 32 bits and height from the
					// low 32 bits.
					final long packedSize = SourceData.computeDstSize(
							width,
							height,
							requestedSize,
							scale,
							(TargetSize) OptionUtils.get(options, maxSizeKey)
					);
					double multiplier = SourceData.computeSizeMultiplier(
							width,
							height,
							(int) (packedSize >> 32),
							(int) (packedSize & 0xffffffffL),
							options.scale,
							(TargetSize) OptionUtils.get(options, maxSizeKey)
					);
					// Inexact precision never upscales, so a multiplier of 2.0 is capped to 1.0.
					// E.g. 1080x1920 with multiplier 0.5 becomes 540x960.
					if (options.precision == SizePrecision.INEXACT && multiplier > 1.0) {
						multiplier = 1.0;
					}
					computedSize = Sizes.of(
							kotlin.math.MathKt.roundToInt(width * multiplier),
							kotlin.math.MathKt.roundToInt(multiplier * height)
					);
				} else {
					computedSize = TargetSize.ORIGINAL;
				}
				
				// A negative time means the frame position is taken as a fraction of the duration.
				long timeInMicros = ((Number) OptionUtils.get(options, VideoFrameKeys.FRAME_TIME_MICROS)).longValue();
				long durationMillis = 0L;
				// E.g. fraction 0.25 with a duration of 8000 ms gives 2000 ms, times 1000 =
				// 2,000,000 µs. A missing or unparsable duration gives 0, and a negative fraction
				// also means time 0.
				if (timeInMicros < 0L) {
					final double fraction = ((Number) OptionUtils.get(options, VideoFrameKeys.FRAME_FRACTION)).doubleValue();
					if (fraction >= 0.0) {
						final String duration = retriever.extractMetadata(
								MediaMetadataRetriever.METADATA_KEY_DURATION
						);
						if (duration != null) {
							final Long parsed = kotlin.text.StringsKt.toLongOrNull(duration);
							if (parsed != null) {
								durationMillis = parsed;
							}
						}
						timeInMicros = kotlin.math.MathKt.roundToLong(fraction * durationMillis) * 1000L;
					} else {
						timeInMicros = 0L;
					}
				}
				
				final Dimension dstWidth = computedSize.width;
				final Dimension dstHeight = computedSize.height;
				
				// Load the embedded picture if enabled and available
				final boolean useEmbeddedPicture = (Boolean) OptionUtils.get(options, VideoFrameKeys.USE_EMBEDDED_PICTURE);
				Bitmap frame = null;
				byte[] embeddedPicture;
				Bitmap bitmap;
				// The embedded picture replaces frame extraction only when it is enabled, present
				// and decodable. Its size then replaces the metadata dimensions used for the
				// down-sampled check.
				if (useEmbeddedPicture
						&& (embeddedPicture = retriever.getEmbeddedPicture()) != null
						&& (bitmap = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length)) != null) {
					width = bitmap.getWidth();
					height = bitmap.getHeight();
				} else {
					bitmap = null;
				}
				if (bitmap == null) {
					final OptionKey frameIndexKey = VideoFrameKeys.FRAME_INDEX;
					// A non-negative frame index takes precedence over any frame time.
					if (((Number) OptionUtils.get(options, frameIndexKey)).intValue() >= 0) {
						final int frameIndex = ((Number) OptionUtils.get(options, frameIndexKey)).intValue();
						final Bitmap.Config config = (Bitmap.Config) OptionUtils.get(options, BitmapKeys.CONFIG);
						final MediaMetadataRetriever.BitmapParams params = new MediaMetadataRetriever.BitmapParams();
						params.setPreferredConfig(config);
						final Bitmap frameAtIndex = retriever.getFrameAtIndex(frameIndex, params);
						if (frameAtIndex != null) {
							width = frameAtIndex.getWidth();
							height = frameAtIndex.getHeight();
							frame = frameAtIndex;
						}
					} else if (dstWidth instanceof PixelDimension
							&& dstHeight instanceof PixelDimension) {
						// The scaled variant is used only when both target sides are pixel counts,
						// and it leaves width and height at the metadata values.
						final int frameOption = ((Number) OptionUtils.get(options, frameOptionKey)).intValue();
						final int dstWidthPx = ((PixelDimension) dstWidth).px;
						final int dstHeightPx = ((PixelDimension) dstHeight).px;
						final Bitmap.Config config = (Bitmap.Config) OptionUtils.get(options, BitmapKeys.CONFIG);
						final MediaMetadataRetriever.BitmapParams params = new MediaMetadataRetriever.BitmapParams();
						params.setPreferredConfig(config);
						frame = retriever.getScaledFrameAtTime(
								timeInMicros,
								frameOption,
								dstWidthPx,
								dstHeightPx,
								params
						);
					} else {
						// With a non-pixel target side, the frame is taken at full size and
						// scaleBitmap resizes it afterwards.
						final int frameOption = ((Number) OptionUtils.get(options, frameOptionKey)).intValue();
						final Bitmap.Config config = (Bitmap.Config) OptionUtils.get(options, BitmapKeys.CONFIG);
						final MediaMetadataRetriever.BitmapParams params = new MediaMetadataRetriever.BitmapParams();
						params.setPreferredConfig(config);
						final Bitmap frameAtTime = retriever.getFrameAtTime(timeInMicros, frameOption, params);
						if (frameAtTime != null) {
							width = frameAtTime.getWidth();
							height = frameAtTime.getHeight();
							frame = frameAtTime;
						}
					}
					bitmap = frame;
				}
				
				// Every extraction path can yield null; the call then fails with the resolved
				// frame time in the message.
				if (bitmap == null) {
					throw new IllegalStateException(
							"Failed to decode frame at "
									+ timeInMicros
									+ " microseconds."
					);
				}
				final Bitmap scaled = scaleBitmap(bitmap, computedSize);
				
				// The result is marked down-sampled when the source size is unknown or the scaled
				// bitmap is smaller than the source, meaning its multiplier is below 1.0.
				final boolean downSampled = width <= 0 || height <= 0
						|| SourceData.computeSizeMultiplier(
								width,
								height,
								scaled.getWidth(),
								scaled.getHeight(),
								options.scale,
								(TargetSize) OptionUtils.get(options, ImageKeys.MAX_SIZE)) < 1.0;
				final Resources resources = options.context.getResources();
				final ImageValue image = Keys.asImage(new BitmapDrawable(resources, scaled));
				result = new DecodeResult(image, downSampled);
			} finally {
				// Closing in finally releases the retriever both on success and on every
				// exception.
				retriever.close();
			}
			return result;
		} catch (Throwable thrown) {
			// Any throwable is rethrown unchanged, so a checked IOException from setDataSource
			// escapes without wrapping.
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Returns the input when it already fits. Otherwise it returns a scaled copy and recycles the
	 * input, so callers must use only the returned bitmap.
	 */
	public final Bitmap scaleBitmap(
			final Bitmap bitmap,
			final TargetSize scale) {
		final Dimension width = scale.width;
		final Dimension height = scale.height;
		// A hardware bitmap is kept only when the hardware config was requested; otherwise it is
		// redrawn into a software config even at a multiplier of 1.0. Non-pixel target sides fall
		// back to the bitmap's own size.
		final Bitmap.Config configNullable = bitmap.getConfig();
		
		// Keep the bitmap when its config is acceptable and no resizing is needed.
		if ((configNullable != Bitmap.Config.HARDWARE
		 ||  BitmapKeys.configOf(options) == Bitmap.Config.HARDWARE)
		&&  (
			options.precision == SizePrecision.INEXACT
		 || SourceData.computeSizeMultiplier(
					bitmap.getWidth(),
					bitmap.getHeight(),
					width instanceof PixelDimension
					? ((PixelDimension) width).px
					: bitmap.getWidth(),
					height instanceof PixelDimension
					? ((PixelDimension) height).px
					: bitmap.getHeight(),
					options.scale,
					(TargetSize) OptionUtils.get(options, ImageKeys.MAX_SIZE)
		) == 1.0)
		) {
			return bitmap;
		}
		
		final float scaleInScaleFactor = (float) SourceData.computeSizeMultiplier(
				bitmap.getWidth(),
				bitmap.getHeight(),
				width instanceof PixelDimension
				? ((PixelDimension) width).px
				: bitmap.getWidth(),
				height instanceof PixelDimension
				? ((PixelDimension) height).px
				: bitmap.getHeight(),
				options.scale,
				(TargetSize) OptionUtils.get(options, ImageKeys.MAX_SIZE)
		);
		final Paint paint = new Paint(3);
		// A requested hardware config is swapped for ARGB_8888 because a Canvas cannot draw into a
		// hardware bitmap.
		final Bitmap newBitmap = Bitmap.createBitmap(
				kotlin.math.MathKt.roundToInt(bitmap.getWidth() * scaleInScaleFactor),
				kotlin.math.MathKt.roundToInt(bitmap.getHeight() * scaleInScaleFactor),
				(Bitmap.Config)
						OptionUtils.get(options, BitmapKeys.CONFIG) == Bitmap.Config.HARDWARE
						? Bitmap.Config.ARGB_8888
						: (Bitmap.Config)
						OptionUtils.get(options, BitmapKeys.CONFIG));
		final Canvas canvas = new Canvas(newBitmap);
		// Scaling the canvas maps the whole source, drawn at the origin, onto the new size. E.g.
		// 1000x500 at factor 0.5 fills a 500x250 bitmap.
		canvas.scale(scaleInScaleFactor, scaleInScaleFactor);
		canvas.drawBitmap(
				bitmap,
				0.0f,
				0.0f,
				paint
		);
		bitmap.recycle();
		return newBitmap;
	}
	
	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the throwable is thrown as is; the
		// RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
