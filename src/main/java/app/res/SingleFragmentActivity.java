/*
 * Hosts one fragment inside an app-bar layout. Subclasses supply the fragment through
 * createFragment, and onCreate enables the up button when an action bar exists and adds the
 * fragment to the container on a fresh start.
 */
package app.res;

import af.shizuku.manager.R;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.BaseActivity;

public abstract class SingleFragmentActivity extends BaseActivity
  {
   public abstract Fragment createFragment();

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
      ActionBar ab = this.getSupportActionBar();
      if (ab != null)
      {
         ab.setDisplayHomeAsUpEnabled(true);
      }
      // A restored state already holds the fragment, so adding it again here would stack a
      // duplicate.
      if (savedInstanceState == null)
      {
         FragmentManager fm = this.getSupportFragmentManager();
         FragmentTransaction transaction = fm.beginTransaction();
         transaction.add(R.id.fragment_container,this.createFragment(),null);
         transaction.commit();
      }
   }
   }
