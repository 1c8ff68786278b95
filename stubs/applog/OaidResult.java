// Stand-in for the analytics and crash SDK's internals, which no registry serves: the members the app calls.
package applog;

/** An OAID read from a provider; kind tells which provider. */
public class OaidResult {
    public final int kind;
    public String id;

    public OaidResult(int kind) {
        this.kind = kind;
    }
}
