package bike.params;

import ag.a_2;

import nh.d_2;

public final class ByteKeyData
    extends a_2
{
    public final byte[] keyBytes;

    /**
     * Always passes false as the superclass flag.
     */
    public ByteKeyData(BikeParameters parameters, byte[] keyBytes)
    {
        super(parameters, false);
        this.keyBytes = d_2.b(keyBytes);
    }
}
