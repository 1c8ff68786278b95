// Stand-in for the app-update library, which no registry here serves: only what the app calls.
package updatecore;

import appupdate.UpdateBuilder;

public class UpdateFactory {
    /** The update that the dialog and the download service work on. */
    public static UpdateBuilder current;

    public static UpdateBuilder create(UpdateBuilder builder) {
        current = builder;
        return builder;
    }
}
