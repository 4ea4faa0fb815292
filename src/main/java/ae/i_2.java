package ae;

import jd.p_2;

import t.s0_2;

/**
 * Central repository for common OIDs.
 */
public interface i_2
{
    /**
     * Interface fields initialize in declaration order, so these OIDs are created once, before b
     * and c.
     */
    p_2
    a = initAttributeOids();

    // Creates the attribute OIDs; only the last one is kept.
    static p_2 initAttributeOids()
    {
        new p_2("2.5.4.3").v();
        new p_2("2.5.4.6").v();
        new p_2("2.5.4.7").v();
        new p_2("2.5.4.8").v();
        new p_2("2.5.4.10").v();
        new p_2("2.5.4.11").v();
        return new p_2("2.5.4.20").v();
    }

    p_2
    b = s0_2.q("2.5.4.41");

    p_2
    c = s0_2.q("2.5.4.97");

    /**
     * This value is always true. The field exists only so the OID creations run during interface
     * initialization.
     */
    boolean
    initialized = initPkixOids();

    // Creates further OIDs whose instances are not kept.
    static boolean initPkixOids()
    {
        new p_2("1.3.14.3.2.26").v();
        new p_2("1.3.36.3.2.1").v();
        new p_2("1.3.36.3.3.1.2").v();
        new p_2("2.5.8.1.1").v();

        // The children below are built relative to pkix and resolve under that arc.
        p_2 pkix = new p_2(  "1.3.6.1.5.5.7" );
        new p_2(pkix, "6.30");
        new p_2(pkix, "6.31");
        new p_2(pkix, "6.32");
        new p_2(pkix, "6.33");

        new p_2(pkix, "1");

        new p_2("2.5.29");

        p_2 pkixAccess = new p_2(pkix, "48");
        new p_2(pkixAccess, "2").v();
        new p_2(pkixAccess, "1").v();

        new p_2("1.2.840.113533.7.66.13");
        return true;
    }
}
