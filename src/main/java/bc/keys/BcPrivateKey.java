package bc.keys;

import app.util.g;

import ge.x_2;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import nh.d_2;
import nh.h_2;

public final class BcPrivateKey
    implements PrivateKey, Key
{
    /**
     * Both fields are transient, so default Java serialization leaves them out.
     */
    public transient dg.b_2 keyData;
    public transient x_2 encodingInfo;

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        // Equality and hashCode both use only keyData.f, so they stay consistent. encodingInfo
        // plays no part.
        if (o instanceof BcPrivateKey)
        {
            BcPrivateKey otherKey = (BcPrivateKey)o;
            byte[] encoded = d_2.b(keyData.f);
            byte[] oEnc = d_2.b(otherKey.keyData.f);
            return Arrays.equals(encoded, oEnc);
        }
        return false;
    }

    @Override
    public final byte[] getEncoded()
    {
        // An encoding failure yields null instead of an exception.
        try
        {
            return g.v(keyData, encodingInfo).getEncoded();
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
    public final int hashCode()
    {
        return d_2.i(d_2.b(keyData.f));
    }

    @Override
    public final String getFormat()
    {
        return "PKCS#8";
    }
}
