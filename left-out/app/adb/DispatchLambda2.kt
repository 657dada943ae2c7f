// From app/adb/DispatchLambda2.kt: bodies 0, 2, 6-9, 11 and 12 (with the constructors of bodies 9 and 12) are Compose internals merged in by R8 that cannot compile: SaveableStateHolder entries, LegacyTextFieldState drawing, the text context menu (f2.*, absent from foundation 1.7.5) and TextFieldSelectionManager's menu, ScrollingLogic, velocity tracking and snapshot read observation, internal to compose foundation/ui and named by minified members (q1.*, textfield.*, r2.*, a4.*, w1.*, y1.*, z4.*). Bodies 1, 3 and 10 (BasicTextField's String value change, an edit command's apply, a fling's scroll frame: public TextFieldValue, EditProcessor, TextInputSession, AnimationScope, ScrollScope) are back.
import android.app.RemoteAction
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.textclassifier.TextClassification
import bb.y_2
import textfield.c1_2
import textfield.h1_2
import textfield.h2_2
import d4.e1_2
import e1.r_2
import j1.i0_2
import java.util.ArrayList
import k3.a0_2
import k3.d0_2
import ui.text.selection.q0_2
import app.ui.lambdas.e0_2
import app.ui.lambdas.j0_2
import app.ui.lambdas.l0
import q1.g2_2
import q1.t1_2
import q1.v1_2
import r2.f0_2
import r2.j2_2
import r2.u0_2
import s4.w_2
import w3.t_2
import wc.v_2
import wc.z0_2
import yc.z_2

    /**
     * This constructor always selects body 9, and its captures must stay in the order that body
     * casts them back: scrolling logic, job, scroll scope.
     */
    constructor(scrollingLogic: q1.h_2, extra: g2_2, job: z0_2, scrollScope: t1_2) {
        caseIndex = 9
        capture0 = scrollingLogic
        capture1 = job
        capture2 = scrollScope
    }

    /**
     * Body 12 is the else branch: nodes go into capture2 and moreNodes into capture1, and the else
     * branch reads them back in that crossed order, so swapping them here would break its casts.
     */
    constructor(state: u0_2, nodes: ArrayList<*>, moreNodes: List<*>, flag: Boolean) {
        caseIndex = 12
        capture0 = state
        capture2 = nodes
        capture1 = moreNodes
    }

            0 -> {
                val holder: j_2 = capture0 as j_2
                val key = capture1
                val entry: o_2 = capture2 as o_2
                val scope: f0_2 = arg0 as f0_2

                val registry: i0_2 = holder.e
                // A key may be registered only once; a repeated key is reported and yields null
                // instead of a new entry.
                val result = if (!registry.b(key)) {
                    holder.d.remove(key)
                    registry.m(key, entry)
                    i_2(holder, key, entry)
                } else {
                    a0.d_2.g(key, " was used multiple times ", "Key ")
                    null
                }

                return result
            }
            2 -> {
                val state: c1_2 = capture0 as c1_2

                val selection = (capture1 as w_2).b

                val offsetMapping: s4.q_2 = capture2 as s4.q_2

                val drawScope: m3.d_2 = arg0 as m3.d_2

                val layoutResult: h2_2? = state.d()
                if (layoutResult != null) {
                    val canvas: k3.m_2 = drawScope.D().l0()
                    val highlightRange = (state.A.getValue() as l0).a
                    val fadedRange = (state.B.getValue() as l0).a
                    val textLayout: j0_2 = layoutResult.a

                    val multiParagraph: n4.o_2 = textLayout.b
                    val layoutInput: n4.i0_2 = textLayout.a

                    val paint: y_2 = state.y

                    val selectionColor = state.z

                    // Only one range is painted, in priority order: highlight, then faded, then
                    // the plain selection. Collapsed ranges are skipped, and so are ranges whose
                    // mapped start equals their mapped end.
                    if (!l0.c(highlightRange)) {
                        paint.l(selectionColor)
                        val start = offsetMapping.b(l0.f(highlightRange))
                        val end = offsetMapping.b(l0.e(highlightRange))
                        if (start != end) {
                            canvas.m(textLayout.i(start, end), paint)
                        }
                    } else if (!l0.c(fadedRange)) {
                        val colorValue = layoutInput.b.b()
                        val boxedColor = k3.n_2(colorValue)
                        // A color value of 16 is treated as having no text color, and the fallback
                        // k3.n_2.b is used instead.
                        val textColor = if (colorValue == 16L) {
                            null
                        } else {
                            boxedColor
                        }

                        val baseColor = textColor?.a_3 ?: k3.n_2.b
                        // The faded range uses the text color with its alpha scaled by 0.2. For
                        // example, an alpha of 1.0 becomes 0.2.
                        paint.l(k3.n_2.b(k3.n_2.d(baseColor) * 0.2f, baseColor))

                        val start = offsetMapping.b(l0.f(fadedRange))
                        val end = offsetMapping.b(l0.e(fadedRange))
                        if (start != end) {
                            canvas.m(textLayout.i(start, end), paint)
                        }
                    } else if (!l0.c(selection)) {
                        paint.l(selectionColor)

                        val start = offsetMapping.b(l0.f(selection))
                        val end = offsetMapping.b(l0.e(selection))
                        if (start != end) {
                            canvas.m(textLayout.i(start, end), paint)
                        }
                    }

                    // Whether drawing has to be clipped to the laid-out size
                    val layoutSize = textLayout.c
                    // The packed size holds the width in its upper 32 bits and the height in its
                    // lower 32 bits. Clipping applies when either is smaller than the paragraph's
                    // extent, or when multiParagraph.c is set, unless layoutInput.f is 3.
                    val clip = ((layoutSize shr 32).toInt() < multiParagraph.d || multiParagraph.c ||
                            (layoutSize and 0xFFFFFFFFL).toInt() < multiParagraph.e) && layoutInput.f != 3
                    if (clip) {
                        val size = textLayout.c
                        val widthBits = (size shr 32).toInt().toFloat().toRawBits().toLong()
                        val heightBits = (size and 0xFFFFFFFFL).toInt().toFloat().toRawBits().toLong()
                        // The int sizes are turned back into float bits and repacked the same way,
                        // width high and height low. For example, a width of 100 and a height of
                        // 40 give (bits of 100f shl 32) or bits of 40f.
                        val bounds = io.sentry.config.a_2.g(0L, (heightBits and 0xFFFFFFFFL) or (widthBits shl 32))
                        // This n() is paired with the l() in the finally block, so it is undone
                        // even if drawing throws.
                        canvas.n()
                        k3.m_2.f(canvas, bounds)
                    }

                    val spanStyle: e0_2 = layoutInput.b.a
                    val foreground: y4.o_2 = spanStyle.a
                    val decoration: y4.k = spanStyle.m ?: y4.k.b
                    val shadow: d0_2 = spanStyle.n ?: d0_2.d
                    val drawStyle: m3.c = spanStyle.o ?: m3.f_2.b
                    try {
                        val brush: a0_2? = foreground.c()
                        val unspecified = y4.n_2.a
                        if (brush != null) {
                            // When the foreground is unspecified, the brush is drawn with an alpha
                            // of 1.0.
                            n4.o_2.i(multiParagraph, canvas, brush, if (foreground != unspecified) {
                                    foreground.a()
                                } else {
                                    1.0f
                                },
                                shadow, decoration, drawStyle)
                        } else {
                            val color = if (foreground != unspecified) {
                                foreground.b()
                            } else {
                                k3.n_2.b
                            }
                            // The l() after the loop undoes the downward moves that add up across
                            // the paragraphs.
                            canvas.n()
                            val paragraphs = multiParagraph.h
                            val size = paragraphs.size
                            for (i in 0 until size) {
                                val paragraph = paragraphs[i] as n4.q_2
                                paragraph.a_3.f(canvas, color, shadow, decoration, drawStyle)
                                // Move down by the height of the paragraph just drawn
                                canvas.j(0.0f, paragraph.a_3.b())
                            }
                            canvas.l()
                        }
                    } finally {
                        if (clip) {
                            canvas.l()
                        }
                    }
                }
                unit
            }
            6 -> {
                val menuData: f2.c = (capture0 as f2.c)

                val context: Context? = (capture1 as Context?)

                val menuState: f2.g = (capture2 as f2.g)

                val builder: p1.e_2 = arg0 as p1.e_2

                val items = menuData.a as List<*>
                val size = items.size
                for (i in 0 until size) {
                    val item = items[i] as f2.b_2
                    if (item is f2.d_2) {
                        val key = h2.m_2(0, item)
                        // An item whose c is 0 gets no leading icon.
                        val leadingIcon = if (item.c == 0) {
                            null
                        } else {
                            z2.e_2(-1930700965, true, c2.g2_2(1, item))
                        }
                        p1.e_2.b(builder, key, leadingIcon, c2.j_2(8, item, menuState), 6)
                    } else if (item is f2.h_2) {
                        // Classification items appear only on API 28 and above, and only with a
                        // non-null context; otherwise they are skipped.
                        if (Build.VERSION.SDK_INT >= 28) {
                            if (context != null) {
                                val index = item.c
                                val classification: TextClassification = item.b
                                // A negative index stands for the classification itself; any other
                                // index picks that entry from its actions.
                                if (index < 0) {
                                    val key = h2.m_2(1, classification)
                                    val icon: Drawable? = classification.icon
                                    val leadingIcon = if (icon != null) {
                                        z2.e_2(-1123224187, true, c2.g2_2(2, icon))
                                    } else {
                                        null
                                    }
                                    p1.e_2.b(builder, key, leadingIcon, c2.j_2(9, context, classification), 6)
                                } else {
                                    val action: RemoteAction = classification.actions[index]
                                    val isPrimary = index == 0
                                    val key = h2.m_2(2, action)
                                    // The action at index 0 always shows its icon, while the
                                    // others show it only if shouldShowIcon() is true.
                                    val leadingIcon = if (!isPrimary && !action.shouldShowIcon()) {
                                        null
                                    } else {
                                        z2.e_2(-1261173016, true, c2.g2_2(3, action))
                                    }
                                    p1.e_2.b(builder, key, leadingIcon, a0.c(19, action), 6)
                                }
                            }
                        }
                    } else if (item is f2.f_2) {
                        builder.a.add(p1.b_2.a)
                    }
                }
                unit
            }
            7 -> {
                val gestureHandler: io.sentry.android.core.z0_2 = capture0 as io.sentry.android.core.z0_2
                val layoutInfo: l3.m_2 = capture1 as l3.m_2
                val consumed: kotlin.jvm.internal.q_2 = capture2 as kotlin.jvm.internal.q_2
                val change: w3.q_2 = arg0 as w3.q_2

                val position = change.c

                val manager = gestureHandler.d as q0_2
                // The change is consumed, and the flag set, only when j() holds, the text is
                // non-empty and a layout exists.
                if (manager.j()) {
                    val text = manager.m().a.e
                    if (text.length != 0) {
                        val fieldState: c1_2? = manager.d
                        val fieldLayout = fieldState?.d()
                        if (fieldLayout != null) {
                            gestureHandler.j(manager.m(), position, false, layoutInfo)
                            change.a()
                            consumed.d = true
                        }
                    }
                }
                unit
            }
            8 -> {
                val manager: q0_2 = capture0 as q0_2

                val scope: wc.u_2 = capture1 as wc.u_2

                val context: Context = capture2 as Context

                val menu: e2.a_2 = arg0 as e2.a_2

                val items: j1.d0_2 = menu.a
                val separator: f2.f_2 = f2.f_2.b
                // The menu always starts and ends with a separator. The items between them keep a
                // fixed order: cut, copy, paste, select all, autofill.
                items.a(separator)

                // Cut needs a non-collapsed selection and manager.l being true.
                val canCut = if (l0.c(manager.m().b) || !(manager.l.getValue() as Boolean)) false else true
                val cutClick = c2.j_2(scope, n2.j0_2(manager, null, 1))
                val cutResources = context.resources
                val cutAction = af.shizuku.manager.home.g(13, cutClick, null)
                if (canCut) {
                    val label = cutResources.getString(android.R.string.cut)
                    items.a(f2.d_2(f2.e_2.a, label, android.R.attr.actionModeCutDrawable, cutAction))
                }

                val collapsed = l0.c(manager.m().b)
                val copyClick = c2.j_2(scope, n2.j0_2(manager, null, 2))
                val copyResources = context.resources
                val copyAction = af.shizuku.manager.home.g(13, copyClick, null)
                if (!collapsed) {
                    val label = copyResources.getString(android.R.string.copy)
                    items.a(f2.d_2(f2.e_2.b, label, android.R.attr.actionModeCopyDrawable, copyAction))
                }

                // The clipboard is only read when the field is editable
                val clip: e1_2? = if (manager.l.getValue() as Boolean) {
                    manager.w.getValue() as e1_2?
                } else {
                    null
                }
                // Paste needs a clip whose description has a text MIME type.
                val canPaste = clip != null && clip.a.description.hasMimeType("text/*")
                val pasteClick = c2.j_2(scope, n2.j0_2(manager, null, 3))
                val pasteResources = context.resources
                val pasteAction = af.shizuku.manager.home.g(13, pasteClick, null)
                if (canPaste) {
                    val label = pasteResources.getString(android.R.string.paste)
                    items.a(f2.d_2(f2.e_2.c, label, android.R.attr.actionModePasteDrawable, pasteAction))
                }

                // Select all is offered whenever l0.d of the selection differs from the text
                // length. For example, with a text of length 5, a value of 5 hides it.
                val canSelectAll = if (l0.d(manager.m().b) != manager.m().a.e.length) true else false
                val selectAllState = n2.u0_2(manager, 0)
                val selectAllClick = n2.u0_2(manager, 1)
                val selectAllResources = context.resources
                val selectAllAction = af.shizuku.manager.home.g(13, selectAllClick, selectAllState)
                if (canSelectAll) {
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    items.a(f2.d_2(f2.e_2.d, label, android.R.attr.actionModeSelectAllDrawable, selectAllAction))
                }

                if (Build.VERSION.SDK_INT >= 26) {
                    val textContextAutofill = h1_2.Autofill
                    // Autofill needs API 26 or above, manager.l being true and a collapsed
                    // selection.
                    val canAutofill = if (!(manager.l.getValue() as Boolean) || !l0.c(manager.m().b)) false else true
                    val autofillClick = n2.u0_2(manager, 2)
                    val autofillResources = context.resources
                    val autofillAction = af.shizuku.manager.home.g(13, autofillClick, null)
                    if (canAutofill) {
                        val autofillItem = f2.d_2(textContextAutofill.d, autofillResources.getString(textContextAutofill.e), textContextAutofill.f, autofillAction)
                        items.a(autofillItem)
                    }
                }

                items.a(separator)
                unit
            }
            9 -> {
                val scrollingLogic: q1.h_2 = capture0 as q1.h_2
                val job: z0_2 = capture1 as z0_2
                val scrollScope: t1_2 = capture2 as t1_2
                val delta = arg0 as Float

                // The delta is flipped by the direction before scrolling, and the consumed amount
                // is flipped back, so both are compared in the caller's sign.
                val direction = if (scrollingLogic.t) {
                    1.0f
                } else {
                    -1.0f
                }
                val adjustedDelta = direction * delta
                val logic: v1_2 = scrollingLogic.s
                val offset = logic.e(logic.h(adjustedDelta))
                val target: v1_2 = scrollScope.a
                val consumed = logic.g(logic.e(target.c(target.k, offset, 1))) * direction
                // The job is cancelled when less than the full delta was consumed. For example, a
                // delta of 10 with 6 consumed cancels it.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    job.g(v_2.a("Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                            + delta + ")", null))
                }
                unit
            }
            11 -> {
                val tracker = capture0 as a9.f_2
                val yTracker = tracker.c as x3.b_2
                val xTracker = tracker.b as x3.b_2

                val node = capture1 as t_2

                val scrollState = capture2 as q1.f0_2

                o8.d_2.d(tracker, arg0 as w3.q_2, 0L)

                val pointerNode = node as w3.d0_2
                val maxFlingVelocity = c4.g.u(pointerNode).C.a()
                // The velocity is capped by the maximum fling velocity on both axes, and a
                // non-positive maximum is reported.
                val maximumVelocity = y1.q_2.a(maxFlingVelocity, maxFlingVelocity)
                if (!(z4.q_2.b(maximumVelocity) > 0.0f) || !(z4.q_2.c(maximumVelocity) > 0.0f)) {
                    z3.a_2.b("maximumVelocity should be a positive value. You specified=" + z4.q_2.f(maximumVelocity))
                }
                val velocity = y1.q_2.a(xTracker.b(z4.q_2.b(maximumVelocity)), yTracker.b(z4.q_2.c(maximumVelocity)))

                // Reset both trackers
                wb.j_2.v0(xTracker.d, null)
                xTracker.e = 0
                wb.j_2.v0(yTracker.d, null)
                yTracker.e = 0
                tracker.a = 0L

                val channel: z_2? = scrollState.x
                if (channel != null) {
                    // NaN components are sent as 0. When there is no channel, the velocity is
                    // dropped.
                    val targetVelocity = y1.q_2.a(
                        if (z4.q_2.b(velocity).isNaN()) 0.0f else z4.q_2.b(velocity),
                        if (!z4.q_2.c(velocity).isNaN()) z4.q_2.c(velocity) else 0.0f
                    )
                    channel.k(q1.r_2(targetVelocity))
                }
                unit
            }
        // Any index without its own branch, not just 12, falls into the else branch and is cast as
        // body 12's captures.
            else -> {
                val state: j2_2 = capture0 as u0_2

                val nodes: ArrayList<*> = capture2 as ArrayList<*>

                val observer = arg0 as a4.j0_2

                // observer.d is true only while the nodes are being visited, and the state is read
                // only after it is cleared again.
                observer.d = true
                val size = nodes.size
                for (i in 0 until size) {
                    (nodes[i] as w1.n_2).b(observer)
                }

                val moreNodes: List<*> = capture1 as List<*>
                val size2 = moreNodes.size
                for (i in 0 until size2) {
                    (moreNodes[i] as w1.n_2).b(observer)
                }
                observer.d = false

                state.getValue()
                unit
            }
