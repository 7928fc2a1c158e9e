/*
 * Builds a session id from ten bytes holding the time, a process-wide counter and the process id,
 * hex-encoded and followed by the first 12 characters of a hash of the installation id, then
 * uppercased. The id is stored in a static field, so each new instance replaces the id that
 * toString returns for every instance.
 */
package app.crash.report;

import android.os.Process;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import crashreport.CommonUtils;
import crashreport.InstallationIdProvider;

public final class SessionIdGenerator {
    /**
     * Incremented once per instance, so the first id carries 1; only its low 16 bits reach the id.
     */
    public static final AtomicLong sequenceCounter = new AtomicLong(0);
    public static String sessionId;

    public SessionIdGenerator(InstallationIdProvider installationId) {
        Object[] sessionFormatArgs = new Object[4];
        byte[] timePidAndCounter = new byte[10];
        long date = new Date().getTime();
        long seconds = date / 1000;
        long milliseconds = date % 1000;
        // Seconds since the epoch, truncated to int, fill bytes 0 to 3 in big-endian order.
        byte[] secondsBytes = ByteBuffer.allocate(4).putInt((int) seconds).order(ByteOrder.BIG_ENDIAN).array();
        timePidAndCounter[0] = secondsBytes[0];
        timePidAndCounter[1] = secondsBytes[1];
        timePidAndCounter[2] = secondsBytes[2];
        timePidAndCounter[3] = secondsBytes[3];
        // Milliseconds within the second, 0 to 999, fit in bytes 4 and 5.
        byte[] millisBytes = toShortBytes(milliseconds);
        timePidAndCounter[4] = millisBytes[0];
        timePidAndCounter[5] = millisBytes[1];
        byte[] counterBytes = toShortBytes(sequenceCounter.incrementAndGet());
        timePidAndCounter[6] = counterBytes[0];
        timePidAndCounter[7] = counterBytes[1];
        // The pid is cut to 16 bits, so different pids can share these two bytes.
        byte[] pidBytes = toShortBytes((short) Process.myPid());
        timePidAndCounter[8] = pidBytes[0];
        timePidAndCounter[9] = pidBytes[1];
        String installId = CommonUtils.hash(installationId.fetchInstallationId());
        String timePidHex = CommonUtils.toHex(timePidAndCounter);

        // Ten bytes give 20 hex characters, split 12, 4 and 4; with 12 more from the hash, the id
        // is 32 characters long.
        sessionFormatArgs[0] = timePidHex.substring(0, 12);
        sessionFormatArgs[1] = timePidHex.substring(12, 16);
        sessionFormatArgs[2] = timePidHex.subSequence(16, 20);
        sessionFormatArgs[3] = installId.substring(0, 12);
        sessionId = String.format(Locale.US, "%s%s%s%s", sessionFormatArgs).toUpperCase(Locale.US);
    }

    /**
     * Keeps only the low 16 bits, big-endian: 65537 becomes 1, giving bytes 00 01.
     */
    public static byte[] toShortBytes(long value) {
        return ByteBuffer.allocate(2).putShort((short) ((int) (value & 65535))).order(ByteOrder.BIG_ENDIAN).array();
    }

    @Override
    public final String toString() {
        return sessionId;
    }
}
