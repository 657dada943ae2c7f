/*
 * Converts between encoded key specs and this package's HQC key classes for the JCA. X.509 and
 * PKCS#8 bytes are parsed into ASN.1 structures, turned into HQC parameters by Bouncy Castle's key
 * factories and wrapped in BcPublicKey or BcPrivateKey. engineGetKeySpec goes the other way
 * through each key's getEncoded. SUPPORTED_OIDS lists the three HQC strengths and is handed to
 * BaseKeyFactorySpi.
 */
package bc.keys;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.bc.BCObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.hqc.HQCPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.hqc.HQCPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.jcajce.provider.util.BaseKeyFactorySpi;

public final class KeyFactorySpi
    extends BaseKeyFactorySpi {
    /**
     * The three HQC object identifiers passed to the base class in the constructor.
     */
    public static final HashSet SUPPORTED_OIDS = new HashSet<>();

    static {
        SUPPORTED_OIDS.add(BCObjectIdentifiers.hqc128);
        SUPPORTED_OIDS.add(BCObjectIdentifiers.hqc192);
        SUPPORTED_OIDS.add(BCObjectIdentifiers.hqc256);
    }

    public KeyFactorySpi() {
        super(SUPPORTED_OIDS);
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec)
            throws InvalidKeySpecException {
        // Only X.509 specs are parsed. A parse failure and any other spec type throw
        // InvalidKeySpecException.
        if (keySpec instanceof X509EncodedKeySpec) {
            X509EncodedKeySpec x509Spec = (X509EncodedKeySpec) keySpec;

            byte[] encKey = x509Spec.getEncoded();
            try {
                // The bytes are parsed into a SubjectPublicKeyInfo first; generatePublic then does
                // the HQC-specific conversion.
                return generatePublic(SubjectPublicKeyInfo.getInstance(encKey));
            } catch (Exception e) {
                // Only the cause's toString survives, so the original exception type appears only
                // in the message text.
                throw new InvalidKeySpecException(e.toString());
            }
        }

        throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec)
            throws InvalidKeySpecException {
        // Only PKCS#8 specs are parsed. A parse failure and any other spec type throw
        // InvalidKeySpecException.
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            PKCS8EncodedKeySpec pkcs8 = (PKCS8EncodedKeySpec) keySpec;

            byte[] encKey = pkcs8.getEncoded();
            try {
                // Bytes are decoded to a generic ASN.1 object, then read as PrivateKeyInfo before
                // the HQC conversion.
                return generatePrivate(PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encKey)));
            } catch (Exception e) {
                throw new InvalidKeySpecException(e.toString());
            }
        }

        throw new InvalidKeySpecException("Unsupported key specification: "
                + keySpec.getClass() + ".");
    }

    @Override
    public final Key engineTranslateKey(Key key)
            throws InvalidKeyException {
        // Only keys already of this package's classes are accepted and returned unchanged; keys of
        // any other class, whatever their algorithm, are rejected.
        if (key instanceof BcPrivateKey) {
            return (Key) key;
        }
        else if (key instanceof BcPublicKey) {
            return (Key) key;
        }

        throw new InvalidKeyException("Unsupported key type");
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo keyInfo)
            throws IOException {
        BcPrivateKey bcHqcPrivate = new BcPrivateKey();

        // Kept so that getEncoded can pass it back to PrivateKeyInfoFactory when re-encoding.
        bcHqcPrivate.encodingInfo = keyInfo.getAttributes();
        // If the key info holds another algorithm's parameters, this cast throws
        // ClassCastException; through engineGeneratePrivate it becomes an InvalidKeySpecException.
        bcHqcPrivate.keyData = (HQCPrivateKeyParameters) PrivateKeyFactory.createKey(keyInfo);

        return bcHqcPrivate;
    }

    @Override
    public final PublicKey generatePublic(SubjectPublicKeyInfo keyInfo)
            throws IOException {
        BcPublicKey key = new BcPublicKey();
        // Same cast rule as for private keys: non-HQC parameters throw ClassCastException.
        key.keyData = (HQCPublicKeyParameters) PublicKeyFactory.createKey(keyInfo);
        return key;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec)
            throws InvalidKeySpecException {
        // Each key class maps to just one spec: private keys to PKCS#8, public keys to X.509.
        if (key instanceof BcPrivateKey) {
            // Accepts PKCS8EncodedKeySpec or a subclass of it; the returned object is always a
            // plain PKCS8EncodedKeySpec.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        }
        else if (key instanceof BcPublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        }
        else {
            // A key of neither class fails here, before the requested spec is checked.
            throw new InvalidKeySpecException("Unsupported key type: "
                    + key.getClass() + ".");
        }
        // Reached when the key class is supported but the requested spec class does not match it.
        throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
    }
}
