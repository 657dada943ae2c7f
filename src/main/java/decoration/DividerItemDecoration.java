/*
 * Draws rounded background panels behind groups of visible RecyclerView rows, plus optional
 * divider lines under rows. The constructor reads the corner radius, edge inset, density and two
 * theme colours once. onDraw walks the visible children, opening a new panel wherever
 * shouldDrawDivider returns true and drawing a line under any row for which isLastInSection
 * returns true. Both hooks return false here, so unless a subclass overrides them, every visible
 * row falls into one panel and no lines are drawn.
 */
package decoration;

import af.shizuku.manager.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.ShapeAppearanceModel;

public abstract class DividerItemDecoration extends RecyclerView.ItemDecoration {

  /**
   * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths both paints' rounded corners and lines.
   */
  public final Paint fillPaint = new Paint(1);
  public final Paint strokePaint = new Paint(1);
  public final float edgeInset;
  public final float cornerRadius;
  public final float density;

  public DividerItemDecoration(Context context) {
    int shapeAttr = R.attr.shapeAppearanceCornerExtraLarge;
    TypedValue cornerValue = new TypedValue();
    context.getTheme().resolveAttribute(shapeAttr, cornerValue, true);
    int cornerRes = cornerValue.resourceId;
    // Only the themed shape's top-left corner size is taken, measured against an empty RectF, and
    // it is used for all four corners of each panel.
    float radius = ShapeAppearanceModel.builder(context, cornerRes, 0).build().getTopLeftCornerSize().getCornerSize(new RectF());
    cornerRadius = radius;
    edgeInset = context.getResources().getDimension(R.dimen.m3e_spacing_medium);
    density = context.getResources().getDisplayMetrics().density;
    fillPaint.setColor(MaterialColors.getColor(context, R.attr.colorSurfaceContainerHigh, 0));
    strokePaint.setColor(MaterialColors.getColor(context, R.attr.colorOutlineVariant, 0));
    // One density-independent pixel wide, e.g. 2 px at density 2.0.
    strokePaint.setStrokeWidth(1.0f * density);
  }

  public boolean shouldDrawDivider(View view) {
    return false;
  }

  public boolean isLastInSection(RecyclerView parent, int position, int itemCount) {
    return false;
  }

  /**
   * Insets scale with density: at density 2.0 a line starts 112 px from the row's left edge and
   * ends 32 px before its right edge.
   */
  public float getStartInset() {
    return 56.0f * density;
  }

  public float getEndInset() {
    return 16.0f * density;
  }

  @Override
  public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    int childCount = parent.getChildCount();
    if (childCount == 0) {
      return;
    }
    // Visible children are grouped into rounded backgrounds; Float.MIN_VALUE marks "no open group"
    float groupTop = Float.MIN_VALUE;
    // Float.MIN_VALUE is the smallest positive float, not a negative one; child tops and bottoms
    // are whole pixel values, so they never equal it.
    float groupBottom = Float.MIN_VALUE;
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      if (child.getVisibility() != View.VISIBLE) {
        continue;
      }
      if (shouldDrawDivider(child)) {
        // A row that starts a new group first draws the open group's panel, then opens a new group
        // at its own top.
        if (groupTop != Float.MIN_VALUE) {
          canvas.drawRoundRect(edgeInset, groupTop, parent.getWidth() - edgeInset, groupBottom, cornerRadius, cornerRadius, fillPaint);
        }
        groupTop = child.getTop();
        groupBottom = child.getBottom();
        if (isLastInSection(parent, i, childCount)) {
          float startX = child.getLeft() + getStartInset();
          float endX = child.getRight() - getEndInset();
          canvas.drawLine(startX, child.getBottom(), endX, child.getBottom(), strokePaint);
        }
      } else {
        // Any other row extends the open group, or opens one if none exists, so consecutive rows
        // merge into one panel.
        if (groupTop == Float.MIN_VALUE) {
          groupTop = child.getTop();
        }
        groupBottom = child.getBottom();
        if (isLastInSection(parent, i, childCount)) {
          float startX = child.getLeft() + getStartInset();
          float endX = child.getRight() - getEndInset();
          canvas.drawLine(startX, child.getBottom(), endX, child.getBottom(), strokePaint);
        }
      }
    }
    // The last open group is drawn here because no later row closes it.
    if (groupTop != Float.MIN_VALUE) {
      canvas.drawRoundRect(edgeInset, groupTop, parent.getWidth() - edgeInset, groupBottom, cornerRadius, cornerRadius, fillPaint);
    }
  }
}
