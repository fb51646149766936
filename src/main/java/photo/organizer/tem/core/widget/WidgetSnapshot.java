package photo.organizer.tem.core.widget;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.EnumDescriptorBuilder;
import unnamed.HashMix;
import unnamed.IntValueSerializer;
import unnamed.Intrinsics;
import unnamed.LongValueSerializer;
import unnamed.MissingFields;
import unnamed.NullableSerializers;
import unnamed.PluginSerializer;
import unnamed.SerializerArrays;
import unnamed.StreamingEncoder;
import unnamed.StringValueSerializer;
import unnamed.StructureDecoder;
import unnamed.StructureEncoder;
import unnamed.SynthesizedDeclaration;
import unnamed.UnknownIndexException;
import unnamed.UsesSerializer;

@UsesSerializer
public final class WidgetSnapshot {
    public static final Companion Companion = new Companion();
    public final int sortedPercent;
    public final long savedBytes;
    public final int cleanupDaysCount;
    public final Long streakExpiresAt;
    public final int pendingDeleteCount;
    public final long pendingDeleteBytes;
    public final String language;
    public final long updatedAt;

    /**
     * Deserialization constructor: seenMask has one bit per element in descriptor order, set when
     * that element was present in the input.
     */
    public WidgetSnapshot(int seenMask, int sortedPercent, long savedBytes, int cleanupDaysCount, Long streakExpiresAt, int pendingDeleteCount, long pendingDeleteBytes, String language, long updatedAt) {
        // Bits 0, 1, 2, 4 and 5 mark the required elements
        if (55 != (seenMask & 0x37)) {
            MissingFields.throwMissing(seenMask, 55, $serializer.INSTANCE.getDescriptor());
            // Not reached, since throwMissing always throws; it only satisfies the compiler's
            // definite-assignment rules.
            throw null;
        }
        this.sortedPercent = sortedPercent;
        this.savedBytes = savedBytes;
        this.cleanupDaysCount = cleanupDaysCount;
        // Absent optional elements take their defaults: null for streakExpiresAt and language, 0
        // for updatedAt.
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
     * Direct constructor with no presence checks, used by code and by withoutUpdatedAt.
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
     * Copies every field but zeroes updatedAt, so two snapshots differing only in update time
     * compare equal.
     */
    public static WidgetSnapshot withoutUpdatedAt(WidgetSnapshot snapshot) {
        return new WidgetSnapshot(snapshot.sortedPercent, snapshot.savedBytes, snapshot.cleanupDaysCount, snapshot.streakExpiresAt, snapshot.pendingDeleteCount, snapshot.pendingDeleteBytes, snapshot.language, 0L);
    }

    /**
     * Compares all eight fields, updatedAt included; use withoutUpdatedAt on both sides to ignore
     * the timestamp.
     */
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

    /**
     * Hashes the same eight fields as equals in the same order, keeping equal snapshots at equal
     * hashes.
     */
    @Override
    public final int hashCode() {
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
    public static final class $serializer implements PluginSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order here fixes the indices used by childSerializers, deserialize,
            // serialize and the seenMask bits; reordering must change all of them together.
            EnumDescriptorBuilder builder = new EnumDescriptorBuilder("photo.organizer.tem.core.widget.WidgetSnapshot", INSTANCE, 8);
            builder.addElement("sortedPercent", false);
            builder.addElement("savedBytes", false);
            builder.addElement("cleanupDaysCount", false);
            // The true flag marks an optional element; only streakExpiresAt, language and
            // updatedAt may be omitted from input.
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
            return SerializerArrays.EMPTY;
        }

        /**
         * Index i must match descriptor element i; the nullable wrappers sit at the optional,
         * nullable positions 3 and 6.
         */
        @Override
        public final KSerializer[] childSerializers() {
            LongValueSerializer longSerializer = LongValueSerializer.INSTANCE;
            KSerializer nullableLong = NullableSerializers.nullable(longSerializer);
            KSerializer nullableString = NullableSerializers.nullable(StringValueSerializer.INSTANCE);
            KSerializer[] serializers = new KSerializer[8];
            IntValueSerializer intSerializer = IntValueSerializer.INSTANCE;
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
            StructureDecoder structure = new StructureDecoder(decoder.beginStructure(descriptor));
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
            // Elements may arrive in any order; the decoder reports -1 when the structure ends.
            while (reading) {
                int index = structure.decodeIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        sortedPercent = structure.decodeInt(descriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        savedBytes = structure.decodeLong(descriptor, 1);
                        seenMask |= 2;
                        continue;
                    case 2:
                        cleanupDaysCount = structure.decodeInt(descriptor, 2);
                        seenMask |= 4;
                        continue;
                    case 3:
                        // Passing the previous value lets a repeated key be merged or overwritten
                        // by the decoder.
                        streakExpiresAt = (Long) structure.decodeNullable(descriptor, 3, LongValueSerializer.INSTANCE, streakExpiresAt);
                        seenMask |= 8;
                        continue;
                    case 4:
                        pendingDeleteCount = structure.decodeInt(descriptor, 4);
                        seenMask |= 0x10;
                        continue;
                    case 5:
                        pendingDeleteBytes = structure.decodeLong(descriptor, 5);
                        seenMask |= 0x20;
                        continue;
                    case 6:
                        language = (String) structure.decodeNullable(descriptor, 6, StringValueSerializer.INSTANCE, language);
                        seenMask |= 0x40;
                        continue;
                    case 7:
                        updatedAt = structure.decodeLong(descriptor, 7);
                        seenMask |= 0x80;
                        continue;
                    default:
                        // An index outside 0 to 7 means the decoder and descriptor disagree.
                        throw new UnknownIndexException(index);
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
         * Writes elements in descriptor order; the required ones are always written.
         */
        public final void serialize(Encoder encoder, WidgetSnapshot value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureEncoder structure = new StreamingEncoder(encoder.beginStructure(descriptor));
            int sortedPercent = value.sortedPercent;
            long updatedAt = value.updatedAt;
            String language = value.language;
            Long streakExpiresAt = value.streakExpiresAt;
            // Assumes the structure encoder is a StreamingEncoder; any other encoder fails with
            // ClassCastException.
            StreamingEncoder output = (StreamingEncoder) structure;
            output.encodeInt(0, sortedPercent, descriptor);
            long savedBytes = value.savedBytes;
            output.beginElement(descriptor, 1);
            output.encodeLong(savedBytes);
            output.encodeInt(2, value.cleanupDaysCount, descriptor);
            // Optional elements are written only when they differ from their defaults
            if (output.shouldEncodeDefaults(descriptor) || streakExpiresAt != null) {
                output.encodeNullable(descriptor, 3, LongValueSerializer.INSTANCE, streakExpiresAt);
            }
            output.encodeInt(4, value.pendingDeleteCount, descriptor);
            long pendingDeleteBytes = value.pendingDeleteBytes;
            output.beginElement(descriptor, 5);
            output.encodeLong(pendingDeleteBytes);
            if (output.shouldEncodeDefaults(descriptor) || language != null) {
                output.encodeNullable(descriptor, 6, StringValueSerializer.INSTANCE, language);
            }
            // updatedAt is omitted when 0 unless defaults are forced, and reads back as 0, so the
            // round trip keeps the value.
            if (output.shouldEncodeDefaults(descriptor) || updatedAt != 0L) {
                output.beginElement(descriptor, 7);
                output.encodeLong(updatedAt);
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
     * Entry point used by stores to get the generated serializer.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
