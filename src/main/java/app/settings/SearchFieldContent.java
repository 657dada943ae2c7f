/*
 * Search field content that switches on the expanded state. When expanded, it shows a text field
 * bound to the query state, styled with the theme's cached text-field colors but with transparent
 * focused and unfocused containers and indicators. It also uses styleSmall, a leading SizeLambda
 * and a remembered trailing icon, and starts a BridgeTaskCoroutine that holds the QueryRef. When
 * collapsed, it shows the hint through DebugTile.show. Typing goes through a remembered HomeLambda
 * that holds both onValueChange and the query state.
 */
package app.settings;

import af.shizuku.manager.home.HomeLambda;

import androidx.compose.foundation.layout.FillElement;

import app.dispatch2.BridgeTaskCoroutine;

import core.Unit;

import focus.QueryRef;

import functions.Function1;
import functions.Function2;

import graphics.DurationValue;

import material.TextFieldColors;
import material.TextFieldComponents;
import material.TextFieldDefaults;
import material.ThemeTokens;
import material.ThemeValues;

import modifier.FocusModifier;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.EmptyMarker;
import runtime.StateProvider;
import runtime.ValueState;

import shizuku.ShizukuStateMapper;

import text.TextStyle;
import text.TextStyleDefaults;

import textfield.OnClickLambda;
import textfield.SizeLambda;

public final class SearchFieldContent implements Function2 {
    /**
     * The QueryRef shared with renderSearchScreen. Here it is attached to the field's modifier and
     * handed to the effect coroutine; it is not used for colors.
     */
    public final QueryRef colorState;
    /**
     * The caller's query-change callback; a change to it rebuilds the text field's value lambda.
     */
    public final Function1 onValueChange;
    /**
     * Shown only while collapsed.
     */
    public final String hint;
    /**
     * Boolean state that chooses between the text field and the hint.
     */
    public final StateProvider expanded;
    /**
     * String state holding the current query, read each time the expanded branch runs.
     */
    public final StateProvider text;

    public SearchFieldContent(QueryRef colorState, Function1 onValueChange, String hint, StateProvider expanded, StateProvider text) {
        this.colorState = colorState;
        this.onValueChange = onValueChange;
        this.hint = hint;
        this.expanded = expanded;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int flags = (Integer) p1;
        // Example: flags = 2 with bit 0 clear makes the comparison false, so this content may be
        // skipped; flags of 0, 1 or 3 all make it run.
        boolean executing = composer.shouldExecute(flags & 1, (flags & 3) != 2);
        Unit unit = Unit.INSTANCE;
        if (executing) {
            boolean isExpanded = (Boolean) this.expanded.getValue();
            // Each branch opens its own replace group with a distinct key. Switching between
            // expanded and collapsed therefore swaps whole groups instead of reusing the other
            // branch's remembered slots.
            if (isExpanded) {
                composer.startReplaceGroup(-730379165);

                ValueState textValue = this.text;
                // Reading the state during composition makes this content depend on the query, so
                // each edit recomposes the field with the new text.
                String currentText = (String) textValue.getValue();

                FillElement fillElement = androidx.compose.foundation.layout.b_2.a;
                QueryRef focusRequester = this.colorState;
                // The focus modifier wraps the fill element with the QueryRef, tying this field to
                // the same object the effect below receives.
                FocusModifier focusRequesterElement = androidx.compose.ui.focus.a_2.a(fillElement, focusRequester);

                TextFieldDefaults defaults = TextFieldDefaults.INSTANCE;
                long transparent = DurationValue.transparent;

                // The groups opened here nest as 1513344955 then 1341970309 and close in reverse
                // order: the inner one after the cache block, the outer one after fieldColors. An
                // unmatched start or end would misalign the composer's group stack.
                composer.startReplaceableGroup(1513344955);

                long unset = DurationValue.unset;
                ThemeValues theme = (ThemeValues) composer.consume(ThemeTokens.localTheme);

                composer.startReplaceableGroup(1341970309);

                // Default colors are built once per theme and cached on it
                TextFieldColors colors = theme.cachedTextFieldColors;
                // Only the first composition under a theme builds the defaults; later ones reuse
                // them. The cached object also keeps the TextStyle consumed at that moment, so a
                // later change to the local text style does not reach it while the cache is set.
                if (colors == null) {
                    long colorC = ThemeTokens.tokenColor(theme, 18);
                    long colorC1 = ThemeTokens.tokenColor(theme, 18);
                    // Disabled entries use the same token colors at 0.38 alpha. The argument order
                    // must match TextFieldColors' constructor, because the colors are plain longs
                    // and a swap would compile without error.
                    colors = new TextFieldColors(colorC, colorC1,
                            DurationValue.withAlpha(0.38F, ThemeTokens.tokenColor(theme, 18)),
                            ThemeTokens.tokenColor(theme, 18),
                            ThemeTokens.tokenColor(theme, 44),
                            ThemeTokens.tokenColor(theme, 44),
                            ThemeTokens.tokenColor(theme, 44),
                            ThemeTokens.tokenColor(theme, 44),
                            ThemeTokens.tokenColor(theme, 26),
                            ThemeTokens.tokenColor(theme, 2),
                            (TextStyle) composer.consume(TextStyleDefaults.local),
                            ThemeTokens.tokenColor(theme, 26),
                            ThemeTokens.tokenColor(theme, 19),
                            DurationValue.withAlpha(0.38F, ThemeTokens.tokenColor(theme, 18)),
                            ThemeTokens.tokenColor(theme, 2),
                            ThemeTokens.tokenColor(theme, 19),
                            ThemeTokens.tokenColor(theme, 19),
                            DurationValue.withAlpha(0.38F, ThemeTokens.tokenColor(theme, 18)),
                            ThemeTokens.tokenColor(theme, 19),
                            ThemeTokens.tokenColor(theme, 19),
                            ThemeTokens.tokenColor(theme, 19),
                            DurationValue.withAlpha(0.38F, ThemeTokens.tokenColor(theme, 18)),
                            ThemeTokens.tokenColor(theme, 2),
                            ThemeTokens.tokenColor(theme, 26),
                            ThemeTokens.tokenColor(theme, 19),
                            DurationValue.withAlpha(0.38F, ThemeTokens.tokenColor(theme, 18)),
                            ThemeTokens.tokenColor(theme, 2),
                            ThemeTokens.tokenColor(theme, 19),
                            ThemeTokens.tokenColor(theme, 19),
                            DurationValue.withAlpha(0.38F, ThemeTokens.tokenColor(theme, 18)),
                            ThemeTokens.tokenColor(theme, 19),
                            ThemeTokens.tokenColor(theme, 19),
                            ThemeTokens.tokenColor(theme, 19),
                            DurationValue.withAlpha(0.38F, ThemeTokens.tokenColor(theme, 18)),
                            ThemeTokens.tokenColor(theme, 2),
                            ThemeTokens.tokenColor(theme, 19),
                            ThemeTokens.tokenColor(theme, 19),
                            DurationValue.withAlpha(0.38F, ThemeTokens.tokenColor(theme, 19)),
                            ThemeTokens.tokenColor(theme, 19),
                            ThemeTokens.tokenColor(theme, 19),
                            ThemeTokens.tokenColor(theme, 19),
                            DurationValue.withAlpha(0.38F, ThemeTokens.tokenColor(theme, 19)),
                            ThemeTokens.tokenColor(theme, 19));
                    // Stored on the theme object itself, so each theme instance builds its own
                    // copy.
                    theme.cachedTextFieldColors = colors;
                }
                // Closes the inner group opened before the cache lookup.
                composer.endReplaceGroup(false);

                // Containers and indicators are transparent; everything else keeps the defaults
                long focusedTextColor = unset != unset ? unset : colors.focusedTextColor;
                long unfocusedTextColor = unset != unset ? unset : colors.unfocusedTextColor;
                long disabledTextColor = unset != unset ? unset : colors.disabledTextColor;
                long errorTextColor = unset != unset ? unset : colors.errorTextColor;
                long focusedContainerColor = transparent != unset ? transparent : colors.focusedContainerColor;
                long unfocusedContainerColor = transparent != unset ? transparent : colors.unfocusedContainerColor;
                // Disabled and error containers keep their defaults; only the focused and
                // unfocused containers become transparent.
                long disabledContainerColor = unset != unset ? unset : colors.disabledContainerColor;
                long errorContainerColor = unset != unset ? unset : colors.errorContainerColor;
                long cursorColor = unset != unset ? unset : colors.cursorColor;
                long errorCursorColor = unset != unset ? unset : colors.errorCursorColor;
                // The text style is taken straight from the cached defaults, with no override.
                TextStyle textStyle = colors.textStyle;
                long focusedIndicatorColor = transparent != unset ? transparent : colors.focusedIndicatorColor;
                // Same choice as the line above with the operands swapped: transparent unless it
                // equals unset.
                long unfocusedIndicatorColor = transparent == unset ? colors.unfocusedIndicatorColor : transparent;
                // Disabled and error indicators also keep their defaults.
                long disabledIndicatorColor = unset != unset ? unset : colors.disabledIndicatorColor;
                long errorIndicatorColor = unset != unset ? unset : colors.errorIndicatorColor;
                long focusedLeadingIconColor = unset != unset ? unset : colors.focusedLeadingIconColor;
                long unfocusedLeadingIconColor = unset != unset ? unset : colors.unfocusedLeadingIconColor;
                long disabledLeadingIconColor = unset != unset ? unset : colors.disabledLeadingIconColor;
                long errorLeadingIconColor = unset != unset ? unset : colors.errorLeadingIconColor;
                long focusedTrailingIconColor = unset != unset ? unset : colors.focusedTrailingIconColor;
                long unfocusedTrailingIconColor = unset != unset ? unset : colors.unfocusedTrailingIconColor;
                long disabledTrailingIconColor = unset != unset ? unset : colors.disabledTrailingIconColor;
                long errorTrailingIconColor = unset != unset ? unset : colors.errorTrailingIconColor;
                long focusedLabelColor = unset != unset ? unset : colors.focusedLabelColor;
                long unfocusedLabelColor = unset != unset ? unset : colors.unfocusedLabelColor;
                long disabledLabelColor = unset != unset ? unset : colors.disabledLabelColor;
                long errorLabelColor = unset != unset ? unset : colors.errorLabelColor;
                long focusedPlaceholderColor = unset != unset ? unset : colors.focusedPlaceholderColor;
                long unfocusedPlaceholderColor = unset != unset ? unset : colors.unfocusedPlaceholderColor;
                long disabledPlaceholderColor = unset != unset ? unset : colors.disabledPlaceholderColor;
                long errorPlaceholderColor = unset != unset ? unset : colors.errorPlaceholderColor;
                long focusedSupportingTextColor = unset != unset ? unset : colors.focusedSupportingTextColor;
                long unfocusedSupportingTextColor = unset != unset ? unset : colors.unfocusedSupportingTextColor;
                long disabledSupportingTextColor = unset != unset ? unset : colors.disabledSupportingTextColor;
                long errorSupportingTextColor = unset != unset ? unset : colors.errorSupportingTextColor;
                long focusedPrefixColor = unset != unset ? unset : colors.focusedPrefixColor;
                long unfocusedPrefixColor = unset != unset ? unset : colors.unfocusedPrefixColor;
                long disabledPrefixColor = unset != unset ? unset : colors.disabledPrefixColor;
                long errorPrefixColor = unset != unset ? unset : colors.errorPrefixColor;
                long focusedSuffixColor = unset != unset ? unset : colors.focusedSuffixColor;
                long unfocusedSuffixColor = unset != unset ? unset : colors.unfocusedSuffixColor;
                long disabledSuffixColor = unset != unset ? unset : colors.disabledSuffixColor;
                // Written with == and swapped branches, but like its neighbours it always yields
                // the cached default.
                long errorSuffixColor = unset == unset ? colors.errorSuffixColor : unset;

                // A new TextFieldColors is built on each run of this branch from the cached
                // defaults plus the overrides; the object cached on the theme is left unchanged.
                TextFieldColors fieldColors = new TextFieldColors(focusedTextColor, unfocusedTextColor, disabledTextColor,
                        errorTextColor, focusedContainerColor, unfocusedContainerColor, disabledContainerColor,
                        errorContainerColor, cursorColor, errorCursorColor, textStyle, focusedIndicatorColor,
                        unfocusedIndicatorColor, disabledIndicatorColor, errorIndicatorColor, focusedLeadingIconColor,
                        unfocusedLeadingIconColor, disabledLeadingIconColor, errorLeadingIconColor,
                        focusedTrailingIconColor, unfocusedTrailingIconColor, disabledTrailingIconColor,
                        errorTrailingIconColor, focusedLabelColor, unfocusedLabelColor, disabledLabelColor,
                        errorLabelColor, focusedPlaceholderColor, unfocusedPlaceholderColor, disabledPlaceholderColor,
                        errorPlaceholderColor, focusedSupportingTextColor, unfocusedSupportingTextColor,
                        disabledSupportingTextColor, errorSupportingTextColor, focusedPrefixColor, unfocusedPrefixColor,
                        disabledPrefixColor, errorPrefixColor, focusedSuffixColor, unfocusedSuffixColor,
                        disabledSuffixColor, errorSuffixColor);
                // Closes the outer group opened before the theme lookup.
                composer.endReplaceGroup(false);

                // Created anew on every run, unlike the remembered trailing-icon state below.
                SizeLambda leadingIcon = new SizeLambda(119);
                Object trailingIconState = composer.rememberedValue();
                EmptyMarker empty = ComposerEmpty.EMPTY;
                // Remembered without keys, so one ShizukuStateMapper lives as long as this
                // expanded group stays in the composition.
                if (trailingIconState == empty) {
                    trailingIconState = new ShizukuStateMapper(24);
                    composer.updateRememberedValue(trailingIconState);
                }
                Function1 onClick = (Function1) trailingIconState;
                // The wrapper itself is rebuilt on each run around the remembered function.
                OnClickLambda trailingIcon = new OnClickLambda(onClick, 47);

                Function1 onValueChange = this.onValueChange;
                // Only onValueChange is a key; the query state passed alongside it is kept from
                // the first creation.
                boolean valueChanged = composer.changed(onValueChange);
                Object updateRememberedValue = composer.rememberedValue();
                if (valueChanged || updateRememberedValue == empty) {
                    updateRememberedValue = new HomeLambda(7, onValueChange, textValue);
                    composer.updateRememberedValue(updateRememberedValue);
                }

                // Receives the current text, the remembered change lambda, the focus-bound
                // modifier, styleSmall, both icons and fieldColors.
                TextFieldComponents.textField(currentText, (Function1) updateRememberedValue, focusRequesterElement, false, null, HomeContent.styleSmall, null, leadingIcon, trailingIcon, true, 0, 0, null, null, fieldColors, composer, 12582912);

                // The coroutine block is remembered once and holds the QueryRef.
                Object updateRememberedValue2 = composer.rememberedValue();
                if (updateRememberedValue2 == empty) {
                    updateRememberedValue2 = new BridgeTaskCoroutine(focusRequester, null, 1);
                    composer.updateRememberedValue(updateRememberedValue2);
                }
                // Keyed on the constant Unit, a key that never changes between recompositions.
                Snapshot.effect(unit, (Function2) updateRememberedValue2, composer);
                // Closes the expanded-branch group before returning; the collapsed branch below
                // has its own start and end.
                composer.endReplaceGroup(false);
                return unit;
            }
            // Collapsed case: only the hint is drawn, and none of the expanded branch's remembered
            // slots are touched.
            composer.startReplaceGroup(-729095393);
            DebugTile.show(this.hint, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120830);
            composer.endReplaceGroup(false);
            return unit;
        }
        // A skipped run must still call skipToGroupEnd so the composer moves past this content's
        // group.
        composer.skipToGroupEnd();
        return unit;
    }
}
