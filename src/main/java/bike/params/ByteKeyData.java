/*
 * Holds key bytes as a non-private AsymmetricKeyParameter, keeping its own copy so later writes to
 * the caller's array do not change it.
 */
package bike.params;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import org.bouncycastle.util.Arrays;

public final class ByteKeyData
    extends AsymmetricKeyParameter
{
    public final byte[] keyBytes;

    public ByteKeyData(BikeParameters parameters, byte[] keyBytes)
    {
        super(false);
        this.keyBytes = Arrays.clone(keyBytes);
    }
}
