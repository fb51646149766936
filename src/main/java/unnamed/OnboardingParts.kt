package unnamed

import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import photo.organizer.tem.R
import kotlin.coroutines.Continuation

/** Where a hint aims: the bounds (root pixels) its card was placed at; null until placed. */
class PlacedBounds {
    /**
     * Each placement overwrites this value. Until the first one, slideToward falls back to 75 dp.
     */
    @JvmField
    var bounds: Rect? = null
}

/** onGloballyPositioned's callback (kind 18 of a merged lambda): records where the card was placed (its bounds in the root). */
class BoundsRecorder(private val holder: PlacedBounds, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?) {
        // Throws ClassCastException unless the callback is given a Rect.
        holder.bounds = coordinates as Rect
    }
}

/** The onboarding labels' colours (Compose Color longs): DELETE red, KEEP green. */
object OnboardingColors {
    @JvmField
    val deleteRed = Colors.of(0xFFE5484D)

    @JvmField
    val keepGreen = Colors.of(0xFF30A46C)
}

/** The app's colours as the onboarding reads them: its text on the light screen. */
class AppColors(@JvmField val onBackground: Long)

/** The composition local of the app's colours; nothing provides it, so it reads its default. */
object ThemeLocals {
    /**
     * Only this default is ever read, so it sets the onboarding text colour.
     */
    @JvmField
    val appColors = ThemeColorSet({ AppColors(Colors.of(0xFF1C1B1F)) }, 0)
}

/** The pager's LaunchedEffect: the swipe hint on the first slide (the keep slide plays its own hint, see PagerContent). */
class SwipeHintEffect(
    private val cancelled: MutableValueState,
    private val currentSlide: IntValueState,
    private val action: MutableValueState,
    private val deleteTarget: PlacedBounds,
    private val keepTarget: PlacedBounds,
    private val density: DensityInfo,
    private val hintOffset: FloatAnimationSpec,
    @Suppress("UNUSED_PARAMETER") autoJob: MutableValueState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        animateSwipeHint(action, deleteTarget, keepTarget, cancelled, currentSlide, density, hintOffset)
}

/** One hint round: the card slides toward the decision's label, by half the placed card's width (the labels' 75 dp until it is placed). */
private suspend fun slideToward(target: PlacedBounds, density: DensityInfo, decision: ReviewDecisionEnum, hintOffset: FloatAnimationSpec) {
    // Example: a card 300 px wide reaches 150 px. Before placement, at density 2, the reach is
    // also 150 px.
    val reach = target.bounds?.let { (it.right - it.left) / 2f } ?: density.toPx(75f)
    // A negative offset moves left toward DELETE and a positive one right toward KEEP. Each slide
    // takes 400 ms.
    hintOffset.animateTo(if (decision == ReviewDecisionEnum.DELETE) -reach else reach, tween(durationMillis = 400))
}

/** A swipe-hint round, toward the pager's current decision. */
class SwipeHintRound(
    private val target: PlacedBounds,
    private val density: DensityInfo,
    private val action: MutableValueState,
    private val hintOffset: FloatAnimationSpec,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /**
     * action is read once when the round starts and must hold a ReviewDecisionEnum, or the cast
     * fails.
     */
    override suspend fun invoke(scope: CoroutineScope) = slideToward(target, density, action.value as ReviewDecisionEnum, hintOffset)
}

/** A keep-hint round, toward KEEP. */
class KeepHintRound(
    private val target: PlacedBounds,
    private val density: DensityInfo,
    private val hintOffset: FloatAnimationSpec,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = slideToward(target, density, ReviewDecisionEnum.KEEP, hintOffset)
}

/** After a hint round the card springs back to rest: kind 0 (swipe hint) on dimAlpha's spring, kind 1 (keep hint) on fullAlpha's. */
class HintSpringBack(
    @Suppress("UNUSED_PARAMETER") target: PlacedBounds,
    private val hintOffset: FloatAnimationSpec,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any kind other than 0 also takes fullAlpha's spring.
     */
    override suspend fun invoke(scope: CoroutineScope) = hintOffset.animateTo(0f, if (kind == 0.toByte()) dimAlpha else fullAlpha)
}

/**
 * The index is the slide number: 0 and 1 are card slides, and the last one holds Finish.
 */
private val SLIDES = intArrayOf(R.string.onboarding_slide1_text, R.string.onboarding_slide2_text, R.string.onboarding_slide3_text)

/**
 * The pager's content (its BoxWithConstraints): the slide showing. The first two show their text,
 * the card (SlideTwoOverlay: the image with its DELETE and KEEP labels) and Next; the last shows
 * its text and the button that finishes.
 *
 * The card is the gesture of KeyframeInterpolator over the pager's state: the hint offset moves it
 * sideways and the sweep up, the arrow animatable is its pulse scale and the right one the KEEP
 * label's flash; the slide number counts the taps. A tap keeps it and moves to the keep slide,
 * whose hint plays before the auto-advance moves on again; a second tap within the 180 ms the
 * gesture waits is the double tap: the heart, and the pager finishes.
 */
class PagerContent(
    private val density: DensityInfo,
    private val deleteTarget: PlacedBounds,
    private val keepTarget: PlacedBounds,
    private val scope: CoroutineScope,
    private val hintOffset: FloatAnimationSpec,
    private val leftAlpha: FloatAnimationSpec,
    private val arrowAlpha: FloatAnimationSpec,
    private val rightAlpha: FloatAnimationSpec,
    private val sweepProgress: FloatAnimationSpec,
    private val onFinish: MutableValueState,
    private val colors: AppColors,
    private val action: MutableValueState,
    private val cancelled: MutableValueState,
    private val autoJob: MutableValueState,
    private val currentSlide: IntValueState,
) : (ConstraintsScope, UiComposer, Int) -> Unit {
    override fun invoke(box: ConstraintsScope, composer: UiComposer, changed: Int) {
        val context = composer.host.context
        val slide = currentSlide.intValue
        // With three slides last is 2, and every slide below it shows the card.
        val last = SLIDES.size - 1
        // Remembered once, so the card keeps its animatables across recompositions. The third
        // animatable starts at 0.
        val card = composer.remember { ImageStateHolder(hintOffset, sweepProgress, FloatAnimationSpec(0f, AnimationDefaults.FloatVectorConverter, null, 12)) }
        // Shared with the gesture. It is opened only after the keep slide's hint, and it gates the
        // auto-advance.
        val autoGate = composer.remember { MotionGate() }
        val gesture = composer.remember {
            // The width sits in the high 32 bits of the constraints. The bounds stay as they were
            // at the first composition.
            val bounds = MotionBounds((box.constraints ushr 32).toFloat(), ConstraintValues.maxHeight(box.constraints).toFloat())
            KeyframeInterpolator(
                MotionGate(), 0f, 0f, bounds, hintOffset, sweepProgress, currentSlide, StateView(action), arrowAlpha, rightAlpha,
                StateView(cancelled), autoGate, StateView(autoJob), card.third, StateView(onFinish),
            )
        }
        val moved = composer.remember { Flag() }
        val letGo = composer.remember { ModalTask(moved, scope, card, 16.toByte()) }
        // Each card slide, once shown: the card comes in at rest and grows to full size (1 x 1); the
        // keep slide then plays its hint, after which the auto-advance may pass.
        Effects.launched({
            // Keyed on slide, so this runs again whenever the slide changes.
            if (slide < last) {
                // Reset first, so each card slide starts from rest and not where the last slide
                // left the card.
                card.resetWithPrimarySpec()
                // Launched rather than awaited, so the keep hint below runs while the card grows.
                launch(block = SizeAnimationTask(card, 1f, 1f, fullAlpha, null) as suspend CoroutineScope.() -> Unit)
            }
            if (slide == 1) {
                // Suspends for the whole hint; the reset and the gate opening wait until it
                // returns.
                animateKeepHint(keepTarget, currentSlide, action, cancelled, density, hintOffset)
                card.resetWithSecondarySpec()
                autoGate.open()
            }
        }, composer, slide)
        // Must pair with the endGroup below; both branches reach it.
        composer.startReplaceGroup(slide)
        ComposeHelpers.Text(
            context.getString(SLIDES[slide]), null, colors.onBackground, 0L, 0L, null, 0L, 0, false, 1, 0,
            Style(Colors.DEFAULT, TextUnits.sp(20), null), composer, 0, 27648, 106490,
        )
        if (slide < last) {
            val onTap = ClickAction {
                // Letting go of the card: left off its rest, it returns there (ModalTask case 16); then the gesture takes the tap.
                moved.value = card.offsetX != 0f || card.offsetY != 0f
                letGo.create()
                // Each tap starts a new collection of the gesture in the screen's scope.
                scope.launch { gesture.collect(scope) }
            }
            // Slide 0 aims at the DELETE label, slide 1 at the KEEP label.
            val target = if (slide == 0) deleteTarget else keepTarget
            SlideTwoOverlay(
                R.drawable.onboarding_photo, target, leftAlpha.value, rightAlpha.value,
                ModifierExt.clickable(EmptyModifier.INSTANCE, true, null, null, onTap, 0), composer, 0,
            )
            composer.emit("Button", context.getString(R.string.onboarding_next), null) {
                // Moving on by hand ends the hints and the auto-advance.
                cancelled.setValue(true)
                (autoJob.value as Job?)?.cancel()
                // Uses the slide captured at composition, so two presses before a recomposition
                // both set the same next slide.
                currentSlide.intValue = slide + 1
            }
        } else {
            composer.emit("Button", context.getString(R.string.onboarding_finish), null) {
                // onFinish must hold a () -> Unit, or the cast fails.
                @Suppress("UNCHECKED_CAST")
                (onFinish.value as () -> Unit)()
            }
        }
        composer.endGroup(false)
    }
}

/** OnboardingPager's restart lambda: composes it again with its arguments (the stand-in recomposes from the root instead). */
class OnboardingPagerRestart(private val onFinish: () -> Unit, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Byte) : (UiComposer, Int) -> Unit {
    /**
     * Setting bit 0 of changed forces the call to compose again, as Compose restarts do.
     */
    override fun invoke(composer: UiComposer, ignored: Int) = OnboardingPager(onFinish, composer, changed or 1)
}

/** SlideTwoOverlay's restart lambda. */
class SlideTwoOverlayRestart(
    private val imageRes: Int,
    private val overlayCenter: PlacedBounds,
    private val leftAlpha: Float,
    private val rightAlpha: Float,
    private val modifier: UiModifier,
    private val changed: Int,
) : (UiComposer, Int) -> Unit {
    /**
     * The same forced restart, with the captured arguments.
     */
    override fun invoke(composer: UiComposer, ignored: Int) =
        SlideTwoOverlay(imageRes, overlayCenter, leftAlpha, rightAlpha, modifier, composer, changed or 1)
}

/** OverlayLabel's restart lambda. */
class OverlayLabelRestart(
    private val text: String,
    private val background: Long,
    private val size: Float,
    private val alpha: Float,
    private val modifier: UiModifier,
    private val changed: Int,
) : (UiComposer, Int) -> Unit {
    /**
     * The same forced restart, with the captured arguments.
     */
    override fun invoke(composer: UiComposer, ignored: Int) = OverlayLabel(text, background, size, alpha, modifier, composer, changed or 1)
}
