package app.gdt.nativead;

/** The GDT init, with the mediation's init callback. */
public class GdtInitAdapter {
    /**
     * initConfig starts null, so it must be set before initCallback is read.
     */
    public InitConfig initConfig;

    public static class InitConfig {
        public Object initCallback;
    }
}
