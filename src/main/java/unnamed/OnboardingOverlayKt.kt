package unnamed

import photo.organizer.tem.R

@JvmField
val dimAlpha: ct3 = yq1.G(0.6f, 400.0f, null, 4)

@JvmField
val fullAlpha: ct3 = yq1.G(0.76f, 400.0f, null, 4)

fun SlideTwoOverlay(
    imageRes: Int,
    overlayCenter: vp0,
    leftAlpha: Float,
    rightAlpha: Float,
    modifier: sd2,
    sc: sc1,
    changed: Int,
) {
    sc.a0(-697150811)
    // Each parameter takes two bits of the dirty mask: the higher bit when the slot reports a
    // change, the lower when it reports none, e.g. a changed imageRes adds 4, an unchanged one
    // adds 2.
    val dirty = changed or (if (sc.d(imageRes)) 4 else 2) or (if (sc.h(overlayCenter)) 32 else 16) or
        (if (sc.c(leftAlpha)) 256 else 128) or (if (sc.c(rightAlpha)) 2048 else 1024) or
        (if (sc.f(modifier)) 16384 else 8192)
    // 0x2493 keeps the low bit of every parameter pair plus the force bit; if all five pairs read
    // "unchanged" (9362) and nothing forces it, the body is skipped.
    if (sc.R(dirty and 1, (dirty and 0x2493) != 9362)) {
        val shape = wd3.a(20.0f)
        // The callback is rebuilt when the center holder changes, so placement keeps reporting to
        // the holder now passed in.
        val centerChanged = (dirty and 0x70) == 32 || sc.h(overlayCenter)
        // Callback that reports the overlay's placement to the target holder.
        var positionCallback = sc.O()
        // The empty marker means this slot was never written, so the first pass always creates and
        // stores the callback.
        if (centerChanged || positionCallback === m90.a) {
            positionCallback = le1(overlayCenter, 18.toByte())
            sc.j0(positionCallback)
        }
        val boxModifier = vp4.k(
            tf2.g(
                v65.I(modifier, positionCallback as kb1),
                shape,
                hm3(
                    20.0f,
                    m50.b,
                    (0.0f.toRawBits().toLong() shl 32) or (8.0f.toRawBits().toLong() and 0xffffffffL),
                    0.35f,
                ),
            ),
            shape,
        )
        val measurePolicy = kw.c(q7.s, false)
        val keyHash = sc.T.hashCode()
        val localMap = sc.l()
        val materialized = e75.E(sc, boxModifier)
        sc.c0()
        // While inserting, the node is created fresh; otherwise the existing node is reused.
        if (sc.S) {
            sc.k(sv1.i0)
        } else {
            sc.m0()
        }
        // The measure policy, locals, key hash and modifier are written onto the node before the
        // children are emitted.
        fe2.l(bh1.v, sc, measurePolicy)
        fe2.l(bh1.u, sc, localMap)
        fe2.l(bh1.w, sc, keyHash)
        fe2.j(sc)
        fe2.l(bh1.t, sc, materialized)
        e10.h(li2.v(imageRes, sc), cp3.c, null, hc0.a, 0.0f, null, sc, 25016, 104)
        val deleteText = fe2.n(R.string.onboarding_slide2_overlay_delete, sc)
        OverlayLabel(
            deleteText,
            fm2.k,
            130.0f,
            leftAlpha,
            vr4.m0(xw.a.a(pd2.q, q7.w), -75.0f),
            sc,
            ((dirty shl 3) and 0x1c00) or 0x180,
        )
        OverlayLabel(
            fe2.n(R.string.onboarding_slide2_overlay_keep, sc),
            fm2.j,
            140.0f,
            rightAlpha,
            vr4.m0(xw.a.a(pd2.q, q7.w), 75.0f),
            sc,
            (dirty and 0x1c00) or 0x180,
        )
        sc.p(true)
    } else {
        sc.U()
    }
    val restartScope = sc.t()
    if (restartScope != null) {
        // The restart lambda captures the original changed flags, so a recomposition starts again
        // from those flags.
        restartScope.d = sp2(imageRes, overlayCenter, leftAlpha, rightAlpha, modifier, changed)
    }
}

fun OverlayLabel(
    text: String,
    background: Long,
    size: Float,
    alpha: Float,
    modifier: sd2,
    sc: sc1,
    changed: Int,
) {
    sc.a0(-1278803552)
    // The caller's bits are kept when they are already set; otherwise the slot is asked whether
    // the text changed.
    var dirty = if ((changed and 6) == 0) {
        (if (sc.f(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (sc.e(background)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (sc.c(size)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (sc.c(alpha)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (sc.f(modifier)) 16384 else 8192)
    }
    if (sc.R(dirty and 1, (dirty and 0x2493) != 9362)) {
        val boxModifier = ah0.f(3.0f, background, cp3.h(zq1.c(modifier, alpha), size, 44.0f), wd3.a(8.0f))
        val measurePolicy = kw.c(q7.w, false)
        val keyHash = sc.T.hashCode()
        val localMap = sc.l()
        val materialized = e75.E(sc, boxModifier)
        sc.c0()
        if (sc.S) {
            sc.k(sv1.i0)
        } else {
            sc.m0()
        }
        fe2.l(bh1.v, sc, measurePolicy)
        fe2.l(bh1.u, sc, localMap)
        fe2.l(bh1.w, sc, keyHash)
        fe2.j(sc)
        fe2.l(bh1.t, sc, materialized)
        l34.b(
            text, null, background, 0L, 0L, null, 0L, 0, false, 1, 0, o94.b(dk2.f(26), em2.d, 4), sc,
            (dirty and 0xe) or ((dirty shl 3) and 0x380), 27648, 106490,
        )
        sc.p(true)
    } else {
        sc.U()
    }
    val restartScope = sc.t()
    if (restartScope != null) {
        restartScope.d = pp2(text, background, size, alpha, modifier, changed)
    }
}

fun OnboardingPager(onFinish: ib1, sc: sc1, changed: Int) {
    sc.a0(-36461860)
    val dirty = (if (sc.h(onFinish)) 4 else 2) or changed
    // With a single parameter the mask is 3; the value 2 means onFinish is unchanged, so the body
    // is skipped.
    if (sc.R(dirty and 1, (dirty and 3) != 2)) {
        val colors = sc.j(p50.c) as dm2
        val density = sc.j(ma0.h) as wp0
        val empty = m90.a
        // Each remembered slot is created once, on the pass that finds it empty, and is then
        // reused across recompositions.
        var scopeSlot = sc.O()
        if (scopeSlot === empty) {
            scopeSlot = yo1.m(sc)
            sc.j0(scopeSlot)
        }
        val scope = scopeSlot as ge0
        val onFinishState = ye2.q(onFinish, sc)
        var deleteTargetSlot = sc.O()
        if (deleteTargetSlot === empty) {
            deleteTargetSlot = vp0()
            sc.j0(deleteTargetSlot)
        }
        val deleteTarget = deleteTargetSlot as vp0
        var keepTargetSlot = sc.O()
        if (keepTargetSlot === empty) {
            keepTargetSlot = vp0()
            sc.j0(keepTargetSlot)
        }
        val keepTarget = keepTargetSlot as vp0
        var hintOffsetSlot = sc.O()
        if (hintOffsetSlot === empty) {
            hintOffsetSlot = e10.a(0.0f)
            sc.j0(hintOffsetSlot)
        }
        val hintOffset = hintOffsetSlot as yf
        var leftAlphaSlot = sc.O()
        if (leftAlphaSlot === empty) {
            leftAlphaSlot = e10.a(0.0f)
            sc.j0(leftAlphaSlot)
        }
        val leftAlpha = leftAlphaSlot as yf
        var arrowAlphaSlot = sc.O()
        if (arrowAlphaSlot === empty) {
            arrowAlphaSlot = e10.a(1.0f)
            sc.j0(arrowAlphaSlot)
        }
        val arrowAlpha = arrowAlphaSlot as yf
        var rightAlphaSlot = sc.O()
        if (rightAlphaSlot === empty) {
            rightAlphaSlot = e10.a(0.0f)
            sc.j0(rightAlphaSlot)
        }
        val rightAlpha = rightAlphaSlot as yf
        var sweepProgressSlot = sc.O()
        if (sweepProgressSlot === empty) {
            sweepProgressSlot = e10.a(0.0f)
            sc.j0(sweepProgressSlot)
        }
        val sweepProgress = sweepProgressSlot as yf
        var actionSlot = sc.O()
        if (actionSlot === empty) {
            actionSlot = ye2.p(l00.DELETE)
            sc.j0(actionSlot)
        }
        val action = actionSlot as kh2
        var currentSlideSlot = sc.O()
        if (currentSlideSlot === empty) {
            currentSlideSlot = st2(0)
            sc.j0(currentSlideSlot)
        }
        val currentSlide = currentSlideSlot as st2
        var cancelledSlot = sc.O()
        if (cancelledSlot === empty) {
            cancelledSlot = ye2.p(false)
            sc.j0(cancelledSlot)
        }
        val autoScrollCancelled = cancelledSlot as kh2
        var activeOverlaySlot = sc.O()
        if (activeOverlaySlot === empty) {
            activeOverlaySlot = ye2.p(null)
            sc.j0(activeOverlaySlot)
        }
        val activeOverlay = activeOverlaySlot as kh2
        // The effect restarts only when a target holder, the density or the hint offset changes.
        val keysChanged = sc.h(deleteTarget) or sc.h(keepTarget) or sc.f(density) or sc.h(hintOffset)
        var effectSlot = sc.O()
        // The first pass always creates the effect because its slot starts empty.
        if (keysChanged || effectSlot === empty) {
            effectSlot = tp2(
                autoScrollCancelled, currentSlide, action, deleteTarget, keepTarget, density, hintOffset,
                activeOverlay, null,
            )
            sc.j0(effectSlot)
        }
        yo1.g(effectSlot as yb1, sc, mb4.a)
        wi0.a(
            cp3.c,
            null,
            e10.z(
                -349346894,
                qp2(
                    density, deleteTarget, keepTarget, scope, hintOffset, leftAlpha, arrowAlpha, rightAlpha,
                    sweepProgress, onFinishState, colors, action, autoScrollCancelled, activeOverlay, currentSlide,
                ),
                sc,
            ),
            sc,
            3078,
        )
    } else {
        sc.U()
    }
    val restartScope = sc.t()
    if (restartScope != null) {
        restartScope.d = rp2(onFinish, changed, 0.toByte())
    }
}

// Plays the swipe hint up to twice while the first slide is shown and no one has interrupted it.
suspend fun animateSwipeHint(
    action: kh2,
    deleteTarget: vp0,
    keepTarget: vp0,
    cancelled: kh2,
    currentSlide: st2,
    density: wp0,
    hintOffset: yf,
) {
    val target = if (action.getValue() as l00 == l00.DELETE) deleteTarget else keepTarget
    var round = 0
    // The loop checks cancellation and the current page before each round, so a swipe or a page
    // change stops the next round but not the one already playing.
    while (round < 2 && !(cancelled.getValue() as Boolean) && currentSlide.g() == 0) {
        bs.y(ix(target, density, action, hintOffset, null, 1.toByte()))
        bs.y(gq2(target, hintOffset, null, 0.toByte()))
        // The pause only follows the first round, so two rounds take one 120 ms gap in total.
        if (round == 0) {
            v65.q(120L)
        }
        round++
    }
}

// Plays the keep hint up to twice while the second slide shows the keep action.
suspend fun animateKeepHint(
    keepTarget: vp0,
    currentSlide: st2,
    action: kh2,
    cancelled: kh2,
    density: wp0,
    hintOffset: yf,
) {
    var round = 0
    while (round < 2 && currentSlide.g() == 1 && action.getValue() as l00 == l00.KEEP &&
        !(cancelled.getValue() as Boolean)
    ) {
        bs.y(md0(keepTarget, density, hintOffset, null, 2.toByte()))
        bs.y(gq2(keepTarget, hintOffset, null, 1.toByte()))
        if (round == 0) {
            v65.q(120L)
        }
        round++
    }
}
