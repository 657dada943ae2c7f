/*
 * Wraps Bouncy Castle NTRU public-key parameters as a JCA PublicKey. Equality and hashing compare
 * the parameters' own encoding. getEncoded returns an X.509 SubjectPublicKeyInfo encoding, which
 * serialization also writes and readObject parses back through PublicKeyFactory. keyParams must be
 * set before any of these methods run.
 */
package ntru;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import org.bouncycastle.pqc.crypto.ntru.NTRUPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

public final class NtruPublicKey implements PublicKey, Key
  {
   /**
    * Transient; writeObject and readObject carry it as its encoding. equals, hashCode and getEncoded all read it.
    */
   public transient NTRUPublicKeyParameters keyParams;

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
         byte[] instanceKey = this.keyParams.getEncoded();
         byte[] otherKey = other.keyParams.getEncoded();
         // Keys are equal when the bytes keyParams encodes to match.
         return Arrays.equals(instanceKey, otherKey);
      }
      return false;
   }

   @Override
   public final int hashCode()
   {
      byte[] keyBytes = this.keyParams.getEncoded();
      // The hash is computed from the same encoding that equals compares, so equal keys get equal
      // hashes.
      return org.bouncycastle.util.Arrays.hashCode(keyBytes);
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
         return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.keyParams).getEncoded();
      }
      catch (IOException unused)
      {
         // An encoding failure yields null rather than an exception, and writeObject then writes
         // that null.
         return null;
      }
   }

   @Override
   public final String getFormat()
   {
      return "X.509";
   }

   private void writeObject(ObjectOutputStream out) throws IOException
   {
      out.defaultWriteObject();
      out.writeObject(this.getEncoded());
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
   {
      in.defaultReadObject();
      byte[] enc = (byte[])in.readObject();
      // The cast assumes the decoded key is NTRU; an encoding for another algorithm fails here
      // with ClassCastException.
      this.keyParams = (NTRUPublicKeyParameters)PublicKeyFactory.createKey(enc);
   }
   }
