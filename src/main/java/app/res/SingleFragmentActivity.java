package app.res;

import android.os.Bundle;

import g8.q_2;

import w6.a_2;
import w6.n0_2;
import w6.x_2;

public abstract class SingleFragmentActivity extends BaseActivity
  {
   /**
    * Called only on first creation, never when saved state exists.
    */
   public abstract x_2 createFragment();

   @Override
   public final int getLayoutId()
   {
      // layout holding the single fragment container
      return R.layout.appbar_fragment_activity;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      q_2 ab = this.o();
      if (ab != null)
      {
         ab.g0(true);
      }
      // After recreation the fragment manager restores the fragment itself, so adding it again
      // would create a duplicate.
      if (savedInstanceState == null)
      {
         n0_2 fm = this.p();
         a_2 transaction = new a_2(fm);
         transaction.h(R.id.fragment_container,this.createFragment(),null,1);
         transaction.f();
      }
   }
   }
