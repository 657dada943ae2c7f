/*
 * Key parameter made of three byte arrays that callers assign directly; getEncoded joins the parts
 * present in the order A, B, C. The isServer flag goes to the base class as its private-key flag.
 */
package bike.params;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import org.bouncycastle.util.Arrays;

public final class CompositeKeyData
    extends AsymmetricKeyParameter
{
    /**
     * Parts are public and mutable; the encoding reflects whatever they hold at the time of the
     * call.
     */
    public byte[] partA, partB, partC;

    public CompositeKeyData(Object parameters, boolean isServer)
    {
        super(isServer);
    }

    public final byte[] getEncoded()
    {
        // a missing part is left out of the encoding
        if (partA == null)
        {
            return Arrays.concatenate(partB, partC);
        }
        if (partB == null)
        {
            return Arrays.concatenate(partA, partC);
        }
        if (partC == null)
        {
            return Arrays.concatenate(partA, partB);
        }
        // With all three parts present the layout is A then B then C; for lengths 2, 3 and 4, B
        // starts at offset 2, C at 5, and the result is 9 bytes.
        byte[] out = new byte[partA.length + partB.length + partC.length];

        System.arraycopy(partA, 0, out, 0, partA.length);
        System.arraycopy(partB, 0, out, partA.length, partB.length);
        System.arraycopy(partC, 0, out, partA.length + partB.length, partC.length);
        return out;
    }
}
