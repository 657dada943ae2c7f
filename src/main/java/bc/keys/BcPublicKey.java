package bc.keys;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import nh.d_2;
import nh.h_2;

import wb.v_2;

public final class BcPublicKey
    implements PublicKey, Key
{
    /**
     * Transient, so default Java serialization leaves it out.
     */
    public transient dg.c keyData;

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        // Compares the same keyData.f bytes that hashCode uses.
        if (o instanceof BcPublicKey)
        {
            BcPublicKey otherKey = (BcPublicKey)o;
            return Arrays.equals(d_2.b(keyData.f), d_2.b(otherKey.keyData.f));
        }

        return false;
    }

    @Override
    public final byte[] getEncoded()
    {
        // An encoding failure yields null instead of an exception.
        try
        {
            return v_2.v(keyData).getEncoded();
        }
        catch (IOException e)
        {
            return null;
        }
    }

    @Override
    public final String getAlgorithm()
    {
        return h_2.e(((dg.a_2)keyData.e).a);
    }

    @Override
    public final String getFormat()
    {
        // Matches the X509EncodedKeySpec that KeyFactorySpi accepts for public keys.
        return "X.509";
    }

    @Override
    public final int hashCode()
    {
        return d_2.i(d_2.b(keyData.f));
    }
}
