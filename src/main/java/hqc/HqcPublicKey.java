package hqc;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import org.bouncycastle.util.Arrays;

public final class HqcPublicKey extends AsymmetricKeyParameter
  {
   public final byte[] keyBytes;
   
   public HqcPublicKey(HqcParameters params, byte[] keyBytes)
   {
      super(false);
      // The final field holds a copy of the given bytes.
      this.keyBytes = Arrays.clone(keyBytes);
   }
   }
