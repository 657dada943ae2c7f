/*
 * HQC private-key parameter, marked private by passing true to the superclass.
 */
package hqc;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public final class HqcPrivateKey extends AsymmetricKeyParameter
  {
   public byte[] keyBytes;

   public HqcPrivateKey(HqcParameters params)
   {
      super(true);
   }
   }
