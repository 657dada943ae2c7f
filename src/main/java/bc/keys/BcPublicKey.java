/*
 * Wraps HQC public key parameters as a JCA PublicKey. getEncoded wraps keyData in an X.509
 * SubjectPublicKeyInfo, and equals and hashCode compare the raw parameter encoding. keyData is set
 * by KeyFactorySpi.generatePublic.
 */
package bc.keys;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import org.bouncycastle.pqc.crypto.hqc.HQCPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.util.Strings;

public final class BcPublicKey
    implements PublicKey, Key
{
    /**
     * Must be set before use; every method except getFormat reads it.
     */
    public transient HQCPublicKeyParameters keyData;

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        // Compares the same encoded bytes that hashCode uses.
        if (o instanceof BcPublicKey)
        {
            BcPublicKey otherKey = (BcPublicKey)o;
            return Arrays.equals(keyData.getEncoded(), otherKey.keyData.getEncoded());
        }

        return false;
    }

    @Override
    public final byte[] getEncoded()
    {
        try
        {
            // The X.509 form includes the algorithm identifier, so these bytes are longer than
            // keyData.getEncoded(), which equals and hashCode use.
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(keyData).getEncoded();
        }
        catch (IOException e)
        {
            // Returns null rather than throwing when encoding fails.
            return null;
        }
    }

    @Override
    public final String getAlgorithm()
    {
        return Strings.toUpperCase(keyData.getParameters().getName());
    }

    @Override
    public final String getFormat()
    {
        return "X.509";
    }

    @Override
    public final int hashCode()
    {
        return org.bouncycastle.util.Arrays.hashCode(keyData.getEncoded());
    }
}
