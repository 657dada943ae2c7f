package hqc;

import ag.a_2;

import nh.d_2;

public final class HqcPublicKey extends a_2
  {
   public final byte[] keyBytes;
   
   public HqcPublicKey(HqcParameters params, byte[] keyBytes)
   {
      super(params);
      // The final field holds whatever d_2.b returns for the given bytes.
      this.keyBytes = d_2.b(keyBytes);
   }
   }
