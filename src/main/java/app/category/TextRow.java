package app.category;

public final class TextRow implements sb.f {
    public final int mode;
    public final String title;
    public final String detail;
    public final int changedFlags;

    /**
     * The first int is ignored, and mode comes from the third argument.
     */
    public TextRow(int i, int changedFlags, int mode, String title, String detail) {
        this.mode = mode;
        this.title = title;
        this.detail = detail;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c1.m_2 composer;
        // Both branches make the identical call, so mode has no effect on what is drawn.
        switch (this.mode) {
            case 0:
                composer = (c1.m_2) obj;
                ((Integer) obj2).intValue();
                ForecastEntry.textRow(title, detail, composer, c1.s_2.F(1), changedFlags);
                return eb.a0_2.a;
            default:
                composer = (c1.m_2) obj;
                ((Integer) obj2).intValue();
                ForecastEntry.textRow(title, detail, composer, c1.s_2.F(1), changedFlags);
                return eb.a0_2.a;
        }
    }
}
