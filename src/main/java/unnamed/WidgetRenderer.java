/*
 * Builds the RemoteViews for a cleanup-progress home-screen widget, reads and writes a preferences
 * map through protobuf messages, and totals cleanup samples per MediaCategory. buildWidgetViews
 * shows an empty layout when there is no snapshot, one layout below Android S, and a size-keyed
 * pair of layouts from S up. Each filled layout comes from buildSnapshotViews, which draws the
 * progress ring into a bitmap and sets localized texts. read and write mirror each other, mapping
 * each supported value type to one case of the value message. The shared instances differ only in
 * their kind byte, which selects behavior in createComponent and toString.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function1;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SizeF;
import android.view.View;
import android.widget.RemoteViews;

import java.io.FileInputStream;
import java.text.NumberFormat;
import java.time.Instant;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.enums.EnumEntries;
import kotlin.ranges.RangesKt;
import photo.organizer.tem.MainActivity;
import photo.organizer.tem.R;
import photo.organizer.tem.core.widget.WidgetSnapshot;

public final class WidgetRenderer implements EqualityPolicy, DrawCacheParams, LayerBitmapConverter, ComponentFactory, WordBoundaryRule, SniffFailure, SelectionRule, MutationPolicy, ContentDrawer {
	/**
	 * Selects per-instance behavior: createComponent treats 11 specially and toString names 20 and
	 * 24; no other method here reads it.
	 */
	public final byte kind;
	public static volatile WidgetRenderer instance;
	public static final AlignmentBias TOP_START;
	public static final AlignmentBias TOP_CENTER;
	public static final AlignmentBias TOP_END;
	public static final AlignmentBias CENTER_START;
	public static final AlignmentBias CENTER;
	public static final AlignmentBias CENTER_END;
	public static final AlignmentBias BOTTOM_START;
	public static final AlignmentBias BOTTOM_CENTER;
	public static final AlignmentBias BOTTOM_END;
	public static final HorizontalBias HORIZONTAL_START_BIAS;
	public static final HorizontalBias HORIZONTAL_CENTER_BIAS;
	public static final HorizontalBias HORIZONTAL_END_BIAS;
	public static final VerticalBias VERTICAL_TOP_BIAS;
	public static final VerticalBias VERTICAL_CENTER_BIAS;
	public static final VerticalBias VERTICAL_BOTTOM_BIAS;
	public static final WidgetRenderer KIND_2;
	public static final WidgetRenderer KIND_4;
	public static final WidgetRenderer KIND_5;
	public static final WidgetRenderer KIND_6;
	public static final WidgetRenderer KIND_7;
	public static final WidgetRenderer KIND_8;
	public static final WidgetRenderer KIND_9;
	public static final LayoutDirection DEFAULT_LAYOUT_DIRECTION;
	public static final FixedDensity UNIT_SCALE;
	public static final WidgetRenderer KIND_10;
	public static final WidgetRenderer KIND_11;
	public static final WidgetRenderer KIND_12;
	public static final EdgeBounds UNSPECIFIED_BOUNDS;
	public static final WidgetRenderer KIND_14;
	public static final WidgetRenderer KIND_15;
	public static final WidgetRenderer KIND_16;
	public static final WidgetRenderer KIND_17;
	public static final WidgetRenderer KIND_18;
	public static final WidgetRenderer KIND_19;
	public static final WidgetRenderer KIND_20;
	public static final WidgetRenderer KIND_21;
	public static final WidgetRenderer KIND_22;
	public static final WidgetRenderer KIND_24;
	public static final WidgetRenderer KIND_25;
	public static final Errors ERRORS_20;
	public static final Errors ERRORS_21;
	public static final Errors ERRORS_22;
	public static final Errors ERRORS_23;
	public static final WidgetRenderer KIND_27;
	public static final Errors ERRORS_24;
	public static final Errors ERRORS_25;
	public static final WidgetRenderer KIND_29;
	
	static {
		// Biases run from -1 (start or top) through 0 (center) to 1 (end or bottom); the first
		// argument is horizontal and the second vertical, matching each constant's name.
		TOP_START = new AlignmentBias( -1.0F, -1.0F );
		TOP_CENTER = new AlignmentBias( 0.0F, -1.0F );
		TOP_END = new AlignmentBias( 1.0F, -1.0F );
		CENTER_START = new AlignmentBias( -1.0F, 0.0F );
		CENTER = new AlignmentBias( 0.0F, 0.0F );
		CENTER_END = new AlignmentBias( 1.0F, 0.0F );
		BOTTOM_START = new AlignmentBias( -1.0F, 1.0F );
		BOTTOM_CENTER = new AlignmentBias( 0.0F, 1.0F );
		BOTTOM_END = new AlignmentBias( 1.0F, 1.0F );
		HORIZONTAL_START_BIAS = new HorizontalBias( -1.0F );
		HORIZONTAL_CENTER_BIAS = new HorizontalBias( 0.0F );
		HORIZONTAL_END_BIAS = new HorizontalBias( 1.0F );
		VERTICAL_TOP_BIAS = new VerticalBias( -1.0F );
		VERTICAL_CENTER_BIAS = new VerticalBias( 0.0F );
		VERTICAL_BOTTOM_BIAS = new VerticalBias( 1.0F );
		// Each KIND_ constant is a shared instance that differs only in its kind byte; the ERRORS_
		// constants are built the same way with their own byte.
		KIND_2 = new WidgetRenderer( (byte) 2 );
		KIND_4 = new WidgetRenderer( (byte) 4 );
		KIND_5 = new WidgetRenderer( (byte) 5 );
		KIND_6 = new WidgetRenderer( (byte) 6 );
		KIND_7 = new WidgetRenderer( (byte) 7 );
		KIND_8 = new WidgetRenderer( (byte) 8 );
		KIND_9 = new WidgetRenderer( (byte) 9 );
		DEFAULT_LAYOUT_DIRECTION = LayoutDirection.Ltr;
		// Both factors are 1.0; getDensity returns this same object for every instance.
		UNIT_SCALE = new FixedDensity( 1.0F, 1.0F );
		KIND_10 = new WidgetRenderer( (byte) 10 );
		KIND_11 = new WidgetRenderer( (byte) 11 );
		KIND_12 = new WidgetRenderer( (byte) 12 );
		// NaN on all four edges keeps these bounds apart from any real value, zero included;
		// comparisons with NaN are always false, so test edges with Float.isNaN.
		UNSPECIFIED_BOUNDS = new EdgeBounds( Float.NaN, Float.NaN, Float.NaN, Float.NaN );
		KIND_14 = new WidgetRenderer( (byte) 14 );
		KIND_15 = new WidgetRenderer( (byte) 15 );
		KIND_16 = new WidgetRenderer( (byte) 16 );
		KIND_17 = new WidgetRenderer( (byte) 17 );
		KIND_18 = new WidgetRenderer( (byte) 18 );
		KIND_19 = new WidgetRenderer( (byte) 19 );
		KIND_20 = new WidgetRenderer( (byte) 20 );
		KIND_21 = new WidgetRenderer( (byte) 21 );
		KIND_22 = new WidgetRenderer( (byte) 22 );
		KIND_24 = new WidgetRenderer( (byte) 24 );
		KIND_25 = new WidgetRenderer( (byte) 25 );
		ERRORS_20 = new Errors( (byte) 20 );
		ERRORS_21 = new Errors( (byte) 21 );
		ERRORS_22 = new Errors( (byte) 22 );
		ERRORS_23 = new Errors( (byte) 23 );
		KIND_27 = new WidgetRenderer( (byte) 27 );
		ERRORS_24 = new Errors( (byte) 24 );
		ERRORS_25 = new Errors( (byte) 25 );
		KIND_29 = new WidgetRenderer( (byte) 29 );
	}
	
	public WidgetRenderer( final byte kind ) {
		super();
		this.kind = kind;
	}
	
	/**
	 * Returns an activity PendingIntent that opens MainActivity with ACTION_VIEW on the review
	 * URI; the empty layout always attaches it to widget_root, and snapshot layouts attach it when
	 * bit 0x20 is set.
	 */
	public static PendingIntent createReviewPendingIntent( Context context ) {
		// FLAG_ACTIVITY_NEW_TASK is required to start an activity from
		// a non-activity context such as a widget host.
		Intent intent = ( new Intent( context, MainActivity.class ) )
				.setAction( Intent.ACTION_VIEW )
				.setData( Uri.parse( "photocleaner://review" ) )
				.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		// With the fixed request code,
		// repeated calls reuse one PendingIntent instead of adding new ones.
		return PendingIntent.getActivity( context, 7001, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );
	}
	
	/**
	 * @noinspection unchecked
	 */
	@SuppressWarnings( "unchecked" )
	public static MutablePrefs read( final FileInputStream input ) {
		// Parses a PreferenceMapMessage from input and rebuilds it as a MutablePrefs; a parse
		// failure becomes CorruptedDataException with the parse error as its cause, and every
		// throwable leaves through sneakyThrow unchecked.
		try {
			PreferenceMapMessage message;
			try {
				if (false) {
					throw (ProtoParseException) null;
				}
				message = PreferenceMapMessage.parseFrom( input );
			} catch (ProtoParseException e) {
				throw new CorruptedDataException( "Unable to parse preferences proto.", e );
			}
			
			PreferencePair[] pairs = new PreferencePair[ 0 ];
			MutablePrefs mPrefs = new MutablePrefs( false );
			PreferencePair[] pairsCopy = Arrays.copyOf( pairs, 0 );
			mPrefs.checkMutable();
			if (pairsCopy.length > 0) {
				PreferencePair first = pairsCopy[ 0 ];
				throw null;
			}
			
			// Keys come from a map, so each name appears once and no putValue replaces an earlier
			// entry.
			Map entries = message.getPreferencesMap();
			for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
				String key = (String) entry.getKey();
				PreferenceValueMessage value = (PreferenceValueMessage) entry.getValue();
				int valueCase = value.getValueCaseNumber();
				// Value case 0 goes straight to -1 without the lookup, so the table is never
				// indexed with it; every other case number is turned into the branch index below
				// through ordinalOf and caseIndex.
				switch (valueCase == 0 ? -1 : ValueCaseMapping.caseIndex[ EnumOrdinals.ordinalOf( valueCase ) ]) {
					case -1 -> {
						throw new CorruptedDataException( "Value case is null.", null );
					}
					case 1 -> {
						mPrefs.putValue( new PrefKey( key ), value.getBooleanValue() );
					}
					case 2 -> {
						mPrefs.putValue( new PrefKey( key ), value.getFloatValue() );
					}
					case 3 -> {
						mPrefs.putValue( new PrefKey( key ), value.getDoubleValue() );
					}
					case 4 -> {
						mPrefs.putValue( new PrefKey( key ), value.getIntValue() );
					}
					case 5 -> {
						mPrefs.putValue( new PrefKey( key ), value.getLongValue() );
					}
					case 6 -> {
						mPrefs.putValue( new PrefKey( key ), value.getStringValue() );
					}
					// The repeated string field is turned into a Kotlin Set, so duplicate strings
					// collapse into one element.
					case 7 -> {
						PrefKey setKey = new PrefKey( key );
						ProtoList strings = value.getStringSetValue().getStrings();
						mPrefs.putValue( setKey, CollectionsKt.toSet( strings ) );
					}
					case 8 -> {
						PrefKey bytesKey = new PrefKey( key );
						ByteBlock block = value.getBytesValue();
						int size = block.size();
						byte[] result;
						// An empty block reuses ProtoInternals.EMPTY_BYTES instead of allocating;
						// otherwise all size bytes are copied into a fresh array, e.g. a 3-byte
						// block yields a new byte[3].
						if (size == 0) {
							result = ProtoInternals.EMPTY_BYTES;
						} else {
							result = new byte[ size ];
							block.copyTo( size, result );
						}
						mPrefs.putValue( bytesKey, result );
					}
					case 9 -> {
						throw new CorruptedDataException( "Value not set.", null );
					}
					default -> {
						Check.failNoBranch();
						return null;
					}
				}
			}
			
			// The entries are copied into a LinkedHashMap, so the returned prefs keep the
			// insertion order in which the parsed entries were put.
			Map prefsMap = mPrefs.asMap();
			LinkedHashMap copy = new LinkedHashMap<>( prefsMap );
			return new MutablePrefs( copy, true );
		} catch (Throwable thrown) {
			// sneakyThrow never returns normally; writing throw lets the method end here without a
			// return value.
			throw sneakyThrow( thrown );
		}
	}
	
	public static RemoteViews buildSnapshotViews(
			final Context context,
			final WidgetSnapshot snapshot,
			final WidgetSize widgetSize,
			final Language language,
			Instant now,
			int defaultsMask
	) {
		// Bits of defaultsMask mark the arguments that take their default value.
		Instant current;
		// Example: buildWidgetViews passes mask 32 (0x20), so bit 0x10 is clear and the given now
		// is used rather than a fresh Instant.now().
		if (( defaultsMask & 0x10 ) != 0) {
			current = Instant.now();
		} else {
			current = now;
		}
		// With mask 32 bit 0x20 is set, withClick becomes 1 and the review intent is attached at
		// the end.
		int withClick = ( defaultsMask & 0x20 ) != 0 ? 1 : 0;
		
		int remaining = snapshot.pendingDeleteCount;
		Locale locObj = ThemeTypography.localeFor( language );
		Context localized = ThemeTypography.localizedContext( context, locObj );
		Resources res = localized.getResources();
		// widgetSize.layoutRes picks the layout; only MEDIUM gets the pending-deletion views
		// filled further down.
		RemoteViews rv = new RemoteViews( context.getPackageName(), widgetSize.layoutRes );
		// A locale direction of 1 (right-to-left) sets the root to 1, RTL; any other value sets 0,
		// left-to-right.
		rv.setInt(
				R.id.widget_root,
				"setLayoutDirection",
				TextUtils.getLayoutDirectionFromLocale( locObj ) == 1 ? 1 : 0
		);
		int sortedPercent = snapshot.sortedPercent;
		float density = localized.getResources().getDisplayMetrics().density;
		// Converts dp to pixels by truncation; the floor of 1 keeps createBitmap from receiving a
		// zero size, which it rejects, e.g. 0.4 dp at density 2 truncates to 0 and is raised to 1.
		int ringSize = (int) ( widgetSize.ringSizeDp * density );
		if (ringSize < 1) {
			ringSize = 1;
		}
		float strokeWidth = widgetSize.strokeWidthDp * density;
		Bitmap ring = Bitmap.createBitmap( ringSize, ringSize, Bitmap.Config.ARGB_8888 );
		Canvas canvas = new Canvas( ring );
		// Inset by half the stroke so the ring stays inside the bitmap.
		float inset = strokeWidth / 2.0F;
		float outer = ringSize - inset;
		RectF ringBounds = new RectF( inset, inset, outer, outer );
		// Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved stroke edges.
		Paint paint = new Paint( 1 );
		paint.setStyle( Paint.Style.STROKE );
		paint.setStrokeWidth( strokeWidth );
		paint.setStrokeCap( Paint.Cap.ROUND );
		paint.setColor( localized.getColor( R.color.widget_brand_track ) );
		// The full track circle is drawn first so the brand-colored progress arc paints over it.
		canvas.drawOval( ringBounds, paint );
		// The percent is clamped to 0..100 and scaled to degrees: 25 gives 90, 150 clamps to 100
		// and gives a full 360; the arc starts at -90, the top, and runs clockwise.
		float sweep = RangesKt.coerceIn( sortedPercent, 0, 100 ) * 360.0F / 100.0F;
		// A zero sweep draws no arc, leaving only the track visible.
		if (sweep > 0.0F) {
			paint.setColor( localized.getColor( R.color.widget_brand ) );
			canvas.drawArc( ringBounds, -90.0F, sweep, false, paint );
		}
		rv.setImageViewBitmap( R.id.widget_ring, ring );
		
		// The percent formatter multiplies by 100, so the clamped value is divided by 100 first:
		// 42 becomes 0.42 and prints as 42% in the locale's style, with no decimals.
		NumberFormat percentFormat = NumberFormat.getPercentInstance( locObj );
		percentFormat.setMaximumFractionDigits( 0 );
		String percentText = percentFormat.format( RangesKt.coerceIn( sortedPercent, 0, 100 ) / 100.0 );
		rv.setTextViewText( R.id.widget_percent, percentText );
		rv.setTextViewText(
				R.id.widget_sorted,
				localized.getString( R.string.widget_sorted )
		);
		rv.setTextViewText(
				R.id.widget_freed_value,
				WindowInsetsHelper.formatBytes( localized, snapshot.savedBytes, locObj ).text()
		);
		rv.setTextViewText(
				R.id.widget_freed_caption,
				localized.getString( R.string.widget_freed )
		);
		// The streak counts only while the current epoch second is strictly before
		// streakExpiresAt; a null expiry, or e.g. expiry 1000 with now at 1000, shows 0.
		long epochSecond = current.getEpochSecond();
		Long expiresAt = snapshot.streakExpiresAt;
		int streak;
		if (expiresAt != null && epochSecond < expiresAt) {
			streak = snapshot.cleanupDaysCount;
		} else {
			streak = 0;
		}
		// The streak number selects the plural form and is also passed, already formatted for the
		// locale, as the format argument.
		rv.setTextViewText(
				R.id.widget_streak,
				res.getQuantityString(
						R.plurals.widget_streak_format,
						streak,
						LocalizedNumbers.formatCount( streak, locObj )
				)
		);
		// Other sizes leave the pending-deletion views as the layout defines them.
		if (widgetSize == WidgetSize.MEDIUM) {
			rv.setTextViewText(
					R.id.widget_pending_title,
					localized.getString( R.string.widget_pending_title )
			);
			// remaining comes from pendingDeleteCount; zero or a negative count shows the check
			// icon and the empty text instead.
			if (remaining > 0) {
				rv.setImageViewResource( R.id.widget_pending_icon, R.drawable.ic_widget_trash );
				rv.setTextViewText(
						R.id.widget_pending_value,
						res.getQuantityString(
								R.plurals.widget_items_format,
								remaining,
								LocalizedNumbers.formatCount( remaining, locObj )
						)
				);
				rv.setTextViewText(
						R.id.widget_pending_caption,
						WindowInsetsHelper.formatBytes( localized, snapshot.pendingDeleteBytes, locObj ).text()
				);
				// Shows the byte total beside the item count.
				rv.setViewVisibility( R.id.widget_pending_caption, View.VISIBLE );
			} else {
				rv.setImageViewResource( R.id.widget_pending_icon, R.drawable.ic_widget_check );
				rv.setTextViewText(
						R.id.widget_pending_value,
						localized.getString( R.string.widget_pending_empty )
				);
				// GONE, so the caption takes no space when nothing is pending.
				rv.setViewVisibility( R.id.widget_pending_caption, View.GONE );
			}
		}
		if (withClick != 0) {
			rv.setOnClickPendingIntent(
					R.id.widget_root,
					createReviewPendingIntent( context )
			);
		}
		
		return rv;
	}
	
	public static RemoteViews buildWidgetViews(
			final Context context,
			WidgetSnapshot snapshot,
			final Language language,
			final WidgetSize widgetSize
	) {
		// One Instant is taken up front, so every size variant built below judges the streak
		// against the same moment.
		Instant now = Instant.now();
		// Without a snapshot, the empty layout gets the same locale, text direction and review
		// click target as the filled layouts, but no progress data.
		if (snapshot == null) {
			Locale loc = ThemeTypography.localeFor( language );
			Context localized = ThemeTypography.localizedContext( context, loc );
			String pkg = context.getPackageName();
			RemoteViews views = new RemoteViews( pkg, R.layout.widget_cleanup_empty );
			views.setInt(
					R.id.widget_root,
					"setLayoutDirection",
					TextUtils.getLayoutDirectionFromLocale( loc ) == 1 ? 1 : 0
			);
			views.setTextViewText( R.id.widget_open_app, localized.getString( R.string.widget_open_app ) );
			views.setOnClickPendingIntent( R.id.widget_root, createReviewPendingIntent( context ) );
			return views;
		}
		// Before Android S (API 31) a single layout is built for the given size; mask 32 keeps the
		// passed now and attaches the click intent.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
			return buildSnapshotViews( context, snapshot, widgetSize, language, now, 32 );
		}
		// From S on, SizedViews.fromSizeMap gets a SMALL layout keyed at 100x100 and a MEDIUM one
		// at 240x100; the widgetSize argument is not read on this path.
		return SizedViews.fromSizeMap( MapsKt.mapOf( new Pair[]{
				new Pair(
						new SizeF( 100.0F, 100.0F ),
						buildSnapshotViews( context, snapshot, WidgetSize.SMALL, language, now, 32 )
				),
				new Pair(
						new SizeF( 240.0F, 100.0F ),
						buildSnapshotViews( context, snapshot, WidgetSize.MEDIUM, language, now, 32 )
				)
		} ) );
	}
	
	/**
	 * @noinspection unchecked
	 */
	@SuppressWarnings( "unchecked" )
	public static FilterStats computeStats( final List samples ) {
		// Seeds every MediaCategory with zero count and zero bytes, so categories without samples
		// still appear in the result and MapsKt.getValue never meets a missing key, on which it
		// would throw.
		HashMap counts = new HashMap<>();
		EnumEntries filters = MediaCategory.entries;
		EntryIterator countIterator = new EntryIterator( filters, (byte) 0 );
		while (countIterator.hasNext()) {
			Object filter = countIterator.next();
			counts.put( filter, 0 );
		}
		
		HashMap freedBytes = new HashMap<>();
		EntryIterator bytesIterator = new EntryIterator( filters, (byte) 0 );
		while (bytesIterator.hasNext()) {
			Object filter = bytesIterator.next();
			freedBytes.put( filter, 0L );
		}
		
		for (CleanupSample sample : (List<CleanupSample>) samples) {
			// Negative sizes add 0 bytes but the sample is still counted: size -5 adds 1 to the
			// count and nothing to the bytes.
			long freed = Math.max( 0L, sample.sizeBytes );
			// Adding ALL to each sample's filters makes ALL total every sample; as a set union,
			// ALL is counted once even if the sample already lists it. A 2000-byte sample tagged
			// with one category C adds 1 and 2000 to both C and ALL.
			for (MediaCategory filter : (LinkedHashSet<MediaCategory>) SetsKt.plus( sample.filters, MediaCategory.ALL )) {
				counts.put( filter, ( (Number) MapsKt.getValue( counts, filter ) ).intValue() + 1 );
				freedBytes.put( filter, ( (Number) MapsKt.getValue( freedBytes, filter ) ).longValue() + freed );
			}
		}
		
		return new FilterStats( counts, freedBytes );
	}
	
	/**
	 * @noinspection unchecked
	 */
	@SuppressWarnings( "unchecked" )
	public static void write( final Object t, final OutputSink output ) {
		// Encodes each entry as a PreferenceValueMessage chosen by the value's runtime type, then
		// serializes the whole map message to output; the types handled match the value cases that
		// read accepts.
		Map prefs = ( (MutablePrefs) t ).asMap();
		MessageBuilder mapBuilder = PreferenceMapMessage.newBuilder();
		
		for (Map.Entry entry : (Set<Map.Entry>) prefs.entrySet()) {
			PrefKey key = (PrefKey) entry.getKey();
			Object item = entry.getValue();
			String name = key.name;
			PreferenceValueMessage encoded;
			if (item instanceof Boolean) {
				MessageBuilder valueBuilder = PreferenceValueMessage.newBuilder();
				boolean booleanValue = (Boolean) item;
				// Each setter on builder.instance is preceded by copyOnWrite on the same builder;
				// keep that pairing when adding a value type.
				valueBuilder.copyOnWrite();
				( (PreferenceValueMessage) valueBuilder.instance ).setBooleanValue( booleanValue );
				encoded = (PreferenceValueMessage) valueBuilder.build();
			} else if (item instanceof Float) {
				MessageBuilder valueBuilder = PreferenceValueMessage.newBuilder();
				float floatValue = ( (Number) item ).floatValue();
				valueBuilder.copyOnWrite();
				( (PreferenceValueMessage) valueBuilder.instance ).setFloatValue( floatValue );
				encoded = (PreferenceValueMessage) valueBuilder.build();
			} else if (item instanceof Double) {
				MessageBuilder valueBuilder = PreferenceValueMessage.newBuilder();
				double doubleValue = ( (Number) item ).doubleValue();
				valueBuilder.copyOnWrite();
				( (PreferenceValueMessage) valueBuilder.instance ).setDoubleValue( doubleValue );
				encoded = (PreferenceValueMessage) valueBuilder.build();
			} else if (item instanceof Integer) {
				MessageBuilder valueBuilder = PreferenceValueMessage.newBuilder();
				int intValue = ( (Number) item ).intValue();
				valueBuilder.copyOnWrite();
				( (PreferenceValueMessage) valueBuilder.instance ).setIntValue( intValue );
				encoded = (PreferenceValueMessage) valueBuilder.build();
			} else if (item instanceof Long) {
				MessageBuilder valueBuilder = PreferenceValueMessage.newBuilder();
				long longValue = ( (Number) item ).longValue();
				valueBuilder.copyOnWrite();
				( (PreferenceValueMessage) valueBuilder.instance ).setLongValue( longValue );
				encoded = (PreferenceValueMessage) valueBuilder.build();
			} else if (item instanceof String) {
				MessageBuilder valueBuilder = PreferenceValueMessage.newBuilder();
				String stringValue = (String) item;
				valueBuilder.copyOnWrite();
				( (PreferenceValueMessage) valueBuilder.instance ).setStringValue( stringValue );
				encoded = (PreferenceValueMessage) valueBuilder.build();
			} else if (item instanceof Set) {
				MessageBuilder valueBuilder = PreferenceValueMessage.newBuilder();
				MessageBuilder setBuilder = StringSetMessage.newBuilder();
				// The Set is handed to addAllStrings as an Iterable, so strings are added in the
				// set's iteration order.
				Iterable strings = (Iterable) (Set) item;
				setBuilder.copyOnWrite();
				( (StringSetMessage) setBuilder.instance ).addAllStrings( strings );
				valueBuilder.copyOnWrite();
				( (PreferenceValueMessage) valueBuilder.instance ).setStringSetValue( (StringSetMessage) setBuilder.build() );
				encoded = (PreferenceValueMessage) valueBuilder.build();
			} else {
				// Any other type is passed to Check.fail with its class name and the method
				// returns before anything is written to output.
				if (!( item instanceof byte[] )) {
					Check.fail( "PreferencesSerializer does not support type: ".concat( item.getClass().getName() ) );
					return;
				}
				
				MessageBuilder valueBuilder = PreferenceValueMessage.newBuilder();
				byte[] bytes = (byte[]) item;
				// Copies the whole array, from offset 0 through its length, into the block.
				ByteBlock block = ByteBlock.copyFrom( bytes, 0, bytes.length );
				valueBuilder.copyOnWrite();
				( (PreferenceValueMessage) valueBuilder.instance ).setBytesValue( block );
				encoded = (PreferenceValueMessage) valueBuilder.build();
			}
			
			// Entries are stored under the key's name string, so two PrefKeys sharing a name would
			// leave only the later value.
			mapBuilder.copyOnWrite();
			( (PreferenceMapMessage) mapBuilder.instance ).getMutableMap().put( name, encoded );
		}
		
		LiteMessage pb = (PreferenceMapMessage) mapBuilder.build();
		// The buffer size is the encoded size capped at 4096: a 300-byte message gets a 300-byte
		// buffer, a 10000-byte one gets 4096.
		int requestedSize = pb.getSerializedSize( null );
		Logger logger = CodedWriter.logger;
		int count = requestedSize > 4096 ? 4096 : requestedSize;
		CodedWriter writer = new CodedWriter( output, count );
		pb.writeTo( writer );
		// Bytes still buffered are flushed only when position is past 0, so an empty message makes
		// no flush call.
		if (writer.position > 0) {
			writer.flush();
		}
	}
	
	@Override
	public boolean valuesEqual( final Object a, final Object b ) {
		// Reference equality: two equal but distinct objects count as different values.
		return a == b;
	}
	
	@Override
	public DensityInfo getDensity() {
		return UNIT_SCALE;
	}
	
	@Override
	public Bitmap toBitmap( final GraphicsLayerRef content ) {
		// Width is packed in the high 32 bits, height in the low 32 bits.
		long size = content.packedSize;
		Bitmap bitmap = Bitmap.createBitmap( (int) ( size >> 32 ), (int) ( size & 0xffffffffL ), Bitmap.Config.ARGB_8888 );
		Canvas canvas = new Canvas( bitmap );
		Canvas emptyCanvas = CanvasCompat.emptyCanvas;
		// The content draws through a CanvasAdapter wrapping a Canvas on the new bitmap; the
		// ARGB_8888 bitmap starts fully transparent, so undrawn pixels stay clear.
		CanvasAdapter adapter = new CanvasAdapter();
		adapter.nativeCanvas = canvas;
		content.draw( adapter, null );
		return bitmap;
	}
	
	// Two NaN floats packed into one long.
	@Override
	public long getIntrinsicSize() {
		return 9205357640488583168L;
	}
	
	/**
	 * Follows the composer's restart-group protocol: startRestartGroup is matched by
	 * endRestartGroup on both the executing and the skipping path.
	 */
	public void drawableCanvas( Drawable drawable, UiComposer composer, int changed ) {
		composer.startRestartGroup( 257732500 );
		// Bit 4 marks a changed drawable and bit 2 an unchanged one, OR-ed with the caller's bits;
		// with changed 0 and the same drawable, dirty is 2, the low two bits equal 2 and
		// shouldExecute gets false as its second argument, while a changed drawable gives 4 and
		// true.
		int dirty = ( composer.changed( drawable ) ? 4 : 2 ) | changed;
		if (composer.shouldExecute( dirty & 1, ( dirty & 3 ) != 2 )) {
			UiModifier modifier = SizeModifiers.withSize( EmptyModifier.INSTANCE, Dimensions.DEFAULT );
			boolean drawableChanged = composer.changed( drawable );
			Object remembered = composer.rememberedValue();
			// The draw block is rebuilt only when the drawable changed or nothing was remembered
			// yet; otherwise the remembered block is reused.
			if (drawableChanged || remembered == SlotMarkers.EMPTY) {
				remembered = new DrawableDrawBlock( drawable, (byte) 11 );
				composer.updateRememberedValue( remembered );
			}
			DrawingCanvas.render( DrawModifiers.drawBehind( modifier, (Function1) remembered ), composer, 0 );
		} else {
			composer.skipToGroupEnd();
		}
		// When a restart scope is returned, its update block keeps changed, this and the drawable
		// for the restart.
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new RestartLambda( (byte) 3, changed, this, drawable );
		}
	}
	
	@Override
	public Object createComponent( final ComponentContainer session ) {
		// Kind 11 takes the Executor registered under WorkerExecutorTag; every other kind takes
		// the one under DefaultExecutorTag, and both cases wrap it in an ExecutorAdapter.
		switch (this.kind) {
			case 11: {
				Object service = session.getInstance( new QualifiedKey( WorkerExecutorTag.class, Executor.class ) );
				Executor executor = (Executor) service;
				return new ExecutorAdapter( executor );
			}
			default: {
				Object service = session.getInstance( new QualifiedKey( DefaultExecutorTag.class, Executor.class ) );
				Executor executor = (Executor) service;
				return new ExecutorAdapter( executor );
			}
		}
	}
	
	@Override
	public LayoutDirection getLayoutDirection() {
		return DEFAULT_LAYOUT_DIRECTION;
	}
	
	@Override
	public long getBoundary( final SelectionContext context, final int offset ) {
		// Finds the start and end of the word around offset in the laid-out text and packs both
		// into one long with TextRanges.pack.
		String text = ( (LayoutResult) context.layoutResult ).layoutInput.annotatedText.value;
		return TextRanges.pack( WordBoundaries.wordStart( text, offset ), WordBoundaries.wordEnd( text, offset ) );
	}
	
	@Override
	public String toString() {
		String result;
		// Kinds 20 and 24 print fixed names; every other kind falls back to Object's
		// class-name-and-hash form.
		switch (this.kind) {
			case 20:
				result = "NoDeclaredBrand";
				break;
			case 24:
				result = "ReferentialEqualityPolicy";
				break;
			default:
				result = super.toString();
		}
		
		return result;
	}
	
	// Lets checked exceptions pass through without being declared.
	@SuppressWarnings( "unchecked" )
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
		// T is inferred as RuntimeException at the call site, so the cast is not checked at
		// runtime and the original throwable propagates unchanged.
		throw (T) thrown;
	}
}
