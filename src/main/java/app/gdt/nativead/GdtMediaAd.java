package app.gdt.nativead;

/** A GDT media ad; its tag names it in the log. */
public class GdtMediaAd {
    /**
     * Every instance starts with the same tag.
     */
    public String tag = "GdtMediaAd";
}
