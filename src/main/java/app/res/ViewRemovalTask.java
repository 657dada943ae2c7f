/*
 * Fades an ImageView out and then detaches it. Action 0 starts a 220 ms alpha animation whose end
 * action is a new task with action 1, which removes the view from its parent ViewGroup and
 * recycles the bitmap.
 */
package app.res;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

public final class ViewRemovalTask implements Runnable
  {
   // 0 fades the view out; any other value removes it and recycles the bitmap
   public final int action;
   public final ImageView view;
   public final Bitmap bitmap;
   
   public ViewRemovalTask(ImageView view,Bitmap bitmap,int action)
   {
      this.action = action;
      this.view = view;
      this.bitmap = bitmap;
   }

   @Override
   public final void run()
   {
      switch (this.action)
      {
        case 0:
           {
            ImageView iview = this.view;
            iview.animate().alpha(0.0f).setDuration(220L).withEndAction(new ViewRemovalTask(iview,this.bitmap,1)).start();
            return;
           }
        default:
           {
            ImageView iview2 = this.view;
            ViewParent parent = iview2.getParent();
            // A parent that is not a ViewGroup leaves the view attached, but the bitmap is still
            // recycled below.
            ViewGroup group = parent instanceof ViewGroup ? (ViewGroup)parent : null;
            if (group != null)
            {
               group.removeView(iview2);
            }
            Bitmap bmp = this.bitmap;
            if (!bmp.isRecycled())
            {
               bmp.recycle();
            }
           }
      }
   }
}
