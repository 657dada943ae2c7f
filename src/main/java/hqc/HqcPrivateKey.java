package hqc;

import ag.a_2;

public final class HqcPrivateKey extends a_2
  {
   /**
    * Public and mutable; the constructor leaves it null until assigned.
    */
   public byte[] keyBytes;

   public HqcPrivateKey(HqcParameters params)
   {
      super(params);
   }
   }
