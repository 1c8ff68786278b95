// Stand-in for the analytics and crash SDK's internals, which no registry serves: the members the app calls.
package applog;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import crypto.CryptoUtil;

public class AppLogUtils {
    public static void copyJson(JSONObject from, JSONObject to) {
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                to.put(key, from.opt(key));
            }
        } catch (JSONException ignored) {
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The server's data field, read with the protocol's cipher. */
    public static String decodeData(String data) {
        return CryptoUtil.decrypt(data);
    }

    public static String readFile(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).trim();
    }

    public static void deleteFile(File file) {
        file.delete();
    }

    public static void writeFile(File file, String text, boolean append) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
                append ? StandardOpenOption.APPEND : StandardOpenOption.TRUNCATE_EXISTING);
    }
}
