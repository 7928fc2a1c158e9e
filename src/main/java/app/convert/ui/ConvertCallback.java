/*
 * Receives the confirmed file name, quality and password (empty when unset).
 */
package app.convert.ui;

public interface ConvertCallback {
    void convert(String fileName, int quality, String password);
}
