package unnamed;

public abstract class ComposeHelpers {
    public static final unnamed.ThemeColorSet cachedProvider = new unnamed.ThemeColorSet(new ServiceFactory((byte) 12), (byte) 0);

    public static final void IconContent(unnamed.Style style, unnamed.LayoutHost composer, int i) {
        unnamed.ContentLambda storeUtils = unnamed.StoreUtils.DEFAULT_SHAPE;
        composer.startGroup(15327438);
        // Each parameter has a slot of change bits: 4 marks changed and 2 marks unchanged.
        int changed2 = i | (composer.changed(style) ? 4 : 2);
        if (composer.changedInstance(storeUtils)) {
            changed2 |= 0x20;
        } else {
            changed2 |= 0x10;
        }
        // The body runs only when a change is recorded. Otherwise the group is skipped.
        if (composer.shouldExecute(changed2 & 1, (changed2 & 0x13) != 18)) {
            unnamed.ThemeColorSet themeColorSet = cachedProvider;
            unnamed.IconRenderer.render(themeColorSet.provide(((unnamed.Style) composer.consume(themeColorSet)).merge(style)), storeUtils, composer, (changed2 & 0x70) | 8);
        } else {
            composer.skipToGroupEnd();
        }
        unnamed.RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block lets recomposition call this again with the same arguments.
            endRestartGroup.updateBlock = new unnamed.IconContentBlock(style, i);
        }
    }

    // Bit flags record which arguments changed and which fall back to defaults
    public static final void StyledSurface(String str, UiModifier border, long j, long j2, long j3, unnamed.TextAlignment colorOverride, long j4, int i, boolean z, int i2, int i3, unnamed.Style style, unnamed.LayoutHost composer, int changed2, int i4, int i5) {
        composer.startGroup(1809465675);
        int i6;
        if ((changed2 & 6) == 0) {
            i6 = changed2 | (composer.changed(str) ? 4 : 2);
        } else {
            i6 = changed2;
        }
        int i7 = i5 & 2;
        UiModifier border2 = border;
        if (i7 != 0) {
            i6 |= 0x30;
        } else if ((changed2 & 0x30) == 0) {
            i6 |= composer.changed(border) ? 32 : 16;
        }
        int i8 = i5 & 4;
        int i9 = 256;
        if (i8 != 0) {
            i6 |= 0x180;
        } else if ((changed2 & 0x180) == 0) {
            i6 |= composer.changedLong(j) ? 256 : 128;
        }
        int i10 = i6 | 0x36db6c00;
        int i11 = i5 & 0x400;
        int i12;
        unnamed.TextAlignment colorOverride2 = colorOverride;
        if (i11 != 0) {
            i12 = i4 | 6;
        } else {
            i12 = i4 | (composer.changed(colorOverride) ? 4 : 2);
        }
        int i13 = i12 | 0x30;
        int i14 = i5 & 0x1000;
        if (i14 != 0) {
            i13 = i12 | 0x1b0;
        } else if ((i4 & 0x180) == 0) {
            i13 |= !composer.changedInt(i) ? 128 : i9;
        }
        int i15 = i5 & 0x2000;
        if (i15 != 0) {
            i13 |= 0xc00;
        } else if ((i4 & 0xc00) == 0) {
            i13 |= composer.changedBoolean(z) ? 2048 : 1024;
        }
        int i16 = i5 & 0x4000;
        if (i16 != 0) {
            i13 |= 0x6000;
        } else if ((i4 & 0x6000) == 0) {
            i13 |= composer.changedInt(i2) ? 16384 : 8192;
        }
        int i17 = i13 | 0x1b0000 | ((i5 & 0x20000) == 0 && composer.changed(style) ? 8388608 : 4194304);
        int i18 = 1;
        unnamed.Style style2;
        if (composer.shouldExecute(i10 & 1, (i10 & 0x12492493) != 306783378 || (0x492493 & i17) != 4793490)) {
            composer.startDefaults();
            // On a skipped recomposition, the defaults already in place are kept.
            if ((changed2 & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                i18 = i3;
                style2 = style;
                i17 = (i5 & 0x20000) != 0 ? i17 & 0xfe3fffff : i17;
            } else {
                // Bits in i5 mark arguments left to their defaults. Each is replaced here.
                if (i7 != 0) {
                    border2 = EmptyModifier.INSTANCE;
                }
                if (i8 != 0) {
                    j = Colors.DEFAULT;
                }
                j2 = unnamed.TextUnits.UNSPECIFIED;
                if (i11 != 0) {
                    colorOverride2 = null;
                }
                if (i14 != 0) {
                    i = 1;
                }
                if (i15 != 0) {
                    z = true;
                }
                if (i16 != 0) {
                    i2 = Integer.MAX_VALUE;
                }
                if ((i5 & 0x20000) != 0) {
                    style2 = (unnamed.Style) composer.consume(cachedProvider);
                    i17 &= 0xfe3fffff;
                    j3 = j2;
                } else {
                    style2 = style;
                    j3 = j2;
                }
                j4 = j3;
            }
            composer.endDefaults();
            composer.startReplaceGroup(-565217106);
            long j8;
            int i19;
            // When j equals 16L, the colour comes from the style. If the style also gives 16L, it
            // comes from CONTENT_COLOR.
            if (j != 16L) {
                j8 = j;
                i19 = 0;
            } else {
                composer.startReplaceGroup(-565216333);
                j8 = style2.getColor();
                if (j8 == 16L) {
                    j8 = ((unnamed.Colors) composer.consume(unnamed.ContentLocals.CONTENT_COLOR)).value;
                }
                i19 = 0;
                composer.endGroup(false);
            }
            composer.endGroup(false);
            unnamed.Style style3 = unnamed.Style.copy(style2, j8, j2, j3, colorOverride2 != null ? colorOverride2.value : i19, j4, 16609104);
            int i20 = i17 << 6;
            unnamed.SurfaceRenderer.render(str, border2, style3, i, z, i2, i18, null, composer, i10 & 0x7e | 0xc00 | i20 & 0xe000 | i20 & 0x70000 | i20 & 0x380000 | 0xc00000 | i10 << 18 & 0x70000000, 256);
        } else {
            composer.skipToGroupEnd();
            i18 = i3;
            style2 = style;
        }
        unnamed.RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the resolved values, including defaults, so they do not
            // need to be resolved again.
            endRestartGroup.updateBlock = new unnamed.StyledSurfaceBlock(str, border2, j, j2, j3, colorOverride2, j4, i, z, i2, i18, style2, changed2, i4, i5);
        }
    }
}
