/*
 * Wraps an algorithm identifier and an octet string as a two-element ASN.1 sequence. k turns an
 * encodable into this type, or returns it unchanged if it already is one, and toASN1Primitive
 * writes the two fields back as a DER sequence in the same order.
 */
package ae;

import java.util.Enumeration;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Two-element structure read from and written back to a sequence.
 */
public final class f
    extends ASN1Object
{
    /**
     * p is the first sequence element and q the second.
     */
    public AlgorithmIdentifier    p;
    public ASN1OctetString     q;

    /**
     * Returns null for null input. For any other sequence, a size other than 2 throws; for
     * example, three elements give "Bad sequence size: 3".
     */
    public static f
    k(org.bouncycastle.asn1.ASN1Encodable obj)
    {
        if (obj instanceof f)
        {
            return (f)obj;
        }
        if (obj != null)
        {
            ASN1Sequence seq = ASN1Sequence.getInstance(obj);
            f id = new f();

            if (seq.size() == 2)
            {
                // Elements are read in order, so the first must convert to an AlgorithmIdentifier
                // and the second to an octet string.
                Enumeration e = seq.getObjects();
                id.p = AlgorithmIdentifier.getInstance(e.nextElement());
                id.q = ASN1OctetString.getInstance(e.nextElement());
            }
            else
            {
                throw new IllegalArgumentException("Bad sequence size: " + seq.size());
            }
            
            return id;
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive()
    {
        // Adding p before q mirrors the order k reads them in, so the output parses back through
        // k.
        org.bouncycastle.asn1.ASN1EncodableVector v = new org.bouncycastle.asn1.ASN1EncodableVector(2);

        v.add(p);
        v.add(q);

        DERSequence seq = new DERSequence(v);
        return seq;
    }
}
