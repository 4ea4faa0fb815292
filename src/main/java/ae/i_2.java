/*
 * Declares interface constants whose initializers create and intern object identifiers when the
 * interface is initialized, in textual order. a keeps only the last identifier of the first batch,
 * b and c come from s0_2.q, and initialized is set to true once a second batch has been created.
 */
package ae;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import t.s0_2;

/**
 * Central repository for common OIDs.
 */
public interface i_2
{
    /**
     * a holds the value returned by initAttributeOids, which is the last identifier that method
     * creates.
     */
    ASN1ObjectIdentifier
    a = initAttributeOids();

    // Creates the attribute OIDs; only the last one is kept.
    static ASN1ObjectIdentifier initAttributeOids()
    {
        new ASN1ObjectIdentifier("2.5.4.3").intern();
        new ASN1ObjectIdentifier("2.5.4.6").intern();
        new ASN1ObjectIdentifier("2.5.4.7").intern();
        new ASN1ObjectIdentifier("2.5.4.8").intern();
        new ASN1ObjectIdentifier("2.5.4.10").intern();
        new ASN1ObjectIdentifier("2.5.4.11").intern();
        return new ASN1ObjectIdentifier("2.5.4.20").intern();
    }

    ASN1ObjectIdentifier
    b = s0_2.q("2.5.4.41");

    ASN1ObjectIdentifier
    c = s0_2.q("2.5.4.97");

    /**
     * The value only records that initPkixOids has run; it always returns true.
     */
    boolean
    initialized = initPkixOids();

    // Creates further OIDs whose instances are not kept.
    static boolean initPkixOids()
    {
        new ASN1ObjectIdentifier("1.3.14.3.2.26").intern();
        new ASN1ObjectIdentifier("1.3.36.3.2.1").intern();
        new ASN1ObjectIdentifier("1.3.36.3.3.1.2").intern();
        new ASN1ObjectIdentifier("2.5.8.1.1").intern();

        // pkix is not interned itself. branch appends arcs to it, so "6.30" gives
        // "1.3.6.1.5.5.7.6.30".
        ASN1ObjectIdentifier pkix = new ASN1ObjectIdentifier(  "1.3.6.1.5.5.7" );
        pkix.branch("6.30");
        pkix.branch("6.31");
        pkix.branch("6.32");
        pkix.branch("6.33");

        pkix.branch("1");

        new ASN1ObjectIdentifier("2.5.29");

        // Kept in a local so that two children, "…48.2" and "…48.1", can be interned under it.
        ASN1ObjectIdentifier pkixAccess = pkix.branch("48");
        pkixAccess.branch("2").intern();
        pkixAccess.branch("1").intern();

        new ASN1ObjectIdentifier("1.2.840.113533.7.66.13");
        return true;
    }
}
