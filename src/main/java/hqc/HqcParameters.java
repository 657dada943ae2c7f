/*
 * Defines three named HQC parameter sets as shared constants; each instance keeps its algorithm
 * name as its field.
 */
package hqc;

public final class HqcParameters
  {
   public static final HqcParameters HQC128 = new HqcParameters("hqc-128", 0x180);
   public static final HqcParameters HQC192 = new HqcParameters("hqc-192", 0x280);
   public static final HqcParameters HQC256 = new HqcParameters("hqc-256", 0x280);

   public final String algorithmName;
   
   public HqcParameters(String algorithmName, int size)
   {
      this.algorithmName = algorithmName;
      Math.ceil(size / 0x80);
   }
   }
