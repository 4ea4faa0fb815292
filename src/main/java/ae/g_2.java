/*
 * Holds the decoded fields of a certificate-like structure next to the sequence they came from
 * (p). toASN1Primitive checks a library property: it either returns that stored sequence as it is
 * or rebuilds a DER sequence from the fields in a fixed order.
 */
package ae;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

public final class g_2
    extends ASN1Object
{
    /**
     * A is written last, as explicit tag [3], and only when present.
     */
    public org.bouncycastle.asn1.x509.Extensions A;
    /**
     * p is what toASN1Primitive returns when the fields are not re-encoded.
     */
    public ASN1Sequence p;
    /**
     * q is written first, as explicit [0], unless its value is 0.
     */
    public ASN1Integer q;
    public ASN1Integer r;
    public org.bouncycastle.asn1.x509.AlgorithmIdentifier s;
    public org.bouncycastle.asn1.x500.X500Name t;
    /**
     * u and v are written together as a nested two-element sequence, u first.
     */
    public org.bouncycastle.asn1.x509.Time u;
    public org.bouncycastle.asn1.x509.Time v;
    public org.bouncycastle.asn1.x500.X500Name w;
    public f x;
    /**
     * y and z are written as implicit [1] and [2], and only when non-null.
     */
    public ASN1OctetString y;
    public ASN1OctetString z;

    @Override
    public final ASN1Primitive toASN1Primitive()
    {
        ASN1Integer aSerialNumber;
        ASN1Sequence seq;
        aSerialNumber = q;
        seq = p;
        String name = "org.bouncycastle.x509.allow_non-der_tbscert";
        // The structure is re-encoded only when the property is set and not overridden;
        // otherwise the originally parsed sequence is returned.
        if (org.bouncycastle.util.Properties.getPropertyValue(name) != null && !org.bouncycastle.util.Properties.isOverrideSet(name))
        {
            // The order of the add calls below fixes the element order of the rebuilt sequence.
            org.bouncycastle.asn1.ASN1EncodableVector v = new org.bouncycastle.asn1.ASN1EncodableVector();

            // Tagged [0], left out when its value is 0.
            if (!aSerialNumber.hasValue(0))
            {
                // true selects explicit tagging, so the integer keeps its own tag inside [0].
                v.add(new DERTaggedObject(true, 0, aSerialNumber));
            }
            v.add(r);
            v.add(s);
            v.add(t);

            // The nested pair always holds u then this.v; the local v is the outer vector, hence
            // this.v.
            org.bouncycastle.asn1.ASN1EncodableVector pair = new org.bouncycastle.asn1.ASN1EncodableVector(2);
            pair.add(u);
            pair.add(this.v);
            DERSequence pairSeq = new DERSequence(pair);
            v.add(pairSeq);

            // An absent w is written as an empty sequence.
            ASN1Object entry = w;
            if (entry == null)
            {
                DERSequence emptySeq = new DERSequence();
                entry = emptySeq;
            }
            v.add(entry);
            v.add(x);

            ASN1OctetString y = this.y;
            if (y != null)
            {
                // false selects implicit tagging, so [1] replaces the octet string's own tag.
                v.add(new DERTaggedObject(false, 1, y));
            }
            ASN1OctetString z = this.z;
            if (z != null)
            {
                v.add(new DERTaggedObject(false, 2, z));
            }
            org.bouncycastle.asn1.x509.Extensions extra = A;
            if (extra != null)
            {
                v.add(new DERTaggedObject(true, 3, extra));
            }

            DERSequence result = new DERSequence(v);
            return result;
        }
        else
        {
            return seq;
        }
    }
}
