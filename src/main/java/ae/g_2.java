package ae;

import jd.b1_2;
import jd.l0_2;
import jd.l_2;
import jd.m_2;
import jd.q0_2;
import jd.t_2;
import jd.w_2;

public final class g_2
    extends m_2
{
    public d_2 A;
    public w_2 p;
    public l_2 q;
    public l_2 r;
    public a_2 s;
    public yd.c_2 t;
    public h_2 u;
    public h_2 v;
    public yd.c_2 w;
    public f x;
    public q0_2 y;
    public q0_2 z;

    /**
     * The add order below fixes the encoded element order. Moving any call changes the output.
     */
    @Override
    public final t_2 d()
    {
        l_2 aSerialNumber;
        w_2 seq;
        aSerialNumber = q;
        seq = p;
        // The property is looked up twice: it must be present and also not overridden.
        String name = "org.bouncycastle.x509.allow_non-der_tbscert";
        // The structure is re-encoded only when the property is set and not overridden;
        // otherwise the originally parsed sequence is returned.
        if (ne.b_2.a(name) != null && !ne.b_2.b(name))
        {
            jd.h_2 v = new jd.h_2();

            // Tagged [0], left out when its value is 0.
            if (!aSerialNumber.s(0))
            {
                v.a(new l0_2(true, 0, aSerialNumber, 1));
            }
            v.a(r);
            v.a(s);
            v.a(t);

            // u and this.v go into a nested sequence that takes one slot between t and w.
            jd.h_2 pair = new jd.h_2(2);
            pair.a(u);
            pair.a(this.v);
            b1_2 pairSeq = new b1_2(pair, 0);
            pairSeq.s = -1;
            v.a(pairSeq);

            // An absent w is written as an empty sequence.
            m_2 entry = w;
            if (entry == null)
            {
                b1_2 emptySeq = new b1_2(0);
                entry = emptySeq;
                emptySeq.s = -1;
            }
            v.a(entry);
            v.a(x);

            // Each optional trailing element is added only when set. They must stay in y, z, A
            // order after x.
            q0_2 y = this.y;
            if (y != null)
            {
                v.a(new l0_2(2, 128, 1, y, 1));
            }
            q0_2 z = this.z;
            if (z != null)
            {
                v.a(new l0_2(2, 128, 2, z, 1));
            }
            d_2 extra = A;
            if (extra != null)
            {
                v.a(new l0_2(true, 3, extra, 1));
            }

            b1_2 result = new b1_2(v, 0);
            result.s = -1;
            return result;
        }
        else
        {
            return seq;
        }
    }
}
