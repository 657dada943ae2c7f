package ntru;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import crypto.params.c;

import nh.d_2;

import wb.v_2;

public final class NtruPublicKey implements PublicKey, Key
  {
   /**
    * Transient, so Java serialization skips it; equals, hashCode and getEncoded all read it.
    */
   public transient c keyParams;

   @Override
   public final boolean equals(Object obj)
   {
      if (obj == this)
      {
         return true;
      }
      if (obj instanceof NtruPublicKey)
      {
         NtruPublicKey other = (NtruPublicKey)obj;
         byte[] instanceKey = d_2.b(this.keyParams.f);
         byte[] otherKey = d_2.b(other.keyParams.f);
         // Keys are equal when the bytes derived from keyParams.f match.
         return Arrays.equals(instanceKey, otherKey);
      }
      return false;
   }

   @Override
   public final int hashCode()
   {
      // Hashes the same bytes equals compares, so equal keys get equal hash codes.
      byte[] keyBytes = d_2.b(this.keyParams.f);
      return d_2.i(keyBytes);
   }

   @Override
   public final String getAlgorithm()
   {
      return "NTRU";
   }

   @Override
   public final byte[] getEncoded()
   {
      try
      {
         return v_2.v(this.keyParams).getEncoded();
      }
      catch (IOException unused)
      {
         // An encoding failure yields null rather than an exception.
         return null;
      }
   }

   @Override
   public final String getFormat()
   {
      return "X.509";
   }
   }
