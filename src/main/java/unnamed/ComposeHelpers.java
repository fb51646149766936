/*
 * Implements two composable text helpers on the LayoutHost group protocol: each opens a group,
 * builds a bit mask recording which arguments changed, renders or skips to the group end, then
 * registers a restart block holding its arguments. ProvideTextStyle merges a style into the
 * current LocalTextStyle and renders content under the result. Text resolves defaulted arguments,
 * takes an unspecified color from the style or the ambient content color, and hands a copied Style
 * to SurfaceRenderer. A defaulted style in Text is read from LocalTextStyle, so an enclosing
 * ProvideTextStyle affects it.
 */
package unnamed;

public abstract class ComposeHelpers {
    public static final ThemeColorSet LocalTextStyle = new ThemeColorSet(new ServiceFactory((byte) 12), (byte) 0);

    public static final void ProvideTextStyle(Style style, LayoutHost composer, int changed) {
        ContentLambda content = StoreUtils.DEFAULT_SHAPE;
        composer.startGroup(15327438);
        // The style slot takes 4 when changed and 2 when not; the content slot below uses 0x20 and
        // 0x10.
        int dirty = changed | (composer.changed(style) ? 4 : 2);
        if (composer.changedInstance(content)) {
            dirty |= 0x20;
        } else {
            dirty |= 0x10;
        }
        // The body is skipped only when bit 0 is clear and both slots read unchanged: 0x12 masked
        // by 0x13 gives 18, which makes the second argument false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColorSet textStyle = LocalTextStyle;
            // Merges the incoming style onto the inherited one and provides the result; only the
            // content slot (0x70) is forwarded, with 8 added.
            IconRenderer.render(textStyle.provide(((Style) composer.consume(textStyle)).merge(style)), content, composer, (dirty & 0x70) | 8);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new IconContentBlock(style, changed);
        }
    }

    // Bit flags record which arguments changed and which fall back to defaults
    public static final void Text(String text, UiModifier modifier, long color, long fontSize, long letterSpacing, TextAlignment textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Style style, LayoutHost composer, int changed, int changed1, int defaults) {
        composer.startGroup(1809465675);
        int i6;
        // A slot the caller already filled (changed & 6 nonzero) is kept as given; otherwise the
        // text is compared.
        if ((changed & 6) == 0) {
            i6 = changed | (composer.changed(text) ? 4 : 2);
        } else {
            i6 = changed;
        }
        int i7 = defaults & 2;
        UiModifier modifier2 = modifier;
        // A defaulted argument gets both slot bits (0x30 here), so it is never compared.
        if (i7 != 0) {
            i6 |= 0x30;
        } else if ((changed & 0x30) == 0) {
            i6 |= composer.changed(modifier) ? 32 : 16;
        }
        int i8 = defaults & 4;
        int i9 = 256;
        if (i8 != 0) {
            i6 |= 0x180;
        } else if ((changed & 0x180) == 0) {
            i6 |= composer.changedLong(color) ? 256 : 128;
        }
        // Fills both bits of every slot from bit 10 upward, so those arguments are not compared.
        int i10 = i6 | 0x36db6c00;
        int i11 = defaults & 0x400;
        int i12;
        TextAlignment textAlign2 = textAlign;
        if (i11 != 0) {
            i12 = changed1 | 6;
        } else {
            i12 = changed1 | (composer.changed(textAlign) ? 4 : 2);
        }
        int i13 = i12 | 0x30;
        int i14 = defaults & 0x1000;
        if (i14 != 0) {
            i13 = i12 | 0x1b0;
        } else if ((changed1 & 0x180) == 0) {
            i13 |= !composer.changedInt(overflow) ? 128 : i9;
        }
        int i15 = defaults & 0x2000;
        if (i15 != 0) {
            i13 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            i13 |= composer.changedBoolean(softWrap) ? 2048 : 1024;
        }
        int i16 = defaults & 0x4000;
        if (i16 != 0) {
            i13 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            i13 |= composer.changedInt(maxLines) ? 16384 : 8192;
        }
        int i17 = i13 | 0x1b0000 | ((defaults & 0x20000) == 0 && composer.changed(style) ? 8388608 : 4194304);
        int i18 = 1;
        Style style2;
        // The masks pick bit 0 and the unchanged bit (2 << 3k) of each slot; the body is skipped
        // only when every checked slot reads unchanged.
        if (composer.shouldExecute(i10 & 1, (i10 & 0x12492493) != 306783378 || (0x492493 & i17) != 4793490)) {
            composer.startDefaults();
            // On recomposition with valid defaults, the arguments are taken as already resolved,
            // so the caller's minLines and style are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                i18 = minLines;
                style2 = style;
                i17 = (defaults & 0x20000) != 0 ? i17 & 0xfe3fffff : i17;
            } else {
                // Bits in defaults mark arguments left to their defaults. Each is replaced here.
                if (i7 != 0) {
                    modifier2 = EmptyModifier.INSTANCE;
                }
                if (i8 != 0) {
                    color = Colors.DEFAULT;
                }
                // This pass sets fontSize, letterSpacing and lineHeight to UNSPECIFIED whatever
                // defaults says, and minLines stays 1.
                fontSize = TextUnits.UNSPECIFIED;
                if (i11 != 0) {
                    textAlign2 = null;
                }
                if (i14 != 0) {
                    overflow = 1;
                }
                if (i15 != 0) {
                    softWrap = true;
                }
                if (i16 != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                if ((defaults & 0x20000) != 0) {
                    style2 = (Style) composer.consume(LocalTextStyle);
                    i17 &= 0xfe3fffff;
                    letterSpacing = fontSize;
                } else {
                    style2 = style;
                    letterSpacing = fontSize;
                }
                lineHeight = letterSpacing;
            }
            composer.endDefaults();
            composer.startReplaceGroup(-565217106);
            long textColor;
            int i19;
            // When color equals 16L, the colour comes from the style. If the style also gives 16L, it
            // comes from CONTENT_COLOR.
            if (color != Colors.DEFAULT) {
                textColor = color;
                i19 = 0;
            } else {
                composer.startReplaceGroup(-565216333);
                textColor = style2.getColor();
                if (textColor == Colors.DEFAULT) {
                    textColor = ((Colors) composer.consume(ContentLocals.CONTENT_COLOR)).value;
                }
                i19 = 0;
                composer.endGroup(false);
            }
            composer.endGroup(false);
            // A null alignment passes 0; the last argument is passed as is.
            Style style3 = Style.copy(style2, textColor, fontSize, letterSpacing, textAlign2 != null ? textAlign2.value : i19, lineHeight, 16609104);
            int i20 = i17 << 6;
            SurfaceRenderer.render(text, modifier2, style3, overflow, softWrap, maxLines, i18, null, composer, i10 & 0x7e | 0xc00 | i20 & 0xe000 | i20 & 0x70000 | i20 & 0x380000 | 0xc00000 | i10 << 18 & 0x70000000, 256);
        } else {
            composer.skipToGroupEnd();
            i18 = minLines;
            style2 = style;
        }
        // The restart block gets the post-default arguments and the raw masks, so a restart
        // repeats this call with them.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new StyledSurfaceBlock(text, modifier2, color, fontSize, letterSpacing, textAlign2, lineHeight, overflow, softWrap, maxLines, i18, style2, changed, changed1, defaults);
        }
    }
}
