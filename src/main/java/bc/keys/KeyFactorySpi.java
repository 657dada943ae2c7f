package bc.keys;

import f8.y_2;

import ge.t_2;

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

import s4.h_2;

import ye.g;

public final class KeyFactorySpi
    extends ih.a_2 {
    /**
     * The object identifiers handed to the superclass, three in all.
     */
    public static final HashSet SUPPORTED_OIDS = new HashSet<>();

    static {
        SUPPORTED_OIDS.add(he.a_2.y2);
        SUPPORTED_OIDS.add(he.a_2.z2);
        SUPPORTED_OIDS.add(he.a_2.A2);
    }

    public KeyFactorySpi() {
        super(SUPPORTED_OIDS);
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec) {
        // Only X.509 specs are parsed. A parse failure goes to h_2.d and null is returned. Other
        // spec types go to h_2.o, and null is returned if it comes back.
        if (keySpec instanceof X509EncodedKeySpec) {
            X509EncodedKeySpec x509Spec = (X509EncodedKeySpec) keySpec;

            byte[] encKey = x509Spec.getEncoded();
            try {
                return b(g.j(encKey));
            } catch (Exception e) {
                h_2.d(e);
            }
            return null;
        }

        h_2.o("Unknown key specification: ", keySpec);
        return null;
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec)
            throws InvalidKeySpecException {
        // Only PKCS#8 specs are parsed. A parse failure returns null, and any other spec type
        // throws InvalidKeySpecException.
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            PKCS8EncodedKeySpec pkcs8 = (PKCS8EncodedKeySpec) keySpec;

            byte[] encKey = pkcs8.getEncoded();
            try {
                return a(te.b_2.j(t_2.p(encKey)));
            } catch (Exception e) {
                h_2.d(e);
            }
            return null;
        }

        throw new InvalidKeySpecException("Unsupported key specification: "
                + keySpec.getClass() + ".");
    }

    @Override
    public final Key engineTranslateKey(Key key)
            throws InvalidKeyException {
        // Keys of this factory come back as the same instance. Every other key, whatever its
        // algorithm, is rejected.
        if (key instanceof BcPrivateKey) {
            return (Key) key;
        }
        else if (key instanceof BcPublicKey) {
            return (Key) key;
        }

        throw new InvalidKeyException("Unsupported key type");
    }

    @Override
    public final PrivateKey a(te.b_2 keyInfo)
            throws IOException {
        BcPrivateKey bcHqcPrivate = new BcPrivateKey();

        // Kept so that getEncoded can pass it back to g.v when re-encoding.
        bcHqcPrivate.encodingInfo = keyInfo.g;
        bcHqcPrivate.keyData = (dg.b_2) a.a_2.w(keyInfo);

        return bcHqcPrivate;
    }

    @Override
    public final PublicKey b(g keyInfo) {
        BcPublicKey key = new BcPublicKey();
        // A parser result of another type throws ClassCastException.
        key.keyData = (dg.c) sg.b_2.a(keyInfo);
        return key;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec)
            throws InvalidKeySpecException {
        // Private keys only give PKCS#8 and public keys only X.509. Asking a known key for the
        // other spec falls through to the last exception.
        if (key instanceof BcPrivateKey) {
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
            throw new InvalidKeySpecException("Unsupported key type: "
                    + key.getClass() + ".");
        }
        throw new InvalidKeySpecException(y_2.h("Unknown key specification: ", keySpec, "."));
    }
}
