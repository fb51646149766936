/*
 * Produces one default value for each kind code by switching on kind. The results are null, fresh
 * holders and refs, constant singletons, time since boot or wall-clock time in seconds, a single
 * service provider or factory, or a disk cache slot, and Instant.now() for any other code. Each
 * call that returns a mutable object builds a new one, so no two callers share a holder.
 */
package unnamed;

import kotlin.Unit;
import android.os.StatFs;
import android.os.SystemClock;

import java.io.File;
import java.time.Instant;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

public final class ServiceFactory
		implements ProvidedValueFactory {
	public final byte kind;
	
	public ServiceFactory(final byte kind) {
		this.kind = kind;
	}
	
	@Override
	public final Object create() {
		switch (this.kind) {
			case 0:
				return null;
			case 1:
				return new IntHolder(0);
			case 2:
				return null;
			case 3:
				// Seconds since boot as a double, counting deep sleep; e.g. 5,500 ms gives 5.5.
				return SystemClock.elapsedRealtime() / 1_000.0;
			case 4:
				// Seconds since the Unix epoch, keeping the milliseconds as a fraction.
				return System.currentTimeMillis() / 1_000.0;
			case 5: {
				final Iterator<DefaultServiceProvider> providers;
				try {
					providers = Arrays
							.asList(new DefaultServiceProvider()).iterator();
				} catch (Throwable e) {
					throw new ServiceConfigurationError(e.getMessage(), e);
				}
				// single throws unless the sequence holds exactly one element; the list here
				// always has one, so that provider is returned.
				return CollectionsKt
					.single(
					SequencesKt.toList(
					SequencesKt.asSequence(providers)));
			}
			case 6: {
				final Iterator<DefaultServiceFactory> factories;
				try {
					factories = Arrays
							.asList(new DefaultServiceFactory()).iterator();
				} catch (Throwable e) {
					throw new ServiceConfigurationError(e.getMessage(), e);
				}
				return CollectionsKt
					.single(
					SequencesKt.toList(
					SequencesKt.asSequence(factories)));
			}
			case 7:
				return new Ref.ObjectRef<Object>();
			case 8:
				return new Ref.FloatRef();
			case 9:
				return Boolean.TRUE;
			case 10:
				return null;
			case 11:
				return null;
			case 12:
				return DefaultProviderValue.INSTANCE;
			case 13:
				return EmptyProviderValue.INSTANCE;
			case 14:
				return new OptionalSettings(null, null, null, null, 32767);
			case 15: {
				final FileStore fileSystem = FileSystems.SYSTEM;
				final okio.Path diskCacheDir = FileSystems.TEMP_DIR.resolve("coil3_disk_cache");
				// 2% of the volume, kept between 10 MiB and 250 MiB; 10 MiB when the volume cannot be read.
				long maxSize = 10_485_760L;
				try {
					final File directory = diskCacheDir.toFile();
					// The directory must exist before StatFs can read its volume; if mkdir fails
					// and StatFs throws, the catch keeps the 10 MiB default.
					directory.mkdir();
					final String absolutePath = directory.getAbsolutePath();
					final StatFs fs = new StatFs(absolutePath);
					final long blockCount = fs.getBlockCountLong();
					// E.g. a 64 GiB volume gives about 1.37 GB, which is clamped down to
					// 262,144,000 bytes; a 200 MiB volume gives 4 MiB, which is raised to
					// 10,485,760.
					maxSize = RangesKt.coerceIn(
							(long) (0.02 * (fs.getBlockSizeLong() * blockCount)),
							10_485_760L,
							262_144_000L
					);
				} catch (final Exception ignored) {
				}
				final CacheSlot cacheSlot = new CacheSlot();
				// The slot holds the store built with the computed size.
				cacheSlot.cache = new DiskCacheStore(
						fileSystem,
						diskCacheDir,
						maxSize);
				return cacheSlot;
			}
			case 16:
				return Unit.INSTANCE;
			default:
				return Instant.now();
		}
	}
}
