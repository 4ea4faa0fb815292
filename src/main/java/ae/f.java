package ae;

import java.util.Enumeration;

import jd.b1_2;
import jd.m_2;
import jd.q0_2;
import jd.t_2;
import jd.w_2;

/**
 * Two-element structure read from and written back to a sequence.
 */
public final class f
    extends m_2
{
    public a_2    p;
    public q0_2     q;

    /**
     * Returns obj itself when it is already an f and null for null. Anything else must be a
     * sequence of exactly two elements, read as p then q.
     */
    public static f
    k(jd.g_2 obj)
    {
        if (obj instanceof f)
        {
            return (f)obj;
        }
        if (obj != null)
        {
            jd.w_2 seq = jd.w_2.u(obj);
            f id = new f();

            if (seq.size() == 2)
            {
                Enumeration e = seq.x();
                id.p = a_2.k(e.nextElement());
                id.q = q0_2.u(e.nextElement());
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
    public final t_2 d()
    {
        jd.h_2 v = new jd.h_2(2);

        // p is written before q, the same order k reads them back.
        v.a(p);
        v.a(q);

        b1_2 seq = new b1_2(v, 0);
        seq.s = -1;
        return seq;
    }
}
