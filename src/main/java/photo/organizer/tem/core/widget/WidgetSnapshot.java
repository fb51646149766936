/*
 * Holds the numbers a home-screen widget shows as an immutable value with field-by-field equality:
 * sorted percent, saved and pending-delete bytes and counts, cleanup days, an optional streak
 * expiry, an optional language code and an update time. The nested $serializer maps these to
 * kotlinx.serialization elements 0 to 7 in field order. deserialize records each element it reads
 * in a bit mask, and the mask-taking constructor rejects input lacking any of the five required
 * elements and fills defaults for the three optional ones. serialize skips the optional elements
 * while they hold those defaults, unless the format asks for defaults.
 */
package photo.organizer.tem.core.widget;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.HashMix;
import unnamed.SynthesizedDeclaration;
import unnamed.UsesSerializer;

@UsesSerializer
public final class WidgetSnapshot {
    public static final Companion Companion = new Companion();
    public final int sortedPercent;
    public final long savedBytes;
    public final int cleanupDaysCount;
    /**
     * Null when no expiry is known; decoding also leaves it null when element 3 is absent.
     */
    public final Long streakExpiresAt;
    public final int pendingDeleteCount;
    public final long pendingDeleteBytes;
    /**
     * Language code saved with the snapshot; when null, the widget provider uses the app's
     * language setting instead.
     */
    public final String language;
    /**
     * Zero when absent from decoded input, and serialize omits it while it is zero.
     */
    public final long updatedAt;

    /**
     * Called by deserialize, where bit i of seenMask is set once element i has been read. Example:
     * a mask of 0x3F (elements 0 to 5) passes the 0x37 check, keeps streakExpiresAt, and sets
     * language to null and updatedAt to 0.
     */
    public WidgetSnapshot(int seenMask, int sortedPercent, long savedBytes, int cleanupDaysCount, Long streakExpiresAt, int pendingDeleteCount, long pendingDeleteBytes, String language, long updatedAt) {
        // Bits 0, 1, 2, 4 and 5 mark the required elements
        if (55 != (seenMask & 0x37)) {
            // Throws MissingFieldException naming the missing required elements, so the following
            // throw null is never reached.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 55, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sortedPercent = sortedPercent;
        this.savedBytes = savedBytes;
        this.cleanupDaysCount = cleanupDaysCount;
        // Absent optional elements get null or zero here, not whatever value the decoder passed
        // in.
        if ((seenMask & 8) == 0) {
            this.streakExpiresAt = null;
        } else {
            this.streakExpiresAt = streakExpiresAt;
        }
        this.pendingDeleteCount = pendingDeleteCount;
        this.pendingDeleteBytes = pendingDeleteBytes;
        if ((seenMask & 0x40) == 0) {
            this.language = null;
        } else {
            this.language = language;
        }
        if ((seenMask & 0x80) == 0) {
            this.updatedAt = 0L;
            return;
        }
        this.updatedAt = updatedAt;
    }

    /**
     * Builds a snapshot directly, with no presence check.
     */
    public WidgetSnapshot(int sortedPercent, long savedBytes, int cleanupDaysCount, Long streakExpiresAt, int pendingDeleteCount, long pendingDeleteBytes, String language, long updatedAt) {
        this.sortedPercent = sortedPercent;
        this.savedBytes = savedBytes;
        this.cleanupDaysCount = cleanupDaysCount;
        this.streakExpiresAt = streakExpiresAt;
        this.pendingDeleteCount = pendingDeleteCount;
        this.pendingDeleteBytes = pendingDeleteBytes;
        this.language = language;
        this.updatedAt = updatedAt;
    }

    /**
     * Copies the snapshot with updatedAt zeroed, so equals between two such copies compares only
     * the displayed values.
     */
    public static WidgetSnapshot withoutUpdatedAt(WidgetSnapshot snapshot) {
        return new WidgetSnapshot(snapshot.sortedPercent, snapshot.savedBytes, snapshot.cleanupDaysCount, snapshot.streakExpiresAt, snapshot.pendingDeleteCount, snapshot.pendingDeleteBytes, snapshot.language, 0L);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WidgetSnapshot)) {
            return false;
        }
        WidgetSnapshot snapshot = (WidgetSnapshot) o;
        if (sortedPercent != snapshot.sortedPercent) {
            return false;
        }
        if (savedBytes != snapshot.savedBytes) {
            return false;
        }
        if (cleanupDaysCount != snapshot.cleanupDaysCount) {
            return false;
        }
        if (!Intrinsics.areEqual(streakExpiresAt, snapshot.streakExpiresAt)) {
            return false;
        }
        if (pendingDeleteCount != snapshot.pendingDeleteCount) {
            return false;
        }
        if (pendingDeleteBytes != snapshot.pendingDeleteBytes) {
            return false;
        }
        if (!Intrinsics.areEqual(language, snapshot.language)) {
            return false;
        }
        return updatedAt == snapshot.updatedAt;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31 through the HashMix helpers. A
        // null streak or language contributes 0, which matches equals treating two nulls as equal.
        int result = HashMix.mixLong(Integer.hashCode(sortedPercent) * 31, 31, savedBytes);
        int withDays = HashMix.mixInt(cleanupDaysCount, result, 31);
        Long streakExpiresAt = this.streakExpiresAt;
        int withStreak = (withDays + (streakExpiresAt == null ? 0 : streakExpiresAt.hashCode())) * 31;
        int withPending = HashMix.mixLong(HashMix.mixInt(pendingDeleteCount, withStreak, 31), 31, this.pendingDeleteBytes);
        String language = this.language;
        int withLanguage = (withPending + (language != null ? language.hashCode() : 0)) * 31;
        return Long.hashCode(updatedAt) + withLanguage;
    }

    @Override
    public final String toString() {
        return "WidgetSnapshot(sortedPercent=" + sortedPercent + ", savedBytes=" + savedBytes + ", cleanupDaysCount=" + cleanupDaysCount
                + ", streakExpiresAt=" + streakExpiresAt + ", pendingDeleteCount=" + pendingDeleteCount + ", pendingDeleteBytes=" + pendingDeleteBytes + ", language="
                + language + ", updatedAt=" + updatedAt + ")";
    }

    @SynthesizedDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // These element names and their order fix the JSON keys and the indexes used by
            // childSerializers, deserialize and serialize. The true flag marks elements 3, 6 and 7
            // as optional, which are exactly the bits the mask constructor does not require.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("photo.organizer.tem.core.widget.WidgetSnapshot", INSTANCE, 8);
            builder.addElement("sortedPercent", false);
            builder.addElement("savedBytes", false);
            builder.addElement("cleanupDaysCount", false);
            builder.addElement("streakExpiresAt", true);
            builder.addElement("pendingDeleteCount", false);
            builder.addElement("pendingDeleteBytes", false);
            builder.addElement("language", true);
            builder.addElement("updatedAt", true);
            descriptor = builder;
        }

        private $serializer() {}

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            KSerializer nullableLong = BuiltinSerializersKt.getNullable(longSerializer);
            KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer[] serializers = new KSerializer[8];
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[0] = intSerializer;
            serializers[1] = longSerializer;
            serializers[2] = intSerializer;
            serializers[3] = nullableLong;
            serializers[4] = intSerializer;
            serializers[5] = longSerializer;
            serializers[6] = nullableString;
            serializers[7] = longSerializer;
            return serializers;
        }

        @Override
        public final WidgetSnapshot deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder structure = decoder.beginStructure(descriptor);
            String language = null;
            int seenMask = 0;
            int sortedPercent = 0;
            int cleanupDaysCount = 0;
            int pendingDeleteCount = 0;
            long savedBytes = 0L;
            long pendingDeleteBytes = 0L;
            long updatedAt = 0L;
            Long streakExpiresAt = null;
            boolean reading = true;
            while (reading) {
                int index = structure.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        sortedPercent = structure.decodeIntElement(descriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        savedBytes = structure.decodeLongElement(descriptor, 1);
                        seenMask |= 2;
                        continue;
                    case 2:
                        cleanupDaysCount = structure.decodeIntElement(descriptor, 2);
                        seenMask |= 4;
                        continue;
                    case 3:
                        streakExpiresAt = (Long) structure.decodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, streakExpiresAt);
                        seenMask |= 8;
                        continue;
                    case 4:
                        pendingDeleteCount = structure.decodeIntElement(descriptor, 4);
                        seenMask |= 0x10;
                        continue;
                    case 5:
                        pendingDeleteBytes = structure.decodeLongElement(descriptor, 5);
                        seenMask |= 0x20;
                        continue;
                    case 6:
                        language = (String) structure.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, language);
                        seenMask |= 0x40;
                        continue;
                    case 7:
                        updatedAt = structure.decodeLongElement(descriptor, 7);
                        seenMask |= 0x80;
                        continue;
                    default:
                        // Rejects any index outside 0 to 7; whether unknown JSON keys reach this
                        // point depends on the Json configuration.
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(descriptor);
            return new WidgetSnapshot(seenMask, sortedPercent, savedBytes, cleanupDaysCount, streakExpiresAt, pendingDeleteCount, pendingDeleteBytes, language, updatedAt);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes the five required elements unconditionally. With a format that does not encode
         * defaults, a snapshot with a null streak, a null language and updatedAt 0 produces only
         * those five keys.
         */
        public final void serialize(Encoder encoder, WidgetSnapshot value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder structure = encoder.beginStructure(descriptor);
            long updatedAt = value.updatedAt;
            String language = value.language;
            Long streakExpiresAt = value.streakExpiresAt;
            structure.encodeIntElement(descriptor, 0, value.sortedPercent);
            structure.encodeLongElement(descriptor, 1, value.savedBytes);
            structure.encodeIntElement(descriptor, 2, value.cleanupDaysCount);
            // Optional elements are written only when they differ from their defaults
            if (structure.shouldEncodeElementDefault(descriptor, 3) || streakExpiresAt != null) {
                structure.encodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, streakExpiresAt);
            }
            structure.encodeIntElement(descriptor, 4, value.pendingDeleteCount);
            structure.encodeLongElement(descriptor, 5, value.pendingDeleteBytes);
            if (structure.shouldEncodeElementDefault(descriptor, 6) || language != null) {
                structure.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, language);
            }
            if (structure.shouldEncodeElementDefault(descriptor, 7) || updatedAt != 0L) {
                structure.encodeLongElement(descriptor, 7, updatedAt);
            }
            structure.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (WidgetSnapshot) o);
        }
    }

    /** The generated serializer, as Kotlin callers ask the class for it. */
    public static KSerializer serializer() {
        return Companion.serializer();
    }

    /**
     * Returns the single $serializer instance, which is also what the static serializer() hands
     * out.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
