/*
 * Builds the onboarding swipe demo: a rounded, shadowed image card with two fading labels, plus
 * the pager that owns the demo's state and runs the hint animations. OnboardingPager remembers the
 * target bounds, the animated values, the chosen action, the slide index and the cancel flag, then
 * hands them both to a launched SwipeHintEffect and to the PagerContent lambda. SlideTwoOverlay
 * records where it is placed through BoundsRecorder and draws two OverlayLabel boxes whose alphas
 * come from the caller. animateSwipeHint and animateKeepHint play each hint round by running a
 * swing scope and then a spring-back scope, rechecking slide, action and cancel state before every
 * round.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import photo.organizer.tem.R

/**
 * Spring with damping ratio 0.6 and stiffness 400. It is less damped than fullAlpha, so it
 * overshoots more before it settles.
 */
@JvmField
val dimAlpha: SpringSpec<Float> = spring(0.6f, 400.0f, null)

/**
 * Same stiffness as dimAlpha, but damping 0.76 gives a calmer settle.
 */
@JvmField
val fullAlpha: SpringSpec<Float> = spring(0.76f, 400.0f, null)

fun SlideTwoOverlay(
    imageRes: Int,
    overlayCenter: PlacedBounds,
    leftAlpha: Float,
    rightAlpha: Float,
    modifier: UiModifier,
    sc: UiComposer,
    changed: Int,
) {
    sc.startRestartGroup(-697150811)
    // Each of the five parameters gets its own group of bits: 4, 32, 256, 2048 and 16384 mean
    // changed, and 2, 16, 128, 1024 and 8192 mean unchanged. These are ORed onto the caller's
    // changed flags.
    val dirty = changed or (if (sc.changedInt(imageRes)) 4 else 2) or (if (sc.changedInstance(overlayCenter)) 32 else 16) or
        (if (sc.changed(leftAlpha)) 256 else 128) or (if (sc.changed(rightAlpha)) 2048 else 1024) or
        (if (sc.changed(modifier)) 16384 else 8192)
    // 0x2493 keeps bit 0 and each parameter's unchanged bit. The result equals 9362 only when all
    // five are unchanged and bit 0 is clear. In that case the body is skipped unless shouldExecute
    // decides otherwise. Example: a new leftAlpha sets 256 instead of 128, so the 128 bit drops
    // out of the masked value and the body runs.
    if (sc.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val shape = Shapes.rounded(20.0f)
        // The bits for overlayCenter are the 0x70 group. A value of exactly 32 means the parameter
        // changed. If the 0x40 bit is set, the instance is checked again directly.
        val centerChanged = (dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && sc.changedInstance(overlayCenter))
        // Callback that reports the overlay's placement to the target holder.
        var positionCallback = sc.rememberedValue()
        if (centerChanged || positionCallback === SlotMarkers.EMPTY) {
            // The callback is rebuilt when overlayCenter changes, so placements are always written
            // into the current holder rather than a stale one.
            positionCallback = BoundsRecorder(overlayCenter, 18.toByte())
            sc.updateRememberedValue(positionCallback)
        }
        // Order of the chain: record the position, then draw the drop shadow, then clip. All three
        // use the same 20-unit rounded shape.
        val boxModifier = ModifierExt.clip(
            Shadows.dropShadow(
                LayoutKit.onGloballyPositioned(modifier, positionCallback as (Any?) -> Unit),
                shape,
                DropShadow(
                    20.0f,
                    Colors.black,
                    (0.0f.toRawBits().toLong() shl 32) or (8.0f.toRawBits().toLong() and 0xffffffffL),
                    0.35f,
                ),
            ),
            shape,
        )
        val measurePolicy = Boxes.measurePolicy(WidgetRenderer.TOP_START, false)
        val keyHash = sc.compoundKeyHash.hashCode()
        val localMap = sc.currentLocals()
        val materialized = ModifierMaterializer.materialize(sc, boxModifier)
        // The node is either created (first composition) or reused. Its measure policy, locals,
        // key hash and modifier are then written in this fixed order before any child is emitted.
        sc.startReusableNode()
        if (sc.inserting) {
            sc.createNode(NodeConstructors.layoutNode)
        } else {
            sc.useNode()
        }
        ComposeSupport.update(NodeSetters.measurePolicy, sc, measurePolicy)
        ComposeSupport.update(NodeSetters.locals, sc, localMap)
        ComposeSupport.update(NodeSetters.keyHash, sc, keyHash)
        ComposeSupport.reconcileKeyHash(sc)
        ComposeSupport.update(NodeSetters.modifier, sc, materialized)
        // The image fills the box and is cropped to it, so the card's shape comes only from the
        // clip.
        Images.image(Painters.painterResource(imageRes, sc), SizeModifiers.fillMaxSize, null, ScaleModes.crop, 0.0f, null, sc, 25016, 104)
        val deleteText = ComposeSupport.stringResource(R.string.onboarding_slide2_overlay_delete, sc)
        // The delete label is 130 wide and shifted 75 to the left of center. Its alpha is
        // leftAlpha.
        OverlayLabel(
            deleteText,
            OnboardingColors.deleteRed,
            130.0f,
            leftAlpha,
            LayoutKit.offset(BoxScopes.instance.align(EmptyModifier.INSTANCE, WidgetRenderer.CENTER), -75.0f),
            sc,
            ((dirty shl 3) and 0x1c00) or 0x180,
        )
        OverlayLabel(
            ComposeSupport.stringResource(R.string.onboarding_slide2_overlay_keep, sc),
            OnboardingColors.keepGreen,
            140.0f,
            rightAlpha,
            LayoutKit.offset(BoxScopes.instance.align(EmptyModifier.INSTANCE, WidgetRenderer.CENTER), 75.0f),
            sc,
            (dirty and 0x1c00) or 0x180,
        )
        sc.endGroup(true)
    } else {
        sc.skipToGroupEnd()
    }
    // The restart block receives the caller's original changed value, not dirty, so a
    // recomposition compares the parameters afresh.
    val restartScope = sc.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = SlideTwoOverlayRestart(imageRes, overlayCenter, leftAlpha, rightAlpha, modifier, changed)
    }
}

fun OverlayLabel(
    text: String,
    background: Long,
    size: Float,
    alpha: Float,
    modifier: UiModifier,
    sc: UiComposer,
    changed: Int,
) {
    sc.startRestartGroup(-1278803552)
    // A parameter is compared only when the caller left its bit group at zero. Otherwise the
    // caller's flags are trusted as given.
    var dirty = if ((changed and 6) == 0) {
        (if (sc.changed(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (sc.changedLong(background)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (sc.changed(size)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (sc.changed(alpha)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (sc.changed(modifier)) 16384 else 8192)
    }
    if (sc.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // Alpha is applied first, then a fixed size of size × 44, then a 3-wide border in the
        // background color with radius 8. Example: size 130 gives a 130 × 44 box.
        val boxModifier = Borders.border(3.0f, background, SizeModifiers.withSize(ModifierOps.alpha(modifier, alpha), Dimensions(size, 44.0f)), Shapes.rounded(8.0f))
        val measurePolicy = Boxes.measurePolicy(WidgetRenderer.CENTER, false)
        val keyHash = sc.compoundKeyHash.hashCode()
        val localMap = sc.currentLocals()
        val materialized = ModifierMaterializer.materialize(sc, boxModifier)
        sc.startReusableNode()
        if (sc.inserting) {
            sc.createNode(NodeConstructors.layoutNode)
        } else {
            sc.useNode()
        }
        ComposeSupport.update(NodeSetters.measurePolicy, sc, measurePolicy)
        ComposeSupport.update(NodeSetters.locals, sc, localMap)
        ComposeSupport.update(NodeSetters.keyHash, sc, keyHash)
        ComposeSupport.reconcileKeyHash(sc)
        ComposeSupport.update(NodeSetters.modifier, sc, materialized)
        ComposeHelpers.Text(
            text, null, background, 0L, 0L, null, 0L, 0, false, 1, 0, Style(Colors.DEFAULT, TextUnits.sp(26), FontWeights.bold), sc,
            (dirty and 0xe) or ((dirty shl 3) and 0x380), 27648, 106490,
        )
        sc.endGroup(true)
    } else {
        sc.skipToGroupEnd()
    }
    val restartScope = sc.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = OverlayLabelRestart(text, background, size, alpha, modifier, changed)
    }
}

fun OnboardingPager(onFinish: () -> Unit, sc: UiComposer, changed: Int) {
    sc.startRestartGroup(-36461860)
    val dirty = (if (sc.changedInstance(onFinish)) 4 else 2) or changed
    // Only onFinish is tracked. The mask 3 equals 2 when it is unchanged and bit 0 is clear.
    if (sc.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val colors = sc.consume(ThemeLocals.appColors) as AppColors
        val density = sc.consume(ContentLocals.DENSITY) as DensityInfo
        val empty = SlotMarkers.EMPTY
        // Each rememberedValue read takes the next slot in call order. Reordering these blocks, or
        // making any of them conditional, would hand one slot's stored object to another block's
        // cast.
        var scopeSlot = sc.rememberedValue()
        if (scopeSlot === empty) {
            scopeSlot = Effects.rememberScope(sc)
            sc.updateRememberedValue(scopeSlot)
        }
        val scope = scopeSlot as CoroutineScope
        // Wrapping onFinish in updated state lets the remembered lambdas call the latest callback
        // without being recreated.
        val onFinishState = Effects.updatedState(onFinish, sc)
        var deleteTargetSlot = sc.rememberedValue()
        if (deleteTargetSlot === empty) {
            deleteTargetSlot = PlacedBounds()
            sc.updateRememberedValue(deleteTargetSlot)
        }
        val deleteTarget = deleteTargetSlot as PlacedBounds
        var keepTargetSlot = sc.rememberedValue()
        if (keepTargetSlot === empty) {
            keepTargetSlot = PlacedBounds()
            sc.updateRememberedValue(keepTargetSlot)
        }
        val keepTarget = keepTargetSlot as PlacedBounds
        var hintOffsetSlot = sc.rememberedValue()
        if (hintOffsetSlot === empty) {
            hintOffsetSlot = FloatAnimationSpec(0.0f, AnimationDefaults.FloatVectorConverter, null, 12)
            sc.updateRememberedValue(hintOffsetSlot)
        }
        val hintOffset = hintOffsetSlot as FloatAnimationSpec
        var leftAlphaSlot = sc.rememberedValue()
        if (leftAlphaSlot === empty) {
            leftAlphaSlot = FloatAnimationSpec(0.0f, AnimationDefaults.FloatVectorConverter, null, 12)
            sc.updateRememberedValue(leftAlphaSlot)
        }
        val leftAlpha = leftAlphaSlot as FloatAnimationSpec
        var arrowAlphaSlot = sc.rememberedValue()
        if (arrowAlphaSlot === empty) {
            // The arrow starts fully visible (1.0). The other animated values start at 0.
            arrowAlphaSlot = FloatAnimationSpec(1.0f, AnimationDefaults.FloatVectorConverter, null, 12)
            sc.updateRememberedValue(arrowAlphaSlot)
        }
        val arrowAlpha = arrowAlphaSlot as FloatAnimationSpec
        var rightAlphaSlot = sc.rememberedValue()
        if (rightAlphaSlot === empty) {
            rightAlphaSlot = FloatAnimationSpec(0.0f, AnimationDefaults.FloatVectorConverter, null, 12)
            sc.updateRememberedValue(rightAlphaSlot)
        }
        val rightAlpha = rightAlphaSlot as FloatAnimationSpec
        var sweepProgressSlot = sc.rememberedValue()
        if (sweepProgressSlot === empty) {
            sweepProgressSlot = FloatAnimationSpec(0.0f, AnimationDefaults.FloatVectorConverter, null, 12)
            sc.updateRememberedValue(sweepProgressSlot)
        }
        val sweepProgress = sweepProgressSlot as FloatAnimationSpec
        var actionSlot = sc.rememberedValue()
        if (actionSlot === empty) {
            // The demo starts on the delete action, slide 0, not cancelled, with no active
            // overlay.
            actionSlot = MutableValueState(ReviewDecisionEnum.DELETE)
            sc.updateRememberedValue(actionSlot)
        }
        val action = actionSlot as MutableValueState
        var currentSlideSlot = sc.rememberedValue()
        if (currentSlideSlot === empty) {
            currentSlideSlot = IntValueState(0)
            sc.updateRememberedValue(currentSlideSlot)
        }
        val currentSlide = currentSlideSlot as IntValueState
        var cancelledSlot = sc.rememberedValue()
        if (cancelledSlot === empty) {
            cancelledSlot = MutableValueState(false)
            sc.updateRememberedValue(cancelledSlot)
        }
        val autoScrollCancelled = cancelledSlot as MutableValueState
        var activeOverlaySlot = sc.rememberedValue()
        if (activeOverlaySlot === empty) {
            activeOverlaySlot = MutableValueState(null)
            sc.updateRememberedValue(activeOverlaySlot)
        }
        val activeOverlay = activeOverlaySlot as MutableValueState
        // The effect object is rebuilt when either target holder, the density or hintOffset
        // changes. Otherwise the remembered one is reused.
        val keysChanged = sc.changedInstance(deleteTarget) or sc.changedInstance(keepTarget) or sc.changed(density) or sc.changedInstance(hintOffset)
        var effectSlot = sc.rememberedValue()
        if (keysChanged || effectSlot === empty) {
            effectSlot = SwipeHintEffect(
                autoScrollCancelled, currentSlide, action, deleteTarget, keepTarget, density, hintOffset,
                activeOverlay, null,
            )
            sc.updateRememberedValue(effectSlot)
        }
        // Launched with Unit as its key.
        Effects.launched(effectSlot as SwipeHintEffect, sc, Unit)
        Boxes.withConstraints(
            SizeModifiers.fillMaxSize,
            null,
            ComposableLambdas.remember(
                -349346894,
                PagerContent(
                    density, deleteTarget, keepTarget, scope, hintOffset, leftAlpha, arrowAlpha, rightAlpha,
                    sweepProgress, onFinishState, colors, action, autoScrollCancelled, activeOverlay, currentSlide,
                ),
                sc,
            ),
            sc,
            3078,
        )
    } else {
        sc.skipToGroupEnd()
    }
    val restartScope = sc.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = OnboardingPagerRestart(onFinish, changed, 0.toByte())
    }
}

// Plays the swipe hint up to twice while the first slide is shown and no one has interrupted it.
suspend fun animateSwipeHint(
    action: MutableValueState,
    deleteTarget: PlacedBounds,
    keepTarget: PlacedBounds,
    cancelled: MutableValueState,
    currentSlide: IntValueState,
    density: DensityInfo,
    hintOffset: FloatAnimationSpec,
) {
    // The target is chosen once, from the action at the start. Switching the action mid-run does
    // not retarget this loop.
    val target = if (action.getValue() as ReviewDecisionEnum == ReviewDecisionEnum.DELETE) deleteTarget else keepTarget
    var round = 0
    // The guards are rechecked before each round. Cancelling or leaving slide 0 stops the loop
    // after the current round, and at most two rounds run.
    while (round < 2 && !(cancelled.getValue() as Boolean) && currentSlide.intValue == 0) {
        // coroutineScope returns only after its children finish, so the swing always completes
        // before the spring-back starts.
        coroutineScope(SwipeHintRound(target, density, action, hintOffset, null, 1.toByte()))
        coroutineScope(HintSpringBack(target, hintOffset, null, 0.toByte()))
        // The 120 ms pause follows only the first round. A full run is therefore: swing, spring
        // back, pause, swing, spring back.
        if (round == 0) {
            delay(120L)
        }
        round++
    }
}

// Plays the keep hint up to twice while the second slide shows the keep action.
suspend fun animateKeepHint(
    keepTarget: PlacedBounds,
    currentSlide: IntValueState,
    action: MutableValueState,
    cancelled: MutableValueState,
    density: DensityInfo,
    hintOffset: FloatAnimationSpec,
) {
    var round = 0
    // Unlike animateSwipeHint, this loop also stops as soon as the action is no longer KEEP.
    while (round < 2 && currentSlide.intValue == 1 && action.getValue() as ReviewDecisionEnum == ReviewDecisionEnum.KEEP &&
        !(cancelled.getValue() as Boolean)
    ) {
        coroutineScope(KeepHintRound(keepTarget, density, hintOffset, null, 2.toByte()))
        coroutineScope(HintSpringBack(keepTarget, hintOffset, null, 1.toByte()))
        if (round == 0) {
            delay(120L)
        }
        round++
    }
}
