/*
 * Produces default values for a set of slots chosen by a byte kind: create() switches on that kind
 * and returns a new object, a shared singleton or null, or throws when a required value has no
 * provider. The factory keeps no state besides the kind, so each call builds fresh objects except
 * in the singleton cases. Kinds 19 to 28 yield serialization descriptors and serializers, and any
 * unlisted kind gets an empty map holder.
 */
package unnamed;

import android.graphics.PathMeasure;
import android.media.MediaDataSource;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import photo.organizer.tem.core.reviewprogress.ReviewProgress;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import photo.organizer.tem.navigation.Route;

public final class DefaultValueFactory implements ProvidedValueFactory {
    /**
     * Picks the branch in create() and is fixed at construction; values outside 0 to 28, negatives
     * included, fall to the default branch.
     */
    public final byte kind;

    public DefaultValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                return new DefaultLayoutState(0, 0);
            case 1:
                return new DefaultMeasureState(0, 0);
            case 2:
                // Kinds 2 and 5 have no usable default, so reading them without a provider fails
                // at once with this message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 3:
                // Kinds 3, 13 and 15 default to null, so callers must handle an absent value.
                return null;
            case 4:
                return new OptionalSettings(null, null, null, null, 32767);
            case 5:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 6:
                return DefaultOwnerRegistry.INSTANCE;
            case 7:
                // Each call draws a new random UUID and nothing here caches it, so two reads give
                // different ids.
                return UUID.randomUUID();
            case 8:
                return new UuidHolder();
            case 9:
                // The binder is registered under the ServiceKey class before build(), so the built
                // registry carries that one binding.
                ServiceRegistryBuilder registryBuilder = new ServiceRegistryBuilder((byte) 17);
                ServiceBinder serviceBinder = new ServiceBinder((byte) 7);
                registryBuilder.register(Reflection.getOrCreateKotlinClass(ServiceKey.class), serviceBinder);
                return registryBuilder.build();
            case 10:
                MemoryStore store = StoreUtils.createStore(StoreReducer.INSTANCE);
                // The store is attached with a null second argument before it is handed out.
                StoreUtils.attach(store, null);
                return store;
            case 11:
                return new ClockSource();
            case 12:
                return new PathMeasureWrapper(new PathMeasure());
            case 13:
                return null;
            case 14:
                return ShapeSet.DEFAULT;
            case 15:
                return null;
            case 16:
                return new ObservableValueHolder(new FloatAnimationSpec(Float.valueOf(0.0f), AnimationDefaults.FloatVectorConverter, null, 12));
            case 17:
                // Entries are sorted by the comparator, then each entry yields one pair; the pair
                // does not depend on the entry, so three entries give three alike pairs.
                List providerEntries = CollectionsKt.sortedWith((List) LazyFieldHolder.PRIMARY.getValue(), new EntryComparator((byte) 12));
                ArrayList providers = new ArrayList();
                int size = providerEntries.size();
                for (int i = 0; i < size; i++) {
                    ((ProviderEntry) providerEntries.get(i)).getClass();
                    providers.add(new Pair(new ProviderFactoryBinder((byte) 9), Reflection.getOrCreateKotlinClass(MediaDataSource.class)));
                }
                return providers;
            case 18:
                // Same pattern as kind 17: the result has one new LibraryEntryProvider per sorted
                // entry.
                List libraryEntries = CollectionsKt.sortedWith((List) LazyFieldHolder.SECONDARY.getValue(), new EntryComparator((byte) 13));
                ArrayList libraries = new ArrayList();
                int libraryCount = libraryEntries.size();
                for (int i = 0; i < libraryCount; i++) {
                    ((LibraryEntry) libraryEntries.get(i)).getClass();
                    libraries.add(new LibraryEntryProvider());
                }
                return libraries;
            case 19:
                ReviewDecisionEnum[] values = ReviewDecisionEnum.values();
                String[] serialNames = {"keep", "delete"};
                Annotation[][] entryAnnotations = {null, null};
                GeneratedDescriptor enumDescriptorBuilder = new EnumDescriptorBuilder("photo.organizer.tem.core.reviewprogress.ReviewDecision", values.length);
                int index = 0;
                for (ReviewDecisionEnum reviewDecisionEnum : values) {
                    int next = index + 1;
                    // getOrNull returns null past the end of serialNames, so a third constant
                    // would fall back to its enum name; the first two become keep and delete.
                    String serialName = (String) ArraysKt.getOrNull(serialNames, index);
                    if (serialName == null) {
                        serialName = reviewDecisionEnum.name();
                    }
                    enumDescriptorBuilder.add(serialName, false);
                    // Both annotation slots are null, so this inner loop is skipped for every
                    // constant here.
                    Annotation[] annotations = (Annotation[]) ArraysKt.getOrNull(entryAnnotations, index);
                    if (annotations != null) {
                        for (Annotation annotation : annotations) {
                            annotation.getClass();
                            // An entry's annotation list is created only when its first annotation
                            // arrives, at the builder's current index, with room for one.
                            List list = enumDescriptorBuilder.entryAnnotations[enumDescriptorBuilder.currentIndex];
                            if (list == null) {
                                list = new ArrayList(1);
                                enumDescriptorBuilder.entryAnnotations[enumDescriptorBuilder.currentIndex] = list;
                            }
                            list.add(annotation);
                        }
                    }
                    index = next;
                }
                EnumDescriptor enumDescriptor = new EnumDescriptor("photo.organizer.tem.core.reviewprogress.ReviewDecision", values);
                enumDescriptor.builder = enumDescriptorBuilder;
                return enumDescriptor;
            case 20:
                return ReviewProgress.createChildSerializer();
            case 21:
                return ReviewProgress.createFieldSerializer();
            case 22:
                return new SettingsState();
            case 23:
                return Route.Archive.INSTANCE.serializer();
            case 24:
                return Route.Dashboard.INSTANCE.serializer();
            case 25:
                return Route.LanguagePicker.INSTANCE.serializer();
            case 26:
                return Route.Onboarding.INSTANCE.serializer();
            case 27:
                return Route.Settings.INSTANCE.serializer();
            case 28:
                return Route.SwipeSensitivity.INSTANCE.serializer();
            default:
                // Every other kind gets a fresh holder around an empty insertion-ordered map.
                return new MapStateHolder(new LinkedHashMap());
        }
    }
}
