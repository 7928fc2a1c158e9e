// Stand-in for Crashlytics' CommonUtils statics (hash, toHex, getResourceId) that R8 had merged into the
// app's UiHelper.
package crashreport;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CommonUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private CommonUtils() {
    }

    // SHA-1 of the UTF-8 text as lower-case hex.
    public static String hash(String text) {
        try {
            return toHex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 15];
            chars[i * 2 + 1] = HEX[bytes[i] & 15];
        }
        return new String(chars);
    }

    // 0 when the app has no resource of that name and type.
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
