/*
 * Implements a two-argument function whose body is fixed at construction by an integer mode, and
 * each call casts its arguments to the types that mode expects. Some modes flatten paragraph,
 * span, link, size, switch and pager state into lists through TextSavers and ParagraphSavers.
 * Other modes emit Compose content through a Composer and its change bits, or resolve an Android
 * Context from a RootNode. The rest fold coroutine contexts, either into a merged context or into
 * a comma-separated string. Arguments that do not match a mode's types fail with
 * ClassCastException, and any mode not listed, including negative values, falls to the
 * context-merging branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambdas

import af.shizuku.manager.R
import android.content.Context
import app.compose.keys.DebugTile
import app.compose.keys.ScaffoldItem
import app.context.ActivityLogger
import app.context.SettingsRoute
import app.shizuku.error.NoBeanException
import app.update.AndroidContextHolder
import di.RootNode
import errors.KoinException
import graphics.Color
import io.sentry.config.a_2
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import math.MathUtils
import pager.PagerState
import registry.ItemsMap
import resources.PainterResources
import runtime.Composer
import runtime.ComposerFlags
import runtime.IntState
import saveable.SaverScope
import screens.Recomposer
import service.ServiceHost
import style.Hyphens
import style.LineBreak
import style.SizeParam
import style.SizeState
import style.TextAlign
import style.TextDirection
import switches.SwitchState
import unit.LayoutDirection
import unit.TextUnit

/**
 * Two-argument lambda whose body is chosen by [mode]: state savers,
 * dependency definitions, small composable bodies and coroutine context folds.
 */
class DispatchLambda(
    @JvmField val mode: Int,
) : Function2<Any?, Any?, Any?> {
    // The first argument is ignored; only the second selects the body.
    constructor(
        @Suppress("UNUSED_PARAMETER") ignored: Int,
        mode: Int,
    ) : this(mode)

    /**
     * The role of each argument depends on mode. Saver modes take the SaverScope in p1 and the
     * value in p2, and composable modes take the Composer in p1 and the change bits in p2. Fold
     * modes take the accumulator in p1 and the element in p2, while modes 7 and 8 ignore both
     * arguments.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (mode) {
            // Builds the saved form of a ParagraphStyle: raw enum-like values are wrapped
            // directly, and nested objects go through their own saver with the same scope.
            0 -> {
                val scope = p1 as SaverScope
                val style = p2 as ParagraphStyle
                // Each entry's list position is its identity in the saved form, so reordering,
                // inserting or removing entries changes the saved layout.
                arrayListOf(
                    TextAlign(style.textAlign),
                    TextDirection(style.textDirection),
                    TextSavers.save(TextUnit(style.lineHeight), TextSavers.textUnitSaver, scope),
                    TextSavers.save(style.textIndent, TextSavers.textIndentSaver, scope),
                    TextSavers.save(style.platformStyle, ParagraphSavers.platformStyleSaver, scope),
                    TextSavers.save(style.lineHeightStyle, TextSavers.lineHeightStyleSaver, scope),
                    TextSavers.save(LineBreak(style.lineBreak), ParagraphSavers.lineBreakSaver, scope),
                    Hyphens(style.hyphens),
                    TextSavers.save(style.textMotion, ParagraphSavers.textMotionSaver, scope),
                )
            }

            1 -> {
                val scope = p1 as SaverScope
                val style = p2 as SpanStyle
                // The sixth entry is the constant -1 rather than a field of style, so every span
                // style saves the same value in that slot.
                arrayListOf(
                    TextSavers.save(Color(style.foreground.color), TextSavers.colorSaver, scope),
                    TextSavers.save(TextUnit(style.fontSize), TextSavers.textUnitSaver, scope),
                    TextSavers.save(style.fontWeight, TextSavers.fontWeightSaver, scope),
                    style.fontStyle,
                    style.fontSynthesis,
                    -1,
                    style.fontFeatureSettings,
                    TextSavers.save(TextUnit(style.letterSpacing), TextSavers.textUnitSaver, scope),
                    TextSavers.save(style.baselineShift, TextSavers.baselineShiftSaver, scope),
                    TextSavers.save(style.geometricTransform, TextSavers.geometricTransformSaver, scope),
                    TextSavers.save(style.localeList, TextSavers.localeListSaver, scope),
                    TextSavers.save(Color(style.background), TextSavers.colorSaver, scope),
                    TextSavers.save(style.textDecoration, TextSavers.textDecorationSaver, scope),
                    TextSavers.save(style.shadow, TextSavers.shadowSaver, scope),
                )
            }

            2 -> {
                val scope = p1 as SaverScope
                val styles = p2 as LinkStyles
                // The four interaction states are saved in the fixed order style, focused,
                // hovered, pressed, each with spanStyleSaver.
                arrayListOf(
                    TextSavers.save(styles.style, TextSavers.spanStyleSaver, scope),
                    TextSavers.save(styles.focused, TextSavers.spanStyleSaver, scope),
                    TextSavers.save(styles.hovered, TextSavers.spanStyleSaver, scope),
                    TextSavers.save(styles.pressed, TextSavers.spanStyleSaver, scope),
                )
            }

            // A new Marker is created on every call, so two saved anchors never share a Marker
            // instance.
            3 ->
                arrayListOf(
                    (p2 as Anchor).start,
                    Marker(),
                )

            4 -> (p2 as LineBreak).mask

            5 -> {
                val param = p2 as SizeParam
                arrayListOf(
                    SizeState(param.size),
                    param.constraint,
                )
            }

            // Reads the state's current value at call time, so the result is a snapshot and does
            // not track later changes.
            6 -> (p2 as ServiceHost).state.value

            // Returns the same object for every call, whatever the arguments.
            7 -> ActivityLogger

            8 -> SettingsRoute

            9 -> {
                val scope = p1 as RootNode
                val context =
                    try {
                        // A missing Context binding is rethrown as KoinException, so callers see a
                        // configuration message instead of the lookup failure.
                        scope.get(Context::class, null) as Context
                    } catch (e: NoBeanException) {
                        throw KoinException(
                            "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
                            2,
                        )
                    }
                AndroidContextHolder(context)
            }

            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low bit and the low two bits of changed drive the call, e.g. changed = 2
                // passes (0, false) and changed = 3 passes (1, true).
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ScaffoldItem(
                        PainterResources.vectorResource(R.drawable.ic_close_24, composer),
                        a_2.T(R.string.action_stop, composer),
                        null,
                        0L,
                        composer,
                        0,
                        12,
                    )
                } else {
                    // When the composer declines execution, the group is skipped instead of
                    // emitting the item, and Unit is still returned.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ScaffoldItem(
                        PainterResources.vectorResource(R.drawable.ic_settings_outline_24, composer),
                        a_2.T(R.string.settings_title, composer),
                        null,
                        0L,
                        composer,
                        0,
                        12,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ScaffoldItem(
                        PainterResources.vectorResource(R.drawable.ic_help_outline_24, composer),
                        a_2.T(R.string.settings_plus_learn_more, composer),
                        null,
                        0L,
                        composer,
                        0,
                        12,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The title is a literal string rather than a string resource, and the
                    // trailing arguments match those of modes 15 and 16.
                    DebugTile.Tile(
                        "System Hub", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Unlike modes 10 to 12, the label is the literal "Back" rather than a
                    // resource, and the call passes 48 where they pass 0.
                    ScaffoldItem(
                        PainterResources.vectorResource(R.drawable.ic_back_24, composer),
                        "Back",
                        null,
                        0L,
                        composer,
                        48,
                        12,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    DebugTile.Tile(
                        "Metrics", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    DebugTile.Tile(
                        "Activity Log", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            17 -> {
                val composer = p1 as Composer
                // p2 is ignored; only the composer from p1 is used.
                Recomposer.primaryContent(ComposerFlags.update(1), composer)
                Unit
            }

            18 -> {
                val composer = p1 as Composer
                Recomposer.secondaryContent(ComposerFlags.update(1), composer)
                Unit
            }

            19 -> {
                // Start-aligned offset: zero for left-to-right, full width otherwise.
                val totalSize = p1 as Int
                val layoutDirection = p2 as LayoutDirection
                // With totalSize = 300, Ltr gives round((1 - 1) * 150) = 0, and any other
                // direction gives round((1 + 1) * 150) = 300.
                Math.round(
                    (1 + (if (layoutDirection != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (totalSize / 2.0f),
                )
            }

            20 -> {
                // Both offsets must hold IntState values, otherwise the casts below throw. Their
                // int values are saved in the order first, second.
                val state = p2 as SwitchState
                listOf(
                    (state.offsets.first as IntState).intValue(),
                    (state.offsets.second as IntState).intValue(),
                )
            }

            // Returns the first argument unchanged and ignores p2.
            21 -> p1 as Boolean

            // Modes 22 and 23 are identical, and both rely on CoroutineContext.plus to merge the
            // element.
            22 -> (p1 as CoroutineContext) + (p2 as CoroutineContext.Element)

            23 -> (p1 as CoroutineContext) + (p2 as CoroutineContext.Element)

            24 -> {
                val saved = (p2 as ItemsMap).collectValues()
                // Returns null instead of an empty collection, so an empty map produces no saved
                // entry at all.
                if (!saved.isEmpty()) saved else null
            }

            25 -> {
                val state = p2 as PagerState
                // The offset fraction is clamped before saving, e.g. 0.7 is stored as 0.5 and -0.8
                // as -0.5, while currentPage and pageCount are saved as they are.
                listOf(
                    state.currentPage,
                    MathUtils.clamp(state.offsetFraction, -0.5f, 0.5f),
                    state.pageCount,
                )
            }

            26 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Serves as a fold step: starting from "", element A gives "A", and then element B
                // gives "A, B".
                if (acc.length == 0) element.toString() else acc + ", " + element
            }

            else -> {
                // Adds the element to the context, keeping the continuation interceptor last.
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                // Removing the element's key first means a duplicate key is replaced, not kept
                // twice.
                val removed = context.minusKey(element.key)
                // If nothing else remains, the result is the element alone.
                if (removed !== EmptyCoroutineContext) {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        // With no interceptor present, the element is appended after the remaining
                        // context.
                        result = CombinedContext(removed, element)
                    } else {
                        // The interceptor is taken out so it can be placed again at the outermost
                        // right position, which keeps it quick to look up.
                        val left = removed.minusKey(ContinuationInterceptor)
                        result =
                            if (left === EmptyCoroutineContext) {
                                // Only the interceptor remained, so the context becomes element
                                // followed by interceptor.
                                CombinedContext(element, interceptor)
                            } else {
                                // Other elements remained, so the order is the rest, then the new
                                // element, then the interceptor.
                                CombinedContext(CombinedContext(left, element), interceptor)
                            }
                    }
                }
                result
            }
        }
}
