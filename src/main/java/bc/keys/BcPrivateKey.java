/*
 * Wraps HQC private key parameters as a JCA PrivateKey. getEncoded builds a PKCS#8 PrivateKeyInfo
 * from keyData plus the stored attribute set, while equals and hashCode use only the raw parameter
 * encoding. Both fields are filled by KeyFactorySpi.generatePrivate and must be set before any
 * method runs.
 */
package bc.keys;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.pqc.crypto.hqc.HQCPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.util.Strings;

public final class BcPrivateKey
    implements PrivateKey, Key
{
    /**
     * The parameter object all methods read; a key whose keyData is null throws
     * NullPointerException from every method except getFormat.
     */
    public transient HQCPrivateKeyParameters keyData;
    /**
     * Attributes taken from the parsed PrivateKeyInfo so that re-encoding can carry them again.
     */
    public transient ASN1Set encodingInfo;

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        // Equality and hashCode both use only keyData's encoding, so they stay consistent. encodingInfo
        // plays no part.
        if (o instanceof BcPrivateKey)
        {
            BcPrivateKey otherKey = (BcPrivateKey)o;
            byte[] encoded = keyData.getEncoded();
            byte[] oEnc = otherKey.keyData.getEncoded();
            return Arrays.equals(encoded, oEnc);
        }
        return false;
    }

    @Override
    public final byte[] getEncoded()
    {
        try
        {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(keyData, encodingInfo).getEncoded();
        }
        catch (IOException e)
        {
            // An encoding failure yields null instead of an exception, so callers of getEncoded
            // must check for null.
            return null;
        }
    }

    @Override
    public final String getAlgorithm()
    {
        // The algorithm name is the parameter set's name upper-cased, so it differs between the
        // three HQC strengths.
        return Strings.toUpperCase(keyData.getParameters().getName());
    }

    @Override
    public final int hashCode()
    {
        return org.bouncycastle.util.Arrays.hashCode(keyData.getEncoded());
    }

    @Override
    public final String getFormat()
    {
        return "PKCS#8";
    }
}
