// Stand-in name for Compose animation-core's Float.VectorConverter (renamed): the real converter.
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import kotlin.jvm.internal.FloatCompanionObject;

public final class AnimationDefaults {
    public static final TwoWayConverter<Float, AnimationVector1D> FloatVectorConverter =
            VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
}
