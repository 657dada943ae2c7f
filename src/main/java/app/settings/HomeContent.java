/*
 * Composables for a searchable settings screen. renderSearchScreen remembers three things: whether
 * search is expanded, the query text and a QueryRef. It also installs a back handler that is
 * active only while expanded, and passes a scaffold a HomeSearchLambda search bar and a
 * SettingsPanel body that share those states. renderItem draws one SettingItem as a button, and
 * ListItemContent calls it for each row.
 */
package app.settings;

import af.shizuku.manager.home.HomeDeferredAction;

import androidx.compose.foundation.layout.FillElement;

import app.adb.ContentLambda;
import app.dispatch2.SettingItem;
import app.dispatch2.SettingItemLambda;
import app.shizuku.compat.CompatUtils;

import focus.QueryRef;

import functions.Function1;
import functions.UnitAction;

import graphics.DurationValue;

import java.util.List;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import material.ButtonColors;
import material.ButtonComponents;
import material.Scaffolds;
import material.ThemeTokens;
import material.ThemeValues;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.EmptyMarker;
import runtime.LocalKey;
import runtime.RecomposeScope;
import runtime.Snapshot;
import runtime.StateProvider;

import textfield.Labeler;

public abstract class HomeContent {

    /**
     * These are static, so each content lambda is created once and shared by every composition.
     * styleSmall goes to the search text field; styleLarge and styleXLarge go to
     * ToggleActionContent's icon buttons.
     */
    public static final ComposableLambda styleSmall = new ComposableLambda(
            -1473604889,
            false,
            new ContentLambda(7)
    );

    public static final ComposableLambda styleMedium = new ComposableLambda(
            1995106288,
            false,
            new ContentLambda(8)
    );

    public static final ComposableLambda styleLarge = new ComposableLambda(
            -126222204,
            false,
            new ContentLambda(9)
    );

    public static final ComposableLambda styleXLarge = new ComposableLambda(
            -2021112837,
            false,
            new ContentLambda(10)
    );

    /**
     * Draws item as a button labelled through Labeler(1, item) and wired to onClick. changed
     * carries the caller's bits, and this method ORs in 4 or 2 for item and 32 or 16 for onClick.
     */
    public static final void renderItem(SettingItem item, UnitAction onClick, Composer composer, int changed) {
        composer.startRestartGroup(-100324112);

        int flags = (composer.changed(item) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);

        // Example: item and onClick unchanged with changed = 0 gives 2 | 16 = 18, and 18 & 0x13 =
        // 18, so the comparison is false. Unless bit 0 is set, the composer may then skip straight
        // to the group end.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            FillElement fillElement = androidx.compose.foundation.layout.b_2.a;

            LocalKey themeKey = ThemeTokens.localTheme;
            long bgColor = DurationValue.withAlpha(0.5F, ((ThemeValues) composer.consume(themeKey)).baseColor);

            composer.startReplaceableGroup(-1589582123);

            long fgColor = ThemeTokens.resolveColor(bgColor, composer);
            long unset = DurationValue.unset;
            long disabledColor = DurationValue.withAlpha(0.38F, fgColor);

            ButtonColors buttonTheme = ButtonComponents.colors((ThemeValues) composer.consume(themeKey));

            // Unset colors fall back to the theme's button defaults
            long containerColor = bgColor == unset ? buttonTheme.containerColor : bgColor;
            long contentColor = fgColor == unset ? buttonTheme.contentColor : fgColor;
            // The disabled container color always takes the theme's default. The disabled content
            // color is fgColor at 0.38 alpha unless that value equals unset.
            long disabledContainerColor = unset != unset ? unset : buttonTheme.disabledContainerColor;
            long disabledContentColor = disabledColor != unset ? disabledColor : buttonTheme.disabledContentColor;

            ButtonColors colors = new ButtonColors(containerColor, contentColor, disabledContainerColor,
                    disabledContentColor);
            composer.endReplaceGroup(false);

            // flags >> 3 & 0xe moves onClick's change bits (16/32) down into bits 1–3, the slot of
            // the button's first argument, which is onClick itself.
            ButtonComponents.button(onClick, fillElement, false, null, colors,
                    null, null, ComposableLambdas.composable(-112348645, new Labeler(1, item), composer), composer,
                    flags >> 3 & 0xe | 0x6000030);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The recompose scope keeps a SettingItemLambda holding changed, item and onClick, so
            // a later restart of this group has all its arguments.
            scope.block = new SettingItemLambda(changed, 1, item, onClick);
        }
    }

    /**
     * Each parameter adds one value to flags, the larger one meaning changed: hint 4/2, onBack
     * 32/16, onItemSelect 256/128, items 2048/1024, onQueryChange 16384/8192, onReload
     * 131072/65536.
     */
    public static final void renderSearchScreen(String hint, UnitAction onBack, Function1 onItemSelect, List items, Function1 onQueryChange, UnitAction onReload, Composer composer, int i) {
        composer.startRestartGroup(-156279855);
        int flags = i | (composer.changed(hint) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16) | (composer.changedInstance(onItemSelect) ? 256 : 128) | (composer.changedInstance(items) ? 2048 : 1024) | (composer.changedInstance(onQueryChange) ? 16384 : 8192) | (composer.changedInstance(onReload) ? 131072 : 65536);

        // All six unchanged sums to 2+16+128+1024+8192+65536 = 74898. Masked with 0x12493 that
        // stays 74898 only if bit 0 is also clear, which is the one case where the body may be
        // skipped.
        if (composer.shouldExecute(flags & 1, ((0x12493 & flags) != 74898))) {
            // rememberedValue hands out slots by position, so these four remember blocks must keep
            // this order. A fresh slot holds the EMPTY marker, which triggers creation of the
            // initial value.
            Object expandedRef = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (expandedRef == empty) {
                expandedRef = Snapshot.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(expandedRef);
            }
            StateProvider expanded = (StateProvider) expandedRef;
            Object queryRef = composer.rememberedValue();
            if (queryRef == empty) {
                queryRef = Snapshot.mutableStateOf("");
                composer.updateRememberedValue(queryRef);
            }
            StateProvider query = (StateProvider) queryRef;
            Object job = composer.rememberedValue();
            if (job == empty) {
                job = new QueryRef();
                composer.updateRememberedValue(job);
            }
            QueryRef jobRef = (QueryRef) job;
            boolean enabled = (Boolean) expanded.getValue();
            // True when onQueryChange reported a change (16384 under mask 0xe000). The back action
            // is then rebuilt around the new callback.
            boolean flag = (flags & 0xe000) == 16384;
            Object backAction = composer.rememberedValue();
            if (flag || backAction == empty) {
                backAction = new HomeDeferredAction(onQueryChange, expanded, query, 4);
                composer.updateRememberedValue(backAction);
            }
            // Enabled only while the search is expanded; when collapsed the handler receives
            // false.
            CompatUtils.OnBackPressedHandler(enabled, (UnitAction) backAction, composer, 0);
            Scaffolds.scaffold(null, ComposableLambdas.composable(-2011290739, new HomeSearchLambda(jobRef, onQueryChange, hint, expanded, query, onBack), composer), null, null, null, 0, 0L, 0L, null, ComposableLambdas.composable(1697233186, new SettingsPanel(onReload, expanded, items, onQueryChange, onItemSelect, query), composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores the screen's arguments so HomeSearchLambda's kind-1 path can call
            // renderSearchScreen again.
            scope.block = new HomeSearchLambda(hint, onBack, onItemSelect, items, onQueryChange, onReload, i);
        }
    }
}
